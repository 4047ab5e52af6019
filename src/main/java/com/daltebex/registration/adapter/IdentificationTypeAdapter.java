/*
 * Shows a list of IdTypeBean entries in a spinner as plain text. It uses the same row layouts as
 * the country spinner, but the icon is always hidden. getView fills the closed row and
 * getDropDownView fills the open rows, each reusing a recycled view through a ViewHolder stored in
 * its tag.
 */
package com.daltebex.registration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltebex.R;
import com.daltebex.model.getNationality.IdTypeBean;

import java.util.ArrayList;

public class IdentificationTypeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<IdTypeBean> mIdTypeBeanArrayList;

    public IdentificationTypeAdapter(Context context, ArrayList<IdTypeBean> idTypeBeanArrayList){

        this.mContext = context;
        this.mIdTypeBeanArrayList = idTypeBeanArrayList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mIdTypeBeanArrayList.size();
    }

    @Override
    public Object getItem(final int position) {
        // Unlike the country and nationality spinner adapters, this returns the whole bean, not
        // its name.
        return mIdTypeBeanArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Child views are looked up only when a view is first inflated; recycled views bring their
        // holder in the tag.
        if (convertView == null) {
            convertView =  mInflater.inflate(R.layout.custome_spinner_text, null);
            holder = new ViewHolder();
            holder.spinnerText = (TextView) convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = (ImageView) convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is hidden on every bind, not only at inflation, because the layout is shared
        // with the flag spinners and this list has no images to show.
        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerText.setText(mIdTypeBeanArrayList.get(position).getIdTypeName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        if(convertView==null){
            convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);
            holder = new ViewHolder();
            holder.countryIcon = (ImageView) convertView.findViewById(R.id.iv_countryIcon);
            holder.spinnerDropdownText = (TextView) convertView.findViewById(R.id.tv_spinnerDropdownText);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The same hiding is repeated for dropdown rows, which use their own layout and recycled
        // views.
        holder.countryIcon.setVisibility(View.GONE);
        holder.spinnerDropdownText.setText(mIdTypeBeanArrayList.get(position).getIdTypeName());
        return convertView;
    }

    /**
     * Both text fields exist because the closed and dropdown layouts use different text view ids;
     * each holder fills only the one from its layout.
     */
    static class ViewHolder{
        TextView spinnerDropdownText,spinnerText;
        ImageView countryIcon;
    }
}
