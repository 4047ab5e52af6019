/*
 * Links a text field to a validation callback: after every edit it hands the EditText, message and
 * TextInputLayout given at construction to the callback. This reruns the check on each keystroke,
 * paste or deletion.
 */
package com.daltebex.uiValidator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextInputWatcher implements TextWatcher {
    private EditText mEditText;
    private String mMessage;
    private TextInputLayout mTextInputLayout;
    private TextCheckerCallback mTextCheckerCallback;

    public EditTextInputWatcher(EditText editText, String message, TextInputLayout textInputLayout, TextCheckerCallback textCheckerCallback) {
        mEditText = editText;
        mMessage = message;
        mTextInputLayout = textInputLayout;
        mTextCheckerCallback = textCheckerCallback;
    }

    /**
     * This hook and onTextChanged do nothing; the check runs once the Editable already holds the
     * new text.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        mTextCheckerCallback.checkTextInView(mEditText, mMessage, mTextInputLayout);
    }

    public interface TextCheckerCallback {

        /**
         * Gets the same three objects on every call; the implementation decides what counts as
         * valid and how the error is shown.
         */
        void checkTextInView(EditText editText, String message, TextInputLayout textInputLayout);
    }
}
