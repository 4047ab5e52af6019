/*
 * Runs the quick sign-up end to end under Robolectric against the backend that AppFlow.freshApp()
 * starts. The flow covers the short form, the terms dialog, and confirmation with a code delivered
 * through a simulated SMS user-consent round trip. It then reaches the home screen, where the
 * incomplete-registration banner and the send-money button both lead to
 * ComplateteRemainsRegistration. The second half fills that form (nationality, gender, looked-up
 * address, ID document, camera scan) and expects the dashboard back with the banner gone. Helpers
 * come from RegistrationTest and AppFlow, and the confirmation code and app PIN are read from the
 * backend rather than fixed in the test.
 */
package com.daltebex.registration;

import static com.daltebex.AppFlow.text;
import static com.daltebex.AppFlow.type;
import static com.daltebex.AppFlow.waitUntil;
import static com.daltebex.registration.RegistrationTest.acknowledge;
import static com.daltebex.registration.RegistrationTest.idle;
import static com.daltebex.registration.RegistrationTest.pickDate;
import static com.daltebex.registration.RegistrationTest.pickFromList;
import static com.daltebex.registration.RegistrationTest.pickNationality;
import static com.daltebex.registration.RegistrationTest.scan;
import static com.daltebex.registration.RegistrationTest.selectSpinner;
import static com.daltebex.registration.RegistrationTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.PreRegistrationActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.DashboardFragment;
import com.daltebex.registration.activity.ComplateteRemainsRegistration;
import com.daltebex.registration.activity.ConfirmRegistrationActivity;
import com.daltebex.registration.activity.QuickSignUpActivity;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quick sign-up, confirmed with the code from the SMS consent broadcast, leaves an account
 * without an address; the dashboard sends it to complete the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSignUpTest {

    private static final String EMAIL = "bob@example.com";

    @Test
    public void quickSignUpConfirmedBySmsThenCompletedFromTheDashboard() {
        // Each test starts from a fresh app and backend, so no account for this email exists yet.
        BackendStandIn backend = AppFlow.freshApp();
        PreRegistrationActivity pre = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        AppFlow.click(pre, R.id.buttonQuickRegistration);
        QuickSignUpActivity quick = AppFlow.next(pre, QuickSignUpActivity.class);
        // The comparison is exact, trailing space included, and the form is filled only once the
        // prefix has loaded.
        waitUntil("the dialling prefix", () -> text(quick, R.id.contry_code).equals("+44 "));
        type(quick, R.id.signUpEmailEditText, EMAIL);
        type(quick, R.id.passwordEditText, "Secret123");
        type(quick, R.id.confirmPasswordEditText, "Secret123");
        type(quick, R.id.firstNameEditText, "Bob");
        type(quick, R.id.lastNameEditText, "Ray");
        type(quick, R.id.mobileNoEditText, "7700900456");
        AppFlow.click(quick, R.id.btn_signUpNext);
        // Every field except the date of birth is set, so this Next must stop on the missing date
        // and stay on the form.
        assertEquals(str(R.string.error_empty_DateOfBirth), text(quick, R.id.tv_dobErrorText));
        // Months are zero-based, as the "5/3/1990" check in RegistrationTest shows for month 2, so
        // 6 picks 20 July 1985.
        pickDate(quick, R.id.ll_dateOfBirth, 1985, 6, 20);
        AppFlow.click(quick, R.id.btn_signUpNext);
        // The second Next opens the terms dialog, and agreeing to it is the step that leads on to
        // ConfirmRegistrationActivity.
        AppFlow.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreeTerm));
        ConfirmRegistrationActivity confirm = AppFlow.next(quick, ConfirmRegistrationActivity.class);
        // After a quick sign-up the confirm screen is expected to hide the Amend Details button
        // completely (GONE, not just invisible).
        assertEquals(View.GONE, confirm.findViewById(R.id.btn_Amend_Details).getVisibility());

        // The SMS user-consent broadcast, under Play services' SEND_PERMISSION, hands over the
        // consent screen, which returns the message.
        Intent consent = new Intent("consent");
        confirm.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION);
        // Robolectric queues broadcast delivery on the main looper, so the looper is drained
        // before looking for the activity the receiver started.
        idle();
        ShadowActivity.IntentForResult started = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals("consent", started.intent.getAction());
        // The code is read after the sign-up, so it is the one issued for this email.
        String code = backend.confirmationCode(EMAIL);
        // RESULT_OK with the whole message text reaches the activity's result handling, which has
        // to pick the code out of the surrounding words.
        shadowOf(confirm).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your Daltebex code is " + code));
        // Only the code, without the message's leading words, must end up in the field.
        assertEquals(code, text(confirm, R.id.et_emailConfirmationCode));
        AppFlow.click(confirm, R.id.btn_confirm);
        // acknowledge checks that the PIN dialog shows the PIN the backend holds for this email,
        // taps Done and returns the started HomeActivity.
        HomeActivity home = acknowledge(confirm, backend.appPin(EMAIL));

        View banner = home.findViewById(R.id.tv_incomplete_registration);
        // The banner is captured once here and polled until it becomes visible.
        waitUntil("the incomplete-registration banner", () -> banner.getVisibility() == View.VISIBLE);
        AppFlow.click(home, R.id.tv_incomplete_registration);
        // Tapping the banner is the first way into the completion form.
        assertTrue(shown(home) instanceof ComplateteRemainsRegistration);
        // Back plus idle returns to the dashboard, so the second entry point, the send-money
        // button, can be tried.
        home.onBackPressed();
        idle();
        AppFlow.click(home, R.id.btn_sendMoney);
        // For this account the send-money button shows an alert, and its positive button opens the
        // same completion form.
        AppFlow.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Fragment complete = shown(home);
        assertTrue(complete instanceof ComplateteRemainsRegistration);

        // The ID-type spinner fills asynchronously; position 1 must exist before selectSpinner
        // picks it below.
        waitUntil("the ID types", () -> ((Spinner) home.findViewById(R.id.spinner_identificationType)).getCount() > 1);
        AppFlow.click(home, R.id.btn_signUpNext);
        // Next on the empty completion form stops first on nationality.
        assertEquals(str(R.string.error_empty_nationality), text(home, R.id.tv_nationalityError));
        AppFlow.click(home, R.id.textview_nationality);
        // The nationality dialog belongs to the completion fragment, so it is found in that
        // fragment's child manager rather than the activity's.
        pickNationality(complete.getChildFragmentManager());
        assertEquals("British", text(home, R.id.textview_nationality));
        AppFlow.click(home, R.id.radioButtonMale);
        type(home, R.id.postalCodeEditText, "M1 1AE");
        AppFlow.click(home, R.id.verify_postal_code);
        // Row 0 of the addresses found for M1 1AE fills both address line one and the city.
        pickFromList(0);
        assertEquals("14 Market Street", text(home, R.id.addressLineOneEditText));
        assertEquals("Manchester", text(home, R.id.cityEditText));
        selectSpinner(home, R.id.spinner_identificationType, 1);
        type(home, R.id.idDetailsEditText, "P7654321");
        // Month 5 is June, and EXPIRY_YEAR keeps the expiry five years ahead of the current year.
        pickDate(home, R.id.tv_idExpiryDate, RegistrationTest.EXPIRY_YEAR, 5, 1);
        scan(home, true);
        AppFlow.click(home, R.id.btn_signUpNext);

        // Both conditions are polled together, and the banner is looked up again each time instead
        // of reusing the earlier reference.
        waitUntil("the dashboard without the banner", () -> shown(home) instanceof DashboardFragment
                && home.findViewById(R.id.tv_incomplete_registration).getVisibility() == View.GONE);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns whatever fragment currently sits in the container, read without idling the main
     * looper first.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
