/*
 * Callback for a transaction item's detail and resend actions, each receiving the chosen
 * transaction.
 */
package com.daltebex.interfaces;

import com.daltebex.model.transactionList.TransactionListResponse;

public interface TransactionItemClickListener {
    void onDetailClick(TransactionListResponse.Result.Transaction transaction);
    void onResendClick(TransactionListResponse.Result.Transaction transaction);
}
