/*
 * Shows a non-cancelable, untitled dialog that lists destination countries taken from the host
 * HomeActivity, with a search box that filters the list as the user types. Android calls onAttach
 * first, which captures the host as the selection callback, then onCreate, which caches the
 * activity. onCreateView then configures the dialog window, binds views, builds the list and
 * installs the text watcher, in that order. Tapping a row forwards the chosen Country to the host
 * through CountrySelectionInterface. The list object is shared with the host activity, and a
 * successful reply for request code 9 appends to that same list and refreshes the adapter.
 */
package com.daltebex.dashboard.fragment;

import android.annotation.SuppressLint;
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
import com.daltebex.dashboard.adapter.CountrySelectionAdapter;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.dashboard.model.DestinationCountryResponse.Result.Country;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;

import java.util.ArrayList;

public class CountrySelectionFragment extends DialogFragment implements ApiResponseInterface {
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
    private View mView;
    private Activity mActivity;
    /**
     * Holds the same ArrayList instance as HomeActivity.destinationCountryList, not a copy, so
     * entries added in isSuccess also appear in the activity's list.
     */
    private ArrayList<Country> mCountryList;
    /**
     * Created only when the country list is non-empty; it serves both as the RecyclerView adapter
     * and as the source of the search filter.
     */
    private CountrySelectionAdapter mAdapter;
    /**
     * Set in onAttach and cleared in onDetach; row clicks are forwarded to the host through it.
     */
    private CountrySelectionInterface mCountrySelectionInterface;
    private ApiManager apiManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_country_search, container, false);

        // Window features must be requested before the dialog's content is attached, which
        // DialogFragment does after onCreateView returns; the layout is full width, wrapped height
        // and centered.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Back presses and outside taps do not close the dialog; only an explicit dismiss does.
        getDialog().setCancelable(false);

        // Binding has to come before initializeUIComponent and performSearch, because both touch
        // the bound views.
        ButterKnife.bind(this, mView);

        initializeUIComponent();
        performSearch();

        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because onCreate runs before onCreateView, where initializeUIComponent needs
        // the activity.
        mActivity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement CountrySelectionInterface; otherwise the cast fails and a
            // ClassCastException with a generic message stops the attach.
            mCountrySelectionInterface = (CountrySelectionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public void onDetach() {
        mCountrySelectionInterface = null;
        super.onDetach();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.rl_searchView, R.id.iv_clearText})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_searchView:
                break;

            // Setting empty text triggers afterTextChanged, which swaps the clear icon back to the
            // search icon and filters with an empty string.
            case R.id.iv_clearText:
                et_searchText.setText("");
                break;
        }
    }

    private void initializeUIComponent() {
        apiManager = new ApiManager(mActivity, this);
        mCountryList = new ArrayList<>();

        // This cast requires the host to be a HomeActivity; from here on the fragment works
        // directly on that activity's list.
        mCountryList = ((HomeActivity) mActivity).destinationCountryList;
        // A null or empty list shows the no-country text and hides the search bar and the list;
        // otherwise the reverse happens and the adapter is wired up.
        if (mCountryList != null && mCountryList.size() > 0) {
            tv_noCountryFound.setVisibility(View.GONE);
            rl_searchView.setVisibility(View.VISIBLE);
            rv_countryList.setVisibility(View.VISIBLE);

            mAdapter = new CountrySelectionAdapter(mActivity, mCountryList);
            LinearLayoutManager countryListLayoutManager = new LinearLayoutManager(mActivity);
            rv_countryList.setLayoutManager(countryListLayoutManager);
            rv_countryList.setAdapter(mAdapter);

            // Each row click forwards the tapped Country to the host; this fragment does not
            // dismiss itself afterwards.
            mAdapter.setItemClickListener(new CountrySelectionAdapter.ListItemClickListener() {
                @Override
                public void listItemClickListener(Country ctry) {
                    mCountrySelectionInterface.selectedCountryUpdate(ctry);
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "In" gives length 2, so the search icon hides and the clear icon
                // shows; deleting back to "" restores the search icon.
                if (s.toString().length() > 0) {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }

                String textToSearch = s.toString();
                // Filtering runs on every edit, including the empty string after clearing; what
                // counts as a match is decided by the adapter's filter.
                mAdapter.getFilter().filter(textToSearch);
            }
        });
    }

    private void getDestinationCountryList() {
        // Credentials are read from preferences under "user_name" and "session_token"; request
        // code 9 is the value isSuccess switches on to recognise the reply.
        String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        apiManager.getDestinationCountryList(userName, sessionToken, 9);
    }

    /**
     * Sets the HomeActivity toolbar to a titled screen that shows only the back button and hides
     * the left title, logo and menu.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Country Selection");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        switch (requestCode) {
            // destination country list request
            case 9:
                // The reply is cast to DestinationCountryResponse.Result, so the API layer must
                // deliver that type for code 9.
                DestinationCountryResponse.Result result = (DestinationCountryResponse.Result) response;
                ArrayList<Country> ctryList = result.getCountry().getCountryList();
                if (ctryList != null && ctryList.size() > 0) {
                    tv_noCountryFound.setVisibility(View.GONE);
                    rl_searchView.setVisibility(View.VISIBLE);
                    rv_countryList.setVisibility(View.VISIBLE);

                    // Appends rather than replaces, so entries already in the shared list stay and
                    // the new ones follow them.
                    mCountryList.addAll(ctryList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    tv_noCountryFound.setVisibility(View.VISIBLE);
                    rl_searchView.setVisibility(View.GONE);
                    rv_countryList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void isError(Object response, String message, int requestCode) {

    }

    /**
     * Callback the host activity implements to receive the country picked from the list.
     */
    public interface CountrySelectionInterface {
        void selectedCountryUpdate(Country country);
    }
}
