/*
 * Lists channels as rows bound to LiveItemModel and opens the live screen when a row is clicked.
 * The click sends the family level key and the row's adapter position as LIVE_OBJECT, not the
 * channel itself. A null or empty list yields no rows.
 */
package app.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.database.model.Channel;
import app.databinding2.ChannelItemBindingBase;
import app.iptv.model.ChannelModel;

import com.britetro.snaplive.ui.live.LiveActivity;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter {
    public List<Channel> channels;

    public LiveAdapter(List<Channel> channels) {
        this.channels = channels;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelItemBindingBase channelBinding;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        channelBinding = ChannelItemBindingBase.inflate(layoutInflater, parent, false);
        return new LiveViewHolder(channelBinding);
    }

    public class LiveViewHolder extends BaseViewHolder implements LiveItemModel.LiveItemListener, View.OnClickListener {
        public ChannelItemBindingBase binding;
        public LiveItemModel model;

        public LiveViewHolder(ChannelItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target, handled by onClick below.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects the row's current place in the
            // list.
            openLiveChannel(channels.get(getAdapterPosition()));
        }

        @Override
        public void bindItem(int position) {
            // getItemCount already returns 0 for an empty list, so this guard only matters if the
            // list is emptied without notifying the adapter.
            if (LiveAdapter.this.channels.size() > 0) {
                Channel channel = LiveAdapter.this.channels.get(position);
                model = new LiveItemModel(channel, this);
                binding.setChannel(model);
                binding.executePendingBindings();
            }
        }

        public void openLiveChannel(Channel channel) {
            Intent liveIntent = LiveActivity.getStartIntent(itemView.getContext());
            liveIntent.putExtra("LEVEL_KEY", ChannelModel.TYPE_FAMILY.value);
            // Example: clicking the third row sends 2, the zero-based position in channels.
            liveIntent.putExtra("LIVE_OBJECT", getAdapterPosition());
            itemView.getContext().startActivity(liveIntent);
        }
    }

    @Override
    public int getItemCount() {
        if (channels != null && channels.size() > 0) {
            return channels.size();
        }
        return 0;
    }

}
