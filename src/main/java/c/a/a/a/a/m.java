/*
 * k0 compares by identity first, then with equals for styled text or character by character for
 * plain text, and calls setText only when the texts differ.
 */
package c.a.a.a.a;

import android.text.Spanned;
import android.widget.TextView;

/**
 * Static helper merged into this class: data binding's TextViewBindingAdapter.setText.
 */
public final class m {
    private m() {
    }

    /** Data binding's TextViewBindingAdapter.setText: sets the text only when it changed. */
    public static void k0(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // A null text counts as unchanged while the view is empty, so null never replaces empty
        // text.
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
        // Example: "abc" against "abd" has the same length, 3, and differs at index 2, so it
        // counts as changed.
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
