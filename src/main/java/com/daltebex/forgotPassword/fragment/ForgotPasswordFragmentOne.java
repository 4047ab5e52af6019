/*
 * Collects an email address and a date of birth for the first forgot-password step. A text watcher
 * calls checkTextInView on each edit to show or clear email errors as the user types. Tapping the
 * date row opens a date picker whose callback stores a posting-form date in dateOfBirth and a
 * display form in tv_dateOfBirth. The public isValidate checks the email and then the date. Only
 * when every check passes does it copy the email and dateOfBirth into the activity's shared field
 * map under "username" and "dob".
 */
package com.daltebex.forgotPassword.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.GlobalAccess;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ForgotPasswordFragmentOne extends Fragment implements EditTextInputWatcher.TextCheckerCallback {

    private View mView;
    private Activity mActivity;
    @BindView(R.id.signUpEmailTextInputLayout)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.signUpEmailEditText)
    EditText emailEditText;
    @BindView(R.id.ll_dateOfBirth)
    LinearLayout ll_dateOfBirth;
    @BindView(R.id.tv_dateOfBirth)
    TextView tv_dateOfBirth;
    @BindView(R.id.tv_dobErrorText)
    TextView tv_dobErrorText;
    @BindView(R.id.view_dobText)
    View view_dobText;

    /**
     * Holds the date as returned by GlobalAccess.covertDateOfBirthForPosting; it stays empty until
     * a date is picked, and it is the value stored under "dob".
     */
    private String dateOfBirth = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the ForgotPasswordActivity casts in initialiseUI and putAllFieldToFieldMap,
        // and for showing the date picker.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            mView = inflater.inflate(R.layout.forgot_password_step_first, container, false);
            ButterKnife.bind(this,mView);
            // Must follow ButterKnife.bind, because initialiseUI attaches the watcher to the bound
            // emailEditText.
            initialiseUI();
            return mView;

    }

    /**
     * Function is responsible to initialise the UI.
     * */
    private void initialiseUI(){

        //setting Tool bar back button visible for this step.
        ((ForgotPasswordActivity)mActivity).setToolbarBackButtonVisibility(true);

        //Adding text change listener on email edit text field
        emailEditText.addTextChangedListener(new EditTextInputWatcher(emailEditText, getString(R.string.error_invalid_email),emailTextInputLayout, this));
    }

    /**
     * --------check email edit text validation on real time--------------
     * */
    @Override
    public void checkTextInView(EditText editText, String errorString, TextInputLayout textInputLayout) {
        // Trimming makes whitespace-only input count as empty. The errorString argument is not
        // used; each message is read from resources.
        String view_email = editText.getText().toString().trim();
        // Checks run in order, empty first and then format, and only the first failure's message
        // is shown.
        if (view_email.isEmpty()) {
            String fieldRequiredMessage = getString(R.string.error_empty_email_login);
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(fieldRequiredMessage);
            // The soft keyboard is forced visible only when the field actually takes focus.
            if (editText.requestFocus())
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        else if (!GlobalAccess.eMailValidation(view_email)) {
            String inValidEmailMsg = getString(R.string.error_invalid_email);
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(inValidEmailMsg);
            if (editText.requestFocus())
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        else {
            // Valid input clears any earlier error shown on the layout.
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Function is responsible to validate fields data on forgot password screen.
     * */
    public boolean isValidate() {
        // The watcher runs only on edits, so a field that was never touched is checked here as
        // well, with the same empty-then-format order.
        boolean emailError = emailTextInputLayout.getEditText().getText().toString().trim().isEmpty();
        boolean retData;

        if (emailError) {
            GlobalValidator.setValidationError(emailTextInputLayout,getString(R.string.error_empty_email_login));
            emailEditText.requestFocus();
            retData = false;
        }
        else if (!GlobalAccess.eMailValidation(emailTextInputLayout.getEditText().getText().toString().trim())) {
            GlobalValidator.setValidationError(emailTextInputLayout,getString(R.string.error_invalid_email));
            emailEditText.requestFocus();
            retData = false;
        }
        else if (tv_dateOfBirth.getText().toString().length()==0) {
            GlobalValidator.setDobValidationError(tv_dobErrorText,view_dobText,getString(R.string.error_empty_DateOfBirth));
            retData = false;
        }
        else {
            // Only this branch writes to the field map, so a failed validation leaves earlier map
            // values unchanged.
            retData = true;
            //Putting all filed data to Map
            putAllFieldToFieldMap();
        }
        return retData;
    }

    /**
     * Function is responsible to save all fields data to Collection Map provided in Forgot password activity.
     * */
    private void putAllFieldToFieldMap(){
        // The map belongs to the activity, and the other step fragments also write to it. put
        // overwrites an existing key, so validating again replaces values rather than adding
        // duplicates.
        HashMap<String,String> reterData = ((ForgotPasswordActivity)mActivity).getFieldMap();

        /**
         *  Adding all fields data to Map collection
         * */
        reterData.put("username", emailEditText.getText().toString().trim());
        reterData.put("dob",dateOfBirth);
    }

    @OnClick(R.id.ll_dateOfBirth)
    public void onClickListener(View view) {
        // The id is checked even though this handler is bound only to ll_dateOfBirth.
        final int vId = view.getId();
        if (vId == R.id.ll_dateOfBirth) {
            showDateSelectionDialog();
        }
    }


    /**
     * Method is responsible to show the calender to select the date of birth of user.
     */
    private void showDateSelectionDialog() {
        //To show current date in the datepicker
        Calendar mCurrentDate = Calendar.getInstance();
        // The picker opens on today's date. Calendar.MONTH is zero-based, which is the month index
        // the picker takes.
        int mYear = mCurrentDate.get(Calendar.YEAR);
        int mMonth = mCurrentDate.get(Calendar.MONTH);
        int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so +1 gives the calendar month; for example, index 4
                // becomes 5. Parts are not zero-padded before both GlobalAccess conversions read
                // this string.
                String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                String postingDate = GlobalAccess.covertDateOfBirthForPosting(selectedDate);
                dateOfBirth =postingDate;
                // Reformats from yyyy-MM-dd to dd MMM yyyy for display only; the posting form is
                // kept separately in dateOfBirth.
                String date = GlobalAccess.formattedDateFromString("yyyy-MM-dd","dd MMM yyyy",selectedDate);
                tv_dateOfBirth.setText(date);

                //Hide dob validation error
                if(tv_dobErrorText.getVisibility() == View.VISIBLE){
                    GlobalValidator.disableDobValidationError(tv_dobErrorText,view_dobText);
                }
            }
        }, mYear, mMonth, mDay);
        // Limits the picker to dates up to today.
        datePickerDialog.setMaxDate(mCurrentDate);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
        datePickerDialog.setTitle("Select Your Date of Birth");
        // Shown through the activity's platform FragmentManager, which is the type this picker's
        // show method takes here.
        datePickerDialog.show(mActivity.getFragmentManager(),"Datepickerdialog");
    }

    private int isDateOfBirthValidate(String dob) {
        //Parse the date of birth
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date birthDate = null;
        try {
            birthDate = sdf.parse(dob);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure is printed and leaves birthDate null, which returns 0.
        if (birthDate == null) {
            return 0;
        }

        //create a Calendar object with today's date
        Calendar today = Calendar.getInstance();

        //Create a Calendar object with the birth date
        Calendar dateOfBirth = Calendar.getInstance();
        dateOfBirth.setTime(birthDate);

        dateOfBirth.set(dateOfBirth.get(Calendar.YEAR), (dateOfBirth.get(Calendar.MONTH) + 1), dateOfBirth.get(Calendar.DAY_OF_MONTH));

        //Calculate age in years
        int years = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);

        // Years start as a plain year difference and drop by one when today's day-of-year is
        // earlier than the birth day-of-year; for example, a difference of 30 with today on day
        // 100 and the birthday on day 200 gives 29.
        int todayMonth = today.get(Calendar.DAY_OF_YEAR);
        int birthdayMonth = dateOfBirth.get(Calendar.DAY_OF_YEAR);

        //Check if today's date is before the birth date – and if it is, subtract 1 year.

        if (todayMonth < birthdayMonth) {
            //subtract a year from here
            years--;
        }
        return years;
    }

}
