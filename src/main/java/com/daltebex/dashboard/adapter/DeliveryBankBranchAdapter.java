/*
 * Fills a Spinner with delivery bank branch names taken from the bank branch response. The closed
 * view and the drop-down rows inflate different layouts that each hold a view with id
 * tv_spinnerText. Each row's text view is cached in a ViewHolder tag, so recycled rows skip
 * findViewById.
 */
package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltebex.R;
import com.daltebex.model.bankDetails.AccountTransactionBankBranchResponse;

import java.util.ArrayList;

public class DeliveryBankBranchAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> mDeliveryBankBranchList;
    private LayoutInflater mInflater;

    public DeliveryBankBranchAdapter(Context mContext,
                                     ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> mDeliveryBankBranchList) {
        this.mContext = mContext;
        // Kept by reference, so the spinner reflects this exact list object.
        this.mDeliveryBankBranchList = mDeliveryBankBranchList;

        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mDeliveryBankBranchList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDeliveryBankBranchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id stays tied to one branch only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeliveryBankBranchAdapter.ViewHolder holder;

        if (convertView == null) {

            // Inflated without a parent, so root layout parameters are not applied; only
            // spinnerText is set in holders made here.
            convertView = mInflater.inflate(R.layout.spinner_textview, null);
            holder = new DeliveryBankBranchAdapter.ViewHolder();
            holder.spinnerText = convertView.findViewById(R.id.tv_spinnerText);
            convertView.setTag(holder);

        } else {

            holder = (DeliveryBankBranchAdapter.ViewHolder) convertView.getTag();
        }

        // Shows the branch name at this position in the closed spinner.
        holder.spinnerText.setText(mDeliveryBankBranchList.get(position).getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        DeliveryBankBranchAdapter.ViewHolder holder;

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.spinnet_drop_down_text, parent, false);
            holder = new DeliveryBankBranchAdapter.ViewHolder();
            // The drop-down layout's text view also uses id tv_spinnerText, but it is stored in
            // spinnerDropdownText, the field this path reads.
            holder.spinnerDropdownText = convertView.findViewById(R.id.tv_spinnerText);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.spinnerDropdownText.setText(mDeliveryBankBranchList.get(position).getName());

        return convertView;
    }

    /**
     * Shared by both row kinds; each path fills and reads only its own text field.
     */
    static class ViewHolder {

        TextView spinnerText;
        TextView spinnerDropdownText;
    }
}
