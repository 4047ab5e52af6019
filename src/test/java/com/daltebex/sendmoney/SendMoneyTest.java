/*
 * Exercises the send-money journeys on HomeActivity under Robolectric against the backend that
 * AppFlow.freshApp() starts. Each test creates an account, adds beneficiaries by posting straight
 * to the backend's API, logs in and then starts a send from the drawer or the dashboard quote. The
 * path runs through beneficiary selection, mode choice, the transfer details, amount, summary and
 * confirmation. stopsOn walks a step's validation in order, one missing field per Next, so its
 * call sequence records which field each step checks first. Every fragment check goes through
 * shown, which drains the main looper so pending fragment transactions have committed before the
 * container is read.
 */
package com.daltebex.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.AmountTransferFragment;
import com.daltebex.dashboard.fragment.AmountTransferSummery;
import com.daltebex.dashboard.fragment.DashboardFragment;
import com.daltebex.dashboard.fragment.MobileTransferTransactionDetailFragment;
import com.daltebex.dashboard.fragment.ModeSendMoneyTransferFragment;
import com.daltebex.dashboard.fragment.SelectBeneficiaryFragment;
import com.daltebex.dashboard.fragment.SendMoneyCashModeFragment;
import com.daltebex.dashboard.fragment.SendMoneyTransferDetailFragment;
import com.daltebex.dashboard.fragment.TransactionDetailFragment;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    private static final String EMAIL = "ann@example.com";

    @Test
    public void bankTransferFromTheDrawerEndsOnThePaymentInstructions() {
        // Fresh backend state per test, so transaction reference lists start empty and confirm can
        // count from zero.
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        // The trailing pairs are extra form fields sent as given after the fixed ones.
        beneficiary(backend, "Ravi", "Kumar", "998", "cash_collection", "1", "collection_point_id", "701");
        HomeActivity home = logIn();

        drawer(home, R.id.nav_sendMoney);
        // With no beneficiary chosen, Next stops on the beneficiary error.
        stopsOn(home, R.id.tv_errorBeneficiaryName, R.string.select_beneficiary_name);
        pickBeneficiary(home, "Ravi Kumar");
        tap(home, R.id.btn_next);
        assertTrue(shown(home) instanceof ModeSendMoneyTransferFragment);
        // For this beneficiary the mode screen offers no mobile wallet.
        assertFalse(home.findViewById(R.id.ll_mobileWallet).isShown());
        tap(home, R.id.ll_accountTransfer);
        assertTrue(shown(home) instanceof SendMoneyTransferDetailFragment);

        // The order of these checks is the screen's validation order, from source of income down
        // to the IFSC code.
        stopsOn(home, R.id.tv_errorSourceOfIncome, R.string.error_empty_source_of_income);
        select(home, R.id.spinner_sourceOfIncome, "Salary");
        stopsOn(home, R.id.tv_errorPurposeOfRemittance, R.string.error_empty_purpose_of_remittance);
        select(home, R.id.spinner_purposeOfRemittance, "Family support");
        stopsOn(home, R.id.tv_errorBankName, R.string.error_empty_bank);
        select(home, R.id.spinner_selectBank, "Bharat Union Bank");
        stopsOn(home, R.id.tv_errorStateName, R.string.error_empty_state_name);
        select(home, R.id.spinner_selectState, "Maharashtra");
        stopsOn(home, R.id.tv_errorCityName, R.string.error_empty_city_name);
        select(home, R.id.spinner_selectCity, "Pune");
        stopsOn(home, R.id.tv_errorBranchName, R.string.error_empty_branch_name);
        select(home, R.id.spinner_selectBranch, "Camp Branch");
        stopsOn(home, R.id.accountNoTextInputLayout, R.string.error_empty_account_no);
        AppFlow.type(home, R.id.accountNoEditText, "12345678");
        stopsOn(home, R.id.ifscCodeTextInputLayout, R.string.error_empty_ifsc_code);
        AppFlow.type(home, R.id.ifscCodeEditText, "BUBK000010");
        // A ten-character IFSC code fails the length check; the eleven-character one passes.
        stopsOn(home, R.id.ifscCodeTextInputLayout, R.string.error_less_ifsc_code);
        AppFlow.type(home, R.id.ifscCodeEditText, "BUBK0000102");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the amount screen", () -> shown(home) instanceof AmountTransferFragment);

        // 100 sent at the rate 104.25 gives 10425.00 to receive.
        quote(home, "100", "10425.00");
        assertEquals("2.99", AppFlow.text(home, R.id.tv_conversionFees));
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the summary", () -> shown(home) instanceof AmountTransferSummery);
        assertEquals("Bharat Union Bank", AppFlow.text(home, R.id.tv_bankName));
        AppFlow.click(home, R.id.amount_detail_show_hide);
        // Tapping the toggle hides the optional amount breakdown.
        assertFalse(home.findViewById(R.id.amount_detail_optional_view).isShown());
        // Index 0 is this account's first transaction on the fresh backend.
        String ref = confirm(home, backend, 0);
        assertEquals(ref, AppFlow.text(home, R.id.tv_transactionReferenceNo));
        // The button text turning to "Done" marks the payment instructions as shown.
        AppFlow.waitUntil("the instructions", () -> AppFlow.text(home, R.id.btn_securePayment).equals("Done"));
        assertTrue(home.findViewById(R.id.ll_paymentInstruction).isShown());
        assertTrue(home.findViewById(R.id.ll_vendorAccountDetails).isShown());
        // The vendor account block must include the account-number label, found anywhere in its
        // view tree.
        assertTrue(shows(home.findViewById(R.id.ll_vendorAccountDetails), home.getString(R.string.banking_detail_account_number)));
        assertFalse(home.findViewById(R.id.txtPaymentDone).isShown());
        assertEquals("PENDING_CLEARANCE", AppFlow.text(home, R.id.tv_trans_status));
        assertEquals("Camp Branch", AppFlow.text(home, R.id.tv_bankBranch));
        assertEquals("BUBK0000102", AppFlow.text(home, R.id.tv_bankIFSCCode));
        // The total is the 100 sent plus the 2.99 fee: GBP 102.99.
        assertEquals("GBP 102.99", AppFlow.text(home, R.id.tv_totalPayValue));

        drawer(home, R.id.nav_home);
        assertTrue(shown(home) instanceof DashboardFragment);
        // Opening recent transactions loads the list asynchronously, so the wait also requires row
        // 0 to be laid out.
        AppFlow.click(home, R.id.ll_recentTransaction);
        RecyclerView recent = home.findViewById(R.id.rv_recentTransaction);
        AppFlow.waitUntil("the recent transactions", () -> recent.getAdapter() != null && recent.findViewHolderForAdapterPosition(0) != null);
        // Exactly the one transaction just created is listed.
        assertEquals(1, recent.getAdapter().getItemCount());
        assertFalse(home.findViewById(R.id.tv_noTransactionList).isShown());
        AppFlow.click(recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_parentView));
        assertTrue(shown(home) instanceof TransactionDetailFragment);
        AppFlow.waitUntil("the transaction's details", () -> AppFlow.text(home, R.id.tv_trans_status).equals("PENDING_CLEARANCE"));
        assertEquals(ref, AppFlow.text(home, R.id.tv_transactionReferenceNo));
    }

    @Test
    public void pakistaniAccountTakesAnIbanInsteadOfAccountNumberAndIfsc() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        beneficiary(backend, "Sana", "Malik", "999", "cash_collection", "1", "collection_point_id", "711");
        HomeActivity home = logIn();
        drawer(home, R.id.nav_sendMoney);
        pickBeneficiary(home, "Sana Malik");
        tap(home, R.id.btn_next);
        tap(home, R.id.ll_accountTransfer);

        // A Pakistani beneficiary hides the account-number field and relabels the IFSC field as
        // IBAN.
        assertEquals(View.GONE, home.findViewById(R.id.accountNoTextInputLayout).getVisibility());
        assertEquals("IBAN", String.valueOf(((TextInputLayout) home.findViewById(R.id.ifscCodeTextInputLayout)).getHint()));
        select(home, R.id.spinner_sourceOfIncome, "Savings");
        select(home, R.id.spinner_purposeOfRemittance, "Education");
        select(home, R.id.spinner_selectBank, "Indus Valley Bank");
        select(home, R.id.spinner_selectState, "Sindh");
        select(home, R.id.spinner_selectCity, "Karachi");
        select(home, R.id.spinner_selectBranch, "Saddar Branch");
        // The IBAN uses the same field and error layout as the IFSC code, with its own messages.
        stopsOn(home, R.id.ifscCodeTextInputLayout, R.string.error_empty_iban_code);
        AppFlow.type(home, R.id.ifscCodeEditText, "PK36SCBL0000");
        // Twelve characters are too short; the 24-character IBAN below passes.
        stopsOn(home, R.id.ifscCodeTextInputLayout, R.string.error_less_iban_code);
        AppFlow.type(home, R.id.ifscCodeEditText, "PK36SCBL0000001123456702");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the amount screen", () -> shown(home) instanceof AmountTransferFragment);
        // 10 sent at a rate of 352.10 gives 3521.00.
        quote(home, "10", "3521.00");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the summary", () -> shown(home) instanceof AmountTransferSummery);
        assertEquals("PK36SCBL0000001123456702", AppFlow.text(home, R.id.tv_bankIBANCode));
    }

    @Test
    public void cashCollectionFromTheDashboardQuote() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        beneficiary(backend, "Wanjiru", "Otieno", "103", "bank1", "Rift Savings Bank", "bank_account_number1", "55501");
        beneficiary(backend, "Ravi", "Kumar", "998", "bank1", "Bharat Union Bank", "bank_account_number1", "12345678",
                "bank_ifsc_code1", "BUBK0000101");
        HomeActivity home = logIn();
        // The second transfer type's label appearing shows the collection types have loaded.
        AppFlow.waitUntil("the collection types", () -> AppFlow.text(home, R.id.tv_transfer_type_2).equals("Cash Collection"));
        View second = home.findViewById(R.id.fl_selection_two);
        // A single ACTION_DOWN near the top of the second option, at its horizontal middle, is
        // what selects it here.
        second.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, second.getWidth() / 2f, 5, 0));
        // Advances the paused looper's clock by 300 ms so delayed work posted by the touch runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        quote(home, "100", "10425.00");
        // Starting from the quote carries the amount into the send flow, as the amount screen
        // shows later.
        tap(home, R.id.btn_sendMoney);

        pickBeneficiary(home, "Ravi Kumar");
        tap(home, R.id.btn_next);
        // After the dashboard's cash-collection choice, Next goes straight to the cash details
        // screen, with no mode screen.
        assertTrue(shown(home) instanceof SendMoneyCashModeFragment);
        select(home, R.id.spinner_sourceOfIncome, "Gift");
        select(home, R.id.spinner_purposeOfRemittance, "Medical expenses");
        // Source and purpose are set first, so the next stops are state, city and collection
        // point, in that order.
        stopsOn(home, R.id.tv_errorSelectState, R.string.empty_collection_state);
        select(home, R.id.spinner_selectState, "Punjab");
        stopsOn(home, R.id.tv_errorSelectCity, R.string.empty_collection_city);
        select(home, R.id.spinner_selectCity, "Amritsar");
        stopsOn(home, R.id.tv_errorCashCollectionPoint, R.string.error_empty_cash_collection_point);
        select(home, R.id.spinner_cashCollectionPoint, "Golden Gate Exchange");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the payment method", () -> shown(home) instanceof AmountTransferFragment);
        // The amount quoted on the dashboard is kept on the amount screen.
        assertEquals("10425.00", AppFlow.text(home, R.id.et_destinationCountryAmount));

        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the summary", () -> shown(home) instanceof AmountTransferSummery);
        assertEquals("Golden Gate Exchange", AppFlow.text(home, R.id.tv_cashCollectionPoint));
        // Same 100 plus 2.99 fee as the bank transfer.
        assertEquals("GBP 102.99", AppFlow.text(home, R.id.tv_totalPayValue));
        confirm(home, backend, 0);

        // a mobile-wallet send from the drawer in the same session carries none of the cash fields
        drawer(home, R.id.nav_sendMoney);
        // From the drawer both beneficiaries are listed, so two rows are expected.
        pickBeneficiary(home, "Wanjiru Otieno", 2);
        tap(home, R.id.btn_next);
        tap(home, R.id.ll_mobileWallet);
        select(home, R.id.spinner_sourceOfIncome, "Pension");
        select(home, R.id.spinner_purposeOfRemittance, "Gift");
        select(home, R.id.spinner_mobileNetworkOperator, "Savanna Pesa");
        select(home, R.id.spinner_mobileNetworkCreditType, "Pesa wallet");
        AppFlow.type(home, R.id.mobileNumberEditText, "712345678");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the amount screen", () -> shown(home) instanceof AmountTransferFragment);
        // 100 sent at the rate 163.80 gives 16380.00.
        quote(home, "100", "16380.00");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the summary", () -> shown(home) instanceof AmountTransferSummery);
        // Index 1 is this session's second transaction.
        confirm(home, backend, 1);
    }

    @Test
    public void mobileWalletFromTheDrawerToTheSummary() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        beneficiary(backend, "Wanjiru", "Otieno", "103", "bank1", "Rift Savings Bank", "bank_account_number1", "55501");
        HomeActivity home = logIn();
        drawer(home, R.id.nav_sendMoney);
        pickBeneficiary(home, "Wanjiru Otieno");
        tap(home, R.id.btn_next);
        assertTrue(shown(home) instanceof ModeSendMoneyTransferFragment);
        // For this beneficiary cash collection is not offered.
        assertFalse(home.findViewById(R.id.ll_cashCollection).isShown());
        tap(home, R.id.ll_mobileWallet);
        assertTrue(shown(home) instanceof MobileTransferTransactionDetailFragment);

        select(home, R.id.spinner_sourceOfIncome, "Pension");
        select(home, R.id.spinner_purposeOfRemittance, "Gift");
        stopsOn(home, R.id.tv_errorMobileNetworkOperator, R.string.please_select_mobile_network_operator);
        select(home, R.id.spinner_mobileNetworkOperator, "Savanna Pesa");
        stopsOn(home, R.id.tv_errorMobileNetworkCreditType, R.string.please_select_mobile_network_credit_type);
        select(home, R.id.spinner_mobileNetworkCreditType, "Pesa wallet");
        // The field may already hold a number, so it is cleared to reach the empty-number error.
        AppFlow.type(home, R.id.mobileNumberEditText, "");
        stopsOn(home, R.id.mobileNumberTextInputLayout, R.string.error_empty_mobile_no);
        AppFlow.type(home, R.id.mobileNumberEditText, "7123");
        // Four digits fail the length check.
        stopsOn(home, R.id.mobileNumberTextInputLayout, R.string.error_invalid_mobile_no);
        AppFlow.type(home, R.id.mobileNumberEditText, "712345678");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the amount screen", () -> shown(home) instanceof AmountTransferFragment);

        tap(home, R.id.btn_next);
        // Next on the amount screen with no amount stays and shows a toast instead.
        assertEquals(home.getString(R.string.empty_amount_to_send), ShadowToast.getTextOfLatestToast());
        quote(home, "100", "16380.00");
        tap(home, R.id.btn_next);
        AppFlow.waitUntil("the summary", () -> shown(home) instanceof AmountTransferSummery);
        assertEquals("Savanna Pesa", AppFlow.text(home, R.id.tv_mobileOperator));
        // The summary prefixes the operator's dialling code to the typed number, giving
        // "+254712345678".
        assertEquals("+254712345678", AppFlow.text(home, R.id.tv_mobileTransferNo));
        // A different fee applies here: 100 + 3.50 gives GBP 103.50.
        assertEquals("GBP 103.50", AppFlow.text(home, R.id.tv_totalPayValue));
    }

    @Test
    public void dashboardQuotesTheRateFeesAndOtherAmountForEitherSide() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        HomeActivity home = logIn();
        // INR showing means the destination countries have loaded with India selected first.
        AppFlow.waitUntil("the countries", () -> AppFlow.text(home, R.id.tv_destinationCurrency).equals("INR"));
        List<String> countries = new ArrayList<>();
        home.getDestinationCountryList().forEach(country -> countries.add(country.getName()));
        // The order is the order the backend returns, not sorted.
        assertEquals(Arrays.asList("India", "Pakistan", "Nigeria", "Ghana", "Kenya", "Bangladesh", "Philippines",
                "France", "Spain", "Nepal"), countries);
        assertEquals("Account Transfer", AppFlow.text(home, R.id.tv_transfer_type_1));
        assertEquals("Cash Collection", AppFlow.text(home, R.id.tv_transfer_type_2));

        AppFlow.type(home, R.id.et_sourceCountryAmount, "0.5");
        // Too small an amount must never trigger a charges request, even after the typing pause
        // has passed.
        pause();
        assertFalse(backend.requestLog().contains("charges/live"));
        tap(home, R.id.btn_sendMoney);
        assertEquals(home.getString(R.string.sending_amount_valid), ShadowToast.getTextOfLatestToast());
        AppFlow.type(home, R.id.et_sourceCountryAmount, ".");
        // Clears the earlier toast so the next assertion cannot pass on the old message.
        ShadowToast.reset();
        tap(home, R.id.btn_sendMoney);
        // A lone "." is also rejected as an amount.
        assertEquals(home.getString(R.string.sending_amount_valid), ShadowToast.getTextOfLatestToast());

        AppFlow.type(home, R.id.et_sourceCountryAmount, "100");
        AppFlow.waitUntil("the other amount", () -> AppFlow.text(home, R.id.et_destinationCountryAmount).equals("10425.00"));
        // The rate shown is the per-unit rate: 10425.00 / 100 = 104.25.
        assertEquals("104.25", AppFlow.text(home, R.id.tv_conversionRate));
        assertEquals("2.99", AppFlow.text(home, R.id.tv_conversionFees));
        AppFlow.type(home, R.id.et_destinationCountryAmount, "2085");
        // Typing the receive side works backwards: 2085 / 104.25 = 20.00 to send.
        AppFlow.waitUntil("the amount to send", () -> AppFlow.text(home, R.id.et_sourceCountryAmount).equals("20.00"));

        tap(home, R.id.ll_wantSendCountry);
        // The country picker is a support DialogFragment under "My Dialog"; its search box filters
        // the list.
        Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("My Dialog");
        ((TextView) dialog.getView().findViewById(R.id.et_searchText)).setText("nepal");
        RecyclerView list = dialog.getView().findViewById(R.id.rv_countryList);
        // Typing "nepal" must narrow the list to exactly one laid-out row.
        AppFlow.waitUntil("Nepal", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        AppFlow.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
        AppFlow.waitUntil("the answer for Nepal", () -> "No transaction charges available.".equals(ShadowToast.getTextOfLatestToast()));
        // Nepal has no charges, so the rate falls to 0.00 and only the first transfer type
        // remains.
        assertEquals("0.00", AppFlow.text(home, R.id.tv_conversionRate));
        assertEquals("NPR", AppFlow.text(home, R.id.tv_destinationCurrency));
        assertEquals("Account Transfer", AppFlow.text(home, R.id.tv_transfer_type_1));
        assertEquals(View.GONE, home.findViewById(R.id.fl_selection_two).getVisibility());
    }

    @Test
    public void anUnverifiedUserCannotStartASend() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        // The account is switched to unverified before logging in, so the dashboard loads that
        // state.
        backend.setVerified(EMAIL, false);
        HomeActivity home = logIn();
        AppFlow.waitUntil("the verification notice", () -> home.findViewById(R.id.ll_accountVerification).isShown());
        drawer(home, R.id.nav_sendMoney);
        // The drawer entry shows a toast and leaves the dashboard in place.
        assertEquals(home.getString(R.string.message_account_verified), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(home) instanceof DashboardFragment);
        tap(home, R.id.btn_sendMoney);
        // The dashboard button instead shows an alert, and the screen still does not change.
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                .startsWith("Your registration completion is being processed."));
        assertTrue(shown(home) instanceof DashboardFragment);
    }

    // ------------------------------------------------------------------ steps

    private static HomeActivity logIn() {
        // Logs in from the splash screen with the account created in the test.
        HomeActivity home = AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), EMAIL, "Secret123");
        // The greeting confirms the profile has loaded before any screen is used.
        AppFlow.waitUntil("the profile", () -> AppFlow.text(home, R.id.tv_userName).equals("Hi Ann"));
        return home;
    }

    private static void drawer(HomeActivity home, int item) {
        NavigationView drawer = home.findViewById(R.id.nav_list);
        // performIdentifierAction returns false when no item handles the id, so a wrong id fails
        // here.
        assertTrue(drawer.getMenu().performIdentifierAction(item, 0));
    }

    /** Types the amount to send and waits for the quote's other amount. */
    private static void quote(HomeActivity home, String amount, String received) {
        AppFlow.type(home, R.id.et_sourceCountryAmount, amount);
        // The other amount changes only after the backend quote arrives, so the wait polls for the
        // exact value.
        AppFlow.waitUntil("the quote", () -> AppFlow.text(home, R.id.et_destinationCountryAmount).equals(received));
    }

    /** Taps Next and checks that the step stays, showing the message (a TextView or a TextInputLayout). */
    private static void stopsOn(HomeActivity home, int errorId, int message) {
        // The step is taken before tapping Next so identity can show that no navigation happened.
        Fragment step = shown(home);
        AppFlow.click(home, R.id.btn_next);
        assertSame(step, shown(home));
        View error = home.findViewById(errorId);
        // String.valueOf turns a missing error into "null", so the assertion reports a mismatch
        // instead of a NullPointerException.
        assertEquals(home.getString(message), String.valueOf(error instanceof TextInputLayout
                ? ((TextInputLayout) error).getError() : ((TextView) error).getText()));
    }

    /** Confirms the summary, checks the n-th reference that the stand-in made, closes its dialog on the details screen. */
    private static String confirm(HomeActivity home, BackendStandIn backend, int n) {
        tap(home, R.id.btn_confirmPayment);
        // n is zero-based, so the wait needs n + 1 references for this email.
        AppFlow.waitUntil("the new transaction", () -> backend.transactionRefs(EMAIL).size() > n);
        String ref = backend.transactionRefs(EMAIL).get(n);
        // The message must quote the backend's reference exactly, full stop included.
        AppFlow.waitUntil("the reference dialog", () -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                .equals("Your transaction was created. Reference number: " + ref + "."));
        // Closing the dialog leaves the transaction details in the container.
        AppFlow.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shown(home) instanceof TransactionDetailFragment);
        return ref;
    }

    /** Lets more than the quote's 1.5 s typing pause go by. */
    private static void pause() {
        // Measured on the wall clock, so the test really waits about 2.1 s; AppFlow.waitUntil
        // keeps polling until then.
        long end = System.currentTimeMillis() + 2_100;
        AppFlow.waitUntil("the typing pause", () -> System.currentTimeMillis() > end);
    }

    private static Fragment shown(HomeActivity home) {
        // Draining the looper first commits pending fragment transactions, so the container
        // reflects the last tap.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** On Select Beneficiary: opens the list, which must hold one row (type 2 lists the quote's country only), taps it. */
    private static void pickBeneficiary(HomeActivity home, String name) {
        pickBeneficiary(home, name, 1);
    }

    /** On Select Beneficiary: opens the list, which must hold this many rows, and taps the one showing the name. */
    private static void pickBeneficiary(HomeActivity home, String name, int rows) {
        assertTrue(shown(home) instanceof SelectBeneficiaryFragment);
        // The current bean is kept so a change can be detected by identity after the tap.
        Object earlier = home.getBeneficiaryDetailBean();
        tap(home, R.id.rl_selectBeneficiary);
        RecyclerView list = home.findViewById(R.id.rv_beneficiaryList);
        // Waiting for the last row's view holder ensures every row is laid out before the count
        // and rows are read.
        AppFlow.waitUntil("the beneficiaries", () -> list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        // The row count must match exactly, which guards the list filtering described above.
        assertEquals(rows, list.getAdapter().getItemCount());
        // Taps the first row whose view tree shows the name; if none does, nothing is tapped and
        // the bean stays unchanged.
        for (int i = 0; i < rows; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, name)) {
                AppFlow.click(row.findViewById(R.id.rl_item));
                break;
            }
        }
        // The comparison is by identity, so even an equal bean counts only if it is a new object.
        AppFlow.waitUntil("the beneficiary's details", () -> home.getBeneficiaryDetailBean() != earlier);
        // The chosen beneficiary's name appears on the selection screen.
        assertEquals(name, AppFlow.text(home, R.id.tv_beneficiaryName));
    }

    /** Waits until the spinner offers the entry, then selects it. */
    private static void select(HomeActivity home, int spinnerId, String entry) {
        AbsSpinner spinner = home.findViewById(spinnerId);
        // A one-element array lets the lambda record the found index, since captured locals must
        // be effectively final.
        int[] at = {-1};
        AppFlow.waitUntil(entry, () -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                // Each entry is rendered through the adapter and searched for the text, so
                // adapters with custom row layouts work too.
                if (shows(spinner.getAdapter().getView(i, null, spinner), entry)) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // setSelection(int) under Robolectric also calls the listener at once, so a pick fires twice
        spinner.setSelection(at[0], false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares the CharSequence from getText() by characters, whatever its
            // type.
            return text.contentEquals(((TextView) view).getText());
        }
        // Searches children depth-first and returns on the first match; views that are neither
        // TextView nor ViewGroup never match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view and lets the screen it asks for come up. */
    private static void tap(HomeActivity home, int id) {
        AppFlow.click(home, id);
        // Called only for its looper drain, so the fragment the tap requested is in place on
        // return.
        shown(home);
    }

    /** Creates a beneficiary on the stand-in through its API, as the add-beneficiary screens do. */
    private static void beneficiary(BackendStandIn backend, String first, String last, String countryId, String... fields) {
        // Builds one urlencoded body, e.g.
        // "username=ann%40example.com&session_token=…&fname=Ravi…", with "+" in the mobile number
        // encoded as "%2B".
        StringBuilder form = new StringBuilder();
        // A session is started for the account so the request carries a valid token; every
        // beneficiary gets the same mobile number.
        String[] base = {"username", EMAIL, "session_token", backend.startSession(EMAIL), "fname", first, "lname", last,
                "country_id", countryId, "mobile", "+919876543210"};
        for (String[] pairs : new String[][]{base, fields}) {
            // Pairs are read two at a time, so fields must have an even length or pairs[i + 1]
            // goes out of range.
            for (int i = 0; i < pairs.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(pairs[i]).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
            }
        }
        try {
            // Posts to the backend's own address, bypassing the app, before login.
            HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "api/beneficiary_create").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                // Success is recognised by the new beneficiary id element in the response body.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<new_beneficiary_id>"));
            }
        } catch (java.io.IOException e) {
            // Any I/O failure fails the test at once.
            throw new AssertionError(e);
        }
    }
}
