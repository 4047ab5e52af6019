/*
 * Searchable list of beneficiaries drawn with the country selection row layout, each row's flag
 * looked up by the beneficiary's country ISO code. The adapter keeps a full list and a shown list,
 * both starting as the caller's list. Its single Filter replaces the shown list with
 * case-insensitive name matches, or with one placeholder row flagged as a result type when nothing
 * matches. Taps on real rows hide the keyboard and go to the listener from setItemClickListener,
 * which must be set before the first such tap.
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
import com.daltebex.dashboard.model.BeneficiaryListResponse;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;

public class BeneficiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> mBeneficiaryList;
    /**
     * List the RecyclerView actually shows; publishResults swaps it, while mBeneficiaryList stays
     * the unfiltered source.
     */
    private ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> mFilterBeneficiaryList;
    private BeneficiaryFilterText mBeneficiaryNameText;
    private Activity mContext;

    private ListItemClickListener mClickListener;


    public BeneficiaryListAdapter(Activity context, ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> list) {
        mContext = context;

        mBeneficiaryList = list;
        mFilterBeneficiaryList = list;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every caller shares one filter.
        if (mBeneficiaryNameText == null) {
            mBeneficiaryNameText = new BeneficiaryFilterText();
        }
        return mBeneficiaryNameText;
    }

    @Override
    public int getItemCount() {
        return mFilterBeneficiaryList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_country_selection_list, parent, false);
        return new CountrySelectionListViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BeneficiaryListResponse.Result.Beneficiaries.Beneficiary beneficiary = mFilterBeneficiaryList.get(position);
        if (holder instanceof CountrySelectionListViewHolder) {
            CountrySelectionListViewHolder countrySelectionPopUpViewHolder = (CountrySelectionListViewHolder) holder;

            // A result-type entry is the placeholder built by the filter; it hides the normal row
            // and shows its text in the no-result view instead.
            if (!beneficiary.isResultType()) {
                countrySelectionPopUpViewHolder.rl_item.setVisibility(View.VISIBLE);
                countrySelectionPopUpViewHolder.tv_noCountrySearch.setVisibility(View.GONE);
                countrySelectionPopUpViewHolder.iv_countryIcon.setImageResource(R.mipmap.placeholder);
                countrySelectionPopUpViewHolder.tv_countryName.setText(beneficiary.getName());
                countrySelectionPopUpViewHolder.tv_countryCurrency.setVisibility(View.GONE);

                String image = beneficiary.getCountryIsoCode().toLowerCase();
                // The uppercase code PK, for example, is looked up as drawable "pk"; when no such
                // drawable exists getIdentifier returns 0, getDrawable throws, and the catch falls
                // back to the placeholder.
                try {
                    int drawableIdInner = mContext.getResources().getIdentifier(image, "drawable", mContext.getPackageName());
                    Drawable drawableInner = mContext.getResources().getDrawable(drawableIdInner);
                    countrySelectionPopUpViewHolder.iv_countryIcon.setImageDrawable(drawableInner);
                } catch (Exception e) {
                    countrySelectionPopUpViewHolder.iv_countryIcon.setImageResource(R.mipmap.placeholder);
                }

            } else {
                countrySelectionPopUpViewHolder.rl_item.setVisibility(View.GONE);
                countrySelectionPopUpViewHolder.tv_noCountrySearch.setVisibility(View.VISIBLE);
                countrySelectionPopUpViewHolder.tv_noCountrySearch.setText(beneficiary.getName());
            }

            countrySelectionPopUpViewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalAccess.hideSoftKeyboard(mContext);
                    // The placeholder row is guarded here as well, so the listener only ever
                    // receives real beneficiaries.
                    if (!beneficiary.isResultType()) {
                        mClickListener.listItemClickListener(beneficiary);
                    }

                }
            });
        }
    }

    public void setItemClickListener(ListItemClickListener listener) {
        mClickListener = listener;
    }

    public interface ListItemClickListener {
        void listItemClickListener(BeneficiaryListResponse.Result.Beneficiaries.Beneficiary beneficiary);
    }


    private class BeneficiaryFilterText extends Filter {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((BeneficiaryListResponse.Result.Beneficiaries.Beneficiary) resultValue).getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Lowercasing both sides makes the match case-insensitive: the query "ALI" becomes
            // "ali", which a name such as "Khalid" contains once lowercased.
            String filterString = constraint.toString().toLowerCase();
            ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> filtered;


            // An empty query restores the full list by reference rather than as a copy.
            if (filterString.isEmpty()) {
                filtered = mBeneficiaryList;
            } else {
                ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> list = new ArrayList<>();

                for (BeneficiaryListResponse.Result.Beneficiaries.Beneficiary card : mBeneficiaryList) {
                    if (card.getName().toLowerCase().contains(filterString) || card.getName().toLowerCase().contains(filterString) || card.getName().toLowerCase().contains(filterString)) {
                        list.add(card);
                    }
                }
                // No match yields a one-item list holding a placeholder named "No result found."
                // with resultType set, so the list shows that message instead of going blank;
                // getItemCount then reports 1.
                if (list.size() == 0) {
                    ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> list2 = new ArrayList<>();
                    BeneficiaryListResponse.Result.Beneficiaries.Beneficiary cardMain1 = new BeneficiaryListResponse.Result.Beneficiaries.Beneficiary();
                    cardMain1.setName("No result found.");
                    cardMain1.setResultType(true);
                    list2.add(cardMain1);
                    list.addAll(list2);
                }
                filtered = list;
            }

            results.values = filtered;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering, which Filter runs on a worker
            // thread; the swap plus notifyDataSetChanged redraws every row.
            mFilterBeneficiaryList = (ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary>) results.values;
            notifyDataSetChanged();
        }
    }

}
