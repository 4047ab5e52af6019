/*
 * Lists transaction records in a RecyclerView and filters them by beneficiary name. Each row shows
 * the beneficiary, amount, type, status, references, currency and date, plus a flag image found
 * from the destination country. The adapter holds a full list and a filtered list that start as
 * the same object; HistoryFilterText builds a new filtered list and publishResults swaps it in. A
 * synthetic transaction with its result-type flag set stands for an empty search and is drawn as a
 * single message row. Resend and detail taps are passed to the TransactionItemClickListener along
 * with that row's transaction.
 */
package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;
import com.daltebex.interfaces.TransactionItemClickListener;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.utils.GlobalAccess;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /* Filter Object */
    private HistoryFilterText historyFilterText;
    /* Context */
    private Context mContext;

    /* Item Click Listener */
    TransactionItemClickListener itemClickListener;

    /* All List */
    private ArrayList<TransactionListResponse.Result.Transaction> mTransactionList;

    /* Filtered List */
    private ArrayList<TransactionListResponse.Result.Transaction> mFilterTransactionList;

    //---------------------------- Constructor --------------------------------------------- //
    public HistoryListAdapter(Context context, ArrayList<TransactionListResponse.Result.Transaction> transactionHistoryList,
                              TransactionItemClickListener mClickListener) {
        this.mTransactionList = transactionHistoryList;
        // Both fields point at the caller's list until the first filter result replaces the
        // filtered one.
        this.mFilterTransactionList = transactionHistoryList;
        this.itemClickListener = mClickListener;
        this.mContext = context;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so repeated getFilter calls share one
        // HistoryFilterText.
        if (historyFilterText == null) {
            historyFilterText = new HistoryFilterText();
        }
        return historyFilterText;
    }

    @Override
    public int getItemCount() {
        return mFilterTransactionList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Skips binding when the position lies past the end of the current filtered list, instead
        // of letting get() throw.
        if (mFilterTransactionList.size() > position) {
            final TransactionListResponse.Result.Transaction transactionHistory = mFilterTransactionList.get(position);

            if (holder instanceof TransactionHistoryViewHolder) {
                TransactionHistoryViewHolder transactionHistoryViewHolder = (TransactionHistoryViewHolder) holder;

                // Real transactions show the detail row and hide the message view. The filter's
                // placeholder takes the else branch.
                if (!transactionHistory.isResultType()) {
                    transactionHistoryViewHolder.ll_item.setVisibility(View.VISIBLE);
                    transactionHistoryViewHolder.tv_noResult.setVisibility(View.GONE);
                    // Wires the resend and detail buttons to this transaction before the text
                    // fields are filled.
                    transactionHistoryViewHolder.bind(transactionHistory, itemClickListener);

                    /* Get flag of beneficiary country in lower case */
                    String countryDrawTitle = transactionHistory.getDestination_country().toLowerCase();

                    // The lowercased destination country is used as a drawable name, so "GB" looks
                    // up a drawable named "gb". For an unknown name getIdentifier returns 0, and
                    // getDrawable(0) throws. The catch then shows the placeholder mipmap.
                    try {
                        //Convert it to resource ID
                        int id = mContext.getResources().
                                getIdentifier(countryDrawTitle, "drawable",
                                        mContext.getPackageName());

                        //Use the resource ID
                        Drawable countryDrawable = mContext.getResources().getDrawable(id);
                        transactionHistoryViewHolder.iv_beneficiaryProfileImage.setImageDrawable(countryDrawable);
                    } catch (Exception ex) {
                        transactionHistoryViewHolder.iv_beneficiaryProfileImage.setImageResource(R.mipmap.placeholder);
                    }

                    /* Beneficiary Name */
                    transactionHistoryViewHolder.tv_beneficiaryName.setText(transactionHistory.getBenefName());

                    /* Transaction Amount */
                    transactionHistoryViewHolder.tv_paymentAmount.setText(String.valueOf(transactionHistory.getAmount()));
                    // The amount goes through String.valueOf, so it appears as the getter's raw
                    // value with no currency formatting.
                    transactionHistoryViewHolder.trans_type.setText(transactionHistory.getTransType());

                    /* Transaction Status */
                    transactionHistoryViewHolder.tv_paymentStatus.setText(transactionHistory.getStatus());

                    // Both reference lines are filled from getTransRef, each with its own label
                    // prefix.
                    transactionHistoryViewHolder.trans_ref.setText("TXN #. " + transactionHistory.getTransRef());
                    // The destination currency is shown as given by the transaction, with no
                    // conversion.
                    transactionHistoryViewHolder.collection_ref.setText("Collection Ref #. " + transactionHistory.getTransRef());
                    transactionHistoryViewHolder.dest_currency.setText(transactionHistory.getDest_currency());
                    /* Transaction Date */
                    String formattedFromStringDate = GlobalAccess.formattedDateFromString("yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy", transactionHistory.getCreationDate());
                    // formattedDateFromString converts from a timestamp-with-offset pattern to
                    // day/month/year. When the result is empty or null, the date view keeps
                    // whatever text it already had.
                    if (!TextUtils.isEmpty(formattedFromStringDate))
                        transactionHistoryViewHolder.tv_paymentDate.setText(formattedFromStringDate);
                } else {
                    // The placeholder's beneficiary name carries the no-result message, which
                    // tv_noResult shows in place of the detail row.
                    transactionHistoryViewHolder.ll_item.setVisibility(View.GONE);
                    transactionHistoryViewHolder.tv_noResult.setVisibility(View.VISIBLE);
                    transactionHistoryViewHolder.tv_noResult.setText(transactionHistory.getBenefName());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached; RecyclerView attaches
        // the row itself.
        View transactionHistoryLayout = LayoutInflater.from(mContext).inflate(R.layout.item_history_list, parent, false);
        return new TransactionHistoryViewHolder(transactionHistoryLayout);
    }

    // Filter Class
    private class HistoryFilterText extends Filter {

        public CharSequence convertResultToString(Object resultValue) {
            return ((TransactionListResponse.Result.Transaction) (resultValue)).getBenefName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread. Matching is a case-insensitive substring test on
            // the beneficiary name, so "ann" matches "Joanna".
            String filterStr = constraint.toString().toLowerCase();
            ArrayList<TransactionListResponse.Result.Transaction> resultList;

            // An empty constraint restores the full list object itself, so the next bind shows
            // every transaction again.
            if (filterStr.isEmpty()) {
                resultList = mTransactionList;
            } else {

                ArrayList<TransactionListResponse.Result.Transaction> filteredList = new ArrayList<>();
                for (TransactionListResponse.Result.Transaction data : mTransactionList) {

                    // Both the name and the constraint are lowercased before comparing.
                    if (data.getBenefName().toLowerCase().contains(filterStr)
                            || data.getBenefName().toLowerCase().contains(filterStr)
                            || data.getBenefName().toLowerCase().contains(filterStr)) {
                        filteredList.add(data);
                    }
                }
                // An empty match yields one synthetic transaction with its result-type flag set.
                // getItemCount is then 1, and the list shows a message row rather than going
                // blank.
                if (filteredList.size() == 0) {

                    TransactionListResponse.Result.Transaction transactionHistory = new TransactionListResponse.Result.Transaction();
                    transactionHistory.setBenefName("No result found.");
                    transactionHistory.setResultType(true);
                    filteredList.add(transactionHistory);
                }
                resultList = filteredList;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread with performFiltering's list, then redraws every row against
            // it.
            mFilterTransactionList = (ArrayList<TransactionListResponse.Result.Transaction>) results.values;
            notifyDataSetChanged();
        }
    }

    // View Holder Class
    class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView iv_beneficiaryProfileImage;
        public TextView tv_beneficiaryName;
        public TextView tv_paymentAmount, trans_type;
        public TextView tv_paymentStatus;
        public TextView tv_paymentDate;
        public TextView trans_ref, collection_ref, dest_currency;
        /**
         * Resend and details are TextViews acting as buttons; bind gives them their click
         * listeners.
         */
        public TextView resend;
        public TextView details;
        public LinearLayout ll_item;
        public TextView tv_noResult;

        /**
         * Looks up every child view once per inflated row, so each bind only sets values. The ids
         * come from item_history_list.
         */
        public TransactionHistoryViewHolder(View paymentLayout) {

            super(paymentLayout);
            iv_beneficiaryProfileImage = paymentLayout.findViewById(R.id.iv_beneficiaryProfileImage);
            tv_beneficiaryName = paymentLayout.findViewById(R.id.tv_beneficiaryName);
            tv_paymentAmount = paymentLayout.findViewById(R.id.tv_paymentAmount);
            trans_type = paymentLayout.findViewById(R.id.trans_type);
            tv_paymentStatus = paymentLayout.findViewById(R.id.tv_paymentStatus);
            tv_paymentDate = paymentLayout.findViewById(R.id.tv_paymentDate);
            trans_ref = paymentLayout.findViewById(R.id.trans_ref);
            collection_ref = paymentLayout.findViewById(R.id.collection_ref);
            dest_currency = paymentLayout.findViewById(R.id.dest_currency);

            resend = paymentLayout.findViewById(R.id.resend);
            details = paymentLayout.findViewById(R.id.details);

            ll_item = paymentLayout.findViewById(R.id.ll_item);
            tv_noResult = paymentLayout.findViewById(R.id.tv_noResult);
        }

        /**
         * Replaces both click listeners on every bind, so a recycled holder reports the
         * transaction it now shows, not one it showed earlier.
         */
        public void bind(TransactionListResponse.Result.Transaction transactionHistory, TransactionItemClickListener itemClickListener) {

            resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With no listener supplied, the taps do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onResendClick(transactionHistory);
                    }
                }
            });

            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onDetailClick(transactionHistory);
                    }
                }
            });
        }
    }
}
