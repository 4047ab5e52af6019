/*
 * Supplies a spinner with payment method names. The first entry appears in the closed spinner but
 * its dropdown row shows no text. getView and getDropDownView inflate different layouts and reuse
 * recycled rows through a ViewHolder kept in the row's tag. Positions index straight into the
 * PaymentTypeSelectionBean list given to the constructor.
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
import com.daltebex.dashboard.model.PaymentTypeSelectionBean;

import java.util.ArrayList;

public class PaymentMethodTypeSelectionAdapter extends BaseAdapter {

    // Layout
    private LayoutInflater mInflater;

    // Context
    private Context mContext;

    // List
    private ArrayList<PaymentTypeSelectionBean> mPaymentMethodTypeList;


    // Constructor
    public PaymentMethodTypeSelectionAdapter(Context mContext, ArrayList<PaymentTypeSelectionBean> paymentMethodTypeList) {
        this.mContext = mContext;
        this.mPaymentMethodTypeList = paymentMethodTypeList;
        mInflater = LayoutInflater.from(mContext);
    }

    // Get Count;
    @Override
    public int getCount() {
        return mPaymentMethodTypeList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        PaymentMethodTypeSelectionAdapter.ViewHolder holder;
        // A new dropdown row is inflated and only its text view is looked up. countryIcon stays
        // null in this holder, and no code on this path touches it.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.dropdown_country_transaction_type, parent, false);
            holder = new PaymentMethodTypeSelectionAdapter.ViewHolder();
            holder.dropdownTextView = convertView.findViewById(R.id.tv_spinnerDropdownText);

            convertView.setTag(holder);
        } else {
            holder = (PaymentMethodTypeSelectionAdapter.ViewHolder) convertView.getTag();
        }

        // Position 0 has its text hidden in the dropdown, while every later position is made
        // visible again. The reset matters because a recycled row may last have been used for
        // position 0.
        if (position == 0) {
            holder.dropdownTextView.setVisibility(View.GONE);
        } else {
            holder.dropdownTextView.setVisibility(View.VISIBLE);
        }
        // The name is still set for position 0; it simply stays hidden.
        holder.dropdownTextView.setText(mPaymentMethodTypeList.get(position).getPaymentMethodName());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return mPaymentMethodTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids match entries only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaymentMethodTypeSelectionAdapter.ViewHolder holder;
        if (convertView == null) {
            // The closed-spinner row is inflated without a parent and shows every position,
            // position 0 included.
            convertView = mInflater.inflate(R.layout.custome_spinner_text, null);

            holder = new PaymentMethodTypeSelectionAdapter.ViewHolder();
            holder.spinnerTextView = convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);
        } else {

            holder = (PaymentMethodTypeSelectionAdapter.ViewHolder) convertView.getTag();
        }

        // The icon is hidden on every bind, for new and recycled rows alike.
        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerTextView.setText(mPaymentMethodTypeList.get(position).getPaymentMethodName());
        return convertView;

    }

    /**
     * One holder type serves both layouts, and only the fields found in the inflated layout are
     * set.
     */
    static class ViewHolder {
        TextView spinnerTextView;
        TextView dropdownTextView;
        ImageView countryIcon;
    }
}
