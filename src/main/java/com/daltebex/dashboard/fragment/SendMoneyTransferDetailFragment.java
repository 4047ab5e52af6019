/*
 * Runs the account-transfer step of a send-money flow. The user picks a source of income and a
 * purpose, then a bank, state, city and branch through linked spinners, and types an account
 * number and, for some destination countries, an IFSC or IBAN code. Each lookup goes out through
 * ApiManager tagged with a request code and comes back through isSuccess, which refills the
 * matching spinner list; picking a real item in one spinner requests the list for the next level.
 * Values saved on the beneficiary, in a past transaction or in the host activity's field map
 * preselect entries by case-insensitive name match. On Next, validation fills the activity's field
 * map and a beneficiary update is sent, and its success makes the activity show another screen.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.CustomTextView;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.DeliveryBankBranchAdapter;
import com.daltebex.dashboard.adapter.DeliveryBankListAdapter;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.bankDetails.AccountTransactionBankBranchResponse;
import com.daltebex.model.bankDetails.AccountTransactionCitiesResponse;
import com.daltebex.model.bankDetails.AccountTransactionDeliveryBanksResponse;
import com.daltebex.model.bankDetails.AccountTransactionStatesResponse;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.transactionList.TransactionListResponse;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Acts as its own spinner listener, text-check callback and API callback, so every response and
 * selection in this screen returns to this one object; mView holds the root inflated in
 * onCreateView.
 */
public class SendMoneyTransferDetailFragment extends Fragment implements AdapterView.OnItemSelectedListener, EditTextInputWatcher.TextCheckerCallback, ApiResponseInterface { private View mView;

    @BindView(R.id.spinner_sourceOfIncome)
    AppCompatSpinner spinner_sourceOfIncome;
    @BindView(R.id.spinner_purposeOfRemittance)
    AppCompatSpinner spinner_purposeOfRemittance;
    @BindView(R.id.spinner_selectBank)
    AppCompatSpinner spinner_selectBank;
    @BindView(R.id.spinner_selectState)
    AppCompatSpinner spinner_selectState;
    @BindView(R.id.spinner_selectCity)
    AppCompatSpinner spinner_selectCity;
    @BindView(R.id.spinner_selectBranch)
    AppCompatSpinner spinner_selectBranch;
    @BindView(R.id.tv_errorSourceOfIncome)
    TextView tv_errorSourceOfIncome;
    @BindView(R.id.view_sourceOfIncome)
    View view_sourceOfIncome;
    @BindView(R.id.tv_errorPurposeOfRemittance)
    TextView tv_errorPurposeOfRemittance;
    @BindView(R.id.view_purposeOfRemittance)
    View view_purposeOfRemittance;
    @BindView(R.id.tv_errorBankName)
    TextView tv_errorBankName;
    @BindView(R.id.view_selectBank)
    View view_selectBank;
    @BindView(R.id.tv_errorStateName)
    TextView tv_errorStateName;
    @BindView(R.id.view_selectState)
    View view_selectState;
    @BindView(R.id.tv_errorCityName)
    TextView tv_errorCityName;
    @BindView(R.id.view_selectCity)
    View view_selectCity;
    @BindView(R.id.tv_errorBranchName)
    TextView tv_errorBranchName;
    @BindView(R.id.view_selectBranch)
    View view_selectBranch;
    @BindView(R.id.accountNoTextInputLayout)
    TextInputLayout accountNoTextInputLayout;
    @BindView(R.id.accountNoEditText)
    EditText accountNoEditText;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.selct_bank_title)
    CustomTextView selct_bank_title;
    @BindView(R.id.send_money_scroll)
    NestedScrollView send_money_scroll;
    @BindView(R.id.ifscCodeTextInputLayout)
    TextInputLayout ifscCodeTextInputLayout;
    /**
     * Holds an IFSC code for destination country "998" and an IBAN for countries where
     * AppConstants.isPakistanOrEuropeanCountry2 is true; it is hidden for all others.
     */
    @BindView(R.id.ifscCodeEditText)
    EditText ifscCodeEditText;
    /**
     * Shown only while the selected purpose is "Other", to collect the free-text purpose.
     */
    @BindView(R.id.lyt_otherPurposeTransaction)
    LinearLayout lyt_otherPurposeTransaction;
    @BindView(R.id.view_otherPurposeText)
    View view_otherPurposeText;
    @BindView(R.id.et_otherPurposeTransaction)
    EditText et_otherPurposeTransaction;

    /**
     * Set in onCreate and cast to HomeActivity throughout, so this fragment works only inside that
     * activity.
     */
    private Activity mActivity;

    /**
     * Raw option lists from the settings response (request 16), kept so the transaction-detail
     * response (request 30) can rebuild the spinners with its saved values.
     */
    ArrayList<String> incomeSourceOptions;
    ArrayList<String> purposeOptions;

    /**
     * The adapter is built over this same list object, so the list is changed in place and then
     * notifyDataSetChanged is called rather than a new adapter being made.
     */
    private ArrayList<String> sourceOfIncomeList;
    private ArrayAdapter<String> sourceOfIncomeAdapter;

    private ArrayList<String> remittancePurposeList;
    private ArrayAdapter<String> purposeOfRemittanceAdapter;

    /**
     * Each flag turns true after the first real choice in its spinner. The placeholder error is
     * shown only when the user later goes back to index 0, not on the first callback a spinner
     * gets after its adapter is set.
     */
    private boolean isSourceIncome = false;
    private boolean isPurposeOfRemittance = false;
    private boolean isBankName = false;
    private boolean isStateName = false;
    private boolean isCityName = false;
    private boolean isBranchName = false;

    /**
     * Bank and branch lists hold model objects while state and city lists hold plain names; index
     * 0 of each is always the placeholder entry.
     */
    private ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> deliveryBankList;
    private ArrayList<String> mDeliveryBankStateList;
    private ArrayList<String> mDeliveryBankCityList;
    private ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> mDeliveryBankBranchList;
    private DeliveryBankListAdapter mDeliveryBankAdapter;
    private ArrayAdapter<String> selectStateAdapter;
    private ArrayAdapter<String> selectCityAdapter;
    private DeliveryBankBranchAdapter mDeliveryBankBranchAdapter;
    /**
     * Indices into the lists above, placeholder included, updated in onItemSelected. The purpose
     * spinner has no position field; its text lives in purposeString instead.
     */
    private int sourcePosition = 0;
    private int bankPosition = 0;
    private int statePosition = 0;
    private int cityPosition = 0;
    private int branchPosition = 0;
    /**
     * purposeString is the selected list entry; otherPurposeTypeString is the typed text used in
     * its place when that entry is "Other".
     */
    private String purposeString = "";
    private String otherPurposeTypeString = "";
    /**
     * Kept so the old watcher can be removed before a new one is added each time "Other" is
     * picked.
     */
    private TextWatcher otherPurposeWatcher;

    /**
     * Filled from preferences in onCreate and sent with every lookup request.
     */
    private String userName = "";
    private String sessionToken = "";
    private ApiManager apiManager;
    /**
     * Nothing in this class changes it, so updateBeneficiaryAccountDetails always takes its
     * account-1 branch.
     */
    private int accntId = 1;
    /**
     * Saved choices to preselect; onResume fills them from the activity's field map and request 30
     * fills them from the beneficiary's past transaction.
     */
    private String purpose = "";
    private String source_of_income = "";
    /**
     * Set by setDataOnUI from the beneficiary's first saved account and matched by name when each
     * bank-level list arrives.
     */
    private String beneficiaryBankName = "";
    private String beneficiaryBankStateName = "";
    private String beneficiaryBankCity = "";
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails;
    private String beneficiaryBankBranch = "";
    /**
     * Comes from the beneficiary, or "" when there is none; it chooses which code field is shown,
     * its length cap, and how the code is stored.
     */
    private String destinationCountryId = "";


    /**
     * Rejects the whole inserted chunk if any character is not an ASCII letter or digit: returning
     * "" drops the insertion and returning null keeps it. Pasting "AB-12" inserts nothing, while
     * "AB12" is kept.
     */
    InputFilter alphaNumericFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                String checkMe = String.valueOf(source.charAt(i));
                // Each checked string is a single character, so the trailing '*' only matters for
                // the empty string, which never reaches here.
                Pattern pattern = Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*");
                Matcher matcher = pattern.matcher(checkMe);
                boolean valid = matcher.matches();
                if (!valid) {
                    return "";
                }
            }
            return null;
        }

    };

    /**
     * Request 22; the bank list is built in isSuccess, and the lookup is skipped with a toast when
     * offline.
     */
    private void getAccountTransferDeliveryBank() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getAccountTransferDeliveryBank(userName, sessionToken, destinationCountryId, 22);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Uses the current bank and state positions, so both must point at real entries; request 24
     * fills the city spinner.
     */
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
     * Needs bank, state and city positions; request 25 fills the branch spinner.
     */
    private void getDeliveryBankBranch() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            String stateName = mDeliveryBankStateList.get(statePosition);
            String cityName = mDeliveryBankCityList.get(cityPosition);
            apiManager.getDeliveryBankBranch(userName, sessionToken, bankId, stateName, cityName, 25);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Request 23 fills the state spinner for the bank at bankPosition.
     */
    private void getDeliveryBranchStates() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            apiManager.getDeliveryBranchStates(userName, sessionToken, bankId, 23);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Request 30 returns the saved source of income and purpose of one past transaction.
     */
    private void getTransactionDetails(String transactionRef) {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionDetails(userName, sessionToken, transactionRef, 30);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Reads the credentials from preferences again instead of the fields; request 18 returns the
     * user's transactions, used to find one for this beneficiary.
     */
    private void getTransactionHistory() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", PreferenceManager.getInstance().getStringPreference(getActivity(), "user_name"));
        hashMap.put("session_token", PreferenceManager.getInstance().getStringPreference(getActivity(), "session_token"));
        apiManager.getTransactionList(hashMap, 18, true);
    }

    /**
     * The beneficiary must be read first, because the country id, setDataOnUI and the lookup
     * requests all depend on it. Every spinner is then given a list holding only the placeholder,
     * so index 0 always means "no choice".
     */
    private void initializeUIComponent() {
        beneficiaryDetails = ((HomeActivity) mActivity).getBeneficiaryDetailBean();
        // With no beneficiary the id is "", which shows no code field and sends "" as the country
        // to the settings and bank lookups.
        destinationCountryId = beneficiaryDetails != null ? beneficiaryDetails.getCountryId() : "";
        getTransactionHistory();
        transSpecificSetting();
        if (beneficiaryDetails != null) {
            // Fills the account and code fields and records the beneficiary's bank, state, city
            // and branch names used later to preselect.
            setDataOnUI();
        }
        getAccountTransferDeliveryBank();
        if (destinationCountryId != null && destinationCountryId.equals("998")) {
            // Country "998": IFSC hint, letters and digits only, at most 11 characters.
            ifscCodeTextInputLayout.setVisibility(View.VISIBLE);
            ifscCodeTextInputLayout.setHint(getString(R.string.bank_ifsc_code_baneficiary));
            ifscCodeEditText.setFilters(new InputFilter[]{alphaNumericFilter, new InputFilter.LengthFilter(11)});
            ifscCodeEditText.addTextChangedListener(new EditTextInputWatcher(ifscCodeEditText, getString(R.string.error_empty_IFCS_code), ifscCodeTextInputLayout, this));
        } else {
            // Countries where AppConstants.isPakistanOrEuropeanCountry2 is true: IBAN hint,
            // letters and digits only, at most 40 characters.
            if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
                ifscCodeTextInputLayout.setHint(getString(R.string.bank_iban_code_baneficiary));
                ifscCodeTextInputLayout.setVisibility(View.VISIBLE);
                ifscCodeEditText.setFilters(new InputFilter[]{alphaNumericFilter, new InputFilter.LengthFilter(40)});
                ifscCodeEditText.addTextChangedListener(new EditTextInputWatcher(ifscCodeEditText, getString(R.string.error_empty_IFCS_code), ifscCodeTextInputLayout, this));
            } else {
                // For all other countries the code field is hidden, and isValidate's code checks
                // do not apply to them.
                ifscCodeTextInputLayout.setVisibility(View.GONE);
            }
        }

        // "Please select" is added at index 0 of every list here and again each time a list is
        // rebuilt, which is what the position-0 checks rely on.
        sourceOfIncomeList = new ArrayList<>();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, sourceOfIncomeList);
        sourceOfIncomeAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_sourceOfIncome.setAdapter(sourceOfIncomeAdapter);

        remittancePurposeList = new ArrayList<>();
        remittancePurposeList.add("Please select");
        purposeOfRemittanceAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, remittancePurposeList);
        purposeOfRemittanceAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_purposeOfRemittance.setAdapter(purposeOfRemittanceAdapter);

        deliveryBankList = new ArrayList<>();
        // The placeholder bank is an empty model with only its name set, so its bank id is not a
        // real one.
        AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank emptyDeliveryBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
        emptyDeliveryBank.setName("Please select");
        deliveryBankList.add(emptyDeliveryBank);
        mDeliveryBankAdapter = new DeliveryBankListAdapter(mActivity, deliveryBankList);
        spinner_selectBank.setAdapter(mDeliveryBankAdapter);

        mDeliveryBankStateList = new ArrayList<>();
        mDeliveryBankStateList.add("Please select");
        selectStateAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, mDeliveryBankStateList);
        selectStateAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectState.setAdapter(selectStateAdapter);

        mDeliveryBankCityList = new ArrayList<>();
        mDeliveryBankCityList.add("Please select");
        selectCityAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_textview, mDeliveryBankCityList);
        selectCityAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectCity.setAdapter(selectCityAdapter);

        mDeliveryBankBranchList = new ArrayList<>();
        AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch emptyDeliveryBankBranch = new AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch();
        emptyDeliveryBankBranch.setName("Please select");
        mDeliveryBankBranchList.add(emptyDeliveryBankBranch);
        mDeliveryBankBranchAdapter = new DeliveryBankBranchAdapter(mActivity, mDeliveryBankBranchList);
        spinner_selectBranch.setAdapter(mDeliveryBankBranchAdapter);

        // Account-number emptiness is checked on each change through checkTextInView.
        accountNoEditText.addTextChangedListener(new EditTextInputWatcher(accountNoEditText, getString(R.string.error_empty_account_no), accountNoTextInputLayout, this));
        if (destinationCountryId != null && destinationCountryId.equals("998")) {
            ifscCodeEditText.addTextChangedListener(new EditTextInputWatcher(ifscCodeEditText, getString(R.string.error_empty_ifsc_code), ifscCodeTextInputLayout, this));
        } else {
            if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
                ifscCodeEditText.addTextChangedListener(new EditTextInputWatcher(ifscCodeEditText, getString(R.string.error_empty_iban_code), ifscCodeTextInputLayout, this));
                // For IBAN countries the account number field is hidden and the IBAN is later sent
                // as the account number instead.
                accountNoTextInputLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True unless the entry at position is "Other" (case-insensitive) and no text has been typed.
     * With "Other" selected and an empty box it returns false; with "Family" selected it returns
     * true whatever the box holds.
     */
    private boolean isOtherPurposeValid(int position) {

        boolean isOtherValid = true;

        if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {

            isOtherValid = !TextUtils.isEmpty(otherPurposeTypeString);
        }

        return isOtherValid;
    }

    /**
     * Checks run top to bottom, and the first one that fails shows its error and returns false, so
     * one tap shows at most one error. When all pass, the field map is filled as a side effect
     * before returning true.
     */
    private boolean isValidate() {
        if (spinner_sourceOfIncome.getSelectedItemPosition() == 0) {
            spinner_sourceOfIncome.requestFocus();
            GlobalValidator.setDobValidationError(tv_errorSourceOfIncome, view_sourceOfIncome, getString(R.string.error_empty_source_of_income));
        } else if (spinner_purposeOfRemittance.getSelectedItemPosition() == 0) {
            spinner_purposeOfRemittance.requestFocus();
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
        } else if (!isOtherPurposeValid(spinner_purposeOfRemittance.getSelectedItemPosition())) {
            et_otherPurposeTransaction.requestFocus();
            GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText, getString(R.string.errer_msg_empty_other_purpose_of_transaction));
        } else if (spinner_selectBank.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorBankName, view_selectBank, getString(R.string.error_empty_bank));
        } else if (spinner_selectState.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorStateName, view_selectState, getString(R.string.error_empty_state_name));
        } else if (spinner_selectCity.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorCityName, view_selectCity, getString(R.string.error_empty_city_name));
        } else if (spinner_selectBranch.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorBranchName, view_selectBranch, getString(R.string.error_empty_branch_name));
        } else if (accountNoTextInputLayout.getVisibility() == View.VISIBLE && accountNoTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            // The account number is checked only while visible, so IBAN countries skip it.
            GlobalValidator.setValidationError(accountNoTextInputLayout, getString(R.string.error_empty_account_no));
        } else if (destinationCountryId != null && destinationCountryId.equals("998") && ifscCodeTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            // Country "998" needs a non-blank IFSC code.
            GlobalValidator.setValidationError(ifscCodeTextInputLayout, getString(R.string.error_empty_ifsc_code));
        } else if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId) && ifscCodeTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            // IBAN countries need a non-blank IBAN.
            GlobalValidator.setValidationError(ifscCodeTextInputLayout, getString(R.string.error_empty_iban_code));
        } else if (ifscCodeTextInputLayout.getVisibility() == View.VISIBLE && ifscCodeEditText.getText().length() < 11 && destinationCountryId.equals("998")) {
            // The filter caps IFSC at 11 characters and this rejects fewer, so exactly 11 passes:
            // "ABCD012345" (10) fails and "ABCD0123456" passes.
            GlobalValidator.setValidationError(ifscCodeTextInputLayout, getString(R.string.error_less_ifsc_code));
        } else if (ifscCodeTextInputLayout.getVisibility() == View.VISIBLE && !Utility.isValidIbanLength(ifscCodeEditText.getText()) && AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
            // The IBAN length rule is left to Utility.isValidIbanLength.
            GlobalValidator.setValidationError(ifscCodeTextInputLayout, getString(R.string.error_less_iban_code));
        } else {
            // Fills the activity's field map only once every check has passed.
            putAllDataToFieldMap();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the purpose list and preselects the saved purpose. An exact match wins and stops
     * the loop; otherwise the last "Other" entry seen is kept. With saved purpose "Gift" and list
     * [Please select, Family, Other], no match is found, position 2 is chosen and "Gift" goes into
     * the text box.
     */
    private void purposeOfRemeittence(ArrayList<String> purposeList) {
        remittancePurposeList.clear();
        remittancePurposeList.add("Please select");
        remittancePurposeList.addAll(purposeList);
        int purposePosition = 0;
        if (!TextUtils.isEmpty(purpose)) {
            for (int i = 0; i < remittancePurposeList.size(); i++) {
                if (purpose.equalsIgnoreCase(remittancePurposeList.get(i))) {
                    purposePosition = i;
                    break;
                } else if (remittancePurposeList.get(i).equalsIgnoreCase("Other")) {
                    // A saved purpose that matches no entry selects "Other" with its text.
                    purposePosition = i;
                }
            }
            // The second test keeps a saved literal "Other" from being copied into the text box as
            // if it were typed text.
            if (remittancePurposeList.get(purposePosition).equalsIgnoreCase("Other") && !purpose.equalsIgnoreCase("Other")) {
                lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
                otherPurposeTypeString = purpose;
                // The text is set before the selection below because onPurposeSelected reads this
                // box when the selection reaches onItemSelected.
                et_otherPurposeTransaction.setText(purpose);
            }
        }

        spinner_purposeOfRemittance.setSelection(purposePosition);
        purposeOfRemittanceAdapter.notifyDataSetChanged();
    }

    /**
     * Writes into the map owned by HomeActivity, which onResume reads back. A purpose of "Other"
     * is stored as the typed text, and purposeOfRemeittence maps such unmatched text back to
     * "Other" when the screen is rebuilt.
     */
    private void putAllDataToFieldMap() {
        HashMap<String, String> sendMoneyFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        sendMoneyFieldMap.put("account_item_number", "1");
        sendMoneyFieldMap.put("purpose", purposeString.equalsIgnoreCase("Other") ? otherPurposeTypeString : purposeString);
        // Every position is past the placeholder here because isValidate runs this only after all
        // its index-0 checks pass.
        sendMoneyFieldMap.put("source_of_income", sourceOfIncomeList.get(sourcePosition));
        sendMoneyFieldMap.put("bank1", deliveryBankList.get(bankPosition).getName());
        sendMoneyFieldMap.put("bank_branch_state1", mDeliveryBankStateList.get(statePosition));
        sendMoneyFieldMap.put("bank_branch_city1", mDeliveryBankCityList.get(cityPosition));
        sendMoneyFieldMap.put("bank_branch1", mDeliveryBankBranchList.get(branchPosition).getName());
        sendMoneyFieldMap.put("bank_branch_id1", mDeliveryBankBranchList.get(branchPosition).getBranchId());
        sendMoneyFieldMap.put("bank_account_number1", accountNoEditText.getText().toString().trim());
        // Country "998" stores the code as bank_ifsc_code1. IBAN countries overwrite
        // bank_account_number1 with the IBAN and also set bank_iban1. For other countries a
        // non-empty code is not stored. An empty code is stored as an empty bank_ifsc_code1.
        String ifscCode = ifscCodeEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(ifscCode)) {
            if (destinationCountryId != null && destinationCountryId.equals("998")) {
                sendMoneyFieldMap.put("bank_ifsc_code1", ifscCode);
            } else {
                if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
                    sendMoneyFieldMap.put("bank_account_number1", ifscCode);
                    sendMoneyFieldMap.put("bank_iban1", ifscCode);
                }
            }
        } else {
            ifscCode = "";
            sendMoneyFieldMap.put("bank_ifsc_code1", ifscCode);
        }
    }

    /**
     * Only the first saved account is used. For IBAN countries the code field shows the account
     * number, matching how the IBAN is stored as the account number when sent.
     */
    private void setDataOnUI() {
        BeneficiaryDetailResponse.Result.AccountTransfer accountTransferBankDetail = beneficiaryDetails.getTransferObject();
        ArrayList<BeneficiaryDetailResponse.Result.AccountTransfer.Account> bankDetailsList = accountTransferBankDetail.getTransferList();
        if (bankDetailsList != null && bankDetailsList.size() > 0) {
            BeneficiaryDetailResponse.Result.AccountTransfer.Account bankDetail = bankDetailsList.get(0);
            accountNoEditText.setText(bankDetail.getAccountNumber());
            ifscCodeEditText.setText(bankDetail.getBankIfscCode());
            beneficiaryBankName = bankDetail.getBankName();
            beneficiaryBankStateName = bankDetail.getBranchState();
            beneficiaryBankCity = bankDetail.getBranchCity();
            beneficiaryBankBranch = bankDetail.getBranchName();
            if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
                ifscCodeEditText.setText(bankDetail.getAccountNumber());
            }

        }
    }

    /**
     * Called after the adapters are set in initializeUIComponent, so the listeners see the lists
     * built there.
     */
    private void setUpOnItemSelectedListener() {
        spinner_sourceOfIncome.setOnItemSelectedListener(this);
        spinner_purposeOfRemittance.setOnItemSelectedListener(this);
        spinner_selectBank.setOnItemSelectedListener(this);
        spinner_selectState.setOnItemSelectedListener(this);
        spinner_selectCity.setOnItemSelectedListener(this);
        spinner_selectBranch.setOnItemSelectedListener(this);
    }

    /**
     * Same rebuild as the purpose list but with no "Other" fallback: a saved value not in the list
     * leaves the placeholder selected.
     */
    private void sourceOfIncome(ArrayList<String> list) {
        sourceOfIncomeList.clear();
        sourceOfIncomeList.add("Please select");
        sourceOfIncomeList.addAll(list);
        int position = 0;
        if (!TextUtils.isEmpty(source_of_income)) {
            for (int i = 0; i < sourceOfIncomeList.size(); i++) {
                if (source_of_income.equalsIgnoreCase(sourceOfIncomeList.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        sourceOfIncomeAdapter.notifyDataSetChanged();
        spinner_sourceOfIncome.setSelection(position);
    }

    /**
     * Request 16, for transfer type "Account", returns the income-source and purpose options and
     * the settings handed to HomeActivity.
     */
    private void transSpecificSetting() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionSpecificSettings(userName, sessionToken, destinationCountryId, "Account", 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Rebuilds the bank list and preselects the beneficiary's bank. A non-zero selection reaches
     * onItemSelected, which requests states (23). updateStateAdapter then selects the saved state,
     * which requests cities (24), and so on down to the branch, restoring the whole saved bank
     * path.
     */
    private void updateBankAdapter(ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> bankList) {
        deliveryBankList.clear();
        AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank emptyDeliveryBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
        emptyDeliveryBank.setName("Please select");
        deliveryBankList.add(emptyDeliveryBank);
        deliveryBankList.addAll(bankList);
        int position = 0;
        if (!TextUtils.isEmpty(beneficiaryBankName)) {
            for (int i = 0; i < deliveryBankList.size(); i++) {
                AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank bankDetail = deliveryBankList.get(i);
                if (beneficiaryBankName.equalsIgnoreCase(bankDetail.getName())) {
                    position = i;
                    break;
                }
            }
        }
        mDeliveryBankAdapter.notifyDataSetChanged();
        spinner_selectBank.setSelection(position);
    }

    /**
     * The last level of the chain; a preselected branch triggers no further request.
     */
    private void updateBankBranchAdapter(ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> branchList) {
        mDeliveryBankBranchList.clear();
        AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch emptyDeliveryBranch = new AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch();
        emptyDeliveryBranch.setName("Please select");
        mDeliveryBankBranchList.add(emptyDeliveryBranch);
        mDeliveryBankBranchList.addAll(branchList);
        int position = 0;
        if (!TextUtils.isEmpty(beneficiaryBankBranch)) {
            for (int i = 0; i < mDeliveryBankBranchList.size(); i++) {
                AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch branchDetail = mDeliveryBankBranchList.get(i);
                if (beneficiaryBankBranch.equalsIgnoreCase(branchDetail.getName())) {
                    position = i;
                    break;
                }
            }

        }
        mDeliveryBankBranchAdapter.notifyDataSetChanged();
        spinner_selectBranch.setSelection(position);
    }

    /**
     * Builds its own request map rather than reusing the field map, and sends it as request 28.
     * Here any non-IBAN country with a non-empty code sends it as bank_ifsc_code1, not only
     * country "998".
     */
    private void updateBeneficiaryAccountDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("beneficiary_id", String.valueOf(beneficiaryDetails.getBeneficiaryId()));
        hashMap.put("session_token", PreferenceManager.getInstance().getStringPreference(getContext(), "session_token"));
        hashMap.put("username", PreferenceManager.getInstance().getStringPreference(getContext(), "user_name"));

        if (accntId == 1) {
            hashMap.put("bank1", deliveryBankList.get(bankPosition).getName());
            hashMap.put("bank_branch_state1", mDeliveryBankStateList.get(statePosition));
            hashMap.put("bank_branch_city1", mDeliveryBankCityList.get(cityPosition));
            hashMap.put("bank_branch1", mDeliveryBankBranchList.get(branchPosition).getName());
            hashMap.put("bank_branch_id1", mDeliveryBankBranchList.get(branchPosition).getBranchId());
            hashMap.put("bank_account_number1", accountNoEditText.getText().toString().trim());
            String ifscCode = ifscCodeEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(ifscCode)) {
                // For IBAN countries the IBAN replaces the account number already put above.
                if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId)) {
                    hashMap.put("bank_account_number1", ifscCode);
                    hashMap.put("bank_iban1", ifscCode);
                } else {
                    hashMap.put("bank_ifsc_code1", ifscCode);
                }
            } else {
                ifscCode = "";
                hashMap.put("bank_ifsc_code1", ifscCode);
            }
            apiManager.updateBeneficiary(hashMap, 28);
        }
    }

    /**
     * Rebuilds the city list and preselects the beneficiary's city, whose selection then requests
     * branches.
     */
    private void updateCityAdapter(ArrayList<String> cityList) {
        mDeliveryBankCityList.clear();
        mDeliveryBankCityList.add("Please select");
        mDeliveryBankCityList.addAll(cityList);
        int position = 0;
        if (!TextUtils.isEmpty(beneficiaryBankCity)) {
            for (int i = 0; i < mDeliveryBankCityList.size(); i++) {
                if (beneficiaryBankCity.equalsIgnoreCase(mDeliveryBankCityList.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        selectCityAdapter.notifyDataSetChanged();
        spinner_selectCity.setSelection(position);
    }

    /**
     * Rebuilds the state list and preselects the beneficiary's state, whose selection then
     * requests cities.
     */
    private void updateStateAdapter(ArrayList<String> stateList) {
        mDeliveryBankStateList.clear();
        mDeliveryBankStateList.add("Please select");
        mDeliveryBankStateList.addAll(stateList);
        int position = 0;
        if (!TextUtils.isEmpty(beneficiaryBankStateName)) {
            for (int i = 0; i < mDeliveryBankStateList.size(); i++) {
                if (beneficiaryBankStateName.equalsIgnoreCase(mDeliveryBankStateList.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        selectStateAdapter.notifyDataSetChanged();
        spinner_selectState.setSelection(position);
    }

    /**
     * Sets all three step indicators to the same filled circle drawable.
     */
    private void updateStepCount() {
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    /**
     * Sets the host activity's toolbar for this screen: title with back button, no logo, menu or
     * left title.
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
     * Hides the "Other" box first, then shows it again only for "Other". The current box text
     * seeds otherPurposeTypeString so text restored by purposeOfRemeittence is kept without any
     * typing.
     */
    void onPurposeSelected(int position) {
        lyt_otherPurposeTransaction.setVisibility(View.GONE);
        purposeString = remittancePurposeList.get(position);
        if (remittancePurposeList.get(position).equalsIgnoreCase("Other")) {
            lyt_otherPurposeTransaction.setVisibility(View.VISIBLE);
            otherPurposeTypeString = et_otherPurposeTransaction.getText().toString();
            // The typed text is copied into otherPurposeTypeString on each change by the one
            // listener. Typing also clears the purpose error.
            et_otherPurposeTransaction.removeTextChangedListener(otherPurposeWatcher);
            otherPurposeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Typing clears the purpose error that isValidate set against the "Other" box.
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_otherPurposeText);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    otherPurposeTypeString = editable.toString();
                }
            };
            et_otherPurposeTransaction.addTextChangedListener(otherPurposeWatcher);
        } else {
            // Any other purpose clears the typed text, so putAllDataToFieldMap sends
            // purposeString.
            otherPurposeTypeString = "";
        }
    }

    /**
     * Called by EditTextInputWatcher for the account and code fields. It scrolls to the bank
     * title, then shows or clears the empty-field error; the message is picked here, not taken
     * from emptyError.
     */
    @Override
    public void checkTextInView(EditText view, String emptyError, TextInputLayout errorTill) {
        switch (view.getId()) {
            case R.id.accountNoEditText: {
                scrollToView(selct_bank_title);
                if (view.getText().toString().isEmpty()) {
                    errorTill.setErrorEnabled(true);
                    errorTill.setError(getString(R.string.error_empty_account_no));
                } else {
                    errorTill.setErrorEnabled(false);
                }
            }
            break;
            case R.id.ifscCodeEditText: {
                scrollToView(selct_bank_title);
                if (view.getText().toString().isEmpty()) {
                    int errorMsg = R.string.error_empty_ifsc_code;
                    // When the field is empty this test always holds, so IBAN countries get the
                    // IBAN message and all others the IFSC one.
                    if (AppConstants.isPakistanOrEuropeanCountry2(destinationCountryId) && ifscCodeTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
                        errorMsg = R.string.error_empty_iban_code;
                    }
                    errorTill.setError(getString(errorMsg));
                    errorTill.setErrorEnabled(true);
                } else {
                    errorTill.setErrorEnabled(false);
                }
            }
            break;
        }
    }

    @Override
    public void isError(Object response, String message, int requestCode) {
        // Only errors carrying a beneficiary result are shown; all other failed requests are
        // ignored here.
        if (!(response instanceof BeneficiaryDetailResponse.Result)) {
            return;
        }
        BeneficiaryDetailResponse.Result result = (BeneficiaryDetailResponse.Result) response;
        // Only the first error message is toasted.
        ArrayList<String> errorList = result.getError().getErrorMessageList();
        if (errorList != null && errorList.size() > 0) {
            String messageT = errorList.get(0);
            ToastUtils.showLongToastMessage(mActivity, messageT);
        }
    }

    /**
     * Routes each response by its request code and casts it to that request's result type.
     * Annotated for API 24 because the transaction branch uses streams.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void isSuccess(Object response, int requestCode) {
        if (requestCode == 18) {
            TransactionListResponse.Result result = (TransactionListResponse.Result) response;
            ArrayList<TransactionListResponse.Result.Transaction> transactionList = result.getTransactions().getTransactionList();
            // Looks for transactions whose beneficiary id equals the current beneficiary's; the
            // first in list order supplies the reference for request 30.
            if (beneficiaryDetails != null && transactionList.stream().filter(transaction -> transaction.getBenefId() == beneficiaryDetails.getBeneficiaryId()).count() > 0) {
                List<TransactionListResponse.Result.Transaction> selectedTransactionList = transactionList.stream().filter(transaction -> transaction.getBenefId() == beneficiaryDetails.getBeneficiaryId()).collect(Collectors.toList());
                String transactionRef = selectedTransactionList.get(0).getTransRef();
                getTransactionDetails(transactionRef);
            }
        } else if (requestCode == 16) {
            // Stores the options for a later request 30, passes the settings to HomeActivity, and
            // fills both spinners if their lists are non-empty.
            TransactionUISettingResponse.Result result = (TransactionUISettingResponse.Result) response;
            incomeSourceOptions = result.getIncomeSource().getIncomeList();
            purposeOptions = result.getPurposes().getPurposeList();
            ((HomeActivity) mActivity).setTransactionSettingResult(result);

            if (incomeSourceOptions != null && incomeSourceOptions.size() > 0) {
                sourceOfIncome(incomeSourceOptions);
            }
            if (purposeOptions != null && purposeOptions.size() > 0) {
                purposeOfRemeittence(purposeOptions);
            }
        } else if (requestCode == 30) {
            // Saves the past choices, then rebuilds both lists if request 16 already arrived. If
            // it has not, its later response uses these saved values, so either arrival order ends
            // with the same preselection.
            TransactionDetailResponse.Result result = (TransactionDetailResponse.Result) response;
            String sourceOfIncome = result.getTransaction().getSourceOfIncome();
            String purpose = result.getTransaction().getPurpose();

            source_of_income = sourceOfIncome;
            this.purpose = purpose;
            if (incomeSourceOptions != null && incomeSourceOptions.size() > 0) {
                sourceOfIncome(incomeSourceOptions);
            }
            if (purposeOptions != null && purposeOptions.size() > 0) {
                purposeOfRemeittence(purposeOptions);
            }
        } else if (requestCode == 22) {
            // A non-empty list goes through updateBankAdapter and its preselection chain.
            AccountTransactionDeliveryBanksResponse.Result result = (AccountTransactionDeliveryBanksResponse.Result) response;
            AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks deliveryBanks = result.getDeliveryBanks();
            ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> bankList = deliveryBanks.getBankList();
            if (bankList != null && bankList.size() > 0) {
                updateBankAdapter(bankList);
            } else {
                // With no banks the placeholder is replaced by "No Delivery Bank" at index 0, so
                // the bank check in isValidate still fails.
                deliveryBankList.clear();
                AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank noBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
                noBank.setName("No Delivery Bank");
                deliveryBankList.add(noBank);
                mDeliveryBankAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 23) {
            // An empty state list leaves the previous list unchanged; the same holds for cities
            // and branches below.
            AccountTransactionStatesResponse.Result result = (AccountTransactionStatesResponse.Result) response;
            ArrayList<String> stateList = result.getDeliveryBranchState().getStateList();
            if (stateList != null && stateList.size() > 0) {
                updateStateAdapter(stateList);
            }
        } else if (requestCode == 24) {
            AccountTransactionCitiesResponse.Result result = (AccountTransactionCitiesResponse.Result) response;
            ArrayList<String> cityList = result.getDeliveryBranchCity().getCityList();
            if (cityList != null && cityList.size() > 0) {
                updateCityAdapter(cityList);
            }
        } else if (requestCode == 25) {
            AccountTransactionBankBranchResponse.Result result = (AccountTransactionBankBranchResponse.Result) response;
            AccountTransactionBankBranchResponse.Result.DeliveryBankBranches bankBranches = result.getDeliveryBankBranches();
            ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> branchList = bankBranches.getBranchList();
            if (branchList != null && branchList.size() > 0) {
                updateBankBranchAdapter(branchList);
            }
        } else if (requestCode == 28) {
            // Passes the updated beneficiary to HomeActivity, then asks it to display screen 5.
            BeneficiaryDetailResponse.Result result = (BeneficiaryDetailResponse.Result) response;
            BeneficiaryDetailResponse.Result.Beneficiary beneficiaries = result.getBeneficiary();
            ((HomeActivity) getActivity()).setBeneficiaryDetails(beneficiaries);
            ((HomeActivity) mActivity).setDisplayFragment(5);
        }
    }

    /**
     * Sets up what the lookups need before any view exists: the activity, an ApiManager reporting
     * back to this fragment, and the stored credentials.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        mActivity = activity;
        apiManager = new ApiManager(activity, this);
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
    }

    /**
     * Views must be bound before the toolbar, step indicators and spinners are touched; the
     * selection listeners are attached last.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_transfer_details, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        setUpOnItemSelectedListener();
        return mView;
    }

    /**
     * Records the position, then either shows the placeholder error (only after an earlier real
     * choice) or clears the error and requests the next level's list. The hidden keyboard and
     * stored positions apply to all six spinners.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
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
                if (position == 0) {
                    if (isPurposeOfRemittance)
                        GlobalValidator.setDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance, getString(R.string.error_empty_purpose_of_remittance));
                } else {
                    isPurposeOfRemittance = true;
                    GlobalValidator.disableDobValidationError(tv_errorPurposeOfRemittance, view_purposeOfRemittance);
                    // Only a real purpose updates purposeString; choosing the placeholder leaves
                    // it as it was.
                    onPurposeSelected(position);
                }
                break;
            case R.id.spinner_selectBank:
                bankPosition = position;
                if (position == 0) {
                    if (isBankName)
                        GlobalValidator.setDobValidationError(tv_errorBankName, view_selectBank, getString(R.string.error_empty_bank));

                } else {
                    isBankName = true;
                    GlobalValidator.disableDobValidationError(tv_errorBankName, view_selectBank);
                    // States are requested for the new bank, and the child spinners go back to
                    // their placeholders. Their lists keep old entries until the new responses
                    // replace them.
                    getDeliveryBranchStates();
                    spinner_selectState.setSelection(0);
                    spinner_selectCity.setSelection(0);
                    spinner_selectBranch.setSelection(0);
                }
                break;
            case R.id.spinner_selectState:
                statePosition = position;
                if (position == 0) {
                    if (isStateName)
                        GlobalValidator.setDobValidationError(tv_errorStateName, view_selectState, getString(R.string.error_empty_state_name));

                } else {
                    isStateName = true;
                    GlobalValidator.disableDobValidationError(tv_errorStateName, view_selectState);
                    getDeliverBranchCity();
                }
                break;
            case R.id.spinner_selectCity:
                cityPosition = position;
                if (position == 0) {
                    if (isCityName)
                        GlobalValidator.setDobValidationError(tv_errorCityName, view_selectCity, getString(R.string.error_empty_city_name));

                } else {
                    isCityName = true;
                    GlobalValidator.disableDobValidationError(tv_errorCityName, view_selectCity);
                    getDeliveryBankBranch();
                }
                break;
            case R.id.spinner_selectBranch:
                branchPosition = position;
                if (position == 0) {
                    if (isBranchName)
                        GlobalValidator.setDobValidationError(tv_errorBranchName, view_selectBranch, getString(R.string.error_empty_branch_name));

                } else {
                    isBranchName = true;
                    GlobalValidator.disableDobValidationError(tv_errorBranchName, view_selectBranch);
                }
                break;
            default:
                // Unknown spinners return before the keyboard is hidden.
                return;
        }
        // Closes the keyboard after each handled spinner change, for example after typing in the
        // "Other" box and then picking a bank.
        AppUtils.hideKeyboard(mActivity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Reads back the purpose and source of income put there by an earlier Next. These preselect
     * entries when request 16 or 30 next rebuilds the lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, String> sendMoneyFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        if (sendMoneyFieldMap.get("purpose") != null) {
            purpose = sendMoneyFieldMap.get("purpose");
        }
        if (sendMoneyFieldMap.get("source_of_income") != null) {
            source_of_income = sendMoneyFieldMap.get("source_of_income");
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Validation runs before the connectivity check, so the field map is filled even
                // when the update cannot be sent.
                if (isValidate()) {
                    if (GlobalAccess.isOnline(mActivity)) {
                        updateBeneficiaryAccountDetails();
                    } else {
                        ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                    }
                }
        }
    }

    /**
     * Does nothing when already scrolled to the view's top. Otherwise it posts the scroll so it
     * runs after the current layout pass; fling(0) stops any motion in progress before the smooth
     * scroll.
     */
    public void scrollToView(final View view) {
        if (send_money_scroll.getScrollY() != view.getTop()) {
            send_money_scroll.post(new Runnable() {
                @Override
                public void run() {
                    send_money_scroll.fling(0);
                    send_money_scroll.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }
}
