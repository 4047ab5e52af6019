/*
 * Binds recent transactions to dashboard rows and shows at most the first three entries of the
 * list it is given. Each row shows a flag picked from the destination currency, the beneficiary
 * name, amount, type, status, reference and creation date. A tap reports the row's adapter
 * position to the ItemClickListener passed to the constructor, leaving the lookup of the
 * transaction to the caller.
 */
package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;
import com.daltebex.dashboard.holder.DashboardTransactionListHolder;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.interfaces.ItemClickListener;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;

public class DashBoardTransactionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<TransactionListResponse.Result.Transaction> mTransactionList;
    private ItemClickListener mListener;

    public DashBoardTransactionListAdapter(Context mContext,
                    ArrayList<TransactionListResponse.Result.Transaction> mTransactionList,
                    ItemClickListener mItemClickListener) {

        this.mContext = mContext;
        this.mTransactionList = mTransactionList;
        // Receives the bound position on each row tap; it is called directly from the click
        // handler.
        this.mListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_dashboard_transaction_list, parent, false);
        return new DashboardTransactionListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TransactionListResponse.Result.Transaction transaction = mTransactionList.get(position);

        if (holder instanceof DashboardTransactionListHolder) {

            DashboardTransactionListHolder viewHolder = (DashboardTransactionListHolder) holder;

            // Utility.getFlagIsoCode turns the destination currency into a name that, once
            // lowercased, is looked up as a drawable.
            String flagIcon = Utility.getFlagIsoCode(transaction.getDest_currency()).toLowerCase();

            try {

                // An unknown name gives id 0, and getDrawable(0) throws, so the catch shows the
                // placeholder image instead.
                int resID = mContext.getResources().getIdentifier(flagIcon, "drawable", mContext.getPackageName());

                Drawable drawable = mContext.getResources().getDrawable(resID);
                viewHolder.iv_beneficiaryProfileImage.setImageDrawable(drawable);

            } catch (Exception e) {

                viewHolder.iv_beneficiaryProfileImage.setImageResource(R.mipmap.placeholder);
            }

            viewHolder.tv_beneficiaryName.setText(transaction.getBenefName());
            viewHolder.tv_currencySign.setText(transaction.getDest_currency());
            // String.valueOf applies no formatting, so a double amount of 100 would print as
            // "100.0".
            viewHolder.tv_paymentAmount.setText(String.valueOf(transaction.getAmount()));
            viewHolder.tv_paymentType.setText(transaction.getTransType());
            viewHolder.tv_paymentStatus.setText(transaction.getStatus());
            // The reference is shown with a fixed label, e.g. "ABC123" appears as "TXN #. ABC123".
            viewHolder.tv_transactionReferenceNo.setText("TXN #. " + transaction.getTransRef());

            // Reformats the creation timestamp from the server pattern, which has a time zone
            // offset, to day/month/year.
            String paymentDate = GlobalAccess.formattedDateFromString("yyyy-MM-dd'T'HH:mm:ssZ",
                            "dd/MM/yyyy", transaction.getCreationDate());

            // Only a non-empty result is written to the date view.
            if (!TextUtils.isEmpty(paymentDate)) {

                viewHolder.tv_paymentDate.setText(paymentDate);
            }

            viewHolder.ll_parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports the position captured at bind time; the listener gets an index, not
                    // the transaction.
                    mListener.onItemClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // Caps the row count at three, e.g. five transactions give 3 and two give 2, so only the
        // first entries are ever bound.
        if (mTransactionList.size() > 3) {

            return 3;

        } else {

            return mTransactionList.size();
        }
    }
}
