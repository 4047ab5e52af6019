/*
 * Holds the child views of one country-selection row so a RecyclerView adapter can bind data to
 * them without repeated lookups. The constructor resolves every field once by id from the inflated
 * row.
 */
package com.daltebex.dashboard.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountrySelectionListViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_countryCurrency;
    public TextView tv_countryName;
    public TextView tv_noCountrySearch;
    public CircleImageView iv_countryIcon;
    public RelativeLayout rl_item;
    /**
     * Each findViewById returns null if the row layout lacks that id, so the layout must define
     * all five ids used here.
     */
    public CountrySelectionListViewHolder(View itemView) {
        super(itemView);
        iv_countryIcon = itemView.findViewById(R.id.iv_countryIcon);
        tv_countryName = itemView.findViewById(R.id.tv_countryName);
        tv_countryCurrency = itemView.findViewById(R.id.tv_countryCurrency);
        tv_noCountrySearch=itemView.findViewById(R.id.tv_noCountrySearch);
        rl_item=itemView.findViewById(R.id.rl_item);
    }
}
