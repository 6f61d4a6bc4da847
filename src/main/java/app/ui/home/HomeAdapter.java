/*
 * Shows the home sections as rows, each with its own horizontal list built from the section's
 * movies or series. When sections is null or empty, getItemCount reports 1 and getItemViewType 0,
 * so a single empty-view row appears; otherwise there is one row per section with view type 1. The
 * shared imageView, titleView and subtitleView are handed to each nested adapter it creates.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder;
import app.databinding2.CategoryEmptyViewBinding;
import app.databinding2.ContentDataItemBindingBase;
import app.series.list.SeriesAdapter;
import app.ui.cards.MovieAdapter;
import app.vod.model.Category;

import java.util.List;

public class HomeAdapter  extends RecyclerView.Adapter {
    public List<Category> sections;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;

    public HomeAdapter(List<Category> sections) {
        this.sections = sections;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // View type 1 comes from getItemViewType only when sections has items; every other value,
        // including 0, gets the empty placeholder.
        if (viewType == 1) {
           ContentDataItemBindingBase binding = ContentDataItemBindingBase
                    .inflate(
                            LayoutInflater.from(parent.getContext()),
                            parent,
                            false
                    );
            holder = new RowViewHolder(binding);
        } else {
            CategoryEmptyViewBinding binding = CategoryEmptyViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            holder = new EmptyViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindItem(position);
    }

    public class RowViewHolder extends BaseViewHolder {
        public ContentDataItemBindingBase binding;

        public RowViewHolder(ContentDataItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindItem(int position) {
            // A null filterKey throws from the switch below.
            Category category = sections.get(position);
            // A reused row view keeps the group bound before: an empty group must not show it.
            binding.titleView.setText("");
            binding.recyclerView.setAdapter(null);
            RecyclerView.Adapter<BaseViewHolder> adapter;
            switch (category.filterKey) {
                case CONTENT_MOVIES_CATEGORY:
                case CONTENT_GENRE:
                case CONTENT_RATING:
                case CONTENT_YEAR:
                case CONTENT_LIVE:
                case CONTENT_TREND:
                    // These section types have no row adapter, so their row stays empty.
                    return;
                // Example: a CONTENT_MOVIES section with three streams gets its name as the title
                // and a MovieAdapter over those streams; with no streams the row stays cleared.
                case CONTENT_MOVIES:
                    if (category.streams.size() <= 0) {
                        return;
                    }
                    binding.titleView.setText(category.name);
                    // The three shared views are passed as their current values, so they must be
                    // assigned before this row binds for the nested adapter to get them.
                    adapter = new MovieAdapter(
                            category.streams,
                            imageView,
                            titleView,
                            subtitleView
                    );
                    break;
                case CONTENT_SERIES:
                    if (category.series.size() <= 0) {
                        return;
                    }
                    binding.titleView.setText(category.name);
                    adapter = new SeriesAdapter(
                            category.series,
                            imageView,
                            titleView,
                            subtitleView
                    );
                    break;
                default:
                    return;
            }
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public class EmptyViewHolder extends BaseViewHolder {
        public CategoryEmptyViewBinding binding;

        public EmptyViewHolder(CategoryEmptyViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The placeholder row binds no data.
         */
        @Override
        public void bindItem(int position) {
        }
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: both treat null and empty as the placeholder case.
        // Example: three sections give 3 rows, null gives 1.
        if (sections != null && sections.size() > 0) {
            return sections.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (sections == null || sections.isEmpty()) {
            return 0;
        }
        return 1;
    }

}
