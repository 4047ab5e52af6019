/*
 * Backs a spinner of NationalityListBean entries. Each row shows the nationality name and, except
 * for the first row, a flag picked by the entry's lowercased value. The closed row and the
 * dropdown rows follow the same text and icon rules with separate layouts. Each reuses a recycled
 * view through a ViewHolder kept in the view's tag. The list given to the constructor is read
 * directly, not copied.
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
import com.daltebex.model.getNationality.NationalityListBean;

import java.util.ArrayList;

public class NationalityAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<NationalityListBean> mNationalityList;

    public NationalityAdapter(Context context, ArrayList<NationalityListBean> nationalityList){

        this.mContext = context;
        this.mNationalityList = nationalityList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mNationalityList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the nationality name string rather than the bean.
        return mNationalityList.get(position).getNationalityName();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes if entries are reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only when no recycled view is passed in;
        // otherwise the cached holder is taken from the tag.
        if (convertView == null) {
            convertView =  mInflater.inflate(R.layout.custome_spinner_text, null);
            holder = new ViewHolder();
            holder.spinnerText = (TextView) convertView.findViewById(R.id.tv_spinnerText);
            holder.countryIcon = (ImageView) convertView.findViewById(R.id.iv_countryIcon);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.spinnerText.setText(mNationalityList.get(position).getNationalityName());

        // Position 0 always hides the icon. Other positions must set it back to visible because a
        // recycled view may have come from row 0.
        if(position==0){
            holder.countryIcon.setVisibility(View.GONE);
        }else {
            holder.countryIcon.setVisibility(View.VISIBLE);
            String flagVal = mNationalityList.get(position).getNationalityValue().toLowerCase();
            try {
                // The resource is looked up by name in this app's package, so value "FR" looks for
                // drawable "fr". A missing name gives id 0, getDrawable throws, and the
                // placeholder is shown instead.
                int id = mContext.getResources().getIdentifier(flagVal, "drawable", mContext.getPackageName());
                Drawable res = mContext.getResources().getDrawable(id);
                holder.countryIcon.setImageDrawable(res);
            } catch (Exception e) {
                holder.countryIcon.setImageResource(R.mipmap.placeholder);
            }
        }
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent){
        ViewHolder holder;
        if(convertView==null){
            // Dropdown rows get their own layout, inflated against the parent without attaching to
            // it.
            convertView = mInflater.inflate(R.layout.custom_spinner_dropdown_window_item, parent, false);
            holder = new ViewHolder();
            holder.countryIcon = (ImageView) convertView.findViewById(R.id.iv_countryIcon);
            holder.spinnerDropdownText = (TextView) convertView.findViewById(R.id.tv_spinnerDropdownText);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.spinnerDropdownText.setText(mNationalityList.get(position).getNationalityName());
        // Same rule as the closed row: the first entry shows only its name, and the rest show a
        // flag or the placeholder.
        if(position==0){
            holder.countryIcon.setVisibility(View.GONE);
        }else {
            holder.countryIcon.setVisibility(View.VISIBLE);
            String flagVal = mNationalityList.get(position).getNationalityValue().toLowerCase();
            try {
                int id = mContext.getResources().getIdentifier(flagVal, "drawable",  mContext.getPackageName());
                Drawable res = mContext.getResources().getDrawable(id);
                holder.countryIcon.setImageDrawable(res);
            }catch (Exception e){
                holder.countryIcon.setImageResource(R.mipmap.placeholder);
            }
        }
        return convertView;
    }

    /**
     * The icon field serves both layouts, since each contains an iv_countryIcon view.
     */
    static class ViewHolder{
        TextView spinnerDropdownText,spinnerText;
        ImageView countryIcon;
    }
}
