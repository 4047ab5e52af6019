/*
 * Lets the user edit a saved beneficiary and send the changes back to the server. onCreateView
 * inflates the form, binds views with ButterKnife, fills the text fields from the beneficiary
 * object that HomeActivity holds, and starts ApiManager requests for ID types, the phone prefix,
 * delivery banks and cash-collection states. Each reply comes back to isSuccess or isError
 * carrying the request code it was sent with. The reply refills a spinner whose first entry is a
 * placeholder and reselects the saved value by a case-insensitive name match. Selecting a real
 * spinner item starts the next lookup in its chain, so restoring a saved bank or collection state
 * cascades through the dependent spinners. The next button runs isValidate, which copies the form
 * into HomeActivity's shared field map, and then sends that map as the update.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.daltebex.customtext.CustomTextInputLayout;
import com.daltebex.customtext.PrefixEditText;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.CashCollectionPointAdapter;
import com.daltebex.dashboard.adapter.CreateBeneficiaryIdTypeAdapter;
import com.daltebex.dashboard.adapter.DeliveryBankBranchAdapter;
import com.daltebex.dashboard.adapter.DeliveryBankListAdapter;
import com.daltebex.dashboard.adapter.MobileNetworkCreditTypeAdapter;
import com.daltebex.dashboard.adapter.MobileNetworkOperator;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.model.bankDetails.AccountTransactionBankBranchResponse;
import com.daltebex.model.bankDetails.AccountTransactionCitiesResponse;
import com.daltebex.model.bankDetails.AccountTransactionDeliveryBanksResponse;
import com.daltebex.model.bankDetails.AccountTransactionStatesResponse;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.beneficiaryUISettings.BeneficiaryUIResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionCitiesResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionPointsResponse;
import com.daltebex.model.cashCollectionDetails.CashCollectionStatesResponse;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.countryTransactionType.CountryTransactionTypeListBean;
import com.daltebex.model.mobileTransfer.MobileNetworkCreditType;
import com.daltebex.model.mobileTransfer.MobileNetworkOperatorResponse;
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
 * The fragment is its own ApiManager callback, its own spinner listener and its own text-checker
 * callback. Network results are therefore dispatched by request code, and spinner and watcher
 * events by view id, all within this class. It must be hosted by HomeActivity, because many
 * methods cast the activity to that type.
 */
public class BeneficaryDetailEditFragment extends Fragment implements ApiResponseInterface, AdapterView.OnItemSelectedListener, EditTextInputWatcher.TextCheckerCallback {
    /**
     * The country name is shown here, and isValidate rejects the form when this text is blank.
     */
    @BindView(R.id.tv_countryName)
    TextView tv_countryName;
    @BindView(R.id.firstNameEditText)
    EditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;
    @BindView(R.id.spinner_idType)
    AppCompatSpinner spinner_idType;
    @BindView(R.id.idDetailsEditText)
    EditText idDetailsEditText;
    @BindView(R.id.addressLineOneEditText)
    EditText addressLineOneEditText;
    @BindView(R.id.addressLineTwoEditText)
    EditText addressLineTwoEditText;
    @BindView(R.id.cityEditText)
    EditText cityEditText;
    @BindView(R.id.postalCodeEditText)
    EditText postalCodeEditText;
    @BindView(R.id.stateEditText)
    EditText stateEditText;
    /**
     * The prefix drawn in front of the phone and mobile numbers is set only after the
     * country-prefix reply (request code 3) arrives.
     */
    @BindView(R.id.phoneNoEditText)
    PrefixEditText phoneNoEditText;
    @BindView(R.id.mobileNoEditText)
    PrefixEditText mobileNoEditText;
    @BindView(R.id.emailEditText)
    EditText emailEditText;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * updateCountryTransactionType shows or hides this section and the two below it, using the
     * transaction-type flags for the beneficiary's country.
     */
    @BindView(R.id.ll_accountTransferDetatils)
    LinearLayout ll_accountTransferDetatils;
    @BindView(R.id.ll_cashTransferDetatils)
    LinearLayout ll_cashTransferDetatils;
    @BindView(R.id.ll_mobileTransferDetatils)
    LinearLayout ll_mobileTransferDetatils;
    @BindView(R.id.accountNoEditText)
    EditText accountNoEditText;
    /**
     * Holds either an IFSC code or an IBAN, depending on the country id. For countries accepted by
     * isPakistanOrEuropeanCountry2, this text is also sent as the account number.
     */
    @BindView(R.id.ifscCodeEditText)
    EditText ifscCodeEditText;
    @BindView(R.id.ifscCodeTextInputLayout)
    TextInputLayout ifscCodeTextInputLayout;
    @BindView(R.id.spinner_selectBank)
    AppCompatSpinner spinner_selectBank;
    @BindView(R.id.spinner_selectBranch)
    AppCompatSpinner spinner_selectBranch;
    @BindView(R.id.spinner_selectState)
    AppCompatSpinner spinner_selectState;
    @BindView(R.id.spinner_selectCity)
    AppCompatSpinner spinner_selectCity;
    @BindView(R.id.spinner_selectCity_cash)
    AppCompatSpinner spinner_selectCity_cash;
    @BindView(R.id.spinner_selectStateCash)
    AppCompatSpinner spinner_selectStateCash;
    @BindView(R.id.spinner_cashCollectionPoint)
    AppCompatSpinner spinner_cashCollectionPoint;
    /**
     * This error label and the others below it are shown by GlobalValidator.setDobValidationError
     * when a spinner goes back to its placeholder after the user has chosen a real item.
     */
    @BindView(R.id.tv_errorIdType)
    TextView tv_errorIdType;
    @BindView(R.id.tv_errorBankName)
    TextView tv_errorBankName;
    @BindView(R.id.tv_errorStateName)
    TextView tv_errorStateName;
    @BindView(R.id.tv_errorCityName)
    TextView tv_errorCityName;
    @BindView(R.id.tv_errorBranchName)
    TextView tv_errorBranchName;
    @BindView(R.id.view_selectBank)
    View view_selectBank;
    @BindView(R.id.view_selectState)
    View view_selectState;
    @BindView(R.id.view_selectCity)
    View view_selectCity;
    @BindView(R.id.view_selectBranch)
    View view_selectBranch;
    @BindView(R.id.tv_errorCashCollectionPoint)
    TextView tv_errorCashCollectionPoint;
    @BindView(R.id.tv_errorSelectState)
    TextView tv_errorSelectState;
    @BindView(R.id.tv_errorSelectCity)
    TextView tv_errorSelectCity;
    @BindView(R.id.view_cashCollectionPointType)
    View view_cashCollectionPointType;
    @BindView(R.id.view_selectStateType)
    View view_selectStateType;
    @BindView(R.id.view_selectCityType)
    View view_selectCityType;
    @BindView(R.id.spinner_mobileNetworkOperator)
    AppCompatSpinner spinner_mobileNetworkOperator;
    @BindView(R.id.view_mobileNetworkOperator)
    View view_mobileNetworkOperator;
    @BindView(R.id.tv_errorMobileNetworkOperator)
    TextView tv_errorMobileNetworkOperator;
    @BindView(R.id.spinner_mobileNetworkCreditType)
    AppCompatSpinner spinner_mobileNetworkCreditType;
    /**
     * This mobile-transfer number is sent with all whitespace removed, under
     * mobile_transfer_number.
     */
    @BindView(R.id.mobileNumberEditText)
    EditText mobileNumberEditText;
    /**
     * isValidate reports errors for mobileNoEditText on this layout.
     */
    @BindView(R.id.mobileNoTextInputLayout)
    CustomTextInputLayout mobileNoTextInputLayout;
    @BindView(R.id.rl_selectBeneficiary)
    RelativeLayout rl_selectBeneficiary;
    @BindView(R.id.tv_errorCountryName)
    TextView tv_errorCountryName;
    @BindView(R.id.view_selectCountry)
    View view_selectCountry;
    @BindView(R.id.firstNameTextInputLayout)
    TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.lastNameTextInputLayout)
    TextInputLayout lastNameTextInputLayout;
    @BindView(R.id.addressLineOneTextInputLayout)
    TextInputLayout addressLineOneTextInputLayout;
    @BindView(R.id.addressLineTwoTextInputLayout)
    TextInputLayout addressLineTwoTextInputLayout;
    @BindView(R.id.cityTextInputLayout)
    TextInputLayout cityTextInputLayout;
    @BindView(R.id.postalCodeTextInputLayout)
    TextInputLayout postalCodeTextInputLayout;
    @BindView(R.id.accountNoTextInputLayout)
    TextInputLayout accountNoTextInputLayout;
    @BindView(R.id.stateTextInputLayout)
    TextInputLayout stateTextInputLayout;
    @BindView(R.id.phoneNoTextInputLayout)
    TextInputLayout phoneNoTextInputLayout;
    @BindView(R.id.idDetailTextInputLayout)
    TextInputLayout idDetailTextInputLayout;
    @BindView(R.id.emailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.view_idType)
    View view_idType;
    /**
     * scrollToView scrolls this view so that an edited field is brought into sight.
     */
    @BindView(R.id.Parent_scrollView)
    NestedScrollView Parent_scrollView;

    /**
     * The adapter holds the same list object as mIdTypeArrayList. That list is changed in place
     * and then notifyDataSetChanged is called, instead of building a new adapter.
     */
    private CreateBeneficiaryIdTypeAdapter mIdTypeAdapter;//for id type
    /**
     * Stays empty until the ID-type reply (code 10) arrives. After that, index 0 is the "Select ID
     * Type" placeholder, and selectedIdPosition indexes into this list.
     */
    private ArrayList<BeneficiaryUIResponse.Result.IDType> mIdTypeArrayList;

    //delivery bank
    private ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> deliveryBankList;
    /**
     * Branch states for the chosen bank, with "Please select" at index 0. statePosition indexes
     * this list, and the city and branch requests read the chosen state from it.
     */
    private ArrayList<String> mDeliveryBankStateList;
    private ArrayList<String> mDeliveryBankCityList;
    /**
     * Branches for the chosen bank, state and city, with a placeholder at index 0.
     * putAllDataToFieldMap reads the name and branch id of the branch at branchPosition.
     */
    private ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> mDeliveryBankBranchList;
    //delivery bank adapters
    private DeliveryBankListAdapter mDeliveryBankAdapter;
    /**
     * These three adapters wrap the lists above, which are changed in place. The update methods
     * must call notifyDataSetChanged on the matching adapter after refilling a list.
     */
    private ArrayAdapter<String> selectStateAdapter;
    private ArrayAdapter<String> selectCityAdapter;
    private DeliveryBankBranchAdapter mDeliveryBankBranchAdapter;
    /**
     * Collection-point states. After updateCollectionStateAdapter runs, index 0 is "Please
     * select", and statePositionCash indexes this list.
     */
    private ArrayList<String> collectionStatesList;
    private ArrayAdapter<String> collectionStateAdapter;
    /**
     * Collection points for the chosen state and city, with a named placeholder at index 0.
     */
    private ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPointArrayList;
    /**
     * Collection-point cities. updateCollectionCityAdapter rebuilds this list so that index 0 is
     * "Please select".
     */
    private ArrayList<String> collectionCityList;
    private ArrayAdapter<String> collectionCityAdapter;
    private CashCollectionPointAdapter collectionPointAdapter;
    //mobile operator
    private ArrayList<MobileNetworkOperatorResponse.Result.Mnos.Mno> mobileOperatorList;
    //mobile network credit type
    private ArrayList<MobileNetworkCreditType.Result.CreditTypesList.CreditType> mMobileNetworkCreditTypeList;

    /**
     * Adapters for the mobile operator and credit type spinners, each seeded with a one-item
     * placeholder list.
     */
    private MobileNetworkOperator mobileNetworkOperatorAdapter;
    private MobileNetworkCreditTypeAdapter mobileNetworkCreditTypeAdapter;

    /**
     * A value of 0 means no ID type is chosen, and putAllDataToFieldMap then leaves id_type out.
     */
    private int selectedIdPosition = 0;
    /**
     * Each of these flags becomes true once the user picks a real item in its spinner. Only after
     * that does a return to position 0 show an error. This keeps the first placeholder selection,
     * made when the list is set up, from flagging an error.
     */
    private boolean isBankName = false;
    private boolean isStateName = false;
    private boolean isCityName = false;
    private boolean isBranchName = false;
    private boolean isStateSelected = false;
    private boolean isCitySelected = false;
    private boolean isCollectionPointSelected = false;

    /**
     * These mirror the current selection of each spinner, as recorded by onItemSelected. Position
     * 0 is always the placeholder, so putAllDataToFieldMap skips the matching keys when a position
     * is 0.
     */
    private int bankPosition = 0;
    private int statePosition = 0;
    private int cityPosition = 0;
    private int branchPosition = 0;
    private int statePositionCash = 0;
    private int cityPositionCash = 0;
    private int collectionPointPositionCash = 0;
    private int operatorPosition = 0;
    private int creditTypePosition = 0;

    /**
     * Saved bank, branch state, city and branch names, copied by setDataOnUI. The update methods
     * use them to reselect the saved entries when each list arrives.
     */
    private String beneficiaryBankName = "";
    private String beneficiaryBankStateName = "";
    private String beneficiaryBankCity = "";
    private String beneficiaryBankBranch = "";
    private String userName = "";
    private String sessionToken = "";
    /**
     * Saved collection state, city and point names, copied by getBeneficiaryDetails and matched
     * when the cash-collection lists arrive.
     */
    private String benfCollState = "";
    private String benfCollCity = "";
    private String benfCollPoint = "";
    /**
     * Set to "+" followed by the last prefix in the country-prefix reply. While it is still empty,
     * putAllDataToFieldMap sends neither telephone nor mobile.
     */
    private String prefixText = "";
    /**
     * These record the chosen collection state and city names, which the city (101) and
     * collection-point (29) requests send.
     */
    private String selectedStateNameCash = "";
    private String selectedCityNameCash = "";

    /**
     * Set in onCreate, which runs before onCreateView, so the view setup can already use it.
     */
    private Activity mActivity;
    private View mView;
    /**
     * Starts as a new map in onCreate. putAllDataToFieldMap replaces it with HomeActivity's shared
     * map, and that shared map is what the update request sends.
     */
    private HashMap<String, String> mFieldMap;

    /**
     * The beneficiary being edited, read from HomeActivity. Most methods dereference it without
     * checking it first.
     */
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails;
    private ApiManager apiManager;

    public BeneficaryDetailEditFragment() {
        // Required empty public constructor
    }


    public void updateSelectedCountryText(DestinationCountryResponse.Result.Country country) {

    }

    /**
     * The order of steps matters here. The ApiManager must exist before initializeUIComponent
     * issues requests, and ButterKnife must bind before any view is touched. Spinner listeners are
     * attached last, after every spinner already has its placeholder adapter.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_beneficiary_detail_edit, container, false);
        // Passing this fragment as the callback is what routes every reply to isSuccess or
        // isError.
        apiManager = new ApiManager(mActivity, this);
        ButterKnife.bind(this, mView);
        updateToolbar();
        initializeUIComponent();
        setUpOnItemSelectedListener();

        return mView;
    }


    /**
     * Reads the beneficiary, starts the lookup requests and fills the plain text fields directly.
     * Each spinner is seeded with a one-entry placeholder list. Saved spinner choices are not
     * restored here; they are restored later, when each matching reply rebuilds its list.
     */
    private void initializeUIComponent() {

        // The beneficiary comes from HomeActivity, so it must be set there before this fragment is
        // shown. The code below calls methods on it unconditionally.
        beneficiaryDetails = ((HomeActivity) mActivity).getBeneficiaryDetailBean();
        userName = PreferenceManager.getInstance().getStringPreference(mActivity,
                "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity,
                "session_token");

        // Asks for the ID types allowed for this country. The reply is routed to the
        // request-code-10 branch of isSuccess.
        getBeneficiaryUISettings();

        //id type
        mIdTypeArrayList = new ArrayList<>();
        // The adapter starts over an empty list, and the ID-type reply fills it later.
        mIdTypeAdapter = new CreateBeneficiaryIdTypeAdapter(mActivity, mIdTypeArrayList);
        spinner_idType.setAdapter(mIdTypeAdapter);

        // Decides which of the three transfer sections are shown, using the country name. When
        // HomeActivity returns null, the sections keep their layout defaults.
        CountryTransactionTypeListBean countryTransactionTypeListBean = ((HomeActivity) mActivity).getData(beneficiaryDetails.getCountry());
        if (countryTransactionTypeListBean != null)
            updateCountryTransactionType(countryTransactionTypeListBean);


        // The address lines are hidden. putAllDataToFieldMap sends the city text as address1 and
        // blanks for address2 and address3.
        addressLineOneEditText.setVisibility(View.GONE);
        addressLineTwoEditText.setVisibility(View.GONE);
        // These watchers report back through checkTextInView on this fragment, which clears the
        // error and scrolls the view.
        firstNameEditText.addTextChangedListener(new EditTextInputWatcher(firstNameEditText, getString(R.string.error_empty_firstName),
                firstNameTextInputLayout, this));
        lastNameEditText.addTextChangedListener(new EditTextInputWatcher(lastNameEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));

        // setDataOnUI copies the first saved account into the form. getBeneficiaryDetails copies
        // the saved collection names, and getCountryPrefix asks for the phone prefix (code 3).
        if (beneficiaryDetails != null) {
            setDataOnUI();
            getBeneficiaryDetails();
            getCountryPrefix();
        }

        // Starts the bank chain (code 22) and the collection chain (code 27). Their replies
        // reselect the saved entries, which in turn request the next level down.
        getAccountTransferDeliveryBank();

        getCollectionPointStateList();

        // Country id "998" shows the code field with the IFSC hint, "999" shows it with the IBAN
        // hint, and any other id hides it. isValidate requires this field only while it is
        // visible.
        if (beneficiaryDetails.getCountryId() != null && beneficiaryDetails.getCountryId().equals("998")) {
            ifscCodeTextInputLayout.setVisibility(View.VISIBLE);
            ifscCodeTextInputLayout.setHint(getString(R.string.bank_ifsc_code_baneficiary));

        } else if (beneficiaryDetails.getCountryId() != null && beneficiaryDetails.getCountryId().equals("999")) {
            ifscCodeTextInputLayout.setHint(getString(R.string.bank_iban_code_baneficiary));
            ifscCodeTextInputLayout.setVisibility(View.VISIBLE);
        } else {
            ifscCodeTextInputLayout.setVisibility(View.GONE);
        }
        // This runs after the branch above, so for countries accepted by
        // isPakistanOrEuropeanCountry2 it wins. The account number is hidden, which means
        // isValidate does not require it, and the IBAN typed here is sent as the account number.
        if (beneficiaryDetails.getCountryId() != null &&
                AppConstants.isPakistanOrEuropeanCountry2(beneficiaryDetails.getCountryId())) {
            accountNoEditText.setVisibility(View.GONE);
            ifscCodeTextInputLayout.setVisibility(View.VISIBLE);
            ifscCodeTextInputLayout.setHint(getString(R.string.bank_iban_code_baneficiary));
        }

        // checkNotNull skips both null and empty values, so a field only gets text when the saved
        // value has content.
        if (checkNotNull(beneficiaryDetails.getCountry())) {
            tv_countryName.setText(beneficiaryDetails.getCountry());
        }
        if (checkNotNull(beneficiaryDetails.getFname())) {
            firstNameEditText.setText(beneficiaryDetails.getFname());
        }
        if (checkNotNull(beneficiaryDetails.getLname())) {
            lastNameEditText.setText(beneficiaryDetails.getLname());
        }

        if (checkNotNull(beneficiaryDetails.getIdType())) {
        }
        if (checkNotNull(beneficiaryDetails.getIdDetails())) {
            idDetailsEditText.setText(beneficiaryDetails.getIdDetails());
        }
        if (checkNotNull(beneficiaryDetails.getAddress1())) {
            addressLineOneEditText.setText(beneficiaryDetails.getAddress1());
        }
        if (checkNotNull(beneficiaryDetails.getAddress2())) {
            addressLineTwoEditText.setText(beneficiaryDetails.getAddress2());
        }

        if (checkNotNull(beneficiaryDetails.getCity())) {
            cityEditText.setText(beneficiaryDetails.getCity());
        }
        if (checkNotNull(beneficiaryDetails.getPostcode())) {
            postalCodeEditText.setText(beneficiaryDetails.getPostcode());
        }
        if (checkNotNull(beneficiaryDetails.getState())) {
            stateEditText.setText(beneficiaryDetails.getState());
        }
        if (checkNotNull(beneficiaryDetails.getTelephone())) {
            // The full saved telephone and mobile are shown first. The country-prefix reply later
            // replaces them with the prefix stripped off.
            phoneNoEditText.setText(beneficiaryDetails.getTelephone());
        }
        if (checkNotNull(beneficiaryDetails.getMobile())) {
            mobileNoEditText.setText(beneficiaryDetails.getMobile());
        }
        if (checkNotNull(beneficiaryDetails.getEmail())) {
            emailEditText.setText(beneficiaryDetails.getEmail());
        }


        // Each spinner list starts with a single placeholder. The update methods rebuild the list
        // with the same placeholder at index 0, so position 0 always means that nothing is chosen.
        deliveryBankList = new ArrayList<>();
        AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank deliveryBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
        deliveryBank.setName("Please select");
        deliveryBankList.add(deliveryBank);
        mDeliveryBankAdapter = new DeliveryBankListAdapter(mActivity, deliveryBankList);
        spinner_selectBank.setAdapter(mDeliveryBankAdapter);

        mDeliveryBankStateList = new ArrayList<>();
        mDeliveryBankStateList.add("Please select");
        selectStateAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, mDeliveryBankStateList);
        selectStateAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectState.setAdapter(selectStateAdapter);

        mDeliveryBankCityList = new ArrayList<>();
        mDeliveryBankCityList.add("Please select");
        selectCityAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, mDeliveryBankCityList);
        selectCityAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectCity.setAdapter(selectCityAdapter);

        mDeliveryBankBranchList = new ArrayList<>();
        AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch deliveryBankBranch =
                new AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch();
        deliveryBankBranch.setName("Please select");
        mDeliveryBankBranchList.add(deliveryBankBranch);
        mDeliveryBankBranchAdapter = new DeliveryBankBranchAdapter(mActivity, mDeliveryBankBranchList);
        spinner_selectBranch.setAdapter(mDeliveryBankBranchAdapter);

        collectionStatesList = new ArrayList<>();
        collectionStatesList.add("Please select");
        collectionStateAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, collectionStatesList);
        collectionStateAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectStateCash.setAdapter(collectionStateAdapter);

        collectionCityList = new ArrayList<>();
        collectionCityList.add("Please state");
        collectionCityAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_textview, collectionCityList);
        collectionCityAdapter.setDropDownViewResource(R.layout.spinnet_drop_down_text);
        spinner_selectCity_cash.setAdapter(collectionCityAdapter);

        collectionPointArrayList = new ArrayList<>();
        CashCollectionPointsResponse.Result.CollectionPoint collectionPoint = new CashCollectionPointsResponse.Result.CollectionPoint();
        collectionPoint.setCollectionName("Please select");
        collectionPointArrayList.add(collectionPoint);
        collectionPointAdapter = new CashCollectionPointAdapter(mActivity, collectionPointArrayList);
        spinner_cashCollectionPoint.setAdapter(collectionPointAdapter);

        // The operator and credit-type spinners start with placeholder entries only. Their
        // positions stay at 0, and their keys stay out of the map, until the user picks another
        // entry.
        mobileOperatorList = new ArrayList<>();
        MobileNetworkOperatorResponse.Result.Mnos.Mno mobileOperator = new MobileNetworkOperatorResponse.Result.Mnos.Mno();
        mobileOperator.setName("Select Mobile Operator");
        mobileOperatorList.add(mobileOperator);
        mobileNetworkOperatorAdapter = new MobileNetworkOperator(mActivity, mobileOperatorList);
        spinner_mobileNetworkOperator.setAdapter(mobileNetworkOperatorAdapter);

        mMobileNetworkCreditTypeList = new ArrayList<>();
        MobileNetworkCreditType.Result.CreditTypesList.CreditType creditType = new MobileNetworkCreditType.Result.CreditTypesList.CreditType();
        creditType.setName("Select Credit Type");
        mMobileNetworkCreditTypeList.add(creditType);
        mobileNetworkCreditTypeAdapter = new MobileNetworkCreditTypeAdapter(mActivity, mMobileNetworkCreditTypeList);
        spinner_mobileNetworkCreditType.setAdapter(mobileNetworkCreditTypeAdapter);
    }

    //fill the bank account fields from the first saved account transfer
    private void setDataOnUI() {
        // getTransferObject() is used without a null check, so the beneficiary must carry a
        // transfer object. A null or empty list skips the whole block and leaves the saved bank
        // names as "".
        ArrayList<BeneficiaryDetailResponse.Result.AccountTransfer.Account> transferList = beneficiaryDetails.getTransferObject().getTransferList();
        if (transferList != null && transferList.size() > 0) {
            BeneficiaryDetailResponse.Result.AccountTransfer.Account account = transferList.get(0);
            accountNoEditText.setText(account.getAccountNumber());
            // For country "998", the text is set before the filters are installed, so the saved
            // IFSC code is shown as received. Only later typing is uppercased and limited to 11
            // characters.
            if (beneficiaryDetails.getCountryId() != null && beneficiaryDetails.getCountryId().equals("998")) {
                ifscCodeEditText.setText(account.getBankIfscCode());
                ifscCodeEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter(11)});
            }
            // Here the filters are installed before setText. TextView.setText runs the installed
            // InputFilters, so the saved IBAN is uppercased and cut to at most 40 characters as it
            // is shown.
            if (beneficiaryDetails.getCountryId() != null && AppConstants.isPakistanOrEuropeanCountry2(beneficiaryDetails.getCountryId())) {
                ifscCodeEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter(40)});
                ifscCodeEditText.setText(account.getBankIbanCode());
            }
            // These names are kept until the bank, state, city and branch lists arrive, and the
            // update methods then match them without regard to case.
            beneficiaryBankName = account.getBankName();
            beneficiaryBankStateName = account.getBranchState();
            beneficiaryBankCity = account.getBranchCity();
            beneficiaryBankBranch = account.getBranchName();
        }
    }

    /**
     * Attaches an EditTextInputWatcher to each listed field. Each watcher calls back into
     * checkTextInView, which chooses its action from the id of the edited field.
     */
    private void setTextChangeListeners() {
        firstNameEditText.addTextChangedListener(new EditTextInputWatcher(firstNameEditText, getString(R.string.error_empty_firstName),
                firstNameTextInputLayout, this));
        lastNameEditText.addTextChangedListener(new EditTextInputWatcher(lastNameEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        emailEditText.addTextChangedListener(new EditTextInputWatcher(emailEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        addressLineOneEditText.addTextChangedListener(new EditTextInputWatcher(addressLineOneEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        addressLineTwoEditText.addTextChangedListener(new EditTextInputWatcher(addressLineTwoEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        cityEditText.addTextChangedListener(new EditTextInputWatcher(cityEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        stateEditText.addTextChangedListener(new EditTextInputWatcher(stateEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        phoneNoEditText.addTextChangedListener(new EditTextInputWatcher(phoneNoEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
        mobileNoEditText.addTextChangedListener(new EditTextInputWatcher(mobileNoEditText, getString(R.string.error_empty_LastName),
                lastNameTextInputLayout, this));
    }

    /**
     * Rebuilds the list in place: placeholder first, then the reply. It then selects the entry
     * whose name equals benfCollPoint, ignoring case, or 0 if none matches. For example, with
     * benfCollPoint "abc" and points [X, Abc], the list becomes [Please select, X, Abc] and
     * position 2 is selected. When the selection changes, onItemSelected records it in
     * collectionPointPositionCash.
     */
    private void updateCollectionPointAdapter(ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPoints) {
        collectionPointArrayList.clear();
        CashCollectionPointsResponse.Result.CollectionPoint collectionPoint = new CashCollectionPointsResponse.Result.CollectionPoint();
        collectionPoint.setCollectionName("Please select");
        collectionPointArrayList.add(collectionPoint);
        collectionPointArrayList.addAll(collectionPoints);
        int position = 0;
        if (TextUtils.isEmpty(benfCollPoint) == false) {
            for (int i = 0; i < collectionPointArrayList.size(); i++) {
                if (benfCollPoint.equalsIgnoreCase(collectionPointArrayList.get(i).getCollectionName())) {
                    position = i;
                    break;
                }
            }
        }
        // The adapter is notified before setSelection, so the spinner already knows the new item
        // count when the saved index is applied.
        collectionPointAdapter.notifyDataSetChanged();
        spinner_cashCollectionPoint.setSelection(position);

    }

    /**
     * Same rebuild-and-reselect pattern, matched against benfCollCity. Reselecting a saved city
     * makes onItemSelected call getCollectionPoint, so the points list is then fetched and
     * restored too.
     */
    private void updateCollectionCityAdapter(ArrayList<String> citylist) {
        collectionCityList.clear();
        collectionCityList.add("Please select");
        collectionCityList.addAll(citylist);
        int position = 0;
        if (TextUtils.isEmpty(benfCollCity) == false) {
            for (int i = 0; i < collectionCityList.size(); i++) {
                if (benfCollCity.equalsIgnoreCase(collectionCityList.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        collectionCityAdapter.notifyDataSetChanged();
        spinner_selectCity_cash.setSelection(position);
    }

    /**
     * Same pattern, matched against benfCollState. A non-zero reselection makes onItemSelected
     * store the state name and request its cities (code 101). That is how the saved state, city
     * and point get restored one after another.
     */
    private void updateCollectionStateAdapter(ArrayList<String> statelist) {
        collectionStatesList.clear();
        collectionStatesList.add("Please select");
        collectionStatesList.addAll(statelist);
        int position = 0;
        if (TextUtils.isEmpty(benfCollState) == false) {
            for (int i = 0; i < collectionStatesList.size(); i++) {
                if (benfCollState.equalsIgnoreCase(collectionStatesList.get(i))) {
                    position = i;
                    break;
                }
            }
        }
        collectionStateAdapter.notifyDataSetChanged();
        spinner_selectStateCash.setSelection(position);

    }

    /**
     * Rebuilds the bank list and reselects the saved bank name. Selecting a real bank makes
     * onItemSelected request that bank's branch states (code 23) and reset the state, city and
     * branch spinners to their placeholders.
     */
    private void updateBankAdapter(ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> bankList) {
        deliveryBankList.clear();
        AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank profile = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
        profile.setName("Please select");
        deliveryBankList.add(profile);
        deliveryBankList.addAll(bankList);
        int position = 0;
        if (TextUtils.isEmpty(beneficiaryBankName) == false) {
            for (int i = 0; i < deliveryBankList.size(); i++) {
                AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank dataBean = deliveryBankList.get(i);
                if (beneficiaryBankName.equalsIgnoreCase(dataBean.getName())) {
                    position = i;
                    break;
                }
            }
        }
        mDeliveryBankAdapter.notifyDataSetChanged();
        spinner_selectBank.setSelection(position);

    }

    /**
     * Rebuilds the branch-state list and reselects beneficiaryBankStateName. A non-zero selection
     * makes onItemSelected request the cities for that bank and state (code 24).
     */
    private void updateStateAdapter(ArrayList<String> stateList) {
        mDeliveryBankStateList.clear();
        mDeliveryBankStateList.add("Please select");
        mDeliveryBankStateList.addAll(stateList);
        int position = 0;
        if (TextUtils.isEmpty(beneficiaryBankStateName) == false) {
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
     * Rebuilds the branch-city list and reselects beneficiaryBankCity. A non-zero selection makes
     * onItemSelected request branches for the bank, state and city (code 25).
     */
    private void updateCityAdapter(ArrayList<String> cityList) {
        mDeliveryBankCityList.clear();
        mDeliveryBankCityList.add("Please select");
        mDeliveryBankCityList.addAll(cityList);
        int position = 0;
        if (TextUtils.isEmpty(beneficiaryBankCity) == false) {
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
     * Rebuilds the branch list and reselects the branch whose name matches beneficiaryBankBranch,
     * ignoring case. This is the last step of the bank chain, so a selection here only records
     * branchPosition.
     */
    private void updateBankBranchAdapter(ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> branchList) {
        mDeliveryBankBranchList.clear();
        AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch deliveryBankBranch =
                new AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch();
        deliveryBankBranch.setName("Please select");
        mDeliveryBankBranchList.add(deliveryBankBranch);
        mDeliveryBankBranchList.addAll(branchList);
        int position = 0;
        if (TextUtils.isEmpty(beneficiaryBankBranch) == false) {
            for (int i = 0; i < mDeliveryBankBranchList.size(); i++) {
                AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch bankBranch = mDeliveryBankBranchList.get(i);
                if (beneficiaryBankBranch.equalsIgnoreCase(bankBranch.getName())) {
                    position = i;
                    break;
                }
            }
        }
        mDeliveryBankBranchAdapter.notifyDataSetChanged();
        spinner_selectBranch.setSelection(position);
    }

    /**
     * A flag value of exactly 1 shows a section, and any other value hides it. The three sections
     * are decided independently, so any combination of them can be shown.
     */
    private void updateCountryTransactionType(CountryTransactionTypeListBean countryTransactionTypeResponseBean) {
        if (countryTransactionTypeResponseBean.getAccount() == 1) {
            ll_accountTransferDetatils.setVisibility(View.VISIBLE);
        } else {
            ll_accountTransferDetatils.setVisibility(View.GONE);
        }
        if (countryTransactionTypeResponseBean.getCashCollection() == 1) {
            ll_cashTransferDetatils.setVisibility(View.VISIBLE);
        } else {
            ll_cashTransferDetatils.setVisibility(View.GONE);
        }
        if (countryTransactionTypeResponseBean.getMobileWallet() == 1) {
            ll_mobileTransferDetatils.setVisibility(View.VISIBLE);
        } else {
            ll_mobileTransferDetatils.setVisibility(View.GONE);
        }
    }

    //Setup toolbar
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Edit Beneficiary");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * The user name and session token are read straight from preferences here. The reply comes
     * back as request code 10 and fills the ID-type spinner.
     */
    private void getBeneficiaryUISettings() {
        apiManager.getBeneficiarySettings(PreferenceManager.getInstance().getStringPreference(mActivity,
                "user_name"), PreferenceManager.getInstance().getStringPreference(mActivity,
                "session_token"), beneficiaryDetails.getCountryId(), 10);
    }

    /**
     * Uses the beneficiary's country ISO code. The reply (code 3) sets prefixText and the prefixes
     * drawn in the phone fields.
     */
    private void getCountryPrefix() {
        String countryIsoCode = beneficiaryDetails.getCountryIsoCode();
        apiManager.getCountryPrefixes(countryIsoCode, 3);
    }

    //on click listener
    @OnClick({R.id.tv_selectCountry, R.id.btn_next})
    public void onClickView(View view) {
        // Only btn_next leads to an action, through handleClick.
        switch (view.getId()) {
            case R.id.btn_next:
                handleClick();
                break;
        }
    }

    /**
     * Both watchers act when the text is a single space, or two characters with a space second. In
     * those cases they trim it and move the cursor to the end. For example, "A " becomes "A". The
     * setText call fires the watcher again, but "A" matches neither case, so the rewrite stops
     * after one pass. A lone " " becomes "", which also ends it.
     */
    private void disableInitialsInName() {
        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ((charSequence.toString().length() == 1 && charSequence.charAt(0) == ' ')
                        || (charSequence.toString().length() == 2 && charSequence.charAt(1) == ' ')) {
                    String value = charSequence.toString().trim();
                    firstNameEditText.setText(value);
                    firstNameEditText.setSelection(firstNameEditText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ((charSequence.toString().length() == 1 && charSequence.charAt(0) == ' ')
                        || (charSequence.toString().length() == 2 && charSequence.charAt(1) == ' ')) {
                    String value = charSequence.toString().trim();
                    lastNameEditText.setText(value);
                    lastNameEditText.setSelection(lastNameEditText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //method to handle click
    private void handleClick() {
        // isValidate fills mFieldMap as a side effect when it succeeds, so the update request can
        // only be sent after it returns true.
        if (isValidate()) {
            if (GlobalAccess.isOnline(mActivity)) {
                callAddBeneficiaryApi();
            } else {
                ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
            }
        }
    }


    private void getBeneficiaryDetails() {
        // A beneficiary with no cash-collection data leaves the three saved names as "", so the
        // collection spinners then stay on their placeholders.
        final BeneficiaryDetailResponse.Result.CashCollection cashCollection = beneficiaryDetails.getCashCollection();
        if (cashCollection != null) {
            benfCollState = cashCollection.getCollectionPointState();
            benfCollCity = cashCollection.getCollectionPointCity();
            benfCollPoint = cashCollection.getCollectionPointName();
        }
    }

    /**
     * Returns false for null and for the empty string. Text made only of spaces still counts as
     * present.
     */
    private boolean checkNotNull(String value) {
        return ((value != null) && !value.equalsIgnoreCase(""));
    }

    private void getCollectionPointStateList() {
        // Each of these fetchers checks connectivity first. When offline, it shows a toast and
        // sends nothing, so the dependent spinner keeps its current list.
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getCollectionPointStateList(userName, sessionToken,
                    beneficiaryDetails.getCountryId(), 27);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sends the state chosen in the cash spinner. The reply (code 101) refills the collection-city
     * list.
     */
    private void getCollectionPointCityList() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getCollectionPointCityList(userName, sessionToken,
                    beneficiaryDetails.getCountryId(), selectedStateNameCash, 101);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sends both the chosen state and city. The reply (code 29) refills the collection-point list.
     */
    private void getCollectionPoint() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getCollectionPoint(userName, sessionToken,
                    beneficiaryDetails.getCountryId(), selectedStateNameCash, selectedCityNameCash, 29);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Starts the bank chain. The reply (code 22) either fills the bank list or replaces it with a
     * "No Delivery Bank" entry.
     */
    private void getAccountTransferDeliveryBank() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getAccountTransferDeliveryBank(userName, sessionToken, beneficiaryDetails.getCountryId(),
                    22);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * The checks form a single else-if chain, so only the first failing rule shows its error.
     * After the name and city checks, every further rule runs only when the mobile number is not
     * blank. The method returns true, and fills the field map, only when no rule failed.
     */
    public boolean isValidate() {

        boolean cancel = false;
        View focusView = null;
        String mobileNo = mobileNoEditText.getText().toString().trim();
        /*
         * set First Name Validation
         */
        if (firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_empty_firstName));
            focusView = firstNameEditText;
            cancel = true;
        } else if (!(firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) &&
                (firstNameTextInputLayout.getEditText().getText().toString().length() > 2) && (firstNameTextInputLayout.getEditText().getText().toString().charAt(1) == ' ') //disable second initial of name
                || (!(firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) &&
                (firstNameTextInputLayout.getEditText().getText().toString().length() > 2) && (firstNameTextInputLayout.getEditText().getText().toString().charAt(0) == ' '))) { //disable initial of name
            GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_initial_firstName));
            focusView = firstNameEditText;
            cancel = true;

        }
        /*
         * set Last Name Validation
         */
        else if (lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_empty_LastName));
            focusView = lastNameEditText;
            cancel = true;

        } else if (!(lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) &&
                (lastNameTextInputLayout.getEditText().getText().toString().length() > 2) && (lastNameTextInputLayout.getEditText().getText().toString().charAt(1) == ' ') //disable second initial of name
                || (!(lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) &&
                (lastNameTextInputLayout.getEditText().getText().toString().length() > 2) && (lastNameTextInputLayout.getEditText().getText().toString().charAt(0) == ' '))) { //disable initial of name
            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_initial_LastName));
            focusView = lastNameEditText;
            cancel = true;

        }

        /*
         * set city Address Line Validation
         * */
        else if (cityTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(cityTextInputLayout, getString(R.string.error_empty_city));
            focusView = cityEditText;
            cancel = true;

        } else if (!mobileNo.isEmpty()) {

            // The account number is required only while its field is shown on screen.
            if (accountNoEditText.isShown() && accountNoEditText.getText().toString().trim().isEmpty()) {
                GlobalValidator.setValidationError(accountNoTextInputLayout, getString(R.string.error_empty_account_no));
                cancel = true;
            }else if (mobileNo.length() < 8) {
                GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
                focusView = mobileNoEditText;
                cancel = true;
            } else if (tv_countryName.getText().toString().trim().isEmpty()) {
                GlobalValidator.setDobValidationError(tv_errorCountryName, view_selectCountry, getString(R.string.error_empty_country_selection));
                cancel = true;

            } else if (ifscCodeTextInputLayout.getVisibility() == View.VISIBLE && ifscCodeEditText.getText().toString().trim().isEmpty()) {
                if (AppConstants.isPakistanOrEuropeanCountry2(beneficiaryDetails.getCountryId())) {
                    GlobalValidator.setValidationError(ifscCodeTextInputLayout, getString(R.string.error_empty_iban_code));
                    cancel = true;

                } else {
                    GlobalValidator.setValidationError(ifscCodeTextInputLayout, getString(R.string.error_less_ifsc_code));
                    cancel = true;

                }
            } else if (prefixText.equalsIgnoreCase("+91") && mobileNo.length() < 10) {
                GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
                focusView = mobileNoEditText;
                cancel = true;

            } else if (!prefixText.equalsIgnoreCase("+91") && mobileNo.length() < 8) {

            }
        } else {
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_empty_mobile_no));
            focusView = mobileNoEditText;
            cancel = true;

        }

        // When a rule failed, focus moves to the failing field if one was recorded. Otherwise the
        // field map is filled for the update request.
        if (cancel) {
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            putAllDataToFieldMap();

        }
        return !cancel;
    }

    /**
     * Writes every form value into HomeActivity's shared map without clearing it first, so keys
     * skipped here keep whatever value the map already held. Each spinner-based key is written
     * only when its position is not 0. Any exception is logged and swallowed, leaving the entries
     * written so far in the map.
     */
    private void putAllDataToFieldMap() {
        try {
            mFieldMap = ((HomeActivity) mActivity).getAddBeneficiaryFieldMap();
            // The address fields are hidden on this screen, so address1 carries the city text and
            // the other address lines are sent empty.
            mFieldMap.put("address1", cityEditText.getText().toString().trim());
            mFieldMap.put("address2", "");
            mFieldMap.put("address3", "");
            mFieldMap.put("city", cityEditText.getText().toString().trim());
            mFieldMap.put("postcode", postalCodeEditText.getText().toString().trim());
            mFieldMap.put("state", stateEditText.getText().toString().trim());
            mFieldMap.put("email", emailEditText.getText().toString().trim());
            mFieldMap.put("username", PreferenceManager.getInstance().getStringPreference(mActivity,
                    "user_name"));
            mFieldMap.put("session_token", PreferenceManager.getInstance().getStringPreference(mActivity,
                    "session_token"));
            // Appending "" turns the id into a String, since the map holds only strings.
            mFieldMap.put("beneficiary_id", beneficiaryDetails.getBeneficiaryId() + "");
            mFieldMap.put("fname", firstNameEditText.getText().toString().trim());
            mFieldMap.put("lname", lastNameEditText.getText().toString().trim());
            mFieldMap.put("country_id", beneficiaryDetails.getCountryId());
            // Telephone is written only when a prefix is known. It is "" when the field is blank
            // or equals the prefix; otherwise it is the prefix joined to the field text. For
            // example, prefix "+12" and text "555" give "+12555".
            if (!TextUtils.isEmpty(prefixText)) {
                if (phoneNoEditText.getText().toString().trim().equalsIgnoreCase(prefixText)) {
                    mFieldMap.put("telephone", "");
                } else if (!(phoneNoEditText.getText().toString().trim().isEmpty())) {
                    mFieldMap.put("telephone", prefixText + phoneNoEditText.getText().toString().trim());
                } else {
                    mFieldMap.put("telephone", "");
                }
            }
            // Mobile is always sent with the prefix in front, but only once a prefix is known.
            if (!TextUtils.isEmpty(prefixText))
                mFieldMap.put("mobile", prefixText + mobileNoEditText.getText().toString().trim());

            //id type
            if (selectedIdPosition != 0) {
                // Position 0 is the placeholder, so the lookup only ever reads a real ID type and
                // sends its code, not its name.
                mFieldMap.put("id_type", mIdTypeArrayList.get(selectedIdPosition).getCode());
            }
            mFieldMap.put("id_details", idDetailsEditText.getText().toString());

            //bank
            mFieldMap.put("account_item_number", "1");
            if (bankPosition != 0) {
                mFieldMap.put("bank1", deliveryBankList.get(bankPosition).getName());
            }
            if (statePosition != 0) {
                mFieldMap.put("bank_branch_state1", mDeliveryBankStateList.get(statePosition));
            }
            if (cityPosition != 0) {
                mFieldMap.put("bank_branch_city1", mDeliveryBankCityList.get(cityPosition));
            }
            if (branchPosition != 0) {
                mFieldMap.put("bank_branch1", mDeliveryBankBranchList.get(branchPosition).getName());
                // The branch id is sent next to the name, both taken from the same list entry.
                mFieldMap.put("bank_branch_id1", mDeliveryBankBranchList.get(branchPosition).getBranchId());
            }

            //iban code or IFSC code
            String ifscCode = ifscCodeEditText.getText().toString().trim();

            //account
            if (beneficiaryDetails.getCountryId() != null) {
                if (AppConstants.isPakistanOrEuropeanCountry2(beneficiaryDetails.getCountryId())) {
                    mFieldMap.put("bank_account_number1", ifscCode);
                } else {
                    mFieldMap.put("bank_account_number1", accountNoEditText.getText().toString().trim());
                }
            } else {
                mFieldMap.put("bank_account_number1", accountNoEditText.getText().toString().trim());
            }

            // A non-empty code goes to bank_ifsc_code1 for country "998", or to bank_iban1 for
            // isPakistanOrEuropeanCountry2 countries. A country matching neither test sends no
            // code key at all. An empty code always sends bank_ifsc_code1 as "".
            if (!TextUtils.isEmpty(ifscCode)) {
                if (beneficiaryDetails.getCountryId() != null && beneficiaryDetails.getCountryId().equals("998")) {
                    mFieldMap.put("bank_ifsc_code1", ifscCode);
                }
                if (beneficiaryDetails.getCountryId() != null && AppConstants.isPakistanOrEuropeanCountry2(beneficiaryDetails.getCountryId()))
                    mFieldMap.put("bank_iban1", ifscCode);
            } else
                mFieldMap.put("bank_ifsc_code1", "");

            //cash collection
            if (collectionPointPositionCash != 0) {
                // The point's name is sent both as collection_point_name and as
                // collection_point_proc_bank.
                mFieldMap.put("collection_point_id", collectionPointArrayList.get(collectionPointPositionCash).getCollectionId() + "");
                mFieldMap.put("collection_point_name", collectionPointArrayList.get(collectionPointPositionCash).getCollectionName());
                mFieldMap.put("collection_point_proc_bank", collectionPointArrayList.get(collectionPointPositionCash).getCollectionName());

            }

            if (cityPositionCash != 0) {
                mFieldMap.put("collection_point_city", collectionCityList.get(cityPositionCash));
            }
            if (statePositionCash != 0) {
                mFieldMap.put("collection_point_state", collectionStatesList.get(statePositionCash));
            }

            //mobile transfer
            String number = mobileNumberEditText.getText().toString().trim().replaceAll("\\s+", "");
            mFieldMap.put("mobile_transfer_number", number);

            // The operator name and network id are taken from the same entry; the credit type
            // below follows the same pattern.
            if (operatorPosition != 0) {
                mFieldMap.put("mobile_transfer_network", mobileOperatorList.get(operatorPosition).getName());
                mFieldMap.put("mobile_transfer_network_id", mobileOperatorList.get(operatorPosition).getMobileNetworkId());

            }
            if (creditTypePosition != 0) {
                mFieldMap.put("mobile_transfer_network_credit_type_id", mMobileNetworkCreditTypeList.get(creditTypePosition).getCreditId());
                mFieldMap.put("mobile_transfer_network_credit_type", mMobileNetworkCreditTypeList.get(creditTypePosition).getName());

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("@@", "" + ex.toString());
        }
    }

    /**
     * All ten spinners share the one onItemSelected callback, which tells them apart by the
     * spinner's view id.
     */
    private void setUpOnItemSelectedListener() {
        spinner_selectBank.setOnItemSelectedListener(this);
        spinner_selectState.setOnItemSelectedListener(this);
        spinner_selectCity.setOnItemSelectedListener(this);
        spinner_selectBranch.setOnItemSelectedListener(this);
        spinner_selectStateCash.setOnItemSelectedListener(this);
        spinner_selectCity_cash.setOnItemSelectedListener(this);
        spinner_cashCollectionPoint.setOnItemSelectedListener(this);
        spinner_idType.setOnItemSelectedListener(this);
        spinner_mobileNetworkOperator.setOnItemSelectedListener(this);
        spinner_mobileNetworkCreditType.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each case records its position. Position 0 shows an error only after the user has once
        // picked a real item. A real pick clears the error and, in the bank and cash chains,
        // requests the next level down.
        switch (parent.getId()) {
            case R.id.spinner_selectBank:
                bankPosition = position;
                if (position == 0) {
                    if (isBankName) {
                        GlobalValidator.setDobValidationError(tv_errorBankName, view_selectBank, getString(R.string.error_empty_bank));
                    }
                } else {
                    isBankName = true;
                    GlobalValidator.disableDobValidationError(tv_errorBankName, view_selectBank);
                    // The states are fetched for the newly chosen bank. The lower spinners are
                    // then set back to their placeholders so that no stale state, city or branch
                    // position is kept. If their flags are already set, those resets also show
                    // their errors.
                    getDeliveryBranchStates();
                    spinner_selectState.setSelection(0);
                    spinner_selectCity.setSelection(0);
                    spinner_selectBranch.setSelection(0);
                }
                break;
            case R.id.spinner_selectState:
                statePosition = position;
                if (position == 0) {
                    if (isStateName) {
                        GlobalValidator.setDobValidationError(tv_errorStateName, view_selectState, getString(R.string.error_empty_state_name));
                    }
                } else {
                    isStateName = true;
                    GlobalValidator.disableDobValidationError(tv_errorStateName, view_selectState);
                    getDeliverBranchCity();
                }
                break;
            case R.id.spinner_selectCity:
                cityPosition = position;
                if (position == 0) {
                    if (isCityName) {
                        GlobalValidator.setDobValidationError(tv_errorCityName, view_selectCity, getString(R.string.error_empty_city_name));
                    }
                } else {
                    isCityName = true;
                    GlobalValidator.disableDobValidationError(tv_errorCityName, view_selectCity);
                    getDeliveryBankBranch();
                }
                break;
            case R.id.spinner_selectBranch:
                branchPosition = position;
                if (position == 0) {
                    if (isBranchName) {
                        GlobalValidator.setDobValidationError(tv_errorBranchName, view_selectBranch, getString(R.string.error_empty_branch_name));
                    }
                } else {
                    isBranchName = true;
                    GlobalValidator.disableDobValidationError(tv_errorBranchName, view_selectBranch);
                }
                break;

            case R.id.spinner_selectStateCash:
                statePositionCash = position;
                if (position == 0) {
                    if (isStateSelected) {
                        GlobalValidator.setDobValidationError(tv_errorSelectState, view_selectStateType, getString(R.string.empty_collection_state));
                    }
                } else {
                    isStateSelected = true;
                    GlobalValidator.disableDobValidationError(tv_errorSelectState, view_selectStateType);
                    // The chosen state is kept both here, for the city and point requests, and on
                    // HomeActivity.
                    selectedStateNameCash = collectionStatesList.get(statePositionCash);
                    ((HomeActivity) mActivity).setCollectionPointState(selectedStateNameCash);
                    getCollectionPointCityList();
                }
                break;
            case R.id.spinner_selectCity_cash:
                cityPositionCash = position;
                if (position == 0) {
                    if (isCitySelected) {
                        GlobalValidator.setDobValidationError(tv_errorSelectCity, view_selectCityType, getString(R.string.empty_collection_city));
                    }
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
                    if (isCollectionPointSelected) {
                        GlobalValidator.setDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType, getString(R.string.error_empty_cash_collection_point));
                    }
                } else {
                    isCollectionPointSelected = true;
                    GlobalValidator.disableDobValidationError(tv_errorCashCollectionPoint, view_cashCollectionPointType);
                }
                break;
            // The ID type, operator and credit type spinners only record their positions.
            // putAllDataToFieldMap reads those positions later.
            case R.id.spinner_idType:
                selectedIdPosition = position;
                break;
            case R.id.spinner_mobileNetworkOperator:
                operatorPosition = position;
                break;
            case R.id.spinner_mobileNetworkCreditType:
                creditTypePosition = position;
                break;
            default:
                // An unknown spinner returns early, without hiding the keyboard.
                return;
        }
        AppUtils.hideKeyboard(mActivity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void isSuccess(Object successResponse, int requestCode) {
        System.out.println("BeneficaryDetailEditFragment.isSuccess " + successResponse+beneficiaryDetails.getIdType());
        // Each branch casts successResponse to the result type expected for its request code, so a
        // reply must carry the type that matches its code. A null or empty list leaves the spinner
        // as it was, except for banks.
        if (requestCode == 27) {
            ArrayList<String> statelist = ((CashCollectionStatesResponse.Result) successResponse).getCollectionState().getStatelist();
            if (statelist != null && statelist.size() > 0) {
                updateCollectionStateAdapter(statelist);
            }
        } else if (requestCode == 101) {
            ArrayList<String> citylist = ((CashCollectionCitiesResponse.Result) successResponse).getCollectionState().getCitylist();
            if (citylist != null && citylist.size() > 0) {
                updateCollectionCityAdapter(citylist);
            }
        } else if (requestCode == 29) {
            ArrayList<CashCollectionPointsResponse.Result.CollectionPoint> collectionPoints = ((CashCollectionPointsResponse.Result) successResponse).getCollectionPoint().getCollectionPoints();
            if (collectionPoints != null && collectionPoints.size() > 0) {
                updateCollectionPointAdapter(collectionPoints);
            }
        } else if (requestCode == 22) {
            ArrayList<AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank> bankList = ((AccountTransactionDeliveryBanksResponse.Result) successResponse).getDeliveryBanks().getBankList();
            if (bankList != null && bankList.size() > 0) {
                updateBankAdapter(bankList);
            } else {
                // When no banks are returned, the list shows only a "No Delivery Bank" entry. That
                // entry sits at index 0, so it counts as the placeholder and stops the bank chain.
                deliveryBankList.clear();
                AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank deliveryBank = new AccountTransactionDeliveryBanksResponse.Result.DeliveryBanks.DeliveryBank();
                deliveryBank.setName("No Delivery Bank");
                deliveryBankList.add(deliveryBank);

                mDeliveryBankAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == 23) {
            ArrayList<String> stateList = ((AccountTransactionStatesResponse.Result) successResponse).getDeliveryBranchState().getStateList();
            if (stateList != null && stateList.size() > 0) {
                updateStateAdapter(stateList);
            }

        } else if (requestCode == 24) {
            ArrayList<String> cityList = ((AccountTransactionCitiesResponse.Result) successResponse).getDeliveryBranchCity().getCityList();
            if (cityList != null && cityList.size() > 0) {
                updateCityAdapter(cityList);
            }

        } else if (requestCode == 25) {
            ArrayList<AccountTransactionBankBranchResponse.Result.DeliveryBankBranches.DeliveryBankBranch> branchList = ((AccountTransactionBankBranchResponse.Result) successResponse).getDeliveryBankBranches().getBranchList();
            if (branchList != null && branchList.size() > 0) {
                updateBankBranchAdapter(branchList);
            }
        } else if (requestCode == 28) {
            // The update reply replaces the beneficiary on HomeActivity. The dialog cannot be
            // cancelled, so it can only be closed with OK, which pops this fragment off the back
            // stack.
            BeneficiaryDetailResponse.Result result = (BeneficiaryDetailResponse.Result) successResponse;
            ((HomeActivity) getActivity()).setBeneficiaryDetails(result.getBeneficiary());
            AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme)
                    .setTitle(getString(R.string.message_alert_Usi))
                    .setMessage("Beneficiary details has been successfully updated.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getFragmentManager().popBackStackImmediate();
                        }
                    }).show();
            alertDialog.setCancelable(false);
        } else if (requestCode == 10) {
            // A list already longer than two entries is cleared before the placeholder and the
            // reply are added. For example, the first reply with [A, B] on an empty list gives
            // [Select ID Type, A, B].
            ArrayList<BeneficiaryUIResponse.Result.IDType> mIdTypeList = ((BeneficiaryUIResponse.Result) successResponse).getIdTypes().getIDTypesList();
            if (mIdTypeList != null && mIdTypeList.size() > 0) {
                if(mIdTypeArrayList.size()>2){
                    mIdTypeArrayList.clear();
                }
                BeneficiaryUIResponse.Result.IDType selectId = new BeneficiaryUIResponse.Result.IDType();
                selectId.setName("Select ID Type");
                // Reset to 0 so that id_type is sent only when the saved ID type matches an entry
                // by name, ignoring case, or the user picks one from the spinner.
                selectedIdPosition = 0;
                mIdTypeArrayList.add(selectId);

                mIdTypeArrayList.addAll(mIdTypeList);

                // The saved ID type is matched by name, ignoring case. The spinner is moved to the
                // match before the adapter is told about the new items.
                for (int i = 0; i < mIdTypeArrayList.size(); i++) {
                    if (beneficiaryDetails.getIdType() != null && beneficiaryDetails.getIdType().equalsIgnoreCase(mIdTypeArrayList.get(i).getName())) {
                        spinner_idType.setSelection(i);
                        selectedIdPosition = i;
                        break;
                    }
                }
                mIdTypeAdapter.notifyDataSetChanged();
            }

        }
        else if (requestCode == 3) {
            // The loop runs over every prefix returned, and each pass overwrites prefixText and
            // both field prefixes, so the last entry wins. For example, prefix "12" gives
            // prefixText "+12" and a drawn prefix of "+12 ".
            ArrayList<CountryPrefixCode> countryPrefixCodes = ((CountryPrefixesResult) successResponse).getCountriesPrefixes().getCountryPrefixCodes();
            if (countryPrefixCodes != null && countryPrefixCodes.size() > 0) {
                for (int i = 0; i < countryPrefixCodes.size(); i++) {
                    String prefix = countryPrefixCodes.get(i).getPrefix();
                    GlobalAccess.getColoredSpanned("+" + prefix, "#F9A42C");
                    prefixText = "+" + prefix;
                    phoneNoEditText.setPrefix(prefixText + " ");
                    phoneNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    mobileNoEditText.setPrefix(prefixText + " ");
                    mobileNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    if (checkNotNull(beneficiaryDetails.getMobile())) {
                        // replace removes every occurrence of the prefix. For example, a saved
                        // "+12555" with prefix "+12" is shown as "555", and putAllDataToFieldMap
                        // adds the prefix back when sending.
                        String contact = beneficiaryDetails.getMobile().replace(prefixText, "");
                        mobileNoEditText.setText(contact);
                    }
                    if (checkNotNull(beneficiaryDetails.getTelephone())) {
                        String contact = beneficiaryDetails.getTelephone().replace(prefixText, "");
                        phoneNoEditText.setText(contact);
                    }
                }
            }
        }
    }

    //request the delivery branch states of the selected bank
    private void getDeliveryBranchStates() {
        // Called only from the bank case with a real bank chosen, so bankPosition points to a bank
        // that has an id.
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            apiManager.getDeliveryBranchStates(userName, sessionToken, bankId,
                    23);

        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }

    }

    /**
     * Sends the chosen bank's id and the state at statePosition. The reply (code 24) refills the
     * city list.
     */
    private void getDeliverBranchCity() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            String state = mDeliveryBankStateList.get(statePosition);
            apiManager.getDeliveryBranchCity(userName, sessionToken, bankId, state,
                    24);

        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sends the bank, state and city picked so far. The reply (code 25) refills the branch list.
     */
    private void getDeliveryBankBranch() {
        if (GlobalAccess.isOnline(mActivity)) {
            String bankId = deliveryBankList.get(bankPosition).getBankId();
            String state = mDeliveryBankStateList.get(statePosition);
            String city = mDeliveryBankCityList.get(cityPosition);
            apiManager.getDeliveryBankBranch(userName, sessionToken, bankId, state, city,
                    25);

        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sends the map that isValidate has just filled. The reply arrives as code 28, either in
     * isSuccess or in isError.
     */
    private void callAddBeneficiaryApi() {
        apiManager.updateBeneficiary(mFieldMap, 28);
    }


    @Override
    public void isError(Object errorResponse, String message, int requestCode) {
        System.out.println("BeneficaryDetailEditFragment.isError "+message);
        // For an update failure, the error response is cast to the beneficiary result, and only
        // its first error message is shown. Other failures show the message passed in, unless it
        // is empty.
        if (requestCode == 28) {
            ArrayList<String> errorMessageList = ((BeneficiaryDetailResponse.Result) errorResponse).getError().getErrorMessageList();
            if (errorMessageList != null &&
                    (errorMessageList.size() > 0)) {
                String mErrorMessage = errorMessageList.get(0);
                ToastUtils.showLongToastMessage(mActivity, mErrorMessage);

            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showLongToastMessage(mActivity, message);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity is taken here because onCreateView and everything it calls already rely on it.
        mFieldMap = new HashMap<>();
        mActivity = getActivity();
    }


    @Override
    public void checkTextInView(EditText myEditText, String errorMessage, TextInputLayout textInputLayout) {
        // For the name fields, the error on the layout passed in is cleared and the view scrolls
        // to the first-name layout. The other listed fields only scroll to a view chosen by their
        // id. Ids not listed do nothing.
        switch (myEditText.getId()) {
            case R.id.firstNameEditText:
            case R.id.lastNameEditText:
                scrollToView(firstNameTextInputLayout);
                textInputLayout.setErrorEnabled(false);

                break;
            case R.id.addressLineOneEditText:
                scrollToView(emailTextInputLayout);
                break;
            case R.id.addressLineTwoEditText:
                scrollToView(addressLineOneTextInputLayout);
                break;
            case R.id.cityEditText:
                scrollToView(addressLineTwoTextInputLayout);
                break;
            case R.id.emailEditText:
                scrollToView(lastNameTextInputLayout);
                break;
            case R.id.stateEditText:
                scrollToView(stateTextInputLayout);
                break;
            case R.id.phoneNoEditText:
                scrollToView(view_selectCountry);
                break;
            case R.id.mobileNoEditText:
                scrollToView(phoneNoTextInputLayout);
                break;
        }
    }

    public void scrollToView(final View view) {
        // Scrolls only when the current scroll offset differs from the view's top, which is
        // measured within the view's own parent. The work is posted so that it runs after pending
        // layout. fling(0) stops any fling in progress before smoothScrollTo starts.
        if (Parent_scrollView.getScrollY() != view.getTop()) {
            Parent_scrollView.post(new Runnable() {
                @Override
                public void run() {
                    Parent_scrollView.fling(0);
                    Parent_scrollView.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }
}
