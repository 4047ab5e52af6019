package com.daltebex.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.checkout.android_sdk.PaymentForm;
import com.google.android.material.navigation.NavigationView;
import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.CheckoutPaymentActivity;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.commonActivity.PaymentNotification;
import com.daltebex.commonActivity.WorldPayActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.AmountTransferFragment;
import com.daltebex.dashboard.fragment.AmountTransferSummery;
import com.daltebex.dashboard.fragment.TransactionDetailFragment;
import com.daltebex.storage.db.appdb.AppDatabase;
import com.daltebex.storage.db.deo.UserDao;
import com.daltebex.storage.db.entity.User;
import com.daltebex.stubs.backend.BackendStandIn;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Card payment and resending a past transaction. The past transaction is made through the
 * stand-in's HTTP API with the fields the app sends; the app then shows it as pending after login.
 */
@RunWith(RobolectricTestRunner.class)
public class ResendAndCardPaymentTest {

    private static final String EMAIL = "ann@example.com";

    private BackendStandIn backend;
    /**
     * The reference of the transaction made before login.
     */
    private String ref;

    /** Unpaid again, and no reference left recorded as paid (the database outlives the test). */
    @After
    public void unpaidAgain() {
        // Cleared so that a later test's card form does not pay with this token.
        PaymentForm.testToken = null;
        UserDao paid = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).userDao();
        // Every row is deleted, so no reference stays recorded as paid.
        for (User user : paid.getAll()) {
            paid.delete(user);
        }
    }

    /**
     * fields holds name and value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
     * Values are encoded and names are not; for example, ("purpose", "Family support") gives
     * purpose=Family+support.
     */
    private static String post(BackendStandIn backend, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A reply without a SUCCESS status element fails the test with the reply as its message.
        assertTrue(reply, reply.contains("<status>SUCCESS</status>"));
        return reply;
    }

    private static String element(String xml, String name) {
        // Takes the first element of that name whose content has no '<'.
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        assertTrue(name + " in " + xml, m.find());
        return m.group(1);
    }

    /** Logs in after a confirmed GBP 100 bank transfer to India (its reference in ref). */
    private HomeActivity logInWithPendingTransaction(String paymentMethod) throws Exception {
        backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        String token = backend.startSession(EMAIL);
        // The beneficiary's new id feeds the transaction below.
        String beneficiary = element(post(backend, "api/beneficiary_create", "username", EMAIL, "session_token", token,
                "fname", "Ravi", "lname", "Kumar", "country_id", "998", "account_transfer", "1",
                "account_item_number", "1", "bank1", "Bharat Union Bank", "bank_branch1", "Fort Branch",
                "bank_branch_id1", "5011", "bank_branch_city1", "Mumbai", "bank_branch_state1", "Maharashtra",
                "bank_account_number1", "12345678", "bank_ifsc_code1", "BUBK0000101"), "new_beneficiary_id");
        // GBP 100 to INR, fixed on the source amount. The payment method comes from the caller.
        String created = post(backend, "api/transaction_create", "username", EMAIL, "session_token", token,
                "beneficiary_id", beneficiary, "trans_type", "Account", "purpose", "Family support",
                "source_of_income", "Salary", "source_currency", "GBP", "destination_currency", "INR",
                "amount_type", "SOURCE", "amount", "100", "payment_method", paymentMethod, "service_level", "1");
        // Confirming before login is what makes the app list this transaction as pending.
        post(backend, "api/transaction_confirm", "username", EMAIL, "session_token", token,
                "trans_session_id", element(created, "trans_session_id"), "sms_confirmation_code", "12345",
                "email_confirmation_code", "");
        ref = element(created, "trans_ref");
        return AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), EMAIL, "Secret123");
    }

    private static Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks a button of the first row of the pending dialog shown after login. */
    private static void clickInPendingDialog(HomeActivity home, int button) {
        // The dialog fragment is awaited by its tag before its list is read.
        AppFlow.waitUntil("the pending dialog", () -> home.getSupportFragmentManager().findFragmentByTag("My Dialog") != null);
        RecyclerView list = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("My Dialog"))
                .getView().findViewById(R.id.rv_transaction);
        AppFlow.waitUntil("a pending row", () -> list.getChildCount() > 0);
        AppFlow.click(list.getChildAt(0).findViewById(button));
    }

    /** The next start for a result of the given screen; started, with the intent kept for the reply. */
    private static <T extends Activity> T started(Activity from, Class<T> type, Intent[] request) {
        // Each poll takes the next started-for-result off the shadow's queue, so a start of
        // another class is passed over. request[0] is left holding the matching intent.
        AppFlow.waitUntil(type.getSimpleName(), () -> {
            IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            request[0] = next == null ? null : next.intent;
            return next != null && next.intent.getComponent().getClassName().equals(type.getName());
        });
        // The activity is built with the captured intent, so the extras the app sent reach it.
        return Robolectric.buildActivity(type, request[0]).setup().get();
    }

    private static void reply(Activity to, Intent request, Activity from) {
        // Hands the finished activity's result code and data to the one that started it, as
        // onActivityResult would receive them.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static void clickOk(AlertDialog dialog) {
        AppFlow.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** WorldPay: purchase, the debit-card notice, then Pay on the card form; returns the form's screen. */
    private static CheckoutPaymentActivity payOnCardForm(WorldPayActivity pay, Intent[] request) {
        AppFlow.click(pay, R.id.purchaseButton);
        // The latest alert here is the debit-card notice.
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        CheckoutPaymentActivity checkout = started(pay, CheckoutPaymentActivity.class, request);
        // The Pay button is found in the card form by its tag.
        AppFlow.click(checkout.findViewById(R.id.checkout_card_form).findViewWithTag(PaymentForm.TAG_PAY));
        return checkout;
    }

    @Test
    public void cardPaymentIsRecordedAndTheDetailsThenShowItPaid() throws Exception {
        HomeActivity home = logInWithPendingTransaction("19");
        clickInPendingDialog(home, R.id.details);
        AppFlow.waitUntil("the pay button", () -> screen(home) instanceof TransactionDetailFragment
                && home.findViewById(R.id.btn_WorldPay).getVisibility() == View.VISIBLE);
        AppFlow.click(home, R.id.btn_WorldPay);
        Intent[] toPay = new Intent[1];
        WorldPayActivity pay = started(home, WorldPayActivity.class, toPay);

        // The token is set and accepted before paying, so this payment succeeds.
        PaymentForm.testToken = "tok_test_paid";
        backend.acceptCardToken("tok_test_paid");
        Intent[] request = new Intent[1];
        CheckoutPaymentActivity checkout = payOnCardForm(pay, request);
        reply(pay, request[0], checkout);
        // On a successful card reply WorldPay starts PaymentNotification, which finishes once the
        // payment is recorded.
        PaymentNotification notification = started(pay, PaymentNotification.class, request);
        AppFlow.waitUntil("the payment", notification::isFinishing);
        reply(pay, request[0], notification);

        // A count of 1 means the reference is now recorded as paid.
        assertEquals(1, AppDatabase.Companion.getDatabase(pay).userDao().isRefIdExist(ref));
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(pay.isFinishing());
        // WorldPay's result reaches home, which then starts a new HomeActivity.
        reply(home, toPay[0], pay);
        HomeActivity again = AppFlow.next(home, HomeActivity.class);
        ((NavigationView) again.findViewById(R.id.nav_list)).getMenu().performIdentifierAction(R.id.nav_pending, 0);
        AppFlow.waitUntil("the pending list", () -> again.findViewById(R.id.rv_historyList) != null
                && ((RecyclerView) again.findViewById(R.id.rv_historyList)).getChildCount() > 0);
        AppFlow.click(((RecyclerView) again.findViewById(R.id.rv_historyList)).getChildAt(0).findViewById(R.id.details));
        AppFlow.waitUntil("paid", () -> screen(again) instanceof TransactionDetailFragment
                && again.findViewById(R.id.txtPaymentDone).getVisibility() == View.VISIBLE);
        // Once paid, the details show the paid marker and hide the pay button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_WorldPay).getVisibility());
    }

    /** The pending list answers after the user has left the new home screen: shown on return. */
    @Test
    public void pendingDialogWaitsForTheUserToComeBack() throws Exception {
        HomeActivity first = logInWithPendingTransaction("7");
        // A second home screen is taken through pause and stop before the pending list answers.
        ActivityController<HomeActivity> left = Robolectric.buildActivity(HomeActivity.class, first.getIntent())
                .create().start().resume().pause().stop();
        // The dialog fragment is added while the screen is stopped.
        AppFlow.waitUntil("the pending list", () -> left.get().getSupportFragmentManager().findFragmentByTag("My Dialog") != null);
        left.start().resume();
        // After a restart the dialog must be on screen.
        assertTrue(((DialogFragment) left.get().getSupportFragmentManager().findFragmentByTag("My Dialog")).getDialog().isShowing());
    }

    /** Resends the pending transaction from the dialog after login, up to the summary. */
    private static void resendToSummary(HomeActivity home, boolean byCard) {
        clickInPendingDialog(home, R.id.resend);
        AppFlow.waitUntil("the old amount", () -> screen(home) instanceof AmountTransferFragment
                && AppFlow.text(home, R.id.et_sourceCountryAmount).equals("100.00"));
        if (byCard) {
            // A touch-down at (5, 5) on the second option chooses card payment.
            home.findViewById(R.id.fl_selection_two).dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        }
        AppFlow.click(home, R.id.btn_next);
        AppFlow.waitUntil("the summary", () -> screen(home) instanceof AmountTransferSummery);
        AppFlow.click(home, R.id.btn_confirmPayment);
    }

    @Test
    public void pendingTransactionIsResentAsANewOne() throws Exception {
        HomeActivity home = logInWithPendingTransaction("11");
        resendToSummary(home, false);
        AppFlow.waitUntil("the new reference", () -> backend.transactionRefs(EMAIL).size() == 2
                && ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                        .contains(backend.transactionRefs(EMAIL).get(1)));
        assertEquals("GBP 100.00", AppFlow.text(home, R.id.tv_sendAmountValue));
        assertEquals("Ravi Kumar", AppFlow.text(home, R.id.tv_beneficiaryFullName));
    }

    @Test
    public void unpaidOrDeclinedCardRecordsNothing() throws Exception {
        HomeActivity home = logInWithPendingTransaction("11");
        resendToSummary(home, true);
        AppFlow.waitUntil("the pay prompt", () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
                .toString().contains("proceed to pay"));
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        WorldPayActivity pay = started(home, WorldPayActivity.class, new Intent[1]);
        String newRef = backend.transactionRefs(EMAIL).get(1);

        Intent[] request = new Intent[1];
        // testToken is still null here, and the app answers with unable_to_order.
        CheckoutPaymentActivity checkout = payOnCardForm(pay, request);
        reply(pay, request[0], checkout);
        assertEquals(pay.getString(R.string.unable_to_order),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickOk(ShadowAlertDialog.getLatestAlertDialog());

        PaymentForm.testToken = "tok_test_declined";
        checkout = payOnCardForm(pay, request);
        reply(pay, request[0], checkout);
        PaymentNotification notification = started(pay, PaymentNotification.class, request);
        AppFlow.waitUntil("the payment", notification::isFinishing);
        reply(pay, request[0], notification);
        assertEquals("payment_declined", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickOk(ShadowAlertDialog.getLatestAlertDialog());
        // WorldPay stays open after a decline, and the new reference is not recorded.
        assertFalse(pay.isFinishing());
        assertEquals(0, AppDatabase.Companion.getDatabase(pay).userDao().isRefIdExist(newRef));
    }
}
