/*
 * Static helpers that switch a field between error and normal display for three kinds of input.
 * These are a TextInputLayout, a Spinner drawn with a separate arrow image and bottom line, and a
 * date-of-birth TextView with its own line. Each set method has a matching disable method that
 * restores the hint-coloured line or clears the error.
 */
package com.daltebex.uiValidator;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class GlobalValidator {

    public static void setValidationError(TextInputLayout textInputLayout, String error) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(error);
    }

    public static void disableValidationError(TextInputLayout textInputLayout) {
        // setErrorEnabled(false) also removes the shown message; the check skips the call when no
        // error is active.
        if (textInputLayout.isErrorEnabled()) {
            textInputLayout.setErrorEnabled(false);
        }
    }

    public static void setSpinnerError(Spinner spinner, ImageView spinnerDownArrow, View spinnerBottomLine, String errorMsg) {
        spinnerDownArrow.setVisibility(View.GONE);
        spinnerBottomLine.setBackgroundColor(spinner.getResources().getColor(R.color.colorError));
        // Needs a current selection whose item view is a TextView; otherwise the view is null or
        // the cast fails. The empty setError shows the error icon on the item, while the message
        // replaces the item's text in red.
        TextView selectedTextView = (TextView) spinner.getSelectedView();
        selectedTextView.setError("");
        selectedTextView.setTextColor(Color.RED);
        selectedTextView.setText(errorMsg);
    }

    public static void disableSpinnerError(Spinner spinner, ImageView spinnerDownArrow, View spinnerBottomLine, String errorMsg) {
        spinnerDownArrow.setVisibility(View.VISIBLE);
        spinnerBottomLine.setBackgroundColor(spinner.getResources().getColor(R.color.textColorHint));
        TextView selectedTextView = (TextView) spinner.getSelectedView();
        selectedTextView.setError(null);
        // From API 23 the colour is read through ContextCompat with the spinner's context; older
        // versions use Resources.getColor. The passed string becomes the item's text, replacing
        // the error message set earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            selectedTextView.setTextColor(ContextCompat.getColor(spinner.getContext(), R.color.whiteTextColor));
        } else {
            selectedTextView.setTextColor(spinner.getResources().getColor(R.color.whiteTextColor));
        }
        selectedTextView.setText(errorMsg);
    }

    //Set dob View Validation
    public static void setDobValidationError(TextView tv_errorDobView, View errorDobLine, String errorMsg) {
        // Shows the error text view and turns the line to the error colour.
        // disableDobValidationError hides the view and restores the hint colour but leaves its
        // text in place.
        tv_errorDobView.setVisibility(View.VISIBLE);
        errorDobLine.setBackgroundColor(tv_errorDobView.getResources().getColor(R.color.colorError));
        tv_errorDobView.setText(errorMsg);
    }

    public static void disableDobValidationError(TextView tv_errorDobView, View errorDobLine) {
        tv_errorDobView.setVisibility(View.GONE);
        errorDobLine.setBackgroundColor(tv_errorDobView.getResources().getColor(R.color.textColorHint));
    }
}
