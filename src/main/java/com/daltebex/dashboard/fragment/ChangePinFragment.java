/*
 * Lets the signed-in user change their PIN, proving identity with either the current password or
 * the current PIN. A tap on the update button runs validateInput, which on success calls getSeed
 * (request code 5). The seed reply arrives in isSuccess, which builds a JSON payload with the seed
 * and new PIN and passes it to AppUtils.encryptSeedAndPassword. The encrypted text goes out
 * through changePinRequest (request code 20), and that reply shows a confirmation dialog. Both
 * calls share one ApiManager whose callbacks are this fragment, so the request codes alone decide
 * which branch of isSuccess runs.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.BaseResponse;
import com.daltebex.model.getSeed.GetSeedResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppUtils;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePinFragment extends Fragment implements ApiResponseInterface, EditTextInputWatcher.TextCheckerCallback {

    private View mView;
    /**
     * Set in onCreate and cast to HomeActivity for toolbar and back handling, so the host must be
     * a HomeActivity or those casts throw ClassCastException.
     */
    private Activity mActivity;
    private ApiManager apiManager;
    /**
     * Tracks the eye toggle; false means the new and confirm PIN fields are masked, which is the
     * starting state.
     */
    boolean passwordVisible = false;

    @BindView(R.id.btn_updatePin)
    Button btn_updatePin;
    @BindView(R.id.iv_password_eye_icon)
    ImageView iv_password_eye_icon;
    @BindView(R.id.currentPinEditText)
    EditText currentPinEditText;
    @BindView(R.id.newPinEditText)
    EditText newPinEditText;
    @BindView(R.id.confirmPinEditText)
    EditText confirmPinEditText;
    @BindView(R.id.confirmPinTextInputLayout)
    TextInputLayout confirmPinTextInputLayout;
    @BindView(R.id.currentPinTextInputLayout)
    TextInputLayout currentPinTextInputLayout;
    @BindView(R.id.newPinTextInputLayout)
    TextInputLayout newPinTextInputLayout;
    @BindView(R.id.currentPasswordTextInputLayout)
    TextInputLayout currentPasswordTextInputLayout;
    @BindView(R.id.currentPasswordEditText)
    EditText currentPasswordEditText;
    @BindView(R.id.change_pin_scroll)
    NestedScrollView change_pin_scroll;

    public ChangePinFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind call must come before updateToolbar and initialiseUI, because initialiseUI
        // reads the bound fields and they are null until bind fills them.
        mView = inflater.inflate(R.layout.fragment_change_pin, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        initialiseUI();
        return mView;
    }

    private void initialiseUI() {
        // Passing this as the callback routes every reply from this manager to isError or
        // isSuccess below.
        apiManager = new ApiManager(mActivity, this);
        // Each watcher calls back into checkTextInView, which scrolls the form as the user types.
        currentPasswordEditText.addTextChangedListener(new EditTextInputWatcher(currentPasswordEditText, getString(R.string.error_empty_firstName), currentPasswordTextInputLayout, this));
        currentPinEditText.addTextChangedListener(new EditTextInputWatcher(currentPinEditText, getString(R.string.error_empty_firstName), currentPinTextInputLayout, this));
        newPinEditText.addTextChangedListener(new EditTextInputWatcher(newPinEditText, getString(R.string.error_empty_firstName), newPinTextInputLayout, this));
        confirmPinEditText.addTextChangedListener(new EditTextInputWatcher(confirmPinEditText, getString(R.string.error_empty_firstName), confirmPinTextInputLayout, this));
    }

    @OnClick({R.id.btn_updatePin, R.id.iv_password_eye_icon})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_password_eye_icon:
                // The eye icon affects only the new and confirm PIN fields; the current password
                // and current PIN fields keep their own masking.
                if (passwordVisible) {
                    newPinEditText.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPinEditText.setTransformationMethod(new PasswordTransformationMethod());
                    // After the transformation changes, each cursor is moved to the end of its
                    // text, so typing continues after the existing characters.
                    newPinEditText.setSelection(newPinEditText.getText().toString().length());
                    confirmPinEditText.setSelection(confirmPinEditText.getText().toString().length());
                    passwordVisible = false;
                    iv_password_eye_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_hide));
                } else {
                    iv_password_eye_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_show));
                    newPinEditText.setTransformationMethod(null);
                    confirmPinEditText.setTransformationMethod(null);
                    newPinEditText.setSelection(newPinEditText.getText().toString().length());
                    confirmPinEditText.setSelection(confirmPinEditText.getText().toString().length());
                    passwordVisible = true;
                }
                break;

            case R.id.btn_updatePin:
                validateInput();
                break;
        }
    }

    private void validateInput() {
        Utility.hideSoftKeyboard(mActivity);
        // The first check fails only when both proofs are empty, so either one alone is enough.
        // Example: password "abc" with PIN empty skips both current-field checks and goes on to
        // validate the new PIN.
        if (currentPasswordEditText.getText().toString().isEmpty() && currentPinEditText.getText().toString().isEmpty()) {
            GlobalValidator.setValidationError(currentPinTextInputLayout, getString(R.string.pass_pin_validation));
        } else if ((!currentPinEditText.getText().toString().isEmpty()) && !Utility.isValidPin(currentPinEditText.getText().toString())) {
            Utility.setValidationError(currentPinTextInputLayout, getString(R.string.pin_validation));
        } else {
            // Clears any earlier errors on both current fields before the new PIN is checked, so
            // stale errors do not stay on screen.
            Utility.disableValidationError(currentPasswordTextInputLayout);
            Utility.disableValidationError(currentPinTextInputLayout);
            if (!Utility.isValidPin(newPinEditText.getText().toString())) {
                Utility.setValidationError(newPinTextInputLayout, getString(R.string.pin_validation));
            } else {
                Utility.disableValidationError(newPinTextInputLayout);
                // This is a plain string match against the new PIN. Because the new PIN has
                // already passed isValidPin, a matching confirm value is valid as well.
                if (!confirmPinEditText.getText().toString().equals(newPinEditText.getText().toString())) {
                    Utility.setValidationError(confirmPinTextInputLayout, getString(R.string.confirm_pin_validation));
                } else {
                    Utility.disableValidationError(confirmPinTextInputLayout);
                    Utility.hideSoftKeyboard(mActivity);
                    getSeed();
                }
            }
        }
    }

    private void getSeed() {
        // Request code 5 marks the reply as the seed, which isSuccess turns into the change
        // request. The user name comes from stored preferences.
        apiManager.getSeed(PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"), 5);
    }

    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Change Pin");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    @Override
    public void isError(Object errorMessage, String msg, int requestCode) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mActivity, "Pin not Changed. " + msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void isSuccess(Object object, int requestCode) {
        if (requestCode == 5) {
            // The cast relies on the seed request returning a SeedResult for code 5.
            GetSeedResponse.SeedResult data = (GetSeedResponse.SeedResult) object;
            try {
                JSONObject obj = new JSONObject();
                obj.put("seed", data.getSeed());

                // When the password field is filled it wins over the PIN, even if both were
                // entered. Example: password "abc" and PIN "1234" send current_password, not
                // current_pin.
                if (!currentPasswordEditText.getText().toString().equals("")) {
                    obj.put("new_pin", newPinEditText.getText().toString());
                    obj.put("current_password", currentPasswordEditText.getText().toString());
                } else {
                    obj.put("new_pin", newPinEditText.getText().toString());
                    obj.put("current_pin", currentPinEditText.getText().toString());
                }

                // The JSON is passed to AppUtils.encryptSeedAndPassword, and sent only when that
                // succeeds.
                String encrypted = AppUtils.encryptSeedAndPassword(mActivity, obj);
                // If encryption returns null or an empty string, no request is sent and the user
                // sees no message.
                if (!TextUtils.isEmpty(encrypted)) {
                    changePinRequest(encrypted);
                }

            } catch (JSONException e) {
                // A JSON failure is only logged, so the change request is never sent.
                e.printStackTrace();
            }
        } else if (requestCode == 20) {
            // The response is cast but not read; reaching this branch with code 20 is what counts
            // as success.
            BaseResponse response = (BaseResponse) object;
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme)
                    .setTitle(getString(R.string.message_alert_Usi))
                    .setMessage("Your Pin reset request has been successfully submitted. It may take few minutes to be updated.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ((HomeActivity) mActivity).handleBackPress();
                        }
                    });
            AlertDialog alert = builder.show();
            // Made non-cancelable after show, so the dialog can be dismissed only through OK,
            // which leaves the screen via handleBackPress.
            alert.setCancelable(false);
        }
    }

    private void changePinRequest(String data) {
        // When offline, a toast is shown and the encrypted payload is dropped; the user must tap
        // update again, which fetches a new seed.
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.changePin(PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"),
                    PreferenceManager.getInstance().getStringPreference(mActivity, "session_token"), data, 20);
        } else
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }

    @Override
    public void checkTextInView(EditText editText, String tag, TextInputLayout tilText) {
        // Stays null for the password field, because that case scrolls directly; for the other
        // fields it is set to the layout one field above the one being edited.
        TextInputLayout textInputLayout = null;
        switch (editText.getId()) {
            case R.id.currentPasswordEditText:
                scrollToView(currentPasswordTextInputLayout);
                editText.getText().toString().trim();
                break;
            case R.id.currentPinEditText:
                // Editing the current PIN scrolls to the password layout, new PIN to the current
                // PIN layout, and confirm to the new PIN layout.
                textInputLayout = currentPasswordTextInputLayout;
                break;
            case R.id.newPinEditText:
                textInputLayout = currentPinTextInputLayout;
                break;
            case R.id.confirmPinEditText:
                textInputLayout = newPinTextInputLayout;
                break;
        }
        if (textInputLayout != null)
            scrollToView(textInputLayout);
    }

    public void scrollToView(View view) {
        // getTop is measured against the view's parent; the scroll is skipped when the offset
        // already equals it.
        if (change_pin_scroll.getScrollY() != view.getTop()) {
            // Posting defers the scroll to the next pass of the UI message queue. The view
            // parameter is effectively final, so the Runnable can capture it.
            change_pin_scroll.post(new Runnable() {
                @Override
                public void run() {
                    // A zero-velocity fling runs before the smooth scroll to the target top.
                    change_pin_scroll.fling(0);
                    change_pin_scroll.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }
}
