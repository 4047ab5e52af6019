/*
 * Base activity for the app's screens: onCreate applies the status-bar gradient and creates one
 * spinner dialog that subclasses show and hide while work runs.
 */
package com.daltebex.commonActivity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daltebex.utils.GlobalAccess;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate, so showProgressDialog and hideProgressDialog need onCreate to have run
     * first.
     */
    private ProgressDialog mDialog;

    private void initialiseUI() {
        GlobalAccess.setStatusBarGradiant(this);
    }

    void hideProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    void showProgressDialog(String message) {
        mDialog.setMessage(message);
        mDialog.setIndeterminate(true);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // Repeated calls reuse the same dialog and only update its text.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialiseUI();
        mDialog = new ProgressDialog(BaseActivity.this);
    }

}
