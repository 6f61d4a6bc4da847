package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes four value text views. The titles, row layouts and label text views are accepted but not
 * kept.
 */
public abstract class UserInfoDialogBinding extends ViewDataBinding {
    
    public final TextView mExpireDateText;
    
    public final TextView mMacAddressText;
    
    public final TextView mUserCodeText;
    
    public final TextView mVersionText;
    
    /**
     * Parameter order must match the argument order used in UserInfoDialogBindingImpl.
     */
    public UserInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogApp, TextView dialogTitle, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView7, TextView textView11, TextView textView12, TextView textView13, TextView textView15, TextView textView17) {
        super(_bindingComponent, _root, _localFieldCount);
        // textView11 to textView17 here are the parameter positions, which the subclass fills with
        // specific slots.
        this.mExpireDateText = textView11;
        this.mMacAddressText = textView13;
        this.mUserCodeText = textView15;
        this.mVersionText = textView17;
    }
}
