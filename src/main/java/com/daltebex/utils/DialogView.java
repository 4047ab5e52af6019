/*
 * Builds and shows dialogs on one Activity and reports button clicks to a single
 * DialogItemClickListener. It passes back the dialogId the caller gave, so one listener can tell
 * dialogs apart. Each show method stores its dialog in a field that the matching dismiss method
 * uses. A dismiss before the first show therefore meets a null field, and a second show replaces
 * the reference to the first. The email dialog also keeps its input views, so
 * isEmailDialogValidate and getEnteredNewEmail can read them after it is shown.
 */
package com.daltebex.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.uiValidator.GlobalValidator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class DialogView {
    private Activity mActivity;
    private DialogItemClickListener mListener;

    private Dialog mNewEmailDialog;
    private TextInputLayout emailTextInputLayout;
    private EditText emailEditText;
    private Dialog mConfirmDialog;
    /**
     * Shared by showAlertDialog and showOkAlertDialog, so dismissAlertDialog closes only the most
     * recently shown of the two.
     */
    private AlertDialog dialog;
    private Dialog termAndConditionDialog;
    private Dialog mCountrySelectionDialog;
    private ProgressBar mProgressBar;

    public DialogView(Activity activity, DialogItemClickListener listener) {
        mActivity = activity;
        mListener = listener;
    }


    /**
     * Null input gives an empty string. Bytes are decoded as UTF-8 and copied 1024 chars at a time
     * until read returns -1. The stream is not closed here, so the caller must close it.
     */
    public static String StreamToString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        Writer writer = new StringWriter();

        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        int read;
        while ((read = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }

    public void showAlertDialog(String title, String message, String okBtnText, String cancelBtnText, final int dialogId) {
        dialog = new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onOkButtonClick(dialogId);
                    }
                })
                .setNegativeButton(cancelBtnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onCancelButtonClick(dialogId);
                    }
                })
                .show();
        // Made non-cancelable after show, so back press and outside touch are ignored. The dialog
        // closes only through a button, which AlertDialog dismisses after the listener runs.
        dialog.setCancelable(false);
    }

    public void showOkAlertDialog(String title, String message, final int dialogId) {
        dialog = new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onOkButtonClick(dialogId);
                    }
                })
                .show();
        // Only the OK button can close this dialog, and its label is fixed text rather than a
        // string resource.
        dialog.setCancelable(false);
    }

    public void showEnterNewEmailDialog(final int dialogId) {
        mNewEmailDialog = new Dialog(mActivity);
        mNewEmailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mNewEmailDialog.setContentView(R.layout.dialog_register_enter_new_email);
        // The transparent background lets the layout's own shape show, and the window spans the
        // full screen width.
        mNewEmailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mNewEmailDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mNewEmailDialog.getWindow().setGravity(Gravity.CENTER);
        mNewEmailDialog.setCancelable(false);

        //Init views
        emailTextInputLayout = mNewEmailDialog.findViewById(R.id.emailTextInputLayout);
        emailEditText = mNewEmailDialog.findViewById(R.id.emailEditText);

        //Listener
        TextView tv_save = mNewEmailDialog.findViewById(R.id.tv_save);
        // Save reports OK only when validation passes; on failure the error stays on the field and
        // focus moves to it. Neither Save nor Cancel dismisses this dialog, so the listener must
        // call dismissNewEmailDialog.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmailDialogValidate()) {
                    mListener.onOkButtonClick(dialogId);
                }
            }
        });

        TextView tv_cancel = mNewEmailDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelButtonClick(dialogId);
            }
        });

        mNewEmailDialog.show();
    }

    public void dismissAlertDialog() {
        dialog.dismiss();
    }

    public void dismissNewEmailDialog() {
        mNewEmailDialog.dismiss();
    }


    public boolean isEmailDialogValidate() {
        if (emailTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(emailTextInputLayout, mActivity.getString(R.string.error_empty_email));
            emailEditText.requestFocus();
            return false;
        } else if (GlobalAccess.eMailValidation(emailTextInputLayout.getEditText().getText().toString().trim())) {
            GlobalValidator.disableValidationError(emailTextInputLayout);
            return true;
        } else {
            GlobalValidator.setValidationError(emailTextInputLayout, mActivity.getString(R.string.error_invalid_email));
            emailEditText.requestFocus();
            return false;
        }
    }

    public String getEnteredNewEmail() {
        // Returns the same trimmed text that validation checked.
        return emailEditText.getText().toString().trim();
    }

    public void showRegisterConfirmationDialog(final String appPin, final int dialogId) {
        mConfirmDialog = new Dialog(mActivity);
        mConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This call should be placed before setContentView
        mConfirmDialog.setContentView(R.layout.register_acknowledgement);
        mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mConfirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mConfirmDialog.getWindow().setGravity(Gravity.CENTER);
        mConfirmDialog.setCancelable(false);

        //Init views
        TextView tv_appPinText = mConfirmDialog.findViewById(R.id.tv_appPin);
        // Shows the pin string as given. Done reports OK and, as with the email dialog, does not
        // close the dialog itself.
        tv_appPinText.setText(appPin);
        TextView btn_done = mConfirmDialog.findViewById(R.id.btn_done);
        //Listener
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOkButtonClick(dialogId);
            }
        });

        mConfirmDialog.show();
    }

    public void dismissConfirmDialog() {
        mConfirmDialog.dismiss();
    }

    public void showTermAndConditionDialog(final int dialogId, boolean isFromEulaScr) {
        termAndConditionDialog = new Dialog(mActivity);
        termAndConditionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //This call should be placed before setContentView
        termAndConditionDialog.setContentView(R.layout.dialog_term_and_condition);
        termAndConditionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        termAndConditionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        termAndConditionDialog.getWindow().setGravity(Gravity.CENTER);
        // Unlike the other custom dialogs, this one can be closed with back or an outside touch,
        // which reports nothing to the listener.
        termAndConditionDialog.setCancelable(true);

        String text = null;

        TextView tv_termAnsConditionText = termAndConditionDialog.findViewById(R.id.tv_termAnsConditionText);
        AssetManager am = mActivity.getBaseContext() .getAssets();
        try {
            // Rereads the HTML from assets each time. If opening or reading throws, the trace is
            // printed and text stays null.
            InputStream is = am.open("t_and_c.html", AssetManager.ACCESS_BUFFER);

            text = StreamToString(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tv_termAnsConditionText.setText(Html.fromHtml(text));
        //Init views
        TextView tv_agreeTerm = termAndConditionDialog.findViewById(R.id.tv_agreeTerm);
        TextView tv_disAgreeTerm = termAndConditionDialog.findViewById(R.id.tv_disAgreeTerm);

        // On the EULA screen both choices are shown. Otherwise Agree becomes INVISIBLE but keeps
        // its space, and Disagree is relabelled "Close" while still reporting a cancel with
        // dialogId.
        if (isFromEulaScr) {
            tv_agreeTerm.setVisibility(View.VISIBLE);
            tv_disAgreeTerm.setVisibility(View.VISIBLE);
        } else {
            tv_agreeTerm.setVisibility(View.INVISIBLE);
            tv_disAgreeTerm.setText("Close");
        }

        //Listener
        tv_agreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOkButtonClick(dialogId);
            }
        });
        tv_disAgreeTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelButtonClick(dialogId);
            }
        });

        termAndConditionDialog.show();
    }

    public void dismissTermAndConditionDialog() {
        termAndConditionDialog.dismiss();
    }
}
