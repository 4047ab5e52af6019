/*
 * Drives the home dashboard screen. It loads the signed-in user's profile and the destination
 * country list, shows recent transactions, and turns an amount typed into the source or
 * destination field into a live transfer-charge quote after a 1.5 second pause. Requests go
 * through ApiManager, and replies arrive in isSuccess or isError tagged with a request code: 7
 * profile, 8 transactions, 9 countries, 16 UI settings, 17 and 104/105 charges. Each branch
 * updates the views and the shared currency, country and amount-type fields. A one- or two-slot
 * sliding selector supplies the collection method, which typing-triggered quotes and the send
 * button require. State that later screens need is pushed into HomeActivity, which also handles
 * navigation.
 */
package com.daltebex.dashboard.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltebex.Helper.CustomScrollView;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.DashBoardTransactionListAdapter;
import com.daltebex.dashboard.model.DashBoardDisplayBean;
import com.daltebex.dashboard.model.DestinationCountryResponse;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.interfaces.ItemClickListener;
import com.daltebex.model.countryTransactionType.CountryTransactionTypeListBean;
import com.daltebex.model.getProfile.ProfileResponse;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.model.transferCharges.TransferChargesResponse;
import com.daltebex.model.transferCharges.TransferChargesResponseLive;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.activity.ComplateteRemainsRegistration;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.DecimalDigitsInputFilter;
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

public class DashboardFragment2 extends Fragment implements ApiResponseInterface, ItemClickListener {
    private final static int REQUEST_PHONE_CALL = 1110;

    @BindView(R.id.ll_accountVerification)
    CardView ll_accountVerification;
    @BindView(R.id.btn_sendMoney)
    Button btn_sendMoney;
    @BindView(R.id.rv_recentTransaction)
    RecyclerView rv_recentTransaction;
    @BindView(R.id.ll_bottomLayout)
    LinearLayout ll_bottomLayout;
    @BindView(R.id.tv_errorTransferType)
    TextView tv_errorTransferType;
    @BindView(R.id.spinner_transferType)
    AppCompatSpinner spinner_transferType;
    @BindView(R.id.rl_selectTransferType)
    RelativeLayout rl_selectTransferType;
    @BindView(R.id.view_transferType)
    View view_transferType;
    @BindView(R.id.tv_viewMoreTransaction)
    TextView tv_viewMoreTransaction;
    @BindView(R.id.tv_noTransactionList)
    TextView tv_noTransactionList;
    @BindView(R.id.ll_haveCountry)
    LinearLayout ll_haveCountry;
    @BindView(R.id.ll_wantSendCountry)
    LinearLayout ll_wantSendCountry;
    @BindView(R.id.et_destinationCountryAmount)
    AppCompatEditText et_destinationCountryAmount;
    @BindView(R.id.et_sourceCountryAmount)
    AppCompatEditText et_sourceCountryAmount;
    @BindView(R.id.tv_sourceCurrency)
    TextView tv_sourceCurrency;
    @BindView(R.id.tv_destinationCurrency)
    TextView tv_destinationCurrency;
    @BindView(R.id.tv_conversionFees)
    TextView tv_conversionFees;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_conversionRate)
    TextView tv_conversionRate;
    @BindView(R.id.tv_conversionFeesCurrency)
    TextView tv_conversionFeesCurrency;
    @BindView(R.id.tv_conversionRateCurrency)
    TextView tv_conversionRateCurrency;
    @BindView(R.id.iv_countryFlagDestination)
    CircleImageView iv_countryFlagDestination;
    @BindView(R.id.iv_countryFlagSource)
    CircleImageView iv_countryFlagSource;
    @BindView(R.id.tempText)
    AppCompatEditText tempText;
    @BindView(R.id.tv_sendCountryName)
    TextView tv_destinationCountryName;
    @BindView(R.id.tv_haveCountryName)
    TextView tv_sourceCountryName;
    @BindView(R.id.ll_recentTransaction)
    LinearLayout ll_recentTransaction;
    @BindView(R.id.scroll_dashBoard)
    CustomScrollView scroll_dashBoard;

    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.tv_email_address)
    TextView tv_email_address;
    @BindView(R.id.tv_incomplete_registration)
    TextView tv_incomplete_registration;

    @BindView(R.id.ll_recentTransactionData)
    LinearLayout ll_recentTransactionData;

    @BindView(R.id.fl_selection_one)
    FrameLayout fl_selection_one;
    @BindView(R.id.fl_selection_two)
    FrameLayout fl_selection_two;
    @BindView(R.id.bg)
    RelativeLayout bg;
    @BindView(R.id.tv_transfer_type_1)
    TextView tv_transfer_type_1;
    @BindView(R.id.tv_transfer_type_2)
    TextView tv_transfer_type_2;

    /**
     * Layout params for the sliding pill bg. They are rebuilt at one slot's size when the selector
     * is laid out and again when a drag starts.
     */
    RelativeLayout.LayoutParams bgLayoutParams;
    /**
     * Profile from the code-7 reply. The send-money button reads its remitter address and verified
     * flag, so it must be set before that button is handled.
     */
    ProfileResponse.Result profileResult;

    /**
     * Debounce pause between the last keystroke in an amount field and the charge request it
     * triggers.
     */
    private final long DELAY = 1500; // Milliseconds

    private View mView;

    /**
     * Measured size of one selector slot, taken from fl_selection_one after layout. A pill
     * leftMargin of 0 means the first slot and sectionWidth means the second.
     */
    int sectionWidth = 0, sectionHeight = 0;
    /**
     * Raw screen X of the finger at ACTION_DOWN on the pill; each move is measured from it.
     */
    int touchStartX = 0;
    /**
     * Set at ACTION_DOWN. True when the pill started in the first slot and can only be dragged
     * right; false when it started in the second slot and can only be dragged left.
     */
    private boolean isRight = true;
    /**
     * Distance in pixels of the latest drag move toward the other slot. ACTION_UP compares it with
     * half a slot to decide whether the pill goes back.
     */
    private int marginsGlobal = 0;
    /**
     * Bounds of the pill at ACTION_DOWN, in its parent's coordinates. A move whose point falls
     * outside them resets the pill to its start slot.
     */
    private Rect rect;

    private Activity mActivity;
    private ApiManager apiManager;
    private DecimalFormat decimalFormat;
    private DestinationTextWatcher destinationTextWatcher;
    private SourceTextWatcher sourceTextWatcher;
    private DashBoardTransactionListAdapter adapter;

    /**
     * isRecentTransactionClick is true while the recent-transaction panel is hidden, so the next
     * tap on its header shows it.
     */
    private boolean isSingleMethod = false, isRecentTransactionClick = true;
    /**
     * mAmountType is "SOURCE" or "DESTINATION" and tells the charge request which field holds the
     * typed amount. amountToSend keeps the amount last sent for a quote, so the code-105 reply can
     * reuse it.
     */
    private String userName = "", sessionToken = "", mSrcCurrency = "", mDestCurrency = "",
            mDestCountry = "", mAmountType = "", amountToSend = "", mDestCountryId = "";
    /**
     * The same list instance is handed to the adapter, so item clicks report positions into this
     * list.
     */
    private ArrayList<TransactionListResponse.Result.Transaction> transactionList;
    private DashBoardDisplayBean dashBoardDisplayBean;
    /**
     * Debounce timer shared by both watchers. A cancelled Timer cannot schedule again, so each
     * qualifying keystroke replaces it with a new one.
     */
    private Timer timer = new Timer();
    /**
     * Sent as payment_method in each charge request; initialiseUI sets it to 11.
     */
    private int paymentMethodType = 0;
    /**
     * Label of the chosen collection method, or the sentinel "No transaction type" when none is
     * available. The send button and typing-triggered quotes are blocked while it holds the
     * sentinel.
     */
    private String transactionType = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so timer tasks and callbacks can reach the activity. Every cast to
        // HomeActivity assumes this fragment is hosted there.
        mActivity = getActivity();
        // English symbols force '.' as the decimal separator, so text written into the amount
        // fields parses back with Double.parseDouble. For example, 12.5 formats as 12.50, not
        // 12,50.
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    }

    @Override
    public void onDestroy() {
        // Cancelling drops any pending debounced charge request, so it cannot run after the
        // fragment is destroyed.
        timer.cancel();
        // Removed before super.onDestroy so profile broadcasts stop reaching this fragment.
        unregisterProfileReceiver();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        // initialiseUI creates apiManager, so it must run before the two requests below; their
        // replies arrive later in isSuccess.
        initialiseUI();
        getProfileDetails();
        getDestinationCountryList();
        // Runs after both requests are sent but before any reply. The GBP defaults therefore show
        // until a reply overwrites them.
        initialiseDefaultUI();
        return mView;
    }

    /**
     * Sets the host toolbar for the dashboard: logo and menu shown, back arrow and titles hidden.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(true);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(false);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(false);
    }

    private void initialiseUI() {
        // Starts at the sentinel, so send and quotes stay blocked until a country's collection
        // methods are loaded.
        transactionType = "No transaction type";
        apiManager = new ApiManager(mActivity, this);
        dashBoardDisplayBean = new DashBoardDisplayBean();
        transactionList = new ArrayList<>();
        // Credentials read once here are reused by the profile, transaction-list and UI-setting
        // requests.
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        sourceTextWatcher = new SourceTextWatcher();
        destinationTextWatcher = new DestinationTextWatcher();
        paymentMethodType = 11;
        // Puts the cursor after any text already in each amount field.
        et_sourceCountryAmount.setSelection(et_sourceCountryAmount.getText().length());
        et_destinationCountryAmount.setSelection(et_destinationCountryAmount.getText().length());
        // Watchers are attached once here. Later code that writes into the fields detaches and
        // reattaches them around its setText calls.
        setTextChangeListener();
    }

    /**
     * Resets the converter to a GBP source with empty amount fields, and wires focus and key
     * handling for both amount fields.
     */
    private void initialiseDefaultUI() {
        amountToSend = "";
        mAmountType = "SOURCE";
        et_sourceCountryAmount.setHint("0.00");
        tv_sourceCurrency.setText("GBP");
        et_destinationCountryAmount.setHint("0.00");
        mSrcCurrency = "GBP";
        // Flag drawables are looked up by lower-case ISO country code. getIdentifier returns 0
        // when no such drawable exists, getDrawable(0) then throws, and the catch shows the
        // placeholder image instead.
        String srcCurrencyImage = "GB".toLowerCase();
        try {
            int resID = getResources().getIdentifier(srcCurrencyImage, "drawable", mActivity.getPackageName());
            Drawable drawable = getResources().getDrawable(resID);
            iv_countryFlagSource.setImageDrawable(drawable);

        } catch (Exception e) {
            iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
        }
        et_sourceCountryAmount.clearFocus();
        // Focusing a field clears its 0.00 hint and opens the keyboard. Leaving the field restores
        // the hint and hides the keyboard.
        et_sourceCountryAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_sourceCountryAmount.setHint("");
                    et_sourceCountryAmount.requestFocus();
                    InputMethodManager imm = (InputMethodManager)
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_sourceCountryAmount, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    et_sourceCountryAmount.setHint("0.00");
                    InputMethodManager imm = (InputMethodManager)
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_sourceCountryAmount.getWindowToken(), 0);
                }
            }
        });
        et_destinationCountryAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_destinationCountryAmount.setHint("");
                    et_destinationCountryAmount.requestFocus();
                    InputMethodManager imm = (InputMethodManager)
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_destinationCountryAmount, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    et_destinationCountryAmount.setHint("0.00");
                    InputMethodManager imm = (InputMethodManager)
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_destinationCountryAmount.getWindowToken(), 0);
                }
            }
        });
        // Moving focus to tempText keeps both amount fields unfocused when the screen first shows,
        // so their hints stay visible.
        tempText.requestFocus();
        et_sourceCountryAmount.setKeyListener(new DecimalDigitsInputFilter());
        et_destinationCountryAmount.setKeyListener(new DecimalDigitsInputFilter());
        String cs = "Your Registration is incomplete, to complete your registration please click HERE";
        Spannable spannable = new SpannableString(cs);
        // Colours everything before HERE white and leaves HERE in the view's own colour, since the
        // span ends at the index where HERE starts.
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannable.toString().indexOf("HERE"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_incomplete_registration.setText(spannable);
    }

    /**
     * Called after the transaction list is refilled. Each call builds a fresh adapter over the
     * shared list, and nested scrolling is turned off so the list scrolls with the dashboard.
     */
    private void setUpRecentTransactionList() {
        tv_noTransactionList.setVisibility(View.GONE);
        rv_recentTransaction.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv_recentTransaction.setLayoutManager(layoutManager);
        adapter = new DashBoardTransactionListAdapter(mActivity, transactionList, this);
        rv_recentTransaction.setAdapter(adapter);
        rv_recentTransaction.setNestedScrollingEnabled(false);
    }

    private void setTextChangeListener() {
        et_sourceCountryAmount.addTextChangedListener(sourceTextWatcher);
        et_destinationCountryAmount.addTextChangedListener(destinationTextWatcher);
    }

    /**
     * Pairs with setTextChangeListener. Code that writes into an amount field detaches both
     * watchers first, so its own setText does not schedule another charge request.
     */
    private void removeTextChangeListener() {
        et_sourceCountryAmount.removeTextChangedListener(sourceTextWatcher);
        et_destinationCountryAmount.removeTextChangedListener(destinationTextWatcher);
    }

    @OnClick({2131297008, 2131296616, 2131296970, 2131296949, 2131296646, 2131296380, 2131296636, 2131297108})
    public void onClickView(View view) {
        // The bound view ids are matched here against R.id constants; an id with no case does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_sendMoney:
                // Send gate, checked in order. A blank address1 means registration is incomplete,
                // and a verified flag of "f" means it is under review. Otherwise the source amount
                // must be present, at least 1 by Utility.parseAmount, and paired with a collection
                // method.
                if (profileResult.getRemitter().getAddress1() != null && profileResult.getRemitter().getAddress1().trim().length() > 0) {
                    if (profileResult.getRemitter().getVerified().equals("f")) {
                        openAlertDialogRegistrationBeingProcess();
                    } else {
                        // This local shadows the field amountToSend; the field still holds the
                        // amount last sent for a quote.
                        String amountToSend = et_sourceCountryAmount.getText().toString().trim();
                        if (!TextUtils.isEmpty(amountToSend)) {
                            if (Utility.parseAmount(amountToSend) >= 1) {
                                if (!transactionType.equalsIgnoreCase("No transaction type")) {
                                    // A snapshot of the quote goes to HomeActivity before it
                                    // switches screens, with the destination country locked.
                                    setDesBoardDisplayData(amountToSend);
                                    ((HomeActivity) mActivity).setCommingDashBoardTransfer(true);
                                    ((HomeActivity) mActivity).setResendTransaction(false);
                                    ((HomeActivity) mActivity).setBeneficiaryListType(2);
                                    ((HomeActivity) mActivity).setDisplayFragment(2);
                                    ((HomeActivity) mActivity).setCountryLocked(true);
                                } else {
                                    Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                ToastUtils.showLongToastMessage(mActivity, getString(R.string.sending_amount_valid));
                            }
                        } else {
                            ToastUtils.showLongToastMessage(mActivity, getString(R.string.empty_amount_to_send));
                        }
                    }
                } else {
                    openAlertDialogIncompleteRegistration();
                }
                break;
            case R.id.ll_recentTransaction:
                // Each tap flips the panel: the first shows and focuses it, the next hides it.
                if (isRecentTransactionClick) {
                    ll_recentTransactionData.setVisibility(View.VISIBLE);
                    ll_recentTransactionData.requestFocus();
                    isRecentTransactionClick = false;
                } else {
                    ll_recentTransactionData.setVisibility(View.GONE);
                    isRecentTransactionClick = true;
                }
                break;
            case R.id.ll_wantSendCountry:
                ((HomeActivity) mActivity).setDisplayFragment(14);
                break;
            case R.id.tv_contact_number:
                makeCall();
                break;
            case R.id.tv_email_address:
                // ACTION_SENDTO with a mailto: URI limits the chooser to email apps and fills in
                // the shown address as the recipient.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "" + tv_email_address.getText().toString().trim(), null));
                startActivity(Intent.createChooser(email, "Send email..."));
                break;
            case R.id.tv_incomplete_registration:
                openCompleteRegistration();
                break;
            case R.id.tv_viewMoreTransaction:
                // The link is only made visible by the code-8 reply when more than three
                // transactions come back.
                if (tv_viewMoreTransaction.getVisibility() == View.VISIBLE)
                    ((HomeActivity) mActivity).setDisplayFragment(18);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call itself.
     */
    private void makeCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tv_contact_number.getText().toString().trim()));
        startActivity(intent);
    }

    /**
     * The reply arrives in isSuccess as request code 7. The registration broadcast receiver also
     * calls this.
     */
    private void getProfileDetails() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getProfile(userName, sessionToken, 7);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Single entry point for a quote; it delegates to the live request whose reply is code 104.
     */
    private void getTransactionCharges() {
        getTransactionChargesLive();
    }

    /**
     * Reads the amount from the field named by mAmountType and stores it in amountToSend before
     * building the request. An empty amount only shows a toast and sends nothing.
     */
    private void getTransactionChargesLive() {
        if (mAmountType.equals("SOURCE")) {
            amountToSend = et_sourceCountryAmount.getText().toString();
        } else if (mAmountType.equals("DESTINATION")) {
            amountToSend = et_destinationCountryAmount.getText().toString();
        }
        if (TextUtils.isEmpty(amountToSend)) {
            ToastUtils.showLongToastMessage(mActivity, "Please enter amount which you want to transfer");
            return;
        }

        HashMap<String, String> inputRequest = new HashMap<>();
        inputRequest.put("username", "YOUR_USERNAME");
        inputRequest.put("password", "YOUR_PASSWORD");
        inputRequest.put("pin", "YOUR_PIN");
        inputRequest.put("source_currency", mSrcCurrency);
        inputRequest.put("destination_currency", mDestCurrency);

        // Countries that Utility.isEuropian accepts are quoted in EUR, whatever currency was
        // resolved for them.
        if (Utility.isEuropian(mDestCountry)) {
            inputRequest.put("destination_currency", "EUR");
        }

        // Account Transfer is sent as Account; other labels go as they stand, so Cash Collection
        // stays Cash Collection.
        inputRequest.put("trans_type", transactionType.contains("Account Transfer") ? "Account" : transactionType);
        inputRequest.put("payment_method", String.valueOf(paymentMethodType));
        inputRequest.put("service_level", "1");
        inputRequest.put("destination_country", mDestCountry);
        inputRequest.put("amount_type", mAmountType);
        inputRequest.put("amount_to_send", amountToSend);
        inputRequest.put("sms_confirmation", "false");
        inputRequest.put("sms_notification", "false");
        inputRequest.put("agent_code", AppConstants.AGENT_CODE);
        apiManager.getTransferChargesLive(inputRequest, 104);
    }

    /**
     * Builds the same request as getTransactionChargesLive but tags the reply 105. That reply
     * fills the fields from amountToSend and the rate instead of the returned amounts. The
     * destination-field watcher uses this variant.
     */
    private void getTransactionChargesLive2() {
        if (mAmountType.equals("SOURCE")) {
            amountToSend = et_sourceCountryAmount.getText().toString();
        } else if (mAmountType.equals("DESTINATION")) {
            amountToSend = et_destinationCountryAmount.getText().toString();
        }
        if (TextUtils.isEmpty(amountToSend)) {
            ToastUtils.showLongToastMessage(mActivity, "Please enter amount which you want to transfer");
            return;
        }
        HashMap<String, String> inputRequest = new HashMap<>();
        inputRequest.put("username", "YOUR_USERNAME");
        inputRequest.put("password", "YOUR_PASSWORD");
        inputRequest.put("pin", "YOUR_PIN");
        inputRequest.put("source_currency", mSrcCurrency);
        inputRequest.put("destination_currency", mDestCurrency);

        if (Utility.isEuropian(mDestCountry)) {
            inputRequest.put("destination_currency", "EUR");
        }
        inputRequest.put("trans_type", transactionType.contains("Account Transfer") ? "Account" : transactionType);
        inputRequest.put("payment_method", String.valueOf(paymentMethodType));
        inputRequest.put("service_level", "1");
        inputRequest.put("destination_country", mDestCountry);
        inputRequest.put("amount_type", mAmountType);
        inputRequest.put("amount_to_send", amountToSend);
        inputRequest.put("sms_confirmation", "false");
        inputRequest.put("sms_notification", "false");
        inputRequest.put("agent_code", AppConstants.AGENT_CODE);
        apiManager.getTransferChargesLive(inputRequest, 105);
    }

    /**
     * The reply arrives as code 8. The caller supplies username, session token and row limit.
     */
    private void getTransactionList(HashMap<String, String> inputRequest) {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionList(inputRequest, 8, false);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * The reply arrives as code 16 and is scoped to the current mDestCountryId.
     */
    private void getTransactionUISetting() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionUISettings(userName, sessionToken, mDestCountryId, 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Reads the credentials again from preferences rather than from the fields; the reply arrives
     * as code 9.
     */
    private void getDestinationCountryList() {
        if (GlobalAccess.isOnline(mActivity)) {
            String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
            String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
            apiManager.getDestinationCountryList(userName, sessionToken, 9);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Routes each successful reply by the request code its call was made with. Each cast assumes
     * that code carries the matching result type.
     */
    @Override
    public void isSuccess(Object object, int requestCode) {
        if (requestCode == 7) {
            // Stored for the send button; the remitter is also shared with HomeActivity and its
            // navigation header.
            profileResult = (ProfileResponse.Result) object;
            String isVerified = profileResult.getRemitter().getVerified();
            String remitter_id = profileResult.getRemitter().getRemitterId();
            ((HomeActivity) mActivity).setRemitter(profileResult.getRemitter());
            tv_userName.setText("Hi " + profileResult.getRemitter().getFirstname());
            ((HomeActivity) mActivity).setUserNameNavigationHeader(profileResult.getRemitter().getFirstname());
            PreferenceManager.getInstance().putStringPreference(getContext(), "user_id", remitter_id);

            // Three outcomes. Address and verified show the bottom layout and load recent
            // transactions. Address but unverified shows the verification card. No address shows
            // the incomplete-registration link. The return skips hiding the bottom layout only in
            // the first case.
            if (profileResult.getRemitter().getAddress1() != null && profileResult.getRemitter().getAddress1().trim().length() > 0) {
                tv_incomplete_registration.setVisibility(View.GONE);
                if (!isVerified.equals("f")) {
                    PreferenceManager.getInstance().putBooleanPreference(getContext(), "isVerifiedUser", true);
                    btn_sendMoney.setVisibility(View.VISIBLE);
                    ll_accountVerification.setVisibility(View.GONE);
                    ll_bottomLayout.setVisibility(View.VISIBLE);
                    // The row limit for the recent-transaction request comes from a string
                    // resource.
                    String transactionLimit = getResources().getString(R.string.dashboard_trans_list_limit);
                    HashMap<String, String> request = new HashMap<>();
                    request.put("username", userName);
                    request.put("session_token", sessionToken);
                    request.put("limit", transactionLimit);
                    getTransactionList(request);
                    return;
                } else {
                    PreferenceManager.getInstance().putBooleanPreference(getContext(), "isVerifiedUser", false);
                    btn_sendMoney.setVisibility(View.VISIBLE);
                    ll_accountVerification.setVisibility(View.VISIBLE);
                }
            } else {
                ll_accountVerification.setVisibility(View.GONE);
                PreferenceManager.getInstance().putBooleanPreference(getContext(), "isVerifiedUser", false);
                btn_sendMoney.setVisibility(View.VISIBLE);
                tv_incomplete_registration.setVisibility(View.VISIBLE);
            }
            ll_bottomLayout.setVisibility(View.GONE);
        } else if (requestCode == 8) {
            TransactionListResponse.Result result = (TransactionListResponse.Result) object;
            ArrayList<TransactionListResponse.Result.Transaction> tempList = result.getTransactions().getTransactionList();
            // More than three rows shows the view-more link: four rows show it, three do not. An
            // empty or null list shows the empty message instead.
            if (tempList != null && tempList.size() > 0) {
                if (tempList.size() > 3) {
                    tv_viewMoreTransaction.setVisibility(View.VISIBLE);
                } else {
                    tv_viewMoreTransaction.setVisibility(View.GONE);
                }
                // Cleared and refilled in place, because the adapter holds this same list.
                transactionList.clear();
                transactionList.addAll(tempList);
                setUpRecentTransactionList();
            } else {
                tv_noTransactionList.setVisibility(View.VISIBLE);
                rv_recentTransaction.setVisibility(View.GONE);
            }
        } else if (requestCode == 16) {
            // Code 16: the first source and first destination entries become the defaults, with
            // flags from Utility.getFlagIsoCode, and a fresh quote is then requested.
            ArrayList<String> scurrencyList;
            ArrayList<String> dcurrencyList;
            TransactionUISettingResponse.Result uiSettingResult = (TransactionUISettingResponse.Result) object;
            ((HomeActivity) mActivity).setTransactionSettingResult(uiSettingResult);
            scurrencyList = uiSettingResult.getScurrency().getSourceCurrencies();
            dcurrencyList = uiSettingResult.getDcurrency().getDestinationCountries();
            if (scurrencyList != null && scurrencyList.size() > 0) {
                mSrcCurrency = scurrencyList.get(0);
                tv_sourceCountryName.setText(mSrcCurrency);
                tv_sourceCurrency.setText(mSrcCurrency);
                String srcCurrencyImage = Utility.getFlagIsoCode(mSrcCurrency);
                try {
                    int resID = getResources().getIdentifier(srcCurrencyImage, "drawable", mActivity.getPackageName());
                    Drawable drawable = getResources().getDrawable(resID);
                    iv_countryFlagSource.setImageDrawable(drawable);
                } catch (Exception e) {
                    iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
                }
            }
            if (dcurrencyList != null && dcurrencyList.size() > 0) {
                mDestCurrency = dcurrencyList.get(0);
                tv_destinationCurrency.setText(mDestCurrency);
                tv_destinationCountryName.setText(mDestCurrency);
                String destCurrencyImage = Utility.getFlagIsoCode(mDestCurrency);
                try {
                    int resID = getResources().getIdentifier(destCurrencyImage, "drawable", mActivity.getPackageName());
                    Drawable drawable = getResources().getDrawable(resID);
                    iv_countryFlagDestination.setImageDrawable(drawable);
                } catch (Exception e) {
                    iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
                }
            }
            // Asks for a quote with the new currencies; if the chosen amount field is empty, this
            // only shows the enter-amount toast.
            getTransactionCharges();
        } else if (requestCode == 9) {
            // Code 9: the first country in the list becomes the default destination, both here and
            // in HomeActivity.
            ArrayList<DestinationCountryResponse.Result.Country> result = ((DestinationCountryResponse.Result) object).getCountry().getCountryList();
            if (result != null && result.size() > 0) {
                ((HomeActivity) mActivity).setDestinationCountryList(result);
                ((HomeActivity) mActivity).setDestinationCountryCode(result.get(0).getId());
                ((HomeActivity) mActivity).setSelectedCountryIsoCode(result.get(0).getIsoCode());
                ((HomeActivity) mActivity).setDestinationCountryName(result.get(0).getName());
                mDestCountryId = result.get(0).getId();
                mDestCountry = result.get(0).getName();
                // An empty currency from Utility.getCountryCurrency leaves the previous
                // destination currency in place.
                String country = Utility.getCountryCurrency(result.get(0).getIsoCode()).toUpperCase();
                if (!TextUtils.isEmpty(country)) {
                    tv_destinationCountryName.setText(country);
                    tv_destinationCurrency.setText(country);
                    mDestCurrency = country;
                }
                String countryImage = result.get(0).getIsoCode().toLowerCase();
                try {
                    int resID = getResources().getIdentifier(countryImage, "drawable", mActivity.getPackageName());
                    Drawable drawable = getResources().getDrawable(resID);
                    iv_countryFlagDestination.setImageDrawable(drawable);
                } catch (Exception e) {
                    iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
                }

                // Collection methods for the country come from HomeActivity. If none are known,
                // the sentinel stays and both selector labels are hidden.
                CountryTransactionTypeListBean countryTransactionTypeListBean = ((HomeActivity) mActivity).getData(mDestCountry);
                if (countryTransactionTypeListBean != null) {
                    updateCountryTransactionTypeAdapter(countryTransactionTypeListBean);
                } else {
                    transactionType = "No transaction type";
                    tv_transfer_type_2.setVisibility(View.INVISIBLE);
                    tv_transfer_type_1.setVisibility(View.INVISIBLE);
                }
            }
        } else if (requestCode == 17) {
            // Code 17 fills the other amount field from the returned amounts. Watchers are
            // detached so these writes do not start another quote.
            removeTextChangeListener();
            TransferChargesResponse.Result result = (TransferChargesResponse.Result) object;
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));
            // Only the field the user did not type into is overwritten.
            if (mAmountType.equals("SOURCE")) {
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getDestinationAmount())));
            } else if (mAmountType.equals("DESTINATION")) {
                et_sourceCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getSourceAmount())));
            }
            tv_sourceCurrency.setText(result.getSourceCurrency());
            tv_destinationCurrency.setText(result.getDestinationCurrency());
            tv_conversionRateCurrency.setText(result.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result.getSourceCurrency());
            setTextChangeListener();
        } else if (requestCode == 104) {
            TransferChargesResponseLive.Result result = (TransferChargesResponseLive.Result) object;
            applyLiveTransferCharges(result);
        } else if (requestCode == 105) {
            TransferChargesResponseLive.Result result = (TransferChargesResponseLive.Result) object;
            // An empty amountToSend, for example after initialiseDefault, makes this reply do
            // nothing.
            if (TextUtils.isEmpty(amountToSend)) return;
            // The source amount is the typed destination amount divided by the rate. For example,
            // rate 1.25 and amount 100 give 80.00 in the source field.
            Double rate = Double.parseDouble(result.getRate());
            Double coefficient = 1 / rate;
            Double Expected = coefficient * Double.parseDouble(amountToSend);
            removeTextChangeListener();
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));
            // In SOURCE mode the destination field gets the typed amount itself, reformatted to
            // two decimals.
            if (mAmountType.equals("SOURCE")) {
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(amountToSend)));
            } else if (mAmountType.equals("DESTINATION")) {
                et_sourceCountryAmount.setText(decimalFormat.format(Expected));
            }
            tv_sourceCurrency.setText(result.getSourceCurrency());
            tv_destinationCurrency.setText(result.getDestinationCurrency());
            tv_conversionRateCurrency.setText(result.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result.getSourceCurrency());
            setTextChangeListener();
        }
    }

    /**
     * Applies a code-104 reply: stores the rate in preferences, shows rate and fees, and fills
     * whichever amount field was not typed into, with watchers detached throughout.
     */
    void applyLiveTransferCharges(TransferChargesResponseLive.Result result) {
        removeTextChangeListener();
        PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());
        // Values are parsed and reformatted to exactly two decimals, so a rate of 1.2345 shows as
        // 1.23.
        tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));
        tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));
        // With SOURCE the typed source amount stays and the returned destination amount fills the
        // other field; DESTINATION works the other way round.
        if (mAmountType.equals("SOURCE")) {
            et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getDestinationAmount())));
        } else if (mAmountType.equals("DESTINATION")) {
            et_sourceCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getSourceAmount())));
        }
        tv_sourceCurrency.setText(result.getSourceCurrency());
        tv_destinationCurrency.setText(result.getDestinationCurrency());
        tv_conversionRateCurrency.setText(result.getDestinationCurrency());
        tv_conversionFeesCurrency.setText(result.getSourceCurrency());
        setTextChangeListener();
    }

    /**
     * Blank messages are dropped for every request code before any branch runs.
     */
    @Override
    public void isError(Object object, String message, int requestCode) {
        if (TextUtils.isEmpty(message)) return;
        // Code 17: the no-commission-slab message also resets the converter, and in every
        // non-blank case the message is shown as a toast.
        if (requestCode == 17) {
            if (TextUtils.isEmpty(message)) {
                return;
            } else if (message.equalsIgnoreCase("No Commission Slab set for this amount.")) {
                initialiseDefault();
            } else if (TextUtils.isEmpty(message)) {
                return;
            }
            ToastUtils.showLongToastMessage(mActivity, message);
        } else if (requestCode == 104 || requestCode == 105) {
            if (message.equalsIgnoreCase("No transaction charges")) {
                initialiseDefault();
                ToastUtils.showLongToastMessage(mActivity, "No transaction charges available.");
            } else {
                return;
            }
        } else {
            // Every other request code shows the server message as a toast.
            ToastUtils.showLongToastMessage(mActivity, message);
        }
    }

    /**
     * Returns the converter to empty GBP amounts with zero rate and fees. Watchers are detached so
     * clearing the destination field does not also clear the source field or cancel a pending
     * quote.
     */
    private void initialiseDefault() {
        amountToSend = "";
        removeTextChangeListener();
        et_destinationCountryAmount.setText("");
        tv_sourceCurrency.setText("GBP");
        et_sourceCountryAmount.setText("");
        mSrcCurrency = "GBP";
        tv_conversionRate.setText("0.00");
        tv_conversionFees.setText("0.00");
        tv_conversionFeesCurrency.setText("GBP");
        tv_conversionRateCurrency.setText("");
        setTextChangeListener();
    }

    /**
     * Copies the current converter state into the shared bean for the send flow. Rate and fees
     * come from the displayed text, so they carry the two-decimal form.
     */
    private void setDesBoardDisplayData(String amount) {
        dashBoardDisplayBean.setSourceCountryCurrency(mSrcCurrency);
        dashBoardDisplayBean.setSourceCountryAmount(et_sourceCountryAmount.getText().toString().trim());
        dashBoardDisplayBean.setDestinationCountryCurrency(mDestCurrency);
        dashBoardDisplayBean.setDestinationAmount(et_destinationCountryAmount.getText().toString().trim());
        dashBoardDisplayBean.setAmountType(mAmountType);
        dashBoardDisplayBean.setAmountToSend(amount);
        dashBoardDisplayBean.setExchangeRate(tv_conversionRate.getText().toString());
        dashBoardDisplayBean.setGetExchangeFees(tv_conversionFees.getText().toString());
        Log.e("---------", "" + new Gson().toJson(dashBoardDisplayBean));
        ((HomeActivity) mActivity).setDashBoardDisplayBean(dashBoardDisplayBean);
    }

    /**
     * Not cancelable, so OK is the only way out; it dismisses the dialog and opens the
     * registration-completion screen.
     */
    public void openAlertDialogIncompleteRegistration() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                openCompleteRegistration();
            }
        });

        builder.setIcon(null);
        builder.setTitle(getActivity().getResources().getString(R.string.message_alert_Usi));
        builder.setMessage("Your account registration is incomplete. In order to send money you will need to complete your registration first.");
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Not cancelable; OK only dismisses the notice.
     */
    public void openAlertDialogRegistrationBeingProcess() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.setIcon(null);
        builder.setTitle(getActivity().getResources().getString(R.string.message_alert_Usi));
        builder.setMessage("Your registration completion is being processed. You will be able to send money once your account is verified.");
        builder.setCancelable(false);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The position indexes transactionList, which the adapter displays. The transaction reference
     * goes to HomeActivity before it switches screens.
     */
    @Override
    public void onItemClickListener(int position) {
        TransactionListResponse.Result.Transaction transactionListBean = transactionList.get(position);
        ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
        ((HomeActivity) mActivity).setTransactionRefNo(transactionListBean.getTransRef());
        ((HomeActivity) mActivity).setDisplayFragment(24);
    }

    /**
     * Applies a destination country picked elsewhere. It updates currency, flag and HomeActivity,
     * reloads the country's collection methods, then asks for a quote when a method is set.
     */
    public void updateSelectedDestinationCountry(DestinationCountryResponse.Result.Country countryData) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (countryData != null) {
            mDestCountryId = countryData.getId();
            mDestCountry = countryData.getName();
            String country = Utility.getCountryCurrency(countryData.getIsoCode()).toUpperCase();
            if (!TextUtils.isEmpty(country)) {
                tv_destinationCountryName.setText(country);
                mDestCurrency = country;
                tv_destinationCurrency.setText(country);
            }
            String countryImage = countryData.getIsoCode().toLowerCase();
            try {
                int resID = getResources().getIdentifier(countryImage, "drawable", mActivity.getPackageName());
                Drawable drawable = getResources().getDrawable(resID);
                iv_countryFlagDestination.setImageDrawable(drawable);
            } catch (Exception e) {
                iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
            }
            ((HomeActivity) mActivity).setDestinationCountryCode(countryData.getId());
            ((HomeActivity) mActivity).setDestinationCountryName(countryData.getName());
            GlobalAccess.hideSoftKeyboard(mActivity);

            CountryTransactionTypeListBean countryTransactionTypeListBean = ((HomeActivity) mActivity).getData(mDestCountry);
            if (countryTransactionTypeListBean != null) {
                updateCountryTransactionTypeAdapter(countryTransactionTypeListBean);
            } else {
                transactionType = "No transaction type";
                tv_transfer_type_2.setVisibility(View.INVISIBLE);
                tv_transfer_type_1.setVisibility(View.INVISIBLE);
            }


            // By now transactionType holds either a label set through getCollectionSelection or
            // the sentinel, so a quote runs only when the country has a collection method.
            if (!TextUtils.isEmpty(transactionType)) {
                if (!transactionType.equalsIgnoreCase("No transaction type")) {
                    getTransactionCharges();
                } else {
                    Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Turns the country's flags into labels. Each flag equal to 1 adds Account Transfer, Cash
     * Collection or Mobile Transfer, in that order; for example, account and mobile give two
     * labels. Two or more labels use the first two in the two-slot slider, one label fills a
     * single wide pill, and none leaves the sentinel.
     */
    private void updateCountryTransactionTypeAdapter(CountryTransactionTypeListBean countryTransactionTypeListBean) {
        String collectionMethodString = "";

        Log.e("@@@@@@@@@", "" + new Gson().toJson(countryTransactionTypeListBean));

        GlobalValidator.disableDobValidationError(tv_errorTransferType, view_transferType);
        if (countryTransactionTypeListBean.getAccount() == 1) {
            collectionMethodString = collectionMethodString + "," + "Account Transfer";
        }
        if (countryTransactionTypeListBean.getCashCollection() == 1) {
            collectionMethodString = collectionMethodString + "," + "Cash Collection";
        }
        if (countryTransactionTypeListBean.getMobileWallet() == 1) {
            collectionMethodString = collectionMethodString + "," + "Mobile Transfer";
        }
        // Drop the leading comma; no enabled method leaves no entries
        String[] collectionMethodArray = new String[0];
        if (!collectionMethodString.isEmpty()) {
            collectionMethodArray = collectionMethodString.substring(1).split(",");
        }

        // When all three flags are set, the third label is not shown.
        if (collectionMethodArray.length > 1) {
            tv_transfer_type_1.setText(collectionMethodArray[0]);
            tv_transfer_type_2.setText(collectionMethodArray[1]);
            tv_transfer_type_2.setVisibility(View.VISIBLE);
            tv_transfer_type_1.setVisibility(View.VISIBLE);
            setColectionMethodView();
            getCollectionSelection(tv_transfer_type_1);
        } else {
            if (collectionMethodArray.length == 1) {
                tv_transfer_type_1.setText(collectionMethodArray[0]);
                tv_transfer_type_1.setVisibility(View.VISIBLE);
                tv_transfer_type_2.setVisibility(View.INVISIBLE);
                setColectionMethodView1();
                getCollectionSelection(tv_transfer_type_1);
            } else {
                transactionType = "No transaction type";
                tv_transfer_type_2.setVisibility(View.INVISIBLE);
                tv_transfer_type_1.setVisibility(View.INVISIBLE);
            }
            // Touch handlers from an earlier two-slot setup are removed, so a single or empty
            // selector cannot be tapped or dragged.
            fl_selection_one.setOnTouchListener(null);
            fl_selection_two.setOnTouchListener(null);
            bg.setOnTouchListener(null);
        }
    }

    /**
     * Makes the given label the current collection method and tells HomeActivity its mode: 1 for
     * Account Transfer, 2 for Cash Collection, 3 for any other label such as Mobile Transfer. The
     * parameter is whichever label view the caller passes in, despite its name.
     */
    private void getCollectionSelection(TextView tv_transfer_type_1) {
        transactionType = tv_transfer_type_1.getText().toString().trim();
        if (!TextUtils.isEmpty(transactionType)) {
            if (transactionType.equals("Account Transfer")) {
                ((HomeActivity) mActivity).setSendMoneyModeType(1);
            } else if (transactionType.equals("Cash Collection")) {
                ((HomeActivity) mActivity).setSendMoneyModeType(2);
            } else {
                ((HomeActivity) mActivity).setSendMoneyModeType(3);
            }
            if (!transactionType.equalsIgnoreCase("No transaction type")) {
                GlobalValidator.disableDobValidationError(tv_errorTransferType, view_transferType);
                GlobalAccess.hideSoftKeyboard(mActivity);
            }
        }
    }

    /**
     * Uses the picked entry's upper-cased name as the source currency. Rewriting the source field
     * with its own text fires the source watcher, which schedules a new quote when the amount is
     * at least 1.
     */
    public void updateSelectedDestinationCurrency(DestinationCountryResponse.Result.Country countryData) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (countryData != null) {
            String country = countryData.getName().toUpperCase();
            if (!TextUtils.isEmpty(country)) {
                tv_sourceCountryName.setText(country);
                mSrcCurrency = country;
                tv_sourceCurrency.setText(mSrcCurrency);
                et_sourceCountryAmount.setHint("0.00");
                et_sourceCountryAmount.setText("" + et_sourceCountryAmount.getText().toString());
            }
        }
    }

    /**
     * Registers listener for local broadcasts with this action; each one refetches the profile.
     */
    void registerProfileReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((listener),
                new IntentFilter("ImageCapturedINTENT_USI_MONEYFORFRAGMENTQUICKREGISTRATION")
        );
    }

    /**
     * Unregistering first keeps the receiver registered at most once however often this runs. It
     * stays registered while the registration screen is shown, so a matching broadcast refreshes
     * the profile here.
     */
    void openCompleteRegistration() {
        unregisterProfileReceiver();
        Fragment newFragment = new ComplateteRemainsRegistration();
        ((HomeActivity) mActivity).addFragment(newFragment, "Remain Registration");
        registerProfileReceiver();
    }

    /**
     * Any exception from unregistering is swallowed, so onDestroy and openCompleteRegistration
     * carry on.
     */
    void unregisterProfileReceiver() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(listener);
        } catch (Exception e) {

        }
    }

    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getProfileDetails();
        }
    };

    /**
     * Debounces edits to the destination amount. An empty field clears the source amount and
     * cancels any pending quote; an amount of 1 or more schedules a quote after DELAY; smaller
     * amounts such as 0.5 do nothing.
     */
    class DestinationTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            try {
                final String destinationText = s.toString();
                if (destinationText.length() == 0) {
                    // The source watcher is detached so clearing the source field does not run it.
                    et_sourceCountryAmount.removeTextChangedListener(sourceTextWatcher);
                    et_sourceCountryAmount.setText("");
                    et_sourceCountryAmount.addTextChangedListener(sourceTextWatcher);
                    if (timer != null) {
                        timer.cancel();
                    }
                } else if (Double.parseDouble(destinationText) >= 1L) {

                    timer.cancel();
                    // Each qualifying keystroke replaces the timer, so only the last edit in a
                    // burst shorter than DELAY triggers a request.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Set on the timer thread before posting, so the request reads its
                            // amount from the destination field.
                            mAmountType = "DESTINATION";
                            // Timer tasks run on a background thread, so the view work and the
                            // request are posted back to the UI thread.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlobalAccess.hideSoftKeyboard(mActivity);
                                    if (!TextUtils.isEmpty(transactionType)) {
                                        if (!transactionType.equalsIgnoreCase("No transaction type")) {
                                            // Uses the code-105 request, whose reply derives the
                                            // source amount as the typed amount divided by the
                                            // rate.
                                            getTransactionChargesLive2();
                                        } else {
                                            Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                        }
                    }, DELAY);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
            }

        }
    }

    /**
     * Mirrors DestinationTextWatcher for the source field, except that an empty field is ignored
     * and the quote uses the code-104 request.
     */
    class SourceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            try {
                final String sourceText = s.toString();
                // Clearing the source field leaves the destination field and any pending quote as
                // they are.
                if (sourceText.length() == 0) {
                    return;
                } else if (Double.parseDouble(sourceText) >= 1L) {
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mAmountType = "SOURCE";
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlobalAccess.hideSoftKeyboard(mActivity);
                                    if (!TextUtils.isEmpty(transactionType)) {
                                        if (!transactionType.equalsIgnoreCase("No transaction type")) {
                                            getTransactionCharges();
                                        } else {
                                            Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });

                        }
                    }, DELAY);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
            }
        }
    }

    /**
     * Two-slot selector. Once fl_selection_one is laid out, the pill bg is sized to one slot and
     * placed on the first label. After that, taps on either slot animate the pill and drags on the
     * pill move it.
     */
    private void setColectionMethodView() {
        fl_selection_two.setVisibility(View.VISIBLE);
        // Width and height are zero until layout, so measuring waits for the first global layout.
        // The listener removes itself, so it runs only once.
        fl_selection_one.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        sectionWidth = fl_selection_one.getWidth();
                        sectionHeight = fl_selection_one.getHeight();
                        fl_selection_one.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                        bg.setBackgroundResource(R.drawable.selection_bg);
                        tv_transfer_type_1.setTextColor(Color.WHITE);
                        bg.setLayoutParams(bgLayoutParams);
                        // The first label is selected again after layout, to match the pill's
                        // first-slot position.
                        getCollectionSelection(tv_transfer_type_1);
                    }
                });
        fl_selection_one.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Tapping the first slot slides the pill from sectionWidth to 0 over 100 ms when
                // it is not already at 0. Every animation frame reselects the first label.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                Log.e("@@@@@one", "" + layoutParams.leftMargin);
                if (layoutParams.leftMargin != 0) {
                    ValueAnimator animator = ValueAnimator.ofFloat(sectionWidth, 0);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float animatedValue = (float) animation.getAnimatedValue();
                            Log.e("@@@@@@", "" + animatedValue);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                            layoutParams.leftMargin = (int) (animatedValue);
                            tv_transfer_type_1.setTextColor(Color.WHITE);
                            tv_transfer_type_2.setTextColor(Color.WHITE);
                            bg.setLayoutParams(layoutParams);
                            getCollectionSelection(tv_transfer_type_1);
                        }
                    });
                    animator.start();
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });

        fl_selection_two.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Tapping the second slot slides the pill from 0 to sectionWidth over 100 ms when
                // it is short of the second slot. Every frame selects the second label.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                if (layoutParams.leftMargin < sectionWidth) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0, sectionWidth);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float animatedValue = (float) animation.getAnimatedValue();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                            layoutParams.leftMargin = (int) animatedValue;
                            layoutParams.rightMargin = 0;
                            tv_transfer_type_1.setTextColor(Color.WHITE);
                            tv_transfer_type_2.setTextColor(Color.WHITE);
                            bg.setLayoutParams(layoutParams);
                            getCollectionSelection(tv_transfer_type_2);
                        }
                    });
                    animator.start();
                }
                return false;
            }
        });

        bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Drag handling for the pill; every path returns true, so it consumes each event
                // it gets.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        //When down touch the indicator
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
                                v.getBottom());
                        // The drag distance starts at zero, so a press and release with no
                        // movement sends the pill back to its start slot on ACTION_UP.
                        marginsGlobal = 0;
                        touchStartX = (int) event.getRawX();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                        // The pill snaps to a slot at the start of the drag. A leftMargin below
                        // sectionWidth counts as the first slot and allows only a rightward drag.
                        if (layoutParams.leftMargin < sectionWidth) {
                            isRight = true;
                            bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                            bgLayoutParams.leftMargin = 0;
                        } else {
                            isRight = false;
                            bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                            bgLayoutParams.leftMargin = sectionWidth;
                        }
                        bg.setLayoutParams(bgLayoutParams);
                        // Scrolling is paused so the dashboard scroll view does not take over the
                        // horizontal drag; ACTION_UP turns it back on.
                        scroll_dashBoard.setEnableScrolling(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                        if (isRight) {
                            //When touch indicator move it from left to right

                            if (!rect.contains(v.getLeft() + (int) event.getX(),
                                    v.getTop() + (int) event.getY())) {
                                // A point outside the pill's starting bounds sends it back to the
                                // first slot before the offset below is applied.
                                layoutParams1.leftMargin = 0;
                                bg.setLayoutParams(layoutParams1);
                            }

                            // Only rightward movement counts; moving left of the start point
                            // leaves the pill where it is.
                            if (event.getRawX() >= touchStartX) {
                                int leftMargin = (int) event.getRawX() - touchStartX;
                                marginsGlobal = leftMargin;
                                if (leftMargin <= (sectionWidth / 2)) {
                                    Log.e("@@@@@isRight", "leftMargin <= (sectionWidth / 2)--" + leftMargin + "  " + (sectionWidth / 2));
                                    // Worked example with sectionWidth 300, so the half is 150.
                                    // Dragging 120 px right puts the pill at leftMargin 120.
                                    // Dragging exactly 150 px puts it at 300 and selects the second
                                    // method. Dragging 151 px or more takes the else branch
                                    // below, which snaps it to 300 and selects the second method.
                                    if (leftMargin < sectionWidth / 2) {
                                        layoutParams1.leftMargin = leftMargin;
                                    } else {
                                        layoutParams1.leftMargin = sectionWidth;
                                        getCollectionSelection(tv_transfer_type_2);
                                    }
                                    bg.setLayoutParams(layoutParams1);
                                } else {
                                    Log.e("@@@@@isRight", "leftMargin > (sectionWidth / 2)--" + leftMargin + "  " + (sectionWidth / 2));
                                    RelativeLayout.LayoutParams snappedParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                                    snappedParams.leftMargin = sectionWidth;
                                    bg.setLayoutParams(snappedParams);
                                    tv_transfer_type_2.setTextColor(Color.WHITE);
                                    tv_transfer_type_1.setTextColor(Color.WHITE);
                                    getCollectionSelection(tv_transfer_type_2);
                                }
                            }
                        } else {
                            // Leftward mirror of the branch above. With sectionWidth 300, dragging
                            // 100 px left puts the pill at leftMargin 200, and dragging 151 px or
                            // more snaps it to 0 and selects the first method.
                            if (event.getRawX() <= touchStartX) {
                                if (!rect.contains(v.getLeft() + (int) event.getX(),
                                        v.getTop() + (int) event.getY())) {
                                    layoutParams1.rightMargin = 0;
                                    layoutParams1.leftMargin = sectionWidth;
                                    bg.setLayoutParams(layoutParams1);
                                }
                                //When touch indicator move it from right to left

                                int rightMargins = touchStartX - (int) event.getRawX();
                                // Kept for ACTION_UP, which uses it to decide whether the pill
                                // goes back.
                                marginsGlobal = rightMargins;
                                if (rightMargins > (sectionWidth / 2)) {
                                    Log.e("@@@@@isLeft", "rightMargins > (sectionWidth / 2)--" + rightMargins + "  " + (sectionWidth / 2));
                                    RelativeLayout.LayoutParams snappedParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                                    snappedParams.leftMargin = 0;
                                    bg.setLayoutParams(snappedParams);
                                    tv_transfer_type_2.setTextColor(Color.WHITE);
                                    tv_transfer_type_1.setTextColor(Color.WHITE);
                                    getCollectionSelection(tv_transfer_type_1);
                                } else {
                                    Log.e("@@@@@isLeft", "rightMargins <= (sectionWidth / 2)--" + rightMargins + "  " + (sectionWidth / 2));
                                    if (rightMargins < sectionWidth / 2) {
                                        layoutParams1.leftMargin = sectionWidth - rightMargins;
                                    } else {
                                        // Reached only when the drag is exactly half the width.
                                        // This snaps the pill to the left slot and selects the
                                        // first method.
                                        layoutParams1.leftMargin = 0;
                                        getCollectionSelection(tv_transfer_type_1);
                                    }
                                    bg.setLayoutParams(layoutParams1);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, a drag shorter than half a slot sends the pill back to its
                        // start slot. For example, with sectionWidth 300 an 80 px drag right
                        // returns it to 0. A drag of half or more returns early and leaves the
                        // pill where ACTION_MOVE snapped it.
                        scroll_dashBoard.setEnableScrolling(true);
                        layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                        if (isRight) {
                            Log.e("@@@@@ACTION_UP", "isRight--marginsGlobal < sectionWidth / 2--" + marginsGlobal + "  " + (sectionWidth / 2));
                            if (marginsGlobal < sectionWidth / 2) {
                                layoutParams.leftMargin = 0;
                            } else
                                return true;
                        } else {
                            Log.e("@@@@@ACTION_UP", "Else--marginsGlobal < sectionWidth / 2--" + marginsGlobal + "  " + (sectionWidth / 2));
                            if (marginsGlobal < sectionWidth / 2) {
                                layoutParams.leftMargin = sectionWidth;
                                layoutParams.rightMargin = 0;
                            } else return true;
                        }
                        bg.setLayoutParams(layoutParams);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * One-slot selector. After layout, the second slot is hidden and the pill stretches across the
     * row under the only label, which becomes the selection.
     */
    private void setColectionMethodView1() {
        fl_selection_one.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        fl_selection_two.setVisibility(View.GONE);
                        sectionWidth = fl_selection_one.getWidth();
                        sectionHeight = fl_selection_one.getHeight();
                        fl_selection_one.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        bgLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sectionHeight);
                        bg.setBackgroundResource(R.drawable.selection_bg);
                        tv_transfer_type_1.setTextColor(Color.WHITE);
                        bg.setLayoutParams(bgLayoutParams);
                        getCollectionSelection(tv_transfer_type_1);
                    }
                });

    }
}
