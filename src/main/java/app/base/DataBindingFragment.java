package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.util.CommonUtilsKt;

import d.o.f_2;
import d.o.j_2;
import d.o.k_2;

public abstract class DataBindingFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    public T binding;
    public View rootView;
    public V viewModel;

    public abstract int getBindingVariable();

    public abstract V createViewModel();

    public abstract int getLayoutId();

    @Override
    public void C(Context context) {
        super.C(context);
        if (context instanceof DataBindingActivity && (DataBindingActivity) context == null) {
            throw null;
        }
    }

    @Override
    public void D(Bundle bundle) {
        // Find the closest injector: parent fragments first, then the activity, then the application
        CommonUtilsKt.requireNonNull(this, "fragment");
        Fragment fragment = this;
        Object injectorHolder = fragment;
        do {
            fragment = fragment.v;
            injectorHolder = fragment;
            if (injectorHolder == null) {
                d.m.d.e_2 hostActivity = j();
                injectorHolder = hostActivity;
                if (!(injectorHolder instanceof f.a.d.a)) {
                    if (!(hostActivity.getApplication() instanceof f.a.d.a)) {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                    injectorHolder = hostActivity.getApplication();
                }
                break;
            }
        } while (!(injectorHolder instanceof f.a.d.a));
        f.a.d.a injectorSource = (f.a.d.a) injectorHolder;
        if (Log.isLoggable("dagger.android.support", 3)) {
            String.format("An injector for %s was found in %s", getClass().getCanonicalName(),
                    injectorSource.getClass().getCanonicalName());
        }
        f.a.a<Fragment> fragmentInjector = injectorSource.q();
        CommonUtilsKt.requireNonNullFormatted(fragmentInjector, "%s.supportFragmentInjector() returned null", injectorSource.getClass());
        fragmentInjector.a(this);
        // Injection comes before super.D, and the view model is created after it so that it can
        // use injected fields.
        super.D(bundle);
        viewModel = createViewModel();
        if (D) {
            D = false;
            if (x() && !z) {
                ((d.m.d.e_2.a) t_2).this$0.S();
            }
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = d.k.g_2.c(inflater, getLayoutId(), container, false, d.k.g_2.b);
        rootView = binding.g;
        return rootView;
    }

    @Override
    public void I() {
        F = true;
    }

    @Override
    public void O(View view, Bundle savedInstanceState) {
        binding.u(getBindingVariable(), viewModel);
        // Make this fragment the lifecycle owner of the binding
        T boundBinding = binding;
        j_2 owner = boundBinding.l;
        if (owner != this) {
            if (owner != null) {
                f_2 lifecycle = owner.d();
                ViewDataBinding.OnStartListener startListener = boundBinding.m_3;
                ((k_2) lifecycle).a_4.k(startListener);
            }
            boundBinding.l = this;
            if (boundBinding.m_3 == null) {
                boundBinding.m_3 = new ViewDataBinding.OnStartListener(boundBinding, null);
            }
            d().a(boundBinding.m_3);
            for (ViewDataBinding.g_2 listener : boundBinding.f) {
                if (listener != null) {
                    listener.a.c(this);
                }
            }
        }
        binding.i();
    }
}
