/*
 * Keeps four of the user info dialog's text views (expiry date, MAC address, user code and
 * version) as public fields for a subclass that supplies all of the dialog's views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding extends ViewDataBinding {
    
    public final TextView mExpireDateText;
    
    public final TextView mMacAddressText;
    
    public final TextView mUserCodeText;
    
    public final TextView mVersionText;
    
    /**
     * Parameter order must match the argument order used in UserInfoBindingImpl.
     */
    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogApp, TextView dialogTitle, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView createDateText, TextView expireDateText, TextView isTrialText, TextView macAddressText, TextView userCodeText, TextView versionText) {
        // The dialog texts, the six rows, the creation date text and the trial text are accepted
        // but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.mExpireDateText = expireDateText;
        this.mMacAddressText = macAddressText;
        this.mUserCodeText = userCodeText;
        this.mVersionText = versionText;
    }
}
