/*
 * Runs the dashboard screen: it loads the user's profile and the destination countries, lets the
 * user type an amount on the sending or receiving side, and after a 1.5 second pause in typing
 * asks the server for the rate, fees and matching amount. ApiManager answers through isSuccess and
 * isError with an integer tag: 7 profile, 8 recent transactions, 9 countries, 16 UI settings, and
 * 17, 104 or 105 charges. Each answer updates views and shared fields such as mSrcCurrency,
 * mDestCurrency, mAmountType and transactionType. A two-tab selector, moved by tapping or
 * dragging, picks the collection method, and HomeActivity receives the chosen values and handles
 * navigation. Both amount watchers are detached whenever code writes amounts into the fields, so
 * values filled in from a server answer do not start another request.
 */
package com.daltebex.dashboard.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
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

/**
 * Implements ApiResponseInterface so ApiManager can call isSuccess and isError, and
 * ItemClickListener so the recent-transaction adapter can report row taps. Many methods cast
 * mActivity to HomeActivity, so the fragment only works when hosted by that activity.
 */
public class DashboardFragment extends Fragment implements ApiResponseInterface, ItemClickListener {

    private static final int REQUEST_PHONE_CALL = 1110;
    /**
     * Debounce time for both amount watchers. Each keystroke restarts the countdown, so a charges
     * request goes out only after 1500 ms with no further change.
     */
    private final long DELAY = 1500; // in ms

    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.ll_haveCountry)
    LinearLayout ll_haveCountry;
    @BindView(R.id.iv_countryFlagSource)
    CircleImageView iv_countryFlagSource;
    @BindView(R.id.tv_haveCountryName)
    TextView tv_sourceCountryName;
    @BindView(R.id.tv_sourceCurrency)
    TextView tv_sourceCurrency;
    @BindView(R.id.et_sourceCountryAmount)
    AppCompatEditText et_sourceCountryAmount;
    @BindView(R.id.ll_wantSendCountry)
    LinearLayout ll_wantSendCountry;
    @BindView(R.id.iv_countryFlagDestination)
    CircleImageView iv_countryFlagDestination;
    @BindView(R.id.tv_sendCountryName)
    TextView tv_destinationCountryName;
    @BindView(R.id.tv_destinationCurrency)
    TextView tv_destinationCurrency;
    @BindView(R.id.et_destinationCountryAmount)
    AppCompatEditText et_destinationCountryAmount;
    @BindView(R.id.tv_conversionRate)
    TextView tv_conversionRate;
    @BindView(R.id.tv_conversionRateCurrency)
    TextView tv_conversionRateCurrency;
    @BindView(R.id.tv_conversionFees)
    TextView tv_conversionFees;
    @BindView(R.id.tv_conversionFeesCurrency)
    TextView tv_conversionFeesCurrency;
    @BindView(R.id.btn_sendMoney)
    Button btn_sendMoney;
    @BindView(R.id.tv_transfer_type_1)
    TextView tv_transfer_type_1;

    @BindView(R.id.fl_selection_one)
    FrameLayout fl_selection_one;

    @BindView(R.id.tv_transfer_type_2)
    TextView tv_transfer_type_2;

    @BindView(R.id.fl_selection_two)
    FrameLayout fl_selection_two;
    @BindView(R.id.ll_recentTransaction)
    LinearLayout ll_recentTransaction;
    @BindView(R.id.ll_recentTransactionData)
    LinearLayout ll_recentTransactionData;
    @BindView(R.id.tv_noTransactionList)
    TextView tv_noTransactionList;
    @BindView(R.id.rv_recentTransaction)
    RecyclerView rv_recentTransaction;
    @BindView(R.id.tv_viewMoreTransaction)
    TextView tv_viewMoreTransaction;
    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.tv_email_address)
    TextView tv_email_address;
    @BindView(R.id.ll_bottomLayout)
    LinearLayout ll_bottomLayout;
    @BindView(R.id.ll_accountVerification)
    CardView ll_accountVerification;
    @BindView(R.id.rl_selectTransferType)
    RelativeLayout rl_selectTransferType;
    @BindView(R.id.tv_errorTransferType)
    TextView tv_errorTransferType;
    @BindView(R.id.view_transferType)
    View view_transferType;
    @BindView(R.id.spinner_transferType)
    AppCompatSpinner spinner_transferType;
    @BindView(R.id.scroll_dashBoard)
    CustomScrollView scroll_dashBoard;
    @BindView(R.id.tv_incomplete_registration)
    TextView tv_incomplete_registration;
    @BindView(R.id.tempText)
    AppCompatEditText tempText;

    @BindView(R.id.bg)
    RelativeLayout bg;
    /**
     * Measured size of the first tab, read once the layout pass has finished. Until then both are
     * 0. All drag thresholds and animation end points are derived from sectionWidth.
     */
    int sectionWidth = 0, sectionHeight = 0;
    RelativeLayout.LayoutParams bgLayoutParams;
    /**
     * Raw screen X of the finger at ACTION_DOWN on bg. Drag distance is measured from this point.
     */
    int touchStartX = 0;
    /**
     * Set at ACTION_DOWN. It is true when bg sits at the left tab, so only rightward drags count,
     * and false when bg sits at the right tab, so only leftward drags count.
     */
    private boolean isRight = true;
    /**
     * Distance dragged in the allowed direction during the current gesture. It is reset at
     * ACTION_DOWN and read at ACTION_UP to decide whether bg snaps back.
     */
    private int marginsGlobal = 0;
    /**
     * Bounds of bg in parent coordinates, captured at ACTION_DOWN. During ACTION_MOVE it is used
     * to see whether the finger has left bg.
     */
    private Rect rect;

    private Activity mActivity;
    private View mView;
    private ApiManager apiManager;
    private DecimalFormat decimalFormat;
    private DashBoardDisplayBean dashBoardDisplayBean;
    private DestinationTextWatcher destinationTextWatcher;
    private SourceTextWatcher sourceTextWatcher;
    /**
     * True means the next tap on the recent-transactions header expands the list, and false means
     * it collapses it.
     */
    private boolean isRecentTransactionClick = true;
    private DashBoardTransactionListAdapter adapter;
    private ArrayList<TransactionListResponse.Result.Transaction> transactionList;
    private String userName = "";
    private String sessionToken = "";
    private String mSrcCurrency = "";
    private String mDestCurrency = "";
    private String mDestCountry = "";
    /**
     * Holds "SOURCE" or "DESTINATION": which amount field last started a request. The charges
     * request reads its amount from that field, and the answer fills the other field.
     * initialiseDefaultUI and the 105 handler set it to "SOURCE".
     */
    private String mAmountType = "";
    /**
     * Amount text sent in the most recent charges request. The 105 handler and
     * updateSelectedDestinationCurrency reuse it.
     */
    private String amountToSend = "";
    private String mDestCountryId = "";
    /**
     * Set only by the type 7 answer. The send-money click reads it, so that click depends on the
     * profile having loaded.
     */
    ProfileResponse.Result profile;

    /**
     * Replaced with a new Timer on every debounce, because a Timer that has been cancelled cannot
     * schedule new tasks.
     */
    private Timer timer = new Timer();

    /**
     * Sent as payment_method in every charges request. initialiseUI sets it to 11.
     */
    private int paymentMethodType = 0;
    /**
     * Label of the selected collection tab, or the marker "No transaction type" when the
     * destination offers none. The send button and every charges trigger check for that marker
     * before acting. An empty value makes the debounced triggers do nothing.
     */
    private String transactionType = "";

    /**
     * Reloads the profile when the broadcast action registered in registerCaptureReceiver arrives,
     * so the dashboard reflects changes made on the registration screen.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getProfileDetails();
        }
    };

    /**
     * Listens through LocalBroadcastManager, so only broadcasts sent inside this app with that
     * exact action string reach listener.
     */
    void registerCaptureReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver((listener),
                new IntentFilter("ImageCapturedINTENT_USI_MONEYFORFRAGMENTQUICKREGISTRATION")
        );
    }

    /**
     * Any exception from unregistering is swallowed, so this can be called whether or not the
     * receiver is currently registered, as onDestroy does.
     */
    void unregisterCaptureReceiver() {
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(listener);
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters before registering again, so opening the registration screen more than once
     * keeps only one registration of listener. After that, a broadcast from that screen triggers
     * getProfileDetails.
     */
    void openRemainRegistration() {
        unregisterCaptureReceiver();
        ((HomeActivity) mActivity).addFragment(new ComplateteRemainsRegistration(), "Remain Registration");
        registerCaptureReceiver();
    }

    /**
     * Copies the tab's label into transactionType and tells HomeActivity the send mode. An empty
     * label leaves the mode untouched, though transactionType still becomes empty.
     */
    private void getCollectionSelection(TextView tv_transferType) {
        transactionType = tv_transferType.getText().toString().trim();

        if (!TextUtils.isEmpty(transactionType)) {
            // Example: "Account Transfer" gives mode 1 and "Cash Collection" gives mode 2. Any
            // other label, including "Mobile Transfer" and the "No transaction type" marker, gives
            // mode 3.
            if (transactionType.equals("Account Transfer"))
                ((HomeActivity) mActivity).setSendMoneyModeType(1);
            else if (transactionType.equals("Cash Collection"))
                ((HomeActivity) mActivity).setSendMoneyModeType(2);
            else
                ((HomeActivity) mActivity).setSendMoneyModeType(3);

            // For the marker, the validation error is left in place and the keyboard stays open.
            // Only a real selection clears the transfer-type error and hides the keyboard.
            if (transactionType.equalsIgnoreCase("No transaction type")) {
                return;
            } else {
                GlobalValidator.disableDobValidationError(tv_errorTransferType, view_transferType);
                GlobalAccess.hideSoftKeyboard(mActivity);
            }
        }
    }

    /**
     * Reads the credentials from preferences each time instead of from the userName and
     * sessionToken fields. The answer comes back as type 9. When offline it only shows a toast.
     */
    private void getDestinationCountryList() {
        if (GlobalAccess.isOnline(mActivity)) {
            String user_name = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
            String session_token = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
            apiManager.getDestinationCountryList(user_name, session_token, 9);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Uses the userName and sessionToken that initialiseUI loaded, so it must run after
     * initialiseUI. The answer is handled as type 7.
     */
    private void getProfileDetails() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getProfile(userName, sessionToken, 7);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Every charges request in this class goes through here, which forwards to the live endpoint
     * whose answer is tagged 104.
     */
    private void getTransactionCharges() {
        getTransactionChargesLive();
    }

    /**
     * Builds the live charges request from the current currencies, destination, collection type
     * and the amount in the field named by mAmountType. An empty amount sends nothing and shows a
     * toast.
     */
    private void getTransactionChargesLive() {
        // If mAmountType is neither value, amountToSend keeps its previous value and that stale
        // amount is sent.
        if (mAmountType.equals("SOURCE"))
            amountToSend = et_sourceCountryAmount.getText().toString();
        else if (mAmountType.equals("DESTINATION"))
            amountToSend = et_destinationCountryAmount.getText().toString();

        if (!TextUtils.isEmpty(amountToSend)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("username", "YOUR_API_USERNAME");
            map.put("password", "YOUR_API_PASSWORD");
            map.put("pin", "YOUR_API_PIN");
            map.put("source_currency", mSrcCurrency);
            map.put("destination_currency", mDestCurrency);
            // For a destination country that Utility.isEuropian accepts, the destination currency
            // is sent as "EUR" whatever mDestCurrency holds.
            if (Utility.isEuropian(mDestCountry))
                map.put("destination_currency", "EUR");
            // Example: "Account Transfer" is sent as "Account", while "Cash Collection" or "Mobile
            // Transfer" is sent unchanged as trans_type.
            map.put("trans_type", transactionType.contains("Account Transfer") ? "Account" : transactionType);
            map.put("payment_method", String.valueOf(paymentMethodType));
            map.put("service_level", "1");
            map.put("destination_country", mDestCountry);
            map.put("amount_type", mAmountType);
            map.put("amount_to_send", amountToSend);
            map.put("sms_confirmation", "false");
            map.put("sms_notification", "false");
            map.put("agent_code", AppConstants.AGENT_CODE);

            // Tag 104 makes isSuccess fill in rate, fees and the opposite amount, and makes
            // isError reset the form on "No transaction charges".
            apiManager.getTransferChargesLive(map, 104);

        } else {
            ToastUtils.showLongToastMessage(mActivity, "Please enter amount which you want to transfer");
        }
    }
    /**
     * Same request as getTransactionChargesLive, but tagged 105. The 105 answer computes the
     * source amount locally and then starts a 104 request.
     */
    private void getTransactionChargesLive2() {
        if (mAmountType.equals("SOURCE"))
            amountToSend = et_sourceCountryAmount.getText().toString();
        else if (mAmountType.equals("DESTINATION"))
            amountToSend = et_destinationCountryAmount.getText().toString();

        if (!TextUtils.isEmpty(amountToSend)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("username", "YOUR_API_USERNAME");
            map.put("password", "YOUR_API_PASSWORD");
            map.put("pin", "YOUR_API_PIN");
            map.put("source_currency", mSrcCurrency);
            map.put("destination_currency", mDestCurrency);
            if (Utility.isEuropian(mDestCountry))
                map.put("destination_currency", "EUR");
            map.put("trans_type", transactionType.contains("Account Transfer") ? "Account" : transactionType);
            map.put("payment_method", String.valueOf(paymentMethodType));
            map.put("service_level", "1");
            map.put("destination_country", mDestCountry);
            map.put("amount_type", mAmountType);
            map.put("amount_to_send", amountToSend);
            map.put("sms_confirmation", "false");
            map.put("sms_notification", "false");
            map.put("agent_code", AppConstants.AGENT_CODE);

            apiManager.getTransferChargesLive(map, 105);

        } else {
            ToastUtils.showLongToastMessage(mActivity, "Please enter amount which you want to transfer");
        }
    }

    /**
     * Fetches the recent transactions with the limit and credentials in map. The answer is handled
     * as type 8.
     */
    private void getTransactionList(HashMap<String, String> map) {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionList(map, 8, false);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Asks for the currency settings of mDestCountryId. The type 16 answer sets the first source
     * and destination currencies and then requests charges.
     */
    private void getTransactionUISetting() {
        if (GlobalAccess.isOnline(mActivity)) {

            apiManager.getTransactionUISettings(userName, sessionToken, mDestCountryId, 16);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * Clears amounts, rate and fees and falls back to GBP as the source currency. The watchers are
     * detached so clearing the fields does not cancel timers or start requests, then attached
     * again.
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
     * Sets defaults (SOURCE mode, GBP source, "0.00" hints), loads the flag, and wires focus
     * handling and key listeners for both amount fields.
     */
    private void initialiseDefaultUI() {

        amountToSend = "";
        mAmountType = "SOURCE";

        et_sourceCountryAmount.setHint("0.00");
        tv_sourceCurrency.setText("GBP");
        et_destinationCountryAmount.setHint("0.00");
        mSrcCurrency = "GBP";

        // The flag drawable is looked up by the lower-case ISO code. getIdentifier returns 0 when
        // no such drawable exists, getDrawable(0) throws, and the catch shows the placeholder
        // instead.
        String mDrawableName = "GB".toLowerCase();
        int resID;
        Drawable drawable;
        try {
            resID = getResources().getIdentifier(mDrawableName, "drawable", mActivity.getPackageName());
            drawable = getResources().getDrawable(resID);
            iv_countryFlagSource.setImageDrawable(drawable);
        } catch (Exception e) {
            iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
        }

        et_sourceCountryAmount.clearFocus();

        // While an amount field has focus its hint is blanked and the keyboard is shown. Losing
        // focus restores the "0.00" hint and hides the keyboard.
        et_sourceCountryAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    et_sourceCountryAmount.setHint("");
                    et_sourceCountryAmount.requestFocus();
                    InputMethodManager mgr = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(et_sourceCountryAmount, InputMethodManager.SHOW_IMPLICIT);


                } else {

                    et_sourceCountryAmount.setHint("0.00");
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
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
                    InputMethodManager mgr = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(et_destinationCountryAmount, InputMethodManager.SHOW_IMPLICIT);


                } else {

                    et_destinationCountryAmount.setHint("0.00");
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_destinationCountryAmount.getWindowToken(), 0);
                }
            }
        });

        // Focus goes to tempText so that neither amount field starts focused, and neither focus
        // listener opens the keyboard when the screen appears.
        tempText.requestFocus();
        et_sourceCountryAmount.setKeyListener(new DecimalDigitsInputFilter());
        et_destinationCountryAmount.setKeyListener(new DecimalDigitsInputFilter());

        // Only the text before "HERE" is coloured white, so "HERE" keeps the TextView's own colour
        // and stands out as the tap target for completing registration.
        Spannable riches = new SpannableString("Your Registration is incomplete, to complete your registration please click HERE");
        riches.setSpan(new ForegroundColorSpan(Color.WHITE), 0, riches.toString().indexOf("HERE"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_incomplete_registration.setText(riches);

    }

    /**
     * Creates the objects the rest of the class relies on: ApiManager with this fragment as
     * callback, the display bean, the transaction list, stored credentials and both watchers. It
     * must run before any request or watcher setup.
     */
    private void initialiseUI() {
        transactionType = "Account Transfer";

        apiManager = new ApiManager(mActivity, this);
        dashBoardDisplayBean = new DashBoardDisplayBean();
        transactionList = new ArrayList<>();
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");

        sourceTextWatcher = new SourceTextWatcher();
        destinationTextWatcher = new DestinationTextWatcher();

        // Default payment method sent as payment_method in charges requests. No code in this class
        // changes it.
        paymentMethodType = 11;

        // Places the cursor after any existing text in both fields.
        et_sourceCountryAmount.setSelection(et_sourceCountryAmount.getText().length());
        et_destinationCountryAmount.setSelection(et_destinationCountryAmount.getText().length());

        setTextChangeListener();
    }

    /**
     * ACTION_DIAL only opens the dialer with the displayed number filled in, so the user must
     * still press call.
     */
    private void makeCall() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + tv_contact_number.getText().toString().trim()));
        startActivity(callIntent);
    }

    /**
     * Always paired with setTextChangeListener around code that writes amounts, so server-filled
     * text does not restart the debounce.
     */
    private void removeTextChangeListener() {
        et_sourceCountryAmount.removeTextChangedListener(sourceTextWatcher);
        et_destinationCountryAmount.removeTextChangedListener(destinationTextWatcher);
    }

    /**
     * Sets up the two-tab collection selector. bg is sized to one tab once the layout is measured.
     * Tapping either tab animates bg to that tab, and dragging bg moves it with the finger and
     * snaps to a tab.
     */
    private void setColectionMethodView() {

        // getWidth and getHeight return 0 until layout has run, so the size is read in a
        // global-layout callback instead of directly.
        fl_selection_one.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                sectionWidth = fl_selection_one.getWidth();
                sectionHeight = fl_selection_one.getHeight();

                // The callback removes itself so the size is read and bg reset only once.
                // Otherwise every later layout pass would snap bg back to the first tab.
                fl_selection_one.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                bgLayoutParams = new RelativeLayout.LayoutParams(sectionWidth, sectionHeight);
                bg.setBackgroundResource(R.drawable.selection_bg);
                tv_transfer_type_1.setTextColor(Color.WHITE);

                bg.setLayoutParams(bgLayoutParams);

                getCollectionSelection(tv_transfer_type_1);

            }
        });

        // Tapping the first tab animates bg's left margin from sectionWidth down to 0 over 100 ms.
        // It only does this when bg is not already at 0.
        fl_selection_one.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                final int leftMargins = layoutParams1.leftMargin;
                Log.e("@@@@@one", leftMargins + "");
                if (leftMargins != 0) {
                    // Every animation frame selects the first tab again, so transactionType is
                    // already set to the first label when the animation ends.
                    ValueAnimator animator = ValueAnimator.ofFloat(sectionWidth, 0);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            final float animatedValue = (float) animation.getAnimatedValue();
                            Log.e("@@@@@@", animatedValue + "");
                            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                            layoutParams.leftMargin = (int) animatedValue;

                            tv_transfer_type_1.setTextColor(Color.WHITE);
                            tv_transfer_type_2.setTextColor(Color.WHITE);
                            bg.setLayoutParams(layoutParams);
                            getCollectionSelection(tv_transfer_type_1);
                        }
                    });
                    animator.start();
                }
                // Returning false leaves the event unconsumed, so the tab's own touch handling
                // still runs.
                return false;
            }
        });
        // Tapping the second tab animates the left margin from 0 to sectionWidth whenever bg is
        // not fully at the second tab, selecting the second label on each frame.
        fl_selection_two.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                final int bgMargins = layoutParams.leftMargin;
                if (bgMargins < sectionWidth) {
                    ValueAnimator animator = ValueAnimator.ofFloat(0, sectionWidth);
                    animator.setDuration(100);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            final float animatedValue = (float) animation.getAnimatedValue();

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
        // Drag handling for bg. On press it snaps bg to the nearer tab and records the start
        // point. While moving it follows the finger in one direction only and jumps to the other
        // tab at the halfway point. On release it snaps back if the drag was short.
        bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each event is returned as true, so bg keeps receiving MOVE and UP for
                        // the whole gesture.
                        rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        marginsGlobal = 0;
                        touchStartX = (int) motionEvent.getRawX();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                        // Example with sectionWidth 300: a left margin of 120 counts as the first
                        // tab, so bg snaps to 0 and isRight becomes true. A margin of 300 counts
                        // as the second tab.
                        if (layoutParams.leftMargin < sectionWidth) {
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
                        // Scrolling is turned off during the drag so the page does not scroll
                        // while the finger moves sideways. ACTION_UP turns it back on.
                        scroll_dashBoard.setEnableScrolling(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        final RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                        // Dragging rightward from the first tab.
                        if (isRight) {
                            // The finger position is converted to parent coordinates to compare it
                            // with rect. Once the finger leaves bg's starting bounds, bg returns
                            // to 0 before the drag offset is applied below.
                            if (!rect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                                layoutParams1.leftMargin = 0;
                                bg.setLayoutParams(layoutParams1);
                            }
                            // Movement to the left of the start point is ignored, so bg never goes
                            // past the first tab.
                            if (motionEvent.getRawX() < touchStartX) {
                                return true;
                            }
                            final int leftMargin = (int) motionEvent.getRawX() - touchStartX;
                            marginsGlobal = leftMargin;
                            // Example with sectionWidth 300: a 100 px drag moves the highlight to
                            // 100. Exactly 150 or anything past it jumps it to 300 and selects
                            // option two.
                            if (leftMargin <= (sectionWidth / 2)) {
                                Log.e("@@@@@isRight", "leftMargin <= (sectionWidth / 2)--" + leftMargin + "  " + (sectionWidth / 2));
                                if (leftMargin < (sectionWidth / 2)) {
                                    layoutParams1.leftMargin = leftMargin;
                                } else {
                                    layoutParams1.leftMargin = sectionWidth;
                                    getCollectionSelection(tv_transfer_type_2);
                                }
                                bg.setLayoutParams(layoutParams1);
                            } else {
                                Log.e("@@@@@isRight", "leftMargin > (sectionWidth / 2)--" + leftMargin + "  " + (sectionWidth / 2));
                                layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                                layoutParams.leftMargin = sectionWidth;
                                bg.setLayoutParams(layoutParams);

                                tv_transfer_type_2.setTextColor(Color.WHITE);
                                tv_transfer_type_1.setTextColor(Color.WHITE);

                                getCollectionSelection(tv_transfer_type_2);
                            }
                        } else {
                            // Dragging leftward from the second tab. Movement to the right of the
                            // start point is ignored, so bg never goes past the second tab.
                            if (motionEvent.getRawX() > touchStartX) {
                                return true;
                            }
                            // When the finger leaves bg's starting bounds, bg is put back at the
                            // second tab before the offset is applied.
                            if (!rect.contains(view.getLeft() + (int) motionEvent.getX(), view.getTop() + (int) motionEvent.getY())) {
                                layoutParams1.rightMargin = 0;
                                layoutParams1.leftMargin = sectionWidth;
                                bg.setLayoutParams(layoutParams1);
                            }
                            final int rightMargins = touchStartX - (int) motionEvent.getRawX();
                            marginsGlobal = rightMargins;
                            // Mirror of the rightward drag. Example with sectionWidth 300: a 100
                            // px drag left puts the highlight at 200, and at 150 or past it it
                            // jumps to 0 and selects option one.
                            if (rightMargins > (sectionWidth / 2)) {
                                Log.e("@@@@@isLeft", "rightMargins > (sectionWidth / 2)--" + rightMargins + "  " + (sectionWidth / 2));
                                layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                                layoutParams.leftMargin = 0;
                                bg.setLayoutParams(layoutParams);

                                tv_transfer_type_2.setTextColor(Color.WHITE);
                                tv_transfer_type_1.setTextColor(Color.WHITE);

                                getCollectionSelection(tv_transfer_type_1);
                            } else {
                                Log.e("@@@@@isLeft", "rightMargins <= (sectionWidth / 2)--" + rightMargins + "  " + (sectionWidth / 2));
                                if (rightMargins < (sectionWidth / 2)) {
                                    layoutParams1.leftMargin = (sectionWidth - rightMargins);
                                } else {
                                    layoutParams1.leftMargin = 0;
                                    getCollectionSelection(tv_transfer_type_1);
                                }
                                bg.setLayoutParams(layoutParams1);
                            }
                        }
                        return true;
                    // Turns scrolling back on. A drag under half a tab snaps bg back to where it
                    // started without changing the selection. A longer drag has already jumped and
                    // selected during ACTION_MOVE, so it is left as is.
                    case MotionEvent.ACTION_UP:
                        scroll_dashBoard.setEnableScrolling(true);
                        final RelativeLayout.LayoutParams layoutParamsUP = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                        if (isRight) {
                            Log.e("@@@@@ACTION_UP", "isRight--marginsGlobal < sectionWidth / 2--" + marginsGlobal + "  " + (sectionWidth / 2));
                            // Example with sectionWidth 300: after a 100 px drag marginsGlobal is
                            // 100, which is below 150, so the left margin resets to 0. After a 200
                            // px drag it returns early and keeps the jump.
                            if (marginsGlobal < (sectionWidth / 2)) {
                                layoutParamsUP.leftMargin = 0;
                            } else {
                                return true;
                            }
                        } else {
                            Log.e("@@@@@ACTION_UP", "Else--marginsGlobal < sectionWidth / 2--" + marginsGlobal + "  " + (sectionWidth / 2));
                            if (marginsGlobal < (sectionWidth / 2)) {
                                layoutParamsUP.leftMargin = sectionWidth;
                                layoutParamsUP.rightMargin = 0;
                            } else {
                                return true;
                            }
                        }
                        bg.setLayoutParams(layoutParamsUP);
                        return true;
                    // The remaining actions are consumed without changing anything, so the gesture
                    // stays with bg.
                    case MotionEvent.ACTION_OUTSIDE:
                        return true;
                    case MotionEvent.ACTION_SCROLL:
                        return true;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Single-tab version: it only waits for layout to size bg and select the first label, and adds
     * no tap or drag handling.
     */
    private void setColectionMethodView1() {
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
    }

    /**
     * Copies the current currencies, field amounts, amount type and displayed rate and fees into
     * the shared bean and gives it to HomeActivity. The amount argument is stored separately from
     * the field texts.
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

        ((HomeActivity) mActivity).setDashBoardDisplayBean(dashBoardDisplayBean);
    }

    /**
     * A watcher added twice to an EditText fires twice, so calls to this must stay balanced with
     * removeTextChangeListener.
     */
    private void setTextChangeListener() {
        et_sourceCountryAmount.addTextChangedListener(sourceTextWatcher);
        et_destinationCountryAmount.addTextChangedListener(destinationTextWatcher);
    }

    /**
     * Builds a new adapter over transactionList on each call. onItemClickListener indexes the same
     * list, so row positions match.
     */
    private void setUpRecentTransactionList() {
        tv_noTransactionList.setVisibility(View.GONE);
        rv_recentTransaction.setVisibility(View.VISIBLE);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mActivity);
        rv_recentTransaction.setLayoutManager(manager);
        adapter = new DashBoardTransactionListAdapter(mActivity, transactionList, this);
        rv_recentTransaction.setAdapter(adapter);

        // Nested scrolling is turned off so the list moves with the enclosing scroll view instead
        // of scrolling inside it.
        rv_recentTransaction.setNestedScrollingEnabled(false);

    }


    /**
     * Turns the country's flags for account, cash and mobile into tab labels, in that fixed order.
     * It shows two tabs with dragging, one tab without touch handling, or none, depending on how
     * many flags equal 1.
     */
    private void updateCountryTransactionTypeAdapter(CountryTransactionTypeListBean countryTransactionTypeListBean) {
        GlobalValidator.disableDobValidationError(tv_errorTransferType, view_transferType);
        String transferTypeString = "";
        if (countryTransactionTypeListBean.getAccount() == 1)
            transferTypeString = transferTypeString + "" + ",Account Transfer";
        if (countryTransactionTypeListBean.getCashCollection() == 1)
            transferTypeString = transferTypeString + "" + ",Cash Collection";
        if (countryTransactionTypeListBean.getMobileWallet() == 1)
            transferTypeString = transferTypeString + "" + ",Mobile Transfer";

        // Each label is added with a leading comma, and the first comma is cut here. Example:
        // account 1, cash 0, mobile 1 gives ",Account Transfer,Mobile Transfer", which becomes
        // "Account Transfer,Mobile Transfer" and then two entries.
        transferTypeString = transferTypeString.isEmpty() ? "" : transferTypeString.substring(1);

        String[] arr = transferTypeString.isEmpty() ? new String[0] : transferTypeString.split(",");

        // Only the first two entries are shown. With all three flags set, "Mobile Transfer" gets
        // no tab.
        if (arr.length > 1) {
            tv_transfer_type_1.setText(arr[0]);
            tv_transfer_type_2.setText(arr[1]);

            fl_selection_two.setVisibility(View.VISIBLE);
            tv_transfer_type_2.setVisibility(View.VISIBLE);
            tv_transfer_type_1.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);

            setColectionMethodView();

            getCollectionSelection(tv_transfer_type_1);
        } else if (arr.length == 1) {
            // Only one type is offered. It is shown and selected, and all touch listeners are
            // removed so the selector cannot be moved.
            tv_transfer_type_1.setText(arr[0]);
            tv_transfer_type_1.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);
            fl_selection_two.setVisibility(View.GONE);
            setColectionMethodView1();
            getCollectionSelection(tv_transfer_type_1);
            fl_selection_one.setOnTouchListener(null);
            fl_selection_two.setOnTouchListener(null);
            bg.setOnTouchListener(null);
        } else {
            // No type is offered, so transactionType holds the marker, which blocks charges
            // requests and the send button.
            transactionType = "No transaction type";
            tv_transfer_type_2.setVisibility(View.INVISIBLE);
            tv_transfer_type_1.setVisibility(View.INVISIBLE);
            fl_selection_one.setOnTouchListener(null);
            fl_selection_two.setOnTouchListener(null);
            bg.setOnTouchListener(null);
        }
        return;

    }

    /**
     * Only non-empty messages are handled. For tag 17, the message is always shown, and the form
     * is reset first when the message reports no commission slab for the amount.
     */
    @Override
    public void isError(Object object, String message, int type) {
        if (!TextUtils.isEmpty(message)) {
            if (type == 17) {

                if (TextUtils.isEmpty(message))
                    return;
                else if (message.equalsIgnoreCase("No Commission Slab set for this amount.")) {
                    initialiseDefault();
                }
                if (TextUtils.isEmpty(message))
                    return;
                else
                    ToastUtils.showLongToastMessage(mActivity, message);
            } else if (type == 104 || type == 105) {
                // For the live charges tags, only "No transaction charges" resets the form and
                // shows a fixed toast.
                if (message.equalsIgnoreCase("No transaction charges")) {
                    initialiseDefault();
                    ToastUtils.showLongToastMessage(mActivity, "No transaction charges available.");
                } else {
                    // Any other live-charges error is dropped without a message.
                    return;
                }
            } else {
                // Errors from every other tag are shown as they are.
                ToastUtils.showLongToastMessage(mActivity, message);
            }
        }
    }

    /**
     * Receives each successful answer with its tag. Every branch casts object to the result type
     * for that tag, so a tag and its request must stay paired.
     */
    @Override
    public void isSuccess(Object object, int type) {
        if (type == 7) {

            // Stored in the profile field for the send-money checks. The remitter id is saved as
            // "user_id" in preferences.
            profile = ((ProfileResponse.Result) object);
            String verified = profile.getRemitter().getVerified();
            String remitterId = profile.getRemitter().getRemitterId();

            tv_userName.setText("Hi " + profile.getRemitter().getFirstname());
            ((HomeActivity) mActivity).setRemitter(profile.getRemitter());
            ((HomeActivity) mActivity).setUserNameNavigationHeader(profile.getRemitter().getFirstname());

            PreferenceManager.getInstance().putStringPreference(getContext(), "user_id", remitterId);

            // A non-blank first address line marks registration as complete. Without it, the
            // incomplete-registration banner is shown and the user counts as unverified.
            if (profile.getRemitter().getAddress1() != null && profile.getRemitter().getAddress1().trim().length() > 0) {
                tv_incomplete_registration.setVisibility(View.GONE);

                // A verified value of "f" means not yet verified: the verification card is shown
                // and the recent-transactions area stays hidden.
                if (verified.equals("f")) {
                    PreferenceManager.getInstance().putBooleanPreference(getContext(), "isVerifiedUser", false);
                    btn_sendMoney.setVisibility(View.VISIBLE);
                    ll_accountVerification.setVisibility(View.VISIBLE);
                } else {
                    PreferenceManager.getInstance().putBooleanPreference(getContext(), "isVerifiedUser", true);
                    btn_sendMoney.setVisibility(View.VISIBLE);
                    ll_accountVerification.setVisibility(View.GONE);
                    ll_bottomLayout.setVisibility(View.VISIBLE);
                    String limit = getResources().getString(R.string.dashboard_trans_list_limit);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("username", userName);
                    map.put("session_token", sessionToken);
                    map.put("limit", limit);
                    // Only verified users load recent transactions. The return skips the step
                    // below, which hides the bottom layout.
                    getTransactionList(map);
                    return;
                }
            } else {
                ll_accountVerification.setVisibility(View.GONE);
                PreferenceManager.getInstance().putBooleanPreference(getContext(), "isVerifiedUser", false);
                btn_sendMoney.setVisibility(View.VISIBLE);
                tv_incomplete_registration.setVisibility(View.VISIBLE);
            }
            // Reached by unverified and incompletely registered users, and hides the
            // recent-transactions area.
            ll_bottomLayout.setVisibility(View.GONE);

        } else if (type == 8) {

            // An empty or missing list shows the "no transactions" text. Otherwise the rows are
            // shown.
            TransactionListResponse.Result details = (TransactionListResponse.Result) object;
            ArrayList<TransactionListResponse.Result.Transaction> list = details.getTransactions().getTransactionList();
            if (list == null || list.size() <= 0) {
                tv_noTransactionList.setVisibility(View.VISIBLE);
                rv_recentTransaction.setVisibility(View.GONE);
            } else {
                // The "view more" link appears only when more than 3 transactions came back.
                if (list.size() > 3)
                    tv_viewMoreTransaction.setVisibility(View.VISIBLE);
                else
                    tv_viewMoreTransaction.setVisibility(View.GONE);

                // The existing list object is cleared and refilled, because row clicks read from
                // transactionList.
                transactionList.clear();
                transactionList.addAll(list);
                setUpRecentTransactionList();
            }
        } else if (type == 9) {
            // Removes two countries by name, then makes the first remaining country the default
            // destination in HomeActivity and in this fragment, and sets up its currency, flag and
            // collection tabs.
            DestinationCountryResponse.Result result = (DestinationCountryResponse.Result) object;
            ArrayList<DestinationCountryResponse.Result.Country> list = result.getCountry().getCountryList();

            // After a removal, i-- re-checks the same index, because the next country has moved
            // into it. Example: with both names next to each other, both are removed.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equalsIgnoreCase("Afghanistan") || list.get(i).getName().equalsIgnoreCase("Sudan")) {
                    list.remove(i--);
                }
            }
            // An empty list leaves the previous destination unchanged.
            if (list == null || list.size() <= 0) {
            } else {
                ((HomeActivity) mActivity).setDestinationCountryList(list);
                ((HomeActivity) mActivity).setDestinationCountryCode(list.get(0).getId());
                ((HomeActivity) mActivity).setSelectedCountryIsoCode(list.get(0).getIsoCode());
                ((HomeActivity) mActivity).setDestinationCountryName(list.get(0).getName());

                // The id and name are stored for the UI-settings request, charge requests and the
                // type lookup below.
                mDestCountryId = list.get(0).getId();
                mDestCountry = list.get(0).getName();

                // If no currency code is found for the ISO code, the labels and mDestCurrency keep
                // their earlier values.
                String mDestCurrency = Utility.getCountryCurrency(list.get(0).getIsoCode()).toUpperCase();
                if (!TextUtils.isEmpty(mDestCurrency)) {
                    tv_destinationCountryName.setText(mDestCurrency);
                    tv_destinationCurrency.setText(mDestCurrency);
                    this.mDestCurrency = mDestCurrency;
                }

                // The flag drawable is named by the lower-case ISO code. A missing drawable ends
                // in the placeholder.
                String mDrawableName = list.get(0).getIsoCode().toLowerCase();
                int resID;
                Drawable drawable;
                try {
                    resID = getResources().getIdentifier(mDrawableName, "drawable", mActivity.getPackageName());
                    drawable = getResources().getDrawable(resID);
                    iv_countryFlagDestination.setImageDrawable(drawable);
                } catch (Exception e) {
                    iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
                }

                // HomeActivity supplies the collection types for this country by name. Without an
                // entry, the tabs are hidden and the marker blocks requests. No charges request is
                // made from this branch.
                final CountryTransactionTypeListBean countryTransactionTypeListBean = ((HomeActivity) mActivity).getData(mDestCountry);
                if (countryTransactionTypeListBean != null) {
                    updateCountryTransactionTypeAdapter(countryTransactionTypeListBean);
                } else {
                    transactionType = "No transaction type";
                    tv_transfer_type_2.setVisibility(View.INVISIBLE);
                    tv_transfer_type_1.setVisibility(View.INVISIBLE);
                    fl_selection_one.setOnTouchListener(null);
                    fl_selection_two.setOnTouchListener(null);
                    bg.setOnTouchListener(null);
                }
            }

        } else if (type == 17) {

            // Charges answer from the older endpoint. The rate is saved as "rate" in preferences
            // and then the form is filled like the 104 answer.
            TransferChargesResponse.Result result = (TransferChargesResponse.Result) object;
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());

            // Watchers are detached so writing the calculated amount does not trigger another
            // debounced request.
            removeTextChangeListener();
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));

            // Only the field the user did not type in is overwritten. Example: in SOURCE mode a
            // destination amount of "80" is written into the destination field as "80.00".
            if (mAmountType.equals("SOURCE"))
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getDestinationAmount())));
            else if (mAmountType.equals("DESTINATION"))
                et_sourceCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getSourceAmount())));

            tv_sourceCurrency.setText(result.getSourceCurrency());
            tv_destinationCurrency.setText(result.getDestinationCurrency());
            // The rate label shows the destination currency and the fee label shows the source
            // currency.
            tv_conversionRateCurrency.setText(result.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result.getSourceCurrency());

            setTextChangeListener();

        } else if (type == 16) {
            // Passes the settings to HomeActivity, takes the first listed source and destination
            // currencies with their flags, then requests charges for the new pair.
            final TransactionUISettingResponse.Result result = (TransactionUISettingResponse.Result) object;
            ((HomeActivity) mActivity).setTransactionSettingResult(result);

            ArrayList<String> arrListSourceCurreny = result.getScurrency().getSourceCurrencies();
            ArrayList<String> arrListDestinationCurrecy = result.getDcurrency().getDestinationCountries();

            String mSourceCurrency;

            // An empty or missing source list keeps mSrcCurrency and its labels as they were.
            if (arrListSourceCurreny != null && arrListSourceCurreny.size() > 0) {
                mSourceCurrency = arrListSourceCurreny.get(0);
                mSrcCurrency = mSourceCurrency;

                tv_sourceCountryName.setText(mSourceCurrency);
                tv_sourceCurrency.setText(mSourceCurrency);

                // Utility.getFlagIsoCode maps the currency to a drawable name. An unknown name
                // ends in the placeholder flag.
                String isoCode = Utility.getFlagIsoCode(mSourceCurrency);

                try {
                    int resID = getResources().getIdentifier(isoCode, "drawable", mActivity.getPackageName());
                    Drawable drawable = getResources().getDrawable(resID);
                    iv_countryFlagSource.setImageDrawable(drawable);
                } catch (Exception e) {
                    iv_countryFlagSource.setImageResource(R.mipmap.placeholder);
                }
            }

            // Likewise, an empty destination list keeps mDestCurrency unchanged.
            if (arrListDestinationCurrecy != null && arrListDestinationCurrecy.size() > 0) {
                mDestCurrency = arrListDestinationCurrecy.get(0);

                tv_destinationCurrency.setText(mDestCurrency);
                tv_destinationCountryName.setText(mDestCurrency);

                String isoCode = Utility.getFlagIsoCode(mDestCurrency);

                try {
                    int resID2 = getResources().getIdentifier(isoCode, "drawable", mActivity.getPackageName());
                    Drawable drawable2 = getResources().getDrawable(resID2);
                    iv_countryFlagDestination.setImageDrawable(drawable2);
                } catch (Exception e) {
                    iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
                }
            }

            // Requests charges right away, which needs an amount in the active field. Otherwise a
            // toast asks for one.
            getTransactionCharges();

        } else if (type == 104) {

            // Live charges answer: saves the rate, shows the formatted rate and fees, fills the
            // field opposite to mAmountType and updates the currency labels.
            TransferChargesResponseLive.Result result = (TransferChargesResponseLive.Result) object;
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());

            removeTextChangeListener();
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));
            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));

            // The server's amount for the other side replaces that field's text, with the watchers
            // detached.
            if (mAmountType.equals("SOURCE"))
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getDestinationAmount())));
            else if (mAmountType.equals("DESTINATION"))
                et_sourceCountryAmount.setText(decimalFormat.format(Double.parseDouble(result.getSourceAmount())));

            tv_sourceCurrency.setText(result.getSourceCurrency());
            tv_destinationCurrency.setText(result.getDestinationCurrency());
            tv_conversionRateCurrency.setText(result.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result.getSourceCurrency());

            setTextChangeListener();

        } else if (type == 105) {
            // Example: a rate of 1.25 and an amountToSend of 100 give a temp of 80, shown as
            // "80.00" in the source field in DESTINATION mode. In SOURCE mode the destination
            // field just shows the sent amount, formatted.
            TransferChargesResponseLive.Result result = (TransferChargesResponseLive.Result) object;
            // source amount derived from the inverse of the rate
            Double temp = 1 / Double.valueOf(result.getRate()) * Double.parseDouble(amountToSend);
            PreferenceManager.getInstance().putStringPreference(getContext(), "rate", result.getRate());

            removeTextChangeListener();
            tv_conversionRate.setText(decimalFormat.format(Double.parseDouble(result.getRate())));

            tv_conversionFees.setText(decimalFormat.format(Double.parseDouble(result.getTotalCharges())));

            // Only the field opposite to mAmountType is written. The other field keeps what the
            // user typed.
            if (mAmountType.equals("SOURCE"))
                et_destinationCountryAmount.setText(decimalFormat.format(Double.parseDouble(amountToSend)));
            else if (mAmountType.equals("DESTINATION"))
                et_sourceCountryAmount.setText(decimalFormat.format(temp));

            tv_sourceCurrency.setText(result.getSourceCurrency());
            tv_destinationCurrency.setText(result.getDestinationCurrency());
            tv_conversionRateCurrency.setText(result.getDestinationCurrency());
            tv_conversionFeesCurrency.setText(result.getSourceCurrency());

            setTextChangeListener();

            // Switching to SOURCE makes the follow-up request below read the amount from the
            // source field that was just filled.
            mAmountType = "SOURCE";
            GlobalAccess.hideSoftKeyboard(mActivity);

            // The follow-up goes through getTransactionCharges, so its answer is tagged 104.
            if (TextUtils.isEmpty(transactionType))
                return;
            else if (transactionType.equalsIgnoreCase("No transaction type")) {
                Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
            } else {
                getTransactionCharges();
            }

        }
    }

    /**
     * The listed resource ids are bound to this handler, and the R.id cases below decide the
     * action. An id with no matching case does nothing.
     */
    @OnClick({2131297008, 2131296616, 2131296970, 2131296949, 2131296646, 2131296380, 2131296636, 2131297108})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Toggles the recent-transactions list. The flag flips on each tap, so taps alternate
            // between showing and hiding.
            case R.id.ll_recentTransaction: {
                if (isRecentTransactionClick) {
                    ll_recentTransactionData.setVisibility(View.VISIBLE);
                    ll_recentTransactionData.requestFocus();
                    isRecentTransactionClick = false;
                } else {
                    ll_recentTransactionData.setVisibility(View.GONE);
                    isRecentTransactionClick = true;
                }
                break;
            }
            case R.id.ll_wantSendCountry: {
                ((HomeActivity) mActivity).setDisplayFragment(14);
                break;
            }

            case R.id.tv_viewMoreTransaction: {
                // The link can still receive clicks while hidden, so the visibility check stops
                // navigation unless it is shown.
                if (tv_viewMoreTransaction.getVisibility() == View.VISIBLE)
                    ((HomeActivity) mActivity).setDisplayFragment(18);
                break;
            }

            case R.id.tv_contact_number: {

                makeCall();
                break;
            }
            case R.id.tv_email_address: {

                // Because of the mailto data, the chooser lists only apps that handle email
                // addresses, with the displayed address filled in.
                Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                intent.setData(Uri.fromParts("mailto", "" + tv_email_address.getText().toString().trim(), null));
                startActivity(Intent.createChooser(intent, "Send email..."));
                break;
            }
            case R.id.tv_incomplete_registration: {
                openRemainRegistration();
                break;
            }
            // Sending requires, in order: a complete registration, a verified account, a non-empty
            // amount in the active field, an amount of at least 1, and a chosen collection type.
            // Each failed step shows its own dialog or toast.
            case R.id.btn_sendMoney: {
                // This local variable hides the field of the same name, so the amount checked here
                // does not change what later charges requests send.
                String amountToSend = "";
                // The profile field is set only by the type 7 answer, so this check needs the
                // profile to have loaded first.
                if (profile.getRemitter().getAddress1() != null && profile.getRemitter().getAddress1().trim().length() > 0) {
                    if (profile.getRemitter().getVerified().equals("f")) {
                        openAlertDialogRegistrationBeingProcess();
                    } else {
                        if (mAmountType.equals("SOURCE"))
                            amountToSend = et_sourceCountryAmount.getText().toString().trim();
                        else if (mAmountType.equals("DESTINATION"))
                            amountToSend = et_destinationCountryAmount.getText().toString().trim();

                        if (!TextUtils.isEmpty(amountToSend)) {
                            // Example: "0.50" fails this check and shows the invalid-amount
                            // message, while "1" passes.
                            if (Utility.parseAmount(amountToSend) >= 1) {
                                if (!transactionType.equalsIgnoreCase("No transaction type")) {
                                    // The current form is stored in HomeActivity, flags are set
                                    // for the dashboard transfer flow, and navigation goes to
                                    // screen 2 with the country locked.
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
            }

        }
    }

    /**
     * Keeps the host activity for the whole class before any view is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // English symbols keep "." as the decimal separator on any device locale, so formatted
        // amounts parse back with Double.parseDouble. Example: 1234.5 is formatted as "1234.50",
        // with no grouping.
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    }

    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(true);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(false);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind the views before any of the setup calls below, since they all
        // touch bound views.
        mView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        ButterKnife.bind(this, mView);

        // initialiseUI has to run before the two requests, because it creates apiManager and loads
        // the credentials they use. initialiseDefaultUI then sets SOURCE mode, GBP defaults and
        // field behaviour.
        updateToolbar();
        initialiseUI();
        getProfileDetails();
        getDestinationCountryList();
        initialiseDefaultUI();

        return mView;
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending debounced request so it cannot fire after the view is gone.
        timer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the registration broadcast listener, if one is registered, when the fragment is
        // destroyed.
        unregisterCaptureReceiver();
        super.onDestroy();
    }

    /**
     * Positions come from the adapter built over transactionList, so they index the same rows. The
     * chosen reference number is passed to HomeActivity, which then opens screen 24.
     */
    @Override
    public void onItemClickListener(int position) {
        TransactionListResponse.Result.Transaction txn = transactionList.get(position);
        ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
        ((HomeActivity) mActivity).setTransactionRefNo(txn.getTransRef());
        ((HomeActivity) mActivity).setDisplayFragment(24);
    }

    /**
     * Dialog shown when the first address line is missing. It cannot be dismissed by tapping
     * outside, and OK leads to the registration screen.
     */
    public void openAlertDialogIncompleteRegistration() {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);

        // set the message to display
        CharSequence msg = "Your account registration is incomplete. In order to send money you will need to complete your registration first.";

        // set a positive/yes button and create a listener

        alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                // Opens the remaining registration, re-registering the broadcast listener so the
                // profile reloads when that screen reports back.
                openRemainRegistration();
            }
        });

        alertbox.setTitle(getActivity().getResources().getString(R.string.message_alert_Usi));
        alertbox.setMessage(msg);
        // Not cancelable, so the only way out is the OK button.
        alertbox.setCancelable(false);
        AlertDialog alert = alertbox.create();
        alert.show();


    }

    /**
     * Shown to users with a complete registration who are not yet verified. OK only closes the
     * dialog.
     */
    public void openAlertDialogRegistrationBeingProcess() {

        AlertDialog.Builder alertbox = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);

        // set the message to display
        CharSequence msg = "Your registration completion is being processed. You will be able to send money once your account is verified.";

        // set a positive/yes button and create a listener

        alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        alertbox.setTitle(getActivity().getResources().getString(R.string.message_alert_Usi));
        alertbox.setMessage(msg);
        alertbox.setCancelable(false);
        AlertDialog alert = alertbox.create();

        alert.show();


    }


    /**
     * Applies a destination picked elsewhere: it stores the id and name, updates the currency and
     * flag, tells HomeActivity, rebuilds the collection tabs and requests fresh charges. A null
     * country only changes the soft input mode.
     */
    public void updateSelectedDestinationCountry(DestinationCountryResponse.Result.Country country) {
        // Asks the window to keep the keyboard hidden when the screen comes back after the picker.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (country != null) {
            mDestCountryId = country.getId();
            mDestCountry = country.getName();

            // An empty currency for the ISO code keeps the previous mDestCurrency and labels.
            String mDestCurrency = Utility.getCountryCurrency(country.getIsoCode()).toUpperCase();
            if (!TextUtils.isEmpty(mDestCurrency)) {
                tv_destinationCountryName.setText(mDestCurrency);
                this.mDestCurrency = mDestCurrency;
                tv_destinationCurrency.setText(mDestCurrency);
            }

            String mDrawableName = country.getIsoCode().toLowerCase();
            int resID;
            Drawable drawable;
            try {
                resID = getResources().getIdentifier(mDrawableName, "drawable", mActivity.getPackageName());
                drawable = getResources().getDrawable(resID);
                iv_countryFlagDestination.setImageDrawable(drawable);
            } catch (Exception e) {
                iv_countryFlagDestination.setImageResource(R.mipmap.placeholder);
            }

            ((HomeActivity) mActivity).setDestinationCountryCode(country.getId());
            ((HomeActivity) mActivity).setDestinationCountryName(country.getName());

            GlobalAccess.hideSoftKeyboard(mActivity);

            // Without a type entry for this country, the tabs and bg are hidden, dragging is
            // switched off and the marker is set, so the check below shows "Collection Method
            // Required".
            final CountryTransactionTypeListBean countryTransactionTypeListBean = ((HomeActivity) mActivity).getData(mDestCountry);
            if (countryTransactionTypeListBean != null) {
                updateCountryTransactionTypeAdapter(countryTransactionTypeListBean);
            } else {
                tv_transfer_type_2.setVisibility(View.INVISIBLE);
                tv_transfer_type_1.setVisibility(View.INVISIBLE);
                bg.setVisibility(View.INVISIBLE);
                fl_selection_one.setOnTouchListener(null);
                fl_selection_two.setOnTouchListener(null);
                bg.setOnTouchListener(null);
                transactionType = "No transaction type";
            }
            // Charges are requested only when a real collection type is selected, using the amount
            // in the field named by mAmountType.
            if (TextUtils.isEmpty(transactionType))
                return;
            else if (transactionType.equalsIgnoreCase("No transaction type")) {
                Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
            } else {
                getTransactionCharges();
            }

        }
    }

    /**
     * Applies a source currency picked elsewhere. The country's name is used as the currency code.
     * Null input only changes the soft input mode.
     */
    public void updateSelectedDestinationCurrency(DestinationCountryResponse.Result.Country country) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (country != null) {

            // The name is upper-cased, so a name given in lower case still gives an upper-case
            // code.
            String mSourceCurrency = country.getName().toUpperCase();
            if (!TextUtils.isEmpty(mSourceCurrency)) {
                tv_sourceCountryName.setText(mSourceCurrency);
                mSrcCurrency = mSourceCurrency;
                tv_sourceCurrency.setText(mSourceCurrency);
                et_sourceCountryAmount.setHint("0.00");
                // The last sent amount is written back with the watcher attached, so an amount of
                // 1 or more starts a new debounced SOURCE request with the new currency.
                et_sourceCountryAmount.setText(amountToSend + "");
            }
        }
    }

    /**
     * Watches the source amount field and, after DELAY with no further change, requests charges
     * with mAmountType set to SOURCE.
     */
    class SourceTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable ed) {
            try {
                String amount = ed.toString();
                // An empty field sends no request. Amounts below 1 (e.g. "0.5") also send nothing,
                // matching the minimum of 1 that the send button enforces. Emptying the field
                // cancels a pending request.
                if (amount.length() == 0) {
                    timer.cancel();
                    return;
                } else {
                    // Example: "150" passes and schedules a request. "0.5" is below 1 and is
                    // ignored without cancelling a pending request.
                    double srcAmount = Double.parseDouble(amount);
                    if (srcAmount >= 1) {

                        // The old timer is cancelled and replaced, so typing "1", "15", "150"
                        // quickly sends one request, 1.5 s after the last key.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Set on the timer thread before switching to the UI thread, so
                                // the request below reads the source field.
                                mAmountType = "SOURCE";
                                // Timer tasks run on a background thread, and views and toasts
                                // must be touched on the UI thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        GlobalAccess.hideSoftKeyboard(mActivity);
                                        if (TextUtils.isEmpty(transactionType))
                                            return;
                                        else if (transactionType.equalsIgnoreCase("No transaction type")) {
                                            Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                                        } else {
                                            getTransactionChargesLive();
                                        }
                                    }
                                });
                            }
                        }, DELAY);

                    } else {
                        return;
                    }
                }
            } catch (NumberFormatException nex) {
                // Text that is not a number, such as "." alone, makes parseDouble throw. The user
                // sees a toast and no request is scheduled.
                nex.printStackTrace();
                ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
            }
        }
    }

    /**
     * Mirror of SourceTextWatcher for the destination field, with DESTINATION mode. Emptying this
     * field also clears the source field.
     */
    class DestinationTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable ed) {
            try {
                String amount = ed.toString();
                if (amount.length() == 0) {
                    // The source watcher is detached while the source field is cleared, so the
                    // clearing does not go through the source watcher's own empty-text handling.
                    et_sourceCountryAmount.removeTextChangedListener(sourceTextWatcher);
                    et_sourceCountryAmount.setText("");
                    et_sourceCountryAmount.addTextChangedListener(sourceTextWatcher);
                    if (timer != null) {
                        timer.cancel();
                    }
                    return;
                } else {
                    double destAmount = Double.parseDouble(amount);
                    // As on the source side, amounts below 1 are ignored and any pending request
                    // keeps its schedule.
                    if (destAmount >= 1) {


                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // DESTINATION makes getTransactionChargesLive send the destination
                                // field's amount, and the answer then fills the source field.
                                mAmountType = "DESTINATION";
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlobalAccess.hideSoftKeyboard(mActivity);
                                        if (TextUtils.isEmpty(transactionType))
                                            return;
                                        else if (transactionType.equalsIgnoreCase("No transaction type")) {
                                            Toast.makeText(mActivity, "Collection Method Required", Toast.LENGTH_SHORT).show();
                                        } else {
                                            getTransactionChargesLive();
                                        }
                                    }
                                });
                            }
                        }, DELAY);


                    } else {
                        return;
                    }
                }
            } catch (NumberFormatException nex) {
                nex.printStackTrace();
                ToastUtils.showLongToastMessage(mActivity, "Amount is Invalid");
            }
        }
    }
}
