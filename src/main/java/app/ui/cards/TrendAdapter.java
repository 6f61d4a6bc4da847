/*
 * Shows a row of TrendItem cards, which may be movies or series. Each holder binds a new
 * TrendCardModel through TrendItemBaseBinding and reads the adapter's trends list and preview
 * views directly. Clicking a card opens the movie or series details screen, depending on the
 * item's type. Focusing a card fades the preview title, description and poster, then sets the
 * title text and loads the item's icon into the poster. All three preview views must be non-null
 * for focus to have any effect.
 */
package app.ui.cards;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding2.TrendItemBaseBinding;
import app.vod.model.TrendItem;
import app.iptv.model.ContentType;

import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;
import com.britetro.snaplive.ui.series_details.SeriesDetailsActivity;

import d.w.t;

import java.util.List;

public class TrendAdapter extends RecyclerView.Adapter {

    public List<TrendItem> trends;
    public ImageView posterView;
    public TextView titleView;
    public TextView descriptionView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrendItemBaseBinding binding = TrendItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TrendViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindItem(position);
    }

    public TrendAdapter(List<TrendItem> trends, ImageView posterView, TextView titleView, TextView descriptionView) {
        this.trends = trends;
        this.posterView = posterView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 items.
        if (trends != null && trends.size() > 0)
            return trends.size();
        else return 0;
    }

    public class TrendViewHolder extends BaseViewHolder implements TrendCardModel.TrendCardListener, View.OnClickListener, View.OnFocusChangeListener {
        public TrendItemBaseBinding binding;
        public TrendCardModel cardModel;

        public TrendViewHolder(TrendItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnFocusChangeListener(this);
        }

        @Override
        public void onClick(View view) {

            // The whole item is passed because openDetails needs its type as well as its id.
            openDetails(trends.get(getAdapterPosition()));
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Fires on focus gain and loss alike; each update waits for its 500 ms animation to
            // end.
            if (posterView != null && trends.size() > 0 && titleView != null && descriptionView != null) {
                TrendItem item = trends.get(getAdapterPosition());
                // Fade the preview views out and back in with the focused item's data.
                titleView.animate().alpha(0.1f).setDuration(500);
                titleView.animate().alpha(1).setDuration(500).withEndAction(() -> showTitle(item));
                descriptionView.animate().alpha(0.1f).setDuration(500);
                // This end action is empty, so the description view only fades and keeps its
                // previous text.
                descriptionView.animate().alpha(1).setDuration(500).withEndAction(() -> {
                });
                // showPoster loads the item's icon rather than a backdrop and restores full alpha.
                posterView.animate().alpha(0.1f).setDuration(500).withEndAction(() -> showPoster(item));
            }
        }

        @Override
        public void bindItem(int position) {
            if (trends.size() > 0) {
                TrendItem item = trends.get(position);
                // The model is rebuilt on each bind, so a recycled holder shows its new item.
                cardModel = new TrendCardModel(item, this);
                binding.setItem(cardModel);
            }
        }

        public void showTitle(TrendItem item) {
            titleView.setText(item.title);
        }

        public void showPoster(TrendItem item) {
            try {
                // A thrown IllegalArgumentException is ignored, so the fade back to 1 below still
                // runs.
                t.H1(posterView.getContext()).load(item.icon).into(posterView);
            } catch (IllegalArgumentException ignored) {
            }
            posterView.animate().alpha(1).setDuration(500);
        }

        public void openDetails(TrendItem item) {
            Intent intent;
            String extraKey;
            String id;
            // Any type other than the movie value, including unknown ones, goes to series details.
            // For example, a movie-typed item starts MovieDetailsActivity with MOVIE_OBJECT set to
            // its id, and every other item starts SeriesDetailsActivity with SERIES_OBJECT.
            if (item.type.equals(ContentType.TYPE_MOVIE.value)) {
                intent = MovieDetailsActivity.createIntent(itemView.getContext());
                extraKey = "MOVIE_OBJECT";
                id = item.id;
            } else {
                intent = SeriesDetailsActivity.createIntent(itemView.getContext());
                extraKey = "SERIES_OBJECT";
                id = item.id;
            }
            intent.putExtra(extraKey, id);
            itemView.getContext().startActivity(intent);
        }
    }
}
