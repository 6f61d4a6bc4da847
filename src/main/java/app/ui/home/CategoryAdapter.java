/*
 * Abstract list adapter over plain title strings whose view holder binds each title to a
 * GenreItemModel and, when clicked, opens the movies screen filtered by that title. The filter
 * kind comes from categoryType on the adapter, shared by all rows; view holder creation and item
 * count are left to subclasses.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding2.GenreItemBindingBase;
import app.iptv.model.FilterKey;

import com.britetro.snaplive.ui.movies.MoviesActivity;

import java.util.List;

public abstract class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public List<String> items;

    public FilterKey categoryType;

    public class CategoryViewHolder extends BaseViewHolder implements GenreItemModel.GenreItemListener, View.OnClickListener {
        public GenreItemBindingBase binding;
        public GenreItemModel item;
        public CategoryAdapter parentAdapter;

        @Override
        public void onClick(View v) {
            // Reads the title at the holder's current adapter position, so it follows the item now
            // in that slot rather than the one first bound.
            openCategory(parentAdapter.items.get(getAdapterPosition()));
        }

        @Override
        public void bindItem(int position) {
            String title = parentAdapter.items.get(position);
            item = new GenreItemModel(
                    title,
                    this
            );
            binding.setItem(item);
            binding.executePendingBindings();
        }

        public void openCategory(String title) {
            Intent intent = MoviesActivity.getStartIntent(itemView.getContext());
            FilterKey filterKey;
            // Each of the four cases sets FILTER_KEY to the matching constant; any other
            // categoryType sends FILTER_VALUE only, and a null one throws from the switch.
            switch (parentAdapter.categoryType) {
                case CONTENT_MOVIES_CATEGORY:
                    filterKey = FilterKey.CONTENT_MOVIES_CATEGORY;
                    intent.putExtra("FILTER_KEY", filterKey.value);
                    break;
                case CONTENT_GENRE:
                    filterKey = FilterKey.CONTENT_GENRE;
                    intent.putExtra("FILTER_KEY", filterKey.value);
                    break;
                case CONTENT_RATING:
                    filterKey = FilterKey.CONTENT_RATING;
                    intent.putExtra("FILTER_KEY", filterKey.value);
                    break;
                case CONTENT_YEAR:
                    filterKey = FilterKey.CONTENT_YEAR;
                    intent.putExtra("FILTER_KEY", filterKey.value);
                    break;
            }
            intent.putExtra("FILTER_VALUE", title);

            itemView.getContext().startActivity(intent);
        }

        protected CategoryViewHolder() {
            super(null);
        }
    }
}
