/*
 * Caches the views of one dashboard transaction row so an adapter can fill beneficiary, amount,
 * payment and status fields on each bind. All of them are resolved once by id in the constructor.
 */
package com.daltebex.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardTransactionListHolder extends RecyclerView.ViewHolder {
    public CircleImageView iv_beneficiaryProfileImage;
    public LinearLayout ll_parentView;
    /**
     * Seven text fields declared together; each one is filled from the id of the same name in the
     * constructor below.
     */
    public TextView tv_beneficiaryName, tv_currencySign, tv_paymentAmount, tv_paymentType, tv_paymentStatus, tv_paymentDate, tv_transactionReferenceNo;


    /**
     * Lookups run only against itemView, so these ids must exist in the row layout the adapter
     * inflates, or the matching field stays null.
     */
    public DashboardTransactionListHolder(View itemView) {
        super(itemView);
        iv_beneficiaryProfileImage = itemView.findViewById(R.id.iv_beneficiaryProfileImage);
        tv_beneficiaryName = itemView.findViewById(R.id.tv_beneficiaryName);
        tv_currencySign = itemView.findViewById(R.id.tv_currencySign);
        tv_paymentAmount = itemView.findViewById(R.id.tv_paymentAmount);
        tv_paymentType = itemView.findViewById(R.id.tv_paymentType);
        tv_paymentStatus = itemView.findViewById(R.id.tv_paymentStatus);
        tv_paymentDate = itemView.findViewById(R.id.tv_paymentDate);
        tv_transactionReferenceNo = itemView.findViewById(R.id.tv_transactionReferenceNo);
        ll_parentView=itemView.findViewById(R.id.ll_parentView);
    }
}
