package com.daltebex.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltebex.R;
import com.daltebex.model.cashCollectionDetails.CashCollectionPointsResponse;

import java.util.ArrayList;

/**
 * Spinner adapter listing cash collection point names, with one layout for the closed spinner and
 * another for its dropdown rows.
 */
public class CashCollectionPointAdapter extends BaseAdapter {
    private ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> mCollectionPoint;
    private Context mContext;
    private LayoutInflater mInflater;

    public CashCollectionPointAdapter(Context context, ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> deliveryType) {

        mContext = context;
        mCollectionPoint = deliveryType;
        mInflater = (LayoutInflater.from(context));

    }

    @Override
    public int getCount() {
        return mCollectionPoint.size();
    }

    @Override
    public Object getItem(int position) {
        return mCollectionPoint.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids change whenever the list contents change.
        return position;
    }

    // inflate the layout for each list row
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            // inflate the layout
            convertView = mInflater.inflate(R.layout.custome_spinner_text, null);

            // well set up the ViewHolder
            holder = new ViewHolder();
            holder.spinnerText = convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);


            // store the holder with the view.
            convertView.setTag(holder);

        } else {
            // we've just avoided calling findViewById() on resource every time
            holder = (ViewHolder) convertView.getTag();
        }
        // The shared row layout has a country icon slot, and collection points show no icon. It is
        // hidden on every bind so recycled views never show one.
        holder.countryIcon.setVisibility(View.GONE);



        // object item based on the position
        holder.spinnerText.setText(mCollectionPoint.get(position).getName());


        // returns the view for the current row
        return convertView;
    }

    // inflate the layout for each list row
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            // inflate the layout
            convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);

            // well set up the ViewHolder
            holder = new ViewHolder();
            holder.dropdownText = convertView.findViewById(R.id.tv_spinnerDropdownText);
            holder.countryIcon = convertView.findViewById(R.id.iv_countryIcon);

            // store the holder with the view.
            convertView.setTag(holder);

        } else {
            // we've just avoided calling findViewById() on resource every time
            holder = (ViewHolder) convertView.getTag();
        }

        holder.countryIcon.setVisibility(View.GONE);

        // object item based on the position
        holder.dropdownText.setText(mCollectionPoint.get(position).getName());


        // returns the view for the current row
        return convertView;
    }


    // this is used so you only ever have to do
    // inflation and finding by ID once ever per View
    static class ViewHolder {
        /**
         * getView fills only spinnerText and getDropDownView fills only dropdownText, so in each
         * holder the other field stays null.
         */
        ImageView countryIcon;
        TextView dropdownText;
        TextView spinnerText;

    }
}
