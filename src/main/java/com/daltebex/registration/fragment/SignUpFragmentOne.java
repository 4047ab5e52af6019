/*
 * Runs the first page of a sign-up flow. It collects a source country, an email, a password with
 * its confirmation and an optional referral code, checks them, and writes them into the host
 * SignUpActivity's shared field map. When the view is created, the fragment binds views, attaches
 * text watchers and focus listeners, and asks for the country list under request code 1. A
 * successful country response fills the spinner and then requests nationalities (code 2) for the
 * country at position; those results are passed to the activity. isValidate runs the checks in
 * order and stores the values only when all pass, and onResume reads them back from the same map.
 */
package com.daltebex.registration.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.model.getNationality.IdTypeBean;
import com.daltebex.model.getNationality.IdTypesResult;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.model.getNationality.NationalityResult;
import com.daltebex.model.getSourceCountry.Country;
import com.daltebex.model.getSourceCountry.CountryResult;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.registration.adapter.CountryListAdapter;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.RSA;
import com.daltebex.utils.ToastUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for three sources: the field watchers report to checkTextInView, the
 * spinner reports to onItemSelected, and ApiManager reports to isSuccess or isError, which tell
 * requests apart by request code.
 */
public class SignUpFragmentOne extends Fragment implements

        EditTextInputWatcher.TextCheckerCallback,
        AdapterView.OnItemSelectedListener,
        ApiResponseInterface {

    private SignUpFragmentOne mInstance;
    /**
     * Set in onCreate. Every cast to SignUpActivity goes through this field, so the host activity
     * must be a SignUpActivity.
     */
    private Activity mActivity;
    private View mView;

    private CountryListAdapter mAdapter;
    /**
     * Holds one placeholder "Select Country" row until the country response arrives. The same list
     * object is given to the adapter, and setUpCountryDropDown changes it in place.
     */
    private ArrayList<Country> mCountryList = new ArrayList<>();
    /**
     * Becomes true as soon as a non-empty country list is loaded, not when the user picks a row.
     * isValidate fails on the country check while it is false.
     */
    private boolean isCountrySelected = false;
    private String countryId = "";
    private String countryISOCode = "";
    private ApiManager mApiManager;
    /**
     * Index into mCountryList. It picks the country id and ISO code that are stored, and the id
     * sent with the nationality request. It starts at 0.
     */
    private int position = 0;
    /**
     * False means both password fields are masked and the eye icon shows password_hide.
     */
    private boolean isPasswordShowing = false;


    @BindView(R.id.referalCodeTextInputLayout)
    TextInputLayout referalCodeTextInputLayout;
    @BindView(R.id.iv_dropdownIcon)
    ImageView iv_dropdownIcon;
    @BindView(R.id.spinner_country)
    AppCompatSpinner spinner_country;
    @BindView(R.id.ll_dropdownCountry)
    RelativeLayout ll_dropdownCountry;
    @BindView(R.id.signUpEmailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.confirmPasswordTextInputLayout)
    TextInputLayout confirmPasswordTextInputLayout;
    @BindView(R.id.signUpEmailEditText)
    EditText emailEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    @BindView(R.id.referalCodeEditText)
    EditText referalCodeEditText;
    @BindView(R.id.iv_password_eye_icon)
    ImageView iv_password_eye_icon;
    @BindView(R.id.view_selectCountry)
    View view_selectCountry;
    @BindView(R.id.tv_errorCountrySpinner)
    TextView tv_errorCountrySpinner;

    @BindView(R.id.password_bottom)
    TextView password_bottom;

    @BindView(R.id.referal_bottom)
    TextView referal_bottom;

    /**
     * This is an instance method, so a caller needs an existing fragment to get a new one. The new
     * fragment carries no arguments.
     */
    public SignUpFragmentOne newInstance() {

        return new SignUpFragmentOne();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
        // The placeholder gives the spinner one row to show before the network list replaces it.
        Country ob = new Country();
        ob.setName("Select Country");
        mCountryList.add(ob);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.activity_sign_up_one, container, false);

        // Binding must come first, because initialiseUI and the API call use the bound views and
        // the adapter.
        ButterKnife.bind(this, mView);

        initialiseUI();
        // Must follow initialiseUI, which creates mApiManager. Called earlier, it would use a null
        // manager.
        callApiForGettingCountryList();

        updateToolbar();
        return mView;

    }

    private void updateToolbar() {
        ((SignUpActivity) mActivity).setToolbarTitleText("Login Details");
    }

    ///// INITIALISE VIEW //////

    private void initialiseUI() {

        // Passing this routes both API responses back into isSuccess and isError.
        mApiManager = new ApiManager(mActivity, this);
        mAdapter = new CountryListAdapter(mActivity, mCountryList);
        spinner_country.setAdapter(mAdapter);


        // Each watcher hands its EditText, message and layout back to checkTextInView.
        emailEditText.addTextChangedListener(new EditTextInputWatcher(emailEditText,
                getString(R.string.error_invalid_email), emailTextInputLayout, this));
        passwordEditText.addTextChangedListener(new EditTextInputWatcher(passwordEditText,
                getString(R.string.error_empty_password), passwordTextInputLayout, this));
        confirmPasswordEditText.addTextChangedListener(new EditTextInputWatcher(confirmPasswordEditText,
                getString(R.string.error_confirm_password), confirmPasswordTextInputLayout, this));
        referalCodeEditText.addTextChangedListener(new EditTextInputWatcher(referalCodeEditText,
                getString(R.string.error_confirm_password), referalCodeTextInputLayout, this));


        // With the spinner disabled, the row after loading stays at index 0 unless onItemSelected
        // reports another one.
        spinner_country.setEnabled(false);
        spinner_country.setClickable(false);


        // Searches the layout for the first CheckableImageButton. The listener returns false, so
        // it does not consume the touch and the button still handles it.
        View toggleVisibility = findTogglePasswordButton(passwordTextInputLayout);

        if (toggleVisibility != null) {
            toggleVisibility.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }

        View toggleVisibility2 = findTogglePasswordButton(confirmPasswordTextInputLayout);

        if (toggleVisibility2 != null) {
            toggleVisibility2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }

        onFocusListeners();

    }


    // Listeners on edit text feilds.

    private void onFocusListeners()
    {

        // Each field scrolls to a target on gaining focus. The password and referral fields target
        // the text views below them rather than their own layouts.
        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveFeildCommonMethod(emailTextInputLayout);
                }
            }
        });
        passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveFeildCommonMethod(password_bottom);
                }
            }
        });
        confirmPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveFeildCommonMethod(confirmPasswordTextInputLayout);
                }
            }
        });
        referalCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveFeildCommonMethod(referal_bottom);
                }
            }
        });


    }


    //// Scroll the activity to the given view after a short delay ////

    private void moveFeildCommonMethod(final View view) {

        // Handler() binds to the calling thread's looper, here the main thread. The scroll runs
        // AppConstants.delayMillS later instead of inside the focus or text event.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((SignUpActivity) mActivity).scrollToView(view);
            }
        }, AppConstants.delayMillS);
    }


    /// ON CLICK EYE ICON LISTENERS //////

    @OnClick(R.id.iv_password_eye_icon)
    public void onViewClickListener(View view) {
        // One icon controls both password fields, so they are always masked or shown together.
        if (view.getId() == R.id.iv_password_eye_icon) {
            if (isPasswordShowing) {
                passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());

                // Moves the cursor in each field to the end of its text after the transformation
                // changes. For "abcd1234" the selection becomes 8.
                confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                passwordEditText.setSelection(passwordEditText.getText().toString().length());

                isPasswordShowing = false;
                iv_password_eye_icon.
                        setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_hide));
            } else {
                iv_password_eye_icon.
                        setImageDrawable(mActivity.getResources().getDrawable(R.drawable.password_show));

                // A null transformation method shows the characters as plain text.
                passwordEditText.setTransformationMethod(null);
                confirmPasswordEditText.setTransformationMethod(null);

                confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                passwordEditText.setSelection(passwordEditText.getText().toString().length());

                isPasswordShowing = true;

            }
        }
    }

    /// FIND PASSWORD VISIBILITY TOGGLE BUTTON /////

    private View findTogglePasswordButton(ViewGroup viewGroup) {
        // Searches depth first in child order. A nested group that yields null does not end the
        // search; the loop goes on to the next sibling. Returns null if no toggle exists, and both
        // callers check for that.
        int childCount = viewGroup.getChildCount();
        // Loop through all of the children.
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                // Recursively check children if ViewGroup was found.
                view = findTogglePasswordButton((ViewGroup) view);
                if (view != null) {
                    // Return only if child is not null.
                    return view;
                }
            } else if (view instanceof CheckableImageButton) {
                return view;
            }
        }
        return null;
    }

    /**
     * Stops at the first failing check, sets that field's error and focus, and returns false, so
     * only one error appears per call. Passwords are trimmed first: "  pass123 " gives "pass123",
     * which is 7 characters and fails the 8-character rule.
     */
    public boolean isValidate() {

        String password = passwordTextInputLayout.getEditText().getText().toString().trim();
        String confirmPassword = confirmPasswordTextInputLayout.getEditText().getText().toString().trim();
        boolean result = false;

        // Shows only the spinner error text. Errors already set on other fields stay as they were.
        if (!isCountrySelected) {
            tv_errorCountrySpinner.setVisibility(View.VISIBLE);
        } else if (emailTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(emailTextInputLayout, getString(R.string.error_empty_email));
            emailEditText.requestFocus();
        } else if (!GlobalAccess.eMailValidation(emailTextInputLayout.getEditText().getText().toString().trim())) {
            GlobalValidator.setValidationError(emailTextInputLayout, getString(R.string.error_invalid_email));
            emailEditText.requestFocus();
        } else if (password.isEmpty()) {
            GlobalValidator.setValidationError(passwordTextInputLayout, getString(R.string.error_empty_password));
            passwordEditText.requestFocus();
        } else if (password.length() < 8) {
            GlobalValidator.setValidationError(passwordTextInputLayout, getString(R.string.password_validation));
            passwordEditText.requestFocus();
        } else if (!password.equals(confirmPassword)) {
            GlobalValidator.setValidationError(confirmPasswordTextInputLayout, getString(R.string.error_confirm_password));
            confirmPasswordEditText.requestFocus();
        } else {
            result = true;
            // Only the email error is cleared here. Password errors are switched on and off by
            // checkTextInView.
            GlobalValidator.disableValidationError(emailTextInputLayout);

            // Values reach the activity's map only after every check passes.
            putAllDataToFieldMap();   // set data here
        }

        return result;


    }


    //////////////// SAVE ALL FIELDS TO MAP /////////////////

    private void putAllDataToFieldMap() {
        String password = "";
        // Writes straight into the activity's own map object, so later pages and onResume see
        // these entries.
        HashMap<String, String> map = ((SignUpActivity) mActivity).getFieldMap();

        try {

            // The server value is the encrypted JSON. The plain trimmed password is kept
            // separately in the activity so the fields can be refilled later. If encryption fails
            // the value is "", and setDataToViewFromMap then skips restoring both password fields.
            password = encryptSeedAndPassword(passwordEditText.getText().toString().trim());

            ((SignUpActivity) mActivity).setPassword(passwordEditText.getText().toString().trim());


            // Uses position, so the stored id and ISO code come from whichever row was last
            // reported, which is row 0 at start.
            map.put("source_country_id", mCountryList.get(position).getId());
            ((SignUpActivity) mActivity).setSelectedCountryIsoCode(mCountryList.get(position).getIsoCode());


            map.put("email", emailEditText.getText().toString().trim());

            map.put("encrypted_data", password);

            // The key is always written: the trimmed code, or "" when the field is blank.
            map.put("introducer_agent_code", !referalCodeEditText.getText().toString().trim().equals("")
                    ? referalCodeEditText.getText().toString().trim() : "");


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    ///// ENCRYPT DATA //////

    private String encryptSeedAndPassword(String psd) {
        // Wraps the password as {"password": psd} and encrypts that JSON text with RSA.encrypt
        // using the activity as context.
        JSONObject object = new JSONObject();
        try {
            object.put("password", psd);

            return RSA.encrypt(mActivity, object.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // Reached only when one of the listed exceptions was caught. Callers get an empty string
        // instead of an exception.
        return "";
    }


    ///////// WHEN ITEM AT SPINNER SELECTED /////////

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The spinner's rows index the same mCountryList, so this value selects from the list used
        // by putAllDataToFieldMap and getNationalityList.
        this.position = position;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    ///////// UPDATE VIEW APPEARING IN FIELDS /////////

    @Override

    public void checkTextInView(EditText editText, String message, TextInputLayout textInputLayout) {

        String password = "";
        String confirmPassword = "";

        // Dispatches on the view id of the reporting field. Email and referral only scroll; the
        // two password fields also validate on each change.
        switch (editText.getId()) {

            case R.id.signUpEmailEditText:
                moveFeildCommonMethod(emailTextInputLayout);
                break;

            case R.id.passwordEditText:

                moveFeildCommonMethod(password_bottom);

                // Uses the same rules as isValidate, empty first and then length. "1234567" shows
                // password_validation, and "12345678" clears the error.
                password = editText.getText().toString().trim();

                if (password.isEmpty()) {
                    message = getString(R.string.error_empty_password);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(message);
                    // requestFocus returns true only when focus was actually taken. Only then is
                    // the soft keyboard forced visible.
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }

                } else if (password.length() < 8) {
                    message = getString(R.string.password_validation);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(message);
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }

                } else textInputLayout.setErrorEnabled(false);

                break;


            case R.id.confirmPasswordEditText:

                moveFeildCommonMethod(confirmPasswordTextInputLayout);

                // Compares against the current password field. Only edits to the confirm field run
                // this comparison, because the password case never checks the confirm field.
                password = passwordEditText.getText().toString().trim();
                confirmPassword = editText.getText().toString().trim();

                if (confirmPassword.isEmpty()) {
                    // An empty confirmation gets its own message, separate from the mismatch
                    // message below.
                    message = getString(R.string.error_empty_reenter_password);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(message);
                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }

                } else if (!confirmPassword.equals(password)) {
                    message = getString(R.string.error_confirm_password);
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(message);

                    if (editText.requestFocus()) {
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    }

                } else textInputLayout.setErrorEnabled(false);

                break;


            // The referral code is optional, so this case only scrolls and sets no error.
            case R.id.referalCodeEditText:

                moveFeildCommonMethod(referal_bottom);

                break;


        }


    }


    /**
     * Replaces the placeholder with the fetched countries and selects row 0. It then marks the
     * country as selected and hides the spinner error.
     */
    private void setUpCountryDropDown(ArrayList<Country> list) {
        mCountryList.clear();
        mCountryList.addAll(list);
        mAdapter.notifyDataSetChanged();
        spinner_country.setSelection(0);

        isCountrySelected = true;

        tv_errorCountrySpinner.setVisibility(View.GONE);

        // Must run after the list is filled and position is set, because the nationality request
        // reads mCountryList.get(position).
        getNationalityList();

    }

    private void callApiForGettingCountryList() {


        // When offline, a toast is shown and no request is made. isCountrySelected then stays
        // false and isValidate keeps failing on the country check.
        if (GlobalAccess.isOnline(mActivity)) {

            mApiManager.getCountrySource(1);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    private void getNationalityList() {

        if (GlobalAccess.isOnline(mActivity)) {

            // Request code 2 routes the response to the nationality branch of isSuccess.
            mApiManager.getNationality(mCountryList.get(position).getId(), 2);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }


    @Override
    public void isError(Object data, String errors, int requestCode) {
        // Both request codes share this handler and show the server's error text as a long toast.
        ToastUtils.showLongToastMessage(mActivity, errors);
    }

    @Override
    public void isSuccess(Object data, int requestCode) {

        // An empty country list leaves the placeholder row in place and isCountrySelected false,
        // and no nationality request is sent.
        if (requestCode == 1) {
            CountryResult obj = (CountryResult) data;
            ArrayList<Country> list = obj.getCountries().countryData;
            if (list.size() > 0) setUpCountryDropDown(list);
        } else if (requestCode == 2) {
            NationalityResult obj = (NationalityResult) data;
            IdTypesResult obj2 = obj.getIdTypesResult();
            // Both id-type lists are read before the nationality check. They are passed to the
            // activity only when the nationality list is non-empty.
            ArrayList<IdTypeBean> one = obj2.getIdTypesOneListBean().getIdTypeBeanArrayList();
            ArrayList<IdTypeBean> two = obj2.getIdTypesTwoListBean().getGetIdTypeTwoArrayList();
            ArrayList<NationalityListBean> nationalityList = obj.getNationalities().getNationalityList();
            if (nationalityList != null && nationalityList.size() > 0) {

                // Moves the first entry named "United Kingdom", ignoring case, to the front. For
                // example, [France, united kingdom, Spain] becomes [united kingdom, France,
                // Spain]. The break stops the loop right after the list is changed.
                for (int i = 0; i < nationalityList.size(); i++) {
                    if (nationalityList.get(i).getNationalityName().equalsIgnoreCase("United Kingdom")) {
                        NationalityListBean lisBeen = nationalityList.get(i);
                        nationalityList.remove(i);
                        nationalityList.add(0, lisBeen);
                        break;
                    }
                }


                ((SignUpActivity) mActivity).setNationalityList(nationalityList);
                ((SignUpActivity) mActivity).setIdTypeOneArrayList(one);
                ((SignUpActivity) mActivity).setIdTypeTwoArrayList(two);
                ((SignUpActivity) mActivity).setAboutUsList(obj.aboutUsOption);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment resumes, so a user coming back from a later page sees the
        // stored values again.
        setDataToViewFromMap();
    }

    private void setDataToViewFromMap() {

        HashMap<String, String> map = ((SignUpActivity) mActivity).getFieldMap();

        if (map != null) {

            // Each field is overwritten only when its stored value is non-null and non-empty, so
            // empty entries never clear what the user has typed.
            if (map.get("email") != null && !map.get("email").equals("")) {
                emailEditText.setText(map.get("email"));
            }

            if (map.get("introducer_agent_code") != null && !map.get("introducer_agent_code").equals("")) {
                referalCodeEditText.setText(map.get("introducer_agent_code"));
            }

            // The encrypted entry only controls whether refilling happens. Both password fields
            // are filled with the plain password kept in the activity.
            if (map.get("encrypted_data") != null && !map.get("encrypted_data").equals("")) {
                passwordEditText.setText(((SignUpActivity) mActivity).getPassword());
                confirmPasswordEditText.setText(((SignUpActivity) mActivity).getPassword());
            }


        }

    }
}
