/*
 * Shows the signed-in user's saved beneficiaries in a searchable list inside HomeActivity, and
 * lets the user pick one or start adding a new one. When the view is created, the toolbar is set
 * and a beneficiary-list request with request code 14 is sent using the stored username and
 * session token. The list, adapter, tap handler and search watcher are wired up in the same pass.
 * The list type read from HomeActivity decides whether the request is limited to a destination
 * country and what a tap does. Responses arrive through isSuccess and isError: code 14 fills the
 * shared mBeneficiaryList or shows the empty message, and code 27 hands the fetched details to
 * HomeActivity.
 */
package com.daltebex.dashboard.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.BeneficiaryListAdapter;
import com.daltebex.dashboard.model.BeneficiaryListResponse;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The host must be a HomeActivity that also implements BeneficiarySelectionInterface, because
 * every step casts the activity to it.
 */
public class BeneficiaryListFragment extends Fragment implements ApiResponseInterface {
    /**
     * Implemented by the host activity, and called with the tapped beneficiary only when the list
     * type is not 0, before the detail request is made.
     */
    public interface BeneficiarySelectionInterface {
        void selectedBeneficiaryUpdate(BeneficiaryListResponse.Result.Beneficiaries.Beneficiary selectedBeneficiary);
    }

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it only holds a value
     * while the fragment is attached.
     */
    private BeneficiarySelectionInterface mBeneficiarySelectionInterface;


    @BindView(R.id.rl_searchView)
    RelativeLayout rl_searchView;
    @BindView(R.id.et_searchText)
    AppCompatEditText et_searchText;
    @BindView(R.id.iv_search)
    AppCompatImageView iv_search;
    @BindView(R.id.iv_clearText)
    AppCompatImageView iv_clearText;

    @BindView(R.id.rv_beneficiaryList)
    RecyclerView rv_beneficiaryList;
    @BindView(R.id.tv_noBeneficiaryFound)
    TextView tv_noBeneficiaryFound;
    @BindView(R.id.fab_addBaneficiary)
    FloatingActionButton fab_addBaneficiary;
    private boolean isBeneficiaryListClick;

    /**
     * Backing list shared with the adapter; isSuccess appends into this same instance and then
     * notifies the adapter, so it must not be replaced once the adapter is built.
     */
    private ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> mBeneficiaryList;
    private BeneficiaryListAdapter adapter;

    /**
     * Captured in onCreate and used for every HomeActivity cast, preference read and toast in this
     * class.
     */
    private Activity mActivity;

    private ApiManager mApiManager;

    private View mView;
    /**
     * Only assigned for list type 2; isSuccess uses it to choose between the default empty message
     * and the country-specific one.
     */
    private String destinationCountryCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is read after attach, so mActivity is ready for onCreateView and every later
        // callback.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_beneficiary_list, container, false);
        // Binding must happen before any step below touches the @BindView fields.
        ButterKnife.bind(this, mView);
        // The fragment registers itself as the listener, so every request made through mApiManager
        // reports back to isSuccess or isError.
        mApiManager = new ApiManager(mActivity, this);
        updateToolbar();
        initializeUIComponent();
        // performSearch uses the adapter created in initializeUIComponent, so it must run after
        // it.
        performSearch();
        return mView;
    }

    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Beneficiaries");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    private void initializeUIComponent() {
        // Read once and captured by the tap handler below, so a later change in HomeActivity does
        // not alter how taps behave in this view.
        final int listType = ((HomeActivity) mActivity).getBeneficiaryListType();
        // The add button is shown only when HomeActivity reports isCommingBenificiary as true.
        if (((HomeActivity) mActivity).isCommingBenificiary()) {
            fab_addBaneficiary.setVisibility(View.VISIBLE);
        } else {
            fab_addBaneficiary.setVisibility(View.GONE);
        }
        // Types 0 and 1 build the same request; only type 2 sends the destination country code
        // taken from HomeActivity, and any other value sends no request at all.
        if (listType == 1) {
            /*
             *Set up beneficiary list.
             * */
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("username", PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"));
            inputParams.put("session_token", PreferenceManager.getInstance().getStringPreference(mActivity, "session_token"));
            /*
            * for all country list setup empty string for destination_country_id
            * */
            inputParams.put("destination_country_id", "");
            mApiManager.getBeneficiaryList(inputParams, 14);
        } else if (listType == 2) {
            /*
             * setup beneficiary list load only for porticular country when destination country select from search country list.
             * */
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("username", PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"));
            inputParams.put("session_token", PreferenceManager.getInstance().getStringPreference(mActivity, "session_token"));
            destinationCountryCode = ((HomeActivity) mActivity).getDestinationCountryCode();
            inputParams.put("destination_country_id", destinationCountryCode);
            mApiManager.getBeneficiaryList(inputParams, 14);
        } else if (listType == 0) {
            /*
             * setup beneficiary list load for without country selection.
             * */
            HashMap<String, String> inputParams = new HashMap<>();
            inputParams.put("username", PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"));
            inputParams.put("session_token", PreferenceManager.getInstance().getStringPreference(mActivity, "session_token"));
            /*
             * for all country list setup empty string for destination_country_id
             * */
            inputParams.put("destination_country_id", "");
            mApiManager.getBeneficiaryList(inputParams, 14);
        }
        // The list and adapter are created after the request is sent, and isSuccess relies on
        // both, so they must exist before a response is delivered.
        mBeneficiaryList = new ArrayList<>();
        adapter = new BeneficiaryListAdapter(mActivity, mBeneficiaryList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv_beneficiaryList.setLayoutManager(linearLayoutManager);
        rv_beneficiaryList.setAdapter(adapter);
        adapter.setItemClickListener(new BeneficiaryListAdapter.ListItemClickListener() {
            @Override
            public void listItemClickListener(BeneficiaryListResponse.Result.Beneficiaries.Beneficiary beneficiary) {
                // For types 1 and 2 the host is told of the choice first, even when offline; for
                // type 0 nothing is reported. In both branches an offline device gets a toast and
                // no detail request.
                if (listType != 0) {
                    mBeneficiarySelectionInterface.selectedBeneficiaryUpdate(beneficiary);
                    if (!GlobalAccess.isOnline(mActivity)) {
                        try {
                            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                } else {
                    if (!GlobalAccess.isOnline(mActivity)) {
                        ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                        return;
                    }

                }
                // Requests the full details with request code 27, which isSuccess handles.
                getSelectedBeneficiaryDetails(beneficiary.getBeneficiaryId());
            }
        });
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
                // Example: typing "ab" gives length 2, so the search icon hides, the clear icon
                // shows and the adapter filters on "ab"; clearing the text reverses the icons and
                // filters on "".
                if (s.toString().length() > 0) {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }
                String text = s.toString();
                adapter.getFilter().filter(text);
            }
        });
    }

    /**
     * Clicks reach here through the view binding; the search row has no action of its own.
     */
    @OnClick({R.id.rl_searchView, R.id.iv_clearText, R.id.fab_addBaneficiary})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_searchView:
                break;
            case R.id.iv_clearText:
                et_searchText.setText("");
                break;
            // The transfer and dashboard flags are cleared and the add-from-menu flag is set
            // before the verification check, whatever its result.
            case R.id.fab_addBaneficiary:
                ((HomeActivity) mActivity).setCommingMoneyransfer(false);
                ((HomeActivity) mActivity).setCommingDashBoardTransfer(false);
                ((HomeActivity) mActivity).setCommingFromAddBeneficiaryMenu(true);
                // The stored isVerifiedUser flag counts as false when missing; only a verified
                // user is sent on to display fragment 7, with the country unlocked and the
                // destination code and name cleared.
                if (PreferenceManager.getInstance().getBooleanPreference(mActivity, "isVerifiedUser", false)) {
                    ((HomeActivity) mActivity).setCheckAddBeneficiaryComing(2);
                    ((HomeActivity) mActivity).setDisplayFragment(7);
                    ((HomeActivity) mActivity).setCountryLocked(false);
                    ((HomeActivity) mActivity).setDestinationCountryCode("");
                    ((HomeActivity) mActivity).setDestinationCountryName("");
                } else {
                    ToastUtils.showLongToastMessage(mActivity, getString(R.string.message_account_verified));
                }

                break;
        }
    }

    @Override
    public void isError(Object errorBody, String errorMessage, int requestCode) {
        // A blank message shows nothing, and the list stays as it was.
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtils.showLongToastMessage(mActivity, errorMessage);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void isSuccess(Object successBody, int requestCode) {
        // Code 27 is the detail response; the details are stored on HomeActivity for every list
        // type, and only type 0 also switches to display fragment 28.
        if (requestCode == 27) {
            /*store beneficiary details and show them for the generic list*/
            BeneficiaryDetailResponse.Result.Beneficiary bean = ((BeneficiaryDetailResponse.Result) successBody).getBeneficiary();
            if (((HomeActivity) mActivity).getBeneficiaryListType() != 0) {
                ((HomeActivity) mActivity).setBeneficiaryDetails(bean);
            } else {
                ((HomeActivity) mActivity).setBeneficiaryDetails(bean);
                ((HomeActivity) mActivity).setDisplayFragment(28);
            }
        } else if (requestCode == 14) {
            // The results are appended to the existing entries rather than replacing them.
            ArrayList<BeneficiaryListResponse.Result.Beneficiaries.Beneficiary> beneficiaryList = ((BeneficiaryListResponse.Result) successBody).getBeneficiary().getBeneficiaryList();
            // A null or empty result hides both the search row and the list and shows the empty
            // message instead.
            if (beneficiaryList != null && beneficiaryList.size() > 0) {
                tv_noBeneficiaryFound.setVisibility(View.GONE);
                rl_searchView.setVisibility(View.VISIBLE);
                rv_beneficiaryList.setVisibility(View.VISIBLE);
                mBeneficiaryList.addAll(beneficiaryList);
                adapter.notifyDataSetChanged();
            } else {
                if (TextUtils.isEmpty(destinationCountryCode)) {
                    tv_noBeneficiaryFound.setVisibility(View.VISIBLE);
                } else {
                    tv_noBeneficiaryFound.setVisibility(View.VISIBLE);
                    // With a destination code set, the default empty text is replaced by the
                    // country-specific message.
                    tv_noBeneficiaryFound.setText(R.string.no_beneficiary_added_for_selected_country);
                }
                rl_searchView.setVisibility(View.GONE);
                rv_beneficiaryList.setVisibility(View.GONE);
            }
        }
    }

    private void getSelectedBeneficiaryDetails(int beneficiaryId) {
        // The credentials are read again at call time rather than reused from the list request.
        String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        mApiManager.getBeneficiaryDetails(userName, sessionToken, beneficiaryId, 27);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a new
            // ClassCastException carrying a user-facing message instead of the original one.
            mBeneficiarySelectionInterface = (BeneficiarySelectionInterface) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so the fragment does not keep a reference to the departing
        // activity.
        mBeneficiarySelectionInterface = null;
        super.onDetach();
    }
}
