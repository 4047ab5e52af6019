/*
 * Collects the final part of a user's registration (nationality, gender, postal address, optional
 * phone and address fields, and one identity document with its expiry date and scanned image) and
 * submits it to the server. Setup builds an identity-type spinner, starts a chain of API calls
 * (country list, then nationalities with ID types and phone prefixes), and attaches focus
 * listeners that scroll the form. All network results come back through isSuccess and isError,
 * keyed by the request code each call was given. The scanned image arrives from the host activity
 * through a local broadcast. The fields gender, prefix, scanImage, idExpiryDate and
 * selectedNationalityBean hold that input until isValidate passes and setDataToViewFromMap builds
 * the request.
 */
package com.daltebex.registration.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.daltebex.R;
import com.daltebex.customtext.CustomTextView;
import com.daltebex.customtext.PrefixEditText;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.model.ValidationErrorResponse;
import com.daltebex.model.addressFromPostalCode.Address;
import com.daltebex.model.countryPrefixes.CountryPrefixCode;
import com.daltebex.model.countryPrefixes.CountryPrefixesResult;
import com.daltebex.model.getNationality.IdTypeBean;
import com.daltebex.model.getNationality.IdTypesResult;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.model.getNationality.NationalityResult;
import com.daltebex.model.getSourceCountry.Country;
import com.daltebex.model.getSourceCountry.CountryResult;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.adapter.IdentificationTypeAdapter;
import com.daltebex.registration.fragment.NationalitySelectionFragment2;
import com.daltebex.registration.modelRegister.UserRegistrationResponse;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment that collects the remaining registration details:
 * nationality, gender, address and identity document.
 */

public class ComplateteRemainsRegistration extends Fragment implements ApiResponseInterface {
    @BindView(R.id.gender_heading)
    TextView gender_heading;
    @BindView(R.id.nationality_heading)
    TextView nationality_heading;
    @BindView(R.id.textview_nationality)
    TextView textview_nationality   ;
    @BindView(R.id.option_details_registration)
    LinearLayout option_details_registration;
    @BindView(R.id.optional_feilds_show_hide)
    RelativeLayout optional_feilds_show_hide;
    @BindView(R.id.iv_dropdownIcon)
    ImageView iv_dropdownIcon;
    @BindView(R.id.postalCodeEditText)
    EditText postalCodeEditText;
    @BindView(R.id.postalCodeTextInputLayout)
    TextInputLayout postalCodeTextInputLayout;
    @BindView(R.id.verify_postal_code)
    CustomTextView verify_postal_code;
    @BindView(R.id.addressLineOneEditText)
    EditText addressLineOneEditText;
    @BindView(R.id.addressLineOneTextInputLayout)
    TextInputLayout addressLineOneTextInputLayout;
    @BindView(R.id.cityEditText)
    EditText cityEditText;
    @BindView(R.id.cityTextInputLayout)
    TextInputLayout cityTextInputLayout;
    @BindView(R.id.spinner_identificationType)
    AppCompatSpinner spinner_identificationType;
    @BindView(R.id.idDetailsEditText)
    EditText idDetailsEditText;
    @BindView(R.id.idDetailsTextInputLayout)
    TextInputLayout idDetailsTextInputLayout;
    @BindView(R.id.tv_idExpiryDate)
    TextView tv_idExpiryDate;
    @BindView(R.id.addressLineTwoEditText)
    EditText addressLineTwoEditText;
    @BindView(R.id.addressLineTwoTextInputLayout)
    TextInputLayout addressLineTwoTextInputLayout;
    @BindView(R.id.stateEditText)
    EditText stateEditText;
    @BindView(R.id.stateTextInputLayout)
    TextInputLayout stateTextInputLayout;

    @BindView(R.id.phoneNoEditText)
    PrefixEditText phoneNoEditText;
    @BindView(R.id.id_detail)
    TextView id_detail;
    @BindView(R.id.address_detail)
    TextView address_detail;
    @BindView(R.id.parent_scroll_view)
    ScrollView parent_scroll_view;
    @BindView(R.id.id_copy_heading)
    TextView id_copy_heading;
    @BindView(R.id.id_expiry_heading)
    TextView id_expiry_heading;
    @BindView(R.id.ll_idScanLayout)
    LinearLayout ll_idScanLayout;

    @BindView(R.id.tv_idScanText)
    TextView tv_idScanText;
    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;

    @BindView(R.id.ll_identificationType)
    RelativeLayout ll_identificationType;

    @BindView(R.id.radioButtonFeMale)
    AppCompatRadioButton radioButtonFeMale;
    @BindView(R.id.radioButtonMale)
    AppCompatRadioButton radioButtonMale;
    @BindView(R.id.iv_cancelScanImage)
    AppCompatImageView iv_cancelScanImage;
    @BindView(R.id.tv_id_heading)
    TextView tv_id_heading;
    @BindView(R.id.tv_nationalityError)
    TextView tv_nationalityError;
    @BindView(R.id.tv_errorIdentityScanText)
    TextView tv_errorIdentityScanText;
    @BindView(R.id.tv_errorIdentificationType)
    TextView tv_errorIdentificationType;

    @BindView(R.id.tv_dobErrorText)
    TextView tv_dobErrorText;
    @BindView(R.id.tv_dobErrorId)
    TextView tv_dobErrorId;

    /**
     * These plain views are paired with the error TextViews above in the GlobalValidator
     * set/disable calls, one pair each for nationality, identification type, scan image and expiry
     * date.
     */
    @BindView(R.id.view_nationality)
    View view_nationality;
    @BindView(R.id.view_identificationType)
    View view_identificationType;
    @BindView(R.id.view_idScan)
    View view_idScan;
    @BindView(R.id.view_identity)
    View view_identity;

    /**
     * Index into identityTypeArrayList, where 0 is always the "Please select" placeholder;
     * isValidate and setDataToViewFromMap both read the type at this index.
     */
    private int selectedIdentityPosition = 0;
    /**
     * Tracks whether option_details_registration is visible, so the toggle and the postal-code
     * response agree on its state.
     */
    private boolean isShowingOptionalFeilds = false;
    /**
     * Becomes true once a real identification type has been picked; only then does going back to
     * the placeholder show an error.
     */
    private boolean isIdentificationType = false;
    /**
     * Expiry date in the format returned by the GlobalAccess converter, which is the form that is
     * posted; the TextView shows the day/month/year form instead.
     */
    private String idExpiryDate;
    /**
     * Country list from request 1; only its first entry is used, for the nationality request and
     * the phone-prefix request.
     */
    private ArrayList<Country> listCountry;
    private String gender = "";
    private Activity mActivity;
    private ApiManager mApiManager;
    private View mView;
    /**
     * Phone prefix such as "+44", set by the request 3 response and prepended to the telephone
     * number on submit.
     */
    private String prefix = "";
    /**
     * Base64 JPEG of the scanned ID; an empty string means no scan is attached, and isValidate
     * rejects that.
     */
    private String scanImage = "";
    /**
     * Backing list of the spinner adapter; it is cleared and refilled in place so that the adapter
     * keeps the same list object.
     */
    private ArrayList<IdTypeBean> identityTypeArrayList;
    ArrayList<IdTypeBean> idTypeList;
    IdentificationTypeAdapter identificationTypeAdapter;
    private NationalityListBean selectedNationalityBean;
    /**
     * Nationalities from request 2, passed as JSON to the nationality picker; null until that
     * response arrives.
     */
    ArrayList<NationalityListBean> nationalityList;

    /**
     * One handler serves every bound clickable view, chosen by view id.
     */
    @OnClick({R.id.optional_feilds_show_hide, R.id.tv_idExpiryDate, R.id.verify_postal_code, R.id.btn_signUpNext, R.id.ll_idScanLayout, R.id.iv_cancelScanImage, R.id.textview_nationality})
    public void onClickListener(View view2) {
        switch (view2.getId()) {
            case R.id.verify_postal_code:
                // The postal lookup uses request code 100, so its result is handled in the
                // requestCode 100 branch of isSuccess.
                if (GlobalAccess.isOnline(mActivity)) {
                    if (!postalCodeEditText.getText().toString().trim().isEmpty())
                        mApiManager.getAddressFromPostalCode(postalCodeEditText.getText().toString(), 100);
                    else
                        ToastUtils.showLongToastMessage(mActivity, getString(R.string.error_empty_postal_code));
                } else {
                    ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
                }
                // falls through: verifying the postal code also toggles the optional fields
            case R.id.optional_feilds_show_hide:
                if (isShowingOptionalFeilds) {
                    option_details_registration.setVisibility(View.GONE);
                    isShowingOptionalFeilds = false;
                } else {
                    option_details_registration.setVisibility(View.VISIBLE);
                    isShowingOptionalFeilds = true;
                }
                break;
            case R.id.btn_signUpNext:
                // isValidate stops at the first invalid field, so the update request (code 110) is
                // sent only when every required field passes.
                if (isValidate()) {
                    mApiManager.userRegistrationUpdate(setDataToViewFromMap(), 110);
                }
                break;
            case R.id.tv_idExpiryDate:
                showDateSelectionDialog();
                break;
            // The scan flow hides the keyboard, listens for the image broadcast, then asks
            // HomeActivity to start capturing.
            case R.id.ll_idScanLayout:
                GlobalAccess.hideSoftKeyboard(mActivity);
                // The receiver must be registered before startCapture, or a broadcast sent quickly
                // by the capture step would be missed.
                registerScanReceiver();
                ((HomeActivity) getActivity()).startCapture();
                break;
            case R.id.iv_cancelScanImage:
                // Clearing scanImage makes isValidate ask for a new scan, and making the scan
                // layout clickable again lets the user capture another one.
                scanImage = "";
                tv_idScanText.setText("");
                ll_idScanLayout.setClickable(true);
                iv_cancelScanImage.setImageDrawable(getResources().getDrawable(R.drawable.file_attachment));
                break;
            case R.id.textview_nationality:
                // The picker receives the current nationality list serialised to JSON under the
                // "data" key and is shown as a child fragment of this one.
                NationalitySelectionFragment2 nationalitySelectionFragment2 = new NationalitySelectionFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("data", new Gson().toJson(nationalityList));
                nationalitySelectionFragment2.setArguments(bundle);
                nationalitySelectionFragment2.show(getChildFragmentManager(), "My Dialog");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_complatete_remains_registration, container, false);
        // Binding has to come before setupViews and onFocusListeners, because both use the bound
        // views.
        ButterKnife.bind(this, mView);
        // mActivity is set before setupViews because the adapter and the listeners made there use
        // it.
        mActivity = getActivity();
        setupViews();
        onFocusListeners();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps a late scan broadcast from updating views that are being
        // destroyed.
        unregisterScanReceiver();
        super.onDestroyView();
    }


    private void callApiForGettingCountryList() {
        if (GlobalAccess.isOnline(getActivity())) {
            // Request code 1 starts the chain: its success handler goes on to request
            // nationalities (2) and phone prefixes (3).
            mApiManager.getCountrySource(1);
        } else
            ToastUtils.showLongToastMessage(getActivity(), getString(R.string.sorry_no_internet_connection));

    }

    /**
     * Returns the bitmap as a Base64 JPEG without line breaks, lowering the quality until the data
     * is under 2,048,000 bytes.
     */
    public String compressImageUptoTwoMB(Bitmap imageBitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        int saveSCale = 100;
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, saveSCale, stream1);
        // The quality starts at 100 and drops by 5 per pass; with the size at 3,000,000 bytes at
        // 100 and 1,900,000 at 95, the loop stops at 95. The saveSCale >= 10 test means the lowest
        // quality tried is 5, and that result is returned even if it is still too large.
        while (stream1.size() >= 2048f * 1000 && saveSCale >= 10) {
            saveSCale -= 5;
            stream1 = new ByteArrayOutputStream();
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, saveSCale, stream1);
        }
        byte[] byteArrayImage = stream1.toByteArray();
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        return encodedImage.trim();
    }

    /**
     * Loads the image file at the given path and returns it as Base64-encoded JPEG.
     *
     * @param path
     * @return
     */
    public String convertBase64(String path) {
        try {
            // decodeFile returns null for an unreadable file, so the compress call then throws;
            // the catch turns this into an empty string.
            Bitmap bm = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bStream);
            byte[] by = bStream.toByteArray();
            String imgString = Base64.encodeToString(by, Base64.NO_WRAP);
            return imgString.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty result leaves scanImage empty, so isValidate still reports that no scan is
        // attached.
        return "";
    }

    void setupViews() {
        // Position 0 is a placeholder with only a name, so the spinner starts with a
        // non-selectable "Please select" row.
        identityTypeArrayList = new ArrayList<>();
        IdTypeBean idTypeBean = new IdTypeBean();
        idTypeBean.setIdTypeName("Please select");
        identityTypeArrayList.add(idTypeBean);
        // The ApiManager must exist before callApiForGettingCountryList runs at the end of this
        // method.
        mApiManager = new ApiManager(getActivity(), this);

        identificationTypeAdapter = new IdentificationTypeAdapter(mActivity, identityTypeArrayList);

        spinner_identificationType.setAdapter(identificationTypeAdapter);
        spinner_identificationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                GlobalAccess.hideSoftKeyboard(mActivity);
                switch (adapterView.getId()) {
                    case R.id.spinner_identificationType:
                        selectedIdentityPosition = position;
                        // The spinner fires this once with position 0 when it is first laid out;
                        // because isIdentificationType starts false, no error appears then.
                        if (selectedIdentityPosition == 0) {
                            if (isIdentificationType)
                                GlobalValidator.setDobValidationError(tv_errorIdentificationType, view_identificationType, getString(R.string.error_identity_type));
                        } else {

                            // The checks match lowercase "passport" and "driving" inside the type
                            // name, case-sensitively, and any other name gets the generic ID
                            // labels.
                            if (identityTypeArrayList.get(selectedIdentityPosition).getIdTypeName().contains("passport")) {
                                idDetailsTextInputLayout.setHint("Passport Number *");
                                id_expiry_heading.setText("Passport Expiry *");
                                id_copy_heading.setText("Passport Copy *");
                            } else if (identityTypeArrayList.get(selectedIdentityPosition).getIdTypeName().contains("driving")) {
                                idDetailsTextInputLayout.setHint("Licence Number *");
                                id_expiry_heading.setText("Licence Expiry *");
                                id_copy_heading.setText("Licence Copy *");
                            } else {
                                idDetailsTextInputLayout.setHint("ID Number *");
                                id_expiry_heading.setText("ID Expiry *");
                                id_copy_heading.setText("ID Copy *");
                            }
                            // Once a real type has been picked, a later return to the placeholder
                            // shows the identity-type error.
                            isIdentificationType = true;
                            GlobalValidator.disableDobValidationError(tv_errorIdentificationType, view_identificationType);
                            GlobalAccess.hideSoftKeyboard(mActivity);
                        }

                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                GlobalAccess.hideSoftKeyboard(mActivity);
            }
        });

        callApiForGettingCountryList();

        // The cancel icon stays non-clickable until a scan arrives; the broadcast receiver then
        // enables it.
        iv_cancelScanImage.setClickable(false);
        radioGroupGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // The gender string sent to the server is "Male" or "Female"; it stays empty until
                // a button is checked, and isValidate rejects an empty gender.
                switch (checkId) {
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
        // Each focus change schedules a delayed scroll so that the field's TextInputLayout is
        // brought into view.
        postalCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                moveFeildCommonMethod(postalCodeTextInputLayout);
            }
        });
        addressLineOneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                moveFeildCommonMethod(addressLineOneTextInputLayout);
            }
        });
        cityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                moveFeildCommonMethod(cityTextInputLayout );
            }
        });
        idDetailsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                moveFeildCommonMethod(idDetailsTextInputLayout);
            }
        });
    }

    /**
     * Waits AppConstants.delayMillS before scrolling, so the layout can settle first, for example
     * after the keyboard opens.
     */
    private void moveFeildCommonMethod(View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToView( view);
            }
        }, AppConstants.delayMillS);

    }

    /**
     * Sets focus listeners that scroll to offsets built from section headings plus the heights of
     * the fields above; each runs only on gaining focus, after the same delay.
     */
    private void onFocusListeners() {

        postalCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // fling(0) stops any scroll already in motion, so the
                                        // smooth scroll starts from where the view is now.
                                        parent_scroll_view.fling(0);
                                        // The postal code field is the first below the address
                                        // heading, so the target is the bottom of that heading.
                                        parent_scroll_view.smoothScrollTo(0, address_detail.getBottom() );
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });
        addressLineOneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        // The target is the address heading's bottom plus one
                                        // field height; for example 400 + 120 puts the top at 520
                                        // px.
                                        parent_scroll_view.smoothScrollTo(0, address_detail.getBottom()+postalCodeTextInputLayout.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });
        cityEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        // City sits below the postal code and address line one, so
                                        // both of their heights are added to the heading's bottom.
                                        parent_scroll_view.smoothScrollTo(0, address_detail.getBottom()+postalCodeTextInputLayout.getHeight()+addressLineOneTextInputLayout.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });
        idDetailsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        // The ID number field sits below the identification-type
                                        // row, so that row's height is added to the ID heading's
                                        // bottom.
                                        parent_scroll_view.smoothScrollTo(0, id_detail.getBottom() +ll_identificationType.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });
        addressLineTwoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        // The optional fields start below the show/hide row, so
                                        // line two scrolls to that row's bottom.
                                        parent_scroll_view.smoothScrollTo(0, optional_feilds_show_hide.getBottom());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });
        stateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        parent_scroll_view.smoothScrollTo(0, optional_feilds_show_hide.getBottom() + addressLineTwoTextInputLayout.getHeight());
                                    }
                                });
                            }
                        }
                    }, AppConstants.delayMillS);
                }
            }
        });
        phoneNoEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (parent_scroll_view.getVerticalScrollbarPosition() != v.getBottom()) {
                                parent_scroll_view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        parent_scroll_view.fling(0);
                                        // The phone field comes after address line two and state
                                        // in the optional section, so both heights are added.
                                        parent_scroll_view.smoothScrollTo(0, optional_feilds_show_hide.getBottom() + addressLineTwoTextInputLayout.getHeight() + stateTextInputLayout.getHeight());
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
     * Builds the form fields for the update request; keys are the server's parameter names.
     */
    private HashMap<String, String> setDataToViewFromMap() {
        HashMap<String, String> map = new HashMap<>();
        // If any getter throws, for example when no nationality bean has been picked, the trace is
        // printed and the map built so far is returned.
        try {
            map.put("nationality", selectedNationalityBean.getNationalityValue());
            map.put("gender", gender);
            map.put("postcode", postalCodeEditText.getText().toString().trim());
            map.put("address1", addressLineOneEditText.getText().toString().trim());
            map.put("address2", addressLineTwoEditText.getText().toString().trim());
            map.put("city", cityEditText.getText().toString().trim());
            map.put("state", stateEditText.getText().toString().trim());
            // only send a telephone number when more than the prefix was entered
            if (!phoneNoEditText.getText().toString().trim().equalsIgnoreCase(prefix)
                    && !phoneNoEditText.getText().toString().trim().equals("")) {
                // The stored prefix is prepended to the trimmed entry; with prefix "+44" and entry
                // "12345", "+4412345" is sent.
                map.put("telephone", prefix + phoneNoEditText.getText().toString().trim());
            }
            // The selected type's code is sent, so position 0 must have been ruled out by
            // isValidate first.
            map.put("id1_type", identityTypeArrayList.get(selectedIdentityPosition).getIdTypeCode());
            // For a type whose code is "Other", its display name is also sent as
            // other_id1_details.
            if (identityTypeArrayList.get(selectedIdentityPosition).getIdTypeCode().equalsIgnoreCase("Other")) {
                map.put("other_id1_details", identityTypeArrayList.get(selectedIdentityPosition).getIdTypeName());
            }
            map.put("id1_details", idDetailsEditText.getText().toString().trim());
            // This is the converted value set by the date picker, not the text shown in
            // tv_idExpiryDate.
            map.put("id1_expiry", idExpiryDate);
            map.put("id1_scan", scanImage);
            // The user name and session token are read from stored preferences, not from this
            // form.
            map.put("username", PreferenceManager.getInstance().getStringPreference(mActivity, "user_name"));
            map.put("session_token", PreferenceManager.getInstance().getStringPreference(mActivity, "session_token"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Opens a date picker that starts on today and allows no earlier date, storing both the
     * displayed and the posted forms of the choice.
     */
    private void showDateSelectionDialog() {
        GlobalAccess.hideSoftKeyboard(mActivity);
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added; day 5 with monthOfYear 0 is shown as
                // "5/1/" followed by the year.
                String select = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                String birthDate = GlobalAccess.covertDateOfBirthForPostingSignup(select);
                idExpiryDate = birthDate;
                tv_idExpiryDate.setText(select);
                // Any expiry error is cleared as soon as a date is chosen.
                if (tv_dobErrorId.getVisibility() == View.VISIBLE) {
                    GlobalValidator.disableDobValidationError(tv_dobErrorId, view_identity);
                }
            }
        }, now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );
        // setMinDate(now) rules out past dates, so an already expired document can't be entered.
        datePickerDialog.setMinDate(now);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimaryDark));
        datePickerDialog.setTitle("Select ID Expiry Date");
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }


    /**
     * Unregistering first means repeated scan taps never leave two copies of the receiver
     * registered.
     */
    void registerScanReceiver() {
        unregisterScanReceiver();
        // The receiver is registered with the local broadcast manager, so it only receives
        // broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(listener, new IntentFilter("ImageCapturedINTENT" + '_' + "USI_MONEY"));
    }

    void unregisterScanReceiver() {
        // Exceptions from unregistering are ignored, so this is called both before every
        // registration and from onDestroyView.
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(listener);
        } catch (Exception e) {
        }
    }

    /**
     * Handles one captured image: the broadcast's "Image" extra is read as a file path, which is
     * shown and converted to Base64.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver removes itself first, so each registration handles exactly one image.
            unregisterScanReceiver();
            String imagePatch = intent.getStringExtra("Image");
            tv_idScanText.setText(imagePatch);
            iv_cancelScanImage.setImageDrawable(getResources().getDrawable(R.drawable.close_icon));
            iv_cancelScanImage.setClickable(true);
            // Scanning is disabled until the cancel icon clears the current image.
            ll_idScanLayout.setClickable(false);
            GlobalValidator.disableDobValidationError(tv_errorIdentityScanText, view_idScan);
            try {
                // convertBase64 catches its own errors and returns "", so a failed decode shows up
                // here as an empty scanImage rather than as the toast.
                scanImage = convertBase64(imagePatch);
            } catch (Exception e) {
                Toast.makeText(mActivity, "failed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Handles successful API responses according to the request code.
     *
     * @param data
     * @param requestCode
     */
    @Override
    public void isSuccess(Object data, int requestCode) {

        // Request codes: 1 countries, 2 nationalities with ID types, 3 phone prefixes, 100 postal
        // code lookup, 110 registration update.
        if (requestCode == 1) {
            CountryResult countryResult = (CountryResult) data;
            listCountry = countryResult.getCountries().countryData;
            getNationalityList();
            // Both follow-up requests use the first country only; nationality (2) and prefixes (3)
            // are requested together and may return in either order.
            mApiManager.getCountryPrefixes(listCountry.get(0).getIsoCode(), 3);
        }
        else if (requestCode == 2) {
            NationalityResult nationalityResult = (NationalityResult) data;
            IdTypesResult idTypesResult = nationalityResult.getIdTypesResult();
            idTypeList = idTypesResult.getIdTypesOneListBean().getIdTypeBeanArrayList();
            idTypesResult.getIdTypesTwoListBean().getGetIdTypeTwoArrayList();
            nationalityList = nationalityResult.getNationalities().getNationalityList();

            // move United Kingdom to the top of the nationality list
            if (nationalityList != null && nationalityList.size() > 0) {
                // Only the first "United Kingdom" match moves, and the break stops the loop after
                // the list has been changed; [A, B, United Kingdom] becomes [United Kingdom, A,
                // B].
                for (int k = 0; k < nationalityList.size(); k++) {
                    if (nationalityList.get(k).getNationalityName().equalsIgnoreCase("United Kingdom")) {
                        NationalityListBean tempBean = nationalityList.get(k);
                        nationalityList.remove(k);
                        nationalityList.add(0, tempBean);
                        break;

                    }
                }
            }

            // The spinner list is rebuilt with the placeholder back at position 0 and the server's
            // types after it, and notifyDataSetChanged updates the spinner.
            identityTypeArrayList.clear();
            IdTypeBean idTypeBean = new IdTypeBean();
            idTypeBean.setIdTypeName("Please select");
            identityTypeArrayList.add(idTypeBean);
            identityTypeArrayList.addAll(idTypeList);
            identificationTypeAdapter.notifyDataSetChanged();
        } else if (requestCode == 100) {

            // The verify click also toggles the optional section on its way through, so it is
            // hidden again here when the lookup returns.
            if (option_details_registration.getVisibility() == View.VISIBLE) {
                option_details_registration.setVisibility(View.GONE);
                isShowingOptionalFeilds = false;
            }

            // A non-empty result opens a picker dialog; an empty or null result only shows a
            // toast.
            List<Address> addresses = (List<Address>) data;
            if (addresses != null && addresses.size() > 0) {
                showDataInDialog(addresses);
            } else {
                ToastUtils.showLongToastMessage(mActivity, "No result found.");
            }
        } else if (requestCode == 3) {
            CountryPrefixesResult countryPrefixesResultObj = (CountryPrefixesResult) data;

            ArrayList<CountryPrefixCode> countryPrefixCodesObj = countryPrefixesResultObj.getCountriesPrefixes().getCountryPrefixCodes();
            if (countryPrefixCodesObj != null && countryPrefixCodesObj.size() > 0) {
                // Each entry overwrites prefix, so the last one wins: entries "44" then "353"
                // leave "+353". Until this response arrives, prefix is empty.
                for (int i = 0; i < countryPrefixCodesObj.size(); i++) {
                    prefix = "+" + countryPrefixCodesObj.get(i).getPrefix();
                }
            }


        } else if (requestCode == 110) {
            // After a successful update, HomeActivity removes this fragment and another local
            // broadcast is sent.
            ToastUtils.showLongToastMessage(mActivity, "Success");
            ((HomeActivity) mActivity).removeFragment();
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("ImageCapturedINTENT" + '_' + "USI_MONEYFORFRAGMENTQUICKREGISTRATION"));

        }
    }

    /**
     * Shows the error message of a failed API response.
     *
     * @param data
     * @param serverResponse
     * @param requestCode
     */
    @Override
    public void isError(Object data, String serverResponse, int requestCode) {
        // For code 4, the first message of the error list is shown when that list is non-empty,
        // and the raw server response otherwise.
        if (requestCode == 4) {
            ValidationErrorResponse responseOb = (UserRegistrationResponse.Result) data;
            ArrayList<ValidationErrorResponse.Errors.Error> iso_code = responseOb.getError().getErrorList();

            if (iso_code != null && iso_code.size() > 0) {
                ValidationErrorResponse.Errors.Error iso_codeError = iso_code.get(0);
                ArrayList<String> errorMessageList = responseOb.getError().getErrorMessageList();
                if (errorMessageList != null && errorMessageList.size() > 0) {
                    String error_message = errorMessageList.get(0);
                    ToastUtils.showLongToastMessage(getActivity(), error_message);
                }
            } else {
                ToastUtils.showLongToastMessage(getActivity(), serverResponse);
            }
        } else {
            // Other codes show the server response only when it is non-empty.
            if (!TextUtils.isEmpty(serverResponse)) {
                ToastUtils.showLongToastMessage(getActivity(), serverResponse);
            }
        }
    }


    /**
     * Lists postal lookup results, showing each address's first text line in one row.
     */
    private class Addressadapter extends ArrayAdapter<Address> {
        private List<Address> dataList;

        public Addressadapter(Context context, int textViewResourceId, List<Address> objects) {
            super(context, textViewResourceId, objects);
            this.dataList = objects;
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable final View convertView, @NonNull ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag, so findViewById runs only for
            // newly inflated rows.
            ViewHolder viewHolder = null;
            // assign the view we are converting to a local variable
            View v = convertView;

            // first check to see if the view is null. if so, we have to inflate it.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                v = inflater.inflate(R.layout.address_layout, null, true);
                viewHolder = new ViewHolder();
                viewHolder.tvEmail = v.findViewById(R.id.tv_addressName);
                v.setTag(viewHolder);
            } else viewHolder = (ViewHolder) v.getTag();

            Address emailInfo = dataList.get(position);

            // The row shows text._0, the same value that becomes address line one when the row is
            // picked.
            viewHolder.tvEmail.setText(emailInfo.getText().get_0());
            return v;
        }
    }

    /**
     * Holds the one TextView of an address row, so recycled rows don't look it up again.
     */
    static class ViewHolder {
        public TextView tvEmail;
    }

    private void showDataInDialog(List<Address> addresses) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select One Address:-");
        // Resource id 0 is passed because getView inflates its own row layout.
        final Addressadapter arrayAdapter = new Addressadapter(getActivity(), 0, addresses);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Address item = arrayAdapter.getItem(which);
                String addressLineOne = item.getText().get_0();
                // The city is the text before the first comma in the description; "Town, Region"
                // gives "Town", and a description with no comma is used whole.
                String cityName = item.getDescription().get_0();
                cityName = cityName.split(",")[0].trim();
                cityEditText.setText(cityName);
                addressLineOneEditText.setText(addressLineOne);
                // Only the address line one error is cleared here; a city error stays until
                // validation runs again.
                GlobalValidator.disableValidationError(addressLineOneTextInputLayout);
            }
        });
        builder.show();
    }

    private void getNationalityList() {
        if (GlobalAccess.isOnline(mActivity)) {
            // Uses the first country's id with request code 2, so the response lands in the
            // nationality branch of isSuccess.
            mApiManager.getNationality(listCountry.get(0).getId(), 2);

        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure, scrolling to it and
     * marking its error, so one press shows at most one error.
     */
    public boolean isValidate() {
        boolean isValide = false;
        // The check reads the displayed nationality text, which updateSelectedCountryText sets
        // together with selectedNationalityBean.
        if (textview_nationality.getText().toString().trim().length() == 0) {
            GlobalValidator.setDobValidationError(tv_nationalityError, view_nationality, getString(R.string.error_empty_nationality));
            moveFeildCommonMethod(nationality_heading);

            return isValide;
        } else if (gender.equals("")) {
            ToastUtils.showSmallToastMessage(mActivity, getString(R.string.error_empty_gender));
            moveFeildCommonMethod(gender_heading);

            return isValide;
        } else if (postalCodeTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            GlobalValidator.setValidationError(postalCodeTextInputLayout, getString(R.string.error_empty_postal_code));
            postalCodeEditText.requestFocus();
            return isValide;
        } else if (addressLineOneTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            moveFeildCommonMethod(addressLineOneTextInputLayout);
            GlobalValidator.setValidationError(addressLineOneTextInputLayout, getString(R.string.error_empty_address_first_line));
            addressLineOneEditText.requestFocus();
            return isValide;
        } else if (cityTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            moveFeildCommonMethod(cityTextInputLayout);
            // Reaching this branch means address line one passed, so its stale error is cleared
            // before the city error is set.
            GlobalValidator.disableValidationError(addressLineOneTextInputLayout);
            GlobalValidator.setValidationError(cityTextInputLayout, getString(R.string.error_empty_city));
            cityEditText.requestFocus();
            return isValide;
        } else if (spinner_identificationType.getSelectedItemPosition() == 0) {
            moveFeildCommonMethod(tv_id_heading);
            GlobalValidator.setDobValidationError(tv_errorIdentificationType, view_identificationType, getString(R.string.error_identity_type));

            return isValide;
        }  else if (idDetailsTextInputLayout.getEditText().getText().toString().trim().isEmpty()) {
            moveFeildCommonMethod(idDetailsTextInputLayout);
            GlobalValidator.disableDobValidationError(tv_errorIdentificationType, view_identificationType);
            GlobalValidator.setValidationError(idDetailsTextInputLayout, getString(R.string.error_identity_details));
            idDetailsEditText.requestFocus();
            return isValide;
        } else if (tv_idExpiryDate.getText().toString().length() == 0) {
            moveFeildCommonMethod(id_expiry_heading);
            GlobalValidator.setDobValidationError(tv_dobErrorId, view_identity, getString(R.string.error_empty_identity_expiry_date));

            return isValide;
        } else if (scanImage == null || scanImage.equals("")) {
            moveFeildCommonMethod(id_copy_heading);
            GlobalValidator.setDobValidationError(tv_errorIdentityScanText, view_idScan, getString(R.string.please_attach_your_identity_scan_image));

            return isValide;
        } else {
            return true;
        }
    }

    /**
     * Posts the scroll to the ScrollView's message queue so it runs after any pending layout pass.
     */
    public void scrollToView(View currentFeildView) {
        if (parent_scroll_view.getVerticalScrollbarPosition() != currentFeildView.getBottom()) {
            parent_scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    parent_scroll_view.fling(0);
                    // Scrolls so the field's top edge is at the top of the ScrollView.
                    parent_scroll_view.smoothScrollTo(0, currentFeildView.getTop());
                }
            });
        }
    }
    /**
     * Stores the chosen nationality, shows its name and clears the nationality error; it also sets
     * the window's soft input mode to hidden.
     */
    public void updateSelectedCountryText(NationalityListBean nationalityListBean) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // A null choice changes nothing, so the previous selection and text are kept.
        if (nationalityListBean != null) {
            selectedNationalityBean = nationalityListBean;
            textview_nationality.setText( nationalityListBean.getNationalityName());
            GlobalValidator.disableDobValidationError(tv_nationalityError, view_nationality);
        }
    }

}
