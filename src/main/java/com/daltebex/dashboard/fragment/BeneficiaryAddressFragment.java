/*
 * Collects a beneficiary's address and phone details as one step of a multi-step flow hosted by
 * HomeActivity, and hands the entered values back to that activity. On creation it requests the
 * dialling prefix for the activity's selected country, and the reply sets that prefix on both
 * phone fields and attaches the mobile-number watcher. Leaving the postal code field with enough
 * characters requests matching addresses, which are offered in a dialog that fills address line
 * one and city. The Next button validates, copies the fields into the activity's beneficiary map
 * and asks the activity for screen 9. All API replies arrive through isSuccess or isError and are
 * told apart by the integer request id passed with each call.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.PrefixEditText;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.model.addressFromPostalCode.ResponseDataAddressFromPostalCode;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.createBeneficiary.CreateBenificiaryResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives per-field checks from EditTextInputWatcher through checkTextInView, and ApiManager
 * results through isSuccess and isError.
 */
public class BeneficiaryAddressFragment extends Fragment implements EditTextInputWatcher.TextCheckerCallback, ApiResponseInterface {
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;

    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;

    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;

    @BindView(R.id.tv_signUpStepFour)
    TextView tv_signUpStepFour;

    @BindView(R.id.addressLineOneTextInputLayout)
    TextInputLayout addressLineOneTextInputLayout;

    @BindView(R.id.addressLineOneEditText)
    EditText addressLineOneEditText;

    @BindView(R.id.addressLineTwoTextInputLayout)
    TextInputLayout addressLineTwoTextInputLayout;

    @BindView(R.id.addressLineTwoEditText)
    EditText addressLineTwoEditText;

    @BindView(R.id.cityTextInputLayout)
    TextInputLayout cityTextInputLayout;

    @BindView(R.id.cityEditText)
    EditText cityEditText;

    @BindView(R.id.postalCodeTextInputLayout)
    TextInputLayout postalCodeTextInputLayout;

    @BindView(R.id.postalCodeEditText)
    EditText postalCodeEditText;

    @BindView(R.id.stateTextInputLayout)
    TextInputLayout stateTextInputLayout;

    @BindView(R.id.stateEditText)
    EditText stateEditText;

    @BindView(R.id.phoneNoTextInputLayout)
    TextInputLayout phoneNoTextInputLayout;

    @BindView(R.id.phoneNoEditText)
    PrefixEditText phoneNoEditText;

    @BindView(R.id.mobileNoTextInputLayout)
    TextInputLayout mobileNoTextInputLayout;

    @BindView(R.id.mobileNoEditText)
    PrefixEditText mobileNoEditText;

    @BindView(R.id.emailTextInputLayout)
    TextInputLayout emailTextInputLayout;

    @BindView(R.id.emailEditText)
    EditText emailEditText;

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Holds the map returned by HomeActivity once putAllDataToFieldMap has run, and is null before
     * that.
     */
    HashMap<String,String>addressFieldMap;
    /**
     * Holds "+" plus the country prefix once request 3 succeeds. While it is still empty, the
     * telephone and mobile keys are not written to the map, and a mobile field holding only the
     * prefix cannot be recognised as empty.
     */
    private String prefixText="";
    private View mView;
    private Activity mActivity;
    private DialogView mDialogView;
    private ApiManager apiManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Passing this fragment as the callback makes every ApiManager reply come back to
        // isSuccess or isError.
        apiManager = new ApiManager(mActivity, this);
        // The request starts before the view exists, and its reply writes into the phone fields
        // bound in onCreateView.
        getCountryPrefix();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_beneficiary_address, container, false);

        // Binding has to come before the next three calls, because updateStepCount and
        // initializeUIComponent use the bound views.
        ButterKnife.bind(this, mView);

        updateToolbar();

        updateStepCount();

        initializeUIComponent();

        return mView;
    }

    private void callAddBeneficiaryApi() {
        // Request id 11 sends the reply to the branch in isSuccess that shows screen 9.
        apiManager.createBeneficiary(addressFieldMap, 11);

    }

    private void getCountryPrefix() {
        // The cast requires the host activity to be a HomeActivity, and any other host throws
        // ClassCastException here.
        String countryIsoCode = ((HomeActivity) mActivity).getSelectedCountryIsoCode();

        // Request id 3 selects the prefix branch in isSuccess.
        apiManager.getCountryPrefixes(countryIsoCode, 3);
    }

    private void initializeUIComponent() {
        // Each watcher reports back through checkTextInView with its field, message and layout,
        // and the field's id picks the check to run.
        addressLineOneEditText.addTextChangedListener(new EditTextInputWatcher(
                addressLineOneEditText, getString(R.string.error_empty_address_first_line),
                addressLineOneTextInputLayout, this));

        cityEditText.addTextChangedListener(new EditTextInputWatcher(cityEditText,
                getString(R.string.error_empty_city), cityTextInputLayout, this));

        // Look up addresses for the postal code once the field loses focus
        postalCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {

                    String input=postalCodeEditText.getText().toString().trim();

                    // Only trimmed input of six or more characters triggers a lookup; for example
                    // "12345" leaves focus without any request.
                    if (input.length()>=6)
                    {
                        if (GlobalAccess.isOnline(mActivity))
                        {
                            // Request id 100 routes the address list to showDataInDialog through
                            // isSuccess.
                            apiManager.getAddressFromPostalCode(input,100);
                        }
                        else
                        {
                            ToastUtils.showLongToastMessage(mActivity,getString(R.string.sorry_no_internet_connection));
                        }

                    }
                }
            }
        });
    }

    @Override
    public void checkTextInView(EditText editText, String error, TextInputLayout textInputLayout) {
        // Each failing case shows its error, takes focus, keeps the keyboard open and returns
        // early. A passing field, or any field not listed here, falls through and has its error
        // cleared at the end.
        switch (editText.getId()) {
            case R.id.addressLineOneEditText:
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_address_first_line));
                    // The keyboard is only forced open when the field actually accepted focus.
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    return;
                }
                break;

            case R.id.cityEditText:
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_city));
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    return;
                } else if (editText.getText().toString().trim().length() < 2) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_invalid_city));
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    return;
                }
                break;

            case R.id.mobileNoEditText:
                if (editText.getText().toString().isEmpty()) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_mobile_no));
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    return;
                } else if (editText.getText().toString().trim().equalsIgnoreCase(prefixText)) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_empty_mobile_no));
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    return;
                } else if (editText.getText().toString().trim().length() < 8) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(getString(R.string.error_invalid_mobile_no));
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }
                    return;
                } else {
                    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                break;
        }
        // This is reached only when no case returned early, so the error shown on a previously
        // failing field is removed.
        textInputLayout.setErrorEnabled(false);
    }

    @OnClick(R.id.btn_next)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // isValidate also fills the shared map on success, so the activity moves on only
                // after the data has been copied.
                if (isValidate()) {
                  ((HomeActivity) mActivity).setDisplayFragment(9);
                }
                break;
        }
    }

    private void updateStepCount() {
        // Fills the first two of the four step markers and outlines the last two.
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
        tv_signUpStepFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));

    }

    /**
     * Sets the shared HomeActivity toolbar for this screen so that only the back control and the
     * title are shown.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Beneficiary Address");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);

    }


    @Override
    public void isSuccess(Object responseObj, int requestId) {
        // Request 3 carries the country prefix list.
        if (requestId == 3) {
            CountryPrefixesResult mCountryOperators = (CountryPrefixesResult) responseObj;
            ArrayList<CountryPrefixCode> listCountries =
                    mCountryOperators.getCountriesPrefixes().getCountryPrefixCodes();
            // With a null or empty list, prefixText stays empty and no watcher is attached to the
            // mobile field.
            if ((listCountries != null) && (listCountries.size() > 0)) {
                // Each entry overwrites the prefix, so the last entry's prefix is the one kept. A
                // new mobile watcher is also added per entry, so with two entries every edit runs
                // checkTextInView twice.
                for (int i = 0; i < listCountries.size(); i++) {
                    String countryPrefix = listCountries.get(i).getPrefix();

                    GlobalAccess.getColoredSpanned("+" + countryPrefix, "#F9A42C");
                    prefixText="+" + countryPrefix;
                    phoneNoEditText.setPrefix("+" + countryPrefix);
                    phoneNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    mobileNoEditText.setPrefix("+" + countryPrefix);
                    mobileNoEditText.setPrefixTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                    phoneNoEditText.setFocusable(false);
                    mobileNoEditText.setFocusable(false);
                    phoneNoEditText.setFocusableInTouchMode(true);
                    mobileNoEditText.setFocusableInTouchMode(true);

                    mobileNoEditText.addTextChangedListener(new EditTextInputWatcher(mobileNoEditText,
                            getString(R.string.error_empty_mobile_no), mobileNoTextInputLayout, this));
                }
            }

        } else if (requestId == 11) {
            CreateBenificiaryResponse.Result mObj = (CreateBenificiaryResponse.Result) responseObj;

                ((HomeActivity) mActivity).setDisplayFragment(9);

        } else if (requestId == 100) {

            // The unchecked cast relies on ApiManager delivering a List for request 100.
            List<ResponseDataAddressFromPostalCode> dataList = (List<ResponseDataAddressFromPostalCode>) responseObj;
            // A null or empty list shows a toast and opens no dialog.
            if (dataList != null && dataList.size() > 0) {
                showDataInDialog(dataList);
            }
            else
            {
                ToastUtils.showLongToastMessage(mActivity,"No result found.");
            }

        }
    }

    @Override
    public void isError(Object responseObj, String message, int reqId) {
        // Failures from every request are handled the same way: a toast appears only when the
        // message is non-empty, and nothing else changes.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showLongToastMessage(mActivity, message);
        }
    }

    /**
     * Writes trimmed field values into the map obtained from HomeActivity, which the later flow
     * reads from the activity.
     */
    private void putAllDataToFieldMap() {

        try
        {
            addressFieldMap = ((HomeActivity) mActivity).getAddBeneficiaryFieldMap();
            addressFieldMap.put("address1", this.addressLineOneEditText.getText().toString().trim());
            addressFieldMap.put("address2", this.addressLineTwoEditText.getText().toString().trim());
            // The third address line has no field on this screen and is always sent empty.
            addressFieldMap.put("address3", "");
            addressFieldMap.put("city", this.cityEditText.getText().toString().trim());
            addressFieldMap.put("postcode", this.postalCodeEditText.getText().toString().trim());
            addressFieldMap.put("state", this.stateEditText.getText().toString().trim());
            if (!TextUtils.isEmpty(prefixText)) {

                // A phone field holding only the prefix is stored as an empty telephone, not as
                // the bare prefix.
                if (this.phoneNoEditText.getText().toString().trim().equalsIgnoreCase(prefixText))
                {
                    addressFieldMap.put("telephone", "");
                }
                else
                {
                    addressFieldMap.put("telephone", this.phoneNoEditText.getText().toString().trim());
                }

            }

            if (!TextUtils.isEmpty(prefixText)) {
                addressFieldMap.put("mobile", this.mobileNoEditText.getText().toString().trim());
            }
            addressFieldMap.put("email", this.emailEditText.getText().toString().trim());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks address line one, then city, then mobile, and stops at the first failure, so only one
     * error is shown at a time. Postcode, state, phone and email are not checked. It returns true
     * only after putAllDataToFieldMap has run.
     */
    public boolean isValidate() {
        View focusView = null;
        boolean isNumberValid = false;
        String mobileInputEditText = mobileNoEditText.getText().toString().trim();;

        // Reads through the layout's own EditText, which is expected to be the same field as
        // addressLineOneEditText.
        if (addressLineOneTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            focusView = addressLineOneEditText;
            GlobalValidator.setValidationError(addressLineOneTextInputLayout, getString(R.string.error_empty_address_first_line));
        } else if (cityTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            focusView = cityEditText;
            GlobalValidator.setValidationError(cityTextInputLayout, getString(R.string.error_empty_city));
        } else if (mobileInputEditText.isEmpty() || mobileInputEditText.equalsIgnoreCase(prefixText)) {
            focusView = mobileNoEditText;
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_empty_mobile_no));
        } else if (mobileInputEditText.length() < 8) {
            focusView = mobileNoEditText;
            GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
        } else {
            isNumberValid = true;
            putAllDataToFieldMap();
        }

        if (focusView != null) {
            focusView.requestFocus();
        }
        return isNumberValid;
    }

    /**
     * Lists each returned address in a dialog. Picking one overwrites address line one and city
     * and leaves the postal code as typed.
     */
    private void showDataInDialog(List<ResponseDataAddressFromPostalCode> dataList)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select One Address:-");

        // The layout argument 0 is never used for rows, because getView inflates address_layout
        // itself.
        final Addressadapter adapter = new Addressadapter(getActivity(), 0,
                dataList);

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResponseDataAddressFromPostalCode item= adapter.getItem(which);
                String  streetName=item.getText().get_0();
                // The city is the description text before its first comma, trimmed; for example
                // "Leeds, West Yorkshire" gives "Leeds". A description with no comma is used
                // whole.
                String  cityName=item.getDescription().get_0().split(",")[0].trim();

                cityEditText.setText(cityName);
                addressLineOneEditText.setText(streetName);

            }


        });
        builder.show();

    }



    /**
     * Caches the single TextView of a row, so that a recycled row skips findViewById.
     */
    static class ViewHolder {
        public TextView tvEmail;

    }

    /**
     * Shows one ResponseDataAddressFromPostalCode per dialog row, using the same text that becomes
     * address line one when the row is picked.
     */
    private class Addressadapter extends ArrayAdapter<ResponseDataAddressFromPostalCode> {
        private List<ResponseDataAddressFromPostalCode> dataList;

        public Addressadapter(Context context, int layout, List<ResponseDataAddressFromPostalCode> dataList)
        {
            super(context, layout, dataList);
            this.dataList = dataList;
        }
        @NonNull
        @Override
        public View getView(final int position, @Nullable View row, @NonNull ViewGroup parent) {

            BeneficiaryAddressFragment.ViewHolder holder = null;
            // A new row is inflated only when the list has no recycled view to reuse.
            if (row == null) {

                LayoutInflater inflater = getLayoutInflater();

                row = inflater.inflate(R.layout.address_layout, null, true);
                holder = new BeneficiaryAddressFragment.ViewHolder();
                holder.tvEmail = (TextView) row.findViewById(R.id.tv_addressName);

                row.setTag(holder);

            } else {
                holder = (BeneficiaryAddressFragment.ViewHolder) row.getTag();
            }

            // Reads from the list reference kept by the constructor, which is the same list the
            // dialog uses to return the picked item.
            ResponseDataAddressFromPostalCode dObj = dataList.get(position);
            holder.tvEmail.setText(dObj.getText().get_0());

            return row;
        }

    }


}
