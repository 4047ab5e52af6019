/*
 * Collects the cash-collection part of a new beneficiary: source of income, purpose of remittance,
 * state, city and collection point, each picked from a spinner whose index 0 is a placeholder,
 * plus free text when the purpose is "Other". onCreate reads the user name and session token and
 * builds an ApiManager that answers through isSuccess and isError, each keyed by the request code
 * the call passed (16 settings, 27 states, 101 cities, 29 collection points, 11 create
 * beneficiary). The spinners cascade: picking a state clears the city and point choices and
 * requests that state's cities, and picking a city requests its collection points. On the add
 * button, isValidate checks the fields in order and copies the choices into HomeActivity's
 * add-beneficiary and send-money field maps. When the create call succeeds, the new beneficiary id
 * goes to HomeActivity, followed by setDisplayFragment(12).
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.CashCollectionPointAdapter;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionCitiesResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionPointsResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionStatesResponse;
import com.daltebex.model.createBeneficiary.CreateBenificiaryResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppUtils;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment to show AddBeneficiary (Cash Mode) form UI.
 */
public class BenificiaryCashModeTransferFragment extends Fragment implements AdapterView.OnItemSelectedListener,
        ApiResponseInterface {

    @BindView(R.id.btn_addBeneficiary)
    Button btn_addBeneficiary;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.tv_errorSelectCountry)
    TextView tv_errorSelectCountry;
    @BindView(R.id.tv_errorSourceOfIncome)
    TextView tv_errorSourceOfIncome;
    @BindView(R.id.spinner_sourceOfIncome)
    AppCompatSpinner spinner_sourceOfIncome;
    @BindView(R.id.view_sourceOfIncome)
    View view_sourceOfIncome;
    @BindView(R.id.tv_errorPurposeOfRemittance)
    TextView tv_errorPurposeOfRemittance;

    /**
     * Backs the purpose spinner with remittancePurposeList; updatePurposeOfRemeittenceAdapter
     * refills that same list in place and notifies this adapter, so the list object must not be
     * replaced.
     */
    ArrayAdapter<String> remittancePurposeAdapter;
    /**
     * Holds the free-text purpose field; onRemittancePurposeSelected makes it visible only while
     * the selected purpose is "Other".
     */
    @BindView(R.id.lyt_otherPurposeTransaction)
    LinearLayout lyt_otherPurposeTransaction;

    @BindView(R.id.spinner_purposeOfRemittance)
    AppCompatSpinner spinner_purposeOfRemittance;
    @BindView(R.id.view_purposeOfRemittance)
    View view_purposeOfRemittance;

    @BindView(R.id.et_otherPurposeTransaction)
    EditText et_otherPurposeTransaction;

    @BindView(R.id.tv_errorSelectState)
    TextView tv_errorSelectState;
    @BindView(R.id.spinner_selectState)
    AppCompatSpinner spinner_selectState;
    @BindView(R.id.view_selectStateType)
    View view_selectStateType;

    @BindView(R.id.tv_errorSelectCity)
    TextView tv_errorSelectCity;
    @BindView(R.id.spinner_selectCity)
    AppCompatSpinner spinner_selectCity;
    @BindView(R.id.view_selectCityType)
    View view_selectCityType;

    @BindView(R.id.view_cashCollectionPointType)
    View view_cashCollectionPointType;
    @BindView(R.id.tv_errorCashCollectionPoint)
    TextView tv_errorCashCollectionPoint;
    @BindView(R.id.spinner_cashCollectionPoint)
    AppCompatSpinner spinner_cashCollectionPoint;

    /**
     * Each flag turns true on the first non-placeholder pick in its spinner; only after that does
     * landing back on position 0 show that spinner's error, so a position-0 selection event before
     * the user has chosen anything shows no error.
     */
    private boolean isSourceIncome = false, isPurposeOfRemittance = false, isState = false, isCity = false,
            isCollectionPoint = false;

    /**
     * Wraps the source-of-income and purpose rows; it is made visible only when HomeActivity
     * reports the flow did not start from the add-beneficiary menu, the same case in which
     * isValidate checks those two spinners.
     */
    @BindView(R.id.ll_Source_purpose_show_hide_cash)
    LinearLayout ll_Source_purpose_show_hide_cash;

    // UI Objects.
    private Activity mActivity;
    private View mView;

    // Variables and Objects declaration
    private ArrayList<String> sourceOfIncomeList, remittancePurposeList, collectionStatesList, collectionCityList;
    /**
     * Collection points are kept as objects rather than names because putAllDataToFieldMap needs
     * both the id and the name; index 0 is a placeholder object that only has a name set.
     */
    private ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPointArrayList;
    /**
     * Each adapter wraps the matching list above; the update methods refill those lists in place
     * and call notifyDataSetChanged, so the lists must stay the same objects.
     */
    private ArrayAdapter<String> sourceOfIncomeAdapter, collectionStateAdapter, collectionCityAdapter;
    private CashCollectionPointAdapter collectionPointAdapter;
    /**
     * Last index picked in each spinner, 0 meaning the placeholder; putAllDataToFieldMap reads the
     * lists at these indexes, so they must match the current list contents.
     */
    private int sourcePosition = 0, collectionStatePosition = 0, collectionCityPosition = 0,
            collectionPointPosition = 0;
    /**
     * purposeString holds the chosen purpose or, for "Other", the typed text; the state and city
     * names are sent with the city and collection point requests.
     */
    private String purposeString = "", userName = "", sessionToken = "", selectedCountryId = "",
            selectedStateName = "", selectedCityName = "";
    /**
     * mFieldMap is the add-beneficiary map from HomeActivity and is what createBeneficiary sends;
     * mFieldMap1 is HomeActivity's send-money map, filled with the same collection choices.
     */
    private HashMap<String, String> mFieldMap, mFieldMap1;
    /**
     * Kept so the previous watcher can be removed before a new one is added each time "Other" is
     * picked; otherwise the field would gain one more watcher per selection.
     */
    private TextWatcher otherPurposeWatcher;

    // Object of ApiManager class
    private ApiManager apiManager;

    // Required empty constructor
    public BenificiaryCashModeTransferFragment() {
    }

    /**
     * Method to call add beneficiary api call
     */
    private void callAddBeneficiaryApi() {
        // Checking for internet connection.
        if (GlobalAccess.isOnline(mActivity)) {
            // Request code 11 routes the response to the create-beneficiary branch of isSuccess;
            // offline, nothing is sent here, and onClickListener has already shown the offline
            // toast in that case.
            apiManager.createBeneficiary(mFieldMap, 11);
        }
    }

    /**
     * Method to call state or region list
     */
    private void callStateList() {
        getCollectionPointStateList();
    }

    /**
     * Method to make api call for getting the collection point list
     */
    private void getCollectionPoint() {
        // Checking for internet connection.
        if (GlobalAccess.isOnline(mActivity))
            apiManager.getCollectionPoint(userName, sessionToken, selectedCountryId, selectedStateName,
                    selectedCityName, 29);
        else
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }

    /**
     * Method to get the collection points city list
     */
    private void getCollectionPointCityList() {
        // Checking for internet connection.
        if (GlobalAccess.isOnline(mActivity))
            apiManager.getCollectionPointCityList(userName, sessionToken, selectedCountryId, selectedStateName, 101);
        else
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }

    /**
     * Method make api call for getting the collection point state list
     */
    private void getCollectionPointStateList() {
        // Checking for internet connection.
        if (GlobalAccess.isOnline(mActivity))
            apiManager.getCollectionPointStateList(userName, sessionToken, selectedCountryId,
                    27);
        else
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }

    /**
     * Method to initialize variables and objects
     */
    private void initializeUIComponent() {
        // Getting the all field hash map from HomeActivity Class
        mFieldMap = ((HomeActivity) mActivity).getAddBeneficiaryFieldMap();

        // Source and purpose are asked for only when the flow did not start from the
        // add-beneficiary menu; the same check gates their validation and their copy into
        // mFieldMap.
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            ll_Source_purpose_show_hide_cash.setVisibility(View.VISIBLE);
        }

        // Get selected country id
        selectedCountryId = mFieldMap.get("country_id");

        // Call Transaction specific settings
        transSpecificSetting();

        // Each spinner starts with a single "Please select" entry at index 0; every later refill
        // puts it back there first, so position 0 always means nothing has been chosen.
        sourceOfIncomeList = new ArrayList<>();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, sourceOfIncomeList);
        sourceOfIncomeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_sourceOfIncome.setAdapter(sourceOfIncomeAdapter);

        remittancePurposeList = new ArrayList<>();
        remittancePurposeList.add("Please select");
        remittancePurposeAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, remittancePurposeList);
        remittancePurposeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_purposeOfRemittance.setAdapter(remittancePurposeAdapter);

        // State and city entries are plain strings; the selected string itself becomes
        // selectedStateName or selectedCityName for the next request.
        collectionStatesList = new ArrayList<>();
        collectionStatesList.add("Please select");
        collectionStateAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, collectionStatesList);
        collectionStateAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectState.setAdapter(collectionStateAdapter);

        collectionCityList = new ArrayList<>();
        collectionCityList.add("Please select");
        collectionCityAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, collectionCityList);
        collectionCityAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectCity.setAdapter(collectionCityAdapter);

        collectionPointArrayList = new ArrayList<>();

        // The placeholder is a CollectionPoint with only its name set, so
        // CashCollectionPointAdapter can show it like a real point; isValidate rejects position 0
        // before its id could be sent.
        CashCollectionPointsResponse.Result.CollectionPoint collectionPoint = new CashCollectionPointsResponse.Result.CollectionPoint();
        collectionPoint.setCollectionName("Please select");
        collectionPointArrayList.add(collectionPoint);
        collectionPointAdapter = new CashCollectionPointAdapter(mActivity, collectionPointArrayList);
        spinner_cashCollectionPoint.setAdapter(collectionPointAdapter);
    }

    /**
     * Method to validate all the field values when user clicks on the add beneficiary button
     *
     * @return : The boolean value return true if all fields are validated, otherwise return false.
     */
    private boolean isValidate() {
        // Checks run in screen order and stop at the first spinner still at 0, so one press shows
        // one error; for example, with a state chosen but the city at 0, the city error is shown
        // and the collection point is not checked.
        boolean isValidated = false;
        TextView tv_error = null;
        View v = null;
        int errorStringId = 0;

        // Source and purpose are skipped when coming from the add-beneficiary menu, since their
        // rows stay hidden then.
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu() && spinner_sourceOfIncome.getSelectedItemPosition() ==
                0) {
            tv_error = tv_errorSourceOfIncome;
            v = view_sourceOfIncome;
            errorStringId = R.string.error_empty_source_of_income;
        } else if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu() && spinner_purposeOfRemittance.getSelectedItemPosition() ==
                0) {
            tv_error = tv_errorPurposeOfRemittance;
            v = view_purposeOfRemittance;
            errorStringId = R.string.error_empty_purpose_of_remittance;
        } else if (spinner_selectState.getSelectedItemPosition() == 0) {
            tv_error = tv_errorSelectState;
            v = view_selectStateType;
            errorStringId = R.string.empty_collection_state;
        } else if (spinner_selectCity.getSelectedItemPosition() == 0) {
            tv_error = tv_errorSelectCity;
            v = view_selectCityType;
            errorStringId = R.string.empty_collection_city;
        } else if (spinner_cashCollectionPoint.getSelectedItemPosition() == 0) {
            tv_error = tv_errorCashCollectionPoint;
            v = view_cashCollectionPointType;
            errorStringId = R.string.error_empty_cash_collection_point;
        } else
            isValidated = true;

        // The field maps are written only after every check passes, so a failed press leaves them
        // unchanged.
        if (!isValidated)
            // Set dob validation error.
            GlobalValidator.setDobValidationError(tv_error, v, getString(errorStringId));
        else putAllDataToFieldMap();

        // Returning the boolean value
        return isValidated;
    }

    /**
     * Method to put all the data to field map for creating beneficiary and sending money.
     */
    private void putAllDataToFieldMap() {
        // Purpose and source go into the add-beneficiary map only in the case where they were
        // validated; the send-money map below receives them in every case.
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            mFieldMap.put("purpose", purposeString);
            mFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        }
        // Values are read from the lists at the positions stored by onItemSelected; the id and the
        // name both come from the same CollectionPoint.
        mFieldMap.put("collection_point_id",
                String.valueOf(collectionPointArrayList.get(collectionPointPosition).getCollectionId()));
        mFieldMap.put("collection_point_name",
                collectionPointArrayList.get(collectionPointPosition).getCollectionName());
        mFieldMap.put("collection_point_city", collectionCityList.get(collectionCityPosition));
        mFieldMap.put("collection_point_state", collectionStatesList.get(collectionStatePosition));
        // collection_point_proc_bank holds the collection point's name, the same value as
        // collection_point_name.
        mFieldMap.put("collection_point_proc_bank",
                collectionPointArrayList.get(collectionPointPosition).getCollectionName());

        // The send-money map from HomeActivity receives the same purpose, source and collection
        // details that were just put into mFieldMap.
        mFieldMap1 = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        mFieldMap1.put("purpose", purposeString);
        mFieldMap1.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        mFieldMap1.put("collection_point_id",
                String.valueOf(collectionPointArrayList.get(collectionPointPosition).getCollectionId()));
        mFieldMap1.put("collection_point_name",
                collectionPointArrayList.get(collectionPointPosition).getCollectionName());
        mFieldMap1.put("collection_point_city", collectionCityList.get(collectionCityPosition));
        mFieldMap1.put("collection_point_state", collectionStatesList.get(collectionStatePosition));
        mFieldMap1.put("collection_point_proc_bank",
                collectionPointArrayList.get(collectionPointPosition).getCollectionName());
    }

    /**
     * Method to set on item selected listener
     */
    private void setOnItemSelectedListener() {
        // Listeners are attached after initializeUIComponent has set the adapters; all five
        // spinners share onItemSelected, which tells them apart by view id.
        spinner_sourceOfIncome.setOnItemSelectedListener(this);
        spinner_purposeOfRemittance.setOnItemSelectedListener(this);
        spinner_selectState.setOnItemSelectedListener(this);
        spinner_selectCity.setOnItemSelectedListener(this);
        spinner_cashCollectionPoint.setOnItemSelectedListener(this);
    }

    /**
     * Method to request for transaction specific setting api call
     */
    private void transSpecificSetting() {
        // Checking for internet connection.
        if (GlobalAccess.isOnline(mActivity))
            apiManager.getTransactionSpecificSettings(userName, sessionToken, selectedCountryId,
                    "Cash Collection", 16);
        else
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }

    /**
     * Method to update the collection city list
     *
     * @param collectionCityArrayList : The list is containing all the collection cities
     */
    private void updateCollectionCityAdapter(ArrayList<String> collectionCityArrayList) {
        // The list is refilled in place, placeholder first, so real cities start at index 1; for
        // example, a response of two cities gives a three-entry spinner.
        collectionCityList.clear();
        collectionCityList.add("Please select");
        collectionCityList.addAll(collectionCityArrayList);
        collectionCityAdapter.notifyDataSetChanged();
    }

    /**
     * Also called with an empty list when the state changes, which leaves only the placeholder and
     * drops the points of the previous city.
     */
    private void updateCollectionPointAdapter(ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPointArrayList) {
        // this. refers to the field, which the parameter of the same name shadows.
        this.collectionPointArrayList.clear();

        CashCollectionPointsResponse.Result.CollectionPoint collectionPoint = new CashCollectionPointsResponse.Result.CollectionPoint();
        collectionPoint.setCollectionName("Please select");
        this.collectionPointArrayList.add(collectionPoint);

        this.collectionPointArrayList.addAll(collectionPointArrayList);
        collectionPointAdapter.notifyDataSetChanged();
    }

    /**
     * Method to update the collection point state list
     *
     * @param collectionStateArrayList : The list is containing all the collection states of points
     */
    private void updateCollectionStateAdapter(ArrayList<String> collectionStateArrayList) {
        // Same refill as the city list: placeholder at index 0, then the states from the response.
        collectionStatesList.clear();
        collectionStatesList.add("Please select");
        collectionStatesList.addAll(collectionStateArrayList);
        collectionStateAdapter.notifyDataSetChanged();
    }

    /**
     * Method to update the purpose of remittance adapter
     * @param remittancePurposeArray: The list is containing all the remittances purpose
     */
    private void updatePurposeOfRemeittenceAdapter(ArrayList<String> remittancePurposeArray) {
        // Called only when the settings response has purposes, so an empty response keeps just the
        // placeholder.
        remittancePurposeList.clear();
        remittancePurposeList.add("Please select");
        remittancePurposeList.addAll(remittancePurposeArray);
        remittancePurposeAdapter.notifyDataSetChanged();
    }

    /**
     * Method to update the source of income adapter
     *
     * @param sourceOfIncomeArray: The list is containing all the sources of income
     */
    private void updateSourceOfIncomeAdapter(ArrayList<String> sourceOfIncomeArray) {
        // Called only when the settings response has income sources; the placeholder stays at
        // index 0 either way.
        sourceOfIncomeList.clear();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeList.addAll(sourceOfIncomeArray);
        sourceOfIncomeAdapter.notifyDataSetChanged();
    }

    /**
     * Method to set count for current ui.
     */
    private void updateStepCount() {
        // All three step circles get the solid yellow drawable, marking every step as reached on
        // this screen.
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    /**
     * Method to update toolbar ui
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Cash Collection Details");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * Method to set purpose of remittance
     *
     * @param position: The position value contains along with adapter's list index
     */
    void onRemittancePurposeSelected(int position) {
        // The text field is hidden first and shown again only for "Other", so picking any other
        // purpose hides it.
        lyt_otherPurposeTransaction.setVisibility(View.GONE);
        purposeString = remittancePurposeList.get(position);
        // The match ignores case, so "other" or "OTHER" from the settings response also opens the
        // text field.
        if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
            lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
            // Removing the old watcher keeps a single listener on the field however many times
            // "Other" is picked.
            if (otherPurposeWatcher != null)
                et_otherPurposeTransaction.removeTextChangedListener(otherPurposeWatcher);
            // Text typed earlier is reused at once, so picking "Other" again after typing keeps
            // that text as the purpose rather than the word "Other".
            if (et_otherPurposeTransaction.length() > 0)
                purposeString = et_otherPurposeTransaction.getText().toString();
            otherPurposeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit overwrites purposeString, so the value copied by
                    // putAllDataToFieldMap is the field's text at the moment of the add press.
                    purposeString = s.toString();
                }
            };
            et_otherPurposeTransaction.addTextChangedListener(otherPurposeWatcher);
        }
    }

    /**
     * The three list requests (29, 101, 27) unwrap their Result and show only the first message of
     * its error list; any other code, including 11 and 16, shows the plain error string when it is
     * not empty.
     */
    @Override
    public void isError(Object aClass, String error, int reqCode) {
        // Handler for isError case.
        switch (reqCode) {
            case 29:
                CashCollectionPointsResponse.Result cashCollectionPointsResult =
                        (CashCollectionPointsResponse.Result) aClass;
                ArrayList<String> collectionPointMessage = cashCollectionPointsResult.getError().getErrorMessageList();
                // A null or empty message list shows nothing and leaves the spinner as it was.
                if (collectionPointMessage != null && collectionPointMessage.size() > 0) {
                    String errorMessage = collectionPointMessage.get(0);
                    ToastUtils.showLongToastMessage(mActivity, errorMessage);
                }
                break;

            case 101:
                CashCollectionCitiesResponse.Result cashCollectionCitiesResult =
                        (CashCollectionCitiesResponse.Result) aClass;
                ArrayList<String> cashCollectionCitiesMessage =
                        cashCollectionCitiesResult.getError().getErrorMessageList();
                if (cashCollectionCitiesMessage != null && cashCollectionCitiesMessage.size() > 0) {
                    String errorMessage = cashCollectionCitiesMessage.get(0);
                    ToastUtils.showLongToastMessage(mActivity, errorMessage);
                }
                break;

            case 27:
                CashCollectionStatesResponse.Result cashCollectionStatesResult =
                        (CashCollectionStatesResponse.Result) aClass;
                ArrayList<String> cashCollectionStateMessage =
                        cashCollectionStatesResult.getError().getErrorMessageList();
                if (cashCollectionStateMessage != null && cashCollectionStateMessage.size() > 0) {
                    String errorMessage = cashCollectionStateMessage.get(0);
                    ToastUtils.showLongToastMessage(mActivity, errorMessage);
                }
                break;

            default:
                if (!TextUtils.isEmpty(error))
                    ToastUtils.showLongToastMessage(mActivity, error);
                break;

        }
    }

    /**
     * Each response is handled by request code; a list branch either refills its spinner with the
     * placeholder first or, for a null or empty list, replaces all entries with a single "No any
     * ..." entry.
     */
    @Override
    public void isSuccess(Object aClass, int reqCode) {
        // Handler for isSuccess case.

        switch (reqCode) {
            case 29:
                ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPoints =
                        ((CashCollectionPointsResponse.Result) aClass).getCollectionPoint().getCollectionPoints();
                if (collectionPoints != null && collectionPoints.size() > 0)
                    updateCollectionPointAdapter(collectionPoints);
                else {
                    // With no points the message is the only entry, at index 0, so the spinner
                    // cannot leave position 0 and isValidate rejects it.
                    collectionPointArrayList.clear();
                    CashCollectionPointsResponse.Result.CollectionPoint collectionPoint = new CashCollectionPointsResponse.Result.CollectionPoint();
                    collectionPoint.setCollectionName("No any Collection Point");
                    collectionPointArrayList.add(collectionPoint);
                    collectionPointAdapter.notifyDataSetChanged();
                }
                break;

            case 101:
                // The local list shadows the field of the same name, which is why the empty case
                // writes through this.
                ArrayList<String> collectionCityList =
                        ((CashCollectionCitiesResponse.Result) aClass).getCollectionState().getCitylist();
                if (collectionCityList != null && collectionCityList.size() > 0)
                    updateCollectionCityAdapter(collectionCityList);
                else {
                    this.collectionCityList.clear();
                    this.collectionCityList.add("No any Collection City");
                    collectionCityAdapter.notifyDataSetChanged();
                }
                break;

            case 27:
                ArrayList<String> collectionStatesList =
                        ((CashCollectionStatesResponse.Result) aClass).getCollectionState().getStatelist();
                if (collectionStatesList != null && collectionStatesList.size() > 0)
                    updateCollectionStateAdapter(collectionStatesList);
                else {
                    // As with cities, the message alone sits at index 0, so no state can be picked
                    // and validation stops at the state check.
                    this.collectionStatesList.clear();
                    this.collectionStatesList.add("No any Collection State");
                    collectionStateAdapter.notifyDataSetChanged();
                }
                break;

            case 16:
                // The whole settings result is handed to HomeActivity; a null or empty income or
                // purpose list leaves that spinner with only its placeholder.
                TransactionUISettingResponse.Result result=(TransactionUISettingResponse.Result) aClass;
                ArrayList<String> sourceOfIncomeList =
                        result.getIncomeSource().getIncomeList();
                ArrayList<String> remittancePurposeList =
                        result.getPurposes().getPurposeList();
                ((HomeActivity) mActivity).setTransactionSettingResult(result);
                if (sourceOfIncomeList != null && sourceOfIncomeList.size() > 0)
                    updateSourceOfIncomeAdapter(sourceOfIncomeList);

                if (remittancePurposeList != null && remittancePurposeList.size() > 0)
                    updatePurposeOfRemeittenceAdapter(remittancePurposeList);
                break;

            case 11:
                // The new beneficiary id is stored on HomeActivity before it is asked to display
                // fragment 12.
                CreateBenificiaryResponse createBenificiaryResponse = (CreateBenificiaryResponse) aClass;
                ((HomeActivity) mActivity).setBeneficiaryId(createBenificiaryResponse.getBeneficiaryId());
                ((HomeActivity) mActivity).setDisplayFragment(12);
                break;
        }
    }

    /**
     * OnClick listener for the add beneficiary button
     */
    @OnClick({R.id.btn_addBeneficiary})
    public void onClickListener(View view) {
        // Validation, and with it the copy into the field maps, runs only when online; offline,
        // only the toast is shown.
        switch (view.getId()) {
            // When user clicks on the add beneficiary button
            case R.id.btn_addBeneficiary:
                // Checking for internet connection.
                if (GlobalAccess.isOnline(mActivity)) {
                    // Checking the all fields validation
                    if (isValidate())
                        // Call to the beneficiary api.
                        callAddBeneficiaryApi();
                } else
                    // Show error message.
                    ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity, credentials and ApiManager are set here because the setup calls in
        // onCreateView already use them to send requests.
        mActivity = getActivity();
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        // Passing this makes the fragment the receiver of isSuccess and isError for every request
        // it sends.
        apiManager = new ApiManager(mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating layout for this Fragment and binding components using ButterKnife.
        mView = inflater.inflate(R.layout.fragment_cash_collection_transaction, container, false);
        // Binding must come before the setup calls below, since each one touches bound views.
        ButterKnife.bind(this, mView);

        // Method to update toolbar ui.
        updateToolbar();

        // Method to update step count ui.
        updateStepCount();

        // Method to initialize all UI Components.
        initializeUIComponent();

        // Runs after initializeUIComponent because the request sends selectedCountryId, read
        // there, and its response fills collectionStateAdapter, created there.
        callStateList();

        // Method to set the on item selected listener
        setOnItemSelectedListener();

        return mView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each branch stores the position, shows the field's error when the placeholder is picked
        // after an earlier real pick, and otherwise clears the error and, for state, city and
        // purpose, starts the next step.
        TextView tv_error = null;
        View v;
        int errorStringId = 0;

        switch (parent.getId()) {
            // Handler for source of income spinner.
            case R.id.spinner_sourceOfIncome:
                sourcePosition = position;
                if (position == 0) {
                    if (isSourceIncome) {
                        tv_error = tv_errorSourceOfIncome;
                        v = view_sourceOfIncome;
                        errorStringId = R.string.error_empty_source_of_income;
                        // Set dob validation error.
                        GlobalValidator.setDobValidationError(tv_error, v, getString(errorStringId));
                    }

                } else {
                    isSourceIncome = true;
                    // Reset dob validation error.
                    GlobalValidator.disableDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome);
                }
                break;

            // Handler for purpose of remittance spinner.
            case R.id.spinner_purposeOfRemittance:
                // The purpose position is not stored; onRemittancePurposeSelected records the
                // chosen text in purposeString instead.
                if (position == 0) {
                    if (isPurposeOfRemittance) {
                        tv_error = tv_errorPurposeOfRemittance;
                        v = view_purposeOfRemittance;
                        errorStringId = R.string.error_empty_purpose_of_remittance;
                        // Set dob validation error.
                        GlobalValidator.setDobValidationError(tv_error, v, getString(errorStringId));
                    }

                } else {
                    isPurposeOfRemittance = true;
                    // Reset dob validation error.
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance);
                    onRemittancePurposeSelected(position);
                }
                break;

            // Handler for select city spinner.
            case R.id.spinner_selectCity:
                collectionCityPosition = position;
                if (position == 0) {
                    if (isCity) {
                        tv_error = tv_errorSelectCity;
                        v = view_selectCityType;
                        errorStringId = R.string.empty_collection_city;
                        // Set dob validation error.
                        GlobalValidator.setDobValidationError(tv_error, v, getString(errorStringId));
                    }

                } else {
                    isCity = true;
                    // Reset dob validation error.
                    GlobalValidator.disableDobValidationError(tv_errorSelectCity, view_selectCityType);
                    // The city name is taken from the list at the new position and sent, together
                    // with selectedStateName, in the collection point request.
                    selectedCityName = collectionCityList.get(collectionCityPosition);

                    getCollectionPoint();
                }
                break;

            // Handler for select state spinner.
            case R.id.spinner_selectState:
                collectionStatePosition = position;
                if (position == 0) {
                    if (isState) {
                        tv_error = tv_errorSelectState;
                        v = view_selectStateType;
                        errorStringId = R.string.empty_collection_state;
                        // Set dob validation error.
                        GlobalValidator.setDobValidationError(tv_error, v, getString(errorStringId));
                    }

                } else {
                    isState = true;
                    // Reset dob validation error.
                    GlobalValidator.disableDobValidationError(tv_errorSelectState, view_selectStateType);
                    // A new state invalidates the previous city and point: the city spinner goes
                    // back to 0, the points list is emptied to its placeholder and its spinner
                    // reset, and then this state's cities are requested.
                    selectedStateName = collectionStatesList.get(collectionStatePosition);
                    spinner_selectCity.setSelection(0);
                    updateCollectionPointAdapter(new ArrayList<>());
                    spinner_cashCollectionPoint.setSelection(0);

                    getCollectionPointCityList();
                }
                break;

            // Handler for collection point spinner.
            case R.id.spinner_cashCollectionPoint:
                // Only the position is kept; the id and name are read from
                // collectionPointArrayList when the add button passes validation.
                collectionPointPosition = position;
                if (position == 0) {
                    if (isCollectionPoint) {
                        tv_error = tv_errorCashCollectionPoint;
                        v = view_cashCollectionPointType;
                        errorStringId = R.string.error_empty_cash_collection_point;
                        // Set dob validation error.
                        GlobalValidator.setDobValidationError(tv_error, v, getString(errorStringId));
                    }

                } else {
                    isCollectionPoint = true;
                    // Reset dob validation error.
                    GlobalValidator.disableDobValidationError(tv_errorCashCollectionPoint,
                            view_cashCollectionPointType);
                }
                break;

            default:
                // Events from any other view return here and skip the keyboard hiding below.
                return;
        }
        // Hides the soft keyboard after every handled spinner selection.
        AppUtils.hideKeyboard(mActivity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }

    public void updateSelectedCountryText(DestinationCountryResponse.Result.Country country) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
