/*
 * Lists the bank accounts of one beneficiary, one expandable row per account. Each row hides every
 * field group whose value is null or empty and fills the rest. The beneficiary's country id,
 * shared by all rows, decides whether the account number is labelled as an IBAN. Tapping a row's
 * icon toggles its detail section, and each bind resets that section to the visibility the layout
 * gave it, so expanded state does not carry over to other accounts when rows are recycled.
 */
package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.utils.AppConstants;

import java.util.ArrayList;

public class BeneficaryBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so later changes to it show only after the caller
     * notifies this adapter.
     */
    private ArrayList<BeneficiaryDetailResponse.Result.AccountTransfer.Account> mTransactionList;
    private Context mContext;
    /**
     * Shared by every row; only its country id is read, while binding the account number.
     */
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails;


    public BeneficaryBankListAdapter(Context mContext, ArrayList<BeneficiaryDetailResponse.Result.AccountTransfer.Account> mTransactionList,BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails) {
        this.mTransactionList = mTransactionList;
        this.mContext = mContext;
        this.beneficiaryDetails = beneficiaryDetails;
    }

    @Override
    public int getItemCount() {
        return mTransactionList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_beneficary_detail_bank_row, parent, false);
        return new TransactionHistoryViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final BeneficiaryDetailResponse.Result.AccountTransfer.Account accountDetailInner = mTransactionList.get(position);

        System.out.println("BeneficaryBankListAdapter.onBindViewHolder "+accountDetailInner+" size="+mTransactionList.size()+" getAccountNumber="+accountDetailInner.getAccountNumber());
        // onCreateViewHolder only ever builds TransactionHistoryViewHolder, so this check always
        // passes here.
        if (holder instanceof TransactionHistoryViewHolder) {
            TransactionHistoryViewHolder transactionHistoryHolder = (TransactionHistoryViewHolder) holder;
            // Restores the detail section to its inflated visibility, undoing any toggle a
            // recycled holder kept from its previous position.
            transactionHistoryHolder.ll_bankdetail.setVisibility(transactionHistoryHolder.detailDefaultVisibility);
            // Each field follows the same rule: null or empty hides its group with GONE, anything
            // else sets the text and shows the group; equalsIgnoreCase("") matches only the empty
            // string.
            if (accountDetailInner.getBankName() != null && !accountDetailInner.getBankName().equalsIgnoreCase("")){
                ((TransactionHistoryViewHolder) holder).tv_bankname.setText(accountDetailInner.getBankName());
                ((TransactionHistoryViewHolder) holder).rl_bankname.setVisibility(View.VISIBLE);
            }
            else {
                ((TransactionHistoryViewHolder) holder).rl_bankname.setVisibility(View.GONE);
            }

            if (accountDetailInner.getAccountNumber() != null && !accountDetailInner.getAccountNumber().equalsIgnoreCase("")){
                ((TransactionHistoryViewHolder) holder).tv_accnumber.setText(accountDetailInner.getAccountNumber());
                ((TransactionHistoryViewHolder) holder).ll_acc_no.setVisibility(View.VISIBLE);

                // For country ids the AppConstants check accepts, the label reads IBAN; for any
                // other id this method leaves the label text as it is.
                if (AppConstants.isPakistanOrEuropeanCountry2(beneficiaryDetails.getCountryId()))
                {
                    transactionHistoryHolder.tv_account_number_textView.setText("IBAN");
                }

            }
            else {
                ((TransactionHistoryViewHolder) holder).ll_acc_no.setVisibility(View.GONE);
            }

            if (accountDetailInner.getAccountType() != null && !accountDetailInner.getAccountType().equalsIgnoreCase("")){
                ((TransactionHistoryViewHolder) holder).tv_acctype.setText(accountDetailInner.getAccountType());
                ((TransactionHistoryViewHolder) holder).ll_acc_type.setVisibility(View.VISIBLE);
            }
            else {
                ((TransactionHistoryViewHolder) holder).ll_acc_type.setVisibility(View.GONE);
            }


            // The branch row shows the bank name too, so it is visible exactly when the bank name
            // row is.
            if (accountDetailInner.getBankName() != null && !accountDetailInner.getBankName().equalsIgnoreCase("")){
                ((TransactionHistoryViewHolder) holder).tv_bankbranch.setText(accountDetailInner.getBankName());
                ((TransactionHistoryViewHolder) holder).ll_branch.setVisibility(View.VISIBLE);
            }
            else {
                ((TransactionHistoryViewHolder) holder).ll_branch.setVisibility(View.GONE);
            }

            if (accountDetailInner.getBankBsbCode() != null && !accountDetailInner.getBankBsbCode().equalsIgnoreCase("")){
                ((TransactionHistoryViewHolder) holder).tv_branchcode.setText(accountDetailInner.getBankBsbCode());
                ((TransactionHistoryViewHolder) holder).ll_branch_code.setVisibility(View.VISIBLE);
            }
            else {
                ((TransactionHistoryViewHolder) holder).ll_branch_code.setVisibility(View.GONE);
            }

            // The intermediary bank address fills the branch address row.
            if (accountDetailInner.getIntermediaryBankAddress() != null && !accountDetailInner.getIntermediaryBankAddress().equalsIgnoreCase("")){
                ((TransactionHistoryViewHolder) holder).tv_branchadd.setText(accountDetailInner.getIntermediaryBankAddress());
                ((TransactionHistoryViewHolder) holder).ll_branch_address.setVisibility(View.VISIBLE);
            }
            else {
                ((TransactionHistoryViewHolder) holder).ll_branch_address.setVisibility(View.GONE);
            }


        }
    }

    class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_accnumber, tv_acctype, tv_bankbranch, tv_branchcode, tv_branchadd,tv_bankname;
        public LinearLayout ll_bankdetail,ll_branch_address,ll_branch_code,ll_branch,ll_acc_type,ll_acc_no;
        public ImageView img_click;
        public TextView tv_account_number_textView;
        public RelativeLayout rl_bankname;
        /**
         * Visibility of ll_bankdetail as inflated from the layout, kept so every bind can reset to
         * it.
         */
        int detailDefaultVisibility;


        public TransactionHistoryViewHolder(View itemView) {
            super(itemView);
            tv_accnumber = itemView.findViewById(R.id.tv_accnumber);
            tv_acctype = itemView.findViewById(R.id.tv_acctype);
            tv_bankbranch = itemView.findViewById(R.id.tv_bankbranch);
            tv_branchcode = itemView.findViewById(R.id.tv_branchcode);
            tv_branchadd = itemView.findViewById(R.id.tv_branchadd);
            ll_bankdetail = itemView.findViewById(R.id.ll_bankdetail);
            // Read right after lookup, before any click can change it, so it holds the layout's
            // value.
            detailDefaultVisibility = ll_bankdetail.getVisibility();
            img_click = itemView.findViewById(R.id.img_click);
            tv_bankname = itemView.findViewById(R.id.tv_bankname);
            ll_branch_address = itemView.findViewById(R.id.ll_branch_address);
            ll_branch_code = itemView.findViewById(R.id.ll_branch_code);
            ll_branch = itemView.findViewById(R.id.ll_branch);
            ll_acc_type = itemView.findViewById(R.id.ll_acc_type);
            ll_acc_no = itemView.findViewById(R.id.ll_acc_no);
            rl_bankname = itemView.findViewById(R.id.rl_bankname);
            tv_account_number_textView = itemView.findViewById(R.id.account_number_textView);



            // Toggles only this row's detail section; the state lives in the view, not in the
            // data, which is why binding resets it.
            img_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ll_bankdetail.getVisibility() == View.VISIBLE)
                    {
                        ll_bankdetail.setVisibility(View.GONE);
                    }
                    else {
                        ll_bankdetail.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
