/*
 * Runs a one-screen quick registration form that collects email, password and confirmation, an
 * optional referral code, names, mobile number and date of birth, and checks them as the user
 * types and again when Next is pressed. On start it requests the source country list (request code
 * 1). The first country's ISO code then drives a dialling-prefix request (code 3), whose answer
 * sets countryPrefix, which is put in front of the mobile number. After validation a terms dialog
 * (id 4) is shown, and its OK button posts the field map, with the password RSA-encrypted, as
 * request code 4. A response carrying an email or SMS code opens ConfirmRegistrationActivity for a
 * result, and RESULT_OK closes this screen.
 */
package com.daltebex.registration.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.commonActivity.BaseActivity;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.model.ValidationErrorResponse;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.model.getSourceCountry.Country;
import com.daltebex.model.getSourceCountry.CountryResult;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.adapter.CountryListAdapter;
import com.daltebex.registration.modelRegister.UserRegistrationResponse;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.RSA;
import com.daltebex.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback for three sources: field watchers call checkTextInView, both ApiManager
 * instances report to isSuccess and isError by request code, and the terms dialog reports button
 * presses by dialog id.
 */
public class QuickSignUpActivity extends BaseActivity implements EditTextInputWatcher.TextCheckerCallback, ApiResponseInterface, DialogItemClickListener {
    /**
     * Passed to startActivityForResult for the confirmation screen and matched again in
     * onActivityResult.
     */
    public static final int CONFIRM_REGISTRATION_REQUEST_CODE = 11;
    @BindView(R.id.ll_parentLayout)
    RelativeLayout ll_parentLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_toolbarTitleText)
    TextView tv_toolbarTitleText;
    @BindView(R.id.login_detail)
    TextView login_detail;
    @BindView(R.id.personal_information)
    TextView personal_information;
    @BindView(R.id.signUpEmailEditText)
    EditText signUpEmailEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.confirmPasswordEditText)
    EditText confirmPasswordEditText;
    @BindView(R.id.iv_password_eye_icon)
    ImageView iv_password_eye_icon;
    @BindView(R.id.signUpEmailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.passwordTextInputLayout)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.confirmPasswordTextInputLayout)
    TextInputLayout confirmPasswordTextInputLayout;
    @BindView(R.id.referalCodeEditText)
    EditText referalCodeEditText;
    @BindView(R.id.firstNameEditText)
    EditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;
    @BindView(R.id.mobileNoEditText)
    EditText mobileNoEditText;
    @BindView(R.id.referalCodeTextInputLayout)
    TextInputLayout referalCodeTextInputLayout;
    @BindView(R.id.firstNameTextInputLayout)
    TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.lastNameTextInputLayout)
    TextInputLayout lastNameTextInputLayout;
    @BindView(R.id.mobileNoTextInputLayout)
    TextInputLayout mobileNoTextInputLayout;
    @BindView(R.id.tv_dobErrorText)
    TextView tv_dobErrorText;
    @BindView(R.id.tv_dateOfBirth)
    TextView tv_dateOfBirth;
    @BindView(R.id.view_dobText)
    View view_dobText;
    @BindView(R.id.btn_signUpNext)
    Button btn_signUpNext;
    @BindView(R.id.spinner_country)
    AppCompatSpinner spinner_country;
    /**
     * Holds "+" plus the prefix from the code 3 response. It is null until that response arrives,
     * and onOkButtonClick checks for that null before registering.
     */
    String countryPrefix;
    @BindView(R.id.contry_code)
    TextView contry_code;
    @BindView(R.id.password_bottom)
    TextView password_bottom;
    @BindView(R.id.referal_bottom)
    TextView referal_bottom;
    @BindView(R.id.parent_scroll_view)
    ScrollView parent_scroll_view;
    /**
     * False means both password fields are masked; the eye icon flips it.
     */
    private boolean isPasswordShowing = false;
    private Context mContext;
    /**
     * Used only for the registration request (code 4); the country and prefix requests go through
     * mApiManager, and both report back to this activity.
     */
    private ApiManager apiManager;
    /**
     * The adapter is built over this same list object, so setUpCountryDropDown refills it in place
     * instead of replacing it. The registration map reads element 0 as the source country.
     */
    private ArrayList<Country> mCountryList = new ArrayList<>();
    private CountryListAdapter mAdapter;
    /**
     * Set to true once a non-empty country list has been loaded into the spinner.
     */
    private boolean isCountrySelected = false;
    private NationalityListBean selectedNationalityBean;
    private ApiManager mApiManager;
    /**
     * Created anew on each successful Next press; the dialog button callbacks dismiss it, so they
     * rely on Next having run first.
     */
    DialogView termsDialogView;

    /**
     * Sends request code 1. When offline it only shows a toast, so mCountryList stays empty and
     * onOkButtonClick will try this again later.
     */
    private void callApiForGettingCountryList() {
        if (GlobalAccess.isOnline(this)) {
            mApiManager.getCountrySource(1);
        } else {
            ToastUtils.showLongToastMessage(this, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Wraps the password in a JSON object under the key "password" and RSA-encrypts that JSON
     * text. If any of the listed crypto or JSON exceptions occurs, the trace is printed and an
     * empty string is returned, so the map then carries "" as encrypted_data.
     */
    private String encryptSeedAndPassword(String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);
            String encryptedText = RSA.encrypt(this, jsonObject.toString());
            return encryptedText;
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
        return "";
    }

    /**
     * Must run after ButterKnife.bind because every step uses bound views. The spinner is disabled
     * and not clickable, so the country is fixed to whatever entry is selected after loading.
     */
    private void initialiseUI() {
        apiManager = new ApiManager(this, this);
        mContext = this;
        tv_toolbarTitleText.setText(R.string.quick_title_registration);
        referalCodeEditText.setText("");
        referalCodeTextInputLayout.setHint(getResources().getString(R.string.referalCode_optional));
        spinner_country.setEnabled(false);
        spinner_country.setClickable(false);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline to
        // both section headings.
        personal_information.setPaintFlags(personal_information.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        login_detail.setPaintFlags(login_detail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        onFocusListeners();

        // mApiManager and mAdapter must exist before the country request that follows, because its
        // response uses both. The spinner shares mCountryList with the adapter. Of the four
        // watchers added next, checkTextInView acts only on the password and confirm-password ids;
        // the email and referral ids fall to its default branch.
        mApiManager = new ApiManager(this, this);
        mAdapter = new CountryListAdapter(this, mCountryList);
        spinner_country.setAdapter(mAdapter);

        //Need to call api to get country list
        callApiForGettingCountryList();
        /**
         * For email Edittext
         */
        signUpEmailEditText.addTextChangedListener(new EditTextInputWatcher(signUpEmailEditText, getString(R.string.error_invalid_email),
                emailTextInputLayout, this));

        /**
         * For password Edittext
         */
        passwordEditText.addTextChangedListener(new EditTextInputWatcher(passwordEditText, getString(R.string.error_empty_password),
                passwordTextInputLayout, this));

        /**
         * For confirm password Edittext
         */
        confirmPasswordEditText.addTextChangedListener(new EditTextInputWatcher(confirmPasswordEditText, getString(R.string.error_confirm_password),
                confirmPasswordTextInputLayout, this));

        /**
         * For referral code Edittext
         */
        referalCodeEditText.addTextChangedListener(new EditTextInputWatcher(referalCodeEditText, getString(R.string.error_confirm_password),
                referalCodeTextInputLayout, this));
    }

    /**
     * Returns whole years between the given d/M/yyyy date and now, or 0 when the text cannot be
     * parsed, so an unreadable date counts as under 18. The year difference drops by one while
     * today's month and day are still before the birth month and day, e.g. a difference of 24
     * becomes 23.
     */
    private int isDateOfBirthValidate(String date) {
        // An unparsable string leaves strDate null, and the method returns 0 before any calendar
        // work.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date strDate = null;
        try {
            strDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int age = 0;
        if (strDate == null)
            return age;
        Calendar curr = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        dob.setTime(strDate);

        age = curr.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Worked example: born 15/8/2000 and today 10/3/2025 gives 2025 - 2000 = 25. Today's
        // zero-based month 2 is before month 7, so age drops to 24. Both MONTH values are
        // zero-based, so the comparison is consistent.
        if (curr.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (curr.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                && curr.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Queues scrollToView after AppConstants.delayMillS on a Handler bound to the calling thread's
     * looper. Focus callbacks arrive on the UI thread, so the scroll runs there too.
     */
    private void moveFeildCommonMethod(final View view) {
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToView(view);
            }
        }, AppConstants.delayMillS);

    }

    /**
     * Scrolls the form when a field gains focus. The first four fields scroll to a view's bottom
     * edge; password and referral target the text view below them, so the helper line under the
     * field is included. The name and mobile fields instead compute a target from the
     * personal-information heading plus the stacked field heights.
     */
    private void onFocusListeners() {
        signUpEmailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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


        firstNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, boolean hasFocus) {
                if (hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != view.getBottom()) {
                                // Posting to the scroll view lets the scroll run after any pending
                                // layout pass.
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        // Example: heading bottom 400 and field height 120 scrolls
                                        // to 520. The last-name and mobile handlers add one more
                                        // height each, giving 640 and 760.
                                        parent_scroll_view.smoothScrollTo(0, personal_information.getBottom() + firstNameEditText.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });

        lastNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, boolean hasFocus) {
                if (hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != view.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        parent_scroll_view.smoothScrollTo(0, personal_information.getBottom() +
                                                firstNameEditText.getHeight() + lastNameEditText.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });


        mobileNoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, boolean hasFocus) {
                if (hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != view.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);

                                        parent_scroll_view.smoothScrollTo(0, personal_information.getBottom() +
                                                firstNameEditText.getHeight() + lastNameEditText.getHeight() + mobileNoEditText.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });

    }

    /**
     * Any exception is caught and the map built so far is returned. For example, an empty
     * mCountryList throws on get(0) before any key is stored, which is why onOkButtonClick checks
     * the list first.
     */
    private HashMap<String, String> putAllDataToFieldMap() {
        HashMap<String, String> fieldMap = new HashMap<>();
        try {
            fieldMap.put("source_country_id", mCountryList.get(0).getId());
            fieldMap.put("email", signUpEmailEditText.getText().toString().trim());

            fieldMap.put("encrypted_data", encryptSeedAndPassword(passwordEditText.getText().toString().trim()));
            // Both branches store the trimmed referral text, so a blank field is sent as "".
            if (referalCodeEditText.getText().toString().trim().equals(""))
                fieldMap.put("introducer_agent_code", "");
            else
                fieldMap.put("introducer_agent_code", referalCodeEditText.getText().toString().trim());
            fieldMap.put("fname", firstNameEditText.getText().toString().trim());
            fieldMap.put("lname", lastNameEditText.getText().toString().trim());
            // Example: countryPrefix "+44" and input "7123456789" give "+447123456789". A null
            // prefix would produce "null..." here, which onOkButtonClick prevents.
            fieldMap.put("mobile", countryPrefix + mobileNoEditText.getText().toString().trim());
            // Sends the year-month-day text set by the date picker, for example "2000-3-5",
            // without zero padding.
            fieldMap.put("dob", tv_dateOfBirth.getText().toString().trim());
            // Sent as "true" because this map is built only after the terms dialog's OK button.
            fieldMap.put("toc", String.valueOf(true));
            fieldMap.put("registration_type", "quickregistered");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fieldMap;
    }

    /**
     * The caller passes a non-empty list; get(0) here would throw on an empty one. The prefix
     * lookup for the first country is chained here as request code 3, so countryPrefix always
     * follows a country load.
     */
    private void setUpCountryDropDown(ArrayList<Country> countryData) {
        this.mCountryList.clear();
        this.mCountryList.addAll(countryData);
        mAdapter.notifyDataSetChanged();
        spinner_country.setSelection(0);
        isCountrySelected = true;
        mApiManager.getCountryPrefixes(countryData.get(0).getIsoCode(), 3);
    }

    /**
     * The picker opens on today's date and cannot go past it, so future birth dates cannot be
     * picked.
     */
    private void showDateSelectionDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so one is added. March 5, 2000 becomes "5/3/2000",
                // the form isDateOfBirthValidate parses.
                String selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                GlobalAccess.covertDateOfBirthForPostingSignup(selectedDate);
                // For age validation
                int age = isDateOfBirthValidate(selectedDate);
                // An under-age date clears the displayed date, so a later isValidate call also
                // fails on the empty date of birth.
                if (age < 18) {
                    tv_dateOfBirth.setText("");
                    GlobalValidator.setDobValidationError(tv_dobErrorText, view_dobText, getString(R.string.validation_dob_less_then));
                } else {
                    // Stored for display and posting as year-month-day, a different order from the
                    // age-check string above.
                    tv_dateOfBirth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                    if (tv_dobErrorText.getVisibility() == View.VISIBLE)
                        GlobalValidator.disableDobValidationError(tv_dobErrorText, view_dobText);
                }
            }
        }, year, month, day);
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
        datePickerDialog.setTitle("Select Your Date of Birth");
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Called by the watchers as text changes. Password: empty or shorter than 8 characters shows
     * an error; for example "abc1234" (7) fails and "abc12345" passes. Confirm password: empty, or
     * not equal to the trimmed password, shows an error. Any error requests focus and forces the
     * soft keyboard visible. Editing the password does not re-check the confirmation here;
     * isValidate compares them again on Next.
     */
    @Override
    public void checkTextInView(EditText editTextId, String message, TextInputLayout mTextInputLayout) {
        switch (editTextId.getId()) {
            case R.id.passwordEditText:
                String passwordStr = editTextId.getText().toString().trim();

                if (passwordStr.isEmpty()) {
                    message = getString(R.string.error_empty_password);
                    mTextInputLayout.setErrorEnabled(true);
                    mTextInputLayout.setError(message);

                    if (editTextId.requestFocus())
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    break;
                }
                if (passwordStr.length() < 8) {
                    message = getString(R.string.password_validation);
                    mTextInputLayout.setErrorEnabled(true);
                    mTextInputLayout.setError(message);
                    if (editTextId.requestFocus())
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    break;
                }
                mTextInputLayout.setErrorEnabled(false);
                break;

            case R.id.confirmPasswordEditText:
                String createPass = passwordEditText.getText().toString().trim();
                String confirmPass = editTextId.getText().toString().trim();

                if (confirmPass.isEmpty()) {
                    message = getString(R.string.error_empty_reenter_password);
                    mTextInputLayout.setErrorEnabled(true);
                    mTextInputLayout.setError(message);

                    if (editTextId.requestFocus())
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    break;
                }
                if (!confirmPass.equals(createPass)) {
                    message = getString(R.string.error_confirm_password);
                    mTextInputLayout.setErrorEnabled(true);
                    mTextInputLayout.setError(message);
                    if (editTextId.requestFocus())
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    break;
                }
                mTextInputLayout.setErrorEnabled(false);
                break;

            default:
                break;
        }
    }

    /**
     * For registration (code 4), dataResponse is cast to the registration result. If the first
     * field error is on email, the method returns with no toast. Otherwise it toasts the first
     * server message, or errorMessage when there is no error list. Other request codes toast
     * errorMessage only when it is non-empty.
     */
    @Override
    public void isError(Object dataResponse, String errorMessage, int requestCode) {
        switch (requestCode) {
            case 4:
                UserRegistrationResponse.Result result1 = (UserRegistrationResponse.Result) dataResponse;
                ArrayList<ValidationErrorResponse.Errors.Error> errorList = result1.getError().getErrorList();
                if (errorList != null && errorList.size() > 0) {
                    if (errorList.get(0).getField().equalsIgnoreCase("email"))
                        return;
                    else {
                        ArrayList<String> errorMessageList = result1.getError().getErrorMessageList();
                        if (errorMessageList != null && errorMessageList.size() > 0) {
                            String errorMessage1 = errorMessageList.get(0);
                            ToastUtils.showLongToastMessage(mContext, errorMessage1);
                        }
                        return;
                    }
                } else {
                    ToastUtils.showLongToastMessage(mContext, errorMessage);
                    return;
                }
        }

        if (TextUtils.isEmpty(errorMessage))
            return;

        ToastUtils.showLongToastMessage(mContext, errorMessage);
    }

    /**
     * Dispatches by request code: 1 loads countries, 3 sets the prefix, 4 handles the registration
     * result.
     */
    @Override
    public void isSuccess(Object dataResponse, int requestCode) {
        switch (requestCode) {
            case 1:
                CountryResult countryResult = (CountryResult) dataResponse;
                ArrayList<Country> countryData = countryResult.getCountries().countryData;
                if (countryData.size() > 0) {
                    setUpCountryDropDown(countryData);
                }
                break;
            case 3:
                CountryPrefixesResult countryPrefixesResult = (CountryPrefixesResult) dataResponse;
                ArrayList<CountryPrefixCode> countryPrefixCodeArrayList = countryPrefixesResult.getCountriesPrefixes().getCountryPrefixCodes();
                if (countryPrefixCodeArrayList != null && countryPrefixCodeArrayList.size() > 0) {
                    // Every entry overwrites countryPrefix, so the last one wins. For example,
                    // prefixes [1, 44] leave "+44".
                    for (int i = 0; i < countryPrefixCodeArrayList.size(); i++) {
                        countryPrefix = "+" + countryPrefixCodeArrayList.get(i).getPrefix();
                        contry_code.setText(countryPrefix + " ");
                    }
                }
                break;
            case 4:
                UserRegistrationResponse.Result result = (UserRegistrationResponse.Result) dataResponse;
                // If neither verification code flag is set, nothing happens and the user stays on
                // this screen.
                if (result.getEmailCode() || result.getSmsCode()) {
                    Intent confirmRegIntent = new Intent(mContext, ConfirmRegistrationActivity.class);
                    confirmRegIntent.putExtra("email_verification_code", result.getEmailCode());
                    confirmRegIntent.putExtra("sms_verification_code", result.getSmsCode());
                    confirmRegIntent.putExtra("email", signUpEmailEditText.getText().toString().trim());
                    confirmRegIntent.putExtra("quickRegister", true);
                    startActivityForResult(confirmRegIntent, CONFIRM_REGISTRATION_REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order (email, password, confirmation, first name, last name,
     * mobile, date of birth) and stops at the first failure because of the nested else branches,
     * so only one field error is raised per press. A mobile number shorter than 10 characters is
     * rejected, for example 9 digits. Returns true only when every check passes.
     */
    public boolean isValidate() {
        boolean cancel = false;
        View focusView = null;
        String passwordString = passwordTextInputLayout.getEditText().getText().toString().trim();
        String confirmPwdString = confirmPasswordTextInputLayout.getEditText().getText().toString().trim();

        // Check EmailId is available or not
        if (emailTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(emailTextInputLayout, getString(R.string.error_empty_email));
            focusView = signUpEmailEditText;
            cancel = true;
        } else if (!GlobalAccess.eMailValidation(emailTextInputLayout.getEditText().getText().toString().trim())) {
            GlobalValidator.setValidationError(emailTextInputLayout, getString(R.string.error_invalid_email));
            focusView = signUpEmailEditText;
            cancel = true;
        } else {
            /** For password */
            if (passwordString.isEmpty()) {
                GlobalValidator.setValidationError(passwordTextInputLayout, getString(R.string.error_empty_password));
                focusView = passwordEditText;
                cancel = true;
            } else if (passwordString.length() < 8) {
                GlobalValidator.setValidationError(passwordTextInputLayout, getString(R.string.password_validation));
                focusView = passwordEditText;
                cancel = true;
            } else {
                // For Confirmpassword
                if (!passwordString.equals(confirmPwdString)) {
                    /** For confirm password */
                    GlobalValidator.setValidationError(confirmPasswordTextInputLayout, getString(R.string.error_confirm_password));
                    focusView = confirmPasswordEditText;
                    cancel = true;
                } else {
                    // Check First Name is available or not
                    if (firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
                        GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_first_name));
                        focusView = firstNameEditText;
                        cancel = true;
                    } else {
                        if (lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
                            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_last_name));
                            focusView = lastNameEditText;
                            cancel = true;
                        } else {
                            // Check Mobile number is available or not
                            if (mobileNoTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
                                GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_empty_mobile_no));
                                focusView = mobileNoEditText;
                                cancel = true;
                            } else if (mobileNoTextInputLayout.getEditText().getText().toString().trim().length() < 10) {
                                GlobalValidator.setValidationError(mobileNoTextInputLayout, getString(R.string.error_invalid_mobile_no));
                                focusView = mobileNoEditText;
                                cancel = true;
                            } else {
                                if (tv_dateOfBirth.getText().toString().trim().isEmpty()) {
                                    GlobalValidator.setDobValidationError(tv_dobErrorText, view_dobText, getString(R.string.error_empty_DateOfBirth));
                                    // cancel is still false at this point, so this returns false
                                    // (invalid) without moving focus.
                                    return cancel;
                                } else {
                                    // Clears the email, name and mobile errors only; the password
                                    // layouts' errors are managed by checkTextInView.
                                    GlobalValidator.disableValidationError(emailTextInputLayout);
                                    GlobalValidator.disableValidationError(firstNameTextInputLayout);
                                    GlobalValidator.disableValidationError(lastNameTextInputLayout);
                                    GlobalValidator.disableValidationError(mobileNoTextInputLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failing branch sets focusView together with cancel, so it is non-null whenever
        // cancel is true.
        if (cancel)
            focusView.requestFocus();
        return !cancel;
    }

    /**
     * RESULT_OK from the confirmation screen closes registration too. Any other result is logged,
     * and the form stays open for another try.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CONFIRM_REGISTRATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                /**
                 * close current activity
                 */
                this.finish();
            } else {
                Log.e("@@@@@@@@@@@", "SOmething went wrong");
            }
        }
    }

    @Override
    public void onCancelButtonClick(int dialogId) {
        // Id 4 matches the id passed to showTermAndConditionDialog on Next.
        if (dialogId == 4) {
            termsDialogView.dismissTermAndConditionDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_signup);
        // Must bind views before initialiseUI touches them.
        ButterKnife.bind(this);

        initialiseUI();
    }

    /**
     * If the country list or prefix is missing, this re-requests the list (which chains the prefix
     * request) and returns without registering, so the user must press Next again. Otherwise it
     * posts the map as request code 4.
     */
    @Override
    public void onOkButtonClick(int dialogId) {
        if (dialogId == 4) {
            termsDialogView.dismissTermAndConditionDialog();
            if (mCountryList.isEmpty() || countryPrefix == null) {
                callApiForGettingCountryList();
                return;
            }
            apiManager.userRegistration(putAllDataToFieldMap(), 4);
        }
    }

    /**
     * The eye icon toggles masking on both password fields together. Changing the transformation
     * method can move the cursor, so both selections are reset to the end of their text.
     */
    @OnClick({R.id.iv_password_eye_icon, R.id.iv_back, R.id.btn_signUpNext, R.id.ll_dateOfBirth})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_password_eye_icon:
                if (isPasswordShowing) {
                    passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                    isPasswordShowing = false;
                    iv_password_eye_icon.setImageDrawable(getResources().getDrawable(R.drawable.password_hide));
                } else {
                    iv_password_eye_icon.setImageDrawable(getResources().getDrawable(R.drawable.password_show));
                    passwordEditText.setTransformationMethod(null);
                    confirmPasswordEditText.setTransformationMethod(null);
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().toString().length());
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                    isPasswordShowing = true;
                }
                break;
            case R.id.btn_signUpNext:
                // The online check comes before validation, so no errors are shown while offline.
                if (!GlobalAccess.isOnline(mContext)) {
                    ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
                    return;
                }

                GlobalAccess.hideSoftKeyboard(this);

                if (isValidate()) {
                    // A new dialog is made each time, and its id 4 routes the OK and Cancel
                    // callbacks to registration.
                    termsDialogView = new DialogView(this, this);
                    termsDialogView.showTermAndConditionDialog(4, true);
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_dateOfBirth:
                showDateSelectionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls to the view's bottom edge, which getBottom gives relative to the view's parent. That
     * equals a scroll offset only when the parent is the scroll view's direct content.
     */
    public void scrollToView(final View view) {
        if (parent_scroll_view.getVerticalScrollbarPosition() != view.getBottom()) {
            parent_scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    parent_scroll_view.fling(0);
                    Log.e("@@@@@@@", view.getBottom() + "");
                    parent_scroll_view.smoothScrollTo(0, view.getBottom());
                }
            });
        }
    }

}
