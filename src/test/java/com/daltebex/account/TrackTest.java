/*
 * Exercises the Track screen. check() opens the screen from the drawer, types a reference, taps
 * the status button and returns the screen's root view. One test looks up a paid transfer and
 * follows it to its details. The other expects a blank reference to be refused before any request
 * is made, and an unknown reference to bring back the server's message. The backend's request log
 * shows whether the lookup call went out.
 */
package com.daltebex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.TransactionDetailFragment;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @Test
    public void trackedReferenceShowsItsStatusAndOpensItsDetails() {
        BackendStandIn backend = AccountSteps.ann();
        String ref = AccountSteps.sent(backend, "Ravi Kumar", "100", "PAID");
        HomeActivity home = AccountSteps.logIn();

        // The reference is wrapped in spaces, so the lookup must still succeed after the field's
        // text is trimmed.
        View track = check(home, " " + ref + " ");
        // The status comes from an asynchronous reply, so the test waits for it before reading the
        // other fields.
        AppFlow.waitUntil("the status", () -> "PAID".equals(AccountSteps.text(track, R.id.txt_status)));
        assertEquals("Ravi Kumar", AccountSteps.text(track, R.id.txt_benf_namme));
        assertEquals("10425.00", AccountSteps.text(track, R.id.txt_amount));

        // Tapping the result panel opens the transaction details for the same reference.
        AccountSteps.tap(track.findViewById(R.id.ll_transactionDetail));
        View details = ((TransactionDetailFragment) AccountSteps.shown(home)).requireView();
        AppFlow.waitUntil("the details", () -> ref.equals(AccountSteps.text(details, R.id.tv_transactionReferenceNo))
                && "PAID".equals(AccountSteps.text(details, R.id.tv_trans_status)));
    }

    @Test
    public void emptyReferenceIsRefusedAndUnknownOneGetsTheServersMessage() {
        BackendStandIn backend = AccountSteps.ann();
        HomeActivity home = AccountSteps.logIn();

        // A whitespace-only reference must put the empty-reference error on the input layout.
        View track = check(home, "  ");
        assertEquals(home.getString(R.string.empty_transaction_referance_no),
                ((TextInputLayout) track.findViewById(R.id.transactionNoTextIL)).getError().toString());
        // The request log proves the refusal happened locally, with no lookup call made.
        assertFalse(backend.requestLog().contains("api/transaction_details"));

        ((EditText) track.findViewById(R.id.transactionNoEditText)).setText("TR404");
        AccountSteps.tap(track.findViewById(R.id.btn_checkTransactionStatus));
        // The unknown reference does reach the server, whose message is shown as a toast once the
        // reply arrives.
        AppFlow.waitUntil("the error", () -> "No transaction was found with this reference.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.requestLog().contains("api/transaction_details"));
        // The result panel stays hidden when nothing was found.
        assertEquals(View.GONE, track.findViewById(R.id.ll_transactionDetail).getVisibility());
    }

    private static View check(HomeActivity home, String reference) {
        View track = AccountSteps.open(home, R.id.nav_track).requireView();
        ((EditText) track.findViewById(R.id.transactionNoEditText)).setText(reference);
        AccountSteps.tap(track.findViewById(R.id.btn_checkTransactionStatus));
        return track;
    }
}
