/*
 * Keeps the label and row container of one payment-type list entry, both looked up by id once when
 * the holder is created.
 */
package com.daltebex.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;

public class PaymentTypeSelectionViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_paymentType;
    public LinearLayout ll_rowItem;
    public PaymentTypeSelectionViewHolder(View itemView) {
        super(itemView);
        tv_paymentType = itemView.findViewById(R.id.tv_paymentType);
        ll_rowItem = itemView.findViewById(R.id.ll_rowItem);
    }
}
