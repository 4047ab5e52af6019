/*
 * Fills a Spinner with delivery bank names taken from the delivery banks response. The closed view
 * and the drop-down rows use separate layouts, both with a tv_spinnerText view. A ViewHolder set
 * as each row's tag caches that view so recycled rows are rebound without another lookup.
 */
package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltebex.R;
import com.daltebex.model.bankDetails.AccountTransactionDeliveryBanksResponse;

import java.util.ArrayList;

public class DeliveryBankListAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> mDeliveryBankList;
    private LayoutInflater mInflater;

    public DeliveryBankListAdapter(Context mContext,
                                   ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> mDeliveryBankList) {
        this.mContext = mContext;
        // Kept by reference, so the spinner shows this exact list object.
        this.mDeliveryBankList = mDeliveryBankList;

        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDeliveryBankList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDeliveryBankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays tied to one bank only while the order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeliveryBankListAdapter.ViewHolder holder;

        if (convertView == null) {

            // Inflated without a parent, so the root's layout parameters are ignored; holders made
            // here set only spinnerText.
            convertView = mInflater.inflate(R.layout.spinner_textview, null);
            holder = new DeliveryBankListAdapter.ViewHolder();
            holder.spinnerText = convertView.findViewById(R.id.tv_spinnerText);
            convertView.setTag(holder);

        } else {

            holder = (DeliveryBankListAdapter.ViewHolder) convertView.getTag();
        }

        // Writes the bank name at this position into the closed spinner view.
        holder.spinnerText.setText(mDeliveryBankList.get(position).getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        DeliveryBankListAdapter.ViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.spinnet_drop_down_text, parent, false);
            holder = new DeliveryBankListAdapter.ViewHolder();
            // The drop-down layout's view has the same id tv_spinnerText but is kept in
            // spinnerDropdownText, which this path reads back.
            holder.spinnerDropdownText = convertView.findViewById(R.id.tv_spinnerText);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.spinnerDropdownText.setText(mDeliveryBankList.get(position).getName());

        return convertView;
    }

    /**
     * One holder type for both paths; each fills and reads only its own text field.
     */
    static class ViewHolder {

        TextView spinnerText;
        TextView spinnerDropdownText;
    }
}
