/*
 * Hosts one fragment container, a toolbar and a side navigation drawer, and switches screens by
 * integer code through setDisplayFragment, which pushes each screen onto the back stack. It also
 * holds the shared state of the multi-step send-money and add-beneficiary flows: field maps, the
 * selected country, beneficiary and transaction results, and flow flags that fragments set and
 * read through getters and setters. Dialog callbacks for country, currency, nationality and
 * beneficiary picks and for OK/cancel buttons are routed to whichever fragment is visible in the
 * container. Replies from ApiManager arrive in isSuccess/isError keyed by the request flag (18, 19
 * or 27). Activity and permission results go first to the image capture helper and then to the
 * visible fragment.
 */
package com.daltebex.dashboard.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.daltebex.R;
import com.daltebex.commonActivity.BaseActivity;
import com.daltebex.commonActivity.PassWordLoginActivity;
import com.daltebex.dashboard.fragment.AddBeneficiaryFragment;
import com.daltebex.dashboard.fragment.AmountTransferFragment;
import com.daltebex.dashboard.fragment.AmountTransferSummery;
import com.daltebex.dashboard.fragment.BankingDetailFragment;
import com.daltebex.dashboard.fragment.BeneficaryDetailEditFragment;
import com.daltebex.dashboard.fragment.BeneficaryDetailFragment;
import com.daltebex.dashboard.fragment.BeneficiaryAccountModeTransferFragment;
import com.daltebex.dashboard.fragment.BeneficiaryAddressFragment;
import com.daltebex.dashboard.fragment.BeneficiaryListFragment;
import com.daltebex.dashboard.fragment.BeneficiaryMobileTransferFragment;
import com.daltebex.dashboard.fragment.BenificiaryCashModeTransferFragment;
import com.daltebex.dashboard.fragment.ChangePasswordFragment;
import com.daltebex.dashboard.fragment.ChangePinFragment;
import com.daltebex.dashboard.fragment.ContactUsFragment;
import com.daltebex.dashboard.fragment.CountrySelectionFragment;
import com.daltebex.dashboard.fragment.DashboardFragment;
import com.daltebex.dashboard.fragment.FAQFragment;
import com.daltebex.dashboard.fragment.HistoryFragment;
import com.daltebex.dashboard.fragment.MobileTransferTransactionDetailFragment;
import com.daltebex.dashboard.fragment.ModeBeneficiaryTransferFragment;
import com.daltebex.dashboard.fragment.ModeSendMoneyTransferFragment;
import com.daltebex.dashboard.fragment.MyProfileFragment;
import com.daltebex.dashboard.fragment.PendingFragment;
import com.daltebex.dashboard.fragment.PendingTransactionDialog;
import com.daltebex.dashboard.fragment.SelectBeneficiaryFragment;
import com.daltebex.dashboard.fragment.SendCurrencySelectionFragment;
import com.daltebex.dashboard.fragment.SendMoneyCashModeFragment;
import com.daltebex.dashboard.fragment.SendMoneyTransferDetailFragment;
import com.daltebex.dashboard.fragment.TermAndConditionFragment;
import com.daltebex.dashboard.fragment.TrackFragment;
import com.daltebex.dashboard.fragment.TransactionDetailFragment;
import com.daltebex.dashboard.model.BeneficiaryListResponse;
import com.daltebex.dashboard.model.DashBoardDisplayBean;
import com.daltebex.dashboard.model.DestinationCountryResponse.Result.Country;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.interfaces.DialogTypeConstents;
import com.daltebex.model.BaseResponse;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;
import com.daltebex.model.confirmTransactionResponse.ConfirmTransactionResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.countryTransactionType.CountryTransactionTypeListBean;
import com.daltebex.model.countryTransactionType.DatumResponse;
import com.daltebex.model.createTransaction.CreateTransactionResponse;
import com.daltebex.model.getNationality.NationalityListBean;
import com.daltebex.model.getProfile.ProfileResponse;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.model.transactionUiSettings.TransactionUISettingResponse;
import com.daltebex.model.transferCharges.TransferChargesResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.registration.activity.ComplateteRemainsRegistration;
import com.daltebex.registration.fragment.NationalitySelectionFragment2;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.CaptureImageUtils;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each implemented interface makes this activity the callback target of a navigation view, dialog,
 * list fragment, API helper or image helper, so fragments and dialogs report back here rather than
 * to each other.
 */
public class HomeActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        DialogItemClickListener, CountrySelectionFragment.CountrySelectionInterface, SendCurrencySelectionFragment.CureencySelectionInterface,
        BeneficiaryListFragment.BeneficiarySelectionInterface, ApiResponseInterface,
        CaptureImageUtils.ImageSelectionListener, NationalitySelectionFragment2.NationalitySelectionInterface

{
    private Toolbar toolbar;
    private Context mContext;
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    private DrawerLayout mDrawerLayout;

    /**
     * Built with this activity as its listener, so every dialog shown through it reports back to
     * onOkButtonClick/onCancelButtonClick with the integer type it was shown with.
     */
    private DialogView mDialogView;
    private FragmentTransaction mTransaction;
    /**
     * Assigned in replaceFragment, addFragment and the dialog helpers. Methods such as clearStack,
     * handleBackPress and selectedCountryUpdate read it without reassigning, so they depend on
     * onCreate's first setDisplayFragment(1) having set it.
     */
    private FragmentManager mManager;

    private LinearLayout iv_toolbarMenu;
    private TextView iv_toolBarBack;
    private CircleImageView profile_img;
    private TextView tv_userEmailId, tv_userName;
    private ImageView iv_toolbarAppLogo;
    private TextView tv_toolbarTitleText, tv_toolbarLeftTitleText;
    /**
     * Kept so selectedCountryUpdate can dismiss the dialog after a pick; it is only non-null once
     * showCountrySelectionDialog has run.
     */
    private CountrySelectionFragment countrySelectionFragment;
    /**
     * Kept so selectedCureencyUpdate can dismiss it; set only by showCSendCurrencyDialog.
     */
    private SendCurrencySelectionFragment sendCurrencySelectionFragment;
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetailBeanDisplay;

    private int sendMoneyModeType = 0;

    /**
     * ISO code of the last country picked while AddBeneficiaryFragment or DashboardFragment was
     * visible; other target fragments do not update it.
     */
    private String countryIsoCode = "";
    /**
     * Public and replaceable through setDestinationCountryList, so callers may see either the
     * empty list from initializeView or a list handed in later.
     */
    public ArrayList<Country> destinationCountryList;
    private int checkAddBeneficiaryFragmentComing = 0;
    private Country mCountryBean;
    private ApiManager apiManager;
    /**
     * Cleared when send money opens the beneficiary picker (screen 2).
     */
    private boolean IsCommingFromAddBeneficiaryMenu = false;
    private String destinationCountryCode = "";

    /**
     * Field values shared by the add-beneficiary screens. They persist across fragment changes and
     * are cleared only after the success dialog (type 3) is confirmed.
     */
    private HashMap<String, String> mAddBeneficiaryFieldMap;
    /**
     * Field values shared by the send-money screens. The drawer's send-money item clears them all,
     * while screen 2 drops only "purpose" and "source_of_income".
     */
    private HashMap<String, String> mSendMoneyFieldMap;
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetailBean;
    /**
     * List mode shared with the beneficiary screens: 0 is set from the add-beneficiaries menu and
     * sends back and selection to the dashboard, 1 is set from send money, and 1 or 2 make a
     * selection fill in SelectBeneficiaryFragment.
     */
    private int beneficiaryListFragment = 0;
    private String selectedCountryName = "";
    private String beneficiaryCountryName = "";
    private ConfirmTransactionResponse.Result confirmTransactionResult;
    /**
     * Reset to null when send money starts from the drawer.
     */
    private DashBoardDisplayBean dashBoardDisplayBean;
    /**
     * Where the transaction summary was reached from: 1 makes back open the dashboard, 2 pops one
     * entry, and any other value makes back do nothing on that screen.
     */
    private int transactionDetailShowing = 0;
    private CreateTransactionResponse.Result transactionResult;
    /**
     * Also read by the track screen; the drawer's track item nulls it so the screen opens with no
     * preloaded transaction.
     */
    private TransactionDetailResponse.Result.Transaction transaction;
    private String transactionRefNo = "";
    private boolean isResendTransaction = false;
    private String collectionPointStateName = "";
    private TransferChargesResponse.Result transactionChargesResult;
    private TransactionUISettingResponse.Result transactionUISettingResults;
    private String beneficiaryCountryId = "";
    private String beneficiaryId = "";
    /**
     * These flow flags all start true and are changed only through their setters by this activity
     * and the fragments.
     */
    private boolean isCommingDashBoardTransfer = true;
    private boolean isCommingMoneyransfer = true;
    private boolean isCommingBenificiary = true;
    private boolean isCommingFromHistrory = true;
    private boolean isCountryLocked = false;
    /**
     * Created in initializeView; activity and permission results are forwarded to it before any
     * fragment sees them.
     */
    private CaptureImageUtils captureImageUtils;
    /**
     * True only when the launching intent carried "loggedIn" = true; the default false skips the
     * pending-transaction check.
     */
    private boolean isJustLogin=false;

    /**
     * Order matters: views must exist before the drawer toggle (which needs the toolbar) and the
     * click listeners are set up, and showing the dashboard also assigns mManager, which later
     * callbacks use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        isJustLogin = getIntent().getBooleanExtra("loggedIn",false);
        initializeView();
        setUpDrawerLayout();
        setUpClickListener();
        setDisplayFragment(1);
        // The reply comes back to isSuccess with flag 18, which may show the pending-transactions
        // dialog over the dashboard.
        if(isJustLogin)
            getTransactionHistory();
    }

    /**
     * Pops consecutive add-beneficiary, beneficiary-address and country-selection screens from the
     * top. The count is read once, and each pass checks only the current top, so once a different
     * fragment is on top the remaining passes pop nothing. Example: stack Dashboard,
     * AddBeneficiary, BeneficiaryAddress pops twice and leaves Dashboard.
     */
    private void clearBackStack() {
        final FragmentManager fm = this.mManager;
        int count = fm.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            Fragment f = fm.findFragmentById(R.id.container);
            if (f != null) {
                if (f.isVisible()) {
                    if (f instanceof BeneficiaryAddressFragment || f instanceof AddBeneficiaryFragment || f instanceof CountrySelectionFragment) {
                        fm.popBackStackImmediate();
                    }
                }
            }
        }
    }

    private void getNationalityList() {
        GlobalAccess.isOnline(HomeActivity.this);
    }

    /**
     * requesting the transaction list to show pending transactions after login
     */
    private void getTransactionHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", PreferenceManager.getInstance().getStringPreference(HomeActivity.this, "user_name"));
        params.put("session_token", PreferenceManager.getInstance().getStringPreference(HomeActivity.this, "session_token"));
        // Flag 18 makes isSuccess treat the reply as a transaction list; username and session
        // token are read from preferences on every call.
        apiManager.getTransactionList(params, 18, true);
    }

    /**
     * initializing all the views and controls used in this activity
     */
    private void initializeView() {
        mContext = this;
        // Passing this as the response interface routes every ApiManager reply to isSuccess or
        // isError.
        apiManager = new ApiManager(HomeActivity.this, this);
        destinationCountryList = new ArrayList<>();
        mDialogView = new DialogView(this, this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Toolbar children are looked up inside the toolbar view, so these ids must exist in the
        // toolbar's layout.
        iv_toolbarMenu = (LinearLayout) toolbar.findViewById(R.id.iv_toolbarMenu);
        iv_toolBarBack = (TextView) toolbar.findViewById(R.id.iv_toolBarBack);
        iv_toolbarAppLogo = (ImageView) toolbar.findViewById(R.id.iv_toolbarAppLogo);
        tv_toolbarTitleText = (TextView) toolbar.findViewById(R.id.tv_toolbarTitleText);
        tv_toolbarLeftTitleText = (TextView) toolbar.findViewById(R.id.tv_toolbarLeftTitleText);

        mAddBeneficiaryFieldMap = new HashMap<>();
        mSendMoneyFieldMap = new HashMap<>();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_list);
        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is assumed to be the layout holding the profile image and the two text
        // views.
        View headerView = navigationView.getHeaderView(0);
        profile_img = (CircleImageView) headerView.findViewById(R.id.profile_img);
        tv_userName = (TextView) headerView.findViewById(R.id.tv_userName);
        tv_userEmailId = (TextView) headerView.findViewById(R.id.tv_userEmailId);
        String userName = PreferenceManager.getInstance().getStringPreference(HomeActivity.this, "user_name");
        // The email line shows the stored user name and keeps its layout text when none is stored.
        if (!TextUtils.isEmpty(userName)) {
            tv_userEmailId.setText(userName);
        }
        captureImageUtils = new CaptureImageUtils(HomeActivity.this, this);
        setProfilePic();

        getNationalityList();
    }

    /**
     * Loads the header photo from a file path stored in preferences under a key equal to the user
     * name, so each user name has its own photo path.
     */
    private void setProfilePic() {
        String userName = PreferenceManager.getInstance().getStringPreference(HomeActivity.this, "user_name");
        String imagePath = PreferenceManager.getInstance().getStringPreference(this, userName);
        // Null, "NA" (any case) and empty all mean no photo, and the header image keeps whatever
        // it already shows.
        if (imagePath != null && !imagePath.equalsIgnoreCase("NA") && !imagePath.equalsIgnoreCase("")) {
            Glide.with(HomeActivity.this)
                    .load(new File(imagePath))
                    .asBitmap()
                    .placeholder(R.mipmap.placeholder)
                    .dontAnimate()
                    .into(profile_img);
        }
    }

    /**
     * calling api to logout from the app
     */
    private void logoutRequest() {
        // When offline no request is made, only a toast; when online the reply arrives in
        // isSuccess with flag 19.
        if (GlobalAccess.isOnline(mContext)) {
            apiManager.logout(PreferenceManager.getInstance().getStringPreference(mContext,
                    "user_name"), PreferenceManager.getInstance().getStringPreference(mContext, "session_token"), 19);
        } else {
            ToastUtils.showLongToastMessage(mContext, getString(R.string.sorry_no_internet_connection));
        }
    }

    /**
     * setting up click listener on views
     */
    private void setUpClickListener() {
        iv_toolbarMenu.setOnClickListener(this);
        iv_toolBarBack.setOnClickListener(this);

    }

    /**
     * initializing navigation drawer
     */
    private void setUpDrawerLayout() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar; the overridden callbacks only delegate to
        // the base class.
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Registering the toggle as the listener keeps its state in step with the drawer opening
        // and closing.
        mDrawerLayout.setDrawerListener(mActionBarDrawerToggle);
    }

    /**
     * controlling screen to be displayed
     */
    public void setDisplayFragment(int screenToDisplay) {
        Fragment destinationFragment = null;
        // Used as the fragment tag; codes 26 and 27 set no title and so keep this default.
        String title = "Mobile Wallet Details";
        switch (screenToDisplay) {
            case 1:
                destinationFragment = new DashboardFragment();
                title = "DashBoardFragment";
                break;
            case 2:
                setCommingFromAddBeneficiaryMenu(false);
                destinationFragment = new SelectBeneficiaryFragment();
                title = "Beneficiary";
                // The replace commit is asynchronous, so the two keys are removed before the new
                // fragment runs; other send-money fields stay.
                replaceFragment(destinationFragment, title);
                HashMap<String, String> sdsd = getSendMoneyFieldMap();
                sdsd.remove("purpose");
                sdsd.remove("source_of_income");
                return;
            case 3:
                destinationFragment = new ModeSendMoneyTransferFragment();
                title = "Collection Method";
                replaceFragment(destinationFragment, title);
                return;
            case 4:
                destinationFragment = new SendMoneyTransferDetailFragment();
                title = "Account Transfer Details";
                break;
            case 5:
                destinationFragment = new AmountTransferFragment();
                title = "Amount";
                break;
            case 6:
                destinationFragment = new AmountTransferSummery();
                title = "Transaction Confirmation";
                break;
            case 7:
                destinationFragment = new AddBeneficiaryFragment();
                title = "Beneficiary Details";
                replaceFragment(destinationFragment, title);
                return;
            case 8:
                destinationFragment = new BeneficiaryAddressFragment();
                title = "Beneficiary Address";
                break;
            case 9:
                destinationFragment = new ModeBeneficiaryTransferFragment();
                title = "Collection Method";
                replaceFragment(destinationFragment, title);
                return;
            case 10:
                destinationFragment = new BeneficiaryAccountModeTransferFragment();
                title = "Account Transfer";
                break;
            case 11:
                destinationFragment = new BenificiaryCashModeTransferFragment();
                title = "Cash Collection Details";
                replaceFragment(destinationFragment, title);
                return;
            case 12:
                // Dialog type 3 comes back to onOkButtonClick, which clears the beneficiary fields
                // and continues the flow.
                mDialogView.showOkAlertDialog(getString(R.string.message_alert_Usi), getString(R.string.add_beneficiary_successfully), 3);
                return;
            case 13:
                // Needs setConfirmTransactionDetails to have been called first; with no stored
                // confirmation this line throws a NullPointerException.
                String referenceMessage = getString(R.string.dialog_transaction_success_ref) + " " + getConfirmTransactionDetails().getTransaction().getReferenceNumber() + ".";
                mDialogView.showOkAlertDialog(getString(R.string.message_alert_Usi), referenceMessage, 6);
                return;
            case 14:
                // Codes 14 and 30 open picker dialogs whose picks return through
                // selectedCountryUpdate and selectedCureencyUpdate.
                showCountrySelectionDialog();
                return;

            case 15:
                destinationFragment = new SendMoneyCashModeFragment();
                title = "Cash Collection Details";
                replaceFragment(destinationFragment, title);
                return;
            case 16:
                destinationFragment = new TermAndConditionFragment();
                title = "Terms & Conditions";
                break;
            case 17:
                destinationFragment = new FAQFragment();
                title = "FAQs";
                break;
            case 18:
                destinationFragment = new HistoryFragment();
                title = "Transaction History";
                break;
            case 19:
                destinationFragment = new TrackFragment();
                title = "Track Transaction";
                break;
            case 20:
                destinationFragment = new MyProfileFragment();
                title = "My Profile";
                break;
            case 21:
                destinationFragment = new ChangePasswordFragment();
                title = "Change Password";
                break;
            case 22:
                destinationFragment = new BeneficiaryListFragment();
                title = "Beneficiaries";
                break;
            case 23:
                destinationFragment = new ChangePinFragment();
                title = "Change Pin";
                break;
            case 24:
                destinationFragment = new TransactionDetailFragment();
                title = "Transaction Summary";
                break;
            case 25:
                mDialogView.showOkAlertDialog(getString(R.string.message_alert_Usi), getString(R.string.no_country_transaction_type), 7);
                return;
            case 26:
                destinationFragment = new BeneficiaryMobileTransferFragment();
                break;

            case 27:
                destinationFragment = new MobileTransferTransactionDetailFragment();
                break;

            case 28:
                destinationFragment = new BeneficaryDetailFragment();
                title = "Beneficiary Details";
                replaceFragment(destinationFragment, title);
                return;
            case 29:

                title = "Edit Beneficiary";
                destinationFragment = new BeneficaryDetailEditFragment();

                break;

            case 30:
                showCSendCurrencyDialog();
                return;

            case 31: /**Contact Us*/
                title = "Contact Us";
                destinationFragment = new ContactUsFragment();
                break;
            case 32: /**Pending Transactions*/
                title = "Pending Transactions";
                destinationFragment = new PendingFragment();
                break;
            case 33: /**Banking Details*/
                title = "Banking Details";
                destinationFragment = new BankingDetailFragment();
                break;
            default:
                // Unknown codes return before replaceFragment, so the container keeps its current
                // screen.
                return;
        }

        // The title doubles as the tag that findFragmentByTag callers could use.
        replaceFragment(destinationFragment, title);
    }

    /**
     * replacing container with provided fragment
     */
    private void replaceFragment(Fragment fragmentToLoad, String tag) {
        // Replaces whatever is in the container and records an unnamed back-stack entry, so a back
        // press restores the previous screen.
        mManager = getSupportFragmentManager();
        mTransaction = mManager.beginTransaction();
        mTransaction.replace(R.id.container, fragmentToLoad, tag);
        // Entries pushed here have no name; among the pushes in this activity only addFragment
        // names its entries.
        mTransaction.addToBackStack(null);
        mTransaction.commit();
    }

    /**
     * Unlike replaceFragment, the previous fragment stays in the container under the new one, and
     * the back-stack entry is named by the tag so a name-based pop can return to it.
     */
    public void addFragment(Fragment fragmentToLoad, String tag) {
        mManager = getSupportFragmentManager();
        mTransaction = mManager.beginTransaction();
        mTransaction.add(R.id.container, fragmentToLoad, tag);
        mTransaction.addToBackStack(tag);
        mTransaction.commit();
    }

    /**
     * showing dialog with list of country to be selected
     */
    private void showCountrySelectionDialog() {
        // Each call creates a fresh dialog and overwrites the field that the selection callback
        // dismisses.
        countrySelectionFragment = new CountrySelectionFragment();
        mManager = getSupportFragmentManager();
        // Both picker dialogs share the tag "My Dialog".
        countrySelectionFragment.show(mManager, "My Dialog");
    }

    /**
     * showing dialog with list of countries to be selected
     */
    private void showCSendCurrencyDialog() {
        sendCurrencySelectionFragment = new SendCurrencySelectionFragment();
        mManager = getSupportFragmentManager();
        sendCurrencySelectionFragment.show(mManager, "My Dialog");
    }

    @Override
    public void onClick(View view) {
        // The toolbar back button runs the same handling as the system back key, minus the drawer
        // check.
        switch (view.getId()) {
            case R.id.iv_toolbarMenu:
                openOrCloseDrawerLayout();
                break;
            case R.id.iv_toolBarBack:
                handleBackPress();
                break;
        }
    }

    /**
     * opening and closing navigation drawer layout
     */
    private void openOrCloseDrawerLayout() {
        // The drawer is opened from the right edge, and an open drawer is closed with
        // closeDrawers.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawers();
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Receives the type each dialog was shown with: 1 logout confirm, 2 exit confirm, 3
     * beneficiary added, 6 transaction succeeded and 7 plain notice. Other types are ignored.
     */
    @Override
    public void onOkButtonClick(int dialogType) {
        switch (dialogType) {
            case 1:
                logoutRequest();
                break;
            case 2:
                // Sends the user to the launcher home screen and finishes this activity, which is
                // how the dashboard's exit prompt leaves the app.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                finish();
                break;
            case 3:
                mDialogView.dismissAlertDialog();
                // In the money-transfer flow the new beneficiary's details are fetched (flag 27),
                // and the reply opens the amount screen (5); otherwise the beneficiary list opens
                // in mode 0.
                mAddBeneficiaryFieldMap.clear();
                if (isCommingMoneyransfer()) {
                    getSelectedBeneficiaryDetails();
                } else {
                    setBeneficiaryListType(0);
                    setDisplayFragment(22);
                }
                break;
            case 6:
                mDialogView.dismissAlertDialog();
                // Pops back to a back-stack entry named "TAG", inclusive, before the summary is
                // pushed.
                clearStack();
                // Showing-from 1 makes back on the summary open the dashboard instead of returning
                // into the finished flow.
                setTransactionDetailsShowingFrom(1);
                setDisplayFragment(24);
                setCommingFromHistrory(false);
                break;

            case 7:
                mDialogView.dismissAlertDialog();
                break;
        }
    }

    /**
     * popBackStack is asynchronous, so the pop runs after the current call finishes.
     */
    public void clearStack() {
        mManager.popBackStack("TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onCancelButtonClick(int dialogType) {
        switch (dialogType) {
            case 1:
                mDialogView.dismissAlertDialog();
                break;
            case 2:
                mDialogView.dismissAlertDialog();
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_home:
                setDisplayFragment(1);
                break;
            case R.id.nav_sendMoney:
                // Unverified users, including those with no stored flag (default false), only get
                // a toast and no flow state is reset.
                boolean isVerifiedUser = PreferenceManager.getInstance().getBooleanPreference(mContext, "isVerifiedUser", false);
                if (isVerifiedUser) {
                    setCommingDashBoardTransfer(false);
                    setResendTransaction(false);
                    setDestinationCountryCode("");
                    setDestinationCountryName("");
                    setBeneficiaryListType(1);
                    // Send money starts from clean state: mode 1 for the beneficiary list, no
                    // preset destination or dashboard data, and an unlocked country.
                    getSendMoneyFieldMap().clear();
                    setDisplayFragment(2);
                    // These resets run before the new fragment starts, because the fragment commit
                    // in setDisplayFragment is only scheduled.
                    setDashBoardDisplayBean(null);
                    setCountryLocked(false);
                } else {
                    ToastUtils.showLongToastMessage(mContext, getString(R.string.message_account_verified));
                }
                break;
            case R.id.nav_addBeneficiaries:
                setBeneficiaryListType(0);
                setCommingBenificiary(true);
                setDisplayFragment(22);
                break;
            case R.id.nav_logOut:
                mDialogView.showAlertDialog(getString(R.string.message_alert_Usi), getString(R.string.logout_message), getString(R.string.yes), getString(R.string.no), 1);
                break;

            case R.id.nav_termAndCondition:
                setDisplayFragment(16);
                break;
            case R.id.nav_contact_us:
                setDisplayFragment(31);
                break;
            case R.id.nav_myProfile:
                setDisplayFragment(20);
                break;
            case R.id.nav_faq:
                setDisplayFragment(17);
                break;
            case R.id.nav_history:
                setDisplayFragment(18);
                break;
            case R.id.nav_track:
                // Clearing the stored transaction makes the track screen start empty instead of
                // showing the last one looked up.
                transaction = null;
                setDisplayFragment(19);
                break;
            case R.id.nav_bank_detail:
                setDisplayFragment(33);
                break;
            case R.id.nav_pending:
                setDisplayFragment(32);
                break;

        }

        // GravityCompat.END is used here while the toolbar button uses Gravity.RIGHT; these are
        // the same side in left-to-right layouts.
        mDrawerLayout.closeDrawer(GravityCompat.END);
        return true;
    }

    @Override
    public void selectedCountryUpdate(Country countryBean) {
        countrySelectionFragment.dismiss();
        Fragment frg = null;
        frg = mManager.findFragmentById(R.id.container);
        if (frg != null) {
            if (frg.isVisible()) {
                if (frg instanceof AddBeneficiaryFragment) {
                    setSelectedCountryIsoCode(countryBean.getIsoCode());
                    ((AddBeneficiaryFragment) frg).updateSelectedCountryText(countryBean);
                } else if (frg instanceof BenificiaryCashModeTransferFragment) {
                    ((BenificiaryCashModeTransferFragment) frg).updateSelectedCountryText(countryBean);
                } else if (frg instanceof DashboardFragment) {
                    setSelectedCountryIsoCode(countryBean.getIsoCode());
                    ((DashboardFragment) frg).updateSelectedDestinationCountry(countryBean);
                } else if (frg instanceof AmountTransferFragment) {
                    ((AmountTransferFragment) frg).updateSelectedDestinationCountry(countryBean);
                }
            }
        }
    }

    @Override
    public void selectedCountryUpdate(NationalityListBean nationalityBean) {
        Fragment frg = null;
        frg = getSupportFragmentManager().findFragmentById(R.id.container);
        if (frg != null) {
            if (frg.isVisible() && frg instanceof ComplateteRemainsRegistration) {
                ((ComplateteRemainsRegistration) frg).updateSelectedCountryText(nationalityBean);
            }
        }
    }

    /**
     * Method triggered when user select the textview and dialog closed
     */

    @Override
    public void selectedCureencyUpdate(Country countryBean) {
        sendCurrencySelectionFragment.dismiss();
        Fragment frg = null;
        frg = mManager.findFragmentById(R.id.container);
        if (frg != null) {
            if (frg.isVisible()) {
                if (frg instanceof AddBeneficiaryFragment) {
                    // Same routing as the country picker, except that the dashboard gets
                    // updateSelectedDestinationCurrency and its ISO code is not stored.
                    setSelectedCountryIsoCode(countryBean.getIsoCode());
                    ((AddBeneficiaryFragment) frg).updateSelectedCountryText(countryBean);
                } else if (frg instanceof BenificiaryCashModeTransferFragment) {
                    ((BenificiaryCashModeTransferFragment) frg).updateSelectedCountryText(countryBean);
                } else if (frg instanceof DashboardFragment) {
                    ((DashboardFragment) frg).updateSelectedDestinationCurrency(countryBean);
                } else if (frg instanceof AmountTransferFragment) {
                    ((AmountTransferFragment) frg).updateSelectedDestinationCountry(countryBean);
                }
            }
        }

    }

    @Override
    public void isSuccess(Object result, int flag) {
        switch (flag) {
            case 18:
                TransactionListResponse.Result data = (TransactionListResponse.Result) result;
                ArrayList<TransactionListResponse.Result.Transaction> transactionList = data.getTransactions().getTransactionList();


                // The filtered items are copied back into the same list object, so the response
                // now holds only pending transactions.
                ArrayList<TransactionListResponse.Result.Transaction> t =filterPendingTransactions(transactionList);
                transactionList.clear();
                transactionList.addAll(t);
                if(transactionList!=null && transactionList.size()>0) {
                    // Shown only when at least one pending transaction remains, and nothing
                    // happens when there are none.
                    PendingTransactionDialog frg = new PendingTransactionDialog();
                    Bundle args = new Bundle();
                    // The list travels to the dialog as a JSON string under "data", so the dialog
                    // must parse it back with a matching type.
                    args.putString("data", new Gson().toJson(transactionList));
                    frg.setArguments(args);
                    mManager = getSupportFragmentManager();
                    // The reply may come after the user left: the dialog then shows on return.
                    mManager.beginTransaction().add(frg, "My Dialog").commitAllowingStateLoss();
                }
                break;
            case 19:
                BaseResponse logoutResponse = (BaseResponse) result;
                // Only a "SUCCESS" status (any case) leaves for the password login screen;
                // finishing keeps back from returning here. Other statuses do nothing.
                if (logoutResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
                    Intent intent = new Intent(HomeActivity.this, PassWordLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case 27:
                BeneficiaryDetailResponse.Result beneficiaryDetailResult = (BeneficiaryDetailResponse.Result) result;
                BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetail = beneficiaryDetailResult.getBeneficiary();
                setBeneficiaryDetails(beneficiaryDetail);
                // The fetched beneficiary is stored before screen 5 is created, so the amount
                // screen can read it from getBeneficiaryDetailBean.
                setDisplayFragment(5);
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new list, in the original order, of the transactions whose status contains
     * "PENDING", without modifying the input. Example: statuses PENDING, COMPLETED,
     * PENDING_APPROVAL give the first and third. A null or empty input gives an empty list.
     */
    ArrayList<TransactionListResponse.Result.Transaction> filterPendingTransactions(ArrayList<TransactionListResponse.Result.Transaction> t){

        ArrayList<TransactionListResponse.Result.Transaction> listNew = new ArrayList<>();

        if(t!=null && t.size()>0){

            int  i = 0;
            for(i=0; i<t.size();i++){
                // The match is case-sensitive and by substring, so "pending" is dropped and any
                // status that embeds "PENDING" is kept.
                if(t.get(i).getStatus().contains("PENDING"))
                    listNew.add(t.get(i));
            }
        }
        return listNew;

    }

    @Override
    public void isError(Object result, String error, int flag) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.showLongToastMessage(mContext, error);
        }
    }

    /**
     * These toolbar setters use GONE rather than INVISIBLE, so a hidden element gives up its space
     * and the remaining ones shift.
     */
    public void setToolbarMenuVisibility(boolean isVisible) {
        if (isVisible) {
            iv_toolbarMenu.setVisibility(View.VISIBLE);
        } else {
            iv_toolbarMenu.setVisibility(View.GONE);
        }
    }

    public void setToolbarBackVisibility(boolean isVisible) {
        if (isVisible) {
            iv_toolBarBack.setVisibility(View.VISIBLE);
        } else {
            iv_toolBarBack.setVisibility(View.GONE);
        }
    }

    public void setToolbarLogoVisibility(boolean isVisible) {
        if (isVisible) {
            iv_toolbarAppLogo.setVisibility(View.VISIBLE);
        } else {
            iv_toolbarAppLogo.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitleVisibility(boolean isVisible) {
        if (isVisible) {
            tv_toolbarTitleText.setVisibility(View.VISIBLE);
        } else {
            tv_toolbarTitleText.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitleText(String text) {
        tv_toolbarTitleText.setText(text);
    }

    public void setToolbarLeftTitleText(String text) {
        tv_toolbarLeftTitleText.setText(text);
    }

    public void setToolbarLeftTitleVisibility(boolean isVisible) {
        if (isVisible) {
            tv_toolbarLeftTitleText.setVisibility(View.VISIBLE);
        } else {
            tv_toolbarLeftTitleText.setVisibility(View.GONE);
        }
    }

    public void setDashBoardDisplayBean(DashBoardDisplayBean dashBoardDisplayBean) {
        this.dashBoardDisplayBean = dashBoardDisplayBean;
    }

    /**
     * Re-reads and re-parses the JSON asset on every call and returns the first entry whose
     * country equals the name, ignoring case. It returns null when the asset is empty, parsing
     * yields null or no entry matches.
     */
    public CountryTransactionTypeListBean getData(String countryName) {
        String assetResult = DialogTypeConstents.readJSONFromAsset(HomeActivity.this);
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(assetResult)) {
            DatumResponse data = gson.fromJson(assetResult, DatumResponse.class);
            if (data != null) {
                for (CountryTransactionTypeListBean mTransactionTypeBean : data.getData()) {
                    // An entry with a null country would throw here before the matching entry is
                    // reached.
                    if (mTransactionTypeBean.getCountry().equalsIgnoreCase(countryName)) {
                        return mTransactionTypeBean;
                    }
                }
            }
        }
        return null;
    }

    public String getSelectedCountryIsoCode() {
        return countryIsoCode;
    }

    public void setSelectedCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public int getSendMoneyModeType() {
        return sendMoneyModeType;
    }

    public void setSendMoneyModeType(int sendMoneyModeType) {
        this.sendMoneyModeType = sendMoneyModeType;
    }

    /**
     * Replaces the list reference rather than copying, so later changes by the caller show through
     * getDestinationCountryList.
     */
    public void setDestinationCountryList(ArrayList<Country> destinationCountryList) {
        this.destinationCountryList = destinationCountryList;
    }

    public ArrayList<Country> getDestinationCountryList() {
        return destinationCountryList;
    }

    public ProfileResponse.Result.Remitter getRemitter() {
        return remitter;
    }

    private ProfileResponse.Result.Remitter remitter;

    public void setRemitter(ProfileResponse.Result.Remitter remitter) {
        this.remitter = remitter;
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            handleBackPress();
        }
    }

    public void setCheckAddBeneficiaryComing(int check) {
        this.checkAddBeneficiaryFragmentComing = check;
    }

    public boolean isCommingFromAddBeneficiaryMenu() {
        return IsCommingFromAddBeneficiaryMenu;
    }

    public void setCommingFromAddBeneficiaryMenu(boolean isCommingFromAddBeneficiaryMenu) {
        IsCommingFromAddBeneficiaryMenu = isCommingFromAddBeneficiaryMenu;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }

    public HashMap<String, String> getAddBeneficiaryFieldMap() {
        return mAddBeneficiaryFieldMap;
    }

    public HashMap<String, String> getSendMoneyFieldMap() {
        return mSendMoneyFieldMap;
    }

    /**
     * Updates only the header image; the stored path that setProfilePic reads on start is not
     * changed here.
     */
    public void updateUserProfileImage(File fileImage) {
        Glide.with(HomeActivity.this)
                .load(new File(fileImage.getAbsolutePath()))
                .asBitmap()
                .placeholder(R.mipmap.placeholder)
                .dontAnimate()
                .into(profile_img);
    }

    public void setUserNameNavigationHeader(String name) {
        tv_userName.setText(name);
    }

    @Override
    public void selectedBeneficiaryUpdate(BeneficiaryListResponse.Result.Beneficiaries.Beneficiary beneficiaryDetailResponse) {
        mManager.popBackStackImmediate();
        Fragment frgt = mManager.findFragmentById(R.id.container);
        if (frgt != null) {
            if (frgt.isVisible()) {
                if (frgt instanceof SelectBeneficiaryFragment) {
                    int type = getBeneficiaryListType();
                    if (type == 0) {
                        setDisplayFragment(1);
                    } else if (type == 1 || type == 2) {
                        ((SelectBeneficiaryFragment) frgt).updateBeneficiaryNameText(beneficiaryDetailResponse);
                    }
                }
            }
        }
    }

    public int getBeneficiaryListType() {
        return beneficiaryListFragment;
    }

    public void setBeneficiaryListType(int type) {
        this.beneficiaryListFragment = type;
    }

    public String getDestinationCountryName() {
        return selectedCountryName;
    }

    public void setDestinationCountryName(String countryName) {
        this.selectedCountryName = countryName;
    }

    /**
     * Synchronous pop; the previous screen is back in the container when this returns.
     */
    public void removeFragment() {
        mManager.popBackStackImmediate();
    }

    public ConfirmTransactionResponse.Result getConfirmTransactionDetails() {
        return confirmTransactionResult;
    }

    public void setConfirmTransactionDetails(ConfirmTransactionResponse.Result transactionDetail) {
        this.confirmTransactionResult = transactionDetail;
    }

    public DashBoardDisplayBean getDashBoardDisplayBean() {
        return dashBoardDisplayBean;
    }

    public int getTransactionDetailsShowingFrom() {
        return transactionDetailShowing;
    }

    public void setTransactionDetailsShowingFrom(int transactionDetailShowing) {
        this.transactionDetailShowing = transactionDetailShowing;
    }

    public CreateTransactionResponse.Result getCreateTransactionDetails() {
        return transactionResult;
    }

    public void setTransactionDetails(CreateTransactionResponse.Result transactionDetail) {
        this.transactionResult = transactionDetail;
    }

    public BeneficiaryDetailResponse.Result.Beneficiary getBeneficiaryDetailBean() {
        return beneficiaryDetailBean;
    }

    public void setBeneficiaryDetails(BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetailBean) {
        this.beneficiaryDetailBean = beneficiaryDetailBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            captureImageUtils.onActivityResult(requestCode, resultCode, data);
        } catch (Exception pException) {
        }

        // Code 2007 goes only to a visible AmountTransferSummery.
        if (requestCode == 2007) {
            Fragment frgt = mManager.findFragmentById(R.id.container);
            if (frgt != null && frgt.isVisible() && frgt instanceof AmountTransferSummery) {
                frgt.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The else here also catches 2007 and every other non-2008 code and offers it to a visible
        // MyProfileFragment, which cannot be visible at the same time as the summary.
        if (requestCode == 2008) {
            Fragment frgt = mManager.findFragmentById(R.id.container);
            if (frgt != null && frgt.isVisible() && frgt instanceof TransactionDetailFragment) {
                frgt.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            Fragment frgt = mManager.findFragmentById(R.id.container);
            if (frgt != null && frgt.isVisible() && frgt instanceof MyProfileFragment) {
                frgt.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * An empty stored id becomes 0; a non-numeric id makes parseInt throw NumberFormatException.
     */
    private void getSelectedBeneficiaryDetails() {
        int beneficiaryId = 0;
        String id = getBeneficiaryId();
        if (!TextUtils.isEmpty(id)) {
            beneficiaryId = Integer.parseInt(getBeneficiaryId());
        }
        String username = PreferenceManager.getInstance().getStringPreference(HomeActivity.this, "user_name");
        String sessionToken = PreferenceManager.getInstance().getStringPreference(HomeActivity.this, "session_token");
        // Flag 27 routes the reply to isSuccess, which stores the beneficiary and opens the amount
        // screen.
        apiManager.getBeneficiaryDetails(username, sessionToken, beneficiaryId, 27);
    }

    public String getTransactionRefNo() {
        return transactionRefNo;
    }

    public void setTransactionRefNo(String transactionRefNo) {
        this.transactionRefNo = transactionRefNo;
    }

    public TransactionDetailResponse.Result.Transaction getTrackFragmentTransactionResult() {
        return transaction;
    }

    public void setTrackFragmentResult(TransactionDetailResponse.Result.Transaction pResult) {
        this.transaction = pResult;
    }

    public boolean getResendTransaction() {
        return isResendTransaction;
    }

    public void setResendTransaction(boolean resendTransaction) {
        this.isResendTransaction = resendTransaction;
    }

    public String getCollectionPointStateName() {
        return collectionPointStateName;
    }

    public void setCollectionPointState(String collectionPointStateName) {
        this.collectionPointStateName = collectionPointStateName;
    }

    public TransferChargesResponse.Result getTransactionChargesResult() {

        return transactionChargesResult;
    }

    public void setTransactionChargesResult(TransferChargesResponse.Result transactionChargesResult) {
        this.transactionChargesResult = transactionChargesResult;
    }

    public TransactionUISettingResponse.Result getTransactionUISettingResults() {
        return transactionUISettingResults;
    }

    public void setTransactionSettingResult(TransactionUISettingResponse.Result transactionUISettingResults) {
        this.transactionUISettingResults = transactionUISettingResults;
    }


    public String getBeneficiaryCountryName() {
        return beneficiaryCountryName;
    }

    public void setBeneficiaryCountryName(String beneficiaryCountryName) {
        this.beneficiaryCountryName = beneficiaryCountryName;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public boolean isCommingDashBoardTransfer() {
        return isCommingDashBoardTransfer;
    }

    public void setCommingDashBoardTransfer(boolean commingDashBoardTransfer) {
        isCommingDashBoardTransfer = commingDashBoardTransfer;
    }

    public boolean isCommingMoneyransfer() {
        return isCommingMoneyransfer;
    }

    public void setCommingMoneyransfer(boolean commingMoneyransfer) {
        isCommingMoneyransfer = commingMoneyransfer;
    }

    public boolean isCommingBenificiary() {
        return isCommingBenificiary;
    }

    public void setCommingBenificiary(boolean commingBenificiary) {
        isCommingBenificiary = commingBenificiary;
    }

    public boolean isCommingFromHistrory() {
        return isCommingFromHistrory;
    }

    public void setCommingFromHistrory(boolean commingFromHistrory) {
        isCommingFromHistrory = commingFromHistrory;
    }

    public boolean isCountryLocked() {
        return isCountryLocked;
    }

    public void setCountryLocked(boolean countryLocked) {
        isCountryLocked = countryLocked;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                captureImageUtils.onRequestPermission(requestCode, permissions, grantResults);
            } catch (Exception pException) {

            }
        }

        Fragment frgt = mManager.findFragmentById(R.id.container);
        if (frgt != null) {
            if (frgt.isVisible()) {
                if (frgt instanceof MyProfileFragment) {
                    frgt.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Free-form map shared with fragments through setMap/getmMap; it stays null until setMap is
     * called.
     */
    HashMap<String, String> map;

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public HashMap<String, String> getmMap() {
        return map;
    }

    @Override
    public void capturedImage(Uri selectedImageUri, File imageFileAppPrivateDir) {
        if (imageFileAppPrivateDir != null) {
            String imageFilePath = imageFileAppPrivateDir.getAbsolutePath();
            LocalBroadcastManager.getInstance(HomeActivity.this).sendBroadcast(new Intent("ImageCapturedINTENT_USI_MONEY").putExtra("Image", "" + imageFilePath));
        }
    }

    /**
     * Starts the image chooser; the outcome comes back through onActivityResult and
     * onRequestPermissionsResult into the helper, which then calls capturedImage.
     */
    public void startCapture() {
        captureImageUtils.openSelectImageFromDialog();
    }

    /**
     * Decides what back means for the fragment now in the container. This activity never calls
     * super.onBackPressed, so back never finishes it directly: leaving goes through the
     * dashboard's exit dialog, and an empty back stack makes the final pop do nothing.
     */
    public void handleBackPress() {
        Fragment frgt = mManager.findFragmentById(R.id.container);

        // replaceFragment pushes every screen, including the first dashboard, so a plain pop here
        // could empty the container; the exit prompt (type 2) is shown instead.
        if (frgt instanceof DashboardFragment) {
            mDialogView.showAlertDialog(getString(R.string.message_alert_Usi), getString(R.string.exit_message), getString(R.string.yes), getString(R.string.no), 2);
        } else if (frgt instanceof SelectBeneficiaryFragment || frgt instanceof ModeSendMoneyTransferFragment
                || frgt instanceof SendMoneyTransferDetailFragment || frgt instanceof AmountTransferFragment || mManager.findFragmentById(R.id.container) instanceof AmountTransferSummery
                || mManager.findFragmentById(R.id.container) instanceof AddBeneficiaryFragment || mManager.findFragmentById(R.id.container) instanceof BeneficiaryAddressFragment
                || mManager.findFragmentById(R.id.container) instanceof ModeBeneficiaryTransferFragment || mManager.findFragmentById(R.id.container) instanceof BeneficiaryAccountModeTransferFragment
                || mManager.findFragmentById(R.id.container) instanceof BenificiaryCashModeTransferFragment || mManager.findFragmentById(R.id.container) instanceof BenificiaryCashModeTransferFragment
                || mManager.findFragmentById(R.id.container) instanceof SendMoneyCashModeFragment || mManager.findFragmentById(R.id.container) instanceof TermAndConditionFragment
                || mManager.findFragmentById(R.id.container) instanceof FAQFragment || mManager.findFragmentById(R.id.container) instanceof HistoryFragment
                || mManager.findFragmentById(R.id.container) instanceof TrackFragment || mManager.findFragmentById(R.id.container) instanceof MyProfileFragment
                || mManager.findFragmentById(R.id.container) instanceof ChangePasswordFragment || mManager.findFragmentById(R.id.container) instanceof ChangePinFragment) {
            // popBackStackImmediate runs the pop synchronously, so the previous screen is showing
            // before this method returns.
            mManager.popBackStackImmediate();
        } else if (frgt instanceof TransactionDetailFragment) {
            // Value 1 pushes a fresh dashboard rather than popping into the finished transaction
            // flow; any value other than 1 or 2 leaves the screen in place.
            if (getTransactionDetailsShowingFrom() == 1) {
                setDisplayFragment(1);
            } else if (getTransactionDetailsShowingFrom() == 2) {
                mManager.popBackStackImmediate();
            }
        } else if (mManager.findFragmentById(R.id.container) instanceof BeneficiaryListFragment) {
            if (getBeneficiaryListType() == 0) {
                setDisplayFragment(1);
            } else {
                mManager.popBackStackImmediate();
            }
        } else if (mManager.findFragmentById(R.id.container) instanceof BeneficiaryMobileTransferFragment || mManager.findFragmentById(R.id.container) instanceof MobileTransferTransactionDetailFragment) {
            mManager.popBackStackImmediate();
        } else if (mManager.findFragmentById(R.id.container) instanceof BeneficaryDetailFragment) {
            mManager.popBackStackImmediate();
        } else if (mManager.findFragmentById(R.id.container) instanceof BeneficaryDetailEditFragment) {
            mManager.popBackStackImmediate();
        } else {
            // Any other fragment, or an empty container, just pops once.
            mManager.popBackStackImmediate();
        }
    }


}
