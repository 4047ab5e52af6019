package com.daltebex.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentFour;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentThree;
import com.daltebex.forgotPassword.fragment.ForgotPasswordFragmentTwo;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private static final String EMAIL = "ann@example.com";

    @Test
    public void forgottenPasswordIsResetAndOnlyTheNewOneLogsIn() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        LoginActivity login = AppFlow.fromSplash(LoginActivity.class);
        ForgotPasswordActivity forgot = open(login);

        stepOne(forgot, 1985, 3, 12);
        waitForStep(forgot, ForgotPasswordFragmentTwo.class);
        AppFlow.type(forgot, R.id.ver_codeEditText, backend.forgotPasswordCode(EMAIL));
        AppFlow.click(forgot, R.id.btn_next);
        waitForStep(forgot, ForgotPasswordFragmentThree.class);
        newPassword(forgot, "Fresh4567", "Fresh4567");
        waitForStep(forgot, ForgotPasswordFragmentFour.class);
        AppFlow.click(forgot, R.id.btn_next);
        // The last Next finishes the flow and returns to the login screen, which is still open.
        assertTrue(forgot.isFinishing());

        // The old password must now be refused, with the same toast as for any wrong login.
        AppFlow.type(login, R.id.signUpEmailEditText, EMAIL);
        AppFlow.type(login, R.id.passwordEditText, "Secret123");
        AppFlow.click(login, R.id.btn_loginButton);
        waitForToast("Invalid email or password.");
        AppFlow.logIn(login, EMAIL, "Fresh4567");
    }

    /**
     * A date of birth the stand-in doesn't hold for the email, the new-password checks, and a
     * code that a resend has replaced.
     */
    @Test
    public void wrongDetailsPasswordChecksAndAReplacedCodeAreRefused() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        ForgotPasswordActivity forgot = open(AppFlow.fromSplash(LoginActivity.class));

        stepOne(forgot, 1990, 0, 1);
        waitForToast("The details you entered do not match our records.");
        stepOne(forgot, 1985, 3, 12);
        waitForStep(forgot, ForgotPasswordFragmentTwo.class);
        // The first code is kept before the resend, which replaces it.
        String first = backend.forgotPasswordCode(EMAIL);
        AppFlow.click(forgot, R.id.btn_Resend);
        AppFlow.dialog("The verification code has been re-sent to your registered email.");
        // The stale code is still accepted at this step; it is refused only when the new password
        // is submitted.
        AppFlow.type(forgot, R.id.ver_codeEditText, first);
        AppFlow.click(forgot, R.id.btn_next);
        waitForStep(forgot, ForgotPasswordFragmentThree.class);

        // These three checks are answered on the form with no request, each as an error on a
        // TextInputLayout.
        newPassword(forgot, "", "");
        assertEquals(forgot.getString(R.string.error_empty_newPassword), error(forgot, R.id.newPasswordTextInputLayout));
        newPassword(forgot, "Short1", "Short1");
        assertEquals(forgot.getString(R.string.password_validation), error(forgot, R.id.newPasswordTextInputLayout));
        newPassword(forgot, "Fresh4567", "Fresh4568");
        assertEquals(forgot.getString(R.string.error_confirm_password), error(forgot, R.id.newConfirmPasswordTextInputLayout));
        newPassword(forgot, "Fresh4567", "Fresh4567");
        waitForToast("The verification code is not valid.");
        // The refusal leaves the flow on step three.
        assertTrue(step(forgot) instanceof ForgotPasswordFragmentThree);
    }

    private static ForgotPasswordActivity open(LoginActivity login) {
        AppFlow.click(login, R.id.tv_forgotPassword);
        return AppFlow.next(login, ForgotPasswordActivity.class);
    }

    /** Types the email, picks the date of birth (month from 0) and presses Next. */
    private static void stepOne(ForgotPasswordActivity forgot, int year, int month, int day) {
        AppFlow.type(forgot, R.id.signUpEmailEditText, EMAIL);
        AppFlow.click(forgot, R.id.ll_dateOfBirth);
        // The library's DatePickerDialog is a platform fragment, so it is found through
        // getFragmentManager by its tag, not through the support manager.
        DatePickerDialog picker = (DatePickerDialog) forgot.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Sets the picked date in the dialog before its OK button is pressed.
        picker.onDayOfMonthSelected(year, month, day);
        AppFlow.click(picker.getDialog().findViewById(R.id.mdtp_ok));
        // Only the year at the end of the shown date is checked.
        assertTrue(((TextView) forgot.findViewById(R.id.tv_dateOfBirth)).getText().toString().endsWith(" " + year));
        AppFlow.click(forgot, R.id.btn_next);
    }

    private static void newPassword(ForgotPasswordActivity forgot, String password, String again) {
        AppFlow.type(forgot, R.id.newPasswordEditText, password);
        AppFlow.type(forgot, R.id.newConfirmPasswordEditText, again);
        AppFlow.click(forgot, R.id.btn_next);
    }

    private static Fragment step(ForgotPasswordActivity forgot) {
        return forgot.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    private static void waitForStep(ForgotPasswordActivity forgot, Class<? extends Fragment> step) {
        // The fragment must also be visible, not just present in the container.
        AppFlow.waitUntil(step.getSimpleName(), () -> step.isInstance(step(forgot)) && step(forgot).isVisible());
    }

    static void waitForToast(String text) {
        // Matches the latest toast exactly, waiting while the reply is still on its way.
        AppFlow.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // Returns null when no error is set, so an expected message then fails the comparison.
        return error == null ? null : error.toString();
    }

    static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
