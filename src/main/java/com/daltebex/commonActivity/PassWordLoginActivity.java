/*
 * Shows the stored e-mail with a single password field, and the login button runs the seed and
 * login requests for that e-mail. A tap checks the connection first, then isValidate, and only
 * then sends request 5; its reply in isSuccess encrypts the field's text with the seed and sends
 * request 6. A successful request 6 saves user_name, the password under secrate_key (the value
 * BiometricLoginActivity logs in with) and the session token, then opens HomeActivity unless
 * two-factor authentication is required and finishes the activities beneath. The other links open
 * the forgot-password, full login, PIN and biometric screens on top of this one.
 */
package com.daltebex.commonActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.model.loginRequest.LoginResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Password login for a returning user. The email is the one stored under "user_name", so only the
 * password is typed. Like LoginActivity it fetches a seed (request 5), then sends the seed and
 * password RSA-encrypted to the login endpoint (request 6), and stores the same preferences.
 */
public class PassWordLoginActivity extends BaseActivity implements ApiResponseInterface {

    private Context mContext;
    private ApiManager apiManager;
    /**
     * Read once in initialiseUI; shown in two places on screen and sent as the username of both
     * requests.
     */
    private String userEmail;

    private TextInputLayout passwordTextInputLayout;
    private EditText passwordEditText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_login);
        initialiseUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any validation error left from an earlier tap, for example on return from the
        // forgot-password screen.
        passwordTextInputLayout.setErrorEnabled(false);
    }

    private void initialiseUI() {
        mContext = this;
        apiManager = new ApiManager(this, this);
        userEmail = PreferenceManager.getInstance().getStringPreference(mContext, "user_name");

        passwordTextInputLayout = findViewById(R.id.passwordTextInputLayout);
        passwordEditText = findViewById(R.id.passwordEditText);
        TextView tv_useremailid = findViewById(R.id.tv_useremailid);
        TextView tv_btm_user_email = findViewById(R.id.tv_btm_user_email);
        TextView tv_loginbiometric_btn = findViewById(R.id.tv_loginbiometric_btn);

        tv_useremailid.setText(userEmail);
        tv_btm_user_email.setText("Not " + userEmail + "?");

        // The biometric link stays hidden unless biometrics can be used, as on the PIN screen.
        if (Utility.isBiometricAvailable(this))
            tv_loginbiometric_btn.setVisibility(View.VISIBLE);

        // One listener for all five views; onViewClickListener dispatches on the view id,
        // including the "Not ...?" line, which opens LoginActivity.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener(view);
            }
        };
        findViewById(R.id.btn_loginButton).setOnClickListener(clickListener);
        findViewById(R.id.tv_forgotPassword).setOnClickListener(clickListener);
        findViewById(R.id.tv_login_using_pin).setOnClickListener(clickListener);
        tv_btm_user_email.setOnClickListener(clickListener);
        tv_loginbiometric_btn.setOnClickListener(clickListener);
    }

    private void onViewClickListener(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_loginButton:
                // The keyboard is hidden on every tap, whether or not a request is then sent.
                GlobalAccess.hideSoftKeyboard(PassWordLoginActivity.this);
                // Connectivity is checked before the field, so offline with an empty field shows
                // only the no-internet toast and no field error.
                if (GlobalAccess.isOnline(mContext)) {
                    if (isValidate()) {
                        apiManager.getSeed(userEmail, 5);
                    }
                } else
                    ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
                break;
            case R.id.tv_forgotPassword:
                // Unlike the links of BiometricLoginActivity, none of these finishes this screen,
                // so back returns to it.
                intent = new Intent(mContext, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_btm_user_email:
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login_using_pin:
                intent = new Intent(mContext, PinLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_loginbiometric_btn:
                intent = new Intent(mContext, BiometricLoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The password checks of LoginActivity: not empty, then at least 8 characters.
     */
    private boolean isValidate() {
        // The checks use the trimmed text, but the request and the stored secrate_key use the
        // untrimmed field text; for example " password1 " passes as 9 characters and is sent with
        // its spaces.
        String password = passwordEditText.getText().toString().trim();
        if (password.isEmpty()) {
            GlobalValidator.setValidationError(passwordTextInputLayout, getString(R.string.error_empty_password));
        } else if (password.length() < 8) {
            GlobalValidator.setValidationError(passwordTextInputLayout, getString(R.string.password_validation));
        } else {
            GlobalValidator.disableValidationError(passwordTextInputLayout);
            return true;
        }
        // Reached only after an error: focus goes back to the field and false means no request is
        // sent.
        passwordEditText.requestFocus();
        return false;
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        if (requestCode == 5) {
            GetSeedResponse.SeedResult seedResult = (GetSeedResponse.SeedResult) response;
            PreferenceManager.getInstance().putStringPreference(this, "seed", seedResult.getSeed());
            // The field is read when the seed arrives, so text changed while request 5 was in
            // flight is what gets encrypted; an empty result ends the flow with no message.
            String password = Utility.encryptSeedAndPassword(seedResult.getSeed(),
                    passwordEditText.getText().toString(), this);
            if (!TextUtils.isEmpty(password)) {
                apiManager.makeLoginRequest(userEmail, password, 6);
            }
        } else if (requestCode == 6) {
            LoginResponse.LoginResult loginResult = (LoginResponse.LoginResult) response;
            // user_name is written back with the value read at start; secrate_key takes the field
            // text that request 6 has just accepted.
            PreferenceManager.getInstance().putStringPreference(this, "user_name", userEmail);
            PreferenceManager.getInstance().putStringPreference(this, "secrate_key", passwordEditText.getText().toString());
            PreferenceManager.getInstance().putStringPreference(this, "session_token", loginResult.getSessionToken());
            // The token is already stored; with two-factor authentication required no screen is
            // opened here.
            if (!loginResult.getTwoFactorAuthentication().getRequired()) {
                Intent intent = new Intent(PassWordLoginActivity.this, HomeActivity.class);
                intent.putExtra("loggedIn", true);
                startActivity(intent);
            }
            // Closes this activity and those below it in the task, so back from HomeActivity does
            // not lead to a login screen.
            ActivityCompat.finishAffinity(PassWordLoginActivity.this);
        }
    }

    /**
     * As in LoginActivity: the message, then for a failed login the first error the server listed.
     */
    @Override
    public void isError(Object response, String error, int requestCode) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showLongToastMessage(mContext, error);
        }
        if (requestCode == 6 && response != null) {
            // The cast applies to request 6 only; a failed seed request shows just its message.
            ArrayList<String> errorList = ((LoginResponse.LoginResult) response).getError().getErrorMessageList();
            if (errorList != null && errorList.size() > 0) {
                ToastUtils.showLongToastMessage(mContext, errorList.get(0));
            }
        }
    }
}
