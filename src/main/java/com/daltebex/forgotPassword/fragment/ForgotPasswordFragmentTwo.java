package com.daltebex.forgotPassword.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;

import java.util.HashMap;

/**
 * Second step. It collects the verification code and stores it in the activity's field map under
 * "forgot_password_token".
 */
public class ForgotPasswordFragmentTwo extends Fragment implements EditTextInputWatcher.TextCheckerCallback {
    private View mView;
    private Activity mActivity;
    @BindView(R.id.ver_codeTextInputLayout)
    TextInputLayout ver_codeTextInputLayout;
    @BindView(R.id.ver_codeEditText)
    EditText ver_codeEditText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.forgot_password_step_two, container, false);
        ButterKnife.bind(this, mView);
        initialiseUI();

        return mView;
    }

    /**
     * Function is responsible to initialise the UI.
     */
    private void initialiseUI() {

        //setting Tool bar back button visible for this step.
        ((ForgotPasswordActivity) mActivity).setToolbarBackButtonVisibility(true);

        //Adding text listener on Verification code to check the code is empty or not
        ver_codeEditText.addTextChangedListener(new EditTextInputWatcher(ver_codeEditText, getString(R.string.error_empty_verification_code),ver_codeTextInputLayout, this));
    }


    /**
     * --------check EditText validation on real time--------------
     * */
    @Override
    public void checkTextInView(EditText editText, String errorString, TextInputLayout textInputLayout) {
        // Not trimmed here, unlike in isValidate. A code made only of spaces therefore clears the
        // live error but still fails isValidate.
        String view_verificationCode = editText.getText().toString();
        if (view_verificationCode.isEmpty()) {
            textInputLayout.setErrorEnabled(true);
            // errorString is the message passed to the watcher, error_empty_verification_code.
            textInputLayout.setError(errorString);
            if (editText.requestFocus())
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        else {
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Function is responsible to validate fields data on forgot password screen.
     */
    public boolean isValidate() {
        String verificationCode = ver_codeTextInputLayout.getEditText().getText().toString().trim();
        boolean retData;

        // Only emptiness is checked. No length or format rule applies to the code.
        if (verificationCode.isEmpty()) {
            GlobalValidator.setValidationError(ver_codeTextInputLayout,getString(R.string.error_empty_verification_code));
            ver_codeEditText.requestFocus();
            retData = false;
        } else {
            retData = true;
            //Putting all filed data to Map
            putAllDataToFieldMap();
        }
        return retData;

    }


    /**
     * Function is responsible to save all fields data to Collection Map provided in Forgot password activity.
     */

    private void putAllDataToFieldMap() {
        HashMap<String, String> reterData = ((ForgotPasswordActivity) mActivity).getFieldMap();

        /*  Adding all fields data to Map collection */
        try {

            // Stored trimmed, matching the value that was checked above.
            reterData.put("forgot_password_token", ver_codeEditText.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
