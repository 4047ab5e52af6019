/*
 * Third forgot-password step: collects a new password and its confirmation. Two text watchers
 * share checkTextInView, which checks each field live and picks its rules by view id. The eye icon
 * toggles masking on both fields together. The public isValidate checks empty, minimum length and
 * match in that order. Only on success does it write the password into the activity's shared field
 * map under "encrypted_data".
 */
package com.daltebex.forgotPassword.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;

import java.util.HashMap;

public class ForgotPasswordFragmentThree extends Fragment implements EditTextInputWatcher.TextCheckerCallback {

    private View mView;
    private Activity mActivity ;

    @BindView(R.id.newPasswordTextInputLayout)
    TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.newPasswordEditText)
    EditText newPasswordEditText;
    @BindView(R.id.newConfirmPasswordTextInputLayout)
    TextInputLayout newConfirmPasswordTextInputLayout;
    @BindView(R.id.newConfirmPasswordEditText)
    EditText newConfirmPasswordEditText;
    @BindView(R.id.iv_password_eye_icon)
    ImageView iv_password_eye_icon;
    /**
     * Starts false, matching the masked state the fields are expected to open in; each icon tap
     * flips it.
     */
    private boolean isPasswordShowing = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the ForgotPasswordActivity casts and for loading the eye icon drawables.
        mActivity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            mView = inflater.inflate(R.layout.forgot_password_step_three, container, false);
            ButterKnife.bind(this,mView);
            // Must follow ButterKnife.bind, because initialiseUI attaches watchers to the bound
            // fields.
            initialiseUI();
            return mView;
    }

    /**
     * Function is responsible to initialise the UI.
     * */
    private void initialiseUI(){

        ((ForgotPasswordActivity)mActivity).setToolbarBackButtonVisibility(false);
        //Adding text change listener on new password edit text field
        newPasswordEditText.addTextChangedListener(new EditTextInputWatcher(newPasswordEditText,
                getString(R.string.error_empty_newPassword), newPasswordTextInputLayout, this));

        //Adding text change listener on confirm password edit text field
        newConfirmPasswordEditText.addTextChangedListener(new EditTextInputWatcher(newConfirmPasswordEditText,
                getString(R.string.error_confirm_password), newConfirmPasswordTextInputLayout, this));
    }

    /**
     * Function is responsible to validate fields data on forgot password screen.
     * */
    public boolean isValidate() {
        // Both values are trimmed, so surrounding spaces count neither toward the length check nor
        // toward the match.
        String newPasswordStr = newPasswordTextInputLayout.getEditText().getText().toString().trim();
        String confirmPasswordStr = newConfirmPasswordTextInputLayout.getEditText().getText().toString().trim();
        // Starts false, and only the final branch sets it to true.
        boolean retData = false;

        // The first failing check wins. For example, "abc1234" has 7 characters and fails the
        // length rule before the match is ever compared.
        if (newPasswordStr.isEmpty()) {
            GlobalValidator.setValidationError(newPasswordTextInputLayout,getString(R.string.error_empty_newPassword));
            newPasswordEditText.requestFocus();
        }
        else if (newPasswordStr.length() < 8) {
            // Unlike the empty case, the length and mismatch branches do not move focus.
            GlobalValidator.setValidationError(newPasswordTextInputLayout,getString(R.string.password_validation));
        }
        else if (!confirmPasswordStr.equals(newPasswordStr)) {
            GlobalValidator.setValidationError(newConfirmPasswordTextInputLayout,getString(R.string.error_confirm_password));
        }
        else {
            // Only this branch writes to the field map, so a failed validation leaves any earlier
            // value in place.
            retData = true;
            //Putting all filed data to Map
            putAllDataToFieldMap();
        }
        return retData;
    }

    /**
     * Function is responsible to save all fields data to Collection Map provided in Forgot password activity.
     * */
    private void putAllDataToFieldMap(){
        // The same activity-owned map that the other step fragments fill; put replaces any earlier
        // "encrypted_data" value.
        HashMap<String,String> reterData = ((ForgotPasswordActivity)mActivity).getFieldMap();

        /**
         *  Adding all fields data to Map collection
         * */
        try {
            // The password is stored exactly as typed, without the trim used in validation, so
            // leading or trailing spaces are kept.
            reterData.put("encrypted_data",newPasswordEditText.getText().toString());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * --------check EditText validation on real time--------------
     * */
    @Override
    public void checkTextInView(EditText editText, String errorString, TextInputLayout textInputLayout) {
        // Both watchers call this method, so the view id decides which field's rules apply. Any
        // other id falls through with no effect.
        switch (editText.getId()){
            case R.id.newPasswordEditText :
                // Same empty-then-length order as isValidate, so the live message matches what
                // validation would report.
                String view_newPassword = editText.getText().toString().trim();
                if (view_newPassword.isEmpty()) {
                    String fieldRequiredMessage = getString(R.string.error_empty_newPassword);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(fieldRequiredMessage);
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                else if (view_newPassword.length() < 8) {
                    String fieldRequiredMessage = getString(R.string.password_validation);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(fieldRequiredMessage);
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                else{
                    textInputLayout.setErrorEnabled(false);
                }
                break;

            case R.id.newConfirmPasswordEditText :
                // This case runs only when the confirm field changes, so it reads the new password
                // directly from its field for the comparison.
                String view_password = newPasswordEditText.getText().toString().trim();
                String view_confirmPassword = editText.getText().toString().trim();
                // An empty confirmation uses its own message, which differs from the mismatch
                // message.
                if (view_confirmPassword.isEmpty()) {
                    String fieldRequiredMessage = getString(R.string.error_empty_reenter_password);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(fieldRequiredMessage);
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                else if (!view_confirmPassword.equals(view_password)) {
                    String inValidMsg = getString(R.string.error_confirm_password);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(inValidMsg);
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                else {
                    //no error
                    textInputLayout.setErrorEnabled(false);
                }
                break;
        }
    }

    @OnClick(R.id.iv_password_eye_icon)
    public void onViewClickListener(View view) {
        final int vId = view.getId();
        // The id is checked even though this handler is bound only to the eye icon.
        if (vId == R.id.iv_password_eye_icon) {
            //hiding the password and changing the eye icon.
            if (isPasswordShowing) {
                // PasswordTransformationMethod masks the text, and setting null below shows it
                // plainly; both fields always change together.
                newPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
                newConfirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
                // Setting the selection to the text length puts the cursor back at the end after
                // the transformation changes.
                newConfirmPasswordEditText.setSelection(newConfirmPasswordEditText.getText().toString().length());
                newPasswordEditText.setSelection(newPasswordEditText.getText().toString().length());
                isPasswordShowing = false;
                iv_password_eye_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_hide));
            }
            //showing the password and changing the eye icon.
            else {
                // The icon is changed before the fields here, and after them in the masking
                // branch; the order has no effect on the result.
                iv_password_eye_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_show));
                newPasswordEditText.setTransformationMethod(null);
                newConfirmPasswordEditText.setTransformationMethod(null);
                newConfirmPasswordEditText.setSelection(newConfirmPasswordEditText.getText().toString().length());
                newPasswordEditText.setSelection(newPasswordEditText.getText().toString().length());
                isPasswordShowing = true;
            }

        }
    }

}
