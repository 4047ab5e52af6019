/*
 * Backs a spinner of mobile credit types and shows each entry's name in both the closed spinner
 * and its dropdown, with the country icon hidden in both. getView and getDropDownView inflate
 * different layouts and reuse recycled rows through a ViewHolder kept in the row's tag. Positions
 * index straight into the list passed to the constructor, which is held as given.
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
import com.daltebex.model.mobileTransfer.MobileNetworkCreditType;

import java.util.ArrayList;

public class MobileNetworkCreditTypeAdapter extends BaseAdapter {

    // Layout
    private LayoutInflater mInflater;

    // Context
    private Context mContext;

    // List
    private ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> mMobileNetworkCreditList;

    // Constructor
    public MobileNetworkCreditTypeAdapter(Context mContext, ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> mMobileNetworkCreditList) {
        this.mContext = mContext;
        this.mMobileNetworkCreditList = mMobileNetworkCreditList;
        mInflater = LayoutInflater.from(mContext);
    }


    // Get Count;
    @Override
    public int getCount() {
        return mMobileNetworkCreditList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        MobileNetworkCreditTypeAdapter.ViewHolder holder;
        // A new row is inflated and its child views are looked up once. A recycled row gets its
        // holder back from the tag and skips findViewById.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);
            holder = new MobileNetworkCreditTypeAdapter.ViewHolder();
            holder.dropdownTextView = convertView.findViewById(R.id.tv_spinnerDropdownText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);

            convertView.setTag(holder);
        } else {
            holder = (MobileNetworkCreditTypeAdapter.ViewHolder) convertView.getTag();
        }

        // The icon is hidden on every bind, for new and recycled rows alike.
        holder.countryIcon.setVisibility(View.GONE);
        holder.dropdownTextView.setText(mMobileNetworkCreditList.get(position).getName());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return mMobileNetworkCreditList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids match entries only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MobileNetworkCreditTypeAdapter.ViewHolder holder;
        if (convertView == null) {
            // The closed-spinner row is inflated without a parent, unlike the dropdown row above.
            convertView = mInflater.inflate(R.layout.custome_spinner_text, null);

            holder = new MobileNetworkCreditTypeAdapter.ViewHolder();
            holder.spinnerTextView = convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);
        } else {

            holder = (MobileNetworkCreditTypeAdapter.ViewHolder) convertView.getTag();
        }

        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerTextView.setText(mMobileNetworkCreditList.get(position).getName());
        return convertView;

    }

    /**
     * One holder type serves both layouts, and only the fields found in the inflated layout are
     * set. For example, dropdownTextView stays null in a holder made by getView.
     */
    static class ViewHolder {
        TextView spinnerTextView;
        TextView dropdownTextView;
        ImageView countryIcon;
    }
}
