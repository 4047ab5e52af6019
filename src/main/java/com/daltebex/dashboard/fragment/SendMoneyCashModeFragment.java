/*
 * Runs the cash-collection step of a send-money flow. The user picks a source of income, a purpose
 * (with free text for "Other") and a collection state, city and point; the entries are then
 * written to the host activity's shared field map and sent as a beneficiary update. Setup fires
 * server requests, each tagged with a request code, and isSuccess dispatches on that code to fill
 * the spinners. Choosing a state requests its cities, and choosing a city requests its collection
 * points. Saved names from the beneficiary, from a past transaction or from the field map
 * preselect entries as each list arrives, and every spinner keeps a "Please select" placeholder at
 * index 0 that validation treats as no choice.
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
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.CashCollectionPointAdapter;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionCitiesResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionPointsResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionStatesResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.transactionList.TransactionListResponse;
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
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts both as the item-selected listener for all five spinners and as the ApiManager callback, so
 * selection handling and response handling share the position, name and flag fields below. It
 * casts its activity to HomeActivity throughout, so it works only when hosted there.
 */
public class SendMoneyCashModeFragment extends Fragment implements AdapterView.OnItemSelectedListener, ApiResponseInterface {

    @BindView(R.id.spinner_sourceOfIncome)
    AppCompatSpinner spinner_sourceOfIncome;
    @BindView(R.id.tv_errorSourceOfIncome)
    TextView tv_errorSourceOfIncome;
    @BindView(R.id.view_sourceOfIncome)
    View view_sourceOfIncome;
    @BindView(R.id.spinner_purposeOfRemittance)
    AppCompatSpinner spinner_purposeOfRemittance;
    @BindView(R.id.tv_errorPurposeOfRemittance)
    TextView tv_errorPurposeOfRemittance;
    @BindView(R.id.view_purposeOfRemittance)
    View view_purposeOfRemittance;

    @BindView(R.id.lyt_otherPurposeTransaction)
    LinearLayout lyt_otherPurposeTransaction;
    @BindView(R.id.txt_other)
    TextView txt_other;
    @BindView(R.id.et_otherPurposeTransaction)
    EditText et_otherPurposeTransaction;
    @BindView(R.id.view_otherPurposeText)
    View view_otherPurposeText;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_nextButton)
    LinearLayout ll_nextButton;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;

    @BindView(R.id.spinner_selectState)
    AppCompatSpinner spinner_selectState_cash;
    @BindView(R.id.tv_errorSelectState)
    TextView tv_errorSelectState;
    @BindView(R.id.view_selectStateType)
    View view_selectStateType;
    @BindView(R.id.spinner_selectCity)
    AppCompatSpinner spinner_selectCity_cash;
    @BindView(R.id.tv_errorSelectCity)
    TextView tv_errorSelectCity;
    @BindView(R.id.view_selectCityType)
    View view_selectCityType;
    @BindView(R.id.spinner_cashCollectionPoint)
    AppCompatSpinner spinner_cashCollectionPoint;
    @BindView(R.id.tv_errorCashCollectionPoint)
    TextView tv_errorCashCollectionPoint;
    @BindView(R.id.view_cashCollectionPointType)
    View view_cashCollectionPointType;
    @BindView(R.id.btn_next)
    Button btn_next;

    private View mView;
    private Activity mActivity;
    /**
     * Raw source-of-income list from the settings reply (code 16), with no placeholder. It is kept
     * so a later transaction-detail reply (code 30) can rebuild the spinner from it.
     */
    ArrayList<String> sourceIncomeList;
    /**
     * Backing list of the source-of-income spinner. Updates clear and refill this same object, so
     * the adapter that holds it needs only notifyDataSetChanged.
     */
    private ArrayList<String> sourceOfIncomeList;
    private ArrayAdapter<String> sourceOfIncomeAdapter;
    /**
     * Raw purpose list from the settings reply, kept for the same reason as sourceIncomeList.
     */
    ArrayList<String> purposeList;
    private ArrayList<String> remittancePurposeList;
    ArrayAdapter<String> remittancePurposeAdapter;
    /**
     * Each flag turns true the first time its spinner gets a real choice. Until then a placeholder
     * selection, such as the initial one, shows no error.
     */
    private boolean isSourceIncome = false;
    private boolean isPurposeOfRemittance = false;
    private boolean isStateSelected = false;
    private boolean isCitySelected = false;
    private boolean isCollectionPointSelected = false;
    private int sourcePosition = 0;

    private String userName = "";
    private String sessionToken = "";
    private ApiManager apiManager;

    /**
     * Text of the chosen purpose entry, set by handlePurposeSelection; when that entry is "Other",
     * otherPurposeTypeString holds the text typed for it.
     */
    private String purposeString = "";
    private String otherPurposeTypeString = "";
    /**
     * Only one watcher is kept on the free-text field, because handlePurposeSelection removes the
     * old one before adding a new one.
     */
    private TextWatcher otherPurposeWatcher;

    /**
     * Points at the host activity's shared send-money map, and entries are written into it in
     * place.
     */
    private HashMap<String, String> mFieldMap;

    private ArrayList<String> collectionStatesList;
    private ArrayAdapter<String> collectionStateAdapter;
    /**
     * Country of the selected beneficiary, sent with every state, city, point and settings
     * request; it stays empty when there is no beneficiary.
     */
    private String selectedCountryId = "";
    private ArrayList<String> collectionCityList;
    /**
     * State and city names of the current chain selection, sent as filters with the city and point
     * requests.
     */
    private String selectedStateNameCash = "";
    private ArrayAdapter<String> collectionCityAdapter;
    private String selectedCityNameCash = "";
    private ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPointArrayList;
    private CashCollectionPointAdapter collectionPointAdapter;
    /**
     * Selected indexes into the chain spinners' backing lists, where 0 is the placeholder;
     * putAllDataToFieldMap reads values through them.
     */
    private int statePositionCash = 0;
    private int cityPositionCash = 0;
    private int collectionPointPositionCash = 0;
    /**
     * Purpose and source of income to preselect. They are filled from the field map in onResume or
     * from a past transaction (code 30), and matched ignoring case when the lists are rebuilt.
     */
    private String purpose = "";
    private String source_of_income = "";
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails;
    /**
     * Collection state, city and point names saved on the beneficiary, used to preselect each
     * chain spinner when its list arrives.
     */
    private String benfCollState = "";
    private String benfCollCity = "";
    private String benfCollPoint = "";
    private int accntId = 1;

    /**
     * Reads the stored user name and session token once. It creates the ApiManager with this
     * fragment as callback, so every reply below arrives in isSuccess or isError.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        apiManager = new ApiManager(mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cash_collection_mode, container, false);
        // Views must be bound before the helpers below touch them. Listeners are attached last,
        // after every spinner has its placeholder adapter.
        ButterKnife.bind(this, mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        setUpOnItemSelectedListener();
        return mView;
    }

    /**
     * Gives all three step circles the same filled yellow background, marking every step as
     * reached.
     */
    private void updateStepCount() {
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Cash Collection Details");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    private void setUpOnItemSelectedListener() {
        spinner_sourceOfIncome.setOnItemSelectedListener(this);
        spinner_purposeOfRemittance.setOnItemSelectedListener(this);
        spinner_selectState_cash.setOnItemSelectedListener(this);
        spinner_selectCity_cash.setOnItemSelectedListener(this);
        spinner_cashCollectionPoint.setOnItemSelectedListener(this);
    }

    /**
     * Loads the beneficiary and its saved collection names first, because the requests fired next
     * send selectedCountryId and their replies preselect by those names. It starts three requests:
     * transaction history (18), cash-collection settings (16) and the state list (27). It then
     * gives each spinner an adapter holding only its placeholder.
     */
    private void initializeUIComponent() {
        beneficiaryDetails = ((HomeActivity) mActivity).getBeneficiaryDetailBean();
        ((HomeActivity) mActivity).getDestinationCountryCode();
        selectedCountryId = beneficiaryDetails != null ? beneficiaryDetails.getCountryId() : "";
        if (beneficiaryDetails != null) {
            getBeneficiaryDetails();
        }
        getTransactionHistory();
        transSpecificSetting();

        getCollectionPointStateList();
        //Source of income
        sourceOfIncomeList = new ArrayList<>();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, sourceOfIncomeList);
        sourceOfIncomeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_sourceOfIncome.setAdapter(sourceOfIncomeAdapter);

        //Remittance purpose
        remittancePurposeList = new ArrayList<>();
        remittancePurposeList.add("Please select");
        remittancePurposeAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, remittancePurposeList);
        remittancePurposeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_purposeOfRemittance.setAdapter(remittancePurposeAdapter);

        collectionStatesList = new ArrayList<>();
        collectionStatesList.add("Please select");
        collectionStateAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, collectionStatesList);
        collectionStateAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectState_cash.setAdapter(collectionStateAdapter);

        collectionCityList = new ArrayList<>();
        collectionCityList.add("Please state");
        collectionCityAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, collectionCityList);
        collectionCityAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectCity_cash.setAdapter(collectionCityAdapter);

        // The collection-point spinner holds objects, so its placeholder is a point with only its
        // name set. Validation never lets index 0 reach putAllDataToFieldMap, so that unset id is
        // not sent.
        collectionPointArrayList = new ArrayList<>();
        CashCollectionPointsResponse.Result.CollectionPoint colPoint1 = new CashCollectionPointsResponse.Result.CollectionPoint();
        colPoint1.setCollectionName("Please select");
        collectionPointArrayList.add(colPoint1);
        collectionPointAdapter = new CashCollectionPointAdapter(mActivity, collectionPointArrayList);
        spinner_cashCollectionPoint.setAdapter(collectionPointAdapter);
    }

    /**
     * Copies the state, city and point names of the beneficiary's cash-collection entry. They stay
     * empty when that entry is null, which leaves each spinner on its placeholder.
     */
    private void getBeneficiaryDetails() {
        BeneficiaryDetailResponse.Result.CashCollection locationOfCollectionBean = beneficiaryDetails.getCashCollection();
        if (locationOfCollectionBean != null) {
            benfCollState = locationOfCollectionBean.getCollectionPointState();
            benfCollCity = locationOfCollectionBean.getCollectionPointCity();
            benfCollPoint = locationOfCollectionBean.getCollectionPointName();
        }
    }

    /**
     * Each request helper checks connectivity and only shows a toast when offline; nothing here
     * queues or retries the request. Code 27 routes the reply to the state branch of isSuccess.
     */
    private void getCollectionPointStateList() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getCollectionPointStateList(userName, sessionToken, selectedCountryId, 27);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Filters by selectedStateNameCash, so a real state must first be chosen in onItemSelected;
     * code 101 routes the reply to the city branch.
     */
    private void getCollectionPointCityList() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getCollectionPointCityList(userName, sessionToken, selectedCountryId, selectedStateNameCash, 101);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Filters by both the state and the city name; code 29 routes the reply to the
     * collection-point branch.
     */
    private void getCollectionPoint() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getCollectionPoint(userName, sessionToken, selectedCountryId, selectedStateNameCash, selectedCityNameCash, 29);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Asks for the income sources and purposes that apply to the "Cash Collection" mode; code 16.
     */
    private void transSpecificSetting() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionSpecificSettings(userName, sessionToken, selectedCountryId, "Cash Collection", 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Checks fields top to bottom and flags only the first failing one, so each tap shows at most
     * one error. The first three checks scroll to the top, while the chain spinners do not. The
     * values are copied into the field map only when every check passes.
     */
    private boolean isValidate() {
        boolean valid = false;

        if ((spinner_sourceOfIncome.getSelectedItemPosition()) == 0) {
            spinner_sourceOfIncome.requestFocus();
            scroll_view.smoothScrollTo(0, 0);
            GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
        } else if (spinner_purposeOfRemittance.getSelectedItemPosition() == 0) {
            scroll_view.smoothScrollTo(0, 0);
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
        } else if (!isOtherPurposeValid(spinner_purposeOfRemittance.getSelectedItemPosition())) {
            scroll_view.smoothScrollTo(0, 0);
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText, getString(R.string.errer_msg_empty_other_purpose_of_transaction));
        } else if ((spinner_selectState_cash.getSelectedItemPosition()) == 0) {
            GlobalValidator.setDobValidationError(tv_errorSelectState, view_selectStateType, getString(R.string.empty_collection_state));
        } else if ((spinner_selectCity_cash.getSelectedItemPosition()) == 0) {
            GlobalValidator.setDobValidationError(tv_errorSelectCity, view_selectCityType, getString(R.string.empty_collection_city));
        } else if ((spinner_cashCollectionPoint.getSelectedItemPosition()) == 0) {
            GlobalValidator.setDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType, getString(R.string.error_empty_cash_collection_point));
        } else {
            valid = true;
            putAllDataToFieldMap();
        }
        return valid;
    }

    /**
     * Writes into the activity's own map, so later steps read these keys from it. For "Other", the
     * typed text replaces the word "Other" as the purpose. Values are read by the stored
     * positions, which each spinner handler records on selection.
     */
    private void putAllDataToFieldMap() {
        mFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();

        if (purposeString.equalsIgnoreCase("Other")) {
            mFieldMap.put("purpose", otherPurposeTypeString);
        } else {
            mFieldMap.put("purpose", purposeString);
        }

        mFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        // Example: a selected point with id 42 is stored as "42". The point's name goes under both
        // the name key and the proc_bank key.
        mFieldMap.put("collection_point_id", String.valueOf(collectionPointArrayList.get(collectionPointPositionCash).getCollectionId()));
        mFieldMap.put("collection_point_name", collectionPointArrayList.get(collectionPointPositionCash).getCollectionName());
        mFieldMap.put("collection_point_proc_bank", collectionPointArrayList.get(collectionPointPositionCash).getCollectionName());
        mFieldMap.put("collection_point_city", collectionCityList.get(cityPositionCash));
        mFieldMap.put("collection_point_state", collectionStatesList.get(statePositionCash));
    }

    /**
     * Returns true for any entry other than "Other". For "Other" it returns true only when typed
     * text is present, and whitespace-only text counts as present because TextUtils.isEmpty checks
     * only length.
     */
    private boolean isOtherPurposeValid(int position) {
        boolean isValid = true;
        if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
            if (TextUtils.isEmpty(otherPurposeTypeString)) {
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Requests the user's transaction list without a connectivity check, reading credentials fresh
     * from preferences. Its reply (code 18) leads on to getTransactionDetails in isSuccess.
     */
    private void getTransactionHistory() {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", PreferenceManager.getInstance().getStringPreference(getActivity(), "user_name"));
        map.put("session_token", PreferenceManager.getInstance().getStringPreference(getActivity(), "session_token"));
        apiManager.getTransactionList(map, 18, true);
    }

    /**
     * Fetches one past transaction by its reference. The reply (code 30) supplies the source of
     * income and purpose to preselect.
     */
    private void getTransactionDetails(String txnRefNumber) {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionDetails(userName, sessionToken, txnRefNumber, 30);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    //Update Beneficirary Details
    private void updateCashModeBeneficiaryDetails() {
        // Adds the beneficiary id and credentials to the map already filled by
        // putAllDataToFieldMap and sends it all as a beneficiary update. This expects
        // beneficiaryDetails from the activity to be set; reply code 28 moves the flow on.
        mFieldMap.put("beneficiary_id", String.valueOf(beneficiaryDetails.getBeneficiaryId()));
        mFieldMap.put("session_token", PreferenceManager.getInstance().getStringPreference(getContext(), "session_token"));
        mFieldMap.put("username", PreferenceManager.getInstance().getStringPreference(getContext(), "user_name"));
        apiManager.updateBeneficiary(mFieldMap, 28);
    }

    /**
     * Dispatches on the spinner's view id. Each chain spinner records its position first, so even
     * a placeholder choice changes what putAllDataToFieldMap reads. A real state or city choice
     * stores its name and requests the next level. If that reply matches the saved beneficiary
     * name, it selects again and carries the chain one more step.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_sourceOfIncome:
                sourcePosition = position;
                if (position == 0) {
                    if (isSourceIncome)
                        GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
                } else {
                    isSourceIncome = true;
                    GlobalValidator.disableDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome);
                }
                break;
            case R.id.spinner_purposeOfRemittance:
                if (position == 0) {
                    if (isPurposeOfRemittance)
                        GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
                } else {
                    isPurposeOfRemittance = true;
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance);
                    handlePurposeSelection(position);
                }
                break;
            case R.id.spinner_selectState:
                statePositionCash = position;
                if (position == 0) {
                    // The error returns only after an earlier real choice, so the initial
                    // placeholder selection does not flag the field.
                    if (isStateSelected)
                        GlobalValidator.setDobValidationError(tv_errorSelectState, view_selectStateType, getString(R.string.empty_collection_state));
                } else {
                    isStateSelected = true;
                    GlobalValidator.disableDobValidationError(tv_errorSelectState, view_selectStateType);
                    // The state name is handed to the activity before the cities are requested.
                    selectedStateNameCash = collectionStatesList.get(statePositionCash);
                    ((HomeActivity) mActivity).setCollectionPointState(selectedStateNameCash);
                    getCollectionPointCityList();
                }
                break;
            case R.id.spinner_selectCity:
                cityPositionCash = position;
                if (position == 0) {
                    if (isCitySelected)
                        GlobalValidator.setDobValidationError(tv_errorSelectCity, view_selectCityType, getString(R.string.empty_collection_city));
                } else {
                    isCitySelected = true;
                    GlobalValidator.disableDobValidationError(tv_errorSelectCity, view_selectCityType);
                    selectedCityNameCash = collectionCityList.get(cityPositionCash);
                    getCollectionPoint();
                }
                break;
            case R.id.spinner_cashCollectionPoint:
                collectionPointPositionCash = position;
                if (position == 0) {
                    if (isCollectionPointSelected)
                        GlobalValidator.setDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType, getString(R.string.error_empty_cash_collection_point));
                } else {
                    isCollectionPointSelected = true;
                    GlobalValidator.disableDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType);
                }
                break;
            // Views other than these five spinners return here and leave the keyboard alone.
            default:
                return;
        }
        AppUtils.hideKeyboard(mActivity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Shows the server message as a toast when there is one; no field or spinner is reset on
     * failure.
     */
    @Override
    public void isError(Object message, String msg, int requestCode) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLongToastMessage(mActivity, msg);
        }
    }

    /**
     * Sends the update only when all checks pass and the device is online. isValidate has already
     * filled the map before the online check runs.
     */
    @OnClick({R.id.btn_next})
    public void onClickListener(View view) {

        switch (view.getId()) {

            case R.id.btn_next:
                if (isValidate()) {
                    if (GlobalAccess.isOnline(mActivity)) {
                        updateCashModeBeneficiaryDetails();
                    } else {
                        ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                    }
                }
                break;
        }
    }

    /**
     * Requires API level 24 because the transaction-list branch uses streams. Each branch casts
     * the message to the result type of its request code, and a null or empty list leaves that
     * spinner as it was.
     */
    @RequiresApi(api = 24)
    @Override
    public void isSuccess(Object message, int requestCode) {
        if (requestCode == 27) {
            ArrayList<String> mStates = ((CashCollectionStatesResponse.Result) message).getCollectionState().getStatelist();
            if (mStates != null && mStates.size() > 0) {
                updateCollectionStateAdapter(mStates);
            }
        } else if (requestCode == 101) {
            ArrayList<String> mCityList = ((CashCollectionCitiesResponse.Result) message).getCollectionState().getCitylist();
            if (mCityList != null && mCityList.size() > 0) {
                updateCollectionCityAdapter(mCityList);
            }
        } else if (requestCode == 29) {
            ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> mCollectionPoint = ((CashCollectionPointsResponse.Result) message).getCollectionPoint().getCollectionPoints();
            if (mCollectionPoint != null && mCollectionPoint.size() > 0) {
                updateCollectionPointAdapter(mCollectionPoint);
            }
        } else if (requestCode == 16) {
            // Keeps the raw lists so the code 30 branch can rebuild the spinners later, and hands
            // the whole settings result to the activity.
            TransactionUISettingResponse.Result responseData = (TransactionUISettingResponse.Result) message;
            sourceIncomeList = responseData.getIncomeSource().getIncomeList();
            purposeList = responseData.getPurposes().getPurposeList();
            ((HomeActivity) mActivity).setTransactionSettingResult(responseData);
            // If code 30 arrived first, source_of_income and purpose are already set and this
            // rebuild preselects them. Whichever of the two replies arrives second applies the
            // selection.
            if (sourceIncomeList != null && sourceIncomeList.size() > 0) {
                updateSourceOfIncomeAdapter(sourceIncomeList);
            }
            if (purposeList != null && purposeList.size() > 0) {
                updatePurposeOfRemeittenceAdapter(purposeList);
            }
        } else if (requestCode == 28) {
            // Stores the updated beneficiary on the activity and switches it to display fragment
            // 5.
            BeneficiaryDetailResponse.Result beneficiaryDetailResult = (BeneficiaryDetailResponse.Result) message;
            ((HomeActivity) getActivity()).setBeneficiaryDetails(beneficiaryDetailResult.getBeneficiary());
            ((HomeActivity) mActivity).setDisplayFragment(5);
        } else if (requestCode == 18) {
            TransactionListResponse.Result transactionList = (TransactionListResponse.Result) message;
            ArrayList<TransactionListResponse.Result.Transaction> transaction = transactionList.getTransactions().getTransactionList();
            // Keeps the transactions whose beneficiary id equals the current beneficiary's and
            // takes the first one in the returned order. With no match, or no beneficiary, nothing
            // further is requested.
            if (beneficiaryDetails != null) {
                long totalBeneficiary = transaction.stream().filter(transactionList1 -> transactionList1.getBenefId() == beneficiaryDetails.getBeneficiaryId()).count();
                if (totalBeneficiary > 0) {
                    List<TransactionListResponse.Result.Transaction> filteredBeneficiaryList = transaction.stream().filter(transactionList1 -> transactionList1.getBenefId() == beneficiaryDetails.getBeneficiaryId()).collect(Collectors.toList());
                    getTransactionDetails(filteredBeneficiaryList.get(0).getTransRef());
                }
            }
        } else if (requestCode == 30) {
            TransactionDetailResponse.Result getTransactionConfirmationResult = (TransactionDetailResponse.Result) message;
            // Overwrites any values taken from the field map in onResume with those of this past
            // transaction.
            source_of_income = getTransactionConfirmationResult.getTransaction().getSourceOfIncome();
            purpose = getTransactionConfirmationResult.getTransaction().getPurpose();
//          setting Source of income
            if (sourceIncomeList != null && sourceIncomeList.size() > 0) {
                updateSourceOfIncomeAdapter(sourceIncomeList);
            }

            if (purposeList != null && purposeList.size() > 0) {
                updatePurposeOfRemeittenceAdapter(purposeList);
            }
        }
    }

    /**
     * Rebuilds the list object held by the adapter and looks for the beneficiary's saved state,
     * ignoring case. Example: states [A, B] give [Please select, A, B], and a saved name "b"
     * selects index 2. An unmatched or empty name selects 0.
     */
    private void updateCollectionStateAdapter(ArrayList<String> states) {
        collectionStatesList.clear();
        collectionStatesList.add("Please select");
        collectionStatesList.addAll(states);
        int selectedState = 0;
        if (!TextUtils.isEmpty(benfCollState)) {
            for (int i = 0; i < collectionStatesList.size(); i++) {
                if (benfCollState.equalsIgnoreCase(collectionStatesList.get(i))) {
                    selectedState = i;
                    break;
                }
            }
        }
        collectionStateAdapter.notifyDataSetChanged();
        // A change of selection reaches onItemSelected, which for a non-zero index requests the
        // cities of that state.
        spinner_selectState_cash.setSelection(selectedState);

    }

    /**
     * Follows the same pattern for cities, matching benfCollCity. A preselected city goes on to
     * request its collection points through onItemSelected.
     */
    private void updateCollectionCityAdapter(ArrayList<String> cities) {
        collectionCityList.clear();
        collectionCityList.add("Please select");
        collectionCityList.addAll(cities);

        int selectedCity = 0;
        if (!TextUtils.isEmpty(benfCollCity)) {
            for (int i = 0; i < collectionCityList.size(); i++) {
                if (benfCollCity.equalsIgnoreCase(collectionCityList.get(i))) {
                    selectedCity = i;
                    break;
                }
            }
        }

        collectionCityAdapter.notifyDataSetChanged();
        spinner_selectCity_cash.setSelection(selectedCity);
    }

    /**
     * Follows the same pattern for collection points, but matches on each point's name. A fresh
     * placeholder object takes index 0 each time.
     */
    private void updateCollectionPointAdapter(ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPoints) {
        collectionPointArrayList.clear();
        CashCollectionPointsResponse.Result.CollectionPoint col1 = new CashCollectionPointsResponse.Result.CollectionPoint();
        col1.setCollectionName("Please select");
        collectionPointArrayList.add(col1);
        collectionPointArrayList.addAll(collectionPoints);

        int selectedPoint = 0;
        if (!TextUtils.isEmpty(benfCollPoint)) {
            for (int i = 0; i < collectionPointArrayList.size(); i++) {
                CashCollectionPointsResponse.Result.CollectionPoint interestObj = collectionPointArrayList.get(i);
                if (benfCollPoint.equalsIgnoreCase(interestObj.getCollectionName())) {
                    selectedPoint = i;
                    break;
                }
            }
        }

        collectionPointAdapter.notifyDataSetChanged();
        spinner_cashCollectionPoint.setSelection(selectedPoint);
    }

    /**
     * Rebuilds the spinner list from the given raw list and preselects source_of_income by a match
     * that ignores case. A null or empty list leaves the spinner untouched.
     */
    private void updateSourceOfIncomeAdapter(ArrayList<String> sourceOfIncome) {
        if (sourceOfIncome != null && sourceOfIncome.size() > 0) {
            sourceOfIncomeList.clear();
            sourceOfIncomeList.add("Please select");
            sourceOfIncomeList.addAll(sourceOfIncome);

            int sourceSelected = 0;
            if (!TextUtils.isEmpty(source_of_income)) {
                for (int i = 0; i < sourceOfIncomeList.size(); i++) {
                    if (source_of_income.equalsIgnoreCase(sourceOfIncomeList.get(i))) {
                        sourceSelected = i;
                        break;
                    }
                }
            }
            sourceOfIncomeAdapter.notifyDataSetChanged();
            spinner_sourceOfIncome.setSelection(sourceSelected);
        }
    }

    /**
     * Rebuilds the purpose list and preselects the saved purpose. An empty saved purpose leaves
     * index 0 selected.
     */
    private void updatePurposeOfRemeittenceAdapter(ArrayList<String> purpose2) {
        remittancePurposeList.clear();
        remittancePurposeList.add("Please select");
        remittancePurposeList.addAll(purpose2);

        int purposeSelected = 0;

        if (!TextUtils.isEmpty(purpose)) {
            for (int i = 0; i < remittancePurposeList.size(); i++) {
                if (purpose.equalsIgnoreCase(remittancePurposeList.get(i))) {
                    purposeSelected = i;
                    break;
                } else if (remittancePurposeList.get(i).equalsIgnoreCase("Other")) {
                    // A saved purpose that matches no entry falls back to the "Other" entry, and
                    // the free-text field is refilled with the saved purpose. A match stops the
                    // loop and keeps its own index.
                    purposeSelected = i;
                }
            }
            // Example: a saved purpose of "Gift" with the list [Please select, Family, Other]
            // matches nothing, so index 2 is chosen and the field shows "Gift". The text is set
            // before the selection, and handlePurposeSelection copies the field's text when
            // "Other" is selected.
            if (remittancePurposeList.get(purposeSelected).equalsIgnoreCase("Other") && !purpose.equalsIgnoreCase("Other")) {
                lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
                et_otherPurposeTransaction.setText(purpose);
            }
        }
        spinner_purposeOfRemittance.setSelection(purposeSelected);
        this.remittancePurposeAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the free-text row only for "Other". Choosing "Other" copies any text already in the
     * field, then adds a watcher that clears the error as the user types and keeps
     * otherPurposeTypeString in step with the field. Any other choice empties both the field and
     * the stored text, so stale "Other" text is not sent.
     */
    void handlePurposeSelection(int position) {

        lyt_otherPurposeTransaction.setVisibility(View.GONE);
        purposeString = remittancePurposeList.get(position);
        if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
            lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
            otherPurposeTypeString = et_otherPurposeTransaction.getText().toString();
            // Removing the previous watcher first keeps repeated "Other" selections from stacking
            // listeners on the field.
            et_otherPurposeTransaction.removeTextChangedListener(otherPurposeWatcher);
            otherPurposeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    otherPurposeTypeString = s.toString();
                }
            };
            et_otherPurposeTransaction.addTextChangedListener(otherPurposeWatcher);
        } else {
            et_otherPurposeTransaction.setText("");
            otherPurposeTypeString = "";
        }
    }

    /**
     * Picks up purpose and source of income already stored in the shared map, so the next adapter
     * rebuilds preselect them. A null entry leaves the current value in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> map = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        if (map.get("purpose") != null)
            purpose = map.get("purpose");
        if (map.get("source_of_income") != null)
            source_of_income = map.get("source_of_income");
    }
}
