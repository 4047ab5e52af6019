/*
 * Shows the transaction history of the user stored in preferences inside a dialog, loads it from
 * the server, and lets the user filter it or open a row's detail or resend screen through the host
 * activity. onCreate reads the stored username and session token and creates the ApiManager with
 * this dialog as its callback. onCreateView then binds the views, adjusts the host toolbar, sends
 * the list request under request code 18, attaches the search watcher and sets the dialog-only
 * view states. The reply arrives in isSuccess, which passes the list to setUpTransactionList to
 * drop pending-clearance and deleted entries and build the adapter. The host is cast to
 * HomeActivity throughout, so the dialog only works when that activity shows it.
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
import androidx.fragment.app.DialogFragment;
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

public class TransactionHistoryDialog extends DialogFragment implements ApiResponseInterface {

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
    @BindView(R.id.txtPendingTransaction)
    TextView txtPendingTransaction;
    @BindView(R.id.txtClose)
    TextView txtClose;
    private View mView;
    /**
     * Set in onCreate from getActivity(). It is the context for the API manager, adapter and
     * toast, and it is cast to HomeActivity for toolbar and navigation calls.
     */
    private Activity mActivity;
    private ApiManager apiManager;
    /**
     * Read from preferences in onCreate and sent with each list request. The empty defaults only
     * last until onCreate runs.
     */
    private String userName = "", sessionToken = "";
    /**
     * Created in setUpTransactionList once a response arrives. The search watcher sends every
     * query through its filter.
     */
    private HistoryListAdapter mAdapter;
    /**
     * The list instance handed to the adapter. setUpTransactionList clears and refills this same
     * object rather than replacing it.
     */
    private ArrayList<Result.Transaction> transactionList = new ArrayList<>();

    /**
     * Sends the username and session token to the list endpoint under request code 18, the code
     * isSuccess matches to recognise the reply. It needs the apiManager and credentials set in
     * onCreate.
     */
    private void getTransactionHistory() {

        HashMap<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("session_token", sessionToken);
        apiManager.getTransactionList(params, 18, true);
    }

    private void performSearch() {
        System.out.println("HistoryFragment.performSearch");

        // After every edit, swaps the search and clear icons and forwards the current text to the
        // adapter's filter. Typing "ab" gives length 2, so the search icon is hidden and the clear
        // icon shown; deleting both characters swaps them back.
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
                mAdapter.getFilter().filter(text);
            }
        });
    }

    /**
     * Keeps only entries whose status is neither PENDING_CLEARANCE nor DELETED, compared ignoring
     * case, so "deleted" is dropped too. The parameter shadows the field, which is why the field
     * is written with this.
     */
    private void setUpTransactionList(ArrayList<Result.Transaction> transactionList) {

        this.transactionList.clear();
        for (Result.Transaction transaction : transactionList) {

            if (!transaction.getStatus().equalsIgnoreCase("PENDING_CLEARANCE") && !transaction.getStatus().equalsIgnoreCase("DELETED")) {
                this.transactionList.add(transaction);
            }
        }

        // When every entry was filtered out, the dialog closes itself. dismissAllowingStateLoss
        // lets the close go through even after the activity has saved its state.
        if (this.transactionList.size() == 0) {
            dismissAllowingStateLoss();
        }
        // A detail click records the origin, the transaction reference and the history flag on
        // HomeActivity, switches its displayed fragment and closes the dialog. A resend click sets
        // the resend flag and reference and switches fragment but leaves the dialog open.
        mAdapter = new HistoryListAdapter(mActivity, this.transactionList, new TransactionItemClickListener() {
            @Override
            public void onDetailClick(Result.Transaction transaction) {
                ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setCommingFromHistrory(true);
                ((HomeActivity) mActivity).setDisplayFragment(24);
                dismiss();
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
     * Puts the host toolbar into a titled state with back and menu controls shown and the logo and
     * left title hidden.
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
        // Sent after ButterKnife.bind so that the views isSuccess touches are already bound when
        // the reply comes back.
        getTransactionHistory();
        performSearch();
        viewStates();
        return mView;

    }


    /**
     * Shows the same generic toast for every request code. The error text and body passed in are
     * not displayed.
     */
    @Override
    public void isError(Object errorBody, String error, int requestCode) {
        Toast.makeText(mActivity, "Something went wrong.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void isSuccess(Object errorBody, int requestCode) {

        // Only request code 18 is handled; any other code leaves the screen unchanged. Here
        // errorBody carries the parsed response and is cast to Result.
        switch (requestCode) {
            case 18:
                Result mResult = (Result) errorBody;
                ArrayList<Result.Transaction> transactionList = mResult.getTransactions().getTransactionList();
                // A null or empty list shows the empty-state text and hides the RecyclerView.
                // Otherwise the list is shown and handed on for status filtering.
                if (transactionList != null && transactionList.size() > 0) {
                    tv_noTransactionList.setVisibility(View.GONE);
                    rv_historyList.setVisibility(View.VISIBLE);
                    setUpTransactionList(transactionList);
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

        // Clearing the text fires the watcher with an empty string, which restores the search icon
        // and filters with an empty query. A tap on the search container is bound but does
        // nothing.
        switch (mView.getId()) {
            case R.id.iv_clearText:
                GlobalAccess.hideSoftKeyboard(mActivity);
                et_searchText.setText("");
                break;

            case R.id.rl_searchView:
                break;
        }
    }

    /**
     * Adapts the history layout to dialog use: it hides the search bar and shows the
     * pending-transaction label and a close control that dismisses the dialog.
     */
    private void viewStates() {
        rl_searchView.setVisibility(View.GONE);
        txtClose.setVisibility(View.VISIBLE);
        txtPendingTransaction.setVisibility(View.VISIBLE);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
