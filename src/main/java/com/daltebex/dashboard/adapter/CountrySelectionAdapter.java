/*
 * Shows destination countries in a RecyclerView and narrows them by a typed prefix through its
 * Filter. Each row has a flag looked up by the lowercased ISO code, the country name and the ISO
 * code. mCountryList keeps the full set passed to the constructor, while rows are bound from
 * mFilterCountryList, which publishResults swaps after each filtering pass. When nothing matches,
 * the filter supplies one synthetic country with result type true, which is drawn as a message
 * instead of a row and whose taps are ignored. A tap on a real row hides the keyboard and passes
 * the country to the listener given through setItemClickListener.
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

public class CountrySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Activity mContext;
    /**
     * Rows currently bound; replaced by each published filter result.
     */
    private ArrayList<DestinationCountryResponse.Result.Country> mFilterCountryList;
    /**
     * Full source list; every filtering pass searches this list, so an earlier query never narrows
     * a later one.
     */
    private ArrayList<DestinationCountryResponse.Result.Country> mCountryList;
    /**
     * Created lazily by getFilter and then reused for every later call.
     */
    private CountryFilterText mCountryNameText;
    /**
     * Set through setItemClickListener before rows are tapped; the click handler calls it
     * directly.
     */
    private ListItemClickListener mClickListener;

    public CountrySelectionAdapter(Activity mContext, ArrayList<DestinationCountryResponse.Result.Country> mCountryList) {
        this.mContext = mContext;
        this.mCountryList = mCountryList;
        // Both fields start as the same list object, so before any filter runs every country is
        // shown.
        this.mFilterCountryList = mCountryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.item_country_selection_list, viewGroup, false);
        return new CountrySelectionListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Indexes the filtered list, because getItemCount reports that list's size.
        final DestinationCountryResponse.Result.Country country = mFilterCountryList.get(position);

        if (viewHolder instanceof CountrySelectionListViewHolder) {

            CountrySelectionListViewHolder holder = (CountrySelectionListViewHolder) viewHolder;

            // The filter marks its "No result found." entry with result type true; entries with
            // false are drawn as normal country rows.
            if (!country.getResultType()) {

                holder.rl_item.setVisibility(View.VISIBLE);
                holder.tv_noCountrySearch.setVisibility(View.GONE);

                // The flag is found by drawable name, so an ISO code "GB" looks for a drawable
                // named "gb".
                String urlPath = country.getIsoCode().toLowerCase();

                try {

                    // getIdentifier returns 0 when no drawable has that name, and getDrawable(0)
                    // then throws, which the catch turns into the placeholder image.
                    int resID = mContext.getResources().getIdentifier(urlPath, "drawable", mContext.getPackageName());

                    Drawable drawable = mContext.getResources().getDrawable(resID);
                    holder.iv_countryIcon.setImageDrawable(drawable);

                } catch (Exception e){

                    holder.iv_countryIcon.setImageResource(R.mipmap.placeholder);
                }

                holder.tv_countryName.setText(country.getName());
                holder.tv_countryCurrency.setText(country.getIsoCode());

            } else {

                // Message entry: hide the country row and show the entry's name as the no-result
                // text.
                holder.rl_item.setVisibility(View.GONE);
                holder.tv_noCountrySearch.setVisibility(View.VISIBLE);

                holder.tv_noCountrySearch.setText(country.getName());
            }

            // A new listener is set on each bind so it captures this position's country, replacing
            // whatever a recycled holder carried.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The keyboard is hidden on every tap, even when the callback below is
                    // skipped.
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

        // Counts the filtered list, so when nothing matches the message entry counts as one item.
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

        // Built once on first request and kept in mCountryNameText for later calls.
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

            // Matching ignores case because the query and each name are both lowercased before
            // comparing.
            String filterString = constraint.toString().toLowerCase();
            ArrayList<DestinationCountryResponse.Result.Country> resultList;

            // An empty query restores the full list object itself rather than a copy.
            if (filterString.isEmpty()) {

                resultList = mCountryList;

            } else {

                ArrayList<DestinationCountryResponse.Result.Country> tempList = new ArrayList<>();

                for (DestinationCountryResponse.Result.Country selectionBean : mCountryList) {

                    // Keeps names that begin with the query, e.g. "ger" keeps "Germany" but not
                    // "Algeria".
                    if (selectionBean.getName().toLowerCase().startsWith(filterString)
                            || selectionBean.getName().toLowerCase().startsWith(filterString)
                            || selectionBean.getName().toLowerCase().startsWith(filterString)) {

                        tempList.add(selectionBean);
                    }
                }

                // With no match, a single message entry named "No result found." with result type
                // true is returned, so the list shows text instead of going blank.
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

            // Filter delivers this on the main thread after performFiltering; the shown list is
            // replaced and all rows are redrawn.
            mFilterCountryList = (ArrayList<DestinationCountryResponse.Result.Country>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
