/*
 * Shows destination countries for currency choice in a RecyclerView, with a flag and name per row,
 * and narrows them through its Filter. Unlike a prefix search, the query may match anywhere in the
 * name, and the ISO code text is hidden in each row. The full list from the constructor is always
 * what gets searched, while rows are bound from mFilterCountryList, which publishResults replaces
 * after each pass. A "No result found." entry with result type true stands in for an empty match
 * and ignores taps, while a tap on a real row hides the keyboard and hands the country to the
 * listener.
 */
package com.daltebex.dashboard.adapter;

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
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;

public class CurrencySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Activity mContext;
    /**
     * Rows currently bound; starts as the constructor list and is swapped by each published filter
     * result.
     */
    private ArrayList<DestinationCountryResponse.Result.Country> mFilterCountryList;
    /**
     * Full source list that every filtering pass searches.
     */
    private ArrayList<DestinationCountryResponse.Result.Country> mCountryList;
    /**
     * Filter made lazily by getFilter and reused afterwards.
     */
    private CountryFilterText mCountryNameText;
    /**
     * Set through setItemClickListener before rows are tapped; the click handler calls it
     * directly.
     */
    private ListItemClickListener mClickListener;

    public CurrencySelectionAdapter(Activity mContext, ArrayList<DestinationCountryResponse.Result.Country> mCountryList) {

        this.mContext = mContext;
        this.mCountryList = mCountryList;
        // Sharing one list object at the start means every country shows until a filter runs.
        this.mFilterCountryList = mCountryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.item_country_selection_list, viewGroup, false);
        return new CountrySelectionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Read from the filtered list, whose size getItemCount reports.
        final DestinationCountryResponse.Result.Country country = mFilterCountryList.get(position);

        if (viewHolder instanceof CountrySelectionListViewHolder) {

            CountrySelectionListViewHolder holder = (CountrySelectionListViewHolder) viewHolder;

            // The filter's message entry carries result type true; false entries are drawn as
            // normal rows.
            if (!country.getResultType()) {

                holder.rl_item.setVisibility(View.VISIBLE);
                holder.tv_noCountrySearch.setVisibility(View.GONE);

                // The flag drawable is found by the lowercased ISO code, e.g. "FR" looks for "fr".
                String urlPath = country.getIsoCode().toLowerCase();

                try {

                    // getIdentifier gives 0 for an unknown name, and getDrawable(0) throws, so the
                    // catch falls back to the placeholder image.
                    int resID = mContext.getResources().getIdentifier(urlPath, "drawable", mContext.getPackageName());

                    Drawable drawable = mContext.getResources().getDrawable(resID);
                    holder.iv_countryIcon.setImageDrawable(drawable);

                } catch (Exception e){

                    holder.iv_countryIcon.setImageResource(R.mipmap.placeholder);
                }

                holder.tv_countryName.setText(country.getName());
                holder.tv_countryCurrency.setText(country.getIsoCode());
                // The ISO code is still written but its view is hidden, so rows show only the flag
                // and name.
                holder.tv_countryCurrency.setVisibility(View.GONE);

            } else {

                // Message entry: the row is hidden and its name is shown as the no-result text.
                holder.rl_item.setVisibility(View.GONE);
                holder.tv_noCountrySearch.setVisibility(View.VISIBLE);

                holder.tv_noCountrySearch.setText(country.getName());
            }

            // Rebound on each bind so the listener captures the current country, replacing any
            // listener from a recycled holder.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Hides the keyboard on every tap, even when the callback below is skipped.
                    GlobalAccess.hideSoftKeyboard(mContext);

                    if (!country.getResultType()) {

                        mClickListener.listItemClickListener(country);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // Counts the filtered list, so a failed search shows exactly one message row.
        return mFilterCountryList.size();
    }

    public void setItemClickListener(ListItemClickListener mClickListener) {

        this.mClickListener = mClickListener;
    }

    public interface ListItemClickListener {

        void listItemClickListener(DestinationCountryResponse.Result.Country country);
    }

    @Override
    public Filter getFilter() {

        // Created on first call and kept for later ones.
        if (mCountryNameText == null) {

            mCountryNameText = new CountryFilterText();
        }

        return mCountryNameText;
    }

    private class CountryFilterText extends Filter {

        @Override
        public CharSequence convertResultToString(Object resultValue) {

            return ((CountrySelectionBean) resultValue).getCountryName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both the query and each name are lowercased, so matching ignores case.
            String filterString = constraint.toString().toLowerCase();
            ArrayList<DestinationCountryResponse.Result.Country> resultList;

            // An empty query hands back the full list object itself, not a copy.
            if (filterString.isEmpty()) {

                resultList = mCountryList;

            } else {

                ArrayList<DestinationCountryResponse.Result.Country> tempList = new ArrayList<>();

                for (DestinationCountryResponse.Result.Country selectionBean : mCountryList) {

                    // Substring match, e.g. "ran" keeps both "France" and "Iran".
                    if (selectionBean.getName().toLowerCase().contains(filterString)
                            || selectionBean.getName().toLowerCase().contains(filterString)
                            || selectionBean.getName().toLowerCase().contains(filterString)) {

                        tempList.add(selectionBean);
                    }
                }

                // With no match, a single "No result found." entry with result type true is
                // returned, so the list shows a message instead of going empty.
                if (tempList.size() == 0) {

                    DestinationCountryResponse.Result.Country country = new DestinationCountryResponse.Result.Country();
                    country.setName("No result found.");
                    country.setResultType(true);

                    tempList.add(country);
                }

                resultList = tempList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {

            // Filter calls this on the main thread after performFiltering; it swaps the shown list
            // and redraws every row.
            mFilterCountryList = (ArrayList<DestinationCountryResponse.Result.Country>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
