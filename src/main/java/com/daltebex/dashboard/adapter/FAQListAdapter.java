/*
 * Shows FAQ entries in a RecyclerView, each with a title and a detail text that expands or
 * collapses when the row is tapped, and narrows the entries by a search on the title. The adapter
 * keeps a full list and a filtered list, and both start as the same object. FAQFilterText builds a
 * new filtered list from the full one, and publishResults swaps it in and redraws. The expanded
 * state is stored on each FAQDataBean, and both lists hold the same beans, so the state survives
 * filtering.
 */
package com.daltebex.dashboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.R;
import com.daltebex.dashboard.holder.FAQListViewHolder;
import com.daltebex.dashboard.model.FAQDataBean;

import java.util.ArrayList;

public class FAQListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Activity mContext;
    private ArrayList<FAQDataBean> mFAQList;
    private FAQFilterText mFaqFilterText;
    /**
     * Every count and bind reads this list. publishResults replaces it as a whole, and it is the
     * mFAQList object itself whenever the filter text is empty.
     */
    private ArrayList<FAQDataBean> mFilterFAQList;

    //---------------------------- Constructor --------------------------------------------- //
    public FAQListAdapter(Activity context, ArrayList<FAQDataBean> faqList) {
        this.mContext = context;
        this.mFAQList = faqList;
        this.mFilterFAQList = faqList;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and kept, so every call returns the same Filter instance.
        if (mFaqFilterText == null) {
            mFaqFilterText = new FAQFilterText();
        }
        return mFaqFilterText;
    }

    @Override
    public int getItemCount() {
        return mFilterFAQList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FAQDataBean faqData = mFilterFAQList.get(position);

        if (holder instanceof FAQListViewHolder) {
            FAQListViewHolder faqListViewHolder = (FAQListViewHolder) holder;

            faqListViewHolder.tv_titleText.setText(faqData.getTitleText());
            // The detail text is shown only when the bean's click flag is set, so a rebind
            // reflects the toggled state.
            faqListViewHolder.tv_detailMessageText.setVisibility(faqData.isClick() ? View.VISIBLE : View.GONE);
            faqListViewHolder.tv_detailMessageText.setText(faqData.getDetailedMessageText());

            faqListViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag stored on the bean and rebinds only this row, which reruns
                    // the visibility rule above.
                    faqData.setClick(faqData.isClick() ? false : true);
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View faqListLayout = LayoutInflater.from(mContext).inflate(R.layout.item_faq_list, parent, false);
        return new FAQListViewHolder(faqListLayout);
    }

    // Filter Class
    private class FAQFilterText extends Filter {

        public CharSequence convertResultToString(Object resultValue) {
            return ((FAQDataBean) (resultValue)).getTitleText();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs on the Filter's worker thread. Matching is a case-insensitive substring test on
            // the title, so "pay" matches "Payment Limits".
            String filterStr = constraint.toString().toLowerCase();
            ArrayList<FAQDataBean> resultList;

            // An empty constraint restores the full list object itself, not a copy.
            if (filterStr.isEmpty()) {
                resultList = mFAQList;
            } else {
                ArrayList<FAQDataBean> filteredList = new ArrayList<>();
                for (FAQDataBean data : mFAQList) {

                    // Both the title and the constraint are lowercased before comparing.
                    if (data.getTitleText().toLowerCase().contains(filterStr)
                            || data.getTitleText().toLowerCase().contains(filterStr)
                            || data.getTitleText().toLowerCase().contains(filterStr)) {
                        filteredList.add(data);
                    }
                }
                // When nothing matches, one placeholder bean is shown instead of an empty list.
                // Its flag is set, so its detail view is visible.
                if (filteredList.size() == 0) {

                    FAQDataBean data = new FAQDataBean();
                    data.setTitleText("No result found.");
                    data.setClick(true);
                    filteredList.add(data);
                }
                resultList = filteredList;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread with what performFiltering returned. The values are always
            // an ArrayList of FAQDataBean, so the unchecked cast holds.
            mFilterFAQList = (ArrayList<FAQDataBean>) results.values;
            notifyDataSetChanged();
        }
    }
}
