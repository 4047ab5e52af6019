/*
 * Runs a four-step password-reset wizard in one activity, showing one step fragment at a time in a
 * container and tracking the current step in layoutPosition (1 to 4). The next button branches on
 * that counter: step 1 calls the forgot-password API and moves to step 2 only when it succeeds;
 * step 2 advances locally to step 3; step 3 requests a seed. The seed response RSA-encrypts the
 * seed with the value under "encrypted_data" and sends the change-password request, whose success
 * stores the session token and shows step 4. Every request reads parameters from one shared field
 * map, and back navigation pops fragments and rewinds the counter.
 */
package com.daltebex.forgotPassword.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.daltebex.R;
import com.daltebex.commonActivity.BaseActivity;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentFour;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentOne;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentThree;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentTwo;
import com.daltebex.interfaces.DialogTypeConstents;
import com.daltebex.model.forgotPassword.ForgotChangePasswordResponse;
import com.daltebex.model.forgotPassword.ForgotPasswordResponse;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.RSA;
import com.daltebex.utils.ToastUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements ApiResponseInterface {
    /**
     * Both point to this activity and are set in initialiseUI; they stay null until then.
     */
    private Activity mActivity;
    private Context mContext;
    @BindView(R.id.iv_back)
    TextView iv_back;
    @BindView(R.id.tv_toolbarTitleText)
    TextView tv_toolbarTitleText;
    @BindView(R.id.tv_forgotStepFirst)
    TextView tv_forgotStepFirst;
    @BindView(R.id.tv_forgotStepTwo)
    TextView tv_forgotStepTwo;
    @BindView(R.id.tv_forgotStepThree)
    TextView tv_forgotStepThree;
    @BindView(R.id.tv_forgotStepFour)
    TextView tv_forgotStepFour;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.btn_next)
    AppCompatButton btn_next;
    @BindView(R.id.btn_Resend)
    AppCompatButton btn_Resend;
    /**
     * Starts at 1 and must match the fragment shown, because btn_next branches on this counter
     * while back navigation and validation inspect the fragment itself.
     */
    private int layoutPosition = 1;
    private ApiManager apiManager;
    /**
     * Request parameters shared by every API call here, created in initialiseUI; the keys used in
     * this class are "username", "dob", "forgot_password_token" and "encrypted_data".
     */
    private HashMap<String, String> mFieldMap;
    /**
     * Assigned only in replaceFragment, so it is null until the first displayFragment(1) in
     * onCreate; removeFragmentFromBackStack and isValidate depend on it being set.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;

    /**
     * Maps steps 1 to 4 to their fragment class and uses the canonical name as the back-stack tag;
     * Resend is visible only on step 2, and any other position returns without changing anything.
     */
    private void displayFragment(int position) {
        Fragment fragment = null;
        String canonicalName = null;
        switch (position) {
            case 1:
                fragment = Fragment.instantiate(ForgotPasswordActivity.this, ForgotPasswordFragmentOne.class.getCanonicalName());
                canonicalName = ForgotPasswordFragmentOne.class.getCanonicalName();
                btn_Resend.setVisibility(View.GONE);
                break;
            case 2:
                fragment = Fragment.instantiate(ForgotPasswordActivity.this, ForgotPasswordFragmentTwo.class.getCanonicalName());
                canonicalName = ForgotPasswordFragmentTwo.class.getCanonicalName();
                btn_Resend.setVisibility(View.VISIBLE);
                break;
            case 3:
                fragment = Fragment.instantiate(ForgotPasswordActivity.this, ForgotPasswordFragmentThree.class.getCanonicalName());
                canonicalName = ForgotPasswordFragmentThree.class.getCanonicalName();
                btn_Resend.setVisibility(View.GONE);
                break;
            case 4:
                fragment = Fragment.instantiate(ForgotPasswordActivity.this, ForgotPasswordFragmentFour.class.getCanonicalName());
                canonicalName = ForgotPasswordFragmentFour.class.getCanonicalName();
                btn_Resend.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        replaceFragment(fragment, canonicalName);
    }

    private void getSeed() {
        // The "username" entry must already be in the map; the seed arrives in isSuccess under
        // request code 5.
        String itemUserName = mFieldMap.get("username");
        apiManager.getSeed(itemUserName, 5);
    }

    /**
     * Wraps the seed and the new password as {"seed":…,"new_password":…} and RSA-encrypts that
     * JSON. If any step throws, an empty string is returned and the caller does not send it.
     */
    private String encryptSeedAndPassword(String seedKey, String ItemPass) {
        String encrpted_seedPassword = "";
        String seedWithoutNull = "";
        // Create datBundle with Json to Encrpt seed and password.
        String jsonForEncryption = null;
        JSONObject jsonEncryption = new JSONObject();
        try {
            // The seed goes into the JSON unchanged.
            seedWithoutNull = seedKey;
            jsonEncryption.put("seed", seedWithoutNull);
            jsonEncryption.put("new_password", ItemPass);
            jsonForEncryption = jsonEncryption.toString();
            encrpted_seedPassword = RSA.encrypt(ForgotPasswordActivity.this, jsonForEncryption);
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
        return encrpted_seedPassword;
    }

    private void callForgotPasswordApi() {
        // Request code 21 is used both by step 1 and by Resend; isSuccess tells them apart by
        // layoutPosition.
        apiManager.getForgotPassword(mFieldMap, 21);
    }

    private void callForgotPasswordApiReset() {
        // Drops "dob" so it is not sent with the change-password request (code 102); the rest of
        // the map goes with it.
        mFieldMap.remove("dob");
        apiManager.getForgotChangePassword(mFieldMap, 102);
    }

    private void replaceFragment(Fragment fragment, String tag) {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // Each replace is added to the back stack, so popBackStackImmediate in
        // removeFragmentFromBackStack brings back the previous step's fragment.
        transaction.replace(R.id.layoutContainer, fragment, null);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Sets the toolbar title and the next-button text, and paints the given step indicator with
     * the solid yellow circle when status is true or the gray outline when false.
     */
    private void updateView(String title, TextView textview, boolean status, String ContinueTitle) {
        tv_toolbarTitleText.setText(title);
        textview.setBackgroundDrawable(getResources().getDrawable(status ? R.drawable.circle_yellow_solid :
                R.drawable.circle_gray_stroke));
        btn_next.setText(ContinueTitle);
    }

    public HashMap<String, String> getFieldMap() {
        // Returns the live map itself, so any change a caller makes is sent with the next request.
        return mFieldMap;
    }


    /**
     * Single handler for the back view, next and Resend, dispatched on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.btn_next, R.id.btn_Resend})
    @Optional
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_Resend:
                GlobalAccess.hideSoftKeyboard(mActivity);
                try {
                    // Token and encrypted_data are cleared before the forgot-password call is
                    // repeated; with layoutPosition still 2, the success path shows the re-sent
                    // dialog instead of advancing.
                    mFieldMap.remove("forgot_password_token");
                    mFieldMap.remove("encrypted_data");
                } catch (Exception e) {
                }

                callForgotPasswordApi();
                break;
            case R.id.btn_next:
                // Only the next button checks connectivity; Resend and back do not.
                if (GlobalAccess.isOnline(mContext)) {
                    switch (layoutPosition) {
                        case 1:
                            // A failed check returns at once; the move to step 2 waits for the
                            // code-21 success in isSuccess.
                            if (!isValidate())
                                return;
                            GlobalAccess.hideSoftKeyboard(mActivity);
                            callForgotPasswordApi();
                            break;

                        case 2:
                            if (isValidate()) {
                                GlobalAccess.hideSoftKeyboard(mActivity);
                                // Step 2 advances with no server call, and the counter is raised
                                // before fragment three is shown.
                                layoutPosition++;
                                updateView(getString(R.string.title_reset_password), tv_forgotStepThree, true, getString(R.string.reset));
                                displayFragment(3);
                            }

                            break;

                        case 3:

                            if (isValidate()) {
                                GlobalAccess.hideSoftKeyboard(mActivity);
                                // Only the seed is requested here; the reset continues when code 5
                                // arrives in isSuccess.
                                getSeed();
                            }
                            break;

                        case 4:
                            finish();
                            break;

                    }
                } else {
                    ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
                }

                break;

            case R.id.iv_back:
                removeFragmentFromBackStack();
                break;
            default:
                break;
        }

    }

    private void removeFragmentFromBackStack() {
        // Chooses by the fragment in the container, not by layoutPosition: steps 1 and 4 close the
        // activity, while steps 2 and 3 lower the counter, restore the header and pop one
        // fragment.
        if (manager.findFragmentById(R.id.layoutContainer) instanceof ForgotPasswordFragmentOne) {
            btn_Resend.setVisibility(View.GONE);
            finish();
        } else if (manager.findFragmentById(R.id.layoutContainer) instanceof ForgotPasswordFragmentTwo) {
            layoutPosition--;
            btn_Resend.setVisibility(View.GONE);
            // Returning to step 1 turns the step-two indicator gray and sets the button back to
            // the next label.
            updateView(getString(R.string.title_forgot_password), tv_forgotStepTwo, false, getString(R.string.next));
            manager.popBackStackImmediate();
            btn_Resend.setVisibility(View.GONE);
        } else if (manager.findFragmentById(R.id.layoutContainer) instanceof ForgotPasswordFragmentThree) {
            try {
                // Clearing these values means the next verification starts without the earlier
                // token or data.
                mFieldMap.remove("forgot_password_token");
                mFieldMap.remove("encrypted_data");
            } catch (Exception e) {
            }
            // Example: back from step 3 makes layoutPosition 2, shows Resend, sets the
            // verification title, grays step three and restores fragment two.
            layoutPosition--;
            btn_Resend.setVisibility(View.VISIBLE);
            updateView(getString(R.string.title_verification), tv_forgotStepThree, false, getString(R.string.verify));
            manager.popBackStackImmediate();
        } else if (manager.findFragmentById(R.id.layoutContainer) instanceof ForgotPasswordFragmentFour) {
            btn_Resend.setVisibility(View.GONE);
            finish();
        }
    }

    private void initialiseUI() {
        mActivity = this;
        mContext = this;
        tv_toolbarTitleText.setText(R.string.title_forgot_password);
        // Passes this activity as the callback, so every response comes back through isSuccess or
        // isError.
        apiManager = new ApiManager(mActivity, this);
        mFieldMap = new HashMap<>();
    }

    /**
     * Api call implementation.
     */
    @Override
    public void isSuccess(Object object, int requestCode) {
        if (requestCode == 21) {
            // At step 2 a code-21 response can only come from Resend, because step 1 succeeds
            // while the counter is still 1.
            if (layoutPosition == 2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme);
                AlertDialog alertDialog = builder.setTitle(getString(R.string.message_alert_Usi))
                        .setMessage("The verification code has been re-sent to your registered email.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .show();
                // The dialog can then be closed only with OK, not by back or an outside tap.
                alertDialog.setCancelable(false);
            } else {
                ForgotPasswordResponse.ForgotPasswordResult mForgotResult = (ForgotPasswordResponse.ForgotPasswordResult) object;
                // The first success moves from step 1 to step 2.
                layoutPosition++;
                updateView(getString(R.string.title_verification), tv_forgotStepTwo, true, getString(R.string.verify));
                displayFragment(2);
            }
        } else if (requestCode == 102) {
            ForgotChangePasswordResponse.ForgotChangePasswordResult mForgotChangePasswordResult = (ForgotChangePasswordResponse.ForgotChangePasswordResult) object;
            // Keeps the returned session token in preferences under "session_token".
            PreferenceManager.getInstance().putStringPreference(mActivity, "session_token", mForgotChangePasswordResult.sessionToken);
            layoutPosition++;
            // The final step gets a full-width next button that keeps its own height.
            ViewGroup.LayoutParams layoutParams = btn_next.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            btn_next.setLayoutParams(layoutParams);
            updateView(getString(R.string.title_success), tv_forgotStepFour, true, getString(R.string.login));
            displayFragment(4);
        } else if (requestCode == 5) {
            GetSeedResponse.SeedResult items = (GetSeedResponse.SeedResult) object;
            // Keeps the seed in preferences before it is used.
            PreferenceManager.getInstance().putStringPreference(ForgotPasswordActivity.this, "seed", items.getSeed());
            // Uses the value under "encrypted_data" as the new password, then replaces it with the
            // ciphertext; if encryption yields an empty string, a toast is shown and the request
            // is not sent.
            String mEncryptedSeedandPasswordEntered = encryptSeedAndPassword(items.getSeed(), mFieldMap.get("encrypted_data"));
            if (TextUtils.isEmpty(mEncryptedSeedandPasswordEntered)) {
                ToastUtils.showLongToastMessage(mActivity, "Unable to reset password. Please try again.");
                return;
            }
            mFieldMap.put("encrypted_data", mEncryptedSeedandPasswordEntered);
            callForgotPasswordApiReset();
        }

    }

    @Override
    public void isError(Object object, String error, int requestCode) {
        // Every failure only shows the message; layoutPosition stays unchanged, so the same step
        // can be retried.
        ToastUtils.showLongToastMessage(mActivity, error);
    }


    @Override
    public void onBackPressed() {
        GlobalAccess.hideSoftKeyboard(mActivity);
        removeFragmentFromBackStack();
    }

    private boolean isValidate() {
        // Asks the fragment now in the container; the result is false if there is none, it is not
        // visible, or it is step four.
        Fragment fragment = manager.findFragmentById(R.id.layoutContainer);
        boolean flag = false;
        if (fragment != null && fragment.isVisible()) {
            if (fragment instanceof ForgotPasswordFragmentOne) {
                ForgotPasswordFragmentOne one = (ForgotPasswordFragmentOne) fragment;
                flag = one.isValidate();
            } else if (fragment instanceof ForgotPasswordFragmentTwo) {
                ForgotPasswordFragmentTwo fragmentTwo = (ForgotPasswordFragmentTwo) fragment;
                flag = fragmentTwo.isValidate();
            } else if (fragment instanceof ForgotPasswordFragmentThree) {
                ForgotPasswordFragmentThree fragmentThree = (ForgotPasswordFragmentThree) fragment;
                flag = fragmentThree.isValidate();
            } else if (fragment instanceof ForgotPasswordFragmentFour) {
                return false;
            }
        }
        return flag;
    }

    public void setToolbarBackButtonVisibility(boolean visibility) {
        // GONE hides the back view without keeping its space.
        iv_back.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout comes before binding, binding before initialiseUI uses the
        // toolbar text, and displayFragment(1) last, because it touches btn_Resend and sets
        // manager.
        setContentView(R.layout.activity_forgotpasswordcommon);
        ButterKnife.bind(this);
        initialiseUI();
        displayFragment(1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This flag is set false on resume and true only on destroy, not on pause.
        DialogTypeConstents.changeStaus(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogTypeConstents.changeStaus(false);
    }
}
