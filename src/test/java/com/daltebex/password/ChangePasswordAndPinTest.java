package com.daltebex.password;

import static com.daltebex.password.ForgotPasswordTest.error;
import static com.daltebex.password.ForgotPasswordTest.idle;
import static com.daltebex.password.ForgotPasswordTest.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.commonActivity.PassWordLoginActivity;
import com.daltebex.commonActivity.PinLoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.ChangePasswordFragment;
import com.daltebex.dashboard.fragment.ChangePinFragment;
import com.daltebex.dashboard.fragment.ProfileChangeFragment;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the password and the PIN from My Profile's RESET PASSWORD tab. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordAndPinTest {

    private static final String EMAIL = "ann@example.com";
    /**
     * Indexed by digit value, so DIGITS[c - '0'] gives the keypad view for the character c.
     */
    private static final int[] DIGITS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};

    @Test
    public void changedPasswordLogsIn() {
        BackendStandIn backend = AppFlow.freshApp();
        // The PIN that createAccount returns is not needed in this test.
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        HomeActivity home = resetTab(R.id.ll_changePassword, ChangePasswordFragment.class, backend);

        passwordForm(home, "Wrong1234", "Fresh4567", "Fresh4567");
        waitForToast("Password not changed, Your current password is not correct.");
        passwordForm(home, "Secret123", "Fresh4567", "Fresh4567");
        okOnDialog("Your password change request has been submitted. It may take few minutes to be updated. ");

        // After the first login, fromSplash lands on the password-only login screen, so only the
        // password is typed.
        PassWordLoginActivity again = AppFlow.fromSplash(PassWordLoginActivity.class);
        AppFlow.type(again, R.id.passwordEditText, "Fresh4567");
        AppFlow.click(again, R.id.btn_loginButton);
        AppFlow.next(again, HomeActivity.class);
    }

    @Test
    public void changedPinLogsInOnThePinScreen() {
        BackendStandIn backend = AppFlow.freshApp();
        // createAccount returns the account's PIN, which the change form needs as the current PIN.
        String oldPin = backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        StringBuilder newPin = new StringBuilder();
        // Each digit is raised by one modulo 10, so every digit changes; for example, "1299"
        // becomes "2300".
        for (char c : oldPin.toCharArray()) {
            newPin.append((c - '0' + 1) % 10);
        }
        HomeActivity home = resetTab(R.id.ll_changePin, ChangePinFragment.class, backend);

        // The password field is left blank, so the current PIN alone authorises the change.
        pinForm(home, "", oldPin, newPin.toString(), newPin.toString());
        okOnDialog("Your Pin reset request has been successfully submitted. It may take few minutes to be updated.");

        // A refused token sends the app to the PIN screen.
        backend.endSessions(EMAIL);
        ((NavigationView) home.findViewById(R.id.nav_list)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        PinLoginActivity pin = AppFlow.next(home, PinLoginActivity.class);
        for (char c : newPin.toString().toCharArray()) {
            AppFlow.click(pin, DIGITS[c - '0']);
        }
        AppFlow.next(pin, HomeActivity.class);
    }

    /**
     * The change-password form's own checks, then the change-PIN form's: no current password or
     * PIN, a PIN that is not 4 digits, a mismatched confirmation, and a typed current password
     * that outranks a typed current PIN.
     */
    @Test
    public void resetFormsShowTheirMessages() {
        BackendStandIn backend = AppFlow.freshApp();
        String pin = backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        HomeActivity home = resetTab(R.id.ll_changePassword, ChangePasswordFragment.class, backend);

        // An empty current password must put error_empty_password on its own layout.
        passwordForm(home, "", "Fresh4567", "Fresh4567");
        assertEquals(home.getString(R.string.error_empty_password), error(home, R.id.currentPasswordTextInputLayout));
        // A seven-character new password must fail the app's password rule.
        passwordForm(home, "Secret123", "Fresh45", "Fresh45");
        assertEquals(home.getString(R.string.password_validation), error(home, R.id.newPasswordTextInputLayout));
        passwordForm(home, "Secret123", "Fresh4567", "Fresh4568");
        assertEquals(home.getString(R.string.error_mismatch_password), error(home, R.id.confirmPasswordTextInputLayout));

        // Back leaves the change-password fragment. idle runs the queued fragment change before
        // the tab is looked up again.
        home.handleBackPress();
        idle();
        openFromResetTab(home, R.id.ll_changePin, ChangePinFragment.class);
        // With both the current password and the current PIN empty, the error appears on the PIN
        // layout.
        pinForm(home, "", "", "1234", "1234");
        assertEquals(home.getString(R.string.pass_pin_validation), error(home, R.id.currentPinTextInputLayout));
        pinForm(home, "", pin, "123", "123");
        assertEquals(home.getString(R.string.pin_validation), error(home, R.id.newPinTextInputLayout));
        pinForm(home, "", pin, "1234", "1243");
        assertEquals(home.getString(R.string.confirm_pin_validation), error(home, R.id.confirmPinTextInputLayout));
        // A wrong password typed next to the right PIN yields a password toast, which shows the
        // typed password is what gets checked.
        pinForm(home, "Wrong1234", pin, "1234", "1234");
        waitForToast("Pin not Changed. Your current password is not correct.");
    }

    /** Logs in from the splash screen, opens My Profile's RESET PASSWORD tab and taps a row. */
    private static HomeActivity resetTab(int row, Class<? extends Fragment> screen, BackendStandIn backend) {
        HomeActivity home = AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), EMAIL, "Secret123");
        // The greeting is awaited so the home screen has its user before the menu is used.
        AppFlow.waitUntil("the greeting", () -> AppFlow.text(home, R.id.tv_userName).equals("Hi Ann"));
        ((NavigationView) home.findViewById(R.id.nav_list)).getMenu().performIdentifierAction(R.id.nav_myProfile, 0);
        // idle lets the menu's fragment change run before the tab layout is looked up.
        idle();
        openFromResetTab(home, row, screen);
        return home;
    }

    private static void openFromResetTab(HomeActivity home, int row, Class<? extends Fragment> screen) {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Tab index 3 is the RESET PASSWORD page. Its rows exist only once that page is built,
        // hence the wait for a non-null row.
        tabs.getTabAt(3).select();
        idle();
        AppFlow.waitUntil("the RESET PASSWORD page", () -> home.findViewById(row) != null);
        AppFlow.click(home, row);
        // The fragment is identified by what sits in R.id.container, not by a tag.
        AppFlow.waitUntil(screen.getSimpleName(), () -> screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
    }

    private static void passwordForm(HomeActivity home, String current, String password, String again) {
        AppFlow.type(home, R.id.currentEditText, current);
        AppFlow.type(home, R.id.newPasswordEditText, password);
        AppFlow.type(home, R.id.confirmPasswordEditText, again);
        AppFlow.click(home, R.id.btn_resetPassword);
    }

    private static void pinForm(HomeActivity home, String password, String current, String pin, String again) {
        // The current password comes first, then the current PIN, the new PIN and its
        // confirmation.
        AppFlow.type(home, R.id.currentPasswordEditText, password);
        AppFlow.type(home, R.id.currentPinEditText, current);
        AppFlow.type(home, R.id.newPinEditText, pin);
        AppFlow.type(home, R.id.confirmPinEditText, again);
        AppFlow.click(home, R.id.btn_updatePin);
    }

    private static void okOnDialog(String message) {
        // Each message is passed as shown, including the trailing space in the password one.
        AppFlow.click(AppFlow.dialog(message).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
