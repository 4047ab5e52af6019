/*
 * Screen for changing the signed-in user's password: it validates the current, new and confirm
 * fields, then runs a two-request exchange through ApiManager. A reset tap that passes isValidate
 * asks for a seed under request code 5. The seed reply, handled in isSuccess, is combined with
 * both passwords, encrypted by AppUtils and sent as the change request under code 15. Success on
 * that request shows a dialog that leads back through HomeActivity. While the user types, text
 * watchers call checkTextInView to show inline errors on the new and confirm fields. The eye icon
 * masks or unmasks those two fields together. mActivity is set in onCreate and apiManager in
 * initialiseUI, both before any click or response can arrive.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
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

public class ChangePasswordFragment extends Fragment implements EditTextInputWatcher.TextCheckerCallback, ApiResponseInterface {
    private View mView;
    /**
     * Starts false and flips on each eye-icon tap, so the first tap unmasks the fields. The icon
     * image follows this flag.
     */
    private boolean isPasswordShowing = false;
    private Activity mActivity;
    /**
     * Created in initialiseUI with this fragment as the response callback. Replies for both
     * request codes come back to isSuccess or isError.
     */
    private ApiManager apiManager;

    @BindView(R.id.btn_resetPassword)
    Button btn_resetPassword;
    @BindView(R.id.tv_forgotPassword)
    TextView tv_forgotPassword;

    @BindView(R.id.newPasswordEditText)
    EditText newPasswordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    @BindView(R.id.newPasswordTextInputLayout)
    TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.confirmPasswordTextInputLayout)
    TextInputLayout confirmPasswordTextInputLayout;
    @BindView(R.id.currentPasswordTextInputLayout)
    TextInputLayout currentPasswordTextInputLayout;
    /**
     * The current-password field has no text watcher. It is checked only by isValidate when reset
     * is tapped.
     */
    @BindView(R.id.currentEditText)
    EditText currentEditText;
    @BindView(R.id.change_pass_scroll_view)
    NestedScrollView change_pass_scroll_view;
    @BindView(R.id.iv_password_eye_icon)
    ImageView iv_password_eye_icon;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here and used as the Context for requests, toasts and dialogs. It is also
        // cast to HomeActivity for toolbar and back handling.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Binding must come before initialiseUI, which attaches watchers to the bound edit texts.
        ButterKnife.bind(this, mView);
        updateToolbar();
        initialiseUI();
        return mView;
    }

    /**
     * First step of the change. It asks for a seed for the stored user name under code 5. When
     * offline it only shows a toast and starts no request.
     */
    private void getSeed(){
        if (GlobalAccess.isOnline(mActivity)){
            apiManager.getSeed(PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"), 5);
        }else{
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    private void initialiseUI() {
        // The fragment is passed to each watcher as its TextCheckerCallback, along with the field,
        // its layout and a default message. checkTextInView is the code that decides which error
        // to show.
        apiManager = new ApiManager(mActivity, this);
        newPasswordEditText.addTextChangedListener(new EditTextInputWatcher(newPasswordEditText,
                getString(R.string.error_empty_password), newPasswordTextInputLayout, this));

        confirmPasswordEditText.addTextChangedListener(new EditTextInputWatcher(confirmPasswordEditText,
                getString(R.string.error_confirm_new_password), confirmPasswordTextInputLayout, this));
    }

    /**
     * This method will update the toolbar title and the visibility of its items
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Change Password");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * Validates one field, chosen by view id. On a failure it sets the error and requests focus;
     * if focus is granted it forces the soft keyboard visible. It then returns with the error
     * still shown. A field that passes falls out of the switch to clear its error, and an unknown
     * id returns without change. Example: "abc1234" (7 characters) in the new field shows
     * password_validation, and an eighth character clears it.
     */
    @Override
    public void checkTextInView(EditText editText, String errorMsg, TextInputLayout inputLayout) {
        String strInput, errorMessage;
        switch (editText.getId()) {
            case R.id.newPasswordEditText: {
                // Each check of the new field scrolls so that the bottom of the confirm layout is
                // reached.
                scrollToView(confirmPasswordTextInputLayout);
                strInput = editText.getText().toString().trim();
                if (strInput.isEmpty()) {
                    errorMessage = getString(R.string.error_empty_password);
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(errorMessage);
                    // If the field cannot take focus, the keyboard mode is left unchanged. The
                    // error stays visible either way.
                    if (!editText.requestFocus())
                        return;
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return;
                } else if (strInput.length() < 8) {
                    errorMessage = getString(R.string.password_validation);
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(errorMessage);
                    if (!editText.requestFocus())
                        return;
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return;
                }
            }
            break;
            case R.id.confirmPasswordEditText: {
                scrollToView(tv_forgotPassword);
                // The confirm field is checked against the current trimmed text of the new field,
                // not against a saved value.
                String password = newPasswordEditText.getText().toString().trim();
                strInput = editText.getText().toString().trim();
                if (strInput.isEmpty()) {
                    errorMessage = getString(R.string.error_empty_reenter_password);
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(errorMessage);
                    if (!editText.requestFocus())
                        return;
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return;
                } else if (!strInput.equals(password)) {
                    errorMessage = getString(R.string.error_confirm_new_password);
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(errorMessage);
                    if (!editText.requestFocus())
                        return;
                    getActivity().getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    return;
                }
            }
            break;
            default:
                return;
        }
        // Reached only when a field passes. Turning the error off also hides its message text.
        inputLayout.setErrorEnabled(false);
    }
    /**
     * This method is used to check validations
     */
    private boolean isValidate() {
        // Checks the fields top to bottom and stops at the first failure, marking only that layout
        // and focusing its field. Errors left on later fields from earlier runs stay as they were,
        // and all three are cleared only when every check passes. Example: current "pass1234", new
        // "newpass1" and confirm "newpass2" pass both length checks and fail at the mismatch.
        if (currentPasswordTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(currentPasswordTextInputLayout, getString(R.string.error_empty_password));
            currentEditText.requestFocus();
        } else if (!(currentPasswordTextInputLayout.getEditText().getText().toString().trim().length() >= 8)) {
            GlobalValidator.setValidationError(currentPasswordTextInputLayout, getString(R.string.password_validation));
            currentEditText.requestFocus();
        } else if (newPasswordTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(newPasswordTextInputLayout, getString(R.string.error_empty_password));
            newPasswordEditText.requestFocus();
        } else if (!(newPasswordTextInputLayout.getEditText().getText().toString().trim().length() >= 8)) {
            GlobalValidator.setValidationError(newPasswordTextInputLayout, getString(R.string.password_validation));
            newPasswordEditText.requestFocus();
        } else if (!(confirmPasswordTextInputLayout.getEditText().getText().toString()
                .equals(newPasswordTextInputLayout.getEditText().getText().toString()))) {
            GlobalValidator.setValidationError(confirmPasswordTextInputLayout, getString(R.string.error_mismatch_password));
            confirmPasswordEditText.requestFocus();
        } else {
            GlobalValidator.disableValidationError(currentPasswordTextInputLayout);
            GlobalValidator.disableValidationError(newPasswordTextInputLayout);
            GlobalValidator.disableValidationError(confirmPasswordTextInputLayout);
            return true;
        }
        return false;
    }

    /**
     * One handler for the three bound views, told apart by id. Reset sends nothing unless
     * isValidate passes, and then only the seed request starts here.
     */
    @OnClick({R.id.btn_resetPassword, R.id.iv_password_eye_icon, R.id.tv_forgotPassword})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_resetPassword:
                if (isValidate()) {
                    getSeed();
                }
                break;
            case R.id.iv_password_eye_icon:
                // Both the new and confirm fields switch together, and the cursor is put back at
                // the end of each. The current-password field keeps its masking.
                if (isPasswordShowing) {
                    newPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                    newPasswordEditText.setSelection(newPasswordEditText.getText().toString().length());
                    isPasswordShowing = false;
                    iv_password_eye_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_hide));
                } else {
                    iv_password_eye_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_show));
                    newPasswordEditText.setTransformationMethod(null);
                    confirmPasswordEditText.setTransformationMethod(null);
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                    newPasswordEditText.setSelection(newPasswordEditText.getText().toString().length());
                    isPasswordShowing = true;
                }
                break;
            case R.id.tv_forgotPassword:
                Intent intent = new Intent(mActivity, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shared by both request codes. A failure with an empty message shows nothing, and the form
     * keeps what was typed.
     */
    @Override
    public void isError(Object data, String errorMessage, int requestCode) {
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(mActivity, "Password not changed, " + errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void isSuccess(Object anyObject, int requestCode) {
        // Code 5 is the seed reply. The seed and both passwords are placed in one JSON object and
        // encrypted by AppUtils, and an empty result sends nothing. The passwords go as typed,
        // without the trimming used by the length checks.
        if (requestCode == 5){
            GetSeedResponse.SeedResult result=(GetSeedResponse.SeedResult)anyObject;
            try {
                JSONObject obj=new JSONObject();
                obj.put("seed",result.getSeed());
                obj.put("new_password",newPasswordEditText.getText().toString());
                obj.put("current_password",currentEditText.getText().toString());
                String encrypted = AppUtils.encryptSeedAndPassword(mActivity,obj);
                if (!TextUtils.isEmpty(encrypted))
                    changePasswordRequest(encrypted);
            }catch (JSONException ex){
                ex.printStackTrace();
            }
        }else if (requestCode == 15) {

            // Code 15 means the change request succeeded. OK calls HomeActivity's back handling,
            // and setCancelable(false) on the shown dialog keeps back or outside taps from closing
            // it any other way.
            new AlertDialog.Builder(mActivity,R.style.CustomDialogTheme)
                    .setTitle(getString(R.string.message_alert_Usi))
                    .setMessage("Your password change request has been submitted. It may take few minutes to be updated. ")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((HomeActivity) mActivity).handleBackPress();
                        }
                    })
                    .show().setCancelable(false);

        }
    }

    /**
     * Second step: sends the encrypted text with the stored user name and session token under code
     * 15. When offline it only shows a toast.
     */
    private void changePasswordRequest(String encrpSeedPassword){
        if (GlobalAccess.isOnline(mActivity)){
            apiManager.changePassword(PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"),
                    PreferenceManager.getInstance().getStringPreference(mActivity, "session_token"),encrpSeedPassword,15);
        }else{
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Skipped when scrollY already equals the view's bottom edge, which is measured in its
     * parent's coordinates. Otherwise the fling and smooth scroll are posted to run later on the
     * UI thread, not inside the calling text callback.
     */
    public void scrollToView(final View view) {

        if (change_pass_scroll_view.getScrollY() != view.getBottom())
            change_pass_scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    change_pass_scroll_view.fling(0);
                    change_pass_scroll_view.smoothScrollTo(0, view.getBottom());
                }
            });
    }
}
