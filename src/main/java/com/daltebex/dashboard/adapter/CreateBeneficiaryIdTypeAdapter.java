/*
 * Supplies a Spinner with the ID types from the beneficiary UI settings response, used when
 * creating a beneficiary, and shows each type's name. The closed view and the drop-down rows both
 * use layouts that carry a country icon, and each bind hides that icon. Recycled rows keep their
 * looked-up child views in a ViewHolder set as the row's tag.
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
import com.daltebex.model.beneficiaryUISettings.BeneficiaryUIResponse;

import java.util.ArrayList;

public class CreateBeneficiaryIdTypeAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<BeneficiaryUIResponse.Result.IDType> mIdTypeList;
    private LayoutInflater mInflater;

    public CreateBeneficiaryIdTypeAdapter(Context mContext,
                    ArrayList<BeneficiaryUIResponse.Result.IDType> mIdTypeList) {

        this.mContext = mContext;
        // Kept by reference, so later changes the caller makes to this list appear only after the
        // adapter is told the data changed.
        this.mIdTypeList = mIdTypeList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mIdTypeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mIdTypeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to one ID type only while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // Inflated without a parent, so root layout parameters are not applied; the holder
            // caches the text and icon views for reuse.
            convertView = mInflater.inflate(R.layout.custome_spinner_text, null);
            holder = new ViewHolder();
            holder.spinnerText = convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is hidden on every bind, including for recycled rows, since ID types have no
        // flag.
        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerText.setText(mIdTypeList.get(position).getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // The drop-down layout also has an icon, so this holder fills spinnerDropdownText and
            // countryIcon but leaves spinnerText null.
            convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);
            holder = new ViewHolder();
            holder.spinnerDropdownText = convertView.findViewById(R.id.tv_spinnerDropdownText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        // Hidden again here because the drop-down row is a separate view from the closed one.
        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerDropdownText.setText(mIdTypeList.get(position).getName());

        return convertView;
    }

    /**
     * Shared by both paths; each path reads only the fields it set when it inflated the row.
     */
    static class ViewHolder {

        TextView spinnerText;
        TextView spinnerDropdownText;
        ImageView countryIcon;
    }
}
