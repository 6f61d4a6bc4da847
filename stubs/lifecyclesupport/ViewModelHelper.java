// Invented name of served library androidx.lifecycle-extensions: ViewModelHelper.providerOf =
// ViewModelProviders.of(Fragment, Factory).
package lifecyclesupport;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

public final class ViewModelHelper {

    private ViewModelHelper() {
    }

    @SuppressWarnings("deprecation")
    public static ViewModelProvider providerOf(Fragment fragment, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(fragment, factory);
    }
}
