/*
 * Builds a mobile-wallet transfer detail screen where the user picks a source of income, a purpose
 * of remittance, a mobile network operator and a credit type, and enters the recipient's mobile
 * number. On view creation it fires several asynchronous ApiManager requests, each tagged with a
 * numeric request code, and isSuccess routes every response by that code to refill a spinner, set
 * the phone prefix or move to the next screen. Saved purpose, income, operator and credit-type
 * values are matched case-insensitively against the fetched lists so the spinners come up
 * preselected. Form values go into the host HomeActivity's shared send-money field map, which is
 * then passed to updateBeneficiary.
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
import android.view.WindowManager;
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
import com.daltebex.customtext.PrefixEditText;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.MobileNetworkCreditTypeAdapter;
import com.daltebex.dashboard.adapter.MobileNetworkOperator;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.mobileTransfer.MobileNetworkCreditType;
import com.daltebex.model.mobileTransfer.MobileNetworkOperatorResponse;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppUtils;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as its own validation callback, spinner listener and API callback; every step casts the
 * host activity to HomeActivity, so it must be hosted there.
 */
public class MobileTransferTransactionDetailFragment extends Fragment implements EditTextInputWatcher.TextCheckerCallback, AdapterView.OnItemSelectedListener, ApiResponseInterface {

  /**
   * Views are injected by ButterKnife.bind in onCreateView and are unset before that call.
   */
  @BindView(R.id.spinner_sourceOfIncome)
  AppCompatSpinner spinner_sourceOfIncome;

  @BindView(R.id.spinner_purposeOfRemittance)
  AppCompatSpinner spinner_purposeOfRemittance;

  @BindView(R.id.et_otherPurposeTransaction)
  EditText et_otherPurposeTransaction;

  @BindView(R.id.spinner_mobileNetworkOperator)
  AppCompatSpinner spinner_mobileNetworkOperator;

  @BindView(R.id.spinner_mobileNetworkCreditType)
  AppCompatSpinner spinner_mobileNetworkCreditType;

  @BindView(R.id.mobileNumberTextInputLayout)
  TextInputLayout mobileNumberTextInputLayout;

  @BindView(R.id.mobileNumberEditText)
  PrefixEditText mobileNumberEditText;

  @BindView(R.id.lyt_otherPurposeTransaction)
  LinearLayout lyt_otherPurposeTransaction;

  @BindView(R.id.btn_next)
  Button btn_next;

  /**
   * Each view_* and tv_error* pair is passed together to GlobalValidator to show or clear the
   * error for one field.
   */
  @BindView(R.id.view_sourceOfIncome)
  View view_sourceOfIncome;

  @BindView(R.id.view_purposeOfRemittance)
  View view_purposeOfRemittance;

  @BindView(R.id.view_mobileNetworkOperator)
  View view_mobileNetworkOperator;

  @BindView(R.id.view_mobileNetworkCreditType)
  View view_mobileNetworkCreditType;

  @BindView(R.id.view_otherPurposeText)
  View view_otherPurposeText;

  @BindView(R.id.tv_errorSourceOfIncome)
  TextView tv_errorSourceOfIncome;

  @BindView(R.id.tv_errorPurposeOfRemittance)
  TextView tv_errorPurposeOfRemittance;

  @BindView(R.id.tv_errorMobileNetworkOperator)
  TextView tv_errorMobileNetworkOperator;

  @BindView(R.id.tv_errorMobileNetworkCreditType)
  TextView tv_errorMobileNetworkCreditType;

  /**
   * Step indicator circles; updateStepCount paints all three.
   */
  @BindView(R.id.tv_signUpStepFirst)
  TextView tv_signUpStepFirst;

  @BindView(R.id.tv_signUpStepTwo)
  TextView tv_signUpStepTwo;

  @BindView(R.id.tv_signUpStepThree)
  TextView tv_signUpStepThree;

  /**
   * Cached in onCreate and cast to HomeActivity wherever activity state or navigation is needed.
   */
  private Activity mActivity;
  private View mView;
  private ApiManager apiManager;
  /**
   * Unset until putAllDataToFieldMap runs inside a passing isValidate; onClickListener calls
   * callAddBeneficiaryApi only after that, so the map is filled before the id and credentials are
   * added.
   */
  private HashMap<String, String> mFieldMap;
  private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails;
  /**
   * Each flag turns true on the first real (non-zero) choice for its spinner, so the placeholder
   * selected at load shows no error but going back to the placeholder later does.
   */
  private boolean isSourceIncome = false, isPurposeOfRemittance = false, isOperator = false, isCreditType = false;
  /**
   * Last selected indices for income, operator and credit type, read by putAllDataToFieldMap and
   * getMobileNetworkCreditType.
   */
  private int sourcePosition = 0, purposePosition = 0, operatorPosition = 0, creditTypePosition = 0;
  /**
   * Backing lists for the spinner adapters; index 0 is always a placeholder. They are cleared and
   * refilled in place and the adapter notified, because each adapter was built over the same list
   * object.
   */
  private ArrayList<String> sourceOfIncomeList, remittancePurposeList;
  private ArrayAdapter<String> sourceOfIncomeAdapter;
  private ArrayAdapter<String> purposeOfRemittanceAdapter;
  private MobileNetworkOperator mobileNetworkOperatorAdapter;
  private ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> mobileOperatorList;
  private MobileNetworkCreditTypeAdapter mobileNetworkCreditTypeAdapter;
  private ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> mMobileNetworkCreditTypeList;
  /**
   * purposeString is the chosen spinner text; otherPurposeTypeString is the free-text box and
   * replaces it in the field map when "Other" is chosen.
   */
  private String purposeString = "";
  private String otherPurposeTypeString = "";
  private TextWatcher otherPurposeWatcher;
  private String userName = "", sessionToken = "";
  private String selectedCountryId = "";
  /**
   * Saved values used to preselect spinners; filled from the shared map in onResume or from the
   * last transaction in the request-code-30 response.
   */
  private String purpose = "", source_of_income = "";
  /**
   * Copied from the beneficiary's stored mobile-transfer data; the operator and credit-type names
   * drive preselection once those lists arrive.
   */
  private String beneficiaryTransferMobile = "", benefMobileNetworkOperator = "", benefMobileNetworkCreditType = "";
  /**
   * Set to "+" plus the country prefix when the request-code-3 response arrives; empty until then,
   * which validation uses in its prefix comparisons.
   */
  private String prefixText = "";
  /**
   * Kept from the request-code-16 response so the request-code-30 response can rerun preselection
   * if it arrives later.
   */
  ArrayList<String> incomeSourceList, purposeList;

  // region overridden methods
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.mActivity = getActivity();
    // Credentials are read once here and reused by the settings, operator, credit-type and
    // transaction-detail requests.
    userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
    sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
    // Passing this makes every response come back through isSuccess or isError.
    apiManager = new ApiManager(mActivity, this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_mobile_transfer, container, false);
    // Must run before the following calls, all of which touch bound views.
    ButterKnife.bind(this, mView);
    updateToolbar();
    updateStepCount();
    // Fires the network requests and builds the placeholder adapters; listeners are attached only
    // afterwards.
    initializeUIComponent();
    setUpOnItemSelectedListener();
    return mView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Overwrites the saved purpose and income only when the shared map holds them, so an empty map
    // leaves existing values alone; any update*Adapter call that runs later picks them up.
    HashMap<String, String> sendMoneyFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();

    if (sendMoneyFieldMap.get("purpose") != null) {
      purpose = sendMoneyFieldMap.get("purpose");
    }
    if (sendMoneyFieldMap.get("source_of_income") != null) {
      source_of_income = sendMoneyFieldMap.get("source_of_income");
    }
  }
  // endregion

  // region Private methods

  private void updateToolbar() {
    ((HomeActivity) mActivity).setToolbarTitleText("Mobile Wallet Details");
    ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
    ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
    ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
    ((HomeActivity) mActivity).setToolbarBackVisibility(true);
    ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
  }

  /**
   * Marks all three step circles with the same filled drawable.
   */
  private void updateStepCount() {
    tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
  }

  /**
   * One listener serves all four spinners; onItemSelected tells them apart by the parent view id.
   */
  private void setUpOnItemSelectedListener() {
    spinner_sourceOfIncome.setOnItemSelectedListener(this);
    spinner_purposeOfRemittance.setOnItemSelectedListener(this);
    spinner_mobileNetworkOperator.setOnItemSelectedListener(this);
    spinner_mobileNetworkCreditType.setOnItemSelectedListener(this);
  }

  /**
   * Beneficiary-specific work (stored mobile data, country id, prefix request) runs only when the
   * activity holds a beneficiary; otherwise selectedCountryId stays "" and the settings and
   * operator requests are still sent with it. The adapters are created in this same call, right
   * after the requests are fired.
   */
  private void initializeUIComponent() {
    beneficiaryDetails = ((HomeActivity) mActivity).getBeneficiaryDetailBean();
    if (beneficiaryDetails != null) {
      selectedCountryId = beneficiaryDetails.getCountryId();
      getBeneficiaryDetails();
      getCountryPrefix();
    }
    getTransactionHistory();
    transSpecificSetting();
    getMobileTransferOperatorType();

    // Index 0 placeholder means "not chosen"; validation rejects position 0 for every spinner.
    sourceOfIncomeList = new ArrayList<>();
    sourceOfIncomeList.add(getString(R.string.please_select));
    sourceOfIncomeAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, sourceOfIncomeList);
    sourceOfIncomeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
    spinner_sourceOfIncome.setAdapter(sourceOfIncomeAdapter);

    remittancePurposeList = new ArrayList<>();
    remittancePurposeList.add(getString(R.string.please_select));
    purposeOfRemittanceAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, remittancePurposeList);
    purposeOfRemittanceAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
    spinner_purposeOfRemittance.setAdapter(purposeOfRemittanceAdapter);

    // The operator placeholder is a model object carrying only a name, so it can share the list
    // and adapter with real operators.
    mobileOperatorList = new ArrayList<>();
    MobileNetworkOperatorResponse.Result.Mnos.Mno mNO = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
    mNO.setName("Select Mobile Operator");
    mobileOperatorList.add(mNO);

    mobileNetworkOperatorAdapter = new MobileNetworkOperator(mActivity, mobileOperatorList);
    spinner_mobileNetworkOperator.setAdapter(mobileNetworkOperatorAdapter);

    mMobileNetworkCreditTypeList = new ArrayList<>();
    MobileNetworkCreditType.Result.CreditTypesList.CreditType creditType = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
    creditType.setName("Select Credit Type");
    mMobileNetworkCreditTypeList.add(creditType);

    mobileNetworkCreditTypeAdapter = new MobileNetworkCreditTypeAdapter(mActivity, mMobileNetworkCreditTypeList);
    spinner_mobileNetworkCreditType.setAdapter(mobileNetworkCreditTypeAdapter);
  }

  /**
   * Writes into the activity's own map object, so the activity sees the values. Example: purpose
   * "Other" with box text "School fees" stores "School fees"; otherwise the spinner text is
   * stored. With prefixText "+44" and typed "12345678" the number stored is "+4412345678"; with no
   * prefix it is the typed text alone.
   */
  private void putAllDataToFieldMap() {
    mFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
    String s = purposeString.equalsIgnoreCase("Other") ? otherPurposeTypeString : purposeString;
    mFieldMap.put("purpose", s);
    mFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
    mFieldMap.put("mobile_transfer_number", !TextUtils.isEmpty(prefixText) ? prefixText + mobileNumberEditText.getText().toString().trim() : mobileNumberEditText.getText().toString().trim());
    mFieldMap.put("mobile_transfer_network", mobileOperatorList.get(operatorPosition).getName());
    mFieldMap.put("mobile_transfer_network_id", mobileOperatorList.get(operatorPosition).getMobileNetworkId());
    mFieldMap.put("mobile_transfer_network_credit_type_id", mMobileNetworkCreditTypeList.get(creditTypePosition).getCreditId());
    mFieldMap.put("mobile_transfer_network_credit_type", mMobileNetworkCreditTypeList.get(creditTypePosition).getName());
  }

  /**
   * Rebuilds the list in place with the placeholder first, then selects the first operator whose
   * name matches the beneficiary's saved operator ignoring case, or 0 if none. Selecting a
   * non-zero entry goes through onItemSelected, which requests that operator's credit types.
   */
  private void updateMobileOperatorAdapter(ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> operatorList) {
    mobileOperatorList.clear();
    MobileNetworkOperatorResponse.Result.Mnos.Mno operator = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
    operator.setName("Select Mobile Operator");
    mobileOperatorList.add(operator);
    mobileOperatorList.addAll(operatorList);
    int pos = 0;
    if (!TextUtils.isEmpty(benefMobileNetworkOperator)) {
      for (int i = 0; i < mobileOperatorList.size(); i++) {
        MobileNetworkOperatorResponse.Result.Mnos.Mno opr = mobileOperatorList.get(i);
        if (benefMobileNetworkOperator.equalsIgnoreCase(opr.getName())) {
          pos = i;
          break;
        }
      }
    }
    mobileNetworkOperatorAdapter.notifyDataSetChanged();
    spinner_mobileNetworkOperator.setSelection(pos);
  }

  /**
   * Same pattern as the operator list: placeholder first, then case-insensitive preselection of
   * the beneficiary's saved credit type, falling back to 0.
   */
  private  void updateCreditTypeAdapter(ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> creditType){
    mMobileNetworkCreditTypeList.clear();
    MobileNetworkCreditType.Result.CreditTypesList.CreditType types = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
    types.setName("Select Credit Type");
    mMobileNetworkCreditTypeList.add(types);
    mMobileNetworkCreditTypeList.addAll(creditType);

    int pos  = 0;
    if (!TextUtils.isEmpty(benefMobileNetworkCreditType)){
      for (int i = 0; i < mMobileNetworkCreditTypeList.size(); i++) {
        MobileNetworkCreditType.Result.CreditTypesList.CreditType type = mMobileNetworkCreditTypeList.get(i);
        if (benefMobileNetworkCreditType.equalsIgnoreCase(type.getName())){
          pos = i;
          break;
        }
      }
    }

    mobileNetworkCreditTypeAdapter.notifyDataSetChanged();
    spinner_mobileNetworkCreditType.setSelection(pos);
  }

  /**
   * Rebuilds the purpose list in place behind the placeholder and preselects the saved purpose; if
   * purpose is empty the placeholder stays selected.
   */
  private void updatePurposeOfRemeittenceAdapter(ArrayList<String> collectList) {
    remittancePurposeList.clear();
    int pos = 0;
    remittancePurposeList.add(getString(R.string.please_select));
    remittancePurposeList.addAll(collectList);
    if (!TextUtils.isEmpty(purpose)) {
      int fallbackPos = 0;
      // The loop stops at the first case-insensitive match. For example, with [Please select,
      // Family, Other] and purpose "Rent", the loop runs past the end (pos 3), so fallbackPos, the
      // "Other" entry's index (2), is used, and the box is filled with the saved purpose.
      for (pos = 0; pos < remittancePurposeList.size(); pos++) {
        if (purpose.equalsIgnoreCase(remittancePurposeList.get(pos))) {
          break;
        }
        if (remittancePurposeList.get(pos).equalsIgnoreCase("Other")) {
          fallbackPos = pos;
        }
      }
      // no matching purpose: select "Other" with the saved text in its box
      if (pos >= remittancePurposeList.size()) {
        pos = fallbackPos;
        // With no "Other" entry fallbackPos stays 0, so the placeholder is selected and the saved
        // text is not put in the box.
        if (fallbackPos > 0) {
          lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
          otherPurposeTypeString = purpose;
          et_otherPurposeTransaction.setText(purpose);
        }
      }
    }
    // Selecting "Other" here goes through onPurposeSelected, which keeps the box text already set
    // above and attaches the watcher.
    spinner_purposeOfRemittance.setSelection(pos);
    purposeOfRemittanceAdapter.notifyDataSetChanged();
  }

  /**
   * Preselects the first entry equal to source_of_income ignoring case; with no saved value or no
   * match the placeholder (0) stays selected.
   */
  private void updateSourceOfIncomeAdapter(ArrayList<String> collectList) {
    sourceOfIncomeList.clear();
    int pos = 0;
    sourceOfIncomeList.add(getString(R.string.please_select));
    sourceOfIncomeList.addAll(collectList);
    if (!TextUtils.isEmpty(source_of_income)) {
      for (int i = 0; i < sourceOfIncomeList.size(); i++) {
        if (source_of_income.equalsIgnoreCase(sourceOfIncomeList.get(i))) {
          pos = i;
          break;
        }
      }
    }
    sourceOfIncomeAdapter.notifyDataSetChanged();
    spinner_sourceOfIncome.setSelection(pos);
  }

  /**
   * Request code 16; the settings response supplies both the income-source and purpose lists.
   */
  private void transSpecificSetting() {
    if (GlobalAccess.isOnline(mActivity)) {
      apiManager.getTransactionSpecificSettings(userName, sessionToken, selectedCountryId, "Mobile Transfer", 16);
    } else {
      ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }
  }

  /**
   * Request code 18; credentials are read again from preferences under the same keys as in
   * onCreate.
   */
  private void getTransactionHistory() {
    HashMap<String, String> transactionListRequest = new HashMap<>();
    transactionListRequest.put("username", PreferenceManager.getInstance().getStringPreference(getActivity(), "user_name"));
    transactionListRequest.put("session_token", PreferenceManager.getInstance().getStringPreference(getActivity(), "session_token"));
    apiManager.getTransactionList(transactionListRequest, 18, true);
  }

  /**
   * When the beneficiary has no mobile-transfer data these fields stay "", so the operator and
   * credit-type spinners fall back to the placeholder.
   */
  private void getBeneficiaryDetails() {
    BeneficiaryDetailResponse.Result.MobileTransfer mobileTransfer = beneficiaryDetails.getMobileTransfer();
    if (mobileTransfer != null) {
      beneficiaryTransferMobile = mobileTransfer.getMobileTransferNumber();
      benefMobileNetworkOperator = mobileTransfer.getMobileTransferNetwork();
      benefMobileNetworkCreditType = mobileTransfer.getMobileTransferCreditType();
    }
  }

  /**
   * Request code 3, keyed by the beneficiary's country ISO code.
   */
  private void getCountryPrefix() {
    String selectedCountrySymbol = beneficiaryDetails.getCountryIsoCode();
    apiManager.getCountryPrefixes(selectedCountrySymbol, 3);
  }

  /**
   * Request code 33, for the operators available in the selected country.
   */
  private void getMobileTransferOperatorType() {
    if (GlobalAccess.isOnline(mActivity)) {
      apiManager.getMobileTransferOperator(userName, sessionToken, selectedCountryId, 33);
    } else {
      ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }
  }

  /**
   * Uses operatorPosition, which onItemSelected sets just before calling this; an entry whose id
   * is null or empty sends no request, so rows built with only a name never trigger it.
   */
  private void getMobileNetworkCreditType() {
    if (GlobalAccess.isOnline(mActivity)){
      int selectedOperatorId = operatorPosition;
      String Id = mobileOperatorList.get(selectedOperatorId).getMobileNetworkId();
      if (!TextUtils.isEmpty(Id)){
        apiManager.getMobileNetworkCreditType(userName, sessionToken, Id, 34);
      }
    } else {
      ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }
  }


  /**
   * Request code 30, for one past transaction identified by its reference.
   */
  private void getTransactionDetails(String transactionInfo) {
    if (GlobalAccess.isOnline(mActivity)){
      apiManager.getTransactionDetails(userName, sessionToken, transactionInfo, 30);
    } else {
      ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
    }
  }

  /**
   * Only the Next button is wired; the request is sent only when validation passes and the device
   * is online, otherwise a toast is shown.
   */
  @OnClick({R.id.btn_next})
  public void onClickListener(View v) {
    switch (v.getId()) {
      case R.id.btn_next:
        if (isValidate()) {
          if (GlobalAccess.isOnline(mActivity)) {
            callAddBeneficiaryApi();
          } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
          }
        }
        break;
    }
  }

  /**
   * Adds the beneficiary id and fresh credentials to the map filled by putAllDataToFieldMap; the
   * response comes back as request code 28.
   */
  private void callAddBeneficiaryApi() {
    mFieldMap.put("beneficiary_id", String.valueOf(beneficiaryDetails.getBeneficiaryId()));
    mFieldMap.put("session_token", PreferenceManager.getInstance().getStringPreference(getContext(), "session_token"));
    mFieldMap.put("username", PreferenceManager.getInstance().getStringPreference(getContext(), "user_name"));
    apiManager.updateBeneficiary(mFieldMap, 28);
  }

  /**
   * Validation method check purpose of transaction is valid or not
   *
   * @param position purpose of transaction selected position
   * @return true / false based on condition, if user selected "other" in purpose and "Other" text box is
   * empty the return is false otherwise return true
   */
  private boolean isOtherPurposeValid(int position) {
    if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) return !TextUtils.isEmpty(otherPurposeTypeString);
    return true;
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so only one error shows at a time;
   * the field map is filled only when every check passes. Example: prefix "+91" with 9 characters
   * fails the length check, while any other prefix with 8 characters passes.
   */
  private boolean isValidate() {
    boolean valid = true;
    String mobileNumber = mobileNumberEditText.getText().toString().trim();
    if (spinner_sourceOfIncome.getSelectedItemPosition() == 0) {
      valid = false;
      GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
    } else if (spinner_purposeOfRemittance.getSelectedItemPosition() == 0) {
      valid = false;
      GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
    } else if (!isOtherPurposeValid(spinner_purposeOfRemittance.getSelectedItemPosition())) {
      valid = false;
      GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText, getString(R.string.errer_msg_empty_other_purpose_of_transaction));
    } else if (spinner_mobileNetworkOperator.getSelectedItemPosition() == 0){
      valid = false;
      GlobalValidator.setDobValidationError(tv_errorMobileNetworkOperator, view_mobileNetworkOperator, getString(R.string.please_select_mobile_network_operator));
    } else if (spinner_mobileNetworkCreditType.getSelectedItemPosition() == 0){
      valid = false;
      GlobalValidator.setDobValidationError(tv_errorMobileNetworkCreditType, view_mobileNetworkCreditType, getString(R.string.please_select_mobile_network_credit_type));
    } else if (mobileNumber.isEmpty()) {
      valid = false;
      GlobalValidator.setValidationError(mobileNumberTextInputLayout, getString(R.string.error_empty_mobile_no));
      mobileNumberEditText.requestFocus();
    } else if (mobileNumber.equalsIgnoreCase(prefixText)) {
      valid = false;
      GlobalValidator.setValidationError(mobileNumberTextInputLayout, getString(R.string.error_empty_beneficiary_mobile_no));
      mobileNumberEditText.requestFocus();
    } else if (mobileNumber.length() < 8 || (prefixText.equalsIgnoreCase("+91") && mobileNumber.length() < 10)) {
      valid = false;
      GlobalValidator.setValidationError(mobileNumberTextInputLayout, getString(R.string.error_invalid_mobile_no));
      mobileNumberEditText.requestFocus();
    } else {
      putAllDataToFieldMap();
      return valid;
    }
    return valid;
  }

  // endregion

  // region Event listener

  void onPurposeSelected(int position) {

    // The box is hidden first and shown again only for "Other", so switching away hides it.
    lyt_otherPurposeTransaction.setVisibility(View.GONE);
    // Records the chosen text; putAllDataToFieldMap swaps in the box text when this equals
    // "Other".
    purposeString = remittancePurposeList.get(position);
    if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
      lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);

      // The listener, replaced each time "Other" is selected, keeps otherPurposeTypeString equal
      // to the box and clears the purpose error on every edit.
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
      // Leaving "Other" clears both the stored text and the box so stale text is not validated or
      // sent.
      otherPurposeTypeString = "";
      et_otherPurposeTransaction.setText("");
    }
  }

  /**
   * Field-level mobile check with the same rules as isValidate, but with a different message when
   * only the prefix is present; when focus is taken the soft keyboard is forced visible.
   */
  @Override
  public void checkTextInView(EditText editText, String fieldName, TextInputLayout inputLayou) {
    String mobileNumber = editText.getText().toString().trim();
    if (mobileNumber.isEmpty()) {
      inputLayou.setErrorEnabled(true);
      inputLayou.setError(getString(R.string.error_empty_mobile_no));
      if (editText.requestFocus()) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      }
    } else if (mobileNumber.equalsIgnoreCase(prefixText)) {
      inputLayou.setErrorEnabled(true);
      inputLayou.setError(getString(R.string.mobile_number_validation));
      if (editText.requestFocus()) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      }
    } else if (mobileNumber.length() < 8) {
      inputLayou.setErrorEnabled(true);
      inputLayou.setError(getString(R.string.error_invalid_mobile_no));
      if (editText.requestFocus()) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      }
    } else if (prefixText.equalsIgnoreCase("+91")) {
      // The "+91" prefix raises the minimum from 8 to 10 characters; any other non-empty prefix
      // accepts 8 or more.
      if (editText.getText().toString().trim().length() < 10) {
        inputLayou.setErrorEnabled(true);
        inputLayou.setError(getString(R.string.error_invalid_mobile_no));
        if (editText.requestFocus()) {
          getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
      } else {
        inputLayou.setErrorEnabled(false);
      }
    } else {
      inputLayou.setErrorEnabled(false);
    }
  }

  /**
   * Any request code only shows the server message as a toast when one is given; no fields or
   * spinners are reset.
   */
  @Override
  public void isError(Object error, String errorMessage, int requestCode) {
    if (!TextUtils.isEmpty(errorMessage)) {
      ToastUtils.showLongToastMessage(mActivity, errorMessage);
    }
  }

  /**
   * Stream filtering and collecting need API level 24, hence the annotation.
   */
  @RequiresApi(api = 24)
  @Override
  public void isSuccess(Object response, int requestCode) {
    // Request code 18: finds the transactions for this beneficiary and loads details of the first
    // one in the returned order; nothing happens when there is no beneficiary or no match.
    if (requestCode == 18) {
      TransactionListResponse.Result transactionListResult = (TransactionListResponse.Result) response;
      ArrayList<TransactionListResponse.Result.Transaction> transactionList = transactionListResult.getTransactions().getTransactionList();
      if (beneficiaryDetails != null){
        long count = transactionList.stream().filter(transaction -> transaction.getBenefId() == beneficiaryDetails.getBeneficiaryId()).count();
        if (count > 0){
          List<TransactionListResponse.Result.Transaction> collect = transactionList.stream().filter(transaction -> transaction.getBenefId() == beneficiaryDetails.getBeneficiaryId()).collect(Collectors.toList());
          String transRef = collect.get(0).getTransRef();
          getTransactionDetails(transRef);
        }
      }
    } else if (requestCode == 30){
      // Request code 30: the last transaction's income and purpose replace the saved ones;
      // preselection reruns here only if the settings lists have arrived, otherwise the
      // request-code-16 handler applies them when it does.
      TransactionDetailResponse.Result transactionDetailResult = (TransactionDetailResponse.Result) response;
      source_of_income = transactionDetailResult.getTransaction().getSourceOfIncome();
      purpose = transactionDetailResult.getTransaction().getPurpose();
      if (incomeSourceList != null && incomeSourceList.size() > 0){
        updateSourceOfIncomeAdapter(incomeSourceList);
      }
      if (purposeList != null && purposeList.size() > 0){
        updatePurposeOfRemeittenceAdapter(purposeList);
      }
    } else if (requestCode == 3) {
      // Request code 3: each entry overwrites prefixText, so the last prefix in the list is the
      // one kept. The beneficiary's mobile has every occurrence of the prefix removed, e.g.
      // "+911234567890" with "+91" becomes "1234567890".
      CountryPrefixesResult result = (CountryPrefixesResult) response;
      ArrayList<CountryPrefixCode> countryPrefixCode = result.getCountriesPrefixes().getCountryPrefixCodes();
      if (countryPrefixCode != null && countryPrefixCode.size() > 0) {
        for (int i = 0; i < countryPrefixCode.size(); i++) {
          prefixText = "+" + countryPrefixCode.get(i).getPrefix();
          mobileNumberEditText.setPrefix(prefixText + " ");
          mobileNumberEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));

          if (!beneficiaryDetails.getMobile().isEmpty()) {
            String benefMobile = beneficiaryDetails.getMobile();
            benefMobile = benefMobile.replace(prefixText, "");
            mobileNumberEditText.setText(benefMobile);
          }
        }
      }
    } else if (requestCode == 28) {
      // Request code 28: stores the returned beneficiary in the activity and switches the shown
      // fragment via setDisplayFragment(5).
      BeneficiaryDetailResponse.Result result = (BeneficiaryDetailResponse.Result) response;
      ((HomeActivity) getActivity()).setBeneficiaryDetails(result.getBeneficiary());
      ((HomeActivity) mActivity).setDisplayFragment(5);
    } else if (requestCode == 16) {
      // Request code 16: keeps both lists, hands the whole settings result to the activity, and
      // rebuilds each spinner only when its list is non-empty.
      TransactionUISettingResponse.Result transactionUISettingResponse = (TransactionUISettingResponse.Result) response;
      incomeSourceList = transactionUISettingResponse.getIncomeSource().getIncomeList();
      purposeList = transactionUISettingResponse.getPurposes().getPurposeList();

      ((HomeActivity) mActivity).setTransactionSettingResult(transactionUISettingResponse);
      if (incomeSourceList != null && incomeSourceList.size() > 0) {
        updateSourceOfIncomeAdapter(incomeSourceList);
      }
      if (purposeList != null && purposeList.size() > 0) {
        updatePurposeOfRemeittenceAdapter(purposeList);
      }
    } else if (requestCode == 33) {
      // Request code 33: on an empty or missing list, "No Operator available" is added after the
      // placeholder and position 0 is selected, so validation still blocks Next.
      MobileNetworkOperatorResponse.Result operatorResponse = (MobileNetworkOperatorResponse.Result) response;
      ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> collectList = operatorResponse.getMnos().getMnoList();
      if (collectList != null && collectList.size() > 0) {
        updateMobileOperatorAdapter(collectList);
      } else {
        MobileNetworkOperatorResponse.Result.Mnos.Mno mNO = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
        mNO.setName("No Operator available");
        mobileOperatorList.add(mNO);
        mobileNetworkOperatorAdapter.notifyDataSetChanged();
        spinner_mobileNetworkOperator.setSelection(0);
      }
    } else if (requestCode == 34){
      // Request code 34: on an empty or missing list the credit types become a single "No Credit
      // available" row at index 0, which validation treats as nothing chosen.
      MobileNetworkCreditType.Result creditTypeResult = (MobileNetworkCreditType.Result) response;
      ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> creditList = creditTypeResult.getTypeList().getCreditList();
      if (creditList != null && creditList.size() > 0){
        updateCreditTypeAdapter(creditList);
      }else {
        mMobileNetworkCreditTypeList.clear();
        MobileNetworkCreditType.Result.CreditTypesList.CreditType type = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
        type.setName("No Credit available");
        mMobileNetworkCreditTypeList.add(type);
        mobileNetworkCreditTypeAdapter.notifyDataSetChanged();
      }
    }
  }

  // endregion


  // region Overridden methods

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    // Dispatches by spinner id; position 0 re-shows the error only after a real choice has been
    // made once.
    switch (parent.getId()) {
      case R.id.spinner_sourceOfIncome:
        // Stored even for 0 so putAllDataToFieldMap always reads the current selection.
        sourcePosition = position;
        if (position == 0) {
          if (isSourceIncome)
            GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
        } else {
          isSourceIncome = true;
          GlobalValidator.disableDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome);
        }
        break;
      // No index is stored for purpose; isValidate reads the spinner's position directly and
      // onPurposeSelected keeps the text.
      case R.id.spinner_purposeOfRemittance:
        if (position == 0) {
          if (isPurposeOfRemittance)
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
        } else {
          isPurposeOfRemittance = true;
          GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance);
          onPurposeSelected(position);
        }
        // Hides the keyboard after every purpose selection, including the placeholder.
        AppUtils.hideKeyboard(mActivity);
        break;
      case R.id.spinner_mobileNetworkOperator:
        operatorPosition = position;
        if (position == 0){
          if (isOperator){
            GlobalValidator.setDobValidationError(tv_errorMobileNetworkOperator, view_mobileNetworkOperator, getString(R.string.please_select_mobile_network_operator));
          }
        }else {
          isOperator = true;
          GlobalValidator.disableDobValidationError(tv_errorMobileNetworkOperator, view_mobileNetworkOperator);
          // Every non-zero operator choice requests credit types again; the list is replaced when
          // the request-code-34 response arrives.
          getMobileNetworkCreditType();
        }
        break;
      case R.id.spinner_mobileNetworkCreditType:
        creditTypePosition = position;
        if (position == 0){
          if (isCreditType){
            GlobalValidator.setDobValidationError(tv_errorMobileNetworkCreditType, view_mobileNetworkCreditType, getString(R.string.please_select_mobile_network_credit_type));
          }
        }else {
          isCreditType = true;
          GlobalValidator.disableDobValidationError(tv_errorMobileNetworkCreditType, view_mobileNetworkCreditType);
        }
        break;
    }

  }

  /**
   * No action when a spinner loses its selection.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  // endregion
}
