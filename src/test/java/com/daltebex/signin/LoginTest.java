/*
 * Tests the first-time sign-in screen under Robolectric: field checks on the login form, a
 * rejected login shown as a toast, and a successful login that stores the session. A second test
 * walks the help drawer through its FAQ, terms and contact pages and back to the form. The static
 * helpers fromSplash, started and drawer are imported by ReturningUserTest too, so changing their
 * behaviour affects both classes.
 */
package com.daltebex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.commonActivity.SplashActivity;
import com.daltebex.commonFragment.ContactUsLoginFragment;
import com.daltebex.commonFragment.FAQLoginFragment;
import com.daltebex.commonFragment.TermAndConditionLoginFragment;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String EMAIL = "ann@example.com";

    /**
     * Starts the app and returns the screen the splash opens once its update check has answered,
     * so no later start comes from the splash.
     */
    static <T extends Activity> T fromSplash(Class<T> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda below store the intent, since a lambda can only use
        // effectively final locals.
        Intent[] start = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop keeps polling until
        // the splash has started something and then keeps that intent for the build below.
        AppFlow.waitUntil("the update check", () -> (start[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The intent is checked against the expected class first, so a wrong route fails here
        // rather than inside the new screen.
        return Robolectric.buildActivity(expected, started(start[0], expected)).setup().get();
    }

    static Intent started(Intent intent, Class<?> expected) {
        // Compares class names, not Class objects. An intent without a component throws a
        // NullPointerException here instead of failing the assertion.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks an item of the activity's drawer (nav_list), as a tap on it does. */
    static void drawer(Activity activity, int item) {
        NavigationView nav = activity.findViewById(R.id.nav_list);
        // Flag 0 runs the item's action the same way a tap on it would.
        nav.getMenu().performIdentifierAction(item, 0);
        // Idling the main looper runs work posted by the item, such as fragment transactions,
        // before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginChecksTheFieldsShowsTheServersErrorAndStoresTheSession() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        LoginActivity login = AppFlow.fromSplash(LoginActivity.class);
        TextInputLayout email = login.findViewById(R.id.signUpEmailTextInputLayout);
        TextInputLayout password = login.findViewById(R.id.passwordTextInputLayout);
        // Each row holds the email text, the password text, the layout that should show the error,
        // and the string resource of that error. For example, the row with "Secret1" puts the
        // password_validation text on the password layout.
        Object[][] cases = {
                {"", "Secret123", email, R.string.error_empty_email_login},
                {"ann.example.com", "Secret123", email, R.string.error_invalid_email},
                {EMAIL, "", password, R.string.error_empty_password},
                {EMAIL, "Secret1", password, R.string.password_validation},
        };
        for (Object[] c : cases) {
            AppFlow.type(login, R.id.signUpEmailEditText, (String) c[0]);
            AppFlow.type(login, R.id.passwordEditText, (String) c[1]);
            AppFlow.click(login, R.id.btn_loginButton);
            // Each row retypes both fields, so an error left over from the previous row cannot
            // hide this row's result.
            assertEquals(login.getString((Integer) c[3]), String.valueOf(((TextInputLayout) c[2]).getError()));
        }
        assertFalse(backend.requestLog().contains("api/seed"));

        // The email field still holds EMAIL from the last row, so only the password is changed.
        AppFlow.type(login, R.id.passwordEditText, "Wrong1234");
        AppFlow.click(login, R.id.btn_loginButton);
        // The reply arrives asynchronously, so the test polls for the toast instead of reading it
        // right away.
        AppFlow.waitUntil("the login error", () -> "Invalid email or password.".equals(ShadowToast.getTextOfLatestToast()));

        HomeActivity home = AppFlow.logIn(login, EMAIL, "Secret123");
        assertTrue(home.getIntent().getBooleanExtra("loggedIn", false));
        // A successful login stores the email under "user_name" and a non-empty "session_token".
        assertEquals(EMAIL, PreferenceManager.getInstance().getStringPreference(home, "user_name"));
        assertFalse(PreferenceManager.getInstance().getStringPreference(home, "session_token").isEmpty());
    }

    @Test
    public void helpDrawerShowsFaqTermsAndContactAndBackReturnsToTheForm() {
        AppFlow.freshApp();
        LoginActivity login = fromSplash(LoginActivity.class);
        View form = login.findViewById(R.id.ll_parentLayout);
        View container = login.findViewById(R.id.container);

        // need_help_text is tapped before the drawer item is picked, so the flow matches a user
        // opening help first.
        AppFlow.click(login, R.id.need_help_text);
        drawer(login, R.id.nav_faq);
        Fragment faq = login.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(faq instanceof FAQLoginFragment);
        assertEquals(26, ((RecyclerView) faq.getView().findViewById(R.id.rv_faqList)).getAdapter().getItemCount());
        assertEquals("FAQs", AppFlow.text(login, R.id.tv_toolbarTitleText));
        assertEquals(View.VISIBLE, container.getVisibility());
        // While a help page is shown in the container, the form is hidden. Back swaps the two
        // again.
        assertEquals(View.GONE, form.getVisibility());
        login.onBackPressed();
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, container.getVisibility());

        drawer(login, R.id.nav_termAndCondition);
        Fragment terms = login.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(terms instanceof TermAndConditionLoginFragment);
        assertTrue(AppFlow.text(login, R.id.tv_termAnsConditionText).startsWith("Terms and Conditions"));
        // The toolbar's back icon must restore the form the same way the system back does.
        AppFlow.click(login, R.id.iv_toolBarBack);
        assertEquals(View.VISIBLE, form.getVisibility());

        drawer(login, R.id.nav_contact_us);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactUsLoginFragment);
        String number = AppFlow.text(login, R.id.tv_contact_number);
        String address = AppFlow.text(login, R.id.tv_email_address);
        assertFalse(number.isEmpty() || address.isEmpty());
        AppFlow.click(login, R.id.tv_call_us);
        // Each tap starts one activity. Reading it here also removes it, so the later mail check
        // sees only its own intent.
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
        AppFlow.click(login, R.id.tv_mail_us);
        // The mail tap starts an intent that carries the mail intent in EXTRA_INTENT, so the test
        // unwraps it before reading the Uri.
        Uri mail = ((Intent) shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        // Rebuilds scheme and scheme-specific part from the Uri so the result can be compared with
        // the address shown on screen.
        assertEquals("mailto:" + address, mail.getScheme() + ":" + mail.getSchemeSpecificPart());
        drawer(login, R.id.nav_login);
        assertEquals(View.VISIBLE, form.getVisibility());
    }
}
