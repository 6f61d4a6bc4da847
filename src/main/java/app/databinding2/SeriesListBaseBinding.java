/*
 * Abstract base for the series list binding: it keeps the RecyclerView and a SeriesViewModel field
 * that the subclass sets; the SpinKitView argument is not stored.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.series.list.SeriesViewModel;

public abstract class SeriesListBaseBinding extends ViewDataBinding {
    public SeriesViewModel viewModel;
    public final RecyclerView recyclerView;

    public SeriesListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SpinKitView spinKit) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
