/*
 * Seeds the backend with sent transfers of chosen statuses before logging in. It then checks the
 * pending dialog that appears after login and the drawer's pending and history lists. A null
 * status in AccountSteps.sent gives a transfer that the details screen reports as
 * PENDING_CLEARANCE. The first test mixes one paid transfer with two pending ones. The second
 * seeds only a deleted transfer, so neither the dialog nor any list entry should appear.
 */
package com.daltebex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.PendingTransactionDialog;
import com.daltebex.dashboard.fragment.TransactionDetailFragment;
import com.daltebex.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PendingTest {

    @Test
    public void pendingTransfersShowAfterLoginAndUnderPending() {
        BackendStandIn backend = AccountSteps.ann();
        // The paid transfer must be left out of both the dialog and the pending list, which each
        // expect only the two null-status transfers.
        AccountSteps.sent(backend, "Ravi Kumar", "100", "PAID");
        // Keeps the older pending reference, which the dialog's second row is expected to open.
        String older = AccountSteps.sent(backend, "Asha Devi", "70", null);
        AccountSteps.sent(backend, "Asha Devi", "29.5", null);
        HomeActivity home = AccountSteps.logIn();

        // The dialog is a fragment tagged "My Dialog" that appears after login's replies arrive,
        // so the test waits for it before casting.
        AppFlow.waitUntil("the pending dialog", () -> home.getSupportFragmentManager().findFragmentByTag("My Dialog") != null);
        PendingTransactionDialog dialog = (PendingTransactionDialog) home.getSupportFragmentManager().findFragmentByTag("My Dialog");
        RecyclerView rows = dialog.requireView().findViewById(R.id.rv_transaction);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Scrolling and then running a frame binds the holder at position 1 before its details
        // button is clicked.
        rows.scrollToPosition(1);
        AppFlow.frame();
        AppFlow.click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.details));
        View details = ((TransactionDetailFragment) AccountSteps.shown(home)).requireView();
        // Opening the details must also dismiss the dialog.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("My Dialog"));
        AppFlow.waitUntil("the details", () -> older.equals(AccountSteps.text(details, R.id.tv_transactionReferenceNo))
                && "PENDING_CLEARANCE".equals(AccountSteps.text(details, R.id.tv_trans_status)));

        View pending = AccountSteps.open(home, R.id.nav_pending).requireView();
        RecyclerView list = pending.findViewById(R.id.rv_historyList);
        AppFlow.waitUntil("the pending list", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Amount to pay", AccountSteps.text(pending, R.id.totalTextView));
        // The total is the sum of the two pending amounts, 70 + 29.5 = 99.5, shown after the GBP
        // prefix.
        assertEquals("GBP 99.5", AccountSteps.text(pending, R.id.totalValueTextView));
    }

    @Test
    public void withNothingPendingOrSettledNoDialogShowsAndBothListsAreEmpty() {
        BackendStandIn backend = AccountSteps.ann();
        AccountSteps.sent(backend, "Ravi Kumar", "100", "DELETED");
        HomeActivity home = AccountSteps.logIn();
        // Waits until no dialog is showing, so any dialog raised by login's replies has closed
        // before the pending dialog's absence is checked.
        AppFlow.waitUntil("the replies", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("My Dialog"));

        for (int item : new int[]{R.id.nav_history, R.id.nav_pending}) {
            View screen = AccountSteps.open(home, item).requireView();
            // An empty list totals "GBP 0.0", and waiting for that text confirms that the load
            // finished before visibility is checked.
            AppFlow.waitUntil("the empty list", () -> "GBP 0.0".equals(AccountSteps.text(screen, R.id.totalValueTextView)));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_noTransactionList).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.rv_historyList).getVisibility());
            // Searching an empty list is run with no assertion after it, so the loop only requires
            // that it completes.
            AppFlow.type(home, R.id.et_searchText, "Ravi");
        }
    }
}
