/*
 * Holds the title, detail text and container views of one FAQ row, looked up once by id when the
 * holder is built.
 */
package com.daltebex.dashboard.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;

public class FAQListViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_titleText;
    public TextView tv_detailMessageText;
    public LinearLayout ll_item;

    /**
     * Runs once per created row; RecyclerView then reuses the holder for other positions as rows
     * recycle.
     */
    public FAQListViewHolder(View itemView) {
        super(itemView);
        tv_titleText = itemView.findViewById(R.id.tv_titleText);
        tv_detailMessageText = itemView.findViewById(R.id.tv_detailMessageText);
        ll_item = itemView.findViewById(R.id.ll_item);
    }
}
