/*
 * Collects the bank-account details for a beneficiary and sends them to create that beneficiary.
 * On creation the fragment requests the source-of-income and purpose lists and the delivery banks.
 * Choosing a bank then requests its states, a state requests its cities and a city requests its
 * branches; each answer arrives in isSuccess, matched by the integer request code given to the
 * ApiManager call. Every spinner's backing list keeps a placeholder at index 0, so position 0
 * means nothing chosen, and the position fields index straight into those lists. The add button
 * runs isValidate, which copies the choices into HomeActivity's maps before createBeneficiary is
 * sent.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.DeliveryBankBranchAdapter;
import com.daltebex.dashboard.adapter.DeliveryBankListAdapter;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.bankDetails.AccountTransactionBankBranchResponse;
import com.daltebex.model.bankDetails.AccountTransactionCitiesResponse;
import com.daltebex.model.bankDetails.AccountTransactionDeliveryBanksResponse;
import com.daltebex.model.bankDetails.AccountTransactionStatesResponse;
import com.daltebex.model.createBeneficiary.CreateBenificiaryResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.AppUtils;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fragment casts getActivity() to HomeActivity throughout, so it must be hosted by a
 * HomeActivity or those casts throw ClassCastException.
 */
@SuppressWarnings("FieldCanBeLocal")
public class BeneficiaryAccountModeTransferFragment extends Fragment
        implements AdapterView.OnItemSelectedListener, ApiResponseInterface, EditTextInputWatcher.TextCheckerCallback {

    // Class variables
    private Activity mActivity;
    private View mView;
    private ApiManager apiManager;
    private ArrayList<String> sourceOfIncomeList;
    private ArrayAdapter<String> sourceOfIncomeAdapter;
    private ArrayList<String> remittancePurposeList;
    private ArrayAdapter<String> purposeOfRemittanceAdapter;
    /**
     * Backing list for the bank spinner and shared with mDeliveryBankAdapter. Index 0 is a
     * placeholder object with a name only, so real banks start at index 1 and line up with spinner
     * positions.
     */
    private ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> deliveryBankList;
    private DeliveryBankListAdapter mDeliveryBankAdapter;
    /**
     * Backing list for the branch spinner and shared with mDeliveryBankBranchAdapter, with a
     * placeholder branch at index 0 in the same way as the bank list.
     */
    private ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> mDeliveryBankBranchList;
    private DeliveryBankBranchAdapter mDeliveryBankBranchAdapter;
    /**
     * Last bank spinner position, set in onItemSelected and used to index deliveryBankList when
     * building requests and the field maps.
     */
    private int bankPosition = 0;
    /**
     * These three flags turn true the first time a real item is picked. After that, returning to
     * the placeholder shows the error at once; before that, a position-0 callback shows nothing.
     */
    private boolean isSourceIncome = false;
    private boolean isPurposeOfRemittance = false;
    private boolean isBankName = false;
    /**
     * Map obtained from HomeActivity in onCreateView. putAllDataToFieldMap fills it and
     * createBeneficiary sends it, so it must be assigned before initializeUIComponent reads its
     * country_id.
     */
    private HashMap<String, String> mFieldMap;
    /**
     * Read from preferences in onCreate and passed with every lookup request except the bank list,
     * which reads the preferences again.
     */
    private String userName = "";
    private String sessionToken = "";
    private String selectedCountryId = "";
    /**
     * Recorded when a state is picked; the requests themselves read the name from
     * mDeliveryBankStateList by statePosition.
     */
    private String selectedStateName = "";
    private String selectedCityName = "";
    /**
     * Spinner positions for source, purpose, state, city and branch. Each is written only in
     * onItemSelected and used as an index into the matching backing list.
     */
    private int sourcePosition = 0;
    private int purposePosition = 0;
    private int statePosition = 0;
    private int cityPosition = 0;
    private int branchPosition = 0;
    /**
     * Same first-pick flags as above, for the state, city and branch spinners.
     */
    private boolean isState = false;
    private boolean isCity = false;
    private boolean isCollectionPoint = false;
    /**
     * State and city names with "Please Select" at index 0; the update methods rebuild them in
     * place so the adapters holding them stay valid.
     */
    private ArrayList<String> mDeliveryBankStateList;
    private ArrayList<String> mDeliveryBankCityList;
    private ArrayAdapter<String> selectStateAdapter;
    private ArrayAdapter<String> selectCityAdapter;
    /**
     * Taken from HomeActivity in initializeUIComponent. It is sent with the settings request and
     * decides whether the second field is treated as an IBAN.
     */
    private String destinationCountryId = "";
    private boolean isAccountNumberFocus = true;
    private boolean isIFSCCodeFocus = true;

    // UI view variables
    @BindView(R.id.scroll_account_transfer)
    NestedScrollView scroll_account_transfer;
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
    @BindView(R.id.view_otherPurposeText)
    View view_otherPurposeText;
    @BindView(R.id.lyt_otherPurposeTransaction)
    LinearLayout lyt_otherPurposeTransaction;
    @BindView(R.id.et_otherPurposeTransaction)
    EditText et_otherPurposeTransaction;
    @BindView(R.id.spinner_selectBank)
    AppCompatSpinner spinner_selectBank;
    @BindView(R.id.tv_errorBankName)
    TextView tv_errorBankName;
    @BindView(R.id.view_selectBankType)
    View view_selectBankType;
    @BindView(R.id.tv_beneficiaryText)
    TextView tv_beneficiaryText;
    @BindView(R.id.spinner_selectState)
    AppCompatSpinner spinner_selectState;
    @BindView(R.id.tv_errorSelectState)
    TextView tv_errorSelectState;
    @BindView(R.id.view_selectStateType)
    View view_selectStateType;
    @BindView(R.id.spinner_selectCity)
    AppCompatSpinner spinner_selectCity;
    @BindView(R.id.tv_errorSelectCity)
    TextView tv_errorSelectCity;
    @BindView(R.id.view_selectCityType)
    View view_selectCityType;
    @BindView(R.id.spinner_selectBranch)
    AppCompatSpinner spinner_selectBranch;
    @BindView(R.id.tv_errorCashCollectionPoint)
    TextView tv_errorCashCollectionPoint;
    @BindView(R.id.view_cashCollectionPointType)
    View view_cashCollectionPointType;
    @BindView(R.id.accountNumberEditText)
    EditText accountNumberEditText;
    @BindView(R.id.accountNumberTextInputLayout)
    TextInputLayout accountNumberTextInputLayout;
    @BindView(R.id.ifsc_code_EditText)
    EditText ifsc_code_EditText;
    @BindView(R.id.IFscTextInputLayout)
    TextInputLayout IFscTextInputLayout;
    @BindView(R.id.btn_addBeneficiary)
    Button btn_addBeneficiary;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.ll_Source_purpose_show_hide)
    LinearLayout ll_Source_purpose_show_hide;
    @BindView(R.id.title_purpose)
    TextView title_purpose;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public BeneficiaryAccountModeTransferFragment() {
    }

    /**
     * Writes the validated choices into two maps, mFieldMap and HomeActivity's send-money map.
     * Bank, state, city and branch are read by the current positions, so this must run only after
     * isValidate has checked those spinners are past the placeholder. Keys carry the suffix 1
     * alongside account_item_number "1".
     */
    private void putAllDataToFieldMap() {

        // In the add-beneficiary-menu flow the source and purpose spinners are hidden, so their
        // placeholder entries are not written.
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            mFieldMap.put("purpose", remittancePurposeList.get(purposePosition));
            mFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        }
        mFieldMap.put("account_item_number", "1");
        // The account number is stored trimmed; in the IBAN case it is replaced a few lines below.
        mFieldMap.put("bank_account_number1", accountNumberEditText.getText().toString().trim());

        // A country_id of "998" makes the second field an IFSC code. For countries matched by
        // isPakistanOrEuropeanCountry it is an IBAN, stored under both bank_account_number1 and
        // bank_iban1. In that layout the account field is hidden, so the IBAN value replaces the
        // account number written above.
        if (mFieldMap != null && mFieldMap.get("country_id") != null && mFieldMap.get("country_id").equals("998")) {
            mFieldMap.put("bank_ifsc_code1", ifsc_code_EditText.getText().toString().trim());
        } else if (AppConstants.isPakistanOrEuropeanCountry(mFieldMap, destinationCountryId)) {
            mFieldMap.put("bank_account_number1", ifsc_code_EditText.getText().toString().trim());
            mFieldMap.put("bank_iban1", ifsc_code_EditText.getText().toString().trim());
        }
        // Bank and branch are stored by name, taken from the model objects at the chosen
        // positions, and the branch also contributes its id.
        mFieldMap.put("bank1", deliveryBankList.get(bankPosition).getName());
        mFieldMap.put("bank_branch_state1", mDeliveryBankStateList.get(statePosition));
        mFieldMap.put("bank_branch_city1", mDeliveryBankCityList.get(cityPosition));
        mFieldMap.put("bank_branch1", mDeliveryBankBranchList.get(branchPosition).getName());
        mFieldMap.put("bank_branch_id1", mDeliveryBankBranchList.get(branchPosition).getBranchId());

        // Mirrors the same bank details into the send-money map held by HomeActivity. No IBAN key
        // is written to this map.
        HashMap<String, String> sendMoneyFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        sendMoneyFieldMap.put("account_item_number", "1");
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            sendMoneyFieldMap.put("purpose", remittancePurposeList.get(purposePosition));
            sendMoneyFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        }
        sendMoneyFieldMap.put("bank1", deliveryBankList.get(bankPosition).getName());
        sendMoneyFieldMap.put("bank_branch_state1", mDeliveryBankStateList.get(statePosition));
        sendMoneyFieldMap.put("bank_branch_city1", mDeliveryBankCityList.get(cityPosition));
        sendMoneyFieldMap.put("bank_branch1", mDeliveryBankBranchList.get(branchPosition).getName());
        sendMoneyFieldMap.put("bank_branch_id1", mDeliveryBankBranchList.get(branchPosition).getBranchId());
        sendMoneyFieldMap.put("bank_account_number1", accountNumberEditText.getText().toString().trim());
        // The IFSC key is written here only as an empty string when the field is empty; a typed
        // code is not copied into this map.
        if(TextUtils.isEmpty(ifsc_code_EditText.getText().toString().trim()))
            sendMoneyFieldMap.put("bank_ifsc_code1", "");
    }

    /**
     * Sets the HomeActivity toolbar for this screen: a fixed title and a back button, with logo,
     * menu and left title hidden.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Account Transfer Details");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * Runs before onCreateView, so the bank list, credentials and ApiManager are ready before any
     * view code or request uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached once here; every later method casts this reference to HomeActivity.
        mActivity = getActivity();

        // List for bank details
        deliveryBankList = new ArrayList<>();
        // Placeholder row so the bank adapter already has position 0 before the bank response
        // arrives.
        AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank deliveryBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
        deliveryBank.setName("Select Bank");
        deliveryBankList.add(deliveryBank);

        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");

        // The fragment is passed as the ApiResponseInterface, so each response comes back to
        // isSuccess or isError with its request code.
        apiManager = new ApiManager(mActivity, this);
    }

    /**
     * The order of calls matters. Binding must come before any view is touched, and mFieldMap must
     * be set before initializeUIComponent checks country_id. The spinner listeners are attached
     * before the bank request goes out.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_account_mode_transfer, container, false);
        ButterKnife.bind(this, mView);

        mFieldMap = ((HomeActivity) mActivity).getAddBeneficiaryFieldMap();
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        setOnItemSelectedListener();
        getAccountTransferDeliveryBank();

        return mView;
    }

    /**
     * Marks all three step indicators with the yellow filled circle.
     */
    private void updateStepCount() {
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    /**
     * Builds every spinner with its placeholder row and picks one of three layouts for the account
     * and IFSC/IBAN fields. It also sends the transaction settings request, which later fills the
     * source and purpose lists.
     */
    private void initializeUIComponent() {
        if (((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            ll_Source_purpose_show_hide.setVisibility(View.GONE);
        } else {
            ll_Source_purpose_show_hide.setVisibility(View.VISIBLE);
        }
        // Must be read before transSpecificSetting, which sends destinationCountryId.
        destinationCountryId = ((HomeActivity) mActivity).getDestinationCountryCode();
        // The code-16 handler writes into sourceOfIncomeList and remittancePurposeList, which are
        // created just below. It therefore relies on the answer arriving after this method has
        // returned.
        transSpecificSetting();
        // Source of income
        sourceOfIncomeList = new ArrayList<>();
        sourceOfIncomeList.add("Please Select");
        sourceOfIncomeAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, sourceOfIncomeList);
        sourceOfIncomeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_sourceOfIncome.setAdapter(sourceOfIncomeAdapter);

        // Purpose of remittance
        remittancePurposeList = new ArrayList<>();
        remittancePurposeList.add("Please Select");
        purposeOfRemittanceAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, remittancePurposeList);
        purposeOfRemittanceAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_purposeOfRemittance.setAdapter(purposeOfRemittanceAdapter);

        // Select bank
        mDeliveryBankAdapter = new DeliveryBankListAdapter(mActivity, deliveryBankList);
        spinner_selectBank.setAdapter(mDeliveryBankAdapter);
        spinner_selectBank.setOnItemSelectedListener(this);

        // The watcher reports changes back through checkTextInView on this fragment.
        accountNumberEditText.addTextChangedListener(new EditTextInputWatcher(accountNumberEditText,
                getString(R.string.error_empty_account_no), accountNumberTextInputLayout, this));

        // Picks the second field's role: IFSC for country_id "998", IBAN with the account field
        // hidden for isPakistanOrEuropeanCountry, otherwise no second field at all.
        if (mFieldMap != null && mFieldMap.get("country_id") != null && mFieldMap.get("country_id").equals("998")) {
            IFscTextInputLayout.setVisibility(View.VISIBLE);
            IFscTextInputLayout.setHint(getString(R.string.bank_ifsc_code_baneficiary));
            // AllCaps upper-cases typed letters and LengthFilter caps input at 11 characters.
            // Combined with the "fewer than 11" check in isValidate, only exactly 11 characters
            // pass.
            ifsc_code_EditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(11)});
            ifsc_code_EditText.addTextChangedListener(new EditTextInputWatcher(ifsc_code_EditText,
                    getString(R.string.error_empty_IFCS_code), accountNumberTextInputLayout, this));
        } else if (AppConstants.isPakistanOrEuropeanCountry(mFieldMap, destinationCountryId)) {
            IFscTextInputLayout.setHint(getString(R.string.bank_iban_code_baneficiary));
            // IBAN input is capped at 40 characters; Utility.isValidIbanLength decides the
            // accepted length at validation time.
            ifsc_code_EditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(40)});
            // Hiding the account layout also makes isValidate skip its empty-account check, since
            // that check first tests visibility.
            accountNumberTextInputLayout.setVisibility(View.GONE);
            ifsc_code_EditText.addTextChangedListener(new EditTextInputWatcher(ifsc_code_EditText,
                    getString(R.string.error_empty_IFCS_code), accountNumberTextInputLayout, this));

        } else {
            IFscTextInputLayout.setVisibility(View.GONE);
        }

        // State
        mDeliveryBankStateList = new ArrayList<>();
        mDeliveryBankStateList.add("Please Select");
        selectStateAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, mDeliveryBankStateList);
        selectStateAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectState.setAdapter(selectStateAdapter);

        // City
        mDeliveryBankCityList = new ArrayList<>();
        mDeliveryBankCityList.add("Please Select");
        selectCityAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, mDeliveryBankCityList);
        selectCityAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectCity.setAdapter(selectCityAdapter);

        // Cash collection point / branch
        mDeliveryBankBranchList = new ArrayList<>();
        AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch mdeliveryBankBranch = new AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch();
        mdeliveryBankBranch.setName("Please Select");
        mDeliveryBankBranchList.add(mdeliveryBankBranch);
        mDeliveryBankBranchAdapter = new DeliveryBankBranchAdapter(mActivity, mDeliveryBankBranchList);
        spinner_selectBranch.setAdapter(mDeliveryBankBranchAdapter);
    }

    /**
     * All six spinners share this fragment as listener; onItemSelected tells them apart by view
     * id.
     */
    private void setOnItemSelectedListener() {

        spinner_sourceOfIncome.setOnItemSelectedListener(this);
        spinner_purposeOfRemittance.setOnItemSelectedListener(this);
        spinner_selectBank.setOnItemSelectedListener(this);
        spinner_selectState.setOnItemSelectedListener(this);
        spinner_selectCity.setOnItemSelectedListener(this);
        spinner_selectBranch.setOnItemSelectedListener(this);
    }

    /**
     * Reads the credentials from preferences again instead of using the fields. Request code 22
     * routes the answer to updateBankAdapter through isSuccess.
     */
    private void getAccountTransferDeliveryBank() {
        if (GlobalAccess.isOnline(mActivity)) {
            String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
            String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
            String destinationCountryCode = ((HomeActivity) mActivity).getDestinationCountryCode();
            apiManager.getAccountTransferDeliveryBank(userName, sessionToken, destinationCountryCode, 22);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    // Transaction specific settings API
    private void transSpecificSetting() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionSpecificSettings(userName, sessionToken, destinationCountryId, "Account", 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    // API calls
    private void getDeliverBranchCity() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            String stateName = mDeliveryBankStateList.get(statePosition);
            apiManager.getDeliveryBranchCity(userName, sessionToken, bankId, stateName, 24);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sends bank id, state and city at the current positions; the reply under code 25 refills the
     * branch list.
     */
    private void getDeliveryBankBranch() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            String stata = mDeliveryBankStateList.get(statePosition);
            String city = mDeliveryBankCityList.get(cityPosition);
            apiManager.getDeliveryBankBranch(userName, sessionToken, bankId, stata, city, 25);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sends the chosen bank's id; the reply under code 23 refills the state list.
     */
    private void getDeliveryBranchStates() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            apiManager.getDeliveryBranchStates(userName, sessionToken, bankId, 23);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    // Click action
    @OnClick({R.id.btn_addBeneficiary})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_addBeneficiary:
                if (GlobalAccess.isOnline(mActivity)) {
                    if (isValidate()) {
                        callAddBeneficiaryApi();
                    }
                } else {
                    ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                }
                break;
        }
    }

    // Add beneficiary API call
    private void callAddBeneficiaryApi() {
        apiManager.createBeneficiary(mFieldMap, 11);
    }

    // Validations
    private boolean isValidate() {
        View errorView = null;
        TextView textView = null;

        // Source and purpose are checked only when their spinners are shown, matching
        // initializeUIComponent.
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            if (spinner_sourceOfIncome.getSelectedItemPosition() == 0) {
                errorView = view_sourceOfIncome;
                textView = tv_errorSourceOfIncome;
                GlobalValidator.setDobValidationError(textView, errorView, getString(R.string.error_empty_source_of_income));
                return false;
            }
        }
        if (!((HomeActivity) mActivity).isCommingFromAddBeneficiaryMenu()) {
            if (spinner_purposeOfRemittance.getSelectedItemPosition() == 0) {
                errorView = view_purposeOfRemittance;
                textView = tv_errorPurposeOfRemittance;
                GlobalValidator.setDobValidationError(textView, errorView, getString(R.string.error_empty_purpose_of_remittance));
                return false;
            }
        }
        if (spinner_selectState.getSelectedItemPosition() == 0) {
            errorView = view_selectStateType;
            textView = tv_errorSelectState;
            GlobalValidator.setDobValidationError(textView, errorView, getString(R.string.empty_collection_state));
            return false;
        }
        if (spinner_selectCity.getSelectedItemPosition() == 0) {
            errorView = view_selectCityType;
            textView = tv_errorSelectCity;
            GlobalValidator.setDobValidationError(textView, errorView, getString(R.string.empty_collection_city));
            return false;
        }
        if (spinner_selectBranch.getSelectedItemPosition() == 0) {
            errorView = view_cashCollectionPointType;
            textView = tv_errorCashCollectionPoint;
            GlobalValidator.setDobValidationError(textView, errorView, getString(R.string.error_empty_cash_collection_point_branch));
            return false;
        }
        if (spinner_selectBank.getSelectedItemPosition() == 0) {
            errorView = view_selectBankType;
            textView = tv_errorBankName;
            GlobalValidator.setDobValidationError(textView, errorView, getString(R.string.error_empty_bank));
            return false;
        }
        // The account field is checked only while visible, so the IBAN layout, which hides it,
        // skips this test.
        if (accountNumberTextInputLayout.getVisibility() == View.VISIBLE && accountNumberTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(accountNumberTextInputLayout, getString(R.string.error_empty_account_no));
            return false;
        } else if (mFieldMap != null && mFieldMap.get("country_id") != null && IFscTextInputLayout.getVisibility() == View.VISIBLE && IFscTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            if (mFieldMap.get("country_id").equals("998")) {
                GlobalValidator.setValidationError(IFscTextInputLayout, getString(R.string.error_empty_ifsc_code));
                return false;
            } else if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
                GlobalValidator.setValidationError(IFscTextInputLayout, getString(R.string.error_empty_iban_code));
                return false;
            }
            return false;
        } else {
            // With the second field hidden, no IFSC or IBAN check applies and the maps are filled
            // straight away.
            if (IFscTextInputLayout.getVisibility() != View.VISIBLE) {
                putAllDataToFieldMap();
                return true;
            }
            // Example: with country_id "998", a 10-character code fails here, while 11 characters
            // pass because the input filter allows no more.
            if (mFieldMap.get("country_id").equals("998") && ifsc_code_EditText.getText().length() < 11) {
                GlobalValidator.setValidationError(IFscTextInputLayout, getString(R.string.error_less_ifsc_code));
                return false;
            } else if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId) && !Utility.isValidIbanLength(ifsc_code_EditText.getText())) {
                GlobalValidator.setValidationError(IFscTextInputLayout, getString(R.string.error_less_iban_code));
                return false;
            }
            // Clears any earlier IFSC or IBAN error once the value passes.
            IFscTextInputLayout.setErrorEnabled(false);
        }

        putAllDataToFieldMap();
        return true;
    }

    /**
     * Records each spinner's position and shows or clears its error. A real pick on bank, state or
     * city also requests the next level of the chain: bank to states, state to cities, city to
     * branches.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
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
                purposePosition = position;
                if (position == 0) {
                    if (isPurposeOfRemittance) {
                        GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
                    }
                } else {
                    isPurposeOfRemittance = true;
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance);
                }
                break;
            case R.id.spinner_selectBank:
                // Picking a bank requests its states and resets state, city and branch to position
                // 0. The old entries stay in those lists until the new responses replace them.
                bankPosition = position;
                if (position == 0) {
                    if (isBankName) {
                        GlobalValidator.setDobValidationError(tv_errorBankName, view_selectBankType, getString(R.string.error_empty_bank));
                    }
                } else {
                    isBankName = true;
                    GlobalValidator.disableDobValidationError(tv_errorBankName, view_selectBankType);
                    getDeliveryBranchStates();
                    spinner_selectState.setSelection(0);
                    spinner_selectCity.setSelection(0);
                    spinner_selectBranch.setSelection(0);
                }
                break;
            case R.id.spinner_selectState:
                statePosition = position;
                if (position == 0) {
                    if (isState) {
                        GlobalValidator.setDobValidationError(tv_errorSelectState, view_selectStateType, getString(R.string.empty_collection_state));
                    }
                } else {
                    isState = true;
                    GlobalValidator.disableDobValidationError(tv_errorSelectState, view_selectStateType);
                    selectedStateName = mDeliveryBankStateList.get(statePosition);
                    // Requests cities for the chosen bank and this state.
                    getDeliverBranchCity();
                }
                break;
            case R.id.spinner_selectCity:
                cityPosition = position;
                if (position == 0) {
                    if (isCity) {
                        GlobalValidator.setDobValidationError(tv_errorSelectCity, view_selectCityType, getString(R.string.empty_collection_city));
                    }
                } else {
                    isCity = true;
                    GlobalValidator.disableDobValidationError(tv_errorSelectCity, view_selectCityType);
                    selectedCityName = mDeliveryBankCityList.get(cityPosition);
                    // Requests branches for the chosen bank, state and this city.
                    getDeliveryBankBranch();
                }
                break;
            case R.id.spinner_selectBranch:
                branchPosition = position;
                if (position == 0) {
                    if (isCollectionPoint) {
                        GlobalValidator.setDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType, getString(R.string.error_empty_cash_collection_point));
                    }
                } else {
                    isCollectionPoint = true;
                    GlobalValidator.disableDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType);
                }
                break;
            default:
                // Events from any other view return here, so only handled spinners hide the
                // keyboard.
                return;
        }
        // Hides the soft keyboard after each handled spinner event.
        AppUtils.hideKeyboard(mActivity);
    }

    /**
     * No action; the position fields keep their last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {


    }

    // Fills purpose of remittance
    private void purposeOfRemeittence(ArrayList<String> list) {
        remittancePurposeList.clear();
        remittancePurposeList.add("Please Select");
        remittancePurposeList.addAll(list);
        purposeOfRemittanceAdapter.notifyDataSetChanged();
    }

    // Fills source of income
    private void sourceOfIncome(ArrayList<String> list) {
        sourceOfIncomeList.clear();
        sourceOfIncomeList.add("Please Select");
        sourceOfIncomeList.addAll(list);
        sourceOfIncomeAdapter.notifyDataSetChanged();
    }

    // Fills bank list
    private void updateBankAdapter(ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> bankList) {
        deliveryBankList.clear();
        AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank deliveryBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
        deliveryBank.setName("Please select");
        deliveryBankList.add(deliveryBank);
        deliveryBankList.addAll(bankList);
        mDeliveryBankAdapter.notifyDataSetChanged();
    }

    // Fills bank branch
    private void updateBankBranchAdapter(ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> branchList) {

        mDeliveryBankBranchList.clear();
        AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch deliveryBankBranch = new AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch();
        deliveryBankBranch.setName("Please Select");
        mDeliveryBankBranchList.add(deliveryBankBranch);
        mDeliveryBankBranchList.addAll(branchList);
        mDeliveryBankBranchAdapter.notifyDataSetChanged();
    }

    // Fills state
    private void updateStateAdapter(ArrayList<String> stateList) {
        mDeliveryBankStateList.clear();
        mDeliveryBankStateList.add("Please Select");
        mDeliveryBankStateList.addAll(stateList);
        selectStateAdapter.notifyDataSetChanged();
    }

    // Fills city
    private void updateCityAdapter(ArrayList<String> cityList) {
        mDeliveryBankCityList.clear();
        mDeliveryBankCityList.add("Please Select");
        mDeliveryBankCityList.addAll(cityList);
        selectCityAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the request code given when each call was made. For the list replies, a null
     * or empty list leaves the previous contents in place. Code 11 stores the new beneficiary id
     * on HomeActivity and asks it to display fragment 12.
     */
    @Override
    public void isSuccess(Object responseClass, int requestCode) {

        if (requestCode == 22) {
            AccountTransactionDeliveryBanksResponse.Result accountTransferDeliveryBanksResponse = (AccountTransactionDeliveryBanksResponse.Result) responseClass;
            ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> bankList = accountTransferDeliveryBanksResponse.getDeliveryBanks().getBankList();
            if (bankList != null && bankList.size() > 0) {
                updateBankAdapter(bankList);
            }
        } else if (requestCode == 11) {
            CreateBenificiaryResponse beneficiaryResponse = (CreateBenificiaryResponse) responseClass;
            ((HomeActivity) mActivity).setBeneficiaryId(beneficiaryResponse.getBeneficiaryId());
            ((HomeActivity) mActivity).setDisplayFragment(12);
        } else if (requestCode == 23) {
            AccountTransactionStatesResponse.Result branchStateResponse = (AccountTransactionStatesResponse.Result) responseClass;
            ArrayList<String> stateList = branchStateResponse.getDeliveryBranchState().getStateList();
            if (stateList != null && stateList.size() > 0) {
                updateStateAdapter(stateList);
            }
        } else if (requestCode == 24) {
            AccountTransactionCitiesResponse.Result branchCityResponse = (AccountTransactionCitiesResponse.Result) responseClass;
            ArrayList<String> cityList = branchCityResponse.getDeliveryBranchCity().getCityList();
            if (cityList != null && cityList.size() > 0) {
                updateCityAdapter(cityList);
            }
        } else if (requestCode == 16) {
            // The settings result is also handed to HomeActivity, and only non-empty lists replace
            // the spinner contents.
            TransactionUISettingResponse.Result result = (TransactionUISettingResponse.Result) responseClass;
            ArrayList<String> sourceOfIncome = result.getIncomeSource().getIncomeList();
            ArrayList<String> purposeOfreemintenceList = result.getPurposes().getPurposeList();
            ((HomeActivity) mActivity).setTransactionSettingResult(result);
            if (sourceOfIncome != null && sourceOfIncome.size() > 0) {
                sourceOfIncome(sourceOfIncome);
            }
            if (purposeOfreemintenceList != null && purposeOfreemintenceList.size() > 0) {
                purposeOfRemeittence(purposeOfreemintenceList);
            }
        } else if (requestCode == 25) {
            AccountTransactionBankBranchResponse.Result bankBranchResponse = (AccountTransactionBankBranchResponse.Result) responseClass;
            ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> branchList = bankBranchResponse.getDeliveryBankBranches().getBranchList();
            if (branchList != null && branchList.size() > 0) {
                updateBankBranchAdapter(branchList);
            }
        }
    }

    /**
     * For codes 22 and 11 the response object carries an error list, and only its first message is
     * shown. For any other code the errorMessage string is shown if it is not empty.
     */
    @Override
    public void isError(Object responseClass, String errorMessage, int requestCode) {

        if (requestCode == 22) {
            AccountTransactionDeliveryBanksResponse.Result accountTransferDeliveryBanksResponse = (AccountTransactionDeliveryBanksResponse.Result) responseClass;
            ArrayList<String> errorMessageList = accountTransferDeliveryBanksResponse.getError().getErrorMessageList();
            if (errorMessageList != null && errorMessageList.size() > 0) {
                String message = errorMessageList.get(0);
                ToastUtils.showLongToastMessage(mActivity, message);
            }
        } else if (requestCode == 11) {
            CreateBenificiaryResponse.Result result = (CreateBenificiaryResponse.Result) responseClass;
            ArrayList<String> errorMessageList = result.getError().getErrorMessageList();
            if (errorMessageList != null && errorMessageList.size() > 0) {
                String message = errorMessageList.get(0);
                ToastUtils.showLongToastMessage(mActivity, message);
            }
        } else {
            if (!TextUtils.isEmpty(errorMessage))
                ToastUtils.showLongToastMessage(mActivity, errorMessage);
        }
    }

    /**
     * Called by EditTextInputWatcher as text changes. It scrolls the form, and for the account
     * field it sets or clears the empty error on the layout passed in. For the IFSC field it only
     * scrolls.
     */
    @Override
    public void checkTextInView(EditText editText, String checkTextString, TextInputLayout textInputLayout) {
        switch (editText.getId()) {
            case R.id.accountNumberEditText:
                scrollToView(title_purpose);
                if (editText.getText().toString().trim().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_account_no));
                } else {
                    textInputLayout.setErrorEnabled(false);
                }
                break;
            case R.id.ifsc_code_EditText:
                scrollToView(tv_beneficiaryText);
                break;
        }
    }

    /**
     * Does nothing when the scroll offset already equals the view's top. Otherwise it posts the
     * scroll to the view's message queue, stops any running fling with fling(0), and then
     * smooth-scrolls to that top.
     */
    public void scrollToView(View view) {

        if (scroll_account_transfer.getScrollY() != view.getTop()) {

            scroll_account_transfer.post(new Runnable() {
                public void run() {
                    scroll_account_transfer.fling(0);
                    scroll_account_transfer.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }
}
