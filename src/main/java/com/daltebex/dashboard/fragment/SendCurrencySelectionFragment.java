/*
 * Shows a centered dialog that lists two fixed currency entries, GBP and EUR, and reports the
 * tapped entry to the hosting context. onAttach requires that context to implement
 * CureencySelectionInterface. onCreateView styles the dialog window, binds the views, builds the
 * list and adapter, and then attaches the text watcher that filters the adapter. A row tap reaches
 * the host through the adapter's click listener and selectedCureencyUpdate.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.CurrencySelectionAdapter;
import com.daltebex.dashboard.model.DestinationCountryResponse;

import java.util.ArrayList;

public class SendCurrencySelectionFragment extends DialogFragment {

    private Activity mActivity;
    private View mView;

    /**
     * Rebuilt in initializeUIComponent each time the view is created, so entries do not carry
     * across view recreation.
     */
    private ArrayList<DestinationCountryResponse.Result.Country> mCountryList;
    /**
     * Valid between onAttach and onDetach.
     */
    private CureencySelectionInterface mCurrencySelectionInterface;

    @BindView(R.id.rl_searchView)
    RelativeLayout rl_searchView;
    @BindView(R.id.et_searchText)
    AppCompatEditText et_searchText;
    @BindView(R.id.iv_search)
    AppCompatImageView iv_search;
    @BindView(R.id.iv_clearText)
    AppCompatImageView iv_clearText;
    @BindView(R.id.rv_countryList)
    RecyclerView rv_countryList;
    @BindView(R.id.tv_noCountryFound)
    TextView tv_noCountryFound;
    /**
     * Created only when the list is non-empty. The text watcher filters through it.
     */
    private CurrencySelectionAdapter mAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast is the precondition check. A host that does not implement the interface makes
        // onAttach throw a ClassCastException with a generic message in place of the cast's own
        // message.
        try {
            mCurrencySelectionInterface = (CureencySelectionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_country_search, container, false);
        // Removes the title bar and makes the window background transparent, so only the layout's
        // own background shows. The window is then sized to full width and content height and
        // centered.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(false);
        ButterKnife.bind(this, mView);
        initializeUIComponent();
        // Attached after initializeUIComponent, so mAdapter already exists when the first text
        // change arrives.
        performSearch();
        // Runs after initializeUIComponent has set the row VISIBLE. The later call wins, so the
        // search row ends up hidden.
        rl_searchView.setVisibility(View.GONE);
        return mView;
    }

    private void initializeUIComponent() {
        mCountryList = new ArrayList<>();
        // The name field holds the currency code. The two entries are the only data source.
        DestinationCountryResponse.Result.Country country = new DestinationCountryResponse.Result.Country();
        country.setName("GBP");
        country.setIsoCode("GB");

        DestinationCountryResponse.Result.Country country2 = new DestinationCountryResponse.Result.Country();
        country2.setName("EUR");
        country2.setIsoCode("GB");

        mCountryList.add(country);
        mCountryList.add(country2);


        // With the two entries added just above, this branch is always taken. The else branch
        // would show the empty-state text in place of the list.
        if (mCountryList != null && mCountryList.size() > 0) {
            tv_noCountryFound.setVisibility(View.GONE);
            rl_searchView.setVisibility(View.VISIBLE);
            rv_countryList.setVisibility(View.VISIBLE);
            mAdapter = new CurrencySelectionAdapter(mActivity, mCountryList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            rv_countryList.setLayoutManager(layoutManager);
            rv_countryList.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new CurrencySelectionAdapter.ListItemClickListener() {
                @Override
                public void listItemClickListener(DestinationCountryResponse.Result.Country mCountry) {
                    mCurrencySelectionInterface.selectedCureencyUpdate(mCountry);

                }
            });
        } else {
            tv_noCountryFound.setVisibility(View.VISIBLE);
            rl_searchView.setVisibility(View.GONE);
            rv_countryList.setVisibility(View.GONE);
        }
    }

    private void performSearch() {
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text swaps the search icon for the clear icon, and empty text swaps
                // them back. For example, typing "E" shows the clear icon and filters with "E".
                if (editable.toString().length() > 0) {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }
                String searchValue = editable.toString();
                // Filtering runs through the adapter's Filter, whose base class does the filtering
                // off the UI thread and publishes the results back on it.
                mAdapter.getFilter().filter(searchValue);
            }
        });
    }

    @OnClick({R.id.iv_clearText, R.id.rl_searchView})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Taps on the search row are bound but take no action.
            case R.id.rl_searchView:
                break;
            case R.id.iv_clearText:
                // Setting empty text fires afterTextChanged, which restores the search icon and
                // filters with an empty string.
                et_searchText.setText("");
                break;
        }

    }

    @Override
    public void onDetach() {
        // Dropped here so the dialog stops referencing the host once it is detached.
        mCurrencySelectionInterface = null;
        super.onDetach();
    }


    /**
     * Sets the host toolbar title and visibility flags. It casts mActivity to HomeActivity.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Country Selection");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * Implemented by the hosting context, which receives the tapped currency entry.
     */
    public interface CureencySelectionInterface {
        void selectedCureencyUpdate(DestinationCountryResponse.Result.Country country);
    }

}
