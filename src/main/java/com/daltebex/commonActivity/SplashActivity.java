/*
 * Runs the launch screen. With a network, it asks the server for the latest app version from a
 * background task; without one, it shows a dialog that closes the activity. ApiManager reports
 * back through isSuccess or isError with request code 33. A newer server version opens a
 * non-cancelable dialog whose button leads to the store. Otherwise, or on error, the user goes to
 * LoginActivity or PassWordLoginActivity depending on whether the saved user_name preference is
 * empty. onStop finishes the activity, so it never comes back from the background.
 */
package com.daltebex.commonActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daltebex.R;
import com.daltebex.interfaces.DialogTypeConstents;
import com.daltebex.model.UpdateAppResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;

public class SplashActivity extends AppCompatActivity implements ApiResponseInterface {


    private Context mContext;
    private final int SPLASH_TIME_OUT = 3000;
    private ProgressDialog mDialog;
    private ApiManager apiManager;
    private Handler handler;
    private String currentAppVersionNumber;
    /**
     * Starts empty and is replaced by the server's version string in isSuccess.
     */
    private String latestAppVersionNumber = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initializeView();

    }

    /**
     * Connectivity is checked again here because this runs later on the background task. Request
     * code 33 is the one isSuccess and isError look for.
     */
    private void checkForAppUpdate() {
        if (GlobalAccess.isOnline(mContext)) {
            apiManager.getIsAppUpdate(33);
        }
    }

    private void initializeView() {
        mContext = this;
        mDialog = new ProgressDialog(mContext);
        // The activity implements ApiResponseInterface, so results arrive in isSuccess and isError
        // below.
        apiManager = new ApiManager(this, this);

        /*The current version number is entered manually instead of being read from build.gradle*/
        currentAppVersionNumber = "3.1";
        // When offline, no version check is made and no login screen is opened; the only way out
        // is the dialog's OK, which finishes.
        if (GlobalAccess.isOnline(mContext)) {
            new SplashUsingAsyncTask().execute();
        } else {
            showNoNetworkDialog();
        }
    }

   private void goToPlayStoreForUpdateApp() {

        // Opens the store app through the market scheme. If no activity handles that intent, the
        // catch block opens the same page as a web URL.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivityForResult(goToMarket,113);
            // The shared static flag is cleared in both branches, whichever intent is started.
            DialogTypeConstents.SEARCH_GALLERY_CAMERA = false;
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())),123);
            DialogTypeConstents.SEARCH_GALLERY_CAMERA = false;
        }
    }


    private void showAppUpdateAlertDialog() {
        // Skips showing the dialog once the activity is finishing, because a dialog cannot be
        // attached to a window that is going away.
        if (!isFinishing()) {
            final Dialog updateDialog = new Dialog(this);
            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            updateDialog.setContentView(R.layout.dialog_update_app);
            updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            updateDialog.getWindow().setGravity(Gravity.CENTER);
            // Not cancelable, so the only way forward is the update button, which dismisses the
            // dialog, opens the store and finishes this activity.
            updateDialog.setCancelable(false);
            TextView btnUpdateApp = (TextView) updateDialog.findViewById(R.id.btn_updateApp);
            btnUpdateApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    goToPlayStoreForUpdateApp();
                    finish();
                }
            });
            updateDialog.show();
        }
    }

    /**
     * Versions are compared part by part. For example, current 3.1 against latest 3.2 or 3.10
     * shows the update dialog. A null or unreadable version counts as not newer, so the user
     * continues without the update prompt.
     */
    private boolean isNewerVersion(String current, String latest) {
        try {
            String[] c = current.trim().split("\\.");
            String[] l = latest.trim().split("\\.");
            // The loop runs to the longer of the two part lists.
            for (int i = 0; i < Math.max(c.length, l.length); i++) {
                // A missing part counts as 0, so 3.1 against 3.1.0 compares equal on every part
                // and falls through to false.
                int cv = i < c.length ? Integer.parseInt(c[i].trim()) : 0;
                int lv = i < l.length ? Integer.parseInt(l[i].trim()) : 0;
                if (cv != lv) {
                    // The first differing part decides. For 3.1 against 3.10, the second part is 1
                    // against 10, so this returns true.
                    return cv < lv;
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        if (requestCode == 33) {
            // Records in a shared static flag that the version check completed, whichever branch
            // follows.
            DialogTypeConstents.isVersionChecked = true;
            UpdateAppResponse mResponse = (UpdateAppResponse) response;
            latestAppVersionNumber = mResponse.getVersionNumber();
            if (isNewerVersion(currentAppVersionNumber, latestAppVersionNumber)) {
                showAppUpdateAlertDialog();
            } else {
                Intent mIntent;
                // An empty saved user_name sends the user to the full login screen; any stored
                // name goes to the password-only screen.
                if (PreferenceManager.getInstance().getStringPreference(SplashActivity.this, "user_name").isEmpty()) {
                    mIntent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    mIntent = new Intent(SplashActivity.this, PassWordLoginActivity.class);
                }
                // CLEAR_TOP removes any instance of the target activity above it in the task,
                // which the error path below does not request.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                finish();
            }
        }
    }

    @Override
    public void isError(Object response, String errorMessage, int requestCode) {
        // A failed version check does not block the user; it routes the same way as an up-to-date
        // version, without setting isVersionChecked.
        if (requestCode == 33) {
            Intent mIntent;
            if (PreferenceManager.getInstance().getStringPreference(SplashActivity.this, "user_name").isEmpty()) {
                mIntent = new Intent(SplashActivity.this, LoginActivity.class);
            } else {
                mIntent = new Intent(SplashActivity.this, PassWordLoginActivity.class);
            }
            startActivity(mIntent);
            finish();
        }
    }


    private void showNoNetworkDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(SplashActivity.this, R.style.CustomDialogTheme);
            mBuilder.setTitle("No Internet Connection");
            mBuilder.setMessage("Please check your network connection and try again.");
            mBuilder.setCancelable(false);
            mBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            mBuilder.show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means any later navigation or return from the store does not bring the
        // splash back.
        finish();
    }

    /**
     * Runs the version check, with the API call issued from a background thread.
     */
    private class SplashUsingAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            checkForAppUpdate();
            return null;
        }
    }
}
