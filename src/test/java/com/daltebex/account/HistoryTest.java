/*
 * Seeds four transfers from Ann to two beneficiaries with different statuses, then checks the
 * history screen: which transfers it lists, their total, the name search and a row's details
 * screen. Rows are read only after a frame has drawn, since a row exists only once the list has
 * laid out.
 */
package com.daltebex.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.TransactionDetailFragment;
import com.daltebex.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void historyListsSettledTransfersWithTotalFiltersByNameAndOpensDetails() {
        BackendStandIn backend = AccountSteps.ann();
        // The test expects only the PAID and Completed transfers to be listed, 2 rows totalling
        // 100 + 20 = GBP 120.0; the deleted one and the one left pending are not counted.
        String paid = AccountSteps.sent(backend, "Ravi Kumar", "100", "PAID");
        AccountSteps.sent(backend, "Asha Devi", "50.5", "deleted");
        AccountSteps.sent(backend, "Asha Devi", "20", "Completed");
        AccountSteps.sent(backend, "Asha Devi", "70", null);
        HomeActivity home = AccountSteps.logIn();

        View screen = AccountSteps.open(home, R.id.nav_history).requireView();
        RecyclerView list = screen.findViewById(R.id.rv_historyList);
        // The adapter is set only once the history reply arrives.
        AppFlow.waitUntil("the history", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("GBP 120.0", AccountSteps.text(screen, R.id.totalValueTextView));

        EditText search = screen.findViewById(R.id.et_searchText);
        // Lower-case "asha" is expected to match "Asha Devi", leaving the one listed Asha
        // transfer.
        search.setText("asha");
        AppFlow.waitUntil("the filtered list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Asha Devi", rowText(list, 0, R.id.tv_beneficiaryName));
        search.setText("nobody");
        // With no match, row 0 holds the no-result text instead of a transfer.
        AppFlow.waitUntil("no result", () -> "No result found.".equals(rowText(list, 0, R.id.tv_noResult)));
        search.setText("");
        AppFlow.waitUntil("the whole list", () -> list.getAdapter().getItemCount() == 2);

        // Ravi's transfer is row 1; the frame lets that row lay out so its details button has a
        // size before the click.
        assertEquals("Ravi Kumar", rowText(list, 1, R.id.tv_beneficiaryName));
        AppFlow.frame();
        AppFlow.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.details));
        View details = ((TransactionDetailFragment) AccountSteps.shown(home)).requireView();
        // The details come from a further reply, so the test waits for the status before checking
        // the reference and amount.
        AppFlow.waitUntil("the details", () -> "PAID".equals(AccountSteps.text(details, R.id.tv_trans_status)));
        assertEquals(paid, AccountSteps.text(details, R.id.tv_transactionReferenceNo));
        assertEquals("INR 10425.00", AccountSteps.text(details, R.id.tv_receiveAmountValue));
    }

    private static String rowText(RecyclerView list, int position, int id) {
        AppFlow.frame();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null while the row is not laid out, which keeps waitUntil looping.
        return row == null ? null : AccountSteps.text(row.itemView, id);
    }
}
