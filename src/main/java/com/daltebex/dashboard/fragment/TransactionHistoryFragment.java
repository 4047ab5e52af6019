/*
 * Shows the transaction history of the user stored in preferences as a screen inside HomeActivity,
 * loads it from the server, and lets the user filter it or open a row's detail or resend screen.
 * onCreate reads the username and session token and creates the ApiManager with this fragment as
 * its callback. onCreateView then binds the views, sets the host toolbar, sends the list request
 * under request code 18 and attaches the search watcher. isSuccess drops deleted and
 * pending-clearance entries and, if any remain, hands them to setUpTransactionList, which builds
 * the adapter that the search box filters.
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.daltebex.model.transactionList.TransactionListResponse.Result;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.GlobalAccess;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionHistoryFragment extends Fragment implements ApiResponseInterface {

    @BindView(R.id.rv_historyList)
    RecyclerView rv_historyList;

    @BindView(R.id.rl_searchView)
    RelativeLayout rl_searchView;

    @BindView(R.id.et_searchText)
    AppCompatEditText et_searchText;

    @BindView(R.id.iv_search)
    AppCompatImageView iv_search;

    @BindView(R.id.iv_clearText)
    AppCompatImageView iv_clearText;

    @BindView(R.id.tv_noTransactionList)
    TextView tv_noTransactionList;

    private View mView;
    /**
     * Taken from getActivity() in onCreate. It is the context for networking, the adapter and the
     * toast, and it is cast to HomeActivity for navigation and toolbar calls.
     */
    private Activity mActivity;
    private ApiManager apiManager;
    /**
     * Loaded from preferences in onCreate and sent as the request parameters. The empty strings
     * are placeholders until then.
     */
    private String userName = "", sessionToken = "";
    private HistoryListAdapter mAdapter;
    /**
     * The list instance given to the adapter. It is refilled in place on each successful load.
     */
    private ArrayList<Result.Transaction> transactionList = new ArrayList<>();

    /**
     * Posts the credentials under request code 18; isSuccess uses that code to pick out the reply.
     * apiManager must already exist, which onCreate ensures.
     */
    private void getTransactionHistory() {

        HashMap<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("session_token", sessionToken);
        apiManager.getTransactionList(params, 18, true);
    }

    private void performSearch() {
        System.out.println("HistoryFragment.performSearch");

        // Each edit toggles between the search icon (empty text) and the clear icon (any text) and
        // then filters the list. A one-letter query such as "x" hides the search icon and shows
        // the clear icon.
        et_searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    iv_search.setVisibility(View.GONE);
                    iv_clearText.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.VISIBLE);
                    iv_clearText.setVisibility(View.GONE);
                }

                String text = s.toString();
                // The adapter only exists once a non-empty list has been loaded
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(text);
                }
            }
        });
    }

    /**
     * Receives a list that isSuccess has already filtered, copies it into the field list, and
     * gives that list to a new adapter with a vertical layout manager.
     */
    private void setUpTransactionList(ArrayList<Result.Transaction> transactionList) {
        this.transactionList.clear();
        this.transactionList.addAll(transactionList);
        // Detail and resend clicks both store the transaction reference on HomeActivity and switch
        // its displayed fragment. A detail click also records the origin and the history flag
        // first.
        mAdapter = new HistoryListAdapter(mActivity, this.transactionList, new TransactionItemClickListener() {
            @Override
            public void onDetailClick(Result.Transaction transaction) {
                ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setCommingFromHistrory(true);
                ((HomeActivity) mActivity).setDisplayFragment(24);
            }

            @Override
            public void onResendClick(Result.Transaction transaction) {
                ((HomeActivity) mActivity).setResendTransaction(true);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setDisplayFragment(5);
            }
        });
        LinearLayoutManager mManager = new LinearLayoutManager(mActivity);
        rv_historyList.setLayoutManager(mManager);
        rv_historyList.setAdapter(mAdapter);

    }

    /**
     * Sets the host toolbar to show the title, back button and menu, and hides the logo and left
     * title.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Transaction History");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, mView);
        updateToolbar();
        getTransactionHistory();
        performSearch();
        return mView;

    }


    /**
     * Any failure, whatever the request code, shows one generic toast. The error text and body it
     * receives are not shown.
     */
    @Override
    public void isError(Object errorBody, String error, int requestCode) {
        Toast.makeText(mActivity, "Something went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void isSuccess(Object errorBody, int requestCode) {

        // Only request code 18 is acted on. errorBody holds the parsed response here and is cast
        // to Result.
        switch (requestCode) {
            case 18:
                Result mResult = (Result) errorBody;
                ArrayList<Result.Transaction> transactionList = mResult.getTransactions().getTransactionList();
                // For a reply with statuses "deleted", "PENDING_CLEARANCE" and one other value,
                // only the third entry is kept, because the comparison ignores case.
                if (transactionList != null && transactionList.size() > 0) {
                    ArrayList<Result.Transaction> temp = new ArrayList<>();
                    for (Result.Transaction transaction : transactionList) {
                        if(!transaction.getStatus().equalsIgnoreCase("DELETED") &&
                                !transaction.getStatus().equalsIgnoreCase("PENDING_CLEARANCE")){
                            temp.add(transaction);
                        }
                    }
                    // The empty-state text is shown both when the server sends nothing and when
                    // every entry was filtered out. The adapter is therefore built only when at
                    // least one entry remains.
                    if (temp.size() > 0 ){
                        tv_noTransactionList.setVisibility(View.GONE);
                        rv_historyList.setVisibility(View.VISIBLE);
                        setUpTransactionList(temp);
                    }else{
                        tv_noTransactionList.setVisibility(View.VISIBLE);
                        rv_historyList.setVisibility(View.GONE);
                    }
                } else {
                    tv_noTransactionList.setVisibility(View.VISIBLE);
                    rv_historyList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @OnClick(
            {
                    R.id.rl_searchView,
                    R.id.iv_clearText
            }
    )
    public void onClickView(View mView) {

        // Setting empty text triggers the watcher, which brings back the search icon and filters
        // with an empty query. A tap on the search container is wired up but has no action.
        switch (mView.getId()) {
            case R.id.iv_clearText:
                GlobalAccess.hideSoftKeyboard(mActivity);
                et_searchText.setText("");
                break;

            case R.id.rl_searchView:
                break;
        }
    }
}
