/*
 * Recycler adapter for series cards. Each row binds a SeriesItemModel built from the item at its
 * position and opens the details screen with that item's id when clicked. When the poster, title
 * and description views are passed in, focusing a row fades those shared views and fills them with
 * the focused item's backdrop, title and plot. The row holder is an inner class, so it reads the
 * adapter's items and those views directly.
 */
package app.series.list;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding2.SeriesItemBaseBinding;
import app.database.model.SeriesItem;

import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;

import d.w.t;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter {

    /**
     * Shared preview views supplied by the hosting screen. They stay null with the one-argument
     * constructor, which turns the focus preview off.
     */
    public ImageView posterView;
    public TextView titleView;
    public TextView descriptionView;
    public List<SeriesItem> items;

    public SeriesAdapter(List<SeriesItem> items) {
        this.items = items;
    }

    public SeriesAdapter(List<SeriesItem> items, ImageView posterView, TextView titleView, TextView descriptionView) {
        this.items = items;
        this.posterView = posterView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeriesItemBaseBinding binding = SeriesItemBaseBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new SeriesViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SeriesViewHolder) holder).bindItem(position);
    }

    public class SeriesViewHolder extends BaseViewHolder
            implements SeriesItemModel.Callback, View.OnClickListener, View.OnFocusChangeListener {
        public SeriesItemBaseBinding binding;
        public SeriesItemModel itemModel;

        public SeriesViewHolder(SeriesItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnFocusChangeListener(this);
        }

        public void openDetails(SeriesItem item) {
            Intent intent = SeriesDetailsActivity.createIntent(itemView.getContext());
            // Only the item's id is sent, under the SERIES_OBJECT key, not the item itself.
            intent.putExtra("SERIES_OBJECT", item.id);
            itemView.getContext().startActivity(intent);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in items, which can differ from the
            // position it was bound at.
            SeriesItem item = items.get(getAdapterPosition());
            openDetails(item);
        }

        @Override
        public void bindItem(int position) {

            // An empty list binds nothing; otherwise a fresh model replaces any model left from an
            // earlier position.
            if (items.size() > 0) {
                final SeriesItem item = items.get(position);
                // Create the item model with item data and show in the view.
                itemModel = new SeriesItemModel(item, this);
                binding.setItem(itemModel);
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // hasFocus is not checked, so the preview runs on both gaining and losing focus. It
            // needs all three views and a non-empty list.
            if (posterView != null && items.size() > 0 && titleView != null && descriptionView != null) {
                SeriesItem item = items.get(getAdapterPosition());
                // Both alpha calls go to the same view animator; the text is replaced in the end
                // action once the 500 ms fade finishes.
                titleView.animate().alpha(0.1f).setDuration(500);
                titleView.animate().alpha(1f).setDuration(500).withEndAction(() -> showTitle(item));
                descriptionView.animate().alpha(0.1f).setDuration(500);
                descriptionView.animate().alpha(1f).setDuration(500).withEndAction(() -> showDescription(item));
                // The poster fades down first and only returns to full alpha in showPoster, after
                // the new image has been requested.
                posterView.animate().alpha(0.1f).setDuration(500).withEndAction(() -> showPoster(item));
            }
        }

        public void showTitle(SeriesItem item) {
            titleView.setText(item.title);
        }

        public void showDescription(SeriesItem item) {
            descriptionView.setText(item.plot);
        }

        public void showPoster(SeriesItem item) {
            try {
                // If this call throws IllegalArgumentException, the exception is ignored and the
                // fade-in below still runs, so the poster never stays dimmed.
                t.H1(posterView.getContext()).load(item.backdrop).into(posterView);
            } catch (IllegalArgumentException ignored) {

            }
            posterView.animate().alpha(1f).setDuration(500);
        }
    }
}
