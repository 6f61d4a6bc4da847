/*
 * Base of the filtered-content binding that keeps the list, the search view and the bound view
 * model for callers. The spinner passed to the constructor is not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.filter.FilteredContentViewModel;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ActivityFilteredMoviesBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    /**
     * Written by the subclass's setVariable, which then schedules a rebind. Assigning it directly
     * schedules nothing.
     */
    public FilteredContentViewModel viewModel;

    public ActivityFilteredMoviesBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SearchView searchView, SpinKitView spinKit) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
