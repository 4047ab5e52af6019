/*
 * Drives the amount-entry step of a send-money flow inside HomeActivity, in two paths. In the
 * normal path it fills the currencies and any amounts prepared on the dashboard. In the resend
 * path it loads a past transaction (request 30) and then its beneficiary (request 27) before
 * filling the form. Typing in either amount field is debounced for two seconds, then a live
 * charges request (17) returns the rate, the fee and the opposite amount. The shared field
 * mAmountType records which side the user typed, and the text watchers are detached around every
 * programmatic setText so a filled value does not fire another request. A sliding two-option
 * selector sets the payment method code, and Next validates, merges the fields into HomeActivity's
 * map and creates the transaction (26), whose result moves HomeActivity to fragment 6.
 */
package com.daltebex.dashboard.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.Helper.CustomScrollView;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.model.DashBoardDisplayBean;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.createTransaction.CreateTransactionResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.model.transferCharges.TransferChargesResponse;
import com.daltebex.model.transferCharges.TransferChargesResponseLive;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ApiManager reports back through isSuccess and isError, passing the request code each call was
 * issued with, so every response is routed by that number. Every use of mActivity casts it to
 * HomeActivity, so the fragment only works when hosted there.
 */
public class AmountTransferFragment extends Fragment implements ApiResponseInterface {

    /**
     * Set in onCreate from getActivity() and used for resources, preferences, toasts and the many
     * HomeActivity casts throughout the class.
     */
    private Activity mActivity;
    /**
     * The pattern "0.00" with English symbols always prints two decimals with a '.' separator and
     * no grouping, whatever the device locale; for example 80.456 becomes "80.46" and 1234.5
     * becomes "1234.50".
     */
    private DecimalFormat decimalFormat;

    @BindView(R.id.et_sourceCountryAmount)
    EditText et_sourceCountryAmount;
    @BindView(R.id.et_destinationCountryAmount)
    EditText et_destinationCountryAmount;
    @BindView(R.id.iv_countryFlagSource)
    CircleImageView iv_countryFlagSource;
    @BindView(R.id.iv_countryFlagDestination)
    CircleImageView iv_countryFlagDestination;
    @BindView(R.id.tv_destinationCountryName)
    TextView tv_destinationCountryName;
    @BindView(R.id.tv_destinationCurrency)
    TextView tv_destinationCurrency;
    @BindView(R.id.tv_sourceCountryName)
    TextView tv_sourceCountryName;
    @BindView(R.id.tv_sourceCurrency)
    TextView tv_sourceCurrency;
    @BindView(R.id.tv_conversionRate)
    TextView tv_conversionRate;
    @BindView(R.id.tv_conversionRateCurrency)
    TextView tv_conversionRateCurrency;
    @BindView(R.id.tv_conversionFees)
    TextView tv_conversionFees;
    @BindView(R.id.tv_conversionFeesCurrency)
    TextView tv_conversionFeesCurrency;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Sliding highlight behind the two payment options: a leftMargin of 0 sits over the first
     * option, and a leftMargin of sectionWidth sits over the second.
     */
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.fl_selection_one)
    FrameLayout fl_selection_one;
    @BindView(R.id.fl_selection_two)
    FrameLayout fl_selection_two;
    @BindView(R.id.tv_transfer_type_1)
    TextView tv_transfer_type_1;
    @BindView(R.id.tv_transfer_type_2)
    TextView tv_transfer_type_2;
    @BindView(R.id.tv_errorPaymentType)
    TextView tv_errorPaymentType;
    @BindView(R.id.view_paymentType)
    View view_paymentType;
    @BindView(R.id.money_sent_optional_view1)
    LinearLayout money_sent_optional_view1;
    @BindView(R.id.money_sent_optional_view2)
    LinearLayout money_sent_optional_view2;
    @BindView(R.id.rl_selectPaymentType)
    RelativeLayout rl_selectPaymentType;
    /**
     * Its scrolling is switched off while bg is being dragged and switched back on when the finger
     * lifts.
     */
    @BindView(R.id.amount_scroll_view)
    CustomScrollView amount_scroll_view;
    @BindView(R.id.ll_wantSendCountry)
    LinearLayout ll_wantSendCountry;


    private View mView;
    /**
     * Field map for the create-transaction call. putAllDataToFieldMap replaces it with
     * HomeActivity's map, and a successful create hands it back through setMap.
     */
    private HashMap<String, String> mMap;
    private String mSrcCurrency = "";
    private String mDestCurrency = "";
    private String mDestCountry = "";
    /**
     * Either "SOURCE" or "DESTINATION". It picks which edit text supplies amount_to_send and which
     * edit text the charges response fills.
     */
    private String mAmountType = "";
    /**
     * Last amount string read by a charges request or by the resend fill; putAllDataToFieldMap
     * sends this value as "amount".
     */
    private String amountToSend = "";
    private String sourceAmount = "";
    private String destinationAmount = "";
    /**
     * Each watcher is held in a field so the same instance can be removed and re-added; a fresh
     * instance could not be removed later.
     */
    private SourceTextWatcher sourceTextWatcher;
    private DestinationTextWatcher destinationTextWatcher;
    private String mDestCountryId = "";
    private TransactionUISettingResponse.Result transactionSettingResult;
    /**
     * Debounce timer shared by both watchers. Each qualifying keystroke cancels it and replaces
     * it, because a cancelled Timer cannot schedule again.
     */
    private Timer timer = new Timer();
    private final long DELAY = 2000; // in ms
    private ApiManager apiManager;
    private String userName = "";
    private String sessionToken = "";
    /**
     * Holds "Account", "Cash Collection" or "Mobile Transfer" from the send-money mode, or the old
     * transaction's type on resend; it stays empty for any other mode.
     */
    private String transferType = "";
    private String transactionRefNo = "";
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetailResponse;
    private TransactionDetailResponse.Result.Transaction transaction;
    private String benefCountryISO = "";
    private DashBoardDisplayBean dashBoardDisplayBean;
    private float sendAmount;
    private int paymentTypePosition = 0;
    private boolean isPaymentTypeSelected = false;
    /**
     * Holds "11" or "19" as set by getCollectionSelection. While it is empty, the debounced
     * charges request and the Next button both show the payment-method error instead.
     */
    private String paymentTypeMethod = "";
    /**
     * Measured from fl_selection_one on its first layout. The width doubles as the leftMargin for
     * the second position and, halved, as the drag threshold.
     */
    int sectionWidth = 0;
    int sectionHeight = 0;
    RelativeLayout.LayoutParams bgLayoutParams;
    /**
     * Raw screen X captured at ACTION_DOWN; drag distance on bg is measured from this point.
     */
    int touchStartX = 0;
    /**
     * True when the drag began with bg at the first position, so only rightward movement counts;
     * false when it began at the second position.
     */
    private boolean isRight = true;
    /**
     * Latest drag distance recorded during ACTION_MOVE; ACTION_UP compares it with half of
     * sectionWidth to decide whether to snap back.
     */
    private int marginsGlobal = 0;
    /**
     * Trimmed label of the last option passed to getCollectionSelection; the request-105 branch
     * checks it before chaining a charges request.
     */
    private String transactionTypeString = "";
    /**
     * Bounds of bg captured at ACTION_DOWN; a move whose point falls outside them first resets bg
     * to its starting side.
     */
    private Rect rect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        mActivity = activity;
        // ApiManager is created before any view exists and gets this fragment as its callback
        // target, so every response comes back to isSuccess or isError.
        apiManager = new ApiManager(activity, this);
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. Binding must come first because every later step touches bound
        // views. The toolbar is set before initializeUIComponent, which may retitle it to "Payment
        // Method". The selector is wired last.
        mView = inflater.inflate(R.layout.fragment_ammount, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        setColectionMethodView();
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Cancels the current debounce timer so a scheduled charges request cannot run against
        // views that are being destroyed.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Shows the back arrow and the "Amount" title, and hides the left title, logo and menu.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Amount");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * Draws all three step indicators with the filled circle, marking this as the third step.
     */
    private void updateStepCount() {
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    /**
     * Branches on the resend flag. On resend it only starts the async details chain, and the form
     * is filled later. Otherwise it reads the beneficiary, the settings and the dashboard bean
     * from HomeActivity and fills the form right away.
     */
    private void initializeUIComponent() {
        mMap = new HashMap<>();

        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        sourceTextWatcher = new SourceTextWatcher();
        destinationTextWatcher = new DestinationTextWatcher();
        // Puts each cursor after any existing text so typing appends.
        et_sourceCountryAmount.setSelection(et_sourceCountryAmount.getText().length());
        et_destinationCountryAmount.setSelection(et_destinationCountryAmount.getText().length());
        // On resend nothing is shown yet: request 30 leads to request 27, which leads to
        // setResendTransactionDetailOnUI.
        boolean isResendTransaction = ((HomeActivity) mActivity).getResendTransaction();
        if (isResendTransaction) {
            transactionRefNo = ((HomeActivity) mActivity).getTransactionRefNo();
            getTransactionDetails();
        } else {
            mDestCountry = ((HomeActivity) mActivity).getBeneficiaryCountryName();
            mDestCountryId = ((HomeActivity) mActivity).getBeneficiaryDetailBean().getCountryId();
            benefCountryISO = ((HomeActivity) mActivity).getBeneficiaryDetailBean().getCountryIsoCode();
            transactionSettingResult = ((HomeActivity) mActivity).getTransactionUISettingResults();
            dashBoardDisplayBean = ((HomeActivity) mActivity).getDashBoardDisplayBean();

            int sendMoneyModeType = ((HomeActivity) mActivity).getSendMoneyModeType(); // 1 = account transfer, 2 = cash collection, 3 = mobile transfer

            if (sendMoneyModeType == 1) {
                transferType = "Account";
            } else if (sendMoneyModeType == 2) {
                transferType = "Cash Collection";
            } else if (sendMoneyModeType == 3) {
                transferType = "Mobile Transfer";
            }


            // When transferType is empty (a mode other than 1, 2 or 3), none of the fill code runs
            // and the form stays blank. A non-null dashboard bean means amounts were already
            // priced, so the optional views are hidden.
            if (!TextUtils.isEmpty(transferType)) {
                if (dashBoardDisplayBean != null) {
                    money_sent_optional_view1.setVisibility(View.GONE);
                    money_sent_optional_view2.setVisibility(View.GONE);

                    //update title
                    ((HomeActivity) mActivity).setToolbarTitleText("Payment Method");
                } else {
                    money_sent_optional_view1.setVisibility(View.VISIBLE);
                    money_sent_optional_view2.setVisibility(View.VISIBLE);
                }
                // All three transfer types take the same step: the default GBP layout when no
                // dashboard bean exists, otherwise the bean's values.
                if (transferType.equalsIgnoreCase("Account")) {
                    if (dashBoardDisplayBean == null) {
                        setDataOnDefaultUI();
                    } else {
                        setDataOnView(dashBoardDisplayBean);
                    }
                } else if (transferType.equalsIgnoreCase("Cash Collection")) {
                    if (dashBoardDisplayBean == null) {
                        setDataOnDefaultUI();
                    } else {
                        setDataOnView(dashBoardDisplayBean);
                    }
                } else if (transferType.equalsIgnoreCase("Mobile Transfer")) {
                    if (dashBoardDisplayBean == null) {
                        setDataOnDefaultUI();
                    } else {
                        setDataOnView(dashBoardDisplayBean);
                    }
                }
            }
        }
        // Watchers are attached only after the setText calls above, so prefilled amounts do not
        // start the debounce. On resend they are attached before the data arrives, and
        // setResendTransactionDetailOnUI detaches them around its own writes.
        setTextChangeListener();
    }

    /**
     * Second step of the resend chain. It needs transaction to have been set by the request-30
     * response, and its result returns as request 27. Offline, it only shows a toast, so the chain
     * stops.
     */
    private void getBeneficiaryDetails() {
        if (GlobalAccess.isOnline(mActivity)) {
            String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
            String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
            int beneficiaryId = transaction.getBeneficiaryId();
            apiManager.getBeneficiaryDetails(userName, sessionToken, beneficiaryId, 27);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * First step of the resend chain, looked up by transactionRefNo; the response returns as
     * request 30.
     */
    private void getTransactionDetails() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionDetails(userName, sessionToken, transactionRefNo, 30);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Copies the dashboard's currencies and amounts into the fields and views. The exchange rate
     * and fee are shown exactly as the bean gives them, without decimalFormat.
     */
    private void setDataOnView(DashBoardDisplayBean dashBoardDisplayBean) {
        //set source data
        mSrcCurrency = dashBoardDisplayBean.getSourceCountryCurrency();
        sourceAmount = dashBoardDisplayBean.getSourceCountryAmount();
        String sourceImagePORName = Utility.getFlagIsoCode(mSrcCurrency);
        // getIdentifier returns 0 when no drawable has that name. getDrawable(0) then throws
        // Resources.NotFoundException, which the catch turns into the placeholder flag. The same
        // pattern is used for every flag below.
        try {
            int id = getResources().getIdentifier(sourceImagePORName, "drawable", mActivity.getPackageName());
            Drawable res = getResources().getDrawable(id);
            iv_countryFlagSource.setImageDrawable(res);
        } catch (Exception ex) {
            iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
        }
        tv_sourceCountryName.setText(mSrcCurrency);
        tv_sourceCurrency.setText(mSrcCurrency);
        // This setText runs before setTextChangeListener in initializeUIComponent, so it does not
        // schedule a charges request.
        et_sourceCountryAmount.setText(sourceAmount);

        //set destination the data
        mDestCurrency = dashBoardDisplayBean.getDestinationCountryCurrency();
        destinationAmount = dashBoardDisplayBean.getDestinationAmount();
        String destinationImagePORName = Utility.getFlagIsoCode(mDestCurrency);

        try {
            int id = getResources().getIdentifier(destinationImagePORName, "drawable", mActivity.getPackageName());
            Drawable res = getResources().getDrawable(id);
            iv_countryFlagDestination.setImageDrawable(res);
        } catch (Exception ex) {
            iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
        }
        tv_destinationCountryName.setText(mDestCurrency);
        tv_destinationCurrency.setText(mDestCurrency);
        et_destinationCountryAmount.setText(destinationAmount);

        //set amount type and amount to send
        mAmountType = dashBoardDisplayBean.getAmountType();
        amountToSend = dashBoardDisplayBean.getAmountToSend();

        tv_conversionRateCurrency.setText(mDestCurrency);
        tv_conversionRate.setText(dashBoardDisplayBean.getExchangeRate());
        tv_conversionFeesCurrency.setText(mSrcCurrency);
        tv_conversionFees.setText(dashBoardDisplayBean.getGetExchangeFees());
    }

    /**
     * Default form for a new transfer with no dashboard bean. The source is fixed to GBP with its
     * "gb" flag, and the destination currency and flag come from the beneficiary's ISO code. The
     * amount type starts as SOURCE.
     */
    private void setDataOnDefaultUI() {
        amountToSend = "";
        mAmountType = "SOURCE";
        et_sourceCountryAmount.setHint("0.00");
        tv_sourceCurrency.setText("GBP");
        mSrcCurrency = "GBP";
        String sourceImagePORName = "GB".toLowerCase();
        try {
            int id = getResources().getIdentifier(sourceImagePORName, "drawable", mActivity.getPackageName());
            Drawable res = getResources().getDrawable(id);
            iv_countryFlagSource.setImageDrawable(res);
        } catch (Exception ex) {
            iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
        }
        // The currency looked up from the beneficiary ISO code becomes mDestCurrency only when it
        // is non-empty; otherwise mDestCurrency keeps its earlier value, which starts as "".
        String countryCurrency = Utility.getCountryCurrency(benefCountryISO).toUpperCase();
        if (!TextUtils.isEmpty(countryCurrency)) {
            mDestCurrency = countryCurrency;
            tv_destinationCountryName.setText(countryCurrency);
            tv_destinationCurrency.setText(countryCurrency);
            et_destinationCountryAmount.setHint("0.00");
        }
        // Flags are named by lower-case ISO code, so "IN" looks up the drawable "in".
        String destinationImagePORName = benefCountryISO.toLowerCase();
        try {
            int id = getResources().getIdentifier(destinationImagePORName, "drawable", mActivity.getPackageName());
            Drawable res = getResources().getDrawable(id);
            iv_countryFlagDestination.setImageDrawable(res);
        } catch (Exception ex) {
            iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
        }

        // Clearing focus lets both "0.00" hints show until the user taps a field.
        et_sourceCountryAmount.clearFocus();
        et_destinationCountryAmount.clearFocus();

        // Only the default layout gets these listeners. Focus hides the hint and shows the
        // keyboard, and losing focus restores "0.00" and hides the keyboard.
        et_sourceCountryAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_sourceCountryAmount.setHint("");
                    et_sourceCountryAmount.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_sourceCountryAmount, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    et_sourceCountryAmount.setHint("0.00");
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_sourceCountryAmount.getWindowToken(), 0);
                }
            }
        });
        et_destinationCountryAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    et_destinationCountryAmount.setHint("");
                    et_destinationCountryAmount.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_destinationCountryAmount, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    et_destinationCountryAmount.setHint("0.00");
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_destinationCountryAmount.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Checks run in order on the source field only. Empty text gives the empty-amount toast, and
     * "abc" gives "Amount is Invalid". A value such as "0.5" fails the at-least-1 rule, and "10"
     * goes on to isValidate and then createTransaction. The local amountToSend shadows the field,
     * which this method leaves unchanged.
     */
    @OnClick({R.id.btn_next})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                String amountToSend = et_sourceCountryAmount.getText().toString().trim();
                if (!TextUtils.isEmpty(amountToSend)) {
                    float sendingAmount;
                    try {
                        sendingAmount = Float.parseFloat(amountToSend);
                    } catch (NumberFormatException e) {
                        ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
                        break;
                    }
                    if (sendingAmount >= 1) {
                        if (isValidate()) {
                            createTransaction();
                        }
                    } else {
                        ToastUtils.showLongToastMessage(mActivity, getString(R.string.sending_amount_valid));
                    }
                } else {
                    ToastUtils.showLongToastMessage(mActivity, getString(R.string.empty_amount_to_send));
                }
                break;
            default:
                break;
        }
    }

    /**
     * For request 17, a non-empty message is toasted; the commission-slab check leads to the same
     * toast either way. For 104 and 105, only "No transaction charges" acts: it re-attaches the
     * watchers and toasts, while any other message on those codes is silent. Every other code
     * toasts the message.
     */
    @Override
    public void isError(Object data, String errorMessage, int requestCode) {
        if (requestCode == 17) {
            if (!TextUtils.isEmpty(errorMessage)) {
                if (errorMessage.equalsIgnoreCase("No Commission Slab set for this amount")) {
                    ToastUtils.showLongToastMessage(mActivity, errorMessage);
                } else {
                    ToastUtils.showLongToastMessage(mActivity, errorMessage);
                }
            }
        } else if (requestCode == 104 || requestCode == 105) {
            if (errorMessage.equalsIgnoreCase("No transaction charges")) {
                initialiseDefault();
                ToastUtils.showLongToastMessage(mActivity, "No transaction charges available.");
            }
        } else {
            ToastUtils.showLongToastMessage(mActivity, errorMessage);
        }
    }

    /**
     * Removing before adding keeps exactly one registration of each watcher; adding alone could
     * attach a watcher twice and run its logic twice per edit.
     */
    private void initialiseDefault() {
        removeTextChangeListener();
        setTextChangeListener();
    }

    /**
     * Routes each response by request code: 16 settings, 17 charges, 105 alternate charges, 26
     * created transaction, 30 transaction details, 27 beneficiary.
     */
    @Override
    public void isSuccess(Object object, int requestCode) {
        // Takes the first source currency and the first destination entry from the settings as the
        // active pair, updates labels and flags for whichever list is non-empty, and then asks for
        // charges.
        if (requestCode == 16) {
            TransactionUISettingResponse.Result result = (TransactionUISettingResponse.Result) object;
            ArrayList<String> sourceCountries = result.getScurrency().getSourceCurrencies();
            ArrayList<String> destinationCountries = result.getDcurrency().getDestinationCountries();
            if (sourceCountries != null && sourceCountries.size() > 0) {
                mSrcCurrency = sourceCountries.get(0);
                tv_sourceCountryName.setText(mSrcCurrency);
                tv_sourceCurrency.setText(mSrcCurrency);

                String sourceImagePORName = Utility.getFlagIsoCode(mSrcCurrency);
                try {
                    int id = getResources().getIdentifier(sourceImagePORName, "drawable", mActivity.getPackageName());
                    Drawable res = getResources().getDrawable(id);
                    iv_countryFlagSource.setImageDrawable(res);
                } catch (Exception ex) {
                    iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
                }
            }

            if (destinationCountries != null && destinationCountries.size() > 0) {
                mDestCurrency = destinationCountries.get(0);
                tv_destinationCurrency.setText(mDestCurrency);
                tv_destinationCountryName.setText(mDestCurrency);

                String destinationImagePORName = Utility.getFlagIsoCode(mDestCurrency);
                try {
                    int id = getResources().getIdentifier(destinationImagePORName, "drawable", mActivity.getPackageName());
                    Drawable res = getResources().getDrawable(id);
                    iv_countryFlagDestination.setImageDrawable(res);
                } catch (Exception ex) {
                    iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
                }
            }
            getTransactionCharges(); //get live transaction charges
        } else if (requestCode == 17) {
            // Watchers are detached so that writing the computed amount into the other field does
            // not start another debounce and another request; they are re-attached at the end of
            // this branch.
            removeTextChangeListener();
            TransferChargesResponse.Result result1 = new TransferChargesResponse.Result();
            // A live result is copied field by field into a TransferChargesResponse.Result, so the
            // views below and HomeActivity always receive one type.
            if (object instanceof TransferChargesResponseLive.Result) {
                TransferChargesResponseLive.Result result = (TransferChargesResponseLive.Result) object;
                result1.setRate(result.getRate());
                result1.setTotalCharges(result.getTotalCharges());
                result1.setDestinationAmount(result.getDestinationAmount());
                result1.setSourceAmount(result.getSourceAmount());
                result1.setSourceCurrency(result.getSourceCurrency());
                result1.setDestinationCurrency(result.getDestinationCurrency());
            } else {
                result1 = (TransferChargesResponse.Result) object;
            }
            // The raw rate string is saved under "rate" before it is formatted for display.
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result1.getRate());
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result1.getRate())));
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result1.getTotalCharges())));
            // The side the user did not type is filled. With SOURCE the destination field gets the
            // response's destination amount, and with DESTINATION the source field gets the source
            // amount, e.g. "1234.5" shown as "1234.50".
            if (mAmountType.equals("SOURCE")) {
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(result1.getDestinationAmount())));
            } else if (mAmountType.equals("DESTINATION")) {
                et_sourceCountryAmount.setText(decimalFormat.format(Double.parseDouble(result1.getSourceAmount())));
            }
            tv_sourceCurrency.setText(result1.getSourceCurrency());
            tv_destinationCurrency.setText(result1.getDestinationCurrency());
            tv_conversionRateCurrency.setText(result1.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result1.getSourceCurrency());
            ((HomeActivity) mActivity).setTransactionChargesResult(result1);
            setTextChangeListener();
        } else if (requestCode == 105) {
            TransferChargesResponseLive.Result result = (TransferChargesResponseLive.Result) object;
            Double amountToSend1;
            Double amountToSend2 = (1 / Double.valueOf(Double.parseDouble(result.getRate()))) * Double.parseDouble(amountToSend);
            amountToSend1 = amountToSend2;
            removeTextChangeListener();
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));
            if (mAmountType.equals("SOURCE")) {
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(amountToSend)));
            } else if (mAmountType.equals("DESTINATION")) {
                et_sourceCountryAmount.setText(decimalFormat.format(amountToSend1));
            }

            tv_sourceCurrency.setText(result.getSourceCurrency());
            tv_destinationCurrency.setText(result.getDestinationCurrency());
            tv_conversionRateCurrency.setText(result.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result.getSourceCurrency());
            setTextChangeListener();
            // The amount type is reset to SOURCE. If a collection option label is set and is not
            // "No transaction type", a normal request-17 charges call follows, using the source
            // field.
            mAmountType = "SOURCE";
            GlobalAccess.hideSoftKeyboard(mActivity);
            if (TextUtils.isEmpty(transactionTypeString)) {
                return;
            } else if (transactionTypeString.equalsIgnoreCase("No transaction type")) {
                Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                return;
            }
            getTransactionCharges();
        } else if (requestCode == 26) {
            CreateTransactionResponse.Result result = (CreateTransactionResponse.Result) object;
            ((HomeActivity) mActivity).setTransactionDetails(result);
            ((HomeActivity) mActivity).setMap(mMap);
            ((HomeActivity) mActivity).setDisplayFragment(6);
        } else if (requestCode == 30) {
            TransactionDetailResponse.Result result = (TransactionDetailResponse.Result) object;
            transaction = result.getTransaction();
            getBeneficiaryDetails();
        } else if (requestCode == 27) {
            BeneficiaryDetailResponse.Result result = (BeneficiaryDetailResponse.Result) object;
            beneficiaryDetailResponse = result.getBeneficiary();
            setResendTransactionDetailOnUI();
        }
    }

    /**
     * Called from outside this class when a destination country is picked. A null country only
     * changes the soft-input mode. Otherwise the country's ISO code is shown as the name, its id
     * and name are stored on HomeActivity, and a settings request (16) follows, which in turn
     * triggers a charges request.
     */
    public void updateSelectedDestinationCountry(DestinationCountryResponse.Result.Country country) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (country != null) {
            mDestCountryId = country.getId();
            mDestCountry = country.getName();
            String destinationCountryName = country.getIsoCode();
            tv_destinationCountryName.setText(destinationCountryName);
            String imageName = destinationCountryName.toLowerCase();
            try {
                int id = getResources().getIdentifier(imageName, "drawable", mActivity.getPackageName());
                Drawable res = getResources().getDrawable(id);
                iv_countryFlagDestination.setImageDrawable(res);
            } catch (Exception ex) {
                iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
            }
            ((HomeActivity) mActivity).setDestinationCountryCode(country.getId());
            ((HomeActivity) mActivity).setDestinationCountryName(country.getName());
            transSpecificSetting();
        }
    }

    /**
     * Fills the form from the old transaction once its beneficiary has arrived. Watchers are
     * detached for the whole fill so the setText calls do not schedule requests. The method reads
     * beneficiaryDetailResponse, so it must run after the request-27 response.
     */
    private void setResendTransactionDetailOnUI() {
        if (transaction != null) {
            removeTextChangeListener();
            //set source data
            mSrcCurrency = transaction.getSourceCurrency();
            sourceAmount = transaction.getSourceTransferAmount();
            String sourceImagePORName = Utility.getFlagIsoCode(mSrcCurrency);
            try {
                int id = getResources().getIdentifier(sourceImagePORName, "drawable", mActivity.getPackageName());
                Drawable res = getResources().getDrawable(id);
                iv_countryFlagSource.setImageDrawable(res);
            } catch (Exception ex) {
                iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
            }
            tv_sourceCountryName.setText(mSrcCurrency);
            tv_sourceCurrency.setText(mSrcCurrency);
            et_sourceCountryAmount.setText(sourceAmount);

            //set destination the data
            mDestCurrency = transaction.getDestinationCurrency();
            destinationAmount = transaction.getDestinationAmount();
            String destinationImagePORName = Utility.getFlagIsoCode(mDestCurrency);

            try {
                int id = getResources().getIdentifier(destinationImagePORName, "drawable", mActivity.getPackageName());
                Drawable res = getResources().getDrawable(id);
                iv_countryFlagDestination.setImageDrawable(res);
            } catch (Exception ex) {
                iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
            }

            tv_destinationCountryName.setText(mDestCurrency);
            tv_destinationCurrency.setText(mDestCurrency);
            et_destinationCountryAmount.setText(destinationAmount);

            tv_conversionRateCurrency.setText(mDestCurrency);
            // Rate and commission strings must parse as numbers; Double.parseDouble throws on
            // anything else.
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(transaction.getRate())));
            tv_conversionFeesCurrency.setText(mSrcCurrency);
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(transaction.getCommission())));

            // The resend form is always treated as source-driven, and amountToSend takes the old
            // source amount so Next submits it unchanged.
            mAmountType = "SOURCE";
            amountToSend = et_sourceCountryAmount.getText().toString().trim();
            transferType = transaction.getTransType();
            mDestCountry = beneficiaryDetailResponse.getCountry();
            setTextChangeListener();
        }
    }

    /**
     * Loads the settings for the chosen destination and transfer type; the response returns as
     * request 16, which triggers the charges call.
     */
    private void transSpecificSetting() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionSpecificSettings(userName, sessionToken, mDestCountryId, transferType, 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Reads the amount from the field named by mAmountType; if the type is neither value, the
     * previous amountToSend is reused. The form carries the active currency pair, transfer type,
     * payment method and amount type, and an empty amount only toasts.
     */
    private void getTransactionCharges() {
        if (mAmountType.equals("SOURCE")) {
            amountToSend = et_sourceCountryAmount.getText().toString();
        } else if (mAmountType.equals("DESTINATION")) {
            amountToSend = et_destinationCountryAmount.getText().toString();
        }
        if (!TextUtils.isEmpty(amountToSend)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("username", "YOUR_API_USERNAME");
            map.put("password", "YOUR_API_PASSWORD");
            map.put("pin", "YOUR_API_PIN");
            map.put("source_currency", mSrcCurrency);
            map.put("destination_currency", mDestCurrency);
            // The second put replaces the currency under the same key, so a country that
            // Utility.isEuropian accepts is always priced in "EUR".
            if (Utility.isEuropian(mDestCountry)) {
                map.put("destination_currency", "EUR");
            }
            map.put("amount_to_send", amountToSend);
            map.put("trans_type", transferType);
            map.put("payment_method", paymentTypeMethod);
            map.put("service_level", String.valueOf(1));
            map.put("amount_type", mAmountType);
            map.put("destination_country", mDestCountry);
            map.put("sms_confirmation", "false");
            map.put("sms_notification", "false");
            map.put("agent_code", AppConstants.AGENT_CODE);
            apiManager.getTransferChargesLive(map, 17); //get transaction charges
        } else {
            ToastUtils.showLongToastMessage(mActivity, "Please enter amount which you want to transfer");
        }
    }

    /**
     * Builds the same form as getTransactionCharges, but sends a normalized trans_type and tags
     * the call 105, so its response takes the inverse-rate branch of isSuccess.
     */
    private void getTransactionChargesLive2() {
        if (mAmountType.equals("SOURCE")) {
            amountToSend = et_sourceCountryAmount.getText().toString();
        } else if (mAmountType.equals("DESTINATION")) {
            amountToSend = et_destinationCountryAmount.getText().toString();
        }
        if (!TextUtils.isEmpty(amountToSend)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("username", "YOUR_API_USERNAME");
            map.put("password", "YOUR_API_PASSWORD");
            map.put("pin", "YOUR_API_PIN");
            map.put("source_currency", mSrcCurrency);
            map.put("destination_currency", mDestCurrency);
            if (Utility.isEuropian(mDestCountry)) {
                map.put("destination_currency", "EUR");
            }
            // Any type containing "Account Transfer" is sent as "Account"; for example "Cash
            // Collection" passes through unchanged.
            map.put("trans_type", transferType.contains("Account Transfer") ? "Account" : transferType);
            map.put("payment_method", String.valueOf(paymentTypeMethod));
            map.put("service_level", "1");
            map.put("destination_country", mDestCountry);
            map.put("amount_type", mAmountType);
            map.put("amount_to_send", amountToSend);
            map.put("sms_confirmation", "false");
            map.put("sms_notification", "false");
            map.put("agent_code", AppConstants.AGENT_CODE);
            apiManager.getTransferChargesLive(map, 105); //get transaction charges
        } else {
            ToastUtils.showLongToastMessage(mActivity, "Please enter amount which you want to transfer");
        }
    }

    /**
     * Debounces typing in the source field. An empty field cancels the timer and re-registers the
     * watchers. A value of at least 1 restarts a 2000 ms countdown, so typing "1", "12", "120"
     * quickly sends one request, for "120", two seconds after the last key. A value below 1
     * schedules nothing and does not cancel a countdown already running.
     */
    class SourceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                if (text.length() == 0) {
                    // The timer is left cancelled here; the next qualifying value creates a fresh
                    // one before scheduling.
                    timer.cancel();
                    initialiseDefault();
                } else {
                    double value = Double.parseDouble(text);
                    if (value >= 1) {
                        timer.cancel();
                        // A cancelled Timer throws IllegalStateException on schedule, so each
                        // restart needs a new instance.
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The amount type is set on the timer's background thread, before
                                // the UI work is posted.
                                mAmountType = "SOURCE";
                                // TimerTask runs off the main thread, so the keyboard and views
                                // are touched only through runOnUiThread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlobalAccess.hideSoftKeyboard(mActivity);
                                        if (!paymentTypeMethod.equals("")) {
                                            getTransactionCharges();
                                        } else {
                                            GlobalValidator.setDobValidationError(tv_errorPaymentType, view_paymentType,
                                                    getString(R.string.payment_method_selection_text));
                                        }
                                    }
                                });
                            }
                        }, DELAY);
                    }
                }
            } catch (NumberFormatException e) {
                // Text that is not a number, such as "." or "1.2.3", lands here and only shows a
                // toast, leaving any pending countdown alone.
                e.printStackTrace();
                ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
            }
        }
    }

    /**
     * Mirrors SourceTextWatcher but marks the amount type DESTINATION. Emptying this field also
     * empties the source field.
     */
    class DestinationTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String text = editable.toString();
                if (text.length() == 0) {
                    // The source watcher is detached while the source field is cleared, so the
                    // clearing does not run the source watcher's empty-text branch.
                    et_sourceCountryAmount.removeTextChangedListener(sourceTextWatcher);
                    et_sourceCountryAmount.setText("");
                    et_sourceCountryAmount.addTextChangedListener(sourceTextWatcher);
                    if (timer != null) {
                        timer.cancel();
                    }
                    initialiseDefault();
                } else {
                    double value = Double.parseDouble(text);
                    if (value >= 1) {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                mAmountType = "DESTINATION";
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlobalAccess.hideSoftKeyboard(mActivity);
                                        if (!paymentTypeMethod.equals("")) {
                                            getTransactionCharges();
                                        } else {
                                            GlobalValidator.setDobValidationError(tv_errorPaymentType, view_paymentType,
                                                    getString(R.string.payment_method_selection_text));
                                        }
                                    }
                                });
                            }
                        }, DELAY);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
            }
        }
    }

    /**
     * Paired with removeTextChangeListener around every programmatic write to the amount fields.
     */
    private void setTextChangeListener() {
        et_sourceCountryAmount.addTextChangedListener(sourceTextWatcher);
        et_destinationCountryAmount.addTextChangedListener(destinationTextWatcher);
    }

    private void removeTextChangeListener() {
        et_sourceCountryAmount.removeTextChangedListener(sourceTextWatcher);
        et_destinationCountryAmount.removeTextChangedListener(destinationTextWatcher);
    }

    /**
     * The only check is that a payment method is chosen. When it passes, the field map is filled
     * as a side effect before createTransaction reads it.
     */
    private boolean isValidate() {
        boolean isValid = true;
        if (paymentTypeMethod.equals("")) {
            isValid = false;
            GlobalValidator.setDobValidationError(tv_errorPaymentType, view_paymentType, getString(R.string.payment_method_selection_text));
        } else {
            putAllDataToFieldMap();
        }
        return isValid;
    }

    /**
     * Builds on HomeActivity's map from the earlier steps. On resend it first adds the
     * beneficiary's payout details and the old purpose and income source. The common fields put
     * afterwards overwrite trans_type and beneficiary_id with the same values. The beneficiary
     * falls back to HomeActivity's bean when no resend lookup filled it.
     */
    private void putAllDataToFieldMap() {
        mMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        if (beneficiaryDetailResponse == null) {
            beneficiaryDetailResponse = ((HomeActivity) getActivity()).getBeneficiaryDetailBean();
        }
        boolean isResend = ((HomeActivity) mActivity).getResendTransaction();

        if (isResend) {
            if (transferType.equalsIgnoreCase("Account")) {
                // Only the first saved account is used; when the list is null or empty, no bank
                // keys are added.
                ArrayList<BeneficiaryDetailResponse.Result.AccountTransfer.Account> accountList = beneficiaryDetailResponse.getTransferObject().getTransferList();
                if (accountList != null && accountList.size() > 0) {
                    BeneficiaryDetailResponse.Result.AccountTransfer.Account account = accountList.get(0);
                    mMap.put("account_item_number", "1");
                    mMap.put("bank_branch", account.getBranchName());
                    mMap.put("bank", account.getBankName());
                    mMap.put("bank_account_number", account.getAccountNumber());
                    mMap.put("bank_branch_id", account.getBranchId());
                    if (!TextUtils.isEmpty(account.getBankIfscCode())) {
                        mMap.put("bank_ifsc_code1", account.getBankIfscCode());
                    } else {
                        mMap.put("bank_ifsc_code1", "");
                    }
                    mMap.put("bank_branch_city", account.getBranchCity());
                    mMap.put("bank_branch_state", account.getBranchState());
                }
            } else if (transferType.equalsIgnoreCase("Cash Collection")) {

                BeneficiaryDetailResponse.Result.CashCollection cashCollectionList = beneficiaryDetailResponse.getCashCollection();
                mMap.put("collection_point_id", String.valueOf(cashCollectionList.getCollectionId()));
                mMap.put("collection_point_name", cashCollectionList.getCollectionPointName());
                mMap.put("collection_point_city", cashCollectionList.getCollectionPointCity());
                mMap.put("collection_point_state", "");
            } else if (transferType.equalsIgnoreCase("Mobile Transfer")) {

                BeneficiaryDetailResponse.Result.MobileTransfer mobileTransfer = beneficiaryDetailResponse.getMobileTransfer();
                String mobileTransferNumber = mobileTransfer.getMobileTransferNumber();
                // All whitespace is stripped, so "123 456 7890" is sent as "1234567890".
                mobileTransferNumber = mobileTransferNumber.replaceAll("\\s+", "");
                mMap.put("mobile_transfer_number", mobileTransferNumber);
                mMap.put("mobile_transfer_network", mobileTransfer.getMobileTransferNetwork());
                mMap.put("mobile_transfer_network_id", mobileTransfer.getMobileTransferNetworkId());
                mMap.put("mobile_transfer_network_credit_type_id", mobileTransfer.getMobileTransferCreditId());
                mMap.put("mobile_transfer_network_credit_type", mobileTransfer.getMobileTransferCreditType());
            }
            mMap.put("beneficiary_id", String.valueOf(beneficiaryDetailResponse.getBeneficiaryId()));
            mMap.put("trans_type", transferType);
            mMap.put("source_of_income", transaction.getSourceOfIncome());
            mMap.put("purpose", transaction.getPurpose());
        }

        // These static values override the purpose and income source once, then are reset to "",
        // so they apply to a single transaction only.
        if (!TextUtils.isEmpty(AppConstants.PURPOSE_OF_TRANSACTION)) {
            mMap.put("purpose", AppConstants.PURPOSE_OF_TRANSACTION);
            AppConstants.PURPOSE_OF_TRANSACTION = "";
        }
        if (!TextUtils.isEmpty(AppConstants.SOURCE_OF_INCOME)) {
            mMap.put("source_of_income", AppConstants.SOURCE_OF_INCOME);
            AppConstants.SOURCE_OF_INCOME = "";
        }

        mMap.put("source_currency", mSrcCurrency);
        mMap.put("destination_currency", mDestCurrency);
        mMap.put("amount_type", mAmountType);
        // This sends the field amountToSend, i.e. the amount last read by a charges request or by
        // the resend fill, not a fresh read of the edit text at click time.
        mMap.put("amount", amountToSend);
        mMap.put("payment_method", paymentTypeMethod);
        mMap.put("service_level", "1");
        mMap.put("trans_type", transferType);

        mMap.put("beneficiary_id", String.valueOf(beneficiaryDetailResponse.getBeneficiaryId()));

        // The username and session token are read again from preferences at submit time, not taken
        // from the copies held in fields.
        String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        mMap.put("username", userName);
        mMap.put("session_token", sessionToken);
    }

    /**
     * Submits mMap as request 26; offline, only a toast is shown and the map is kept.
     */
    private void createTransaction() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.createTransaction(mMap, 26);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Sets up the two-option payment selector. One listener measures the option size, two tap
     * handlers animate bg across, and a drag handler lets bg be slid between the options.
     */
    private void setColectionMethodView() {
        // The size is known only after layout, so this listener runs once, removes itself, sizes
        // bg to one option and selects the first option's payment method.
        fl_selection_one.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                sectionWidth = fl_selection_one.getWidth();
                sectionHeight = fl_selection_one.getHeight();
                fl_selection_one.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                bg.setBackgroundResource(R.drawable.selection_bg);
                tv_transfer_type_1.setTextColor(Color.WHITE);
                bg.setLayoutParams(bgLayoutParams);
                getCollectionSelection(tv_transfer_type_1);
            }
        });

        // A tap on the first option animates bg's leftMargin from sectionWidth to 0 over 100 ms
        // and reselects the first option on each frame. Returning false leaves the event to other
        // handlers.
        fl_selection_one.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bg
                        .getLayoutParams();
                Log.e("@@@@@one", "" + param.leftMargin);
                if (param.leftMargin != 0) {
                    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(sectionWidth, 0);
                    valueAnimator.setDuration(100);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            final float progress = (float) animation.getAnimatedValue();
                            Log.e("@@@@@@", "" + progress);
                            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                            layoutParams.leftMargin = (int) progress;
                            tv_transfer_type_1.setTextColor(Color.WHITE);
                            tv_transfer_type_2.setTextColor(Color.WHITE);
                            bg.setLayoutParams(layoutParams);
                            getCollectionSelection(tv_transfer_type_1);
                        }
                    });
                    valueAnimator.start();
                }

                return false;
            }

        });

        // The mirror of the first option: if bg is not already at sectionWidth, it animates 0 to
        // sectionWidth and selects the second option's payment method.
        fl_selection_two.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bg
                        .getLayoutParams();
                if (param.leftMargin < sectionWidth) {
                    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, sectionWidth);
                    valueAnimator.setDuration(100);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            final float progress = (float) animation.getAnimatedValue();
                            final RelativeLayout.LayoutParams layoutParams =
                                    (RelativeLayout.LayoutParams) bg.getLayoutParams();
                            layoutParams.leftMargin = (int) progress;
                            layoutParams.rightMargin = 0;
                            tv_transfer_type_1.setTextColor(Color.WHITE);
                            tv_transfer_type_2.setTextColor(Color.WHITE);
                            bg.setLayoutParams(layoutParams);
                            getCollectionSelection(tv_transfer_type_2);

                        }
                    });
                    valueAnimator.start();
                }

                return false;
            }
        });

        // Dragging bg moves it by finger distance. Passing half of sectionWidth jumps it to the
        // other side and selects that option, and a shorter drag snaps back on release. Every
        // event is consumed.
        bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Records the start bounds and X, resets the drag distance and snaps bg to
                        // whichever side it is nearer. Scrolling is disabled so the scroll view
                        // does not take the horizontal drag.
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

                        marginsGlobal = 0;

                        touchStartX = (int) motionEvent.getRawX();
                        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) bg
                                .getLayoutParams();
                        if (param.leftMargin < sectionWidth) {
                            isRight = true;
                            bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                            bgLayoutParams.leftMargin = 0;
                            bg.setLayoutParams(bgLayoutParams);
                        } else {
                            isRight = false;
                            bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                            bgLayoutParams.leftMargin = sectionWidth;
                            bg.setLayoutParams(bgLayoutParams);
                        }
                        amount_scroll_view.setEnableScrolling(false);
                        break;

                    // With sectionWidth 300, a drag of 100 is under 150, so bg snaps back to its
                    // starting side. A drag of 160 already jumped during ACTION_MOVE, so this
                    // returns true without changing layout.
                    case MotionEvent.ACTION_UP:
                        amount_scroll_view.setEnableScrolling(true);
                        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) bg
                                .getLayoutParams();
                        if (isRight) {
                            Log.e("@@@@@ACTION_UP", "isRight--marginsGlobal < sectionWidth / 2--" + marginsGlobal + "  " + (sectionWidth / 2));
                            if (marginsGlobal < sectionWidth / 2) {
                                mParams.leftMargin = 0;
                            } else {
                                return true;
                            }
                        } else {
                            Log.e("@@@@@ACTION_UP", "Else--marginsGlobal < sectionWidth / 2--" + marginsGlobal + "  " + (sectionWidth / 2));
                            if (marginsGlobal < sectionWidth / 2) {
                                mParams.leftMargin = sectionWidth;
                                mParams.rightMargin = 0;
                            } else {
                                return true;
                            }
                        }
                        bg.setLayoutParams(mParams);

                        break;

                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) bg
                                .getLayoutParams();
                        int margins;
                        if (isRight == true) {
                            // The touch point is turned into parent coordinates; when it leaves
                            // the start bounds, bg first resets to the first position.
                            if (!rect.contains(view.getLeft() + (int) motionEvent.getX(),
                                    view.getTop() + (int) motionEvent.getY())) {
                                mLayoutParams.leftMargin = 0;
                                bg.setLayoutParams(mLayoutParams);
                            }

                            // Leftward movement from the first position is ignored and consumed.
                            if (!(motionEvent.getRawX() < touchStartX)) {

                                margins = (int) motionEvent.getRawX() - touchStartX;
                                marginsGlobal = margins;

                                // With sectionWidth 300, a drag of 90 puts leftMargin at 90 and
                                // follows the finger. A drag of exactly 150 jumps to 300 without
                                // changing the selection, and 151 or more jumps to 300 and selects
                                // the second option.
                                if (margins <= (sectionWidth / 2)) {
                                    Log.e("@@@@@isRight", "leftMargin <= (sectionWidth / 2)--" + margins + "  " + (sectionWidth / 2));

                                    if (margins < (sectionWidth / 2)) {
                                        mLayoutParams.leftMargin = margins;
                                    } else {
                                        mLayoutParams.leftMargin = sectionWidth;
                                    }
                                    bg.setLayoutParams(mLayoutParams);
                                } else {
                                    Log.e("@@@@@isRight", "leftMargin > (sectionWidth / 2)--" + margins + "  " + (sectionWidth / 2));

                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg
                                            .getLayoutParams();
                                    layoutParams.leftMargin = sectionWidth;
                                    bg.setLayoutParams(layoutParams);
                                    tv_transfer_type_2.setTextColor(Color.WHITE);
                                    tv_transfer_type_1.setTextColor(Color.WHITE);
                                    getCollectionSelection(tv_transfer_type_2);
                                    return true;
                                }

                            } else {
                                return true;
                            }
                        } else {
                            // From the second position, only leftward movement counts; a rightward
                            // move is consumed unchanged.
                            if (!(motionEvent.getRawX() > touchStartX)) {
                                if (!rect.contains(view.getLeft() + (int) motionEvent.getX(),
                                        view.getTop() + (int) motionEvent.getY())) {
                                    mLayoutParams.rightMargin = 0;
                                    mLayoutParams.leftMargin = sectionWidth;
                                    bg.setLayoutParams(mLayoutParams);
                                }

                                // With sectionWidth 300, a leftward drag of 100 sets leftMargin to
                                // 200. Over 150 jumps to 0 and selects the first option, and
                                // exactly 150 sets rightMargin to 300 instead.
                                margins = touchStartX - (int) motionEvent.getRawX();
                                marginsGlobal = margins;
                                if (margins > (sectionWidth / 2)) {
                                    Log.e("@@@@@isLeft", "rightMargins > (sectionWidth / 2)--" + margins + "  " + (sectionWidth / 2));

                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg
                                            .getLayoutParams();
                                    layoutParams.leftMargin = 0;
                                    bg.setLayoutParams(layoutParams);

                                    tv_transfer_type_2.setTextColor(Color.WHITE);
                                    tv_transfer_type_1.setTextColor(Color.WHITE);
                                    getCollectionSelection(tv_transfer_type_1);
                                } else {
                                    Log.e("@@@@@isLeft", "rightMargins <= (sectionWidth / 2)--" + margins + "  " + (sectionWidth / 2));
                                    if (margins < (sectionWidth / 2)) {
                                        mLayoutParams.leftMargin = sectionWidth - margins;
                                    } else {
                                        mLayoutParams.rightMargin = sectionWidth;
                                    }
                                    bg.setLayoutParams(mLayoutParams);
                                }
                            } else {
                                return true;
                            }
                        }

                        break;

                }
                return true;
            }
        });
    }

    /**
     * Maps the option label to a payment code: "Bank Transfer" gives "11" and "Card Payment" gives
     * "19", and a match hides the payment error. Any other non-empty label returns early, so the
     * previous code and any error stay, although transactionTypeString is still updated.
     */
    private void getCollectionSelection(TextView view) {
        transactionTypeString = view.getText().toString().trim();
        if (!TextUtils.isEmpty(transactionTypeString)) {
            switch (transactionTypeString) {
                case "Bank Transfer":
                    paymentTypeMethod = "11";
                    break;

                case "Card Payment":
                    paymentTypeMethod = "19";
                    break;

                default:
                    return;
            }
            tv_errorPaymentType.setVisibility(View.GONE);
        }

    }


}
