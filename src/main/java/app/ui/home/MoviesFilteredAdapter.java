/*
 * Lists categories as rows bound to CategoryItemModel; clicking a row opens the filtered movies
 * screen with the category's id as FILTER_VALUE and a FILTER_KEY chosen from its type. A null or
 * empty list yields no rows.
 */
package app.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding2.CategoryItemBindingBase;
import app.database.model.Category;
import app.iptv.model.ContentType;
import app.iptv.model.FilterKey;

import com.britetro.snaplive.ui.movies_filtered.FilteredMoviesActivity;

import java.util.List;

public class MoviesFilteredAdapter extends RecyclerView.Adapter {
    public List<Category> categories;

    public MoviesFilteredAdapter(List<Category> categories) {
        this.categories = categories;
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindItem(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryItemBindingBase binding;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        binding = CategoryItemBindingBase.inflate(layoutInflater, parent, false);
        return new MoviesFilteredViewHolder(binding);
    }

    public class MoviesFilteredViewHolder extends BaseViewHolder implements CategoryItemModel.CategoryItemListener, View.OnClickListener {
        public CategoryItemBindingBase binding;
        public CategoryItemModel model;

        public MoviesFilteredViewHolder(CategoryItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row is the click target.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the category at the row's position at click time.
            openFilteredMovies(categories.get(getAdapterPosition()));
        }

        @Override
        public void bindItem(int position) {
            if (categories.size() > 0) {
                Category category = categories.get(position);
                model = new CategoryItemModel(category, this);
                binding.setItem(model);
                binding.executePendingBindings();
            }

        }

        /**
         * Only the movie type maps to CONTENT_MOVIES_CATEGORY; every other type, live included,
         * maps to CONTENT_SERIES_CATEGORY. Example: a series category with id "7" sends
         * FILTER_VALUE "7" with the series key. A null categoryType throws at equals.
         */
        public void openFilteredMovies(Category category) {
            Intent intent = FilteredMoviesActivity.getStartIntent(itemView.getContext());
            String filterValue = category.id;
            intent.putExtra("FILTER_VALUE", filterValue);
            FilterKey filterKey;
            if (category.categoryType.equals(ContentType.TYPE_MOVIE.value)) {
                filterKey = FilterKey.CONTENT_MOVIES_CATEGORY;
            } else {
                filterKey = FilterKey.CONTENT_SERIES_CATEGORY;
            }
            intent.putExtra("FILTER_KEY", filterKey.value);
            itemView.getContext().startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        if (categories != null && categories.size() > 0) {
            return categories.size();
        }
        return 0;
    }

}
