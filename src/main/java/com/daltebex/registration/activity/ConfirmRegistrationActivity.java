/*
 * Shows the screen where a newly registered user enters the confirmation code, and can fill that
 * code in from an SMS through the SMS User Consent API. onCreate binds the views, reads the intent
 * extras, creates the dialog and API helpers, and starts listening for one incoming SMS. onStart
 * registers the receiver and onStop unregisters it. When the receiver fires, the consent screen is
 * launched for a result, and the last five characters of the returned message fill the code field.
 * Confirm and resend calls go through ApiManager with request codes 12 and 13, and isSuccess and
 * isError branch on those codes. A confirmed registration stores the email and session token,
 * shows a dialog of type 5, and its OK button opens HomeActivity.
 */
package com.daltebex.registration.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.SmsBroadcastReceiver;
import com.daltebex.commonActivity.BaseActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.interfaces.DialogTypeConstents;
import com.daltebex.model.BaseResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.modelRegister.ConfirmRegistrationResponse;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Acts as its own API callback and dialog callback, so ApiManager and DialogView report back into
 * the methods below.
 */
public class ConfirmRegistrationActivity extends BaseActivity implements ApiResponseInterface, DialogItemClickListener {

    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.tv_toolbarTitleText)
    TextView tv_toolbarTitleText;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.input_emailConfirmationCode)
    TextInputLayout input_emailConfirmationCode;
    @BindView(R.id.et_emailConfirmationCode)
    EditText et_emailConfirmationCode;
    @BindView(R.id.btn_Amend_Details)
    Button btn_Amend_Details;
    @BindView(R.id.btn_resendCode)
    TextView btn_resendCode;
    /**
     * Set in initialiseUI; the online checks and toasts rely on it, so they work only after
     * onCreate has run.
     */
    private Context mContext;
    private DialogView mDialogView;
    private ApiManager apiManager;
    /**
     * Read from the intent extras and false when an extra is absent.
     */
    private boolean isEmailVerificationCode, isSmsVerificationCode;
    /**
     * Overwritten with the "email" extra, which is null if the caller did not supply it; the same
     * value goes to both API calls and is stored as "user_name".
     */
    private String mEmail = "";
    /**
     * Identifies the consent screen's result in onActivityResult; other request codes are ignored
     * there.
     */
    private static final int REQ_USER_CONSENT = 200;
    /**
     * A new instance is created on every onStart and unregistered on the matching onStop.
     */
    SmsBroadcastReceiver smsReceiver;

    /**
     * Get data from previous screen.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            isEmailVerificationCode = intent.getBooleanExtra("email_verification_code", false);
            isSmsVerificationCode = intent.getBooleanExtra("sms_verification_code", false);
            mEmail = intent.getStringExtra("email");
            try {
                // For quick registration the Amend button is hidden, so the user can only confirm
                // or resend from here.
                boolean isQuickRegistration = intent.getBooleanExtra("quickRegister", false);
                if (isQuickRegistration) {
                    // This touches a bound view, so getIntentData must run after ButterKnife.bind.
                    btn_Amend_Details.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Initialise UI
     */
    private void initialiseUI() {
        mContext = this;
        iv_back.setVisibility(View.GONE);
        // Passing this as the listener routes OK presses to onOkButtonClick with the dialog type.
        mDialogView = new DialogView(this, this);
        // Responses come back to isSuccess or isError together with the request code passed in
        // each call.
        apiManager = new ApiManager(this, this);
        tv_toolbarTitleText.setText(R.string.title_confirm_registration);
    }

    /**
     * Handles clicks on the bound buttons.
     *
     * @param view
     */
    @OnClick({R.id.btn_confirm, R.id.btn_Amend_Details, R.id.btn_resendCode})
    public void onClickViewListener(View view) {
        switch (view.getId()) {
            case R.id.btn_Amend_Details:
                // Ends the screen with RESULT_CANCELED so the caller can return to editing the
                // details.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_confirm:
                // The API is called only when the code field is non-empty.
                if (isValidate()) {
                    callConfirmRegistration();
                }
                break;
            case R.id.btn_resendCode:
                resendEmailVerificationCode();
                break;
        }
    }

    /**
     * On back button disabled
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The order matters: views are bound first, then extras touch the Amend button, then the
     * helpers are built, and only then does SMS consent start.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_registration);
        ButterKnife.bind(this);
        getIntentData();   // to get data from intent
        initialiseUI();
        startSmartUserConsent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the shared status flag whenever this screen resumes; onOkButtonClick sets it to
        // true just before it opens HomeActivity.
        DialogTypeConstents.changeStaus(false);
    }

    /**
     * Call Api to resend Email Verification Code
     */
    private void resendEmailVerificationCode() {
        if (GlobalAccess.isOnline(mContext)) {
            // 13 marks the response as a resend result in isSuccess and isError.
            int requestCode = 13;
            apiManager.resendEmailVerificationCode(mEmail, requestCode);
        } else ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
    }

    /**
     * Call Api to veryfyRegistration
     */
    private void callConfirmRegistration() {
        if (GlobalAccess.isOnline(mContext)) {
            // 12 marks the response as a confirmation result in isSuccess and isError.
            int requestCode = 12;
            // The trimmed code is passed as both the second and the third argument.
            apiManager.confirmRegistration(mEmail, et_emailConfirmationCode.getText().toString().trim(),
                    et_emailConfirmationCode.getText().toString().trim(), requestCode);
        } else ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
    }

    /**
     * Success Response
     */
    @Override
    public void isSuccess(Object responseObject, int requestCode) {
        if (requestCode == 12) {
            // Assumes ApiManager delivers a ConfirmRegistResult for request code 12.
            ConfirmRegistrationResponse.ConfirmRegistResult confirmRegistResponse = (ConfirmRegistrationResponse.ConfirmRegistResult) responseObject;
            // The stored user name and session token are what later screens read from
            // PreferenceManager.
            PreferenceManager.getInstance().putStringPreference(this, "user_name", mEmail);
            PreferenceManager.getInstance().putStringPreference(this, "session_token", confirmRegistResponse.getSessionToken());
            // Dialog type 5 is handled in onOkButtonClick, which moves the user to HomeActivity.
            mDialogView.showRegisterConfirmationDialog(confirmRegistResponse.appPin, 5);
        } else if (requestCode == 13) {
            BaseResponse baseResponse = (BaseResponse) responseObject;
            String message = baseResponse.getMessage();
            // The status is compared case-insensitively; a non-success status with an empty
            // message shows nothing.
            if (baseResponse.getStatus().equalsIgnoreCase("SUCCESS")){
                mDialogView.showOkAlertDialog(getString(R.string.message_alert_Usi), "The verification code has been re-sent to your mobile number.", 3);
            } else if (!TextUtils.isEmpty(message)) {
                mDialogView.showOkAlertDialog(getString(R.string.message_alert_Usi), message, 3);
            }
        }
    }

    /**
     * Failure Response
     */
    @Override
    public void isError(Object errorObject, String errorMessage, int requestCode) {
        if (requestCode == 12) {
            // Only the first server error message is shown, and nothing is shown when the list is
            // null or empty.
            ConfirmRegistrationResponse.ConfirmRegistResult baseResponse = (ConfirmRegistrationResponse.ConfirmRegistResult) errorObject;
            ArrayList<String> errorMessageList = baseResponse.getError().getErrorMessageList();
            if (errorMessageList != null && errorMessageList.size() > 0) {
                String message = errorMessageList.get(0);
                ToastUtils.showLongToastMessage(mContext, message);
            }
        } else if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showLongToastMessage(mContext, errorMessage);
        }
    }

    /**
     * Validate fields
     *
     * @return boolean
     */
    private boolean isValidate() {
        // setFocus is never cleared here, so an empty field always takes focus.
        boolean setFocus = true, valid = true;
        // The text is trimmed first, so a value of "   " fails validation just like "".
        if (input_emailConfirmationCode.getEditText().getText().toString().trim().isEmpty()) {
            valid = false;
            GlobalValidator.setValidationError(input_emailConfirmationCode, getString(R.string.empty_email_verification_code));
            if (setFocus) {
                et_emailConfirmationCode.requestFocus();
            }
        }
        return valid;
    }

    @Override
    public void onOkButtonClick(int dialogType) {
        // Type 5 is the registration-confirmed dialog and type 3 is the plain alert used for
        // resend results.
        if (dialogType == 5) {
            mDialogView.dismissConfirmDialog();
            setResult(Activity.RESULT_OK);
            // Set to true just before HomeActivity opens; this screen's onResume resets it to
            // false.
            DialogTypeConstents.changeStaus(true);
            Intent intent = new Intent(mContext, HomeActivity.class);
            startActivity(intent);
            finish();
        } else if(dialogType == 3){
            mDialogView.dismissAlertDialog();
        }
    }

    @Override
    public void onCancelButtonClick(int dialogType) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the consent screen's result is handled, and only when the user allowed it and data
        // came back.
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                // This is the full SMS text, not just the code.
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                getOtpFromMessage(message);
            }
        }
    }

    /**
     * Track message received
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver is active only while the
        // screen is visible.
        registerBroadcastReceiver();
    }


    /**
     * Get otp received from sms.
     *
     * @param message
     */
    private void getOtpFromMessage(String message) {
        // the last five characters of the sms are taken as the OTP
        String otp = message.substring(message.length() - 5, message.length());
        // Takes only the trailing five characters, e.g. "Code: 12345" (length 11) gives
        // substring(6, 11) = "12345"; the user still has to tap Confirm.
        et_emailConfirmationCode.setText(otp);
    }

    /**
     * Register broadcast receiver for listen incoming message.
     */
    private void registerBroadcastReceiver() {
        smsReceiver = new SmsBroadcastReceiver();

        // On success the receiver hands over the consent intent; launching it for a result brings
        // the SMS text back through onActivityResult.
        smsReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                Log.e("success", "success");
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {
                Log.e("failure", "failed");
            }
        };

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Only a sender that holds SmsRetriever.SEND_PERMISSION (Google Play services) can deliver
        // this broadcast to the receiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
    }

    /**
     * Start to listen received message.
     */
    private void startSmartUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        // A null sender means that an SMS from any number can start the consent prompt.
        client.startSmsUserConsent(null);
    }

    /**
     * Unregister broadcast receiver for listen incoming message.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        unregisterReceiver(smsReceiver);
    }

}
