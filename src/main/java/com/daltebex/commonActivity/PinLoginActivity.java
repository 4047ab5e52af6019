/*
 * Shows a four-digit PIN pad for the email stored under "user_name" and signs that user in with
 * the entered PIN. Digit clicks fill four slot views from left to right, and the back key empties
 * them from right to left. Filling the fourth slot builds the PIN and starts a two-step exchange
 * through ApiManager. A seed request is sent with request code 5, and its result is wrapped with
 * the PIN, RSA-encrypted and sent as a login request with code 103. Both replies come back through
 * isSuccess, which tells them apart by those codes and stores the seed and the session token in
 * preferences.
 */
package com.daltebex.commonActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.model.loginRequest.LoginPinResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.RSA;
import com.daltebex.utils.ToastUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the ApiResponseInterface of its own ApiManager, so every network reply for
 * this screen arrives in isSuccess or isError.
 */
public class PinLoginActivity extends BaseActivity implements ApiResponseInterface {

    private ApiManager apiManager;
    private Context mContext;

    /**
     * pinValue is set in processRequest before the seed request goes out, and read in isSuccess
     * when the seed arrives. So it holds the digits of the most recent complete entry.
     */
    private String userEmail, pinValue, seedAndPassword;

    @BindView(R.id.tv_useremailid)
    TextView tv_useremailid;

    /**
     * The selected state of these four slots is the only record of which digits have been entered.
     * A selected slot is filled and holds one digit as its text.
     */
    @BindView(R.id.tv_selone)
    TextView tv_selone;
    @BindView(R.id.tv_seltwo)
    TextView tv_seltwo;
    @BindView(R.id.tv_selthree)
    TextView tv_selthree;
    @BindView(R.id.tv_selfour)
    TextView tv_selfour;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_six)
    TextView tv_six;
    @BindView(R.id.tv_seven)
    TextView tv_seven;
    @BindView(R.id.tv_eight)
    TextView tv_eight;
    @BindView(R.id.tv_nine)
    TextView tv_nine;
    @BindView(R.id.tv_zero)
    TextView tv_zero;

    @BindView(R.id.tv_login_useing_pass)
    TextView tv_login_useing_pass;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_btm_user_email)
    TextView tv_btm_user_email;

    @BindView(R.id.tv_loginbiometric_btn)
    TextView tv_loginbiometric_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pin);
        // Binding has to happen before initialiseUI, which writes to the bound text views.
        ButterKnife.bind(this);

        initialiseUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initialiseUI() {
        mContext = this;
        apiManager = new ApiManager(this, this);

        // The same stored email is shown on screen and sent with both the seed and the login
        // requests.
        userEmail = PreferenceManager.getInstance().getStringPreference(mContext, "user_name");

        tv_useremailid.setText(userEmail);
        tv_btm_user_email.setText("Not "+userEmail+"?");


        if (Utility.isBiometricAvailable(this))
            tv_loginbiometric_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Every view listed here reaches this method through the click listeners set up by the binding
     * class. The switch maps each view id to one action.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine, R.id.tv_zero, R.id.tv_back, R.id.tv_login_useing_pass, R.id.tv_btm_user_email, R.id.tv_loginbiometric_btn})
    public void onViewClickListener(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_zero:
                manageNumberClick("0");
                break;
            case R.id.tv_one:
                manageNumberClick("1");
                break;
            case R.id.tv_two:
                manageNumberClick("2");
                break;
            case R.id.tv_three:
                manageNumberClick("3");
                break;
            case R.id.tv_four:
                manageNumberClick("4");
                break;
            case R.id.tv_five:
                manageNumberClick("5");
                break;
            case R.id.tv_six:
                manageNumberClick("6");
                break;
            case R.id.tv_seven:
                manageNumberClick("7");
                break;
            case R.id.tv_eight:
                manageNumberClick("8");
                break;
            case R.id.tv_nine:
                manageNumberClick("9");
                break;
            case R.id.tv_back:
                manageBackClick();
                break;
            // The three navigation cases start another activity without calling finish, so this
            // screen stays on the back stack beneath it.
            case R.id.tv_login_useing_pass:
                intent = new Intent(mContext, PassWordLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_btm_user_email:
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_loginbiometric_btn:
                intent = new Intent(mContext, BiometricLoginActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Puts the digit in the leftmost empty slot and marks that slot selected. Once all four slots
     * are selected, no branch matches and further digits are ignored. Filling the fourth slot
     * submits the PIN straight away.
     */
    @SuppressLint("NewApi")
    private void manageNumberClick(String digit) {

        if (!tv_selone.isSelected()) {
            tv_selone.setSelected(true);
            tv_selone.setText(digit);
            tv_selone.setBackground(getResources().getDrawable(R.drawable.enter_pin_selected));
        } else if (!tv_seltwo.isSelected()) {
            tv_seltwo.setSelected(true);
            tv_seltwo.setText(digit);
            tv_seltwo.setBackground(getResources().getDrawable(R.drawable.enter_pin_selected));
        } else if (!tv_selthree.isSelected()) {
            tv_selthree.setSelected(true);
            tv_selthree.setText(digit);
            tv_selthree.setBackground(getResources().getDrawable(R.drawable.enter_pin_selected));
        } else if (!tv_selfour.isSelected()) {
            tv_selfour.setSelected(true);
            tv_selfour.setText(digit);
            tv_selfour.setBackground(getResources().getDrawable(R.drawable.enter_pin_selected));
            processRequest();
        }
    }

    /**
     * Clears the rightmost filled slot, so taps 1, 2, 3 and then back leave "12". When no slot is
     * filled, nothing happens.
     */
    @SuppressLint("NewApi")
    private void manageBackClick() {

        if (tv_selfour.isSelected()) {
            tv_selfour.setSelected(false);
            tv_selfour.setText("");
            tv_selfour.setBackground(getResources().getDrawable(R.drawable.enter_pin_unselected));
        } else if (tv_selthree.isSelected()) {
            tv_selthree.setSelected(false);
            tv_selthree.setText("");
            tv_selthree.setBackground(getResources().getDrawable(R.drawable.enter_pin_unselected));
        } else if (tv_seltwo.isSelected()) {
            tv_seltwo.setSelected(false);
            tv_seltwo.setText("");
            tv_seltwo.setBackground(getResources().getDrawable(R.drawable.enter_pin_unselected));
        } else if (tv_selone.isSelected()) {
            tv_selone.setSelected(false);
            tv_selone.setText("");
            tv_selone.setBackground(getResources().getDrawable(R.drawable.enter_pin_unselected));
        }
    }

    /**
     * Joins the four slot texts in order, so slots 7, 0, 4, 1 give pinValue "7041". The slots are
     * not cleared here; only manageBackClick empties them.
     */
    private void processRequest() {

        pinValue = tv_selone.getText().toString().trim() + tv_seltwo.getText().toString().trim() +
                tv_selthree.getText().toString().trim() + tv_selfour.getText().toString().trim();

        if (GlobalAccess.isOnline(mContext)) {
            getSeed();
        } else {
            ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
        }
    }


    /**
     * The seed is requested with code 5, which isSuccess uses to pick the seed branch. When no
     * email is stored, no request is made and the entry just stays on screen.
     */
    private void getSeed() {
        if (userEmail != null) {
            apiManager.getSeed(userEmail, 5);
        }
    }

    /**
     * Builds {"seed":seed,"pin":password}, for example {"seed":"s1","pin":"7041"}, and encrypts
     * its string form with RSA.encrypt.
     */
    private String encryptSeedAndPassword(String seed, String password) {

        String encryptedData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("seed", seed);
            jsonObject.put("pin", password);
            encryptedData = RSA.encrypt(mContext, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        // If any of the caught exceptions is thrown, the empty starting value is returned, and
        // isSuccess then skips the login call.
        return encryptedData;
    }

    /**
     * Connectivity is checked again because the seed round trip may have taken time. Code 103
     * routes the reply to the login branch of isSuccess.
     */
    private void callLoginApi(String encryptedData) {
        if (GlobalAccess.isOnline(mContext)) {
            apiManager.makeLoginPinRequest(userEmail, encryptedData, 103);
        } else {
            ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
        }
    }


    /**
     * Every failed request, for the seed or the login, only shows the error text. The PIN slots
     * keep their digits.
     */
    @Override
    public void isError(Object message, String error, int errorCode) {
        ToastUtils.showSmallToastMessage(mContext, error);
    }

    @Override
    public void isSuccess(Object data, int successCode) {

        // Code 5 means the seed reply. Its data is cast to GetSeedResponse.SeedResult, so the
        // request with that code has to deliver that type.
        if (successCode == 5) {
            GetSeedResponse.SeedResult response = (GetSeedResponse.SeedResult) data;

            // The seed is saved in preferences under "seed" before it is used to encrypt the PIN.
            PreferenceManager.getInstance().putStringPreference(this, "seed", response.getSeed());
            String encryptedData = encryptSeedAndPassword(response.getSeed(), pinValue);

            if (!TextUtils.isEmpty(encryptedData)) {
                callLoginApi(encryptedData);
            }

        } else if (successCode == 103) {
            // Code 103 means the login reply. The session token is stored before deciding where to
            // go next.
            LoginPinResponse.LoginPinResult response = (LoginPinResponse.LoginPinResult) data;
            PreferenceManager.getInstance().putStringPreference(this, "session_token", response.getSessionToken());

            // HomeActivity is opened, with the "loggedIn" extra set to true, only when two-factor
            // authentication is not required. finish runs in both cases.
            if (!response.getTwoFactorAuthentication().getRequired()) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.putExtra("loggedIn", true);
                startActivity(intent);
            }
            finish();


        }
    }

    /**
     * After the default back handling, System.exit(0) ends the whole application process rather
     * than returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        System.exit(0);

    }
}
