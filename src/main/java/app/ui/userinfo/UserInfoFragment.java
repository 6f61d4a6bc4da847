package app.ui.userinfo;

import android.os.Bundle;
import android.view.View;

import app.base.BaseViewModel;
import app.base.DataBindingFragment;
import app.databinding2.UserInfoDialogBinding;
import app.util.ViewModelFactory;

import com.britetro.snaplive.R;

import androidx.lifecycle.ViewModelProviders;

/**
 * Shows the stored activation code, expiry and MAC address from the repository, plus a fixed
 * version label.
 */
public class UserInfoFragment extends DataBindingFragment {
    public UserInfoViewModel viewModel3;
    public UserInfoDialogBinding binding3;

    public ViewModelFactory viewModelFactory;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public int getBindingVariable() {
        // Binding variable id passed to the base class; it must match the id the layout's binding
        // expects.
        return 1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class creates the generic binding; it is cast here to reach the user info
        // fields.
        binding3 = ((UserInfoDialogBinding) binding);

        // viewModel3 is set in createViewModel, which has to run before the view is created.
        binding3.mUserCodeText.setText(viewModel3.repository.getActiveCode());
        binding3.mExpireDateText.setText(viewModel3.repository.getExpire());
        binding3.mMacAddressText.setText(viewModel3.repository.getMacAddress());
        binding3.mVersionText.setText("5.2");


    }

    @Override
    public BaseViewModel createViewModel() {
        // Caches the typed view model so onViewCreated can read its repository.
        viewModel3 = ViewModelProviders.of(this, viewModelFactory).get(UserInfoViewModel.class);
        return viewModel3;
    }
}
