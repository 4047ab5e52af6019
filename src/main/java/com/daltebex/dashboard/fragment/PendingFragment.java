/*
 * Shows the user's pending transactions with a running total and a live search box, hosted inside
 * HomeActivity. onCreate reads the stored user name and session token and builds an ApiManager
 * that reports back to this fragment. onCreateView binds the views, sets the toolbar, requests the
 * transaction list with flag 18 and wires the search watcher. The reply reaches isSuccess, which
 * keeps only entries whose status contains PENDING, sums their source amounts into the total and
 * hands the list to a new HistoryListAdapter. Search text then filters that adapter, and item taps
 * pass a transaction reference to HomeActivity and switch its displayed fragment.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.HistoryListAdapter;
import com.daltebex.interfaces.TransactionItemClickListener;
import com.daltebex.model.transactionList.TransactionListResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;
import java.util.HashMap;

public class PendingFragment extends Fragment implements ApiResponseInterface {

    /**
     * Views set by PendingFragment_ViewBinding when ButterKnife.bind runs in onCreateView; they
     * are null before that call.
     */
    @BindView(R.id.rv_historyList)     RecyclerView rv_historyList;
    @BindView(R.id.rl_searchView)      RelativeLayout rl_searchView;
    @BindView(R.id.et_searchText)      AppCompatEditText et_searchText;
    @BindView(R.id.iv_search)          AppCompatImageView iv_search;
    @BindView(R.id.iv_clearText)       AppCompatImageView iv_clearText;
    @BindView(R.id.tv_noTransactionList)TextView tv_noTransactionList;
    @BindView(R.id.totalTextView)      TextView totalTextView;
    @BindView(R.id.totalValueTextView) TextView totalValueTextView;

    private View mView;
    private Activity mActivity;
    private ApiManager apiManager;

    /**
     * Stays null until the first successful reply that has pending entries, and the search watcher
     * checks it, so typing before then filters nothing.
     */
    private HistoryListAdapter mAdapter;

    /**
     * Both start as empty strings and are overwritten in onCreate from stored preferences; they
     * are sent as the username and session_token parameters of the list request.
     */
    private String userName = "";
    private String sessionToken = "";

    /**
     * Owned by this fragment and handed to the adapter; setUpTransactionList refills it in place
     * rather than replacing the reference.
     */
    private ArrayList<TransactionListResponse.Result.Transaction> transactionList = new ArrayList<>();

    /**
     * Runs before onCreateView, so apiManager and the credentials are ready when the request is
     * made there. Passing this as the callback routes replies to isSuccess and isError.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        mActivity = activity;
        apiManager = new ApiManager(activity, this);
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_history, container, false);
        // Must run before any bound view is touched, including the total label below and the
        // watcher set up in performSearch.
        ButterKnife.bind(this, mView);

        totalTextView.setText("Amount to pay");

        updateToolbar();
        getTransactionHistory();
        performSearch();

        return mView;
    }

    /** To get the transaction list **/
    private void getTransactionHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("session_token", sessionToken);
        // The reply to this call arrives in isSuccess tagged with the same flag 18, or in isError;
        // isSuccess ignores any other flag.
        apiManager.getTransactionList(params, 18, true);
    }

    /** To search the particular transaction **/
    private void performSearch() {
        System.out.println("HistoryFragment.performSearch");

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        et_searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the search icon for the clear icon while any text is present, and back
                // again once the field is emptied.
                if (s.toString().length() > 0) {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }

                String searchValue = s.toString();
                // A non-empty query filters the adapter with that text, and an empty field filters
                // with an empty string, which is also what the clear icon triggers. Both branches
                // are skipped while mAdapter is null.
                if (!TextUtils.isEmpty(searchValue)) {
                    if (mAdapter != null) {
                        mAdapter.getFilter().filter(searchValue);
                    }
                } else if (mAdapter != null) {
                    mAdapter.getFilter().filter("");
                }
            }
        });
    }

    /** Transaction list setup **/
    private void setUpTransactionList(ArrayList<TransactionListResponse.Result.Transaction> list) {
        // Copies into the fragment's own list so the adapter holds transactionList rather than the
        // caller's list. A new adapter is built on every call and replaces any earlier one in
        // mAdapter and on the RecyclerView.
        transactionList.clear();
        transactionList.addAll(list);
        mAdapter = new HistoryListAdapter(mActivity, transactionList, new TransactionItemClickListener() {
            // Both handlers cast mActivity to HomeActivity, so the host must be that activity or a
            // tap throws ClassCastException. A detail tap sets source 2, the reference and the
            // history flag before setDisplayFragment(24).
            @Override
            public void onDetailClick(TransactionListResponse.Result.Transaction transaction) {
                ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setCommingFromHistrory(true);
                ((HomeActivity) mActivity).setDisplayFragment(24);
            }

            // A resend tap sets resend mode and the reference before setDisplayFragment(5).
            @Override
            public void onResendClick(TransactionListResponse.Result.Transaction transaction) {
                ((HomeActivity) mActivity).setResendTransaction(true);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setDisplayFragment(5);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv_historyList.setLayoutManager(layoutManager);
        rv_historyList.setAdapter(mAdapter);
    }

    /** To change the toolbar properties based on the page **/
    private void updateToolbar() {
        ((HomeActivity)mActivity).setToolbarTitleText("Pending Transactions");
        ((HomeActivity)mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity)mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity)mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity)mActivity).setToolbarBackVisibility(true);
        ((HomeActivity)mActivity).setToolbarTitleVisibility(true);
    }


    /**
     * Clicks arrive through the listeners attached in PendingFragment_ViewBinding. Clearing the
     * text fires afterTextChanged, which swaps the icons back and filters with an empty string. A
     * tap on rl_searchView is accepted but does nothing.
     */
    @OnClick({R.id.rl_searchView, R.id.iv_clearText})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_clearText:
                GlobalAccess.hideSoftKeyboard(mActivity);
                et_searchText.setText("");
                break;

            case R.id.rl_searchView:
                break;
        }
    }

    /**
     * Returns a new list that keeps, in their original order, the entries whose status contains
     * the substring PENDING. The match is case-sensitive, so PENDING_REVIEW is kept and pending is
     * dropped. A null or empty input gives an empty list, and each entry's getStatus must be
     * non-null.
     */
    ArrayList<TransactionListResponse.Result.Transaction>filterPendingTransactions(ArrayList<TransactionListResponse.Result.Transaction> list){
        ArrayList<TransactionListResponse.Result.Transaction> pendingList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus().contains("PENDING")){
                    pendingList.add(list.get(i));
                }
            }
        }

        return pendingList;
    }

    @Override
    public void isSuccess(Object result, int flag) {
        if (flag == 18) {
            // The result is cast to TransactionListResponse.Result, the type returned for the
            // flag-18 request made in getTransactionHistory.
            ArrayList<TransactionListResponse.Result.Transaction> list=((TransactionListResponse.Result) result).getTransactions().getTransactionList();
            ArrayList<TransactionListResponse.Result.Transaction> pendingList=filterPendingTransactions(list);

            // The reply's own list is emptied and refilled with only the pending entries, so the
            // total and the display below work on the filtered list.
            list.clear();
            list.addAll(pendingList);
            // Sums source_amount over the pending entries and skips null amounts. For example,
            // amounts "12.50" and "7.50" give 20.0. A non-numeric string makes parseDouble throw
            // NumberFormatException.
            double total = 0.00;

            for (TransactionListResponse.Result.Transaction transaction : list) {
                if(transaction.getSource_amount()!=null){
                     total += Double.parseDouble(transaction.getSource_amount());
                }

            }

            // String.valueOf prints the double as it is, so the example above shows GBP 20.0 and
            // an empty list shows GBP 0.0.
            totalValueTextView.setText("GBP " + String.valueOf(total));
            // When pending entries exist, the list is shown and a new adapter is built. Otherwise
            // only the empty-list message is shown, and any earlier adapter stays in mAdapter.
            if (list != null && list.size() > 0) {
                tv_noTransactionList.setVisibility(View.GONE);
                rv_historyList.setVisibility(View.VISIBLE);
                setUpTransactionList(list);
            } else {
                tv_noTransactionList.setVisibility(View.VISIBLE);
                rv_historyList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void isError(Object errorMessage, String error, int flag) {
        // Each failure shows the same long toast whatever its flag or message, and the list and
        // total stay as they were.
        Toast.makeText(mActivity, "Something went wrong.", Toast.LENGTH_LONG).show();
    }
}
