package c.a.a.a.a;

import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

/**
 * Static helpers merged into one class: the library members hand on to lifecycle and data
 * binding.
 */
public final class m {
    private m() {
    }

    /** Lifecycle: ViewModelProviders.of(activity, factory). */
    public static ViewModelProvider V(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(activity, factory);
    }

    /** Lifecycle: ViewModelProviders.of(fragment, factory). */
    public static ViewModelProvider U(Fragment fragment, ViewModelProvider.Factory factory) {
        return ViewModelProviders.of(fragment, factory);
    }

    /** Data binding's TextViewBindingAdapter.setText: sets the text only when it changed. */
    public static void k0(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
