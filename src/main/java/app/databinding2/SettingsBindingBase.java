package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Base for the settings screen layout; only the navigation view is kept, the other view arguments
 * are accepted and not stored.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    /**
     * Parameter order must match the casts in SettingsBinding: background image, fragment
     * container, frame layout, navigation view.
     */
    public SettingsBindingBase (Object bindingComponent, View root, int localFieldCount
        , ImageView backgroundImage
        , FrameLayout fragmentContainer
        , FrameLayout frameLayout
        , NavigationView settingsNavigation
        ) {
        super (bindingComponent, root, localFieldCount);
        this.mNavigationView = settingsNavigation;
    }

    /**
     * The only view this base keeps; it is set in the constructor.
     */
    public final NavigationView mNavigationView;
}
