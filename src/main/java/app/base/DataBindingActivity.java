/*
 * Base activity that first injects itself through the application's activity injector, then sets
 * and binds its layout, and finally hands the view model to the binding. Subclasses supply the
 * layout id, the binding variable id and a factory for the view model. onCreate calls
 * createViewModel only after injection, so the factory can use injected fields.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.internal.Preconditions;

public abstract class DataBindingActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    public T binding;

    public V viewModel;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject dependencies through the application's activity injector
        Preconditions.checkNotNull(this, "activity");
        Application application = getApplication();
        // Injection needs the application to expose an activity injector. Any other application
        // fails at once with a RuntimeException that names both classes.
        if (!(application instanceof HasActivityInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasActivityInjector.class.getCanonicalName()));
        }
        AndroidInjector<Activity> activityInjector = ((HasActivityInjector) application).activityInjector();
        Preconditions.checkNotNull(activityInjector, "%s.activityInjector() returned null", application.getClass());
        // Injection runs before super.onCreate, the same order the fragment base uses.
        activityInjector.inject(this);
        super.onCreate(savedInstanceState);
        final int layoutId = getLayoutId();
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        final int startIndex = 0;
        setContentView(layoutId);
        // The layout is set with setContentView and then bound from the window's content
        // container, starting at child index 0, so the binding covers the views just added.
        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        final android.view.ViewGroup container = (android.view.ViewGroup) contentView;
        binding = DataBindingUtil.bindToAddedViews(defaultComponent, container, startIndex, layoutId);
        // A view model that is already present is kept; createViewModel is called only while the
        // field is null.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }
}
