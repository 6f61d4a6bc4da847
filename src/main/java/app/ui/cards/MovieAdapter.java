/*
 * Shows a list of VodItem movies as cards in a RecyclerView, each card bound through
 * MovieItemBinding to a new MovieCardModel. The inner holder reads the adapter's movies list and
 * its three optional preview views directly. A click opens the movie details screen with the
 * item's id. A focus change fades the poster, title and description views and refills them from
 * the focused item. Without preview views, focus changes do nothing.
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
import app.database.model.VodItem;
import app.databinding2.MovieItemBinding;

import com.britetro.snaplive.ui.movie_details.MovieDetailsActivity;

import d.w.t;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter {

    public List<VodItem> movies;
    public ImageView posterView;
    public TextView titleView;
    public TextView descriptionView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MovieItemBinding binding = MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindItem(position);
    }

    /**
     * Leaves the preview views null, so cards still bind and open details, but focus changes never
     * touch a preview.
     */
    public MovieAdapter(List<VodItem> movies) {
        this.movies = movies;
    }

    public MovieAdapter(List<VodItem> movies, ImageView posterView, TextView titleView, TextView descriptionView) {
        this.movies = movies;
        this.posterView = posterView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 instead of throwing.
        if (movies != null && movies.size() > 0)
            return movies.size();
        else return 0;
    }

    public class MovieViewHolder extends BaseViewHolder implements MovieCardModel.MovieCardListener, View.OnClickListener, View.OnFocusChangeListener {
        public MovieItemBinding binding;
        public MovieCardModel cardModel;

        public MovieViewHolder(MovieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnFocusChangeListener(this);
        }

        @Override
        public void onClick(View view) {
            // The id is looked up from the holder's current adapter position rather than the
            // position it was bound with.
            openMovieDetails(movies.get(getAdapterPosition()).id);
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {

            // Runs on both gaining and losing focus, since hasFocus is not read. Each preview's
            // new content is applied in an end action, so the text or image changes only after its
            // 500 ms animation finishes.
            if (posterView != null && movies.size() > 0 && titleView != null && descriptionView != null) {
                VodItem item = movies.get(getAdapterPosition());
                // Fade the preview views out and back in with the focused item's data.
                titleView.animate().alpha(0.1f).setDuration(500);
                titleView.animate().alpha(1).setDuration(500).withEndAction(() -> showTitle(item));
                descriptionView.animate().alpha(0.1f).setDuration(500);
                descriptionView.animate().alpha(1).setDuration(500).withEndAction(() -> showDescription(item));
                // The poster fades to 0.1 first; showBackdrop then loads the new image and fades
                // it back to 1.
                posterView.animate().alpha(0.1f).setDuration(500).withEndAction(() -> showBackdrop(item));
            }
        }

        @Override
        public void bindItem(int position) {
            if (movies.size() > 0) {
                VodItem item = movies.get(position);
                // A new card model is made on every bind, so a recycled holder never keeps the
                // previous item's model.
                cardModel = new MovieCardModel(item, this);
                binding.setItemViewModel(cardModel);
            }
        }

        public void showTitle(VodItem item) {
            titleView.setText(item.streamDisplayName);
        }

        public void showDescription(VodItem item) {
            descriptionView.setText(item.plot);
        }

        public void showBackdrop(VodItem item) {

            try {
                // An IllegalArgumentException from this load chain is swallowed, so the poster
                // still fades back in below.
                t.H1(posterView.getContext()).load(item.backdrop).into(posterView);
            } catch (IllegalArgumentException ignored) {
            }

            posterView.animate().alpha(1).setDuration(500);
        }

        public void openMovieDetails(String movieId) {
            Intent intent = MovieDetailsActivity.createIntent(itemView.getContext());
            // The id is passed as a String extra under the MOVIE_OBJECT key.
            intent.putExtra("MOVIE_OBJECT", movieId);
            itemView.getContext().startActivity(intent);
        }
    }
}
