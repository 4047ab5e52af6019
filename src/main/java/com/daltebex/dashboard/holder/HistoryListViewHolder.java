/*
 * Wraps one history row for a RecyclerView; the constructor only hands the row view to the base
 * class and assigns no field.
 */
package com.daltebex.dashboard.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryListViewHolder extends RecyclerView.ViewHolder {

    public CircleImageView iv_countryFlag;


    public HistoryListViewHolder(View itemView) {
        super(itemView);
    }
}
