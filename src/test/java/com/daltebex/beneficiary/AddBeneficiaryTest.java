/*
 * Drives the add-beneficiary flow. Each test creates one account and logs in from the splash
 * screen. It reaches the add form from the drawer's beneficiary list or from Send Money, and fills
 * it with fillAndNext. It then picks a collection method (bank account, cash collection or mobile
 * wallet) and submits. The static helpers hold every wait: screen waits for the container's
 * fragment type, pick waits for a spinner entry, and country waits for the chosen country's
 * dialling prefix to appear. The steps must run in the form's own order, because later spinners
 * only fill after the earlier picks.
 */
package com.daltebex.beneficiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.AddBeneficiaryFragment;
import com.daltebex.dashboard.fragment.AmountTransferFragment;
import com.daltebex.dashboard.fragment.BeneficiaryAccountModeTransferFragment;
import com.daltebex.dashboard.fragment.BeneficiaryListFragment;
import com.daltebex.dashboard.fragment.BeneficiaryMobileTransferFragment;
import com.daltebex.dashboard.fragment.BenificiaryCashModeTransferFragment;
import com.daltebex.dashboard.fragment.ModeBeneficiaryTransferFragment;
import com.daltebex.dashboard.fragment.SelectBeneficiaryFragment;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding a beneficiary, by bank, cash collection and mobile wallet. */
@RunWith(RobolectricTestRunner.class)
public class AddBeneficiaryTest {

    /**
     * Shared by freshAccount, home and setVerified, so all three refer to the same account.
     */
    static final String EMAIL = "ann@example.com";

    /**
     * Resets the app, creates the single account that home() logs into, and returns the backend so
     * that a test can change the account later.
     */
    static BackendStandIn freshAccount() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        return backend;
    }

    /** Logs in from the splash screen and waits for the dashboard's profile and countries. */
    static HomeActivity home() {
        // Also waits for the destination country list, because country() indexes into that list to
        // find its row.
        HomeActivity home = AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), EMAIL, "Secret123");
        AppFlow.waitUntil("the dashboard", () -> AppFlow.text(home, R.id.tv_userName).equals("Hi Ann")
                && !home.getDestinationCountryList().isEmpty());
        return home;
    }

    static void drawer(HomeActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_list)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T screen(HomeActivity home, Class<T> type) {
        // The cast holds because the wait above only ends once the container's fragment passes
        // isInstance for the type.
        AppFlow.waitUntil(type.getSimpleName(), () -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void tapRow(RecyclerView list, int position) {
        // A row's holder exists only once it has been laid out, so the wait comes before clicking
        // its rl_item.
        AppFlow.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        AppFlow.click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item));
    }

    /** Waits for the spinner's list to hold the entry, then picks it. */
    static void pick(HomeActivity home, int spinnerId, String text) {
        Spinner spinner = home.findViewById(spinnerId);
        // Requires a position above 0, so an entry at index 0 never counts as found; the wanted
        // entry must come after the first.
        AppFlow.waitUntil(text, () -> position(spinner, text) > 0);
        // setSelection(int) under Robolectric also calls the listener at once, so a pick would fire twice
        spinner.setSelection(position(spinner, text), false);
        // Idling runs the selection listener and whatever it starts, such as filling the next
        // spinner.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int position(Spinner spinner, String text) {
        // Returns the first index whose drop-down label contains the text, or -1 if none does.
        // Matching is by substring, so "Pune" would also match a longer entry that contains it.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label(spinner.getAdapter().getDropDownView(i, null, spinner)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A TextView yields its text, and a ViewGroup yields each child's label followed by '|'. Any
     * other view yields "". For example, a row with TextViews "IN" and "India" gives "IN|India|".
     */
    static String label(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(label(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return text.toString();
    }

    static String error(HomeActivity home, int layoutId) {
        // String.valueOf turns a missing error into "null", so the equality check fails instead of
        // throwing.
        return String.valueOf(((TextInputLayout) home.findViewById(layoutId)).getError());
    }

    /** Picks the country in the add form's country dialog and waits for its dialling prefix. */
    static void country(HomeActivity home, String name) {
        EditText mobile = home.findViewById(R.id.mobileNoEditText);
        // The dialling prefix drawn inside the mobile field widens its left compound padding, so a
        // larger value later shows that the choice took effect.
        int before = mobile.getCompoundPaddingLeft();
        AppFlow.click(home, R.id.rl_selectBeneficiary);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("My Dialog");
        int row = 0;
        // Finds the row by matching names in the activity's country list, so the dialog must list
        // countries in that same order. A name not in the list ends in an
        // IndexOutOfBoundsException from get.
        while (!home.getDestinationCountryList().get(row).getName().equals(name)) {
            row++;
        }
        tapRow(dialog.getView().findViewById(R.id.rv_countryList), row);
        AppFlow.waitUntil("the prefix of " + name, () -> mobile.getCompoundPaddingLeft() > before);
    }

    /** Fills the add form and goes on to the collection method screen. */
    static void fillAndNext(HomeActivity home, String country, String mobile) {
        country(home, country);
        AppFlow.type(home, R.id.firstNameEditText, "Ravi");
        AppFlow.type(home, R.id.lastNameEditText, "Kumar");
        AppFlow.type(home, R.id.cityEditText, "Pune");
        AppFlow.type(home, R.id.mobileNoEditText, mobile);
        AppFlow.click(home, R.id.btn_next);
        screen(home, ModeBeneficiaryTransferFragment.class);
    }

    /** Chooses a bank account and picks its bank, state, city and branch. */
    static void bankAndBranch(HomeActivity home, String... picks) {
        AppFlow.click(home, R.id.ll_accountTransfer);
        screen(home, BeneficiaryAccountModeTransferFragment.class);
        // Spinners are picked in this order, since each one is waited for after the previous pick.
        // The picks argument must hold at least four entries, in the same order.
        int[] spinners = {R.id.spinner_selectBank, R.id.spinner_selectState, R.id.spinner_selectCity, R.id.spinner_selectBranch};
        for (int i = 0; i < spinners.length; i++) {
            pick(home, spinners[i], picks[i]);
        }
    }

    static void openAddForm(HomeActivity home) {
        drawer(home, R.id.nav_addBeneficiaries);
        screen(home, BeneficiaryListFragment.class);
        AppFlow.click(home, R.id.fab_addBaneficiary);
        screen(home, AddBeneficiaryFragment.class);
    }

    @Test
    public void verifiedUserAddsBankBeneficiaryFromTheDrawer() {
        freshAccount();
        HomeActivity home = home();
        drawer(home, R.id.nav_addBeneficiaries);
        screen(home, BeneficiaryListFragment.class);
        View search = home.findViewById(R.id.et_searchText);
        // The search box is hidden while the list is empty; it appears once the new beneficiary is
        // listed.
        AppFlow.waitUntil("the empty list without search", () -> !search.isShown());
        AppFlow.click(home, R.id.fab_addBaneficiary);
        screen(home, AddBeneficiaryFragment.class);
        fillAndNext(home, "India", "9876543210");
        bankAndBranch(home, "Bharat Union Bank", "Maharashtra", "Pune", "Camp Branch");
        AppFlow.type(home, R.id.accountNumberEditText, "12345678");
        AppFlow.type(home, R.id.ifsc_code_EditText, "BUBK0000102");
        AppFlow.click(home, R.id.btn_addBeneficiary);

        // Confirming the success dialog returns to the beneficiary list, which is expected to hold
        // the one new row.
        AppFlow.click(AppFlow.dialog(home.getString(R.string.add_beneficiary_successfully)).getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView list = screen(home, BeneficiaryListFragment.class).getView().findViewById(R.id.rv_beneficiaryList);
        AppFlow.waitUntil("the new beneficiary in the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Ravi Kumar", AppFlow.text(home, R.id.tv_countryName));
        assertTrue(home.findViewById(R.id.et_searchText).isShown());
    }

    @Test
    public void pakistaniBankBeneficiaryNeedsAnIbanOfIbanLength() {
        freshAccount();
        HomeActivity home = home();
        openAddForm(home);
        fillAndNext(home, "Pakistan", "3001234567");
        bankAndBranch(home, "Indus Valley Bank", "Sindh", "Karachi", "Saddar Branch");
        // This 12-character value is rejected for Pakistan as too short for an IBAN.
        AppFlow.type(home, R.id.ifsc_code_EditText, "PK36SCBL0000");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.error_less_iban_code), error(home, R.id.IFscTextInputLayout));
        // This 24-character value is accepted and leads to the success dialog.
        AppFlow.type(home, R.id.ifsc_code_EditText, "PK36SCBL0000001123456702");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        AppFlow.dialog(home.getString(R.string.add_beneficiary_successfully));
    }

    @Test
    public void unverifiedUserIsRefusedThenTheFormChecksEachFieldInTurn() {
        BackendStandIn backend = freshAccount();
        backend.setVerified(EMAIL, false);
        HomeActivity home = home();
        drawer(home, R.id.nav_addBeneficiaries);
        screen(home, BeneficiaryListFragment.class);
        AppFlow.click(home, R.id.fab_addBaneficiary);
        // An unverified user only gets a toast, and the list screen stays in place.
        assertEquals(home.getString(R.string.message_account_verified), ShadowToast.getTextOfLatestToast());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BeneficiaryListFragment);

        backend.setVerified(EMAIL, true);
        drawer(home, R.id.nav_home);
        // Going home reloads the profile, and the form is opened only once the stored verified
        // flag turns true.
        AppFlow.waitUntil("the verified profile", () -> PreferenceManager.getInstance().getBooleanPreference(home, "isVerifiedUser", false));
        openAddForm(home);
        AppFlow.click(home, R.id.btn_next);
        // Next with no country chosen shows the country error as text rather than on an input
        // layout.
        assertEquals(home.getString(R.string.error_empty_country_selection), AppFlow.text(home, R.id.tv_errorCountryName));

        country(home, "India");
        // Each row gives the field to type into, the value, the layout that should carry the
        // error, and the expected message. Checking stops at the first failing field, so each step
        // corrects the previous field and exposes the next check.
        Object[][] steps = {
                {R.id.firstNameEditText, "", R.id.firstNameTextInputLayout, R.string.error_empty_beneficary_firstName},
                {R.id.firstNameEditText, " Ravi", R.id.firstNameTextInputLayout, R.string.error_initial_firstName},
                {R.id.firstNameEditText, "Ravi", R.id.lastNameTextInputLayout, R.string.error_empty_beneficary_LastName},
                {R.id.lastNameEditText, "Kumar", R.id.cityTextInputLayout, R.string.error_empty_beneficiary_city},
                {R.id.cityEditText, "Pune", R.id.mobileNoTextInputLayout, R.string.error_empty_beneficiary_mobile_no},
                {R.id.mobileNoEditText, "9876543", R.id.mobileNoTextInputLayout, R.string.error_invalid_mobile_no},
                // India (+91) wants ten digits
                {R.id.mobileNoEditText, "987654321", R.id.mobileNoTextInputLayout, R.string.error_invalid_mobile_no},
        };
        for (Object[] step : steps) {
            AppFlow.type(home, (int) step[0], (String) step[1]);
            ((TextInputLayout) home.findViewById((int) step[2])).setError(null);
            AppFlow.click(home, R.id.btn_next);
            // The typed value serves as the assertion message, which identifies the failing step.
            assertEquals((String) step[1], home.getString((int) step[3]), error(home, (int) step[2]));
            assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddBeneficiaryFragment);
        }
        // Nigeria (+234) takes the same nine digits
        country(home, "Nigeria");
        // The nine-digit number left from the steps must now pass, letting the flow reach the mode
        // screen.
        AppFlow.click(home, R.id.btn_next);
        screen(home, ModeBeneficiaryTransferFragment.class);
    }

    @Test
    public void cashCollectionDetailsLoadStateCityAndPointInTurn() {
        freshAccount();
        HomeActivity home = home();
        openAddForm(home);
        fillAndNext(home, "Ghana", "201234567");
        // The bank account option must not be visible for Ghana.
        assertFalse(home.findViewById(R.id.ll_accountTransfer).isShown());
        AppFlow.click(home, R.id.ll_cashCollection);
        screen(home, BenificiaryCashModeTransferFragment.class);

        // Each submit is expected to flag only the first unfilled choice, so the state, city and
        // point are filled one at a time.
        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.empty_collection_state), AppFlow.text(home, R.id.tv_errorSelectState));
        pick(home, R.id.spinner_selectState, "Greater Accra");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.empty_collection_city), AppFlow.text(home, R.id.tv_errorSelectCity));
        pick(home, R.id.spinner_selectCity, "Accra");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.error_empty_cash_collection_point), AppFlow.text(home, R.id.tv_errorCashCollectionPoint));
        pick(home, R.id.spinner_cashCollectionPoint, "Makola Pay Point");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        AppFlow.dialog(home.getString(R.string.add_beneficiary_successfully));
        // The chosen point's id must be recorded in the activity's field map under
        // collection_point_id.
        assertEquals("731", home.getAddBeneficiaryFieldMap().get("collection_point_id"));
    }

    @Test
    public void mobileWalletBeneficiaryCreatedFromSelectBeneficiaryLeadsToTheAmount() {
        freshAccount();
        HomeActivity home = home();
        drawer(home, R.id.nav_sendMoney);
        screen(home, SelectBeneficiaryFragment.class);
        AppFlow.click(home, R.id.ll_createNewBeneficiary);
        screen(home, AddBeneficiaryFragment.class);
        fillAndNext(home, "Nigeria", "803123456");
        AppFlow.click(home, R.id.ll_mobileWallet);
        screen(home, BeneficiaryMobileTransferFragment.class);
        // The wallet number field starts out holding only the country's dialling prefix.
        AppFlow.waitUntil("the wallet prefix", () -> AppFlow.text(home, R.id.mobileNumberEditText).trim().equals("+234"));

        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.error_empty_source_of_income), AppFlow.text(home, R.id.tv_errorSourceOfIncome));
        pick(home, R.id.spinner_sourceOfIncome, "Salary");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.please_select_mobile_network_operator), AppFlow.text(home, R.id.tv_errorMobileNetworkOperator));
        pick(home, R.id.spinner_mobileNetworkOperator, "LagosTel Mobile");
        pick(home, R.id.spinner_purposeOfRemittance, "Family support");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        assertEquals(home.getString(R.string.please_select_mobile_network_credit_type), AppFlow.text(home, R.id.tv_errorMobileNetworkCreditType));
        pick(home, R.id.spinner_mobileNetworkCreditType, "Airtime");
        AppFlow.click(home, R.id.btn_addBeneficiary);
        // Once every spinner is picked, the prefix alone fails number validation.
        assertEquals(home.getString(R.string.mobile_number_validation), error(home, R.id.mobileNumberTextInputLayout));
        // Typed with spaces, the number is expected to be stored as "+2348031234567", with its
        // spaces removed.
        AppFlow.type(home, R.id.mobileNumberEditText, "+234 803 123 4567");
        AppFlow.click(home, R.id.btn_addBeneficiary);

        // Because this form was opened from Send Money, confirming success leads on to the amount
        // screen instead of the list.
        AppFlow.click(AppFlow.dialog(home.getString(R.string.add_beneficiary_successfully)).getButton(DialogInterface.BUTTON_POSITIVE));
        screen(home, AmountTransferFragment.class);
        assertEquals("+2348031234567", home.getBeneficiaryDetailBean().getMobileTransfer().getMobileTransferNumber());
    }
}
