/*
 * Collects a new beneficiary's name, destination country, ID, address and phone details on one
 * screen, checks them, and writes them into a field map it shares with the hosting HomeActivity
 * before moving to the next screen. Creation starts the country prefix and beneficiary settings
 * requests through ApiManager, and their replies come back to isSuccess keyed by request code to
 * fill the ID type spinner and the phone prefixes. While the user types, EditTextInputWatcher
 * calls back into checkTextInView, which scrolls the form and shows or clears per-field errors.
 * Pressing next runs isValidate, which writes every value into the map only when all checks pass,
 * and then asks the activity to show the screen that matches the current send-money mode.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.CustomTextView;
import com.daltebex.customtext.PrefixEditText;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.CreateBeneficiaryIdTypeAdapter;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.model.addressFromPostalCode.ResponseDataAddressFromPostalCode;
import com.daltebex.model.beneficiaryUISettings.BeneficiaryUIResponse;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.createBeneficiary.CreateBenificiaryResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens for API replies, ID type spinner selections and per-field text checks, so all three
 * kinds of event arrive at this one instance. Every use of the host casts it to HomeActivity, so
 * attaching this fragment to any other activity throws ClassCastException the first time the host
 * is used.
 */
public class AddBeneficiaryFragment extends Fragment implements
        ApiResponseInterface, AdapterView.OnItemSelectedListener, EditTextInputWatcher.TextCheckerCallback {

    /**
     * Step indicators: updateStepCount fills the first one and outlines the other two.
     */
    @BindView(R.id.tv_signUpStepFirst) TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo) TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree) TextView tv_signUpStepThree;
    /**
     * Country row and its error label, marked by GlobalValidator.setDobValidationError when no
     * country is shown and cleared once a country is picked.
     */
    @BindView(R.id.view_selectCountry) View view_selectCountry;
    @BindView(R.id.tv_errorCountryName) TextView tv_errorCountryName;
    @BindView(R.id.view_idType) View view_idType;
    @BindView(R.id.tv_errorIdType) TextView tv_errorIdType;



    /**
     * Its text is what isValidate checks for a country, so while it is blank the next step cannot
     * be reached.
     */
    @BindView(R.id.tv_countryName) TextView tv_countryName;
    @BindView(R.id.spinner_idType) AppCompatSpinner spinner_idType;
    @BindView(R.id.rl_selectBeneficiary) RelativeLayout rl_selectBeneficiary;
    @BindView(R.id.firstNameEditText) EditText firstNameEditText;
    @BindView(R.id.lastNameEditText) EditText lastNameEditText;
    @BindView(R.id.firstNameTextInputLayout) TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.lastNameTextInputLayout) TextInputLayout lastNameTextInputLayout;
    @BindView(R.id.add_beneficiary_scroll) NestedScrollView add_beneficiary_scroll;
    @BindView(R.id.idDetailTextInputLayout) TextInputLayout idDetailTextInputLayout;
    @BindView(R.id.idDetailsEditText) EditText idDetailsEditText;
    @BindView(R.id.addressLineOneTextInputLayout) TextInputLayout addressLineOneTextInputLayout;
    @BindView(R.id.addressLineTwoTextInputLayout) TextInputLayout addressLineTwoTextInputLayout;
    @BindView(R.id.addressLineOneEditText) EditText addressLineOneEditText;
    @BindView(R.id.btn_next) Button btn_next;
    /**
     * Tapping this row shows or hides optionalfeildsParent; fields inside that section scroll
     * through scrollToShowHideView.
     */
    @BindView(R.id.optional_feilds_show_hide) RelativeLayout optional_feilds_show_hide;
    @BindView(R.id.optionalfeildsParent) LinearLayout optionalfeildsParent;
    @BindView(R.id.city_scroll) CustomTextView city_scroll;
    @BindView(R.id.cityEditText) EditText cityEditText;
    @BindView(R.id.cityTextInputLayout) TextInputLayout cityTextInputLayout;
    @BindView(R.id.stateEditText) EditText stateEditText;
    @BindView(R.id.stateTextInputLayout) TextInputLayout stateTextInputLayout;
    /**
     * Both phone fields display the dial prefix that the prefix reply sets.
     */
    @BindView(R.id.mobileNoEditText) PrefixEditText mobileNoEditText;
    @BindView(R.id.mobileNoTextInputLayout) TextInputLayout mobileNoTextInputLayout;
    @BindView(R.id.postalCodeEditText) EditText postalCodeEditText;
    @BindView(R.id.postalCodeTextInputLayout) TextInputLayout postalCodeTextInputLayout;
    @BindView(R.id.last_scroll) CustomTextView last_scroll;
    @BindView(R.id.address1_scroll) CustomTextView address1_scroll;
    @BindView(R.id.mobile_scroll_scroll) CustomTextView mobile_scroll_scroll;
    @BindView(R.id.emailEditText) EditText emailEditText;
    @BindView(R.id.emailTextInputLayout) TextInputLayout emailTextInputLayout;
    @BindView(R.id.phoneNoEditText)
    PrefixEditText phoneNoEditText;
    @BindView(R.id.phoneNoTextInputLayout) TextInputLayout phoneNoTextInputLayout;
    @BindView(R.id.addressLineTwoEditText) EditText addressLineTwoEditText;

    /**
     * Request map taken from HomeActivity in onCreate and again inside putAllDataToFieldMap, so
     * the values written here are the ones the activity holds afterwards.
     */
    HashMap<String, String> fieldMap;

    private Activity mActivity;
    private View mView;
    private CreateBeneficiaryIdTypeAdapter mIdTypeAdapter;
    private ApiManager apiManager;
    /**
     * Backing list for the spinner; index 0 is always a placeholder row with only a name, so real
     * ID types start at index 1.
     */
    private ArrayList<BeneficiaryUIResponse.Result.IDType> mIdTypeArrayList;
    private boolean isIdSelected = false;
    /**
     * Spinner position recorded by onItemSelected; 0 means the placeholder, which
     * putAllDataToFieldMap turns into an empty id_type.
     */
    private int selectedIdPosition = 0;
    /**
     * Backend id of the destination country, sent as country_id and used for the settings request;
     * it stays empty until the activity or updateSelectedCountryText supplies one.
     */
    private String selectedCountryId = "";
    /**
     * Dial prefix with a leading plus, such as "+44", set from the prefix reply. While it is
     * empty, putAllDataToFieldMap writes neither a telephone nor a mobile entry.
     */
    private String prefixText = "";

    /**
     * Strips a lone leading space, or a space typed as the second character, from both name
     * fields, so a single initial followed by a space cannot start the text: " " becomes "" and "J
     * " becomes "J". The setText call fires onTextChanged again, but the trimmed text no longer
     * matches either pattern, so it does not recurse. The cursor is then moved to the end because
     * setText resets it.
     */
    private void disableInitialsInName()
    {


        firstNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if ((arg0.toString().length() == 1 && arg0.charAt(0) == ' ') || (arg0.toString().length() == 2 && arg0.charAt(1) == ' ')) {
                    String str = arg0.toString().trim();
                    firstNameEditText.setText(str);
                    firstNameEditText.setSelection(firstNameEditText.getText().length());

                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

        });

        // Same rule as the first-name watcher, applied to the last name.
        lastNameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if ((arg0.toString().length() == 1 && arg0.charAt(0) == ' ') || (arg0.toString().length() == 2 && arg0.charAt(1) == ' ')) {
                    String str = arg0.toString().trim();
                    lastNameEditText.setText(str);
                    lastNameEditText.setSelection(lastNameEditText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

        });

    }

    /**
     * Requests the beneficiary form settings for selectedCountryId with the stored user name and
     * session token; request code 10 routes the reply to the ID type branch of isSuccess.
     */
    private void getBeneficiaryUISettings(){
        apiManager.getBeneficiarySettings(PreferenceManager.getInstance().getStringPreference(mActivity,"user_name"),
                PreferenceManager.getInstance().getStringPreference(mActivity,"session_token"),selectedCountryId,10);
    }

    /**
     * Asks for dial prefixes by the ISO code the activity holds; request code 3 routes the reply
     * to the prefix branch of isSuccess, which sets prefixText.
     */
    private void getCountryPrefix(){
        String isoCode = ((HomeActivity)mActivity).getSelectedCountryIsoCode();
        apiManager.getCountryPrefixes(isoCode,3);
    }

    /**
     * Pre-fills the country from HomeActivity, starts the two lookups, builds the spinner with its
     * placeholder row and attaches an input watcher to each text field. It uses bound views, so it
     * must run after ButterKnife.bind.
     */
    private void initializeUIComponent(){

        String countryName = ((HomeActivity)mActivity).getDestinationCountryName();
        selectedCountryId = ((HomeActivity)mActivity).getDestinationCountryCode();

        // The prefix lookup runs only when a country name is known, and the settings lookup only
        // when a country id is known; otherwise both wait for updateSelectedCountryText.
        if(!TextUtils.isEmpty(countryName)){
            tv_countryName.setText(countryName);
            getCountryPrefix();
        }

        // Address line one stays hidden; its text is only set by choosing an entry in the
        // postal-code address dialog.
        addressLineOneTextInputLayout.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(selectedCountryId))
            getBeneficiaryUISettings();

        // The placeholder must be the first row so that position 0 keeps meaning that no ID type
        // was chosen.
        mIdTypeArrayList = new ArrayList<>();

        BeneficiaryUIResponse.Result.IDType idType = new BeneficiaryUIResponse.Result.IDType();
        idType.setName("Select ID Type");
        mIdTypeArrayList.add(idType);

        mIdTypeAdapter = new CreateBeneficiaryIdTypeAdapter(mActivity,mIdTypeArrayList);
        spinner_idType.setAdapter(mIdTypeAdapter);

        // Each watcher reports back through checkTextInView with its own field and layout. For the
        // name, city and mobile fields, checkTextInView picks its own error strings instead of the
        // message passed in here.
        firstNameEditText.addTextChangedListener(new EditTextInputWatcher(firstNameEditText,getString(R.string.error_empty_firstName),firstNameTextInputLayout,AddBeneficiaryFragment.this));
        lastNameEditText.addTextChangedListener(new EditTextInputWatcher(lastNameEditText,getString(R.string.error_empty_LastName),lastNameTextInputLayout,AddBeneficiaryFragment.this));
        idDetailsEditText.addTextChangedListener(new EditTextInputWatcher(idDetailsEditText,getString(R.string.error_identity_details),idDetailTextInputLayout,AddBeneficiaryFragment.this));
        addressLineOneEditText.addTextChangedListener(new EditTextInputWatcher(addressLineOneEditText,getString(R.string.error_empty_address_first_line),addressLineOneTextInputLayout,AddBeneficiaryFragment.this));
        addressLineTwoEditText.addTextChangedListener(new EditTextInputWatcher(addressLineTwoEditText,getString(R.string.error_empty_address_first_two),addressLineTwoTextInputLayout,AddBeneficiaryFragment.this));
        cityEditText.addTextChangedListener(new EditTextInputWatcher(cityEditText,getString(R.string.error_empty_city),cityTextInputLayout,AddBeneficiaryFragment.this));
        postalCodeEditText.addTextChangedListener(new EditTextInputWatcher(postalCodeEditText,getString(R.string.error_invalid_postal_code),postalCodeTextInputLayout,AddBeneficiaryFragment.this));
        stateEditText.addTextChangedListener(new EditTextInputWatcher(stateEditText,getString(R.string.error_invalid_postal_code),stateTextInputLayout,AddBeneficiaryFragment.this));
        emailEditText.addTextChangedListener(new EditTextInputWatcher(emailEditText,getString(R.string.error_invalid_postal_code),emailTextInputLayout,AddBeneficiaryFragment.this));
        // When the postal code field loses focus holding at least six trimmed characters,
        // GlobalAccess.isOnline is called; shorter codes do nothing.
        postalCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    if((postalCodeEditText.getText().toString().trim().length() >= 6)){
                        GlobalAccess.isOnline(mActivity);
                    }
                }
            }
        });

    }

    /**
     * Checks the required fields in a fixed order (country, first name, last name, city, mobile)
     * and stops at the first failure, which gets its error shown and, for text fields, focus. Only
     * when every check passes does it fill the field map and return true, so a false result leaves
     * the map untouched by this call.
     */
    private boolean isValidate(){

        // Trimmed mobile text, compared whole with prefixText, so text equal to the prefix is
        // treated like an empty field.
        final String mobileNo = mobileNoEditText.getText().toString().trim();

        if (tv_countryName.getText().toString().trim().isEmpty()) {
            GlobalValidator.setDobValidationError(tv_errorCountryName, view_selectCountry,
                    getString(R.string.error_empty_country_selection));
            return false;
        } else if ((firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty())) {
            GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_empty_beneficary_firstName));
            firstNameEditText.requestFocus();
            return false;
        }
        else if ((!(firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) && firstNameTextInputLayout.getEditText().getText().toString().length() > 2 && firstNameTextInputLayout.getEditText().getText().toString().charAt(1) == ' ')
                || (!(firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) && firstNameTextInputLayout.getEditText().getText().toString().length() > 2 && firstNameTextInputLayout.getEditText().getText().toString().charAt(0) == ' ')) {
            // Reached when the untrimmed first name is longer than two characters and has a space
            // at index 0 or 1, which reads as an initial: "J Smith" and " Jon" are rejected, while
            // "Jo" is too short to be checked.
            GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_initial_firstName));
            firstNameEditText.requestFocus();
            return false;
        }

        else if ((lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty())) {
            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_empty_beneficary_LastName));
            lastNameEditText.requestFocus();
            return false;
        }else if ((!(lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) && lastNameTextInputLayout.getEditText().getText().toString().length() > 2 && lastNameTextInputLayout.getEditText().getText().toString().charAt(1) == ' ')
                || (!(lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) && lastNameTextInputLayout.getEditText().getText().toString().length() > 2 && lastNameTextInputLayout.getEditText().getText().toString().charAt(0) == ' ')) {
            // Same initial rule as the first name: "A Brown" is rejected here.
            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_initial_LastName));
            lastNameEditText.requestFocus();
            return false;
        }

        else if (cityTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            // The city only needs to be non-blank here; checkTextInView also asks for two
            // characters while typing.
            GlobalValidator.setValidationError(cityTextInputLayout, getString(R.string.error_empty_beneficiary_city));
            cityEditText.requestFocus();
            return false;
        }

        else if (mobileNo.isEmpty() || mobileNo.equalsIgnoreCase(prefixText)) {
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_empty_beneficiary_mobile_no));
            mobileNoEditText.requestFocus();
            return false;
        } else if (mobileNo.length() < 8 || (prefixText.equalsIgnoreCase("+91") && mobileNo.length() < 10)) {
            // Accepted lengths are 8 to 10 characters, and exactly 10 when prefixText is "+91":
            // "12345678" passes with "+44" but fails with "+91", and an 11-character number fails
            // the next check whatever the prefix.
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
            mobileNoEditText.requestFocus();
            return false;
        } else if (mobileNo.length() > 10) {
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
            mobileNoEditText.requestFocus();
            return false;
        }
        // Filling the map only after every check means a form that fails validation never
        // overwrites values already in the map.
        putAllDataToFieldMap();
        return true;
    }

    /**
     * Writes the beneficiary request fields into the shared map as strings: credentials from
     * preferences, trimmed names, the country id, the ID type code, empty values for the ID issue
     * fields, and then the address and contact data.
     */
    private void putAllDataToFieldMap(){
        fieldMap.put("username",
                PreferenceManager.getInstance()
                        .getStringPreference(mActivity, "user_name"));
        fieldMap.put("session_token",
                PreferenceManager.getInstance()
                        .getStringPreference(mActivity, "session_token"));

        fieldMap.put("fname",firstNameEditText.getText().toString().trim());
        fieldMap.put("lname",lastNameEditText.getText().toString().trim());
        fieldMap.put("country_id",selectedCountryId);
        // Position 0 is the placeholder row, which has no code, so an empty id_type is sent; any
        // other position looks up that row's code.
        if(selectedIdPosition == 0){
            fieldMap.put("id_type","");
        }else{
            fieldMap.put("id_type",mIdTypeArrayList.get(selectedIdPosition).getCode());
        }

        fieldMap.put("id_details",idDetailsEditText.getText().toString());
        fieldMap.put("id_issue_by","");
        fieldMap.put("id_issue_place","");
        fieldMap.put("id_issue_country","");
        fieldMap.put("id_start","");
        fieldMap.put("id_expiry","");
        fieldMap.put("id_scan","");

        try {

            // fieldMap is read again from HomeActivity here, so the entries below go into whatever
            // map the activity returns at this moment. When that is the same object taken in
            // onCreate, the entries written above stay alongside them.
            fieldMap = ((HomeActivity)mActivity).getAddBeneficiaryFieldMap();
            // the first address line field is hidden, so the city is sent as address1
            fieldMap.put("address1",cityEditText.getText().toString().trim());
            fieldMap.put("address2",addressLineTwoEditText.getText().toString().trim());
            fieldMap.put("address3","");
            fieldMap.put("city",cityEditText.getText().toString().trim());
            fieldMap.put("postcode",postalCodeEditText.getText().toString().trim());
            fieldMap.put("state",stateEditText.getText().toString().trim());

            // The telephone entry is written only when a prefix is known. It is empty when the
            // phone field is blank or holds just the prefix, and otherwise it is the prefix joined
            // to the number with no space: "+44" and "2071234567" give "+442071234567".
            String strPrefix = "";

            if(!TextUtils.isEmpty(prefixText)){

                if(phoneNoEditText.getText().toString().trim().equalsIgnoreCase(prefixText)){
                    strPrefix = "";
                }else{
                    if(!phoneNoEditText.getText().toString().trim().isEmpty()){
                        strPrefix =  prefixText +phoneNoEditText.getText().toString().trim();
                    }
                }

                fieldMap.put("telephone",strPrefix);
            }

            // The mobile number is joined to the prefix the same way, so "+91" and "9876543210"
            // give "+919876543210"; with no prefix, no mobile entry is written at all.
            if(!TextUtils.isEmpty(prefixText))
                fieldMap.put("mobile",prefixText+mobileNoEditText.getText().toString().trim());

            fieldMap.put("email",emailEditText.getText().toString().trim());

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Spinner selections go to onItemSelected, which records the position.
     */
    private void setUpOnItemSelectedListener() {
        spinner_idType.setOnItemSelectedListener(this);
    }

    /**
     * Shows the screen title and the back arrow, and hides the left title, logo and menu.
     */
    private void updateToolbar(){
        ((HomeActivity)mActivity).setToolbarTitleText("Beneficiary Details");
        ((HomeActivity)mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity)mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity)mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity)mActivity).setToolbarBackVisibility(true);
        ((HomeActivity)mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * Marks this form as the first of three steps.
     */
    private void updateStepCount(){
        tv_signUpStepFirst.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.circle_yellow_solid));

        tv_signUpStepTwo.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.circle_gray_stroke));

        tv_signUpStepThree.setBackgroundDrawable(getResources().
                getDrawable(R.drawable.circle_gray_stroke));
    }

    /**
     * Starts false; onClickListener flips it together with the optional section's visibility, so
     * the first tap shows the section.
     */
    private boolean isShowingOptionalFeilds = false;



    /**
     * Caches the host, creates the ApiManager with this fragment as its reply listener and takes
     * the shared field map from HomeActivity. This runs before onCreateView, so mActivity and
     * apiManager are ready when initializeUIComponent starts its requests.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        apiManager = new ApiManager(mActivity,this);
        fieldMap = ((HomeActivity)mActivity).getAddBeneficiaryFieldMap();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes first because each following step touches bound views; the spinner
        // listener is attached after initializeUIComponent has set the adapter.
        mView = inflater.inflate(R.layout.fragment_add_beneficiary,container,false);
        ButterKnife.bind(this,mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        setUpOnItemSelectedListener();
        return mView;
    }

    /**
     * Handles the optional-section toggle, the country picker row and the next button.
     */
    @OnClick({R.id.optional_feilds_show_hide,R.id.rl_selectBeneficiary,R.id.btn_next})
    public void onClickListener(View v){
        switch (v.getId()){
            case R.id.optional_feilds_show_hide:

                // Focus moves to the ID details field on every toggle, including when the section
                // is being hidden.
                idDetailsEditText.requestFocus();
                if(isShowingOptionalFeilds){
                    optionalfeildsParent.setVisibility(View.GONE);
                    isShowingOptionalFeilds = false;
                }else{
                    optionalfeildsParent.setVisibility(View.VISIBLE);
                    isShowingOptionalFeilds = true;
                }
                break;

            case R.id.rl_selectBeneficiary:

                // When HomeActivity reports the country as locked, tapping the row does nothing;
                // otherwise fragment 14 is shown.
                boolean isLock = ((HomeActivity)mActivity).isCountryLocked();

                if(!isLock)
                    ((HomeActivity)mActivity).setDisplayFragment(14);

                break;

            case R.id.btn_next:

                // After a successful check, a transfer started from the dashboard goes to fragment
                // 10, 11 or 26 for send-money modes 1, 2 and 3, and any other mode stays on this
                // screen; otherwise fragment 9 is shown.
                if (isValidate()){
                    if(((HomeActivity)mActivity).isCommingDashBoardTransfer()){
                        switch (((HomeActivity)mActivity).getSendMoneyModeType()){
                            case 1:
                                ((HomeActivity)mActivity).setDisplayFragment(10);
                                break;

                            case 2:
                                ((HomeActivity)mActivity).setDisplayFragment(11);
                                break;

                            case 3:
                                ((HomeActivity)mActivity).setDisplayFragment(26);
                                break;
                        }
                    }else{
                        ((HomeActivity)mActivity).setDisplayFragment(9);
                    }

                }
                break;
        }
    }

    /**
     * Called by each EditTextInputWatcher with the field that changed. It first scrolls the form
     * to the view placed just before that field, then validates it; an error returns early with
     * the message set and the field focused with the soft keyboard forced visible. Only cases that
     * break out of the switch reach the last line, which clears the error. Fields in the optional
     * section return right after scrolling, so this method neither sets nor clears their errors.
     */
    @Override
    public void checkTextInView(EditText editText, String msg, TextInputLayout textInputLayout) {

        switch (editText.getId()) {

            case R.id.firstNameEditText:
                scrollToView(rl_selectBeneficiary);
                String strFirstName = editText.getText().toString().trim();

                if (strFirstName.isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_beneficary_firstName));

                    // The keyboard mode is changed only when requestFocus succeeds.
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;

                } else if (strFirstName.length() < 2) {
                    // A trimmed first name of one character, such as "A", is rejected here; "Al"
                    // passes and falls through to clearing the error.
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_min_length_firstName));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                }
                break;
            case R.id.lastNameEditText:
                scrollToView(firstNameTextInputLayout);
                String strLastName = editText.getText().toString().trim();

                if (strLastName.isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_beneficary_LastName));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;

                } else if (strLastName.length() < 2) {
                    // Same two-character minimum as the first name.
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_min_length_LastName));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                }
                break;
            // ID details only scrolls, so that the spinner above it comes into view.
            case R.id.idDetailsEditText:
                scrollToShowHideView(spinner_idType);
                return;
            case R.id.addressLineOneEditText:
                scrollToView(lastNameTextInputLayout);
                // This check does not trim, so a field holding only spaces passes it.
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_address_beneficiary_first_line));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                }
                break;
            case R.id.addressLineTwoEditText:
                scrollToShowHideView(postalCodeTextInputLayout);
                return;
            case R.id.cityEditText:
                scrollToView(addressLineOneTextInputLayout);
                // The city is first checked for emptiness untrimmed and then must reach two
                // trimmed characters: "  " passes the first test and fails the second.
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_beneficiary_city));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                } else if (editText.getText().toString().trim().length() < 2) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_invalid_city));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                }
                break;

            case R.id.mobileNoEditText:

                // The mobile field scrolls to itself rather than to a view before it.
                scrollToView(mobileNoEditText);
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_beneficiary_mobile_no));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                } else  if (editText.getText().toString().trim().equalsIgnoreCase(prefixText)) {
                    // A field whose trimmed text equals prefixText is treated as empty.
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_beneficiary_mobile_no));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                } else  if (editText.getText().toString().trim().length() < 8) {
                    textInputLayout.setErrorEnabled(true);
                    // Numbers shorter than 8, or shorter than 10 with the "+91" prefix, are
                    // rejected while typing; the upper limit of 10 is applied only in isValidate.
                    textInputLayout.setError(getString(R.string.error_invalid_mobile_no));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;
                } else if (prefixText.equalsIgnoreCase("+91") && (editText.getText().toString().trim().length() < 10)) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_invalid_mobile_no));

                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    return;

                }
                else {
                    // A number that passes every check gets IME_ACTION_NEXT, so the keyboard
                    // offers to move on.
                    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }

                break;
            case R.id.postalCodeEditText:
                scrollToShowHideView(idDetailTextInputLayout);
                return;
            case R.id.stateEditText:
                scrollToShowHideView(addressLineTwoTextInputLayout);
                return;
            case R.id.phoneNoEditText:
                scrollToShowHideView(stateTextInputLayout);
                return;

            case R.id.emailEditText:
                scrollToShowHideView(phoneNoTextInputLayout);
                return;

            default:
                return;
        }

        // Reached only through a break, after the field has passed its checks.
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Failed API calls show only a long toast; an empty message is ignored.
     */
    @Override
    public void isError(Object data, String msg, int from) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showLongToastMessage(mActivity, msg);
        }
    }

    /**
     * Dispatches API replies by request code: 10 carries beneficiary settings with ID types, 3
     * carries dial prefixes, 11 a create-beneficiary result, and 100 a list of addresses for a
     * postal code.
     */
    @Override
    public void isSuccess(Object data, int from) {
        if(from == 10){
            BeneficiaryUIResponse.Result beneficiaryResponse = (BeneficiaryUIResponse.Result) data;
            ArrayList<BeneficiaryUIResponse.Result.IDType> idTypeArrayList = beneficiaryResponse.getIdTypes().getIDTypesList();

            // A null or empty type list leaves the spinner as it is.
            if(idTypeArrayList != null && idTypeArrayList.size() > 0) {

                // The list always starts with the placeholder row. It is reset whenever it holds
                // more than the placeholder, and the spinner goes back to index 0 before the new types
                // are appended.
                if(mIdTypeArrayList.size() > 1){
                    mIdTypeArrayList.clear();

                    BeneficiaryUIResponse.Result.IDType idType = new BeneficiaryUIResponse.Result.IDType();
                    idType.setName("Select id type");

                    // The selection goes back to the placeholder before the new types arrive, so
                    // an old position cannot silently point at a different type in the new list.
                    selectedIdPosition = 0;
                    isIdSelected = false;
                    spinner_idType.setSelection(0);

                    mIdTypeArrayList.add(idType);


                }
                // New types are appended after the placeholder, and notifyDataSetChanged redraws
                // the spinner.
                mIdTypeArrayList.addAll(idTypeArrayList);
                mIdTypeAdapter.notifyDataSetChanged();
            }
        }else if(from == 3){
            
            CountryPrefixesResult countryPrefixesResult = (CountryPrefixesResult) data;

            ArrayList<CountryPrefixCode> prefixCodeArrayList = countryPrefixesResult.getCountriesPrefixes().getCountryPrefixCodes();

            if(prefixCodeArrayList != null && prefixCodeArrayList.size() > 0){

                // Each entry overwrites prefixText and both field prefixes, so with several
                // entries the last one wins. The shown prefix has a trailing space and prefixText
                // does not: "+44 " is displayed while "+44" is stored.
                for(int i = 0; i < prefixCodeArrayList.size(); i++){

                    String prefix = prefixCodeArrayList.get(i).getPrefix();

                    GlobalAccess.getColoredSpanned("+"+prefix,"#F9A42C");

                    prefixText = "+"+prefix;

                    phoneNoEditText.setPrefix("+"+prefix+" ");
                    phoneNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    mobileNoEditText.setPrefix("+"+prefix+" ");
                    mobileNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    // The mobile field gets its input watcher only here, one for each prefix
                    // entry, so mobile checks while typing start only after a prefix reply.
                    mobileNoEditText.addTextChangedListener(new EditTextInputWatcher(mobileNoEditText,
                            getString(R.string.error_empty_mobile_no), mobileNoTextInputLayout, AddBeneficiaryFragment.this));

                }
            }

        }else if (from == 11){
            // The reply body is not used; success simply moves to fragment 9.
            CreateBenificiaryResponse.Result res = (CreateBenificiaryResponse.Result) data;

            ((HomeActivity)mActivity).setDisplayFragment(9);

        }else if(from == 100){
            // A non-empty list opens the address dialog; a null or empty list shows a "No result
            // found." toast instead.
            List<ResponseDataAddressFromPostalCode> response = (List<ResponseDataAddressFromPostalCode>) data;

            if(response != null && response.size() > 0){
                showDataInDialog(response);
            }else{
                ToastUtils.showLongToastMessage(mActivity,"No result found.");
            }
        }
    }

    /**
     * Position 0 is the placeholder; isValidate does not require a real type, and
     * putAllDataToFieldMap maps 0 to an empty id_type.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedIdPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Applies a newly chosen country: it hides the keyboard, shows the name, stores the name and
     * id in HomeActivity, clears the country error and fetches settings and prefixes again for the
     * new country. A null country only hides the keyboard.
     */
    public void updateSelectedCountryText(DestinationCountryResponse.Result.Country country){

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if(country != null){
            selectedCountryId = country.getId();
            tv_countryName.setText(country.getName());
            ((HomeActivity)mActivity).setDestinationCountryName(country.getName());
            ((HomeActivity)mActivity).setBeneficiaryCountryName(country.getName());
            ((HomeActivity)mActivity).setDestinationCountryCode(country.getId());
            GlobalValidator.disableDobValidationError(tv_errorCountryName, view_selectCountry);
            getBeneficiaryUISettings();
            getCountryPrefix();
        }
    }

    /**
     * Scrolls to a view inside the optional section. With the section's top at 800 and the view's
     * top at 120, the target is 920. The scroll is posted so that it runs after pending layout,
     * and it is skipped when the view is already at that position.
     */
    public void scrollToShowHideView(final View view) {
        // views inside the optional section are offset by the section's own top
        if (add_beneficiary_scroll.getScrollY() != view.getTop() + optionalfeildsParent.getTop()) {
            add_beneficiary_scroll.post(new Runnable() {
                public void run() {
                    add_beneficiary_scroll.fling(0);
                    add_beneficiary_scroll.smoothScrollTo(0, view.getTop() + optionalfeildsParent.getTop());
                }
            });
        }
    }

    /**
     * Works like scrollToShowHideView but uses the view's own top with no section offset.
     */
    public void scrollToView(final View view) {
        if (add_beneficiary_scroll.getScrollY() != view.getTop()) {
            add_beneficiary_scroll.post(new Runnable() {
                public void run() {
                    add_beneficiary_scroll.fling(0);
                    add_beneficiary_scroll.smoothScrollTo(0, view.getTop());
                }
            });
        }
    }

    /**
     * Lists postal-code lookup results in the address dialog, one row per result showing the
     * result's first text value; rows are reused through the holder stored as the view's tag.
     */
    private class Addressadapter extends ArrayAdapter<ResponseDataAddressFromPostalCode> {
        private List<ResponseDataAddressFromPostalCode> dataList;

        public Addressadapter(Context context, int resource, List<ResponseDataAddressFromPostalCode> list) {
            super(context, resource, list);
            dataList = list;
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            BeneficiaryAddressFragment.ViewHolder viewHolder = null;
            if (convertView == null) {
                // A recycled convertView already carries its holder as its tag, so only new rows
                // are inflated and looked up.
                convertView = getLayoutInflater().inflate(R.layout.address_layout, null, true);
                viewHolder = new BeneficiaryAddressFragment.ViewHolder();
                viewHolder.tvEmail = (TextView) convertView.findViewById(R.id.tv_addressName);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (BeneficiaryAddressFragment.ViewHolder) convertView.getTag();
            }
            ResponseDataAddressFromPostalCode data = dataList.get(position);
            viewHolder.tvEmail.setText(data.getText().get_0());
            return convertView;
        }
    }
    /**
     * Shows the looked-up addresses in a list dialog. Choosing one fills the city from the
     * description and the hidden first address line from the text; Cancel only dismisses.
     */
    private void showDataInDialog(final List<ResponseDataAddressFromPostalCode> dataList){
        AlertDialog.Builder open = new AlertDialog.Builder(getActivity());
        open.setTitle("Select One Address:-");

        final Addressadapter adapter = new Addressadapter(getActivity(), 0, dataList);
        open.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        open.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ResponseDataAddressFromPostalCode data = adapter.getItem(which);

                String strAddress = data.getText().get_0();
                // The city is the part of the description before the first comma, trimmed: "Leeds,
                // West Yorkshire" gives "Leeds", and a description with no comma is used whole.
                String[] streetArray = data.getDescription().get_0().split(",");
                String strCityName = streetArray[0].trim();

                cityEditText.setText(strCityName);
                addressLineOneEditText.setText(strAddress);
            }

        });
        open.show();
    }

    /**
     * Row holder with the label view for one address row.
     */
    static class ViewHolder {
        public TextView tvEmail;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
