/*
 * Runs one step of a multi-step sign-up flow: it collects an identification type, ID number,
 * expiry date, a scanned ID image and a hear-about-us choice. It reads and writes all of them
 * through the hosting SignUpActivity, which must be the activity behind every cast here. The
 * activity holds the shared field map, the selected type position, the scan file path and whether
 * the terms were accepted. onCreate builds the spinner lists with a placeholder at index 0, and
 * onCreateView binds the views. onViewCreated then fills the spinners from the activity, and every
 * onResume restores values from the field map. isValidate checks the fields in order and copies
 * them into the field map only when all pass.
 */
package com.daltebex.registration.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.model.getNationality.IdTypeBean;
import com.daltebex.registration.activity.SignUpActivity;
import com.daltebex.registration.adapter.IdentificationTypeAdapter;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.CaptureImageUtils;
import com.daltebex.utils.GlobalAccess;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SignUpFragmentFour extends Fragment implements EditTextInputWatcher.TextCheckerCallback, AdapterView.OnItemSelectedListener, CaptureImageUtils.ImageSelectionListener {

    @BindView(R.id.idDetailsEditText)
    EditText idDetailsEditText;
    @BindView(R.id.idDetailsTextInputLayout)
    TextInputLayout idDetailsTextInputLayout;
    @BindView(R.id.ll_identificationType)
    RelativeLayout ll_identificationType;
    @BindView(R.id.spinner_identificationType)
    AppCompatSpinner spinner_identificationType;

    @BindView(R.id.iv_dropdownIcon)
    ImageView iv_dropdownIcon;
    @BindView(R.id.tv_errorIdentificationType)
    TextView tv_errorIdentificationType;
    @BindView(R.id.view_identificationType)
    View view_identificationType;

    @BindView(R.id.view_identity)
    View view_identity;
    @BindView(R.id.tv_dobErrorText)
    TextView tv_dobErrorText;

    @BindView(R.id.ll_termOfService)
    LinearLayout ll_termOfService;

    @BindView(R.id.tv_idExpiryDate)
    TextView tv_idExpiryDate;

    @BindView(R.id.tv_idScanText)
    TextView tv_idScanText;
    @BindView(R.id.view_idScan)
    View view_idScan;
    @BindView(R.id.ll_idScanLayout)
    LinearLayout ll_idScanLayout;
    @BindView(R.id.iv_cancelScanImage)
    AppCompatImageView iv_cancelScanImage;

    @BindView(R.id.tv_errorIdentityScanText)
    TextView tv_errorIdentityScanText;


    private Activity mActivity;
    private View mView;
    private SignUpFragmentFour mInstance;
    private CaptureImageUtils captureImageUtils;
    @BindView(R.id.view_how_do_you)
    View view_how_do_you;
    @BindView(R.id.spinner_how_do_you_type)
    AppCompatSpinner spinner_how_do_you_type;

    @BindView(R.id.tv_errorHearaboutUs)
    TextView tv_errorHearaboutUs;
    @BindView(R.id.tv_termsAndServices)
    TextView tv_termsAndServices;

    private  ArrayList<IdTypeBean> identityTypeArrayList,identityTypeArrayListTwo;

    /**
     * Set once a real identification type has been chosen, so falling back to the placeholder
     * shows an error only after that; an earlier callback at position 0 stays silent.
     */
    private boolean isIdentificationType = false;

    private boolean isScanImageSelection = true;

    /**
     * Index into identityTypeArrayList; 0 is the "Please select" placeholder, so real types start
     * at 1.
     */
    private int selectedIdentityPosition = 0;
    private int selectedIdentityPosition2 = 0;

    /**
     * Base64 JPEG of the attached scan; an empty string means nothing is attached, and isValidate
     * rejects that.
     */
    private String scanImage = "";
    /**
     * Holds the converted expiry value sent in the field map, while tv_idExpiryDate shows the
     * picker's day/month/year text.
     */
    private String idExpiryDate = "";



    private IdentificationTypeAdapter adapter;
    private IdentificationTypeAdapter aboutUsAdapter;
    private IdentificationTypeAdapter adapter2;
    private ArrayList<IdTypeBean> aboutUsOptionList;

    @BindView(R.id.id_expiry_heading)
    TextView id_expiry_heading;

    @BindView(R.id.id_copy_heading)
    TextView id_copy_heading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the many SignUpActivity casts below; each cast fails if the fragment is hosted
        // by any other activity.
        mActivity = getActivity();
        identityTypeArrayList = new ArrayList<>();
        IdTypeBean typeBean = new IdTypeBean();
        // The placeholder must stay at index 0, because validation and the selection listener
        // treat position 0 as "nothing chosen".
        typeBean.setIdTypeName("Please select");
        identityTypeArrayList.add(typeBean);


        identityTypeArrayListTwo = new ArrayList<>();
        aboutUsOptionList = new ArrayList<>();
        // The same placeholder object also heads aboutUsOptionList, so both spinners share their
        // first row.
        typeBean.setIdTypeName("Please select");
        aboutUsOptionList.add(typeBean);

        IdTypeBean typeBean2 = new IdTypeBean();
        typeBean2.setIdTypeName("Please select Identification 2 Type");
        identityTypeArrayListTwo.add(typeBean2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_sign_up_four, container, false);

        // Binding must happen here, before onViewCreated, because initialiseUI uses the bound
        // views.
        ButterKnife.bind(this, mView);
        getFieldMap();
        return mView;
    }

    private void getFieldMap() {
        ((SignUpActivity) mActivity).getFieldMap();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialiseUI();
        updateToolbar();
    }



    private void initialiseUI() {

        idDetailsTextInputLayout.setHint("ID Number *");
        id_expiry_heading.setText("ID Expiry *");
        captureImageUtils = new CaptureImageUtils(mActivity, this);

        // Adapters are attached before items are appended, so notifyDataSetChanged is needed after
        // the lists grow below.
        adapter = new IdentificationTypeAdapter(mActivity, identityTypeArrayList);
        spinner_identificationType.setAdapter(adapter);


        aboutUsAdapter = new IdentificationTypeAdapter(mActivity, aboutUsOptionList);
        spinner_how_do_you_type.setAdapter(aboutUsAdapter);


        ArrayList<IdTypeBean> tempList = ((SignUpActivity) mActivity).getIdTypeOneArrayList();
        if (tempList != null && tempList.size() > 0) {
            identityTypeArrayList.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
        ArrayList<String> hearAboutList = ((SignUpActivity) mActivity).getAboutUsList().getHearAboutUsList();
        if (hearAboutList != null && hearAboutList.size() > 0) {
            // Each hear-about-us string gets a code from its list index, so with two entries they
            // become "code0" and "code1" at spinner positions 1 and 2, one above their index
            // because of the placeholder.
            for (int i = 0; i < hearAboutList.size(); i++) {
                IdTypeBean idTypeBean = new IdTypeBean();
                idTypeBean.setIdTypeCode("code" + (i));
                idTypeBean.setIdTypeName(hearAboutList.get(i));
                aboutUsOptionList.add(idTypeBean);
            }
            aboutUsAdapter.notifyDataSetChanged();
        }

        // Listeners are attached only after both adapters are filled; both spinners share
        // onItemSelected, which tells them apart by view id.
        spinner_identificationType.setOnItemSelectedListener(this);
        spinner_how_do_you_type.setOnItemSelectedListener(this);
        iv_cancelScanImage.setClickable(false);
        idDetailsEditText.addTextChangedListener(new EditTextInputWatcher(idDetailsEditText, getString(R.string.error_identity_details), idDetailsTextInputLayout, this));
    }


    private void showDateSelectionDialog() {
        // The dialog opens on today's date, and setMinDate with the same calendar below stops past
        // expiry dates from being picked.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so January arrives as 0 and is shown as 1; the text
                // is not zero-padded, and month 0 with day 7 becomes "7/1/" plus the year.
                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                String convertedDate = GlobalAccess.covertDateOfBirthForPostingSignup(date);
                idExpiryDate = convertedDate;
                GlobalAccess.formattedDateFromString("yyyy-MM-dd", "dd MMM yyyy", date);
                tv_idExpiryDate.setText(date);


                // The error is cleared only when it is showing, so picking a date with no error
                // pending leaves the views unchanged.
                if (tv_dobErrorText.getVisibility() == View.VISIBLE) {
                    GlobalValidator.disableDobValidationError(tv_dobErrorText, view_identity);
                }
            }
        }, year, month, day);
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
        datePickerDialog.setTitle("Select ID Expiry Date");
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    private void updateToolbar() {
        ((SignUpActivity) mActivity).setToolbarTitleText("Identification Details");
    }

    @Override
    public void capturedImage(Uri imageUri, File imageFile) {
        // A null file leaves every view and scanImage untouched.
        if (imageFile != null) {
            String path = imageFile.getAbsolutePath();

            tv_idScanText.setText(path);
            iv_cancelScanImage.setImageDrawable(getResources().getDrawable(R.drawable.close_icon));
            iv_cancelScanImage.setClickable(true);
            // The scan row stops opening the picker while an image is attached; the cancel icon
            // becomes the way back to picking.
            ll_idScanLayout.setClickable(false);
            GlobalValidator.disableDobValidationError(tv_errorIdentityScanText, view_idScan);
            ((SignUpActivity)mActivity).setFilePath(path);
            try {
                // Any exception here, including a file that cannot be decoded, shows a toast.
                // In that case the attachment is cleared and the scan row opens the picker again.
                scanImage = compressImageUptoTwoMB(path);
            } catch (Exception e) {
                Toast.makeText(mActivity, "failed", Toast.LENGTH_SHORT).show();
                scanImage = "";
                tv_idScanText.setText("");
                ll_idScanLayout.setClickable(true);
                iv_cancelScanImage.setImageDrawable(getResources().getDrawable(R.drawable.file_attachment));
                iv_cancelScanImage.setClickable(false);
            }


        }
    }

    @Override
    public void checkTextInView(EditText editText, String errorText, TextInputLayout textInputLayout) {
        // Called by EditTextInputWatcher as the ID text changes; an empty or whitespace-only value
        // always shows the fixed identity-details message, whatever errorText holds.
        if (editText.getText().toString().trim().isEmpty()) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(getString(R.string.error_identity_details));

            // The soft keyboard is forced visible only when the field actually took focus.
            if (editText.requestFocus()) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            textInputLayout.setErrorEnabled(false);
        }
    }


    /**
     * Re-encodes the decoded image as JPEG, starting at quality 100, and returns it as a
     * single-line Base64 string for the id1_scan field.
     */
    public String compressImageUptoTwoMB(String filePath) {
        Bitmap image = BitmapFactory.decodeFile(filePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int compressQuality = 100;
        baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
        // Lower the JPEG quality step by step until the image is below the size limit
        while ((baos.size() >= 2048000) && (compressQuality >= 10)) {
            compressQuality -= 5;
            baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, compressQuality, baos);
        }
        byte[] b = baos.toByteArray();
        String imageEncoded = Base64.encodeToString(b, Base64.NO_WRAP);
        String selectedImagePath = imageEncoded.trim();
        return selectedImagePath;
    }


    /**
     * Returns at the first failing check, so only one error is shown at a time, and the checks run
     * in the order type, number, expiry, scan, terms.
     */
    public boolean isValidate() {
             /*For Identification Type*/
        if (spinner_identificationType.getSelectedItemPosition() == 0) {
            GlobalValidator.setDobValidationError(tv_errorIdentificationType, view_identificationType, getString(R.string.error_identity_type));
            return false;

        } else /*For Identification Details*/
            if (idDetailsTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
                GlobalValidator.setValidationError(idDetailsTextInputLayout, getString(R.string.error_identity_details));
                idDetailsEditText.requestFocus();
                return false;

            } else if (tv_idExpiryDate.getText().toString().length() == 0) {
                GlobalValidator.setDobValidationError(tv_dobErrorText, view_identity, getString(R.string.error_empty_identity_expiry_date));
                return false;
            } else if (scanImage == null || scanImage.equals("")) {
                GlobalValidator.setDobValidationError(tv_errorIdentityScanText, view_idScan, getString(R.string.please_attach_your_identity_scan_image));
                return false;
            } else if (!((SignUpActivity)mActivity).getIsTermOfServiceAccepted()) {
                ((SignUpActivity)mActivity).setShowAcceptReject(true);
                ((SignUpActivity) mActivity).displayFragment(5);
                return false;
            } else {

                // Field map values are written only after every check passes.
                putAllDataToFieldMap();
                return true;
            }

    }

    /**
     * Copies this step's values into the map returned by the host's getFieldMap. Any exception is
     * printed and swallowed, so keys put before it stay in the map and isValidate still returns
     * true.
     */
    private void putAllDataToFieldMap() {
        try {
            HashMap<String, String> requestData = ((SignUpActivity) mActivity).getFieldMap();
            requestData.put("id1_type", identityTypeArrayList.get(selectedIdentityPosition).getIdTypeCode());
            // A type whose code matches "Other" in any letter case also sends its display name as
            // other_id1_details.
            if (identityTypeArrayList.get(selectedIdentityPosition).getIdTypeCode().equalsIgnoreCase("Other")) {
                requestData.put("other_id1_details", identityTypeArrayList.get(selectedIdentityPosition).getIdTypeName());
            }
            requestData.put("id1_details", idDetailsEditText.getText().toString().trim());
            requestData.put("id1_expiry", idExpiryDate);
            requestData.put("id1_scan", scanImage);
            // Always "true", because isValidate reaches this method only once the terms were
            // accepted.
            requestData.put("toc", String.valueOf(true));
            // The hear-about-us spinner is not checked in isValidate, so at position 0 this stores
            // the placeholder label.
            requestData.put("hear_about_us", aboutUsOptionList.get(spinner_how_do_you_type.getSelectedItemPosition()).getIdTypeName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_identificationType:
                // The position is saved in the activity too, because setDataToViewFromMap restores
                // the spinner from there rather than by looking up the stored code.
                selectedIdentityPosition = position;
                ((SignUpActivity)mActivity).setSelectedPos1(position);
                if (selectedIdentityPosition == 0) {
                    if (isIdentificationType) {
                        GlobalValidator.setDobValidationError(tv_errorIdentificationType, view_identificationType, getString(R.string.error_identity_type));
                    }
                    // Returning here skips hiding the keyboard and leaves the field labels as they
                    // were.
                    return;
                }else{
                    // The substring tests are case-sensitive, so a name containing "driving
                    // licence" gets licence labels while "Driving Licence" falls through to the
                    // generic ID labels.
                    if(identityTypeArrayList.get(selectedIdentityPosition).getIdTypeName().contains("passport")){
                        idDetailsTextInputLayout.setHint("Passport Number *");
                        id_expiry_heading.setText("Passport Expiry *");
                        id_copy_heading.setText("Passport Copy *");
                    }else if(identityTypeArrayList.get(selectedIdentityPosition).getIdTypeName().contains("driving")){
                        idDetailsTextInputLayout.setHint("Licence Number *");
                        id_expiry_heading.setText("Licence Expiry *");
                        id_copy_heading.setText("Licence Copy *");

                    }else{
                        idDetailsTextInputLayout.setHint("ID Number *");
                        id_expiry_heading.setText("ID Expiry *");
                        id_copy_heading.setText("ID Copy *");
                    }
                }

                isIdentificationType = true;
                GlobalValidator.disableDobValidationError(tv_errorIdentificationType, view_identificationType);
                break;
            case R.id.spinner_how_do_you_type:
                // Position 0 returns at once, so the keyboard is hidden only after a real choice
                // in either spinner.
                if (position > 0) {
                    GlobalValidator.disableDobValidationError(tv_errorHearaboutUs, view_how_do_you);
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        GlobalAccess.hideSoftKeyboard(mActivity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @OnClick({R.id.iv_cancelScanImage, R.id.tv_idExpiryDate, R.id.ll_idScanLayout, R.id.ll_termOfService})
    public void onClickListener(View view) {
        switch (view.getId()) {

            // Clearing scanImage makes isValidate fail again until a new image is attached, and
            // the scan row becomes clickable for picking.
            case R.id.iv_cancelScanImage:
                scanImage="";
                tv_idScanText.setText("");
                ll_idScanLayout.setClickable(true);
                iv_cancelScanImage.setImageDrawable(getResources().getDrawable(R.drawable.file_attachment));

                break;
            case R.id.tv_idExpiryDate:
                showDateSelectionDialog();
                break;
            // While an image is attached this row is not clickable, so picking again requires the
            // cancel icon first.
            case R.id.ll_idScanLayout:
                captureImageUtils.openSelectImageFromDialog();
                break;
            // Unlike the terms check in isValidate, this opens fragment 5 with the accept and
            // reject choices hidden.
            case R.id.ll_termOfService:
                ((SignUpActivity)mActivity).setShowAcceptReject(false);
                ((SignUpActivity) mActivity).displayFragment(5);
                break;
        }
    }

    /**
     * mInstance is an instance field, so the cached fragment is kept per object that this is
     * called on, not shared across calls on different objects.
     */
    public SignUpFragmentFour newInstance() {
        if (mInstance == null)
            mInstance = new SignUpFragmentFour();
        return mInstance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to captureImageUtils, which was built with this fragment as its
        // ImageSelectionListener.
        captureImageUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runtime permission results are forwarded only from API 23 (M) on, the level where
        // runtime permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            captureImageUtils.onRequestPermission(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, such as coming back from another step, so the views are refilled
        // from the shared field map each time.
        setDataToViewFromMap();
    }

    private void setDataToViewFromMap() {

        HashMap<String, String> fieldMap = ((SignUpActivity) mActivity).getFieldMap();
        if (fieldMap != null) {
            // Each key is restored only when it is present and non-empty; an absent key leaves the
            // matching view as it is.
            if (fieldMap.get("id1_type") != null && !fieldMap.get("id1_type").equals("")) {
                spinner_identificationType.setSelection(((SignUpActivity)mActivity).getSelectedPos1());
                selectedIdentityPosition = ((SignUpActivity)mActivity).getSelectedPos1();
            }
            if (fieldMap.get("id1_details") != null && !fieldMap.get("id1_details").equals("")) {
                idDetailsEditText.setText(fieldMap.get("id1_details"));
            }
            if (fieldMap.get("id1_expiry") != null && !fieldMap.get("id1_expiry").equals("")) {
                // The stored value is the converted expiry, so it is shown in that format rather
                // than the picker's day/month/year text.
                String dateToShow = fieldMap.get("id1_expiry");
                tv_idExpiryDate.setText(dateToShow);
                idExpiryDate = fieldMap.get("id1_expiry");
            }

            if (fieldMap.get("id1_scan") != null && !fieldMap.get("id1_scan").equals("")) {
                tv_idScanText.setText(((SignUpActivity)mActivity).getFilePath());
                scanImage = fieldMap.get("id1_scan");
            }
            if (fieldMap.get("hear_about_us") != null && !fieldMap.get("hear_about_us").equals("")) {
                String data = fieldMap.get("hear_about_us");
                int selectedPos = 0;
                // The saved name is matched against the option names ignoring case; with no match
                // the spinner falls back to position 0, the placeholder.
                for (int i=0;i<aboutUsOptionList.size();i++){
                    if(data.equalsIgnoreCase(aboutUsOptionList.get(i).getIdTypeName())){
                        selectedPos = i;
                        break;
                    }
                }
                spinner_how_do_you_type.setSelection(selectedPos);
                aboutUsAdapter.notifyDataSetChanged();
            }
        }
    }
}
