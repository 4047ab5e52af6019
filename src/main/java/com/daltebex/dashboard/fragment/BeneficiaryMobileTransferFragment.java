/*
 * Collects the mobile-wallet details (operator, credit type, phone number, source of income and
 * purpose) for a beneficiary being added, then submits the whole beneficiary field map. onCreate
 * loads the user name and session token, creates an ApiManager that reports back to this fragment,
 * and takes the field map from HomeActivity. onCreateView binds the views, fills each spinner with
 * a "Please select" placeholder and starts the settings (16), country-prefix (3) and operator (33)
 * requests; choosing an operator starts a credit-type request (34). All replies arrive in
 * isSuccess keyed by request code and refill the spinner lists. The add button runs isValidate,
 * which writes the map, then sends the create request (11), whose success hands the beneficiary id
 * to HomeActivity and asks it for display 12.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.MobileNetworkCreditTypeAdapter;
import com.daltebex.dashboard.adapter.MobileNetworkOperator;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.createBeneficiary.CreateBenificiaryResponse;
import com.daltebex.model.mobileTransfer.MobileNetworkCreditType;
import com.daltebex.model.mobileTransfer.MobileNetworkOperatorResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.AppUtils;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class BeneficiaryMobileTransferFragment extends Fragment implements AdapterView.OnItemSelectedListener, ApiResponseInterface {


    @BindView(R.id.btn_addBeneficiary)
    Button btn_addBeneficiary;

    @BindView(R.id.tv_errorMobileNetworkOperator)
    TextView tv_errorMobileNetworkOperator;

    @BindView(R.id.tv_errorMobileNetworkCreditType)
    TextView tv_errorMobileNetworkCreditType;
    @BindView(R.id.tv_errorSourceOfIncome)
    TextView tv_errorSourceOfIncome;

    @BindView(R.id.tv_errorPurposeOfRemittance)
    TextView tv_errorPurposeOfRemittance;

    @BindView(R.id.spinner_mobileNetworkOperator)
    AppCompatSpinner spinner_mobileNetworkOperator;

    @BindView(R.id.spinner_sourceOfIncome)
    AppCompatSpinner spinner_sourceOfIncome;

    @BindView(R.id.spinner_purposeOfRemittance)
    AppCompatSpinner spinner_purposeOfRemittance;

    @BindView(R.id.view_mobileNetworkOperator)
    View view_mobileNetworkOperator;
    @BindView(R.id.view_purposeOfRemittance)
    View view_purposeOfRemittance;
    @BindView(R.id.view_sourceOfIncome)
    View view_sourceOfIncome;
    @BindView(R.id.view_mobileNetworkCreditType)
    View view_mobileNetworkCreditType;
    @BindView(R.id.view_otherPurposeText)
    View view_otherPurposeText;

    @BindView(R.id.mobileNumberEditText)
    EditText mobileNumberEditText;

    @BindView(R.id.et_otherPurposeTransaction)
    EditText et_otherPurposeTransaction;

    @BindView(R.id.mobileNumberTextInputLayout)
    TextInputLayout mobileNumberTextInputLayout;

    @BindView(R.id.spinner_mobileNetworkCreditType)
    AppCompatSpinner spinner_mobileNetworkCreditType;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.lyt_otherPurposeTransaction)
    LinearLayout lyt_otherPurposeTransaction;

    /**
     * Host activity captured in onCreate; every toolbar, field-map and navigation call casts it to
     * HomeActivity, so the fragment only works inside that activity.
     */
    private Activity mActivity;
    private MobileNetworkOperator mobileNetworkOperatorAdapter;
    private MobileNetworkCreditTypeAdapter mobileNetworkCreditTypeAdapter;
    private View mView;
    private ApiManager apiManager;
    /**
     * Backing list of the operator spinner; index 0 holds a placeholder so a spinner position can
     * be used directly as a list index.
     */
    private ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> mobileOperatorList;
    /**
     * Backing list of the credit-type spinner, indexed by spinner position just like the operator
     * list.
     */
    private ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> mMobileNetworkCreditTypeList;
    private ArrayList<String> sourceOfIncomeList;
    private ArrayList<String> remittancePurposeList;
    ArrayAdapter<String> purposeOfRemittanceAdapter;
    private ArrayAdapter<String>sourceOfIncomeAdapter;
    /**
     * Map returned by HomeActivity.getAddBeneficiaryFieldMap(); country_id is read from it, the
     * mobile-transfer keys are written into it, and it is the payload of the create request.
     */
    private HashMap<String, String> mFieldMap;

    /**
     * Set once a real operator or credit type has been picked, so a later return to the
     * placeholder shows an error while the first placeholder selection does not.
     */
    private boolean isOperator = false;
    private boolean isCreditType = false;

    /**
     * Spinner positions recorded in onItemSelected and used by putAllDataToFieldMap and
     * getMobileNetworkCreditType to pick list entries.
     */
    private int selectedOperatorPosition = 0;
    private int selectedCreditPosition = 0;

    private String userName = "";
    private String sessionToken = "";
    private String selectedOperatorId = "";
    private String selectedCountryId = "";
    /**
     * "+" followed by the country prefix from the request-3 reply; isValidate rejects a number
     * field that holds nothing but this.
     */
    private String prefixText = "";
    /**
     * Purpose text of the chosen spinner entry; when it is "Other", otherPurposeTypeString is sent
     * instead.
     */
    private String purposeString = "";
    private String otherPurposeTypeString = "";
    /**
     * Earlier choices read from the send-money map in onResume; the update*Adapter methods use
     * them to preselect a matching entry once the lists arrive.
     */
    private String purpose = "";
    private String source_of_income = "";
    private int sourcePosition=0;
    private boolean isSourceIncome = false;
    private boolean isPurposeOfRemittance = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Both values are sent with every authenticated request made by this fragment.
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        // Passing this makes isSuccess and isError receive the replies, keyed by the request code
        // each call supplies.
        apiManager = new ApiManager(mActivity, this);
        mFieldMap = ((HomeActivity) mActivity).getAddBeneficiaryFieldMap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views must be bound before use, initializeUIComponent creates the
        // adapters and reads selectedCountryId before the listeners are attached and before the
        // operator request needs that id.
        mView = inflater.inflate(R.layout.fragment_mobile_mode_bebeficiary, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        setUpOnItemSelectedListener();
        getCountryPrefix();
        getMobileTransferOperatorType();
        return mView;
    }

    private void updateStepCount() {
        // All three step indicators get the same solid circle drawable.
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    private void callAddBeneficiaryApi(){
        // Request code 11 routes the reply to the create-beneficiary branch of isSuccess.
        apiManager.createBeneficiary(mFieldMap, 11);
    }
    /**
     * this method used for update toolbar
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Mobile Wallet Details");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * this method used for initializeUIComponent
     */
    private void initializeUIComponent() {
        // Country id read from the map; it is sent with the operator and transaction-settings
        // requests.
        selectedCountryId = mFieldMap.get("country_id");
        mobileOperatorList = new ArrayList<>();
        // Placeholder entry at index 0 lets position 0 mean "nothing chosen" in onItemSelected and
        // isValidate.
        MobileNetworkOperatorResponse.Result.Mnos.Mno network = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
        network.setName("Please select");
        mobileOperatorList.add(network);
        mobileNetworkOperatorAdapter = new MobileNetworkOperator(mActivity, mobileOperatorList);
        spinner_mobileNetworkOperator.setAdapter(mobileNetworkOperatorAdapter);

        mMobileNetworkCreditTypeList = new ArrayList<>();
        MobileNetworkCreditType.Result.CreditTypesList.CreditType creditType = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
        creditType.setName("Please select");
        mMobileNetworkCreditTypeList.add(creditType);
        mobileNetworkCreditTypeAdapter = new MobileNetworkCreditTypeAdapter(mActivity, mMobileNetworkCreditTypeList);
        spinner_mobileNetworkCreditType.setAdapter(mobileNetworkCreditTypeAdapter);

        sourceOfIncomeList = new ArrayList<>();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, sourceOfIncomeList);
        sourceOfIncomeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_sourceOfIncome.setAdapter(sourceOfIncomeAdapter);


        remittancePurposeList = new ArrayList<>();
        remittancePurposeList.add("Please select");
        purposeOfRemittanceAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, remittancePurposeList);
        purposeOfRemittanceAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_purposeOfRemittance.setAdapter(purposeOfRemittanceAdapter);
        // Called last so the income and purpose adapters exist before the settings reply can
        // refill them.
        transSpecificSetting();
    }

    private void setUpOnItemSelectedListener() {
        // One listener serves all four spinners; onItemSelected tells them apart by the parent
        // view id.
        spinner_mobileNetworkOperator.setOnItemSelectedListener(this);
        spinner_mobileNetworkCreditType.setOnItemSelectedListener(this);
        spinner_sourceOfIncome.setOnItemSelectedListener(this);
        spinner_purposeOfRemittance.setOnItemSelectedListener(this);
    }

    private void getCountryPrefix() {
        if (GlobalAccess.isOnline(mActivity)) {
            String countryCode = ((HomeActivity) mActivity).getSelectedCountryIsoCode();
            // Request code 3 routes the reply to the prefix branch of isSuccess.
            apiManager.getCountryPrefixes(countryCode, 3);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_mobileNetworkOperator:
                // Stored before the credit-type request because getMobileNetworkCreditType reads
                // the operator at this position.
                selectedOperatorPosition = position;
                if (position == 0) {
                    if (isOperator) {
                        GlobalValidator.setDobValidationError(tv_errorMobileNetworkOperator, view_mobileNetworkOperator, getString(R.string.please_select_mobile_network_operator));
                    }
                } else {
                    isOperator = true;
                    GlobalValidator.disableDobValidationError(tv_errorMobileNetworkOperator, view_mobileNetworkOperator);
                    // Each real operator selection starts a fresh credit-type request for that
                    // operator.
                    getMobileNetworkCreditType();
                }
                break;
            case R.id.spinner_mobileNetworkCreditType:
                selectedCreditPosition = position;
                if (position == 0) {
                    if (isCreditType) {
                        GlobalValidator.setDobValidationError(tv_errorMobileNetworkCreditType, view_mobileNetworkCreditType, getString(R.string.please_select_mobile_network_credit_type));
                    }
                } else {
                    isCreditType = true;
                    GlobalValidator.disableDobValidationError(tv_errorMobileNetworkCreditType, view_mobileNetworkCreditType);
                }
                break;
            case R.id.spinner_sourceOfIncome:
                // Only the position is kept here; putAllDataToFieldMap later turns it into the
                // income text.
                sourcePosition = position;
                if (position == 0) {
                    if (isSourceIncome) {
                        GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
                        AppUtils.hideKeyboard(mActivity);
                    }
                    else {
                        AppUtils.hideKeyboard(mActivity);
                    }
                } else {
                    isSourceIncome = true;
                    GlobalValidator.disableDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome);
                    AppUtils.hideKeyboard(mActivity);
                }
                break;
            case R.id.spinner_purposeOfRemittance:
                // Unlike the other spinners, no position is stored; selectRemittancePurpose
                // records the chosen text instead.
                if (position == 0) {
                    if (isPurposeOfRemittance) {
                    GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
                    AppUtils.hideKeyboard(mActivity);
                }
                else {
                   AppUtils.hideKeyboard(mActivity);
                }
                } else {
                    isPurposeOfRemittance = true;
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance);
                    // Updates purposeString and shows or hides the free-text box for "Other".
                    selectRemittancePurpose(position);
                    AppUtils.hideKeyboard(mActivity);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * this method use for get Mobile Transfer Operator Type
     */
    private void getMobileTransferOperatorType() {
        if (GlobalAccess.isOnline(mActivity)) {
            // Request code 33 routes the reply to the operator branch of isSuccess.
            apiManager.getMobileTransferOperator(userName, sessionToken, selectedCountryId, 33);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * this method use for get Mobile Network CreditType
     */
    private void getMobileNetworkCreditType() {
        if (GlobalAccess.isOnline(mActivity)) {
            // If the entry at the selected position has no network id, no request is sent and the
            // credit list keeps its current contents.
            String id = mobileOperatorList.get(selectedOperatorPosition).getMobileNetworkId();
            if (!TextUtils.isEmpty(id)) {
                apiManager.getMobileNetworkCreditType(userName, sessionToken, id, 34);
            }
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    @Override
    public void isError(Object instance, String message, int requestCode) {
        // Failures of any request only show the message; spinner lists and selections stay as they
        // are.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showLongToastMessage(mActivity, message);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void isSuccess(Object instance, int requestCode) {
        // Every prefix in the reply overwrites the field in turn, so the last one wins: for
        // prefixes [1, 44] the field ends as a coloured "+44 " and prefixText becomes "+44".
        if (requestCode == 3) {
            CountryPrefixesResult countryPrefixesResult = (CountryPrefixesResult) instance;
            ArrayList<CountryPrefixCode> countryPrefixCodes = countryPrefixesResult.getCountriesPrefixes().getCountryPrefixCodes();
            if (countryPrefixCodes != null && countryPrefixCodes.size() > 0) {
                for(int i=0;i<countryPrefixCodes.size();i++) {
                    String countryCode = countryPrefixCodes.get(i).getPrefix();
                    String source = GlobalAccess.getColoredSpanned("+" + countryCode, "#F9A42C");
                    mobileNumberEditText.setText(Html.fromHtml(source + " "));
                    prefixText="+"+countryCode;
                    // Cursor is moved past the prefix and trailing space so the typed number
                    // follows it.
                    mobileNumberEditText.setSelection(mobileNumberEditText.getText().length());
                    mobileNumberEditText.setFocusable(false);
                    mobileNumberEditText.setFocusableInTouchMode(true);
                }
            }

        }
        else if (requestCode == 33) {
            // Operator list reply; a non-empty list replaces the spinner contents.
            MobileNetworkOperatorResponse.Result responseResult = (MobileNetworkOperatorResponse.Result) instance;
            ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> operatorList = responseResult.getMnos().getMnoList();
            if (operatorList != null && operatorList.size() > 0) {
                updateMobileOperatorAdapter(operatorList);
            } else {
                // Without operators the notice is appended without clearing, so it follows the
                // existing entries, for example at index 1 after "Please select".
                MobileNetworkOperatorResponse.Result.Mnos.Mno mno = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
                mno.setName("No Operator available");
                mobileOperatorList.add(mno);
                mobileNetworkOperatorAdapter.notifyDataSetChanged();
                spinner_mobileNetworkOperator.setSelection(0);
            }
        } else if (requestCode == 34) {
            // Credit-type reply for the operator chosen last.
            MobileNetworkCreditType.Result responseResult = (MobileNetworkCreditType.Result) instance;
            ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> creditTypeList = responseResult.getTypeList().getCreditList();
            if (creditTypeList != null && creditTypeList.size() > 0) {
                updateCreditTypeAdapter(creditTypeList);
            } else {
                // Here the list is cleared, so "No Credit available" sits at index 0, which
                // isValidate treats as no credit type chosen and so blocks submission.
                mMobileNetworkCreditTypeList.clear();
                MobileNetworkCreditType.Result.CreditTypesList.CreditType creditType = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
                creditType.setName("No Credit available");
                mMobileNetworkCreditTypeList.add(creditType);
                mobileNetworkCreditTypeAdapter.notifyDataSetChanged();
                spinner_mobileNetworkCreditType.setSelection(0);
            }
        } else if (requestCode == 11) {
            // Copies the submitted source and purpose into AppConstants static fields before
            // moving on.
            AppConstants.SOURCE_OF_INCOME = mFieldMap.get("source_of_income");
            AppConstants.PURPOSE_OF_TRANSACTION = mFieldMap.get("purpose");
            CreateBenificiaryResponse createBenificiaryResponse = (CreateBenificiaryResponse) instance;
            ((HomeActivity) mActivity).setBeneficiaryId(createBenificiaryResponse.getBeneficiaryId());
            ((HomeActivity) mActivity).setDisplayFragment(12);
        }
        else if (requestCode == 16) {
            // Transaction settings for this country and the "Mobile Transfer" mode; the result is
            // also handed to HomeActivity.
            TransactionUISettingResponse.Result result = (TransactionUISettingResponse.Result) instance;
            ArrayList<String> incomeList = result.getIncomeSource().getIncomeList();
            ArrayList<String> purposeList = result.getPurposes().getPurposeList();
            ((HomeActivity) mActivity).setTransactionSettingResult(result);
            // Each list is replaced only when non-empty; otherwise that spinner keeps only its
            // placeholder.
            if (incomeList != null && incomeList.size() > 0) {
                updateSourceOfIncomeAdapter(incomeList);
            }
            if (purposeList != null && purposeList.size() > 0) {
                updatePurposeOfRemeittenceAdapter(purposeList);
            }
        }

    }
    /**
     * Rebuilds the list as placeholder plus the server entries and selects position 0, so no
     * earlier choice points into the new list.
     */
    private void updateMobileOperatorAdapter(ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> operatorList) {
        mobileOperatorList.clear();
        MobileNetworkOperatorResponse.Result.Mnos.Mno operator = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
        operator.setName("Please select");
        mobileOperatorList.add(operator);
        mobileOperatorList.addAll(operatorList);
        mobileNetworkOperatorAdapter.notifyDataSetChanged();
        spinner_mobileNetworkOperator.setSelection(0);
    }

    /**
     * Same rebuild for credit types; the placeholder keeps position 0 as "not chosen".
     */
    private void updateCreditTypeAdapter(ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> creditTypeList) {
        mMobileNetworkCreditTypeList.clear();
        MobileNetworkCreditType.Result.CreditTypesList.CreditType creditType = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
        creditType.setName("Please select");
        mMobileNetworkCreditTypeList.add(creditType);
        mMobileNetworkCreditTypeList.addAll(creditTypeList);
        mobileNetworkCreditTypeAdapter.notifyDataSetChanged();
        spinner_mobileNetworkCreditType.setSelection(0);
    }

    @OnClick({R.id.btn_addBeneficiary})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_addBeneficiary:
                // Connectivity is checked first; offline, validation does not run and the map is
                // not written.
                if (GlobalAccess.isOnline(mActivity)) {
                    if (isValidate()) {
                        callAddBeneficiaryApi();
                    }
                } else
                    ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its error and returns false; only on
     * success is the field map filled, so the create request always sees fresh values.
     */
    private boolean isValidate() {
        if (spinner_sourceOfIncome.getSelectedItemPosition() == 0) {
            spinner_sourceOfIncome.requestFocus();
            GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
            return false;
        } else if (spinner_mobileNetworkOperator.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorMobileNetworkOperator, view_mobileNetworkOperator, getString(R.string.please_select_mobile_network_operator));
            return false;
        } else if (spinner_purposeOfRemittance.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
            return false;
        }
        else if(!isOtherPurposeValid(spinner_purposeOfRemittance.getSelectedItemPosition())){
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText, getString(R.string.errer_msg_empty_other_purpose_of_transaction));
            return false;
        }
        else if (spinner_mobileNetworkCreditType.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorMobileNetworkCreditType, view_mobileNetworkCreditType, getString(R.string.please_select_mobile_network_credit_type));
            return false;
        } else if (mobileNumberTextInputLayout.getEditText().getText().toString().isEmpty()) {
            GlobalValidator.setValidationError(mobileNumberTextInputLayout, getString(R.string.error_empty_mobile_no));
            mobileNumberEditText.requestFocus();
            return false;
        } else if(mobileNumberTextInputLayout.getEditText().getText().toString().trim().equalsIgnoreCase(prefixText)){
            GlobalValidator.setValidationError(mobileNumberTextInputLayout, getString(R.string.mobile_number_validation));
            mobileNumberEditText.requestFocus();
            return false;
        }
        putAllDataToFieldMap();
        return true;
    }


    /**
     * Writes the current selections into the shared map; it relies on isValidate having confirmed
     * that every index is a real entry.
     */
    private void putAllDataToFieldMap() {
        String mobileNumber = mobileNumberEditText.getText().toString().trim();
        // All whitespace is removed, so "+44 12 34" is sent as "+441234".
        String phone = mobileNumber.replaceAll("\\s+","");
        // For an "Other" purpose the typed text is stored instead of the word "Other".
        if (purposeString.equalsIgnoreCase("Other")) {
            mFieldMap.put("purpose", otherPurposeTypeString);
        } else {
            mFieldMap.put("purpose", purposeString);
        }
        // sourcePosition indexes the same list the spinner shows, placeholder included.
        mFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        mFieldMap.put("mobile_transfer_number", phone);
        // Name and id come from the same operator entry, as do the credit type id and name below.
        mFieldMap.put("mobile_transfer_network", mobileOperatorList.get(selectedOperatorPosition).getName());
        mFieldMap.put("mobile_transfer_network_id", mobileOperatorList.get(selectedOperatorPosition).getMobileNetworkId());
        mFieldMap.put("mobile_transfer_network_credit_type_id", mMobileNetworkCreditTypeList.get(selectedCreditPosition).getCreditId());
        mFieldMap.put("mobile_transfer_network_credit_type", mMobileNetworkCreditTypeList.get(selectedCreditPosition).getName());
    }
    /**
     * this method used to getting transaction specific setting
     */
    private void transSpecificSetting() {
        if (GlobalAccess.isOnline(mActivity)) {
            // Request code 16 routes the reply to the settings branch of isSuccess.
            apiManager.getTransactionSpecificSettings(userName, sessionToken, selectedCountryId, "Mobile Transfer", 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }
    /**
     * Rebuilds the income list and preselects the entry that matches source_of_income ignoring
     * case; with no match or no stored value the placeholder stays selected.
     */
    private void updateSourceOfIncomeAdapter(ArrayList<String> incomeList) {
        sourceOfIncomeList.clear();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeList.addAll(incomeList);
        int spinnerPosition =0;
        if (!TextUtils.isEmpty(source_of_income)) {
            for (int i = 0; i < sourceOfIncomeList.size(); i++) {
                if (source_of_income.equalsIgnoreCase(sourceOfIncomeList.get(i))) {
                    spinnerPosition = i;
                    break;
                }
            }
        }
        sourceOfIncomeAdapter.notifyDataSetChanged();
        spinner_sourceOfIncome.setSelection(spinnerPosition);
    }
    /**
     * Rebuilds the purpose list and preselects the stored purpose; each entry checked before a
     * match sets the position to the last index and shows the free-text box.
     */
    private void updatePurposeOfRemeittenceAdapter(ArrayList<String> purposeList) {
        remittancePurposeList.clear();
        remittancePurposeList.add("Please select");
        remittancePurposeList.addAll(purposeList);
        int spinnerPosition =0;
        if (!TextUtils.isEmpty(purpose)) {
            // Example: list [Please select, Family, Other] with purpose "Family": i=0 gives
            // position 2 and shows the box, i=1 matches and gives position 1; with no match the
            // last entry is selected.
            for (int i = 0; i < remittancePurposeList.size(); i++) {
                if (purpose.equalsIgnoreCase(remittancePurposeList.get(i))) {
                    spinnerPosition = i;
                    break;
                } else {
                    spinnerPosition = remittancePurposeList.size() - 1;
                    lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
                    // The box is filled from otherPurposeTypeString, not from the stored purpose.
                    et_otherPurposeTransaction.setText(otherPurposeTypeString);

                }
            }
        }
        // Selection is set before the adapter is notified of the new contents.
        spinner_purposeOfRemittance.setSelection(spinnerPosition);
        purposeOfRemittanceAdapter.notifyDataSetChanged();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only non-null values replace the stored purpose and income, so a missing key keeps the
        // earlier value.
        HashMap<String, String> mSendMoneyFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        if (mSendMoneyFieldMap.get("purpose") != null) {
            purpose = mSendMoneyFieldMap.get("purpose");
        }
        if (mSendMoneyFieldMap.get("source_of_income") != null) {
            source_of_income = mSendMoneyFieldMap.get("source_of_income");
        }
    }
    void selectRemittancePurpose(int position) {
        // Box is hidden first and shown again only for an "Other" entry, so switching away from
        // "Other" hides it.
        lyt_otherPurposeTransaction.setVisibility(View.GONE);
        purposeString = remittancePurposeList.get(position);
        if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
            lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
            // Current box text is taken at once so text typed earlier still counts without further
            // typing.
            otherPurposeTypeString = et_otherPurposeTransaction.getText().toString();
            et_otherPurposeTransaction.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any typing clears the error isValidate set on the other-purpose view.
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps otherPurposeTypeString equal to the box text for isOtherPurposeValid
                    // and putAllDataToFieldMap.
                    otherPurposeTypeString = s.toString();
                }
            });
        }
        else {
            // Cleared for other purposes so no earlier free text is kept for them.
            otherPurposeTypeString = "";
        }
    }

    /**
     * Only "Other" entries need text; TextUtils.isEmpty checks length alone, so text made only of
     * spaces passes.
     */
    private boolean isOtherPurposeValid(int position) {
        if(remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
            if (TextUtils.isEmpty(otherPurposeTypeString)) {
                return false;
            }
        }
        return true;
    }
}
