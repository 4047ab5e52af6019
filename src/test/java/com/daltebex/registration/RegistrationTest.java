/*
 * Drives the full sign-up wizard under Robolectric from the login screen through four steps to
 * ConfirmRegistrationActivity and the home screen. The first test follows the happy path and
 * checks the field map the wizard builds. The second walks each step's validation one field at a
 * time, ending with the already-registered email being replaced through a dialog. The static
 * helpers (date picking, nationality and list dialogs, spinners, ID scan, the steps, the PIN
 * acknowledgement) are package-visible and reused by QuickSignUpTest, so changing their behaviour
 * affects both classes. Steps must run in order, since each helper assumes the wizard is on its
 * page.
 */
package com.daltebex.registration;

import static com.daltebex.AppFlow.text;
import static com.daltebex.AppFlow.type;
import static com.daltebex.AppFlow.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.registration.activity.ConfirmRegistrationActivity;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four-step sign-up, and confirming it with the code. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private static final String EMAIL = "ann@example.com";
    /**
     * Read once when the class loads, from the test JVM's clock; the age and expiry dates below
     * are relative to it.
     */
    static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Keeps the picked ID expiry in the future whatever year the tests run in.
     */
    static final int EXPIRY_YEAR = THIS_YEAR + 5;

    @Test
    public void signUpWizardRegistersAndTheTypedCodeOpensHome() {
        BackendStandIn backend = AppFlow.freshApp();
        // The flow starts from the splash screen and lands on the login screen before "create
        // account" is tapped.
        LoginActivity login = AppFlow.fromSplash(LoginActivity.class);
        AppFlow.click(login, R.id.tv_createAccount);
        SignUpActivity signUp = AppFlow.next(login, SignUpActivity.class);

        stepOne(signUp, EMAIL);
        stepTwo(signUp);
        stepThree(signUp);
        // The prefix is loaded in step three and must be "+44" for the default United Kingdom
        // country.
        assertEquals("+44", signUp.getPrefix());
        stepFour(signUp, true);
        // The stored mobile number joins prefix and typed digits: "+44" + "7700900123" gives
        // "+447700900123".
        assertEquals("+447700900123", signUp.getFieldMap().get("mobile"));
        // The picked date (1990, month 2, day 5) is stored as ISO text, with month 2 becoming
        // "03".
        assertEquals("1990-03-05", signUp.getFieldMap().get("dob"));
        // Month 0, day 31 becomes "-01-31", as in "<EXPIRY_YEAR>-01-31".
        assertEquals(EXPIRY_YEAR + "-01-31", signUp.getFieldMap().get("id1_expiry"));
        ConfirmRegistrationActivity confirm = AppFlow.next(signUp, ConfirmRegistrationActivity.class);

        AppFlow.click(confirm, R.id.btn_confirm);
        // Confirming with no code sets the error on the TextInputLayout instead of calling the
        // backend.
        assertEquals(str(R.string.empty_email_verification_code), error(confirm, R.id.input_emailConfirmationCode));
        // The code is captured before the resend so the test can later prove that the resend
        // invalidated it.
        String oldCode = backend.confirmationCode(EMAIL);
        AppFlow.click(confirm, R.id.btn_resendCode);
        // The dialog's message is compared in full, and the wait also covers the case where no
        // alert dialog exists yet.
        waitUntil("the resend dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "The verification code has been re-sent to your mobile number.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AppFlow.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        type(confirm, R.id.et_emailConfirmationCode, oldCode);
        AppFlow.click(confirm, R.id.btn_confirm);
        // The pre-resend code is rejected with a toast, so the resend must have issued a new code.
        waitUntil("the wrong-code toast", () -> "The confirmation code is not valid.".equals(ShadowToast.getTextOfLatestToast()));

        // The backend is asked again, which now returns the fresh code.
        type(confirm, R.id.et_emailConfirmationCode, backend.confirmationCode(EMAIL));
        AppFlow.click(confirm, R.id.btn_confirm);
        HomeActivity home = acknowledge(confirm, backend.appPin(EMAIL));
        // The greeting uses the first name given in step two.
        waitUntil("the greeting", () -> text(home, R.id.tv_userName).equals("Hi Ann"));
    }

    @Test
    public void eachStepStopsAtItsFirstBadFieldAndATakenEmailAsksForANewOne() {
        // The account already exists, so the wizard's email is taken and only the final submit
        // reveals that.
        AppFlow.freshApp().createAccount(EMAIL, "Secret123", "Ann", "Lee");
        LoginActivity login = AppFlow.fromSplash(LoginActivity.class);
        AppFlow.click(login, R.id.tv_createAccount);
        SignUpActivity signUp = AppFlow.next(login, SignUpActivity.class);

        next(signUp);
        // With every field empty, Next stops on the first field, the email.
        assertEquals(str(R.string.error_empty_email), error(signUp, R.id.signUpEmailTextInputLayout));
        type(signUp, R.id.signUpEmailEditText, "ann@");
        next(signUp);
        // "ann@" passes the empty check but fails the format check.
        assertEquals(str(R.string.error_invalid_email), error(signUp, R.id.signUpEmailTextInputLayout));
        type(signUp, R.id.signUpEmailEditText, EMAIL);
        type(signUp, R.id.passwordEditText, "Secret1");
        next(signUp);
        // "Secret1" is rejected by the password rule while "Secret123" passes it.
        assertEquals(str(R.string.password_validation), error(signUp, R.id.passwordTextInputLayout));
        type(signUp, R.id.passwordEditText, "Secret123");
        type(signUp, R.id.confirmPasswordEditText, "Secret124");
        next(signUp);
        // Passwords that differ in one character still fail the confirmation match.
        assertEquals(str(R.string.error_confirm_password), error(signUp, R.id.confirmPasswordTextInputLayout));
        // stepOne types all three fields again and moves on to step two.
        stepOne(signUp, EMAIL);

        next(signUp);
        assertEquals(str(R.string.error_empty_firstName), error(signUp, R.id.firstNameTextInputLayout));
        type(signUp, R.id.firstNameEditText, "A");
        next(signUp);
        // A one-letter first name passes the empty check and fails the minimum length.
        assertEquals(str(R.string.error_min_length_firstName), error(signUp, R.id.firstNameTextInputLayout));
        type(signUp, R.id.firstNameEditText, "Ann");
        type(signUp, R.id.lastNameEditText, "Lee");
        next(signUp);
        // The nationality error is a plain TextView, not a TextInputLayout, so it is read with
        // text().
        assertEquals(str(R.string.error_empty_nationality), text(signUp, R.id.tv_nationalityError));
        AppFlow.click(signUp, R.id.textview_nationality);
        pickNationality(signUp.getSupportFragmentManager());
        // A birth date 17 years back is too young, and the error shows as soon as the date is
        // picked.
        pickDate(signUp, R.id.ll_dateOfBirth, THIS_YEAR - 17, 0, 1);
        assertEquals(str(R.string.validation_dob_less_then), text(signUp, R.id.tv_dobErrorText));
        next(signUp);
        // The rejected pick leaves no date, so Next then reports the date as empty.
        assertEquals(str(R.string.error_empty_DateOfBirth), text(signUp, R.id.tv_dobErrorText));
        pickDate(signUp, R.id.ll_dateOfBirth, 1990, 2, 5);
        next(signUp);
        // The gender error is only a toast, so it is read from ShadowToast.
        assertEquals(str(R.string.error_empty_gender), ShadowToast.getTextOfLatestToast());
        AppFlow.click(signUp, R.id.radioButtonFeMale);
        next(signUp);

        // Step three's prefix arrives asynchronously; Next before it loads would test a different
        // state.
        waitUntil("the dialling prefix", () -> !signUp.getPrefix().isEmpty());
        next(signUp);
        assertEquals(str(R.string.error_empty_postal_code), error(signUp, R.id.postalCodeTextInputLayout));
        type(signUp, R.id.postalCodeEditText, "ZZ9 9ZZ");
        AppFlow.click(signUp, R.id.verify_postal_code);
        // A postcode with no addresses gives a toast, after which address and city are typed by
        // hand.
        waitUntil("no address", () -> "No result found.".equals(ShadowToast.getTextOfLatestToast()));
        type(signUp, R.id.addressLineOneEditText, "1 Any Road");
        type(signUp, R.id.cityEditText, "London");
        type(signUp, R.id.mobileNoEditText, "770090");
        next(signUp);
        // A six-digit mobile number is rejected as invalid, so the wizard stays on step three.
        assertEquals(str(R.string.error_invalid_mobile_no), error(signUp, R.id.mobileNoTextInputLayout));
        // stepThree overwrites the manual address with a looked-up one and a valid number before
        // moving on.
        stepThree(signUp);

        next(signUp);
        // The first spinner position leaves no ID type chosen, so Next stops on it.
        assertEquals(str(R.string.error_identity_type), text(signUp, R.id.tv_errorIdentificationType));
        selectSpinner(signUp, R.id.spinner_identificationType, 1);
        next(signUp);
        assertEquals(str(R.string.error_identity_details), error(signUp, R.id.idDetailsTextInputLayout));
        type(signUp, R.id.idDetailsEditText, "P1234567");
        next(signUp);
        // The expiry error reuses the view id tv_dobErrorText on this step.
        assertEquals(str(R.string.error_empty_identity_expiry_date), text(signUp, R.id.tv_dobErrorText));
        pickDate(signUp, R.id.tv_idExpiryDate, EXPIRY_YEAR, 0, 31);
        next(signUp);
        // Every other step-four field is valid here, so only the missing scan stops Next.
        assertEquals(str(R.string.please_attach_your_identity_scan_image), text(signUp, R.id.tv_errorIdentityScanText));
        // Gallery path this time; accepting the terms submits, and the taken email makes the
        // backend refuse it.
        stepFour(signUp, false);

        // The email dialog is told apart from other dialogs by containing an emailEditText.
        waitUntil("the new-email dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.emailEditText) != null);
        Dialog newEmail = ShadowDialog.getLatestDialog();
        ((TextView) newEmail.findViewById(R.id.emailEditText)).setText("ann.lee@example.com");
        // Saving the new email does not itself submit; the following Next resends the
        // registration.
        AppFlow.click(newEmail.findViewById(R.id.tv_save));
        next(signUp);
        ConfirmRegistrationActivity confirm = AppFlow.next(signUp, ConfirmRegistrationActivity.class);
        // ConfirmRegistrationActivity receives the replacement email, not the one first typed.
        assertEquals("ann.lee@example.com", confirm.getIntent().getStringExtra("email"));
    }

    // ------------------------------------------------------------------ steps

    static void idle() {
        // Runs every task already queued on Robolectric's paused main looper, so posted callbacks
        // happen before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String str(int id) {
        // Resolves a string resource through the test application, for comparison with displayed
        // messages.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // A layout without an error yields null rather than throwing, so assertEquals reports the
        // mismatch.
        return error == null ? null : error.toString();
    }

    static void next(SignUpActivity signUp) {
        AppFlow.click(signUp, R.id.btn_signUpNext);
    }

    static void pickDate(Activity activity, int viewId, int year, int month, int day) {
        AppFlow.click(activity, viewId);
        // The wdullaer picker is a platform Fragment, so it is found in getFragmentManager(), not
        // the support manager, under the tag "Datepickerdialog".
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Sets the picker's date directly; month is zero-based, as the "5/3/1990" check for month
        // 2 shows.
        picker.onDayOfMonthSelected(year, month, day);
        // Pressing the picker's OK button is what delivers the date to the screen's listener.
        AppFlow.click(picker.getDialog().findViewById(R.id.mdtp_ok));
    }

    /** Picks the first row of the nationality dialog shown under the tag "My Dialog". */
    static void pickNationality(FragmentManager manager) {
        // The dialog fragment is added by a posted transaction, so the looper is drained before
        // looking it up.
        idle();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag("My Dialog");
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_countryList);
        // A RecyclerView creates no view holders until measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        // Taps the row's clickable layout rather than the item view itself.
        AppFlow.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
    }

    /** Clicks a row of the latest list dialog (the progress dialogs are alert dialogs too). */
    static void pickFromList(int row) {
        waitUntil("a list dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // The item click is answered through looper tasks, which idle runs before returning.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        idle();
    }

    static void selectSpinner(Activity activity, int id, int position) {
        Spinner spinner = activity.findViewById(id);
        // Passing false skips the selection animation; idle then runs any work the spinner's
        // listener posted.
        spinner.setSelection(position, false);
        idle();
    }

    /**
     * Taps the ID scan row and answers as the camera (its "data" thumbnail) or the gallery (the
     * Uri of a JPEG file the test wrote) would; the camera first asks for its permission.
     */
    static void scan(Activity activity, boolean camera) {
        AppFlow.click(activity, R.id.ll_idScanLayout);
        pickFromList(camera ? 0 : 1);
        if (camera) {
            // The camera choice must first request permissions with request code 2103.
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertEquals(2103, asked.requestCode);
            // The grant is recorded in the shadow application first, so a later permission check
            // also passes, then the result callback is called by hand.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            activity.onRequestPermissionsResult(2103, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Whichever path was taken, the activity must have launched an image capture or content
        // picker for a result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, started.intent.getAction());
        // A small 64×48 bitmap is enough for both answers.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Intent result = new Intent();
        if (camera) {
            // The camera answers with a thumbnail under the "data" extra, as ACTION_IMAGE_CAPTURE
            // does without an output Uri.
            result.putExtra("data", image);
        } else {
            // The gallery answers with a file Uri, so a real JPEG at quality 90 is written to the
            // app's cache directory first.
            File file = new File(activity.getCacheDir(), "id-card.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // A write failure fails the test instead of passing an empty file on.
                throw new AssertionError(e);
            }
            result.setData(Uri.fromFile(file));
        }
        // Delivers the image to the activity's result handling as RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        idle();
    }

    static void stepOne(SignUpActivity signUp, String email) {
        // The nationality list arrives from the backend together with the source countries, so
        // stepOne waits for it before using step one.
        waitUntil("the source countries and nationalities",
                () -> signUp.getNationalityList() != null && !signUp.getNationalityList().isEmpty());
        Spinner country = signUp.findViewById(R.id.spinner_country);
        // The country spinner holds plain strings, so the selected item compares equal to "United
        // Kingdom".
        assertEquals("United Kingdom", country.getSelectedItem());
        type(signUp, R.id.signUpEmailEditText, email);
        type(signUp, R.id.passwordEditText, "Secret123");
        type(signUp, R.id.confirmPasswordEditText, "Secret123");
        next(signUp);
    }

    static void stepTwo(SignUpActivity signUp) {
        type(signUp, R.id.firstNameEditText, "Ann");
        type(signUp, R.id.lastNameEditText, "Lee");
        AppFlow.click(signUp, R.id.textview_nationality);
        pickNationality(signUp.getSupportFragmentManager());
        pickDate(signUp, R.id.ll_dateOfBirth, 1990, 2, 5);
        // The screen shows day/month/year without padding, so 5 March 1990 reads "5/3/1990".
        assertEquals("5/3/1990", text(signUp, R.id.tv_dateOfBirth));
        AppFlow.click(signUp, R.id.radioButtonFeMale);
        next(signUp);
    }

    static void stepThree(SignUpActivity signUp) {
        // The mobile number's prefix comes from this load, so nothing is typed before it arrives.
        waitUntil("the dialling prefix", () -> !signUp.getPrefix().isEmpty());
        type(signUp, R.id.postalCodeEditText, "SW1A 1AA");
        AppFlow.click(signUp, R.id.verify_postal_code);
        // Row 1 of the SW1A 1AA addresses is "2 Palace Walk", London.
        pickFromList(1);
        assertEquals("2 Palace Walk", text(signUp, R.id.addressLineOneEditText));
        assertEquals("London", text(signUp, R.id.cityEditText));
        type(signUp, R.id.mobileNoEditText, "7700900123");
        next(signUp);
    }

    /** Fills step four and accepts the terms, which sends the registration. */
    static void stepFour(SignUpActivity signUp, boolean camera) {
        // Position 1 is the first ID type that counts as chosen, as the validation test shows for
        // position 0.
        selectSpinner(signUp, R.id.spinner_identificationType, 1);
        type(signUp, R.id.idDetailsEditText, "P1234567");
        pickDate(signUp, R.id.tv_idExpiryDate, EXPIRY_YEAR, 0, 31);
        scan(signUp, camera);
        next(signUp);
        Dialog terms = ShadowDialog.getLatestDialog();
        // The terms dialog is identified by its text before its agree button is tapped.
        assertTrue(((TextView) terms.findViewById(R.id.tv_termAnsConditionText)).getText().toString().startsWith("Terms and Conditions"));
        AppFlow.click(terms.findViewById(R.id.tv_agreeTerm));
    }

    /** The acknowledgement shows the app PIN; Done opens the home screen. */
    static HomeActivity acknowledge(ConfirmRegistrationActivity confirm, String pin) {
        // Other dialogs may be latest while the confirmation is in flight, so the wait checks for
        // the PIN view.
        waitUntil("the acknowledgement", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_appPin) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // The PIN shown must equal the one the backend generated for this account.
        assertEquals(pin, ((TextView) done.findViewById(R.id.tv_appPin)).getText().toString());
        AppFlow.click(done.findViewById(R.id.btn_done));
        // Done must start HomeActivity from the confirm screen.
        return AppFlow.next(confirm, HomeActivity.class);
    }
}
