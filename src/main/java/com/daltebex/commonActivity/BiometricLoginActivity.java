/*
 * Shows the stored user's e-mail, opens the biometric prompt as soon as the screen is created, and
 * after a successful biometric check runs a two-request login with no typing. initialiseUI must
 * run first: it reads userEmail once and builds biometricPrompt and promptInfo, which onCreate and
 * the biometric button both use. The requests go out through apiManager and come back to isSuccess
 * and isError by request code, and a successful request 5 is what sends request 6. After request 6
 * succeeds the session token is stored, HomeActivity opens unless two-factor authentication is
 * required, and this activity and those beneath it in the task are finished.
 */
package com.daltebex.commonActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.model.loginRequest.LoginResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Biometric login for the stored user, opened from the PIN and password screens. The password
 * logins keep the password under "secrate_key", so a recognised fingerprint logs in with it as
 * PassWordLoginActivity does: a seed (request 5), then the password login (request 6). With no
 * stored password the user is sent to the password screen instead.
 */
public class BiometricLoginActivity extends BaseActivity implements ApiResponseInterface {

    private Context mContext;
    private ApiManager apiManager;
    private String userEmail;
    /**
     * Both are null until initialiseUI builds them, so authenticate on either path needs
     * initialiseUI to have run.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biometric_login);
        initialiseUI();
        biometricPrompt.authenticate(promptInfo);
    }

    private void initialiseUI() {
        mContext = this;
        // This activity is passed as the ApiResponseInterface, so the replies to requests 5 and 6
        // arrive in isSuccess and isError under their request codes.
        apiManager = new ApiManager(this, this);
        userEmail = PreferenceManager.getInstance().getStringPreference(mContext, "user_name");

        TextView tv_useremailid = findViewById(R.id.tv_useremailid);
        tv_useremailid.setText(userEmail);

        // One listener serves the three views and hands each tap to onViewClickListener, which
        // switches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClickListener(view);
            }
        };
        findViewById(R.id.btn_biometricLogin).setOnClickListener(clickListener);
        findViewById(R.id.tv_login_useing_pass).setOnClickListener(clickListener);
        findViewById(R.id.tv_login_using_pin).setOnClickListener(clickListener);

        // The builder needs a negative button text when device credentials are not allowed;
        // tapping that button ends the prompt with ERROR_NEGATIVE_BUTTON, which the callback below
        // handles.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_login_title))
                .setSubtitle(userEmail)
                .setNegativeButtonText(getString(R.string.biometric_login_use_pin))
                .build();
        // The main-thread executor delivers these callbacks on the UI thread, so they can start
        // activities, finish and show toasts directly.
        biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        loginWithStoredPassword();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // "Use PIN" opens the PIN screen, as the PIN link does. After any
                        // other error the screen stays, and its button shows the prompt again.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            startActivity(new Intent(mContext, PinLoginActivity.class));
                            finish();
                        } else if (errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
                            // A cancel by the user stays silent; for any other error the system's
                            // message is shown as a toast.
                            ToastUtils.showSmallToastMessage(mContext, errString.toString());
                        }
                    }
                });
    }

    /**
     * Both links replace this screen rather than stacking on it: finish runs straight after
     * startActivity, so back does not return to the prompt.
     */
    private void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_biometricLogin:
                biometricPrompt.authenticate(promptInfo);
                break;
            case R.id.tv_login_useing_pass:
                startActivity(new Intent(mContext, PassWordLoginActivity.class));
                finish();
                break;
            case R.id.tv_login_using_pin:
                startActivity(new Intent(mContext, PinLoginActivity.class));
                finish();
                break;
        }
    }

    /**
     * Three outcomes: no stored password opens the password screen and closes this one; offline
     * shows a toast and leaves the screen, so the biometric button can try again; otherwise
     * request 5 starts.
     */
    private void loginWithStoredPassword() {
        if (TextUtils.isEmpty(PreferenceManager.getInstance().getStringPreference(mContext, "secrate_key"))) {
            startActivity(new Intent(mContext, PassWordLoginActivity.class));
            finish();
        } else if (GlobalAccess.isOnline(mContext)) {
            apiManager.getSeed(userEmail, 5);
        } else {
            ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
        }
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        if (requestCode == 5) {
            GetSeedResponse.SeedResult seedResult = (GetSeedResponse.SeedResult) response;
            PreferenceManager.getInstance().putStringPreference(this, "seed", seedResult.getSeed());
            // The stored password, not anything typed, is encrypted with the new seed; an empty
            // result stops here with no request and no message.
            String password = Utility.encryptSeedAndPassword(seedResult.getSeed(),
                    PreferenceManager.getInstance().getStringPreference(this, "secrate_key"), this);
            if (!TextUtils.isEmpty(password)) {
                apiManager.makeLoginRequest(userEmail, password, 6);
            }
        } else if (requestCode == 6) {
            LoginResponse.LoginResult loginResult = (LoginResponse.LoginResult) response;
            // The token is stored before the two-factor check, so it is kept even when
            // HomeActivity is not opened.
            PreferenceManager.getInstance().putStringPreference(this, "session_token", loginResult.getSessionToken());
            if (!loginResult.getTwoFactorAuthentication().getRequired()) {
                Intent intent = new Intent(BiometricLoginActivity.this, HomeActivity.class);
                intent.putExtra("loggedIn", true);
                startActivity(intent);
            }
            // Runs in both branches. finishAffinity closes this activity and those below it in the
            // task, so back from HomeActivity does not lead to the login screens; HomeActivity is
            // launched above them and is not among them.
            ActivityCompat.finishAffinity(BiometricLoginActivity.this);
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
            // Only request 6 carries a LoginResult to read. With two listed errors, the toasts
            // show the message and then only the first of them.
            ArrayList<String> errorList = ((LoginResponse.LoginResult) response).getError().getErrorMessageList();
            if (errorList != null && errorList.size() > 0) {
                ToastUtils.showLongToastMessage(mContext, errorList.get(0));
            }
        }
    }
}
