/*
 * Shows a fixed, in-memory list of question-and-answer entries in a vertical RecyclerView, with a
 * search box that filters the list as the user types. onCreate stores the host activity.
 * onCreateView then inflates the layout, binds the views, sets up the host toolbar, builds the
 * list and its adapter, and attaches the text watcher last. The watcher and the list share
 * mAdapter, so the adapter has to exist before any text can be typed. performSearch removes its
 * earlier watcher before adding a new one, so this class keeps at most one watcher on the search
 * box.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.FAQListAdapter;
import com.daltebex.dashboard.model.FAQDataBean;

import java.util.ArrayList;

/**
 * The screen makes no network calls; all of its content comes from string literals built in
 * initialiseUI.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class FAQFragment extends Fragment
{
    // The root view inflated in onCreateView and returned to the framework; ButterKnife binds the
    // annotated fields against it.
    private View mView;
    // Cached in onCreate and used as the adapter's context. It is also cast to HomeActivity for
    // the toolbar calls, so the fragment must be hosted by HomeActivity or updateToolbar throws
    // ClassCastException.
    private Activity mActivity;
    // The list handed to the adapter. It is rebuilt on every onCreateView, and the order in which
    // entries are added is the order in which they appear.
    private ArrayList<FAQDataBean> mFAQList;
    // Created in setUpRecyclerViewForListing and called by the search watcher to filter. A new
    // adapter replaces the old one each time the view is created.
    private FAQListAdapter mAdapter;
    // Kept so performSearch can remove the previous watcher before adding a new one. Without it,
    // each tap on the search area would stack another watcher, and every keystroke would run the
    // filter once per watcher.
    private TextWatcher mSearchWatcher;

    // Tapping this container calls onClickView, which runs performSearch again.
    @BindView(R.id.rl_searchView)
    RelativeLayout rl_searchView;

    @BindView(R.id.et_searchText)
    AppCompatEditText et_searchText;

    @BindView(R.id.iv_search)
    AppCompatImageView iv_search;

    // Visible only while the search box holds text; tapping it empties the box.
    @BindView(R.id.iv_clearText)
    AppCompatImageView iv_clearText;

    @BindView(R.id.rv_faqList)
    RecyclerView rv_faqList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mActivity is already set when the view, the adapter and the
        // toolbar calls need it.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_faq_app, container, false);
        // Must come before the calls below, since each of them reads bound fields such as
        // rv_faqList, et_searchText or the icons.
        ButterKnife.bind(this, mView);
        updateToolbar();
        // initialiseUI creates mAdapter, which the watcher attached on the next line calls into.
        initialiseUI();
        // Attaching the watcher after the list is built means the first edit always finds a ready
        // adapter to filter.
        performSearch();
        return mView;
    }

    // Starts a new list on every call, fills it with 26 fixed entries, and then wires the
    // RecyclerView to a new adapter over it. Because the list is new each time, recreating the
    // view does not duplicate entries.
    private void initialiseUI()
    {
        mFAQList = new ArrayList<>();

        // 1
        FAQDataBean faqDataBeanFirst = new FAQDataBean();
        // Every entry follows the same steps: set the title, set the answer text, set the click
        // flag to false, then append it. A new entry should follow this pattern, and its place in
        // the add sequence decides where it is shown.
        faqDataBeanFirst.setTitleText("Is Brightway Remit approved and regulated in the UK? ");
        faqDataBeanFirst.setDetailedMessageText("Brightway Remit is a trading name of Brightway Financial Services Plc who are regulated by the Financial Conduct Authority (FRN No. 000000).");
        // Every entry starts with the click flag false, so no entry starts in the clicked state
        // when the list is first shown.
        faqDataBeanFirst.setClick(false);
        mFAQList.add(faqDataBeanFirst);

        // 2
        FAQDataBean faqDataBeanSecond = new FAQDataBean();
        faqDataBeanSecond.setTitleText("How do I register?");
        faqDataBeanSecond.setDetailedMessageText("On the sign-in page click \"create\". From here, follow the instructions to complete the registration.");
        faqDataBeanSecond.setClick(false);
        mFAQList.add(faqDataBeanSecond);

        // 3
        FAQDataBean faqDataBeanThird = new FAQDataBean();
        faqDataBeanThird.setTitleText("Which countries can I send money to?");
        faqDataBeanThird.setDetailedMessageText(" Brightway Remit continues to add more countries to its network. If you would like to check on a specific country, you can do this via the Dashboard. Simply click on “Beneficiary to Receive” and all the currencies with its respective country flags will appear - these are the countries we are currently sending money to.");
        faqDataBeanThird.setClick(false);
        mFAQList.add(faqDataBeanThird);

        // 4
        FAQDataBean faqDataBeanFourth = new FAQDataBean();
        faqDataBeanFourth.setTitleText("How much money can I send online?");
        // The amounts in this answer are display text only; nothing in this class checks or
        // enforces them.
        faqDataBeanFourth.setDetailedMessageText("For most countries, you can send up to £3,499.00 per transaction and up to £14,999.00 per month. If you need to send more than this amount, please contact our customer support team who will be able to assist you.");
        faqDataBeanFourth.setClick(false);
        mFAQList.add(faqDataBeanFourth);

        // 5
        FAQDataBean faqDataBeanFifth = new FAQDataBean();
        faqDataBeanFifth.setTitleText("What types of collection methods are available?");
        faqDataBeanFifth.setDetailedMessageText(" Generally speaking, there are 3 types of collection methods currently available and they are \"Account Transfer\", \"Cash Collection\" and \"Mobile Wallet\".");
        faqDataBeanFifth.setClick(false);
        mFAQList.add(faqDataBeanFifth);

        // 6
        FAQDataBean faqDataBeanSixth = new FAQDataBean();
        faqDataBeanSixth.setTitleText("Can I send money directly to my beneficiary's bank account?");
        faqDataBeanSixth.setDetailedMessageText("Brightway Remit allows you to send money directly to a bank account in selected countries. To find out if you can send money to your beneficiary’s bank account, start a transaction and select ‘Account Transfer’ as your collection method.");
        faqDataBeanSixth.setClick(false);
        mFAQList.add(faqDataBeanSixth);

        // 7
        FAQDataBean faqDataBeanSeven = new FAQDataBean();
        faqDataBeanSeven.setTitleText("When sending to a bank account, how long will it take for the funds to be credited into the beneficiary's bank account?");
        faqDataBeanSeven.setDetailedMessageText("When initiating a transaction during business days, once the transaction payment has been settled, the funds would be credited into the beneficiary's account within the same business day (assuming there are no compliance issues).");
        faqDataBeanSeven.setClick(false);
        mFAQList.add(faqDataBeanSeven);

        // 8
        FAQDataBean faqDataBeanEight = new FAQDataBean();
        faqDataBeanEight.setTitleText("How do i know if my transaction/funds have been credited into my beneficiary's bank account?");
        faqDataBeanEight.setDetailedMessageText("Once you have settled your transaction payment and the transaction is \"Processed\", you will be notified via a text message on your registered mobile number or by email.");
        faqDataBeanEight.setClick(false);
        mFAQList.add(faqDataBeanEight);

        // 9
        FAQDataBean faqDataBeanNine = new FAQDataBean();
        faqDataBeanNine.setTitleText("When sending money to be picked up as cash over the counter, how long will it take for the money to become available for pick-up?");
        faqDataBeanNine.setDetailedMessageText("Once the transaction is created and the payment has been settled, funds would be ready for collection within minutes at your selected collection point (assuming there are no compliance issues).");
        faqDataBeanNine.setClick(false);
        mFAQList.add(faqDataBeanNine);

        // 10
        FAQDataBean faqDataBeanTen = new FAQDataBean();
        faqDataBeanTen.setTitleText("How do I know if my transaction is ready for collection? ");
        faqDataBeanTen.setDetailedMessageText("Once you have settled your transaction payment and the transaction is \"Processed\", thereafter, you will be notified via text message on your registered mobile number or by email that your transaction is ready for collection including a collection reference number. You will then have to forward that collection reference number to your beneficiary who then has to go to your selected payout point along with his original identification document for collection.");
        faqDataBeanTen.setClick(false);
        mFAQList.add(faqDataBeanTen);

        // 11
        FAQDataBean faqDataBeanEleven = new FAQDataBean();
        faqDataBeanEleven.setTitleText("Does the beneficary name need to exactly match its government issued ID? ");
        faqDataBeanEleven.setDetailedMessageText("For security reasons, payout points will not pay out a transaction if the name on the beneficiay’s identification does not exactly match. Please confirm your beneficiary's name as it appears on their ID.");
        faqDataBeanEleven.setClick(false);
        mFAQList.add(faqDataBeanEleven);

        // 12
        FAQDataBean faqDataBeanTwelve = new FAQDataBean();
        faqDataBeanTwelve.setTitleText("Can my beneficiary pick up the funds in a different country than the one I sent to? ");
        faqDataBeanTwelve.setDetailedMessageText("No. For security reasons, your beneficiary must pick up the funds in the country you have sent the funds to. If your beneficiary is not in the country you sent to, please cancel/reverse the transaction and resend it to the new destination.");
        faqDataBeanTwelve.setClick(false);
        mFAQList.add(faqDataBeanTwelve);

        // 13
        FAQDataBean faqDataBeanThirteen = new FAQDataBean();
        faqDataBeanThirteen.setTitleText("What are acceptable identification documents for picking up the funds?");
        faqDataBeanThirteen.setDetailedMessageText("Beneficiay's national ID card, passport or voters ID.");
        faqDataBeanThirteen.setClick(false);
        mFAQList.add(faqDataBeanThirteen);

        // 14
        FAQDataBean faqDataBeanFourteen = new FAQDataBean();
        faqDataBeanFourteen.setTitleText("When sending money to a mobile wallet, how long will it take for the money to be receieved?");
        faqDataBeanFourteen.setDetailedMessageText("Once the transaction is created and the payment has been settled, beneficiary would receive the funds within the same business day (assuming there are no compliance issues).");
        faqDataBeanFourteen.setClick(false);
        mFAQList.add(faqDataBeanFourteen);

        // 15
        FAQDataBean faqDataBeanFifteen = new FAQDataBean();
        faqDataBeanFifteen.setTitleText("How would I know if the funds becomes available on my beneficary's Mobile Walletafter my transaction is sent?");
        faqDataBeanFifteen.setDetailedMessageText("Once you have settled your transaction payment and the transaction is \"Processed\", you will be notified via a text message on your registered mobile number or by email.");
        faqDataBeanFifteen.setClick(false);
        mFAQList.add(faqDataBeanFifteen);

        // 16
        FAQDataBean faqDataBeanSixteen = new FAQDataBean();
        faqDataBeanSixteen.setTitleText("How can I estimate fees before I start a transaction?");
        faqDataBeanSixteen.setDetailedMessageText("Enter the amount you would like to send in (GBP) or the amount you would like your beneficiary to receive in the stated foreign currency on the dashboard. Exchange rates and fees will be displayed.");
        faqDataBeanSixteen.setClick(false);
        mFAQList.add(faqDataBeanSixteen);

        // 17
        FAQDataBean faqDataBeanSeventeen = new FAQDataBean();
        faqDataBeanSeventeen.setTitleText("How do i create a transaction?");
        faqDataBeanSeventeen.setDetailedMessageText("Once signed in, on dashboard enter the amount on either on \"remitter to send\" or \"beneficiary to receive\", select your collection method, click on \"send now\", create beneficiary, confirm your transaction and select your payment method to pay for the transaction.");
        faqDataBeanSeventeen.setClick(false);
        mFAQList.add(faqDataBeanSeventeen);

        // 18
        FAQDataBean faqDataBeanEighteenth = new FAQDataBean();
        faqDataBeanEighteenth.setTitleText("What are the payment methods to settle my transaction? ");
        faqDataBeanEighteenth.setDetailedMessageText("You can pay for your transaction either using a debit card, mastercard or bank transfer.");
        faqDataBeanEighteenth.setClick(false);
        mFAQList.add(faqDataBeanEighteenth);

        // 19
        FAQDataBean faqDataBeanNineteen = new FAQDataBean();
        faqDataBeanNineteen.setTitleText("How do I track the status of my transaction? ");
        faqDataBeanNineteen.setDetailedMessageText(" From the menu bar select the “Track Transaction” tab. Enter the transaction reference number and then click \"Track\" tab.");
        faqDataBeanNineteen.setClick(false);
        mFAQList.add(faqDataBeanNineteen);

        // 20
        FAQDataBean faqDataBeanTwenty = new FAQDataBean();
        faqDataBeanTwenty.setTitleText("How do I amend, cancel  or request for a refund of a sent transaction?");
        faqDataBeanTwenty.setDetailedMessageText("You can contact our customer support team for amendments, cancellation or refund request.");
        faqDataBeanTwenty.setClick(false);
        mFAQList.add(faqDataBeanTwenty);

        // 21
        FAQDataBean faqDataBeanTwentyFirst = new FAQDataBean();
        faqDataBeanTwentyFirst.setTitleText(" How do I reset my password?");
        faqDataBeanTwentyFirst.setDetailedMessageText("Open your application and on the Log-in screen click “Forgot Password?” From here, follow the instructions on the screen.");
        faqDataBeanTwentyFirst.setClick(false);
        mFAQList.add(faqDataBeanTwentyFirst);

        // 22
        FAQDataBean faqDataBeanTwentySecond = new FAQDataBean();
        faqDataBeanTwentySecond.setTitleText("How do I change my password/pin? ");
        faqDataBeanTwentySecond.setDetailedMessageText("From the Menu bar once logged in select “My Profile” click “Change”. From here, follow the instructions on the screen.");
        faqDataBeanTwentySecond.setClick(false);
        mFAQList.add(faqDataBeanTwentySecond);

        // 23
        FAQDataBean faqDataBeanTwentyThird = new FAQDataBean();
        faqDataBeanTwentyThird.setTitleText("How do I unlock my Brightway Remit account? ");
        faqDataBeanTwentyThird.setDetailedMessageText("If your account has been locked, contact our customer support team.");
        faqDataBeanTwentyThird.setClick(false);
        mFAQList.add(faqDataBeanTwentyThird);

        // 24
        FAQDataBean faqDataBeanTwentyFourth = new FAQDataBean();
        faqDataBeanTwentyFourth.setTitleText("How do I update my personal information?");
        faqDataBeanTwentyFourth.setDetailedMessageText("If you would like to amend your registered account's personal information, contact our customer support team.");
        faqDataBeanTwentyFourth.setClick(false);
        mFAQList.add(faqDataBeanTwentyFourth);

        // 25
        FAQDataBean faqDataBeanTwentyFifth = new FAQDataBean();
        faqDataBeanTwentyFifth.setTitleText("What about exchange rates?");
        faqDataBeanTwentyFifth.setDetailedMessageText("When you send money internationally, your beneficiary will generally be paid in local currency. The exact amount will be calculated based on the exchange rate applicable at the time of order/transaction creation.");
        faqDataBeanTwentyFifth.setClick(false);
        mFAQList.add(faqDataBeanTwentyFifth);

        // 26
        FAQDataBean faqDataBeanTwentySixth = new FAQDataBean();
        faqDataBeanTwentySixth.setTitleText("Will my beneficiary get charged for funds collection?");
        faqDataBeanTwentySixth.setDetailedMessageText(" No, the remitter will pay a total calculated amount including all fees and charges (if applicable).");
        faqDataBeanTwentySixth.setClick(false);
        mFAQList.add(faqDataBeanTwentySixth);

        // Called only after all entries are added, so the adapter is built over the complete list.
        setUpRecyclerViewForListing();
    }

    // Replaces the search box's text watcher with a new one. After each edit, the new watcher
    // swaps the search and clear icons and passes the whole current text to the adapter's filter.
    // For example, typing "p" and then "a" filters first by "p" and then by "pa"; deleting both
    // filters by "" and brings back the search icon.
    private void performSearch()
    {
        // On the first call, from onCreateView, there is nothing to remove; later calls come from
        // taps on rl_searchView.
        if (mSearchWatcher != null)
        {
            et_searchText.removeTextChangedListener(mSearchWatcher);
        }
        mSearchWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {}

            @Override
            public void afterTextChanged(Editable s)
            {
                // Non-empty text shows the clear icon in place of the search icon, and empty text
                // reverses this, so exactly one of the two icons is visible.
                if (s.toString().length() > 0)
                {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                }
                else
                {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }

                String searchString = s.toString();
                // mAdapter is assigned in initialiseUI before this watcher is attached, so it is
                // present when any edit arrives.
                mAdapter.getFilter().filter(searchString);
            }
        };
        et_searchText.addTextChangedListener(mSearchWatcher);
    }

    // Builds the adapter over mFAQList with the activity as context and attaches it to the
    // RecyclerView.
    private void setUpRecyclerViewForListing()
    {
        mAdapter = new FAQListAdapter(mActivity, mFAQList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        // A LinearLayoutManager with its default settings lays the entries out in a single
        // vertical scrolling column.
        rv_faqList.setLayoutManager(layoutManager);
        rv_faqList.setAdapter(mAdapter);
    }

    // Sets the host toolbar to the "FAQs" title with the menu and back controls shown and the logo
    // and left title hidden. It runs on every view creation, so coming back to this screen
    // restores these settings after another screen has changed them.
    protected void updateToolbar()
    {
        ((HomeActivity)mActivity).setToolbarTitleText("FAQs");
        ((HomeActivity)mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity)mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity)mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity)mActivity).setToolbarBackVisibility(true);
        ((HomeActivity)mActivity).setToolbarTitleVisibility(true);
    }

    // The view binding routes clicks on the search container and the clear icon to this method;
    // any other id falls through the switch and does nothing.
    @OnClick({R.id.rl_searchView, R.id.iv_clearText})
    public void onClickView(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_searchView:
                // Attaches a fresh watcher; the removal step in performSearch keeps repeated taps
                // from stacking watchers.
                performSearch();
                break;

            case R.id.iv_clearText:
                // Setting empty text fires afterTextChanged, which restores the search icon, hides
                // the clear icon and filters with an empty string.
                et_searchText.setText("");
                break;
        }
    }
}
