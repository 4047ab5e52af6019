/*
 * Feeds a Spinner with country transaction types and shows each item's name in both the closed
 * view and the drop-down list. Both paths reuse a recycled row when one is passed in and keep its
 * child views in a ViewHolder stored as the row's tag. The two paths inflate different layouts and
 * fill different fields of that shared holder class.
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
import com.daltebex.model.countryTransactionType.CountryTransactionTypeListBean;

import java.util.ArrayList;

public class CountryTransactionTypeAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CountryTransactionTypeListBean> mPaymentTypeList;
    private LayoutInflater mInflater;

    public CountryTransactionTypeAdapter(Context context, ArrayList<CountryTransactionTypeListBean> paymentTypeList) {

        this.mContext = context;
        this.mPaymentTypeList = paymentTypeList;

        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Counts the list passed to the constructor, which is kept by reference rather than
        // copied.
        return mPaymentTypeList.size();
    }

    @Override
    public Object getItem(int position) {

        return mPaymentTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids match items only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // Inflated without a parent, so layout parameters from the XML root are not applied;
            // the holder is stored as a tag so later calls skip findViewById.
            convertView = mInflater.inflate(R.layout.custome_spinner_text, null);
            holder = new ViewHolder();
            holder.spinnerText = convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // The shared layout includes a flag icon, which is hidden because transaction types have
        // no flag.
        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerText.setText(mPaymentTypeList.get(position).getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // The drop-down row uses its own layout and fills only spinnerDropdownText, so
            // spinnerText and countryIcon stay null in holders made here.
            convertView = mInflater.inflate(R.layout.dropdown_country_transaction_type, parent, false);
            holder = new ViewHolder();
            holder.spinnerDropdownText = convertView.findViewById(R.id.tv_spinnerDropdownText);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.spinnerDropdownText.setText(mPaymentTypeList.get(position).getName());

        return convertView;
    }

    /**
     * One holder class serves both row kinds; each path sets only the fields its own layout
     * provides.
     */
    static class ViewHolder {

        TextView spinnerText;
        TextView spinnerDropdownText;
        ImageView countryIcon;
    }
}
