/*
 * Runs the activation screen. After a logo fade-in, it stores a device identifier on first launch,
 * then either checks a saved activation code or makes the root layout visible. The presenter is
 * obtained in createViewModel and given this activity as its view in onCreate; it drives the flow
 * by calling back into the UpdateView methods here. setLoading toggles the root layout,
 * showContent opens MainActivity and closes this screen, openUpdate offers an update dialog, and
 * showUpdateDownload queues the file through DownloadManager. onActivateClick sends a typed code
 * to the same checkActivation call that the saved-code path uses.
 */
package com.britetro.snaplive.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseViewModel;
import app.base.DataBindingActivity;
import app.databinding2.ActivationBinding;
import app.presenter.home.UpdatePresenter;
import app.presenter.home.UpdateView;
import app.util.DownloadHelper;
import app.util.ViewModelFactory;
import app.iptv.model.ChannelModel;

import androidx.lifecycle.ViewModelProviders;

import com.britetro.snaplive.R;
import com.britetro.snaplive.ui.main.MainActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Objects;
import java.util.UUID;

public class LoginActivity extends DataBindingActivity implements UpdateView {

    public ActivationBinding binding5;
    public UpdatePresenter presenter;

    public ViewModelFactory factory;

    /**
     * Requested together under request code 1, at startup on API 23+ and again when a download
     * finds write access missing.
     */
    public final String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    @Override
    public BaseViewModel createViewModel() {
        // presenter is assigned here; it must be set before onCreate reaches presenter.setView, or
        // that call fails.
        presenter = ViewModelProviders.of(this, factory).get(UpdatePresenter.class);
        return presenter;
    }

    @Override
    public void showStatus(String status) {
        // onError also routes exception messages through this short toast.
        Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdateDownload(String url) {
        // True only on API 23+ without write access; older systems grant permissions at install,
        // so they go straight to the download.
        boolean expWritePermission = Build.VERSION.SDK_INT >= 23 &&
                this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED;

        if (expWritePermission) {
            // Only the permission request happens on this path; nothing is queued, so the download
            // must be triggered again after the grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(permissions, 1);
            }

        } else {

            // The helper provides the activity and the receiver used below. The receiver is
            // registered for download completion before the request is enqueued.
            DownloadHelper mDownloadHelper = new DownloadHelper(this);
            try {

                // A null or empty url does nothing at all, not even the receiver registration.
                if (url != null) {
                    if (!url.isEmpty()) {
                        Uri uri = Uri.parse(url);
                        mDownloadHelper.activity.registerReceiver(mDownloadHelper.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        // The MIME type is looked up from the URL's extension: a URL ending in
                        // "/update.apk" yields "apk". When no type is known, setMimeType receives
                        // null.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

                        String mimeType = null;
                        if (extension != null) {
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        }
                        request.setMimeType(mimeType);
                        request.setTitle("update.apk");
                        request.setDescription("Downloading attachment..");
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // Saves as update.apk in the public Downloads directory, with a
                        // notification shown during the download and after it completes.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "update.apk");
                        DownloadManager manager = (DownloadManager) mDownloadHelper.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                        manager.enqueue(request);

                    }
                }
            } catch (IllegalStateException e) {
                // Reached when the request raises IllegalStateException, which DownloadManager
                // does when external storage is unavailable; hence the SD card message.
                Toast.makeText(mDownloadHelper.activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
            }

        }
    }


    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onActivateClick() {
        // requireNonNull throws if the input returns null text; empty text is instead rejected
        // below with a toast.
        String activeCode = Objects.requireNonNull(binding5.mActivationCodeInput.getText()).toString();
        if (!TextUtils.isEmpty(activeCode)) {
            // The keyboard can only be hidden through a focused view's window token, so this step
            // is skipped when nothing has focus.
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            // The same call the saved-code path uses in onAnimationEnd; the presenter reports back
            // through showContent, onError or showStatus.
            presenter.checkActivation(activeCode);
        } else {
            Toast.makeText(this, getString(R.string.invalid_active_code), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true shows mRootLayout and false hides it. onAnimationEnd calls this with true, through
        // the presenter's view, when there is no saved code.
        if (isLoading) {
            binding5.mRootLayout.setVisibility(View.VISIBLE);
        } else {
            binding5.mRootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        // LEVEL_KEY carries ChannelModel.TYPE_FAMILY.value to MainActivity. finish removes this
        // screen, so Back does not return to it.
        Intent i = MainActivity.createIntent(this);
        i.putExtra("LEVEL_KEY", ChannelModel.TYPE_FAMILY.value);
        startActivity(i);
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable's message is shown as it is, through showStatus.
        showStatus(throwable.getMessage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first: the next lines use binding and presenter, and neither is assigned in
        // this method.
        super.onCreate(savedInstanceState);
        binding5 = (ActivationBinding) binding;
        presenter.setView(this);
        // Asks for the whole permissions array at startup on API 23+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(permissions, 1);
        }

        // All activation work waits for this fade-in to end, inside onAnimationEnd below.
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        binding5.mLogoImage.startAnimation(startAnimation);

        startAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Read before any device id is written; a null value leads to the setLoading
                // branch at the end.
                String savedCode = presenter.repository.getActiveCode();
                // On first launch store a device id: a random UUID on newer systems,
                // otherwise the Wi-Fi MAC address, falling back to the Ethernet one
                if (presenter.repository.getSerialNumber() == null) {
                    String deviceId;
                    // API 30 and above get a random UUID. It is generated only while
                    // getSerialNumber returns null, so a stored value is reused afterwards.
                    if (Build.VERSION.SDK_INT >= 30) {
                        deviceId = UUID.randomUUID().toString();
                    } else {
                        String wlanMac;
                        // A successful match breaks out of the labelled block past its last line.
                        // Finding no wlan0, or an exception, falls through to the fixed string
                        // assigned there.
                        wlanLookup:
                        {
                            try {
                                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                                    if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                                        continue;
                                    }
                                    // A wlan0 with no hardware address yields an empty string,
                                    // which differs from the fixed string and is therefore the
                                    // value chosen below.
                                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                                    if (hardwareAddress == null) {
                                        wlanMac = "";
                                        break wlanLookup;
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    // Masking with 0xff turns a signed byte into 0..255, and
                                    // single digits get a leading zero. For example, bytes 10 and
                                    // -1 become "0a:ff" once the trailing colon is removed.
                                    for (byte addressByte : hardwareAddress) {
                                        String hex = Integer.toHexString(addressByte & 0xff);
                                        if (hex.length() == 1) {
                                            hex = "0" + hex;
                                        }
                                        builder.append(hex + ":");
                                    }
                                    if (builder.length() > 0) {
                                        builder.deleteCharAt(builder.length() - 1);
                                    }
                                    wlanMac = builder.toString();
                                    break wlanLookup;
                                }
                            } catch (Exception e) {
                                // The exception is swallowed and the result of getMessage is
                                // discarded, so control reaches the fixed string below.
                                e.getMessage();
                            }
                            wlanMac = "02:00:00:00:00:00";
                        }
                        // The same lookup for eth0, writing straight into deviceId.
                        ethLookup:
                        {
                            try {
                                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                                    if (!networkInterface.getName().equalsIgnoreCase("eth0")) {
                                        continue;
                                    }
                                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                                    if (hardwareAddress == null) {
                                        deviceId = "";
                                        break ethLookup;
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    for (byte addressByte : hardwareAddress) {
                                        String hex = Integer.toHexString(addressByte & 0xff);
                                        if (hex.length() == 1) {
                                            hex = "0" + hex;
                                        }
                                        builder.append(hex + ":");
                                    }
                                    if (builder.length() > 0) {
                                        builder.deleteCharAt(builder.length() - 1);
                                    }
                                    deviceId = builder.toString();
                                    break ethLookup;
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            deviceId = "02:00:00:00:00:00";
                        }
                        // wlan0's result wins unless it equals the fixed string. Otherwise
                        // deviceId keeps what the eth0 lookup produced, which may be that same
                        // fixed string.
                        if (!wlanMac.equals("02:00:00:00:00:00")) {
                            deviceId = wlanMac;
                        } else if (deviceId.equals("02:00:00:00:00:00")) {
                            deviceId = "02:00:00:00:00:00";
                        }
                    }
                    // The one value is stored as both the serial number and the MAC address.
                    presenter.repository.setSerialNumber(deviceId);
                    presenter.repository.setMacAddress(deviceId);
                }
                // A saved code is checked again through the presenter. Without one, the
                // presenter's loading flag is cleared and the root layout is shown via
                // setLoading(true).
                if (savedCode != null) {
                    presenter.checkActivation(savedCode);
                } else {
                    presenter.setLoading(false);
                    presenter.getView().setLoading(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void openUpdate(String file) {


        // Builds a custom dialog from dialog_message; the file argument is the URL later passed to
        // showUpdateDownload.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_message, null);


        final Button yesButton = dialogView.findViewById(R.id.yes_button);
        final Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        final TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
        final TextView messageTextView = dialogView.findViewById(R.id.dialog_text);

        yesButton.setText(getResources().getString(R.string.update));
        messageTextView.setText((getResources().getString(R.string.update_message)));
        titleTextView.setText((getResources().getString(R.string.update_available)));

        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.show();

        // Dismisses first, then takes the download path, which only requests permissions if write
        // access is missing.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
                showUpdateDownload(file);

            }
        });
        // Cancel dismisses the dialog and asks the presenter to load data, so the app carries on
        // without the update.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                presenter.loadData();

            }
        });

    }
}
