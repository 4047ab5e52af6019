/*
 * Collects the personal-details step of sign-up inside a SignUpActivity: first and last name,
 * nationality, date of birth and gender. Views are bound in onCreateView. On every onResume the
 * fields are refilled from the activity's field map, so values reappear when the user comes back
 * from another screen. Nationality is chosen elsewhere through displayFragment(6), and
 * updateSelectedCountryText receives the chosen bean. The date comes from a picker that rejects
 * ages under 18. isValidate checks the fields in a fixed order, reports only the first failure,
 * and on success writes every value into the field map. Every cast of mActivity assumes the host
 * is a SignUpActivity.
 */
package com.daltebex.registration.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class SignUpFragmentTwo extends Fragment implements EditTextInputWatcher.TextCheckerCallback {

    @BindView(R.id.firstNameEditText)
    EditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    EditText lastNameEditText;
    @BindView(R.id.firstNameTextInputLayout)
    TextInputLayout firstNameTextInputLayout;
    @BindView(R.id.lastNameTextInputLayout)
    TextInputLayout lastNameTextInputLayout;

    @BindView(R.id.textview_nationality)
    TextView textview_nationality;
    @BindView(R.id.tv_dobErrorText)
    TextView tv_dobErrorText;
    @BindView(R.id.tv_nationalityError)
    TextView tv_nationalityError;
    @BindView(R.id.tv_dateOfBirth)
    TextView tv_dateOfBirth;

    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.radioButtonFeMale)
    AppCompatRadioButton radioButtonFeMale;

    @BindView(R.id.radioButtonMale)
    AppCompatRadioButton radioButtonMale;
    @BindView(R.id.ll_dateOfBirth)
    LinearLayout ll_dateOfBirth;
    @BindView(R.id.view_nationality)
    View view_nationality;
    @BindView(R.id.view_dobText)
    View view_dobText;
    @BindView(R.id.ll_parentLayout)
    LinearLayout ll_parentLayout;

    @BindView(R.id.iv_dropdownIcon)
    ImageView iv_dropdownIcon;

    @BindView(R.id.dob_heading)
    TextView dob_heading;
    @BindView(R.id.gender_heading)
    TextView gender_heading;
    @BindView(R.id.nationality_heading)
    TextView nationality_heading;
    /**
     * Set from updateSelectedCountryText or restored from the activity's getcountry.
     * putAllDataToFieldMap reads its nationality value.
     */
    private NationalityListBean selectedNationalityBean;
    private Activity mActivity;
    private SignUpFragmentTwo mInstance;
    /**
     * Holds "Male", "Female" or empty. Empty means no choice yet, and isValidate then fails.
     */
    private String gender = "";
    /**
     * Holds the date converted by GlobalAccess for posting. It is set only when the picked age is
     * at least 18, while tv_dateOfBirth shows the unconverted d/M/yyyy text.
     */
    private String dateOfBirth="";
    private View mView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and used by every later cast to SignUpActivity.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.activity_sign_up_two, container, false);
        // Binding has to come before initialiseUI and onResume, which use the bound views.
        ButterKnife.bind(this, mView);
        initialiseUI();
        updateToolbar();
        return mView;
    }


    private void initialiseUI() {
        // Only the last name gets a watcher. Its callback, checkTextInView, scrolls toward the
        // nationality heading.
        lastNameEditText.addTextChangedListener(new EditTextInputWatcher(lastNameEditText, getString(R.string.error_empty_LastName), lastNameTextInputLayout, this));
        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Swaps the custom radio drawables by hand and records the gender string.
                // clearCheck reports id -1, which matches neither case, so gender keeps its
                // earlier value.
                switch (checkedId) {
                    case R.id.radioButtonMale:
                        radioButtonMale.setButtonDrawable(R.mipmap.radio_on);
                        radioButtonFeMale.setButtonDrawable(R.mipmap.radio_off);
                        gender = "Male";

                        break;

                    case R.id.radioButtonFeMale:
                        radioButtonFeMale.setButtonDrawable(R.mipmap.radio_on);
                        radioButtonMale.setButtonDrawable(R.mipmap.radio_off);
                        gender = "Female";
                        break;
                }
            }
        });
    }

    /**
     * Returns whole years from the given date to now. Unparseable input returns 0, so it counts as
     * under 18. If the birth month and day are later than today's, a year gap of 20 gives 19.
     */
    private int isDateOfBirthValidate(String yourInput) {
        // Parsing accepts unpadded input such as 5/3/2000, which is what onDateSet builds.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date mDate = null;
        try {
            mDate = format.parse(yourInput);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mDate == null)
            return 0;

        Calendar c = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        c.setTime(mDate);

        // Both Calendar months are zero-based, so comparing them directly is consistent. For
        // example, a year gap of 18 with the same month, today's day 10 and a birth day of 15
        // returns 17, which is under 18.
        int i = today.get(Calendar.YEAR) - c.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < c.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == c.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < c.get(Calendar.DAY_OF_MONTH))) {
            return i - 1;
        } else {
            return i;
        }

    }

    /**
     * Method to move the edit text to upper position which is passed from the other function
     * This will set a delay time between the tow screen jumps
     *
     * @param view : passes the feild which you want to make visible during the time of typing
     */
    private void moveFeildCommonMethod(final View view) {
        // The Handler posts to the looper of the calling thread, which here is the UI thread.
        // After AppConstants.delayMillS the activity scrolls to the given view.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ((SignUpActivity) mActivity).scrollToView(view);
            }
        }, AppConstants.delayMillS);
    }


    /**
     * A nationality tap scrolls toward the date heading and passes 6 to displayFragment. A
     * date-row tap scrolls toward the gender heading and opens the picker.
     */
    @OnClick({R.id.textview_nationality, R.id.ll_dateOfBirth})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.textview_nationality:
                moveFeildCommonMethod(dob_heading);
                ((SignUpActivity) mActivity).displayFragment(6);

                break;
            case R.id.ll_dateOfBirth:
                moveFeildCommonMethod(gender_heading);
                showDateSelectionDialog();
                break;
        }

    }

    /**
     * Puts the trimmed names, nationality value, dob and gender into the activity's map under
     * fname, lname, nationality, dob and gender. An exception stops the remaining puts and is only
     * printed, and isValidate still returns true.
     */
    private void putAllDataToFieldMap() {
        try {
            HashMap<String, String> map = ((SignUpActivity) mActivity).getFieldMap();
            map.put("fname", firstNameEditText.getText().toString().trim());
            map.put("lname", lastNameEditText.getText().toString().trim());
            map.put("nationality", selectedNationalityBean.getNationalityValue());
            map.put("dob", dateOfBirth);
            map.put("gender", gender);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Restores only non-empty entries, so a blank key leaves its view untouched. Nationality is
     * taken from the activity's getcountry rather than from the map string.
     */
    private void setDataToViewFromMap() {
        HashMap<String, String> map = ((SignUpActivity) mActivity).getFieldMap();
        if (map != null) {
            if (map.get("fname") != null && !map.get("fname").equals("")) {
                firstNameEditText.setText(map.get("fname"));
            }
            if (map.get("lname") != null && !map.get("lname").equals("")) {
                lastNameEditText.setText(map.get("lname"));
            }
            if (map.get("dob") != null && !map.get("dob").equals("")) {
                dateOfBirth=map.get("dob");
                tv_dateOfBirth.setText(map.get("dob"));
            }
            if (map.get("nationality") != null && !map.get("nationality").equals("")) {
                selectedNationalityBean = ((SignUpActivity) mActivity).getcountry();
                textview_nationality.setText(((SignUpActivity) mActivity).getcountry().getNationalityName());
            }
            // Any stored value other than "Male" checks the female button. Checking fires the
            // listener, which sets gender and the drawables again to match.
            if (map.get("gender") != null && !map.get("gender").equals("")) {
                gender=map.get("gender");
                if (gender.equals("Male")) {
                    radioGroupGender.check(R.id.radioButtonMale);

                } else
                    radioGroupGender.check(R.id.radioButtonFeMale);
            }
            else {
                // With no stored gender the group is cleared. The listener ignores the -1 id, so
                // gender keeps whatever value it already held.
                radioGroupGender.clearCheck();

            }
        }
    }

    /**
     * Updateing the selected Country
     */
    public void updateSelectedCountryText(NationalityListBean bean) {
        // The soft input state is set before the null check, so it applies even when no bean is
        // passed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (bean == null)
            return;
        // The bean is stored both here and on the activity so that setDataToViewFromMap can
        // restore it through getcountry after the view is rebuilt.
        selectedNationalityBean = bean;
        ((SignUpActivity) mActivity).setCountry(bean);
        textview_nationality.setText(bean.getNationalityName());
        GlobalValidator.disableDobValidationError(tv_nationalityError, view_nationality);
    }

    private void showDateSelectionDialog() {
        Calendar now = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. No zero padding is added, so
                        // day 5 of month index 2 becomes "5/3/" followed by the year.
                        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        String dateForBackend = GlobalAccess.covertDateOfBirthForPostingSignup(date);
                        int age = isDateOfBirthValidate(date);
                        // Under 18 empties the display text but leaves dateOfBirth at any earlier
                        // valid value. isValidate checks the text, so it still reports the missing
                        // date.
                        if (age < 18) {
                            tv_dateOfBirth.setText("");
                            tv_dobErrorText.setVisibility(View.VISIBLE);
                            view_dobText.setBackgroundColor(getResources().getColor(R.color.colorError)); // for red border
                            tv_dobErrorText.setText(getString(R.string.validation_dob_less_then));

                        } else {
                            dateOfBirth =dateForBackend;
                            tv_dateOfBirth.setText(date);
                            if (tv_dobErrorText.getVisibility() == View.VISIBLE) {
                                GlobalValidator.disableDobValidationError(tv_dobErrorText, view_dobText);
                            }
                        }


                    }
                },
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        // The picker opens on today and cannot go past it, so the computed age is never negative.
        dpd.setMaxDate(now);
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
        dpd.setTitle("Select Your Date of Birth");
        // Shown through the activity's getFragmentManager rather than this fragment's own manager.
        dpd.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void checkTextInView(EditText editText, String Message, TextInputLayout textInputLayout) {

        // Only lastNameEditText registers this callback, so this is the only id that reacts.
        if (editText.getId() == R.id.lastNameEditText) {
            moveFeildCommonMethod(nationality_heading);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first leaves gender unchanged because the listener ignores -1.
        // setDataToViewFromMap then checks the stored gender again, or clears the group if none is
        // stored.
        radioGroupGender.clearCheck();
        setDataToViewFromMap();
    }

    private void updateToolbar() {
        ((SignUpActivity) mActivity).setToolbarTitleText("Personal Details");
    }

    /**
     * Checks, in order: first name empty, first name shorter than 2, the same two for last name,
     * nationality text, date text, then gender. The first failure shows its error and returns
     * false, and name failures also take focus. For example, "A " trims to "A", whose length of 1
     * gives the minimum-length error. Success clears both name errors and saves all values to the
     * map.
     */
    public boolean isValidate() {

        if (firstNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_empty_firstName));
            firstNameEditText.requestFocus();
        } else if (firstNameTextInputLayout.getEditText().getText().toString().trim().length() < 2) {
            GlobalValidator.setValidationError(firstNameTextInputLayout, getString(R.string.error_min_length_firstName));
            firstNameEditText.requestFocus();
        } else if (lastNameTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_empty_LastName));
            lastNameEditText.requestFocus();
        } else if (lastNameTextInputLayout.getEditText().getText().toString().trim().length() < 2) {
            GlobalValidator.setValidationError(lastNameTextInputLayout, getString(R.string.error_min_length_LastName));
            lastNameEditText.requestFocus();

        } else if (textview_nationality.getText().toString().trim().length() == 0) {
            GlobalValidator.setDobValidationError(tv_nationalityError, view_nationality, getString(R.string.error_empty_nationality));
        } else if (tv_dateOfBirth.getText().toString().length() == 0) {
            GlobalValidator.setDobValidationError(tv_dobErrorText, view_dobText, getString(R.string.error_empty_DateOfBirth));
        } else if (gender.equals("")) {
            String error_message = getString(R.string.error_empty_gender);
            ToastUtils.showSmallToastMessage(mActivity, error_message);
        } else {
            GlobalValidator.disableValidationError(this.firstNameTextInputLayout);
            GlobalValidator.disableValidationError(this.lastNameTextInputLayout);
            putAllDataToFieldMap();
            return true;
        }

        return false;
    }


    /**
     * The first call on this object creates a new fragment and later calls return that same one.
     * The returned fragment is not this object itself.
     */
    public SignUpFragmentTwo newInstance() {
        if (mInstance == null) {
            mInstance = new SignUpFragmentTwo();
        }
        return mInstance;
    }

    private void onFocusListeners() {
        lastNameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View mView, boolean hasFocus) {
                if (hasFocus) {
                    moveFeildCommonMethod(nationality_heading);
                }
            }
        });
    }
}
