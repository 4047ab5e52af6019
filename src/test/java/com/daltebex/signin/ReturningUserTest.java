/*
 * Tests the screens for a returning user whose email is already stored: password login, PIN login
 * and its keypad layout, the links between the PIN, password and biometric screens, biometric
 * login, and logout. Most tests first seed an account and a stored "user_name", then reach each
 * screen through LoginTest's fromSplash or AppFlow, and follow screen changes through the started
 * intents. Toasts and the greeting are read by polling, because replies arrive asynchronously.
 */
package com.daltebex.signin;

import static com.daltebex.signin.LoginTest.drawer;
import static com.daltebex.signin.LoginTest.fromSplash;
import static com.daltebex.signin.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.BiometricLoginActivity;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.commonActivity.PassWordLoginActivity;
import com.daltebex.commonActivity.PinLoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReturningUserTest {

    private static final String EMAIL = "ann@example.com";
    /**
     * Indexed by digit value, so DIGITS[7] is the id of the key labelled 7.
     */
    private static final int[] DIGITS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three,
            R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine};

    private static BackendStandIn returningUser() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        // With the email already stored, the splash opens password login instead of the full form,
        // as the first test expects.
        PreferenceManager.getInstance().putStringPreference(RuntimeEnvironment.getApplication(), "user_name", EMAIL);
        return backend;
    }

    private static void enterPin(PinLoginActivity screen, String pin) {
        for (char digit : pin.toCharArray()) {
            // digit - '0' turns a character into its index, for example '7' - '0' = 7. Each key's
            // label is checked before it is clicked. A character that is not a digit would fall
            // outside the array.
            assertEquals(String.valueOf(digit), AppFlow.text(screen, DIGITS[digit - '0']));
            AppFlow.click(screen, DIGITS[digit - '0']);
        }
    }

    /** The four PIN boxes share a row; the keys 1 to 9 stand three to a row below them, 0 under 8. */
    private static void laidOutAsKeypad(PinLoginActivity screen) {
        int[] boxes = {R.id.tv_selone, R.id.tv_seltwo, R.id.tv_selthree, R.id.tv_selfour};
        // All boxes share the first box's y, and each box sits to the right of the one before it.
        for (int i = 1; i < boxes.length; i++) {
            assertEquals(at(screen, boxes[0])[1], at(screen, boxes[i])[1]);
            assertTrue(at(screen, boxes[i])[0] > at(screen, boxes[i - 1])[0]);
        }
        // Keys 4 and 7 start a new row, because (key - 1) % 3 == 0, so only they may sit lower
        // than the key before them. For key 5, "above" is key 2, which must share its x and sit
        // higher.
        for (int key = 2; key <= 9; key++) {
            int[] here = at(screen, DIGITS[key]);
            int[] before = at(screen, DIGITS[key - 1]);
            // Math.max keeps the index valid for keys 2 and 3. Their "above" value is never used,
            // because key <= 3 short-circuits the check.
            int[] above = at(screen, DIGITS[Math.max(1, key - 3)]);
            assertEquals((key - 1) % 3 == 0, here[1] > before[1]);
            assertTrue(key <= 3 || here[0] == above[0] && here[1] > above[1]);
        }
        // The keypad must start below the row of PIN boxes.
        assertTrue(at(screen, DIGITS[1])[1] > at(screen, boxes[0])[1]);
        assertEquals(at(screen, DIGITS[8])[0], at(screen, DIGITS[0])[0]);
        assertTrue(at(screen, DIGITS[0])[1] > at(screen, DIGITS[8])[1]);
    }

    private static int[] at(PinLoginActivity screen, int id) {
        int[] xy = new int[2];
        // Fills xy with the view's top-left corner in window coordinates, as [x, y].
        screen.findViewById(id).getLocationInWindow(xy);
        return xy;
    }

    private static HomeActivity greeted(HomeActivity home) {
        // The greeting uses the first name given to createAccount.
        AppFlow.waitUntil("the greeting", () -> AppFlow.text(home, R.id.tv_userName).equals("Hi Ann"));
        return home;
    }

    @Test
    public void returningUserLogsInWithPasswordThenWithPinOnceTheSessionIsRefused() {
        BackendStandIn backend = returningUser();
        String pin = backend.appPin(EMAIL);
        PassWordLoginActivity passwordLogin = AppFlow.fromSplash(PassWordLoginActivity.class);
        assertEquals(EMAIL, AppFlow.text(passwordLogin, R.id.tv_useremailid));
        AppFlow.type(passwordLogin, R.id.passwordEditText, "Secret123");
        AppFlow.click(passwordLogin, R.id.btn_loginButton);
        HomeActivity home = greeted(AppFlow.next(passwordLogin, HomeActivity.class));

        // Ending the sessions on the backend makes the next drawer action find the session
        // refused, so the app opens the PIN screen and finishes Home.
        backend.endSessions(EMAIL);
        drawer(home, R.id.nav_home);
        PinLoginActivity pinLogin = AppFlow.next(home, PinLoginActivity.class);
        assertTrue(home.isFinishing());
        laidOutAsKeypad(pinLogin);
        // Picks a PIN that is sure to differ from the real one: 2222 when the real PIN is 1111,
        // otherwise 1111.
        String wrong = pin.equals("1111") ? "2222" : "1111";
        enterPin(pinLogin, wrong);
        AppFlow.waitUntil("the PIN error", () -> "Invalid email or PIN.".equals(ShadowToast.getTextOfLatestToast()));
        // One tap on tv_back per digit of the wrong PIN, before the correct PIN is entered.
        for (int i = 0; i < 4; i++) {
            AppFlow.click(pinLogin, R.id.tv_back);
        }
        enterPin(pinLogin, pin);
        greeted(AppFlow.next(pinLogin, HomeActivity.class));
    }

    @Test
    public void pinScreenLinksToPasswordLoginOtherUserLoginAndBiometricsWhenAvailable() {
        returningUser();
        PassWordLoginActivity passwordLogin = fromSplash(PassWordLoginActivity.class);
        AppFlow.click(passwordLogin, R.id.tv_login_using_pin);
        // This intent is kept so that a second PIN screen can be built from it later in the test.
        Intent toPin = started(shadowOf(passwordLogin).getNextStartedActivity(), PinLoginActivity.class);
        PinLoginActivity pinLogin = Robolectric.buildActivity(PinLoginActivity.class, toPin).setup().get();
        assertEquals("Not " + EMAIL + "?", AppFlow.text(pinLogin, R.id.tv_btm_user_email));
        int[] links = {R.id.tv_login_useing_pass, R.id.tv_btm_user_email};
        Class<?>[] targets = {PassWordLoginActivity.class, LoginActivity.class};
        // Each link is checked right after its own click, because reading the started intent
        // removes it.
        for (int i = 0; i < links.length; i++) {
            AppFlow.click(pinLogin, links[i]);
            started(shadowOf(pinLogin).getNextStartedActivity(), targets[i]);
        }
        // Biometrics with no stored password: the password screen instead.
        AppFlow.click(pinLogin, R.id.tv_loginbiometric_btn);
        BiometricLoginActivity biometric = AppFlow.next(pinLogin, BiometricLoginActivity.class);
        AppFlow.waitUntil("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // With no password stored by an earlier login, a successful fingerprint leads to the
        // password screen instead of Home.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppFlow.next(biometric, PassWordLoginActivity.class);

        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        // A fresh screen is built after biometrics are switched off, so its setup hides the
        // biometric button.
        PinLoginActivity noSensor = Robolectric.buildActivity(PinLoginActivity.class, toPin).setup().get();
        assertEquals(View.GONE, noSensor.findViewById(R.id.tv_loginbiometric_btn).getVisibility());
    }

    @Test
    public void biometricLoginLogsTheStoredUserInWithTheStoredPassword() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        // A full login first, so that a password is stored for the fingerprint path later.
        HomeActivity first = greeted(AppFlow.logIn(fromSplash(LoginActivity.class), EMAIL, "Secret123"));
        String firstToken = PreferenceManager.getInstance().getStringPreference(first, "session_token");

        // The first login stored the email, so the splash now opens password login.
        PassWordLoginActivity passwordLogin = fromSplash(PassWordLoginActivity.class);
        // A mistyped password fails and leaves the stored one for the fingerprint.
        AppFlow.type(passwordLogin, R.id.passwordEditText, "Mistyped1");
        AppFlow.click(passwordLogin, R.id.btn_loginButton);
        AppFlow.waitUntil("the login error", () -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, passwordLogin.findViewById(R.id.tv_loginbiometric_btn).getVisibility());
        AppFlow.click(passwordLogin, R.id.tv_loginbiometric_btn);
        BiometricLoginActivity biometric = AppFlow.next(passwordLogin, BiometricLoginActivity.class);
        AppFlow.waitUntil("the prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        HomeActivity home = greeted(AppFlow.next(biometric, HomeActivity.class));
        // A different token shows that the fingerprint started a new session instead of reusing
        // the first one.
        assertNotEquals(firstToken, PreferenceManager.getInstance().getStringPreference(home, "session_token"));

        // Its PIN link opens the PIN screen, also when the password screen opened it.
        BiometricLoginActivity again = Robolectric.buildActivity(BiometricLoginActivity.class, biometric.getIntent()).setup().get();
        AppFlow.click(again, R.id.tv_login_using_pin);
        started(shadowOf(again).getNextStartedActivity(), PinLoginActivity.class);
    }

    @Test
    public void logOutConfirmsEndsTheSessionAndOpensPasswordLogin() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        HomeActivity home = greeted(AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), EMAIL, "Secret123"));
        drawer(home, R.id.nav_logOut);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog. No logout request reaches the backend.
        AppFlow.click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(confirm.isShowing());
        assertFalse(backend.requestLog().contains("api/logout"));

        drawer(home, R.id.nav_logOut);
        // The dialog is opened again because the first one was dismissed. Confirming it sends the
        // logout, opens password login and finishes Home.
        AppFlow.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppFlow.next(home, PassWordLoginActivity.class);
        assertTrue(backend.requestLog().contains("api/logout"));
        assertTrue(home.isFinishing());
    }
}
