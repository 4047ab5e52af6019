/*
 * Supplies a spinner with mobile network operators and shows each operator's name in both the
 * closed spinner and its dropdown, with the country icon hidden. Each of the two view methods
 * inflates its own layout and caches the looked-up child views in a ViewHolder stored as the row's
 * tag, so recycled rows skip the lookups. Positions index straight into the operator list given to
 * the constructor.
 */
package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltebex.R;
import com.daltebex.model.mobileTransfer.MobileNetworkOperatorResponse;

import java.util.ArrayList;

public class MobileNetworkOperator extends BaseAdapter {

    // Layout
    private LayoutInflater mInflater;

    // Context
    private Context mContext;

    // List
    private ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> mMobileOperatorList;


    // Constructor
    public MobileNetworkOperator(Context mContext, ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> mobileOperatorList) {
        this.mContext = mContext;
        this.mMobileOperatorList = mobileOperatorList;
        mInflater = LayoutInflater.from(mContext);
    }

    // Get Count;
    @Override
    public int getCount() {
        return mMobileOperatorList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        MobileNetworkOperator.ViewHolder holder;
        // A fresh dropdown row is inflated and tagged with its holder; a recycled one reads the
        // holder back from its tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);
            holder = new MobileNetworkOperator.ViewHolder();
            holder.dropdownTextView = convertView.findViewById(R.id.tv_spinnerDropdownText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);

            convertView.setTag(holder);
        } else {
            holder = (MobileNetworkOperator.ViewHolder) convertView.getTag();
        }

        // The icon is hidden on each bind, so a reused row never shows it.
        holder.countryIcon.setVisibility(View.GONE);
        holder.dropdownTextView.setText(mMobileOperatorList.get(position).getName());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // Returns the operator object itself, which lets callers read the selected item's fields.
        return mMobileOperatorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; it holds only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MobileNetworkOperator.ViewHolder holder;
        if (convertView == null) {
            // The closed-spinner row is inflated without a parent, unlike the dropdown row.
            convertView = mInflater.inflate(R.layout.custome_spinner_text, null);

            holder = new MobileNetworkOperator.ViewHolder();
            holder.spinnerTextView = convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);
        } else {

            holder = (MobileNetworkOperator.ViewHolder) convertView.getTag();
        }

        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerTextView.setText(mMobileOperatorList.get(position).getName());
        return convertView;

    }

    /**
     * Shared by both layouts. getView fills spinnerTextView and getDropDownView fills
     * dropdownTextView, so the other text field stays null.
     */
    static class ViewHolder {
        TextView spinnerTextView;
        TextView dropdownTextView;
        ImageView countryIcon;
    }
}
