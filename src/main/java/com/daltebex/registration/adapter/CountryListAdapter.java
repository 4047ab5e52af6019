/*
 * Feeds a list of Country objects to a spinner, showing each country's name and a flag image found
 * by its lowercased ISO code. getView builds the closed, selected row and getDropDownView builds
 * each open row. Both reuse a recycled view through a ViewHolder kept in the view's tag. The
 * constructor keeps the caller's list without copying it.
 */
package com.daltebex.registration.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltebex.R;
import com.daltebex.model.getSourceCountry.Country;

import java.util.ArrayList;

public class CountryListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Country> mCountryList;

    public CountryListAdapter(Context context, ArrayList<Country> getSourceCountryBeanArrayList){

        this.mContext = context;
        this.mCountryList = getSourceCountryBeanArrayList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mCountryList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the country's name rather than the Country object, so callers of getItem receive
        // a String.
        return mCountryList.get(position).getName();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the position and not a particular country.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A new view is inflated only when nothing is recycled; its child views are found once and
        // stored in the tag, so later calls skip the lookups.
        if (convertView == null) {
            convertView =  mInflater.inflate(R.layout.custome_spinner_text, parent, false);
            holder = new ViewHolder();
            holder.spinnerText = (TextView) convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = (ImageView) convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.spinnerText.setText(mCountryList.get(position).getName());
        String flagVal = mCountryList.get(position).getIsoCode();

        if(flagVal!=null){
            String flagValue = flagVal.toLowerCase();
            try {
                // getIdentifier returns 0 when no drawable has that name; for example code "GB"
                // looks for a drawable named "gb", and if none exists getDrawable(0) throws and
                // the catch shows the placeholder. With a null code the icon is not changed.
                int id = mContext.getResources().getIdentifier(flagValue, "drawable",  mContext.getPackageName());
                Drawable res = mContext.getResources().getDrawable(id);
                holder.countryIcon.setImageDrawable(res);
            }catch (Exception e){
                holder.countryIcon.setImageResource(R.mipmap.placeholder);
            }
        }
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent){
       ViewHolder holder;
       if(convertView==null){
           convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);
           holder = new ViewHolder();
           holder.spinnerDropdownText = (TextView) convertView.findViewById(R.id.tv_spinnerDropdownText);
           holder.countryIcon = (ImageView) convertView.findViewById(R.id.iv_countryIcon);
           convertView.setTag(holder);
       }else{
           holder = (ViewHolder) convertView.getTag();
       }
       holder.spinnerDropdownText.setText(mCountryList.get(position).getName());
        // The first row shows only text. Every other row sets the icon visible again because a
        // recycled view may have had it hidden.
        if(position==0){
            holder.countryIcon.setVisibility(View.GONE);
        }else {
            holder.countryIcon.setVisibility(View.VISIBLE);
            String flagVal = mCountryList.get(position).getIsoCode();
            try {
                // A null ISO code makes toLowerCase throw inside the try, so that row also ends up
                // with the placeholder.
                int id = mContext.getResources().getIdentifier(flagVal.toLowerCase(), "drawable",  mContext.getPackageName());
                Drawable res = mContext.getResources().getDrawable(id);
                holder.countryIcon.setImageDrawable(res);
            }catch (Exception e){
                holder.countryIcon.setImageResource(R.mipmap.placeholder);
            }
        }
       return convertView;
    }

    /**
     * Holds both text fields because the closed and dropdown layouts use different text view ids;
     * each holder fills only the one its layout has.
     */
    static class ViewHolder{
        TextView spinnerText,spinnerDropdownText;
        ImageView countryIcon;
    }
}
