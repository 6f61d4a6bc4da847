/*
 * Base fragment that injects itself from the nearest fragment injector, creates its view model,
 * inflates its layout through data binding and then attaches the view model. The order matters.
 * onCreate injects and then calls createViewModel. onCreateView inflates the layout and stores the
 * binding and root view. onViewCreated sets the binding variable, makes the fragment the lifecycle
 * owner and flushes pending bindings, so it depends on onCreateView having set binding.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.internal.Preconditions;

public abstract class DataBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    public T binding;
    public View rootView;
    public V viewModel;

    public abstract int getBindingVariable();

    public abstract V createViewModel();

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DataBindingActivity && context == null) {
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Find the closest injector: parent fragments first, then the activity, then the application
        Preconditions.checkNotNull(this, "fragment");
        Fragment fragment = this;
        Object injectorHolder = fragment;
        // Walks up the parent fragments until one exposes a support-fragment injector. When no
        // parent is left, it falls back to the host activity and then to that activity's
        // application, and throws IllegalArgumentException if neither provides one.
        do {
            fragment = fragment.getParentFragment();
            injectorHolder = fragment;
            if (injectorHolder == null) {
                FragmentActivity hostActivity = getActivity();
                injectorHolder = hostActivity;
                if (!(injectorHolder instanceof HasSupportFragmentInjector)) {
                    if (!(hostActivity.getApplication() instanceof HasSupportFragmentInjector)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    injectorHolder = hostActivity.getApplication();
                }
                // The break skips the loop test, because injectorHolder is now the activity or the
                // application and has already been checked.
                break;
            }
        } while (!(injectorHolder instanceof HasSupportFragmentInjector));
        HasSupportFragmentInjector injectorSource = (HasSupportFragmentInjector) injectorHolder;
        if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
            String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    injectorSource.getClass().getCanonicalName());
        }
        AndroidInjector<Fragment> fragmentInjector = injectorSource.supportFragmentInjector();
        // A null injector fails here, before inject is called.
        Preconditions.checkNotNull(fragmentInjector, "%s.supportFragmentInjector() returned null", injectorSource.getClass());
        fragmentInjector.inject(this);
        // Injection comes before super.onCreate, and the view model is created after it so that it
        // can use injected fields.
        super.onCreate(bundle);
        viewModel = createViewModel();
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, DataBindingUtil.getDefaultComponent());
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setVariable(getBindingVariable(), viewModel);
        // Make this fragment the lifecycle owner of the binding
        binding.setLifecycleOwner(this);
        // Flushes the bindings now, so the view shows view model values straight away instead of
        // at the next frame.
        binding.executePendingBindings();
    }
}
