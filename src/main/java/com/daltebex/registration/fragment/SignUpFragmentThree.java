/*
 * Drives the third sign-up step, which collects postal code, address lines, city, state, mobile
 * number and telephone number. onCreate asks the API manager for the dialling prefix of the
 * country chosen in SignUpActivity (request code 3), and the postal-code button asks for matching
 * addresses (request code 100); both answers come back through isSuccess or isError. Form values
 * are kept in the activity's field map: onResume copies them into the views, and isValidate writes
 * the views back once the required fields pass. Text watchers call checkTextInView, and focus
 * changes post delayed scrolls through the activity so the next field stays in view.
 */
package com.daltebex.registration.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.CustomTextInputLayout;
import com.daltebex.customtext.CustomTextView;
import com.daltebex.customtext.PrefixEditText;
import com.daltebex.model.addressFromPostalCode.Address;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sign-up step for entering address and contact details.
 */

public class SignUpFragmentThree extends Fragment implements EditTextInputWatcher.TextCheckerCallback,ApiResponseInterface {
    /**
     * Cache returned by newInstance; it belongs to the object newInstance is called on, so every
     * newly constructed fragment starts with it null.
     */
    private SignUpFragmentThree mInstance;
    @BindView(R.id.ll_parentLayout)
    LinearLayout ll_parentLayout;
    @BindView(R.id.address1_scroll)
    CustomTextView address1_scroll;
    @BindView(R.id.city_scroll)
    CustomTextView city_scroll;
    @BindView(R.id.state_scroll)
    CustomTextView state_scroll;
    @BindView(R.id.address2_scroll)
    CustomTextView address2_scroll;
    @BindView(R.id.option_details_registration)
    LinearLayout option_details_registration;
    @BindView(R.id.optional_feilds_show_hide)
    RelativeLayout optional_feilds_show_hide;
    @BindView(R.id.phno_scroll)
    CustomTextView phno_scroll;
    @BindView(R.id.mobile_scroll)
    CustomTextView mobile_scroll;
    @BindView(R.id.verify_postal_code)
    CustomTextView verify_postal_code;
    /**
     * mView to store layout file
     */
    private View mView;

    private HashMap<String, String> mFieldMap;
    /**
     * mActivity to store Activity object
     */
    private Activity mActivity;
    /**
     * Bind UI Components with ButterKnife
     */
    @BindView(R.id.postalCodeTextInputLayout)
    TextInputLayout postalCodeTextInputLayout;

    @BindView(R.id.addressLineOneTextInputLayout)
    TextInputLayout addressLineOneTextInputLayout;

    @BindView(R.id.addressLineTwoTextInputLayout)
    TextInputLayout addressLineTwoTextInputLayout;

    @BindView(R.id.cityTextInputLayout)
    TextInputLayout cityTextInputLayout;
    @BindView(R.id.mobileNoTextInputLayout)
    CustomTextInputLayout mobileNoTextInputLayout;

    @BindView(R.id.stateTextInputLayout)
    TextInputLayout stateTextInputLayout;

    @BindView(R.id.postalCodeEditText)
    EditText postalCodeEditText;

    @BindView(R.id.addressLineOneEditText)
    EditText addressLineOneEditText;

    @BindView(R.id.addressLineTwoEditText)
    EditText addressLineTwoEditText;

    @BindView(R.id.cityEditText)
    EditText cityEditText;
    @BindView(R.id.mobileNoEditText)
    PrefixEditText mobileNoEditText;

    @BindView(R.id.stateEditText)
    EditText stateEditText;
    @BindView(R.id.phoneNoEditText)
    PrefixEditText phoneNoEditText;

    @BindView(R.id.phoneNoTextInputLayout)
    CustomTextInputLayout phoneNoTextInputLayout;

    /**
     * Assigned in onCreate before the prefix request and assigned again in initialiseUI; both pass
     * this fragment as the callback, so every response arrives in isSuccess or isError.
     */
    private ApiManager manager;
    /**
     * Dialling prefix, "+" followed by the value from the prefix response, or taken from the
     * activity in setDataToViewFromMap; starts empty. It is joined to the stored phone numbers,
     * and a field whose text equals it counts as empty.
     */
    private String prefix ="";
    /**
     * Tracks whether option_details_registration is shown; false at start, and flipped only by the
     * show/hide click.
     */
    private boolean isShowingOptionalFeilds =false;

    /**
     * Sets up the API manager, input watchers and focus listeners
     */

    private void initialiseUI() {
        // Runs from onCreateView after ButterKnife.bind, so the bound views exist here; each
        // watcher is given its field, error text, layout and this fragment as callback, which
        // routes to checkTextInView.
        manager = new ApiManager(mActivity, this);
        addressLineOneEditText.addTextChangedListener(new EditTextInputWatcher(addressLineOneEditText, getString(R.string.error_empty_address_first_line), addressLineOneTextInputLayout, SignUpFragmentThree.this));
        addressLineTwoEditText.addTextChangedListener(new EditTextInputWatcher(addressLineTwoEditText, getString(R.string.error_empty_address_first_two), addressLineTwoTextInputLayout, SignUpFragmentThree.this));
        cityEditText.addTextChangedListener(new EditTextInputWatcher(cityEditText, getString(R.string.error_empty_city), cityTextInputLayout, SignUpFragmentThree.this));
        postalCodeEditText.addTextChangedListener(new EditTextInputWatcher(postalCodeEditText, getString(R.string.error_invalid_postal_code), postalCodeTextInputLayout, SignUpFragmentThree.this));
        mobileNoEditText.addTextChangedListener(new EditTextInputWatcher(mobileNoEditText, getString(R.string.error_invalid_mobile_no), mobileNoTextInputLayout, SignUpFragmentThree.this));
        phoneNoEditText.addTextChangedListener(new EditTextInputWatcher(phoneNoEditText, getString(R.string.error_invalid_mobile_no), phoneNoTextInputLayout, SignUpFragmentThree.this));
        stateEditText.addTextChangedListener(new EditTextInputWatcher(stateEditText, getString(R.string.error_invalid_mobile_no), stateTextInputLayout, SignUpFragmentThree.this));
        // Registered after the watchers so focus scrolling applies to the same bound views.
        onFocusListeners();
    }

    /**
     * Posts the scroll after AppConstants.delayMillS so it runs after the current focus or layout
     * pass has finished; the cast means this fragment only works inside SignUpActivity.
     */
    private void moveFeildCommonMethod(final View view){
        // A Handler built without a Looper binds to the calling thread's looper, which is the UI
        // thread for these callers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((SignUpActivity) mActivity).scrollToView(view);
            }
        }, AppConstants.delayMillS);
    }

    /**
     * Same delayed scroll, but it scrolls relative to the optional-details container via
     * scrollParentTopToView, for fields that live inside that container.
     */
    private void moveFeildShowHideMethod(final View view){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((SignUpActivity) mActivity).scrollParentTopToView(view,option_details_registration);

            }
        }, AppConstants.delayMillS);
    }


    /**
     * The ISO code comes from the activity's earlier country choice; request code 3 is what
     * isSuccess checks to parse the prefix list.
     */
    private void getCountryPrefix() {
        String countryCode = ((SignUpActivity) mActivity).getSelectedCountryIsoCode();
        manager.getCountryPrefixes(countryCode, 3);
    }

    private void updateToolbar() {
        ((SignUpActivity) mActivity).setToolbarTitleText("Address Details");
    }
    /**
     * All the views listeners will add in this method
     */
    private void onFocusListeners(){
        // Each listener scrolls to the element below the focused field (postal code to the address
        // label, address one to the city label, city to the mobile label, state to the phone
        // layout) so the next field is visible too; address line two and telephone get no
        // listener.
        postalCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    moveFeildCommonMethod(address1_scroll);
                }
            }
        });
        addressLineOneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    moveFeildCommonMethod(city_scroll);
                }
            }
        });

        cityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    moveFeildCommonMethod(mobile_scroll);
                }
            }
        });

        stateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    moveFeildShowHideMethod(phoneNoTextInputLayout);
                }
            }
        });

    }

    /**
     * To put all data from form fields to hashmap
     */

    private void putAllDataToFieldMap()
    {
        // Writes trimmed values into the map returned by the activity's getFieldMap; any exception
        // is printed and swallowed, so keys written before a failure stay written.
        try {
            HashMap hashMap = ((SignUpActivity) mActivity).getFieldMap();
            hashMap.put("address1",addressLineOneEditText.getText().toString().trim());
            hashMap.put("address2",addressLineTwoEditText.getText().toString().trim());
            hashMap.put("city",cityEditText.getText().toString().trim());
            hashMap.put("postcode",postalCodeEditText.getText().toString().trim());
            hashMap.put("state",stateEditText.getText().toString().trim());
            // Telephone is stored only when the field holds more than the prefix; for example,
            // prefix "+1" and text "555 0100" becomes "+15550100", because all whitespace is
            // stripped after joining. Otherwise an empty string is stored.
            if(!phoneNoEditText.getText().toString().trim().equalsIgnoreCase(prefix) && !phoneNoEditText.getText().toString().trim().equals("")) {
                hashMap.put("telephone", (prefix + phoneNoEditText.getText().toString().trim()).replaceAll("\\s+", ""));
            }
            else {
                hashMap.put("telephone", "");
            }
            // No emptiness check here, because isValidate only calls this method after the mobile
            // checks have passed.
            hashMap.put("mobile",(prefix+mobileNoEditText.getText().toString().trim()).replaceAll("\\s+", ""));
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * To validate form fields
     * @return true if all required fields are valid
     */
    public boolean isValidate() {

        // Checks postal code, address line one, city, then mobile, and stops at the first failure:
        // it sets that layout's error and moves focus there. Address line two, state and telephone
        // are optional and never block.
        boolean isValidated = true;
        if (postalCodeTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(postalCodeTextInputLayout, getString(R.string.error_empty_postal_code));
            postalCodeEditText.requestFocus();
            isValidated = false;
        } else if (addressLineOneTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(addressLineOneTextInputLayout, getString(R.string.error_empty_address_first_line));
            addressLineOneEditText.requestFocus();
            isValidated = false;
        } else if (cityTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(cityTextInputLayout, getString(R.string.error_empty_city));
            cityEditText.requestFocus();
            isValidated = false;
        }else if (mobileNoTextInputLayout.getEditText().getText().toString().trim().isEmpty() || mobileNoTextInputLayout.getEditText().getText().toString().trim().equalsIgnoreCase(prefix)) {
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_empty_mobile_no));
            mobileNoEditText.requestFocus();
            isValidated = false;
        } else if (mobileNoTextInputLayout.getEditText().getText().toString().trim().length() < 10){
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
            mobileNoEditText.requestFocus();
            isValidated = false;
        }
        // The shared map is updated only on success, so a failed attempt leaves the previously
        // saved values untouched.
        if(isValidated)
            putAllDataToFieldMap();
        return isValidated;
    }

    /**
     * To create object for the fragment
     *
     * @return return instance of fragment
     */
    public SignUpFragmentThree newInstance() {
        // Returns the cached fragment on later calls made through the same object instead of
        // building another one.
        if (mInstance == null) {
            mInstance = new SignUpFragmentThree();
        }
        return mInstance;
    }

    /**
     * Order matters: views must be inflated and bound before initialiseUI attaches watchers and
     * listeners to them.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /**
         * Inflate layout file
         */
        mView = inflater.inflate(R.layout.activity_sign_up_three, container, false);
        /**
         * Bind UI components with Butterknife.bind()
         */
        ButterKnife.bind(this, mView);
        initialiseUI();
        updateToolbar();
        return mView;
    }


    /**
     * Runs before onCreateView, so the prefix request goes out early; its answer is applied to the
     * number fields in isSuccess.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        manager = new ApiManager(mActivity,this);
        getCountryPrefix();
    }

    /**
     * Called on every resume to restore saved values. A non-empty prefix stored in the activity
     * replaces the local one, and only non-empty map entries overwrite a field.
     */
    private void setDataToViewFromMap()
    {
        if(!((SignUpActivity) mActivity).getPrefix().equals("")) {
            prefix = ((SignUpActivity) mActivity).getPrefix();
        }
        HashMap<String, String> mFieldMap = ((SignUpActivity) mActivity).getFieldMap();
        if (mFieldMap != null) {
            if(mFieldMap.get("postcode")!=null && !mFieldMap.get("postcode").equals(""))
                postalCodeEditText.setText((String) mFieldMap.get("postcode"));
            if(mFieldMap.get("address1")!=null && !mFieldMap.get("address1").equals(""))
                addressLineOneEditText.setText((String) mFieldMap.get("address1"));
            if(mFieldMap.get("city")!=null && !mFieldMap.get("city").equals(""))
                cityEditText.setText((String) mFieldMap.get("city"));
            if(mFieldMap.get("mobile")!=null && !mFieldMap.get("mobile").equals("")) {
                // Stored numbers include the prefix, so every occurrence of it is removed before
                // display and the prefix is shown through setPrefix instead; for example,
                // "+449876" with prefix "+44" shows "9876". With an empty prefix the string is
                // unchanged.
                String mobileNoStr = mFieldMap.get("mobile").replace(prefix,"");
                mobileNoEditText.setPrefix(prefix);
                mobileNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                mobileNoEditText.setText(mobileNoStr);
            }
            if(mFieldMap.get("address2")!=null && !mFieldMap.get("address2").equals(""))
                addressLineTwoEditText.setText((String) mFieldMap.get("address2"));
            if(mFieldMap.get("telephone")!=null && !mFieldMap.get("telephone").equals("")) {
                String phoneNoStr = mFieldMap.get("telephone").replace(prefix,"");
                phoneNoEditText.setPrefix(prefix);
                phoneNoEditText.setText(phoneNoStr);
                phoneNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
            }
            if(mFieldMap.get("state")!=null && !mFieldMap.get("state").equals(""))
                stateEditText.setText((String) mFieldMap.get("state"));
        }
    }


    /**
     * Handles the postal-code lookup and the optional-fields toggle, the two views bound to this
     * method.
     */
    @OnClick({R.id.verify_postal_code, R.id.optional_feilds_show_hide})
    public void onClickListener(final View view) {
        if (view.getId() == R.id.verify_postal_code ) {
            if(GlobalAccess.isOnline(mActivity)) {
                // Emptiness is tested on the trimmed text, but the untrimmed text is what is sent;
                // request code 100 routes the address list to isSuccess.
                if(!postalCodeEditText.getText().toString().trim().isEmpty())
                manager.getAddressFromPostalCode(postalCodeEditText.getText().toString(), 100);
                else
                    ToastUtils.showLongToastMessage(mActivity,getString(R.string.error_empty_postal_code));
            }
            else
                ToastUtils.showLongToastMessage(mActivity,getString(R.string.sorry_no_internet_connection));
        } else if (view.getId() == R.id.optional_feilds_show_hide) {
            // Hiding simply collapses the container; nothing inside it is cleared.
            if(isShowingOptionalFeilds) {
                option_details_registration.setVisibility(View.GONE);
                isShowingOptionalFeilds = false;
            }
            else
            {
                // The scroll is posted with a delay, so the container is already visible by the
                // time it runs, even though setVisibility comes after it here.
                addressLineTwoEditText.requestFocus();
                moveFeildShowHideMethod(stateTextInputLayout);
                option_details_registration.setVisibility(View.VISIBLE);
                isShowingOptionalFeilds = true;
            }
        }
    }

    /**
     * Restores the form each time the step comes back to the foreground, for example after
     * returning from another step.
     */
    @Override
    public void onResume() {
        super.onResume();
        setDataToViewFromMap();
    }

    /**
     * Validations checked for all the view
     *
     * @param editText
     * @param message
     * @param editTextInputLayout
     */

    @Override
    public void checkTextInView(EditText editText, String message, TextInputLayout editTextInputLayout) {
        // Called back by the watchers from initialiseUI, dispatching on the field's id. Postal
        // code, phone and state only trigger a scroll, and address line two has no case, so its
        // changes do nothing here. The mobile case does not scroll.
        switch (editText.getId()) {
            case R.id.postalCodeEditText:
                moveFeildCommonMethod(addressLineOneTextInputLayout);
                break;
            case R.id.addressLineOneEditText:
                moveFeildCommonMethod(city_scroll);
                if (editText.getText().toString().isEmpty()) {
                    editTextInputLayout.setErrorEnabled(true);
                    editTextInputLayout.setError(getString(R.string.error_empty_address_first_line));
                    // requestFocus returns true only when focus was actually taken, and only then
                    // is the soft keyboard forced visible through the window's input mode.
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else
                    editTextInputLayout.setErrorEnabled(false);
                break;
            case R.id.cityEditText:
                moveFeildCommonMethod(mobileNoTextInputLayout);
                if (editText.getText().toString().isEmpty()) {
                    editTextInputLayout.setErrorEnabled(true);
                    editTextInputLayout.setError(getString(R.string.error_empty_city));
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else if(editText.getText().toString().trim().length()<2) {
                    editTextInputLayout.setErrorEnabled(true);
                    editTextInputLayout.setError(getString(R.string.error_invalid_city));
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }

                else
                    editTextInputLayout.setErrorEnabled(false);
                break;

            case R.id.mobileNoEditText:
                String enteredData = editText.getText().toString().trim();
                if (enteredData.isEmpty()) {
                    editTextInputLayout.setErrorEnabled(true);
                    editTextInputLayout.setError(getString(R.string.error_empty_mobile_no));
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                else if (enteredData.equalsIgnoreCase(prefix)) {
                    editTextInputLayout.setErrorEnabled(true);
                    editTextInputLayout.setError(getString(R.string.error_empty_mobile_no));
                    if (editText.requestFocus())
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    // A valid mobile number makes the keyboard action "done", and any error is
                    // cleared.
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editTextInputLayout.setErrorEnabled(false);
                }
                break;
            case R.id.phoneNoEditText:
            case R.id.stateEditText:
                moveFeildShowHideMethod(phoneNoTextInputLayout);
                break;
        }
    }

    /**
     * Shows the server message for any request code; an empty or null message is ignored without a
     * toast.
     */
    @Override
    public void isError(Object response, String message,int requestCode) {
        if(!TextUtils.isEmpty(message)){
            ToastUtils.showLongToastMessage(mActivity,message);
        }
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        // Each entry of the prefix list overwrites prefix, so the last entry is the one kept. It
        // is saved to the activity and shown with a trailing space in both number fields.
        if(requestCode == 3){
            CountryPrefixesResult result = (CountryPrefixesResult) response;
            ArrayList<CountryPrefixCode> countryPrefixCodes = result.getCountriesPrefixes().getCountryPrefixCodes();
            if(countryPrefixCodes != null && countryPrefixCodes.size()>0){
                for(int i=0;i<countryPrefixCodes.size();i++){
                    prefix = "+"+ countryPrefixCodes.get(i).getPrefix();
                    ((SignUpActivity) mActivity).setPrefix(prefix);
                    phoneNoEditText.setPrefix(prefix + " ");
                    mobileNoEditText.setPrefix(prefix + " ");

                    phoneNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    mobileNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    // The later setFocusableInTouchMode(true) also sets the view focusable again,
                    // so the fields stay reachable by touch.
                    phoneNoEditText.setFocusable(false);
                    mobileNoEditText.setFocusable(false);
                    phoneNoEditText.setFocusableInTouchMode(true);
                    mobileNoEditText.setFocusableInTouchMode(true);
                    // Registers one more watcher on the mobile field, using the empty-mobile
                    // message, each time through the loop, in addition to the one added in
                    // initialiseUI.
                    mobileNoEditText.addTextChangedListener(new EditTextInputWatcher(mobileNoEditText, getString(R.string.error_empty_mobile_no), mobileNoTextInputLayout, SignUpFragmentThree.this));

                }
            }
        }else if(requestCode == 100){
            // The response for request code 100 is cast unchecked; a null or empty list gives a
            // "No result found." toast instead of the dialog.
            List<Address> addressList = (List<Address>) response;
            if(addressList != null && addressList.size()>0){
                showDataInDialog(addressList);
            } else{
                ToastUtils.showLongToastMessage(mActivity,"No result found.");
            }

        }
    }

    /**
     * Shows the found addresses as a single-choice list. Tapping a row fills address line one with
     * the row's text and city with the part of its description before the first comma, which also
     * fires those fields' watchers.
     */
    private void showDataInDialog(final List<Address> addressList) {
        AlertDialog.Builder alertDialog2;
        alertDialog2 = new AlertDialog.Builder(getActivity());
        alertDialog2.setTitle("Select One Address:-");
        final Addressadapter addressadapter = new Addressadapter(getActivity(), 0, addressList);

        alertDialog2.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog2.setAdapter(addressadapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Address strName = addressadapter.getItem(which);
                String searchAddress = strName.getText().get_0();
                // For a description such as "Springfield, Region" the city becomes "Springfield";
                // without a comma the whole trimmed description is used.
                String suggestAddress = strName.getDescription().get_0().split(",")[0].trim();
                cityEditText.setText(suggestAddress);
                addressLineOneEditText.setText(searchAddress);
            }
        });
        alertDialog2.show();
    }

    /**
     * Passes resource 0 to ArrayAdapter because getView inflates address_layout itself; it keeps
     * its own reference to the list to read items by position.
     */
    private class Addressadapter extends ArrayAdapter<Address> {
        private List<Address> dataList;

        public Addressadapter(Context context, int resource, List<Address> addressItems) {
            super(context, resource, addressItems);
            this.dataList = addressItems;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            Addressadapter.ViewHolder holder;
            // Inflates a row only when no recycled view is offered, and stores the holder in the
            // view's tag so later reuse skips findViewById.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.address_layout, null, true);
                holder = new Addressadapter.ViewHolder();
                holder.tvEmail = (TextView) convertView.findViewById(R.id.tv_addressName);
                convertView.setTag(holder);
            } else {
                holder = (Addressadapter.ViewHolder) convertView.getTag();
            }
            Address item = dataList.get(position);

            // Shows the same value that address line one receives when this row is chosen.
            holder.tvEmail.setText(item.getText().get_0());


            return convertView;
        }

        /**
         * Holds the row's single TextView; tvEmail displays the address text.
         */
        class ViewHolder {
            TextView tvEmail;
        }
    }
}
