/*
 * Drives a searchable RecyclerView of NationalityListBean rows and reports taps to a listener.
 * Each row shows a flag, the name and the nationality value. Two lists are kept: the full list
 * given to the constructor and the list currently shown, which start as the same object. The
 * Filter from getFilter builds a new shown list from names that start with the typed text, then
 * publishResults swaps it in and refreshes the view. A bean with an empty name is drawn as a
 * single "No result found." row that ignores taps.
 */
package com.daltebex.registration.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;
import com.daltebex.dashboard.holder.CountrySelectionListViewHolder;
import com.daltebex.dashboard.model.CountrySelectionBean;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;

public class NationalitySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{

    /**
     * Kept as an Activity, not just a Context, because the click handler passes it to hide the
     * soft keyboard.
     */
    private Activity mContext;
    /**
     * The list that onBindViewHolder and getItemCount read; it is replaced whenever filter results
     * are published.
     */
    private ArrayList<NationalityListBean> mFilterCountryList;
    /**
     * The unfiltered source that every search starts from; filtering never changes it.
     */
    private ArrayList<NationalityListBean> mCountryList;
    private ListItemClickListener mClickListener;
    private CountryFilterText mCountryNameText;

    public interface ListItemClickListener{
        void listItemClickListener(NationalityListBean countryListBean);
    }

    public NationalitySelectionAdapter(Activity context, ArrayList<NationalityListBean> countryList){
        this.mContext = context;
        this.mCountryList = countryList;
        this.mFilterCountryList = countryList;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so repeated searches go through one Filter
        // instance.
        if (mCountryNameText == null) {
            mCountryNameText = new CountryFilterText();
        }
        return mCountryNameText;
    }

    private class CountryFilterText extends Filter{

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Filter calls this on the main thread after performFiltering has run on a worker
            // thread, so the shown list is only swapped here.
            mFilterCountryList = (ArrayList<NationalityListBean>)filterResults.values;
            notifyDataSetChanged();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Matching is case-insensitive because both sides are lowered. For example, "Ger"
            // keeps "Germany" but not "Algeria", since only prefixes count.
            String filterString = constraint.toString().toLowerCase();
            ArrayList<NationalityListBean> filteredBeanList;
            // An empty search gives back the full list object itself, not a copy.
            if (constraint.toString().isEmpty()) {
                filteredBeanList = mCountryList;
            } else {
                filteredBeanList = new ArrayList<>();
                for (NationalityListBean countryBean : mCountryList) {
                    if (countryBean.getNationalityName().toLowerCase().startsWith(filterString) || countryBean.getNationalityName().toLowerCase().startsWith(filterString)
                            || countryBean.getNationalityName().toLowerCase().startsWith(filterString)) {
                        filteredBeanList.add(countryBean);
                    }
                }

                // With no match, one entry with an empty name is returned, so the list
                // always has at least one row.
                if(filteredBeanList.size()==0){
                    NationalityListBean nationalityBean = new NationalityListBean();
                    nationalityBean.setNationalityName("");
                    filteredBeanList.add(nationalityBean);
                }
            }
            filterResults.values = filteredBeanList;
            return filterResults;
        }


        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((CountrySelectionBean) resultValue).getCountryName();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_country_selection_list,parent,false);
        return new CountrySelectionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes the shown, possibly filtered list, not the full one.
        final NationalityListBean nationalityBean = mFilterCountryList.get(position);
        if (holder instanceof CountrySelectionListViewHolder) {
            CountrySelectionListViewHolder countrySelectionListViewHolder = (CountrySelectionListViewHolder) holder;
            // The listener is set on each bind so it captures this position's bean. Taps on the
            // empty-name row are dropped, and setItemClickListener must have been called before
            // any real row is tapped.
            countrySelectionListViewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GlobalAccess.hideSoftKeyboard(mContext);
                    if(!nationalityBean.getNationalityName().equalsIgnoreCase("")) {
                        mClickListener.listItemClickListener(nationalityBean);
                    }
                }
            });

            // Any bean whose name is empty is treated as the no-result row: the item is hidden and
            // the message is shown. Each branch sets both visibilities because holders are
            // recycled.
            if(!nationalityBean.getNationalityName().equalsIgnoreCase("")) {
                countrySelectionListViewHolder.rl_item.setVisibility(View.VISIBLE);
                countrySelectionListViewHolder.tv_noCountrySearch.setVisibility(View.GONE);
                String flagVal = nationalityBean.getNationalityValue();
                // Clearing the image first keeps a recycled holder from showing the previous row's
                // flag when this value is null or has no matching drawable.
                countrySelectionListViewHolder.iv_countryIcon.setImageDrawable(null);

                if (flagVal != null) {
                    String flagValue = flagVal.toLowerCase();
                    try {

                        int id = mContext.getResources().getIdentifier(flagValue, "drawable", mContext.getPackageName());
                        Drawable res = mContext.getResources().getDrawable(id);
                        countrySelectionListViewHolder.iv_countryIcon.setImageDrawable(res);
                    } catch (Exception e) {
                        // no flag drawable for this value; leave the icon empty
                    }
                }

                countrySelectionListViewHolder.tv_countryName.setText(nationalityBean.getNationalityName());
                // The raw value drives both the flag lookup and the text shown beside the name.
                countrySelectionListViewHolder.tv_countryCurrency.setText(nationalityBean.getNationalityValue());
            }else{
                countrySelectionListViewHolder.rl_item.setVisibility(View.GONE);
                countrySelectionListViewHolder.tv_noCountrySearch.setVisibility(View.VISIBLE);
                countrySelectionListViewHolder.tv_noCountrySearch.setText("No result found.");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mFilterCountryList.size();
    }

    /**
     * Replaces any earlier listener; rows already bound call whichever listener is set at the time
     * of the tap.
     */
    public void setItemClickListener(ListItemClickListener listener){
        this.mClickListener = listener;
    }
}
