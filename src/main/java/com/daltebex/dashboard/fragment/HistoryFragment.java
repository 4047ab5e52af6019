/*
 * Fetches the signed-in user's transactions from the server and shows them in a filterable list,
 * together with the total of the amounts sent. onCreate reads the stored username and session
 * token and creates an ApiManager that reports back to this fragment. onCreateView binds the
 * views, sets up the toolbar, starts the request and attaches the search watcher. The response
 * arrives in isSuccess, which filters by status, sums the amounts and only then creates the
 * adapter, so typing before the response only toggles the icons. Tapping an item sets state on
 * HomeActivity and asks it to switch screens.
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

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class HistoryFragment extends Fragment implements ApiResponseInterface
{
    private View mView;
    private Activity mActivity;

    private HistoryListAdapter mAdapter;

    // Empty until onCreate reads the stored values; userName and sessionToken are sent together
    // with each transaction list request.
    private String userName = "";
    private String sessionToken = "";
    private ApiManager apiManager;
    // The list the adapter holds; setUpTransactionList replaces its contents in place.
    private ArrayList<TransactionListResponse.Result.Transaction> transactionList = new ArrayList<>();

    @BindView(R.id.tv_noTransactionList)
    TextView tv_noTransactionList;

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


    @BindView(R.id.totalTextView)
    TextView totalTextView;

    @BindView(R.id.totalValueTextView)
    TextView totalValueTextView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

        // Passing this fragment as the callback makes ApiManager report results through isSuccess
        // and isError.
        apiManager = new ApiManager(getActivity(), this);

        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, mView);
        totalTextView.setText("Total sent amount");
        updateToolbar();
        getTransactionHistory();
        performSearch();
        return mView;
    }

    private void getTransactionHistory()
    {
        HashMap<String, String> apiDataMap = new HashMap<>();
        apiDataMap.put("username", userName);
        apiDataMap.put("session_token", sessionToken);

        // 18 is the request identifier that isSuccess switches on to handle this response.
        apiManager.getTransactionList(apiDataMap, 18, true);
    }

    private void performSearch()
    {
        System.out.println("HistoryFragment.performSearch");
        et_searchText.addTextChangedListener(new TextWatcher()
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
                // The adapter exists only after a response with at least one kept transaction, so
                // this check lets typing happen before then without a NullPointerException.
                if (mAdapter != null)
                    mAdapter.getFilter().filter(searchString);
            }
        });
    }

    private void setUpTransactionList(ArrayList<TransactionListResponse.Result.Transaction> transactionList)
    {
        // Clearing and then calling addAll keeps the same list instance in the field while
        // replacing its contents.
        this.transactionList.clear();
        this.transactionList.addAll(transactionList);

        // A new adapter is built for each handled response and replaces the one on the
        // RecyclerView.
        mAdapter = new HistoryListAdapter(mActivity, this.transactionList, new TransactionItemClickListener()
        {
            // The origin value, the reference and the history flag are stored on the activity
            // before setDisplayFragment is called, so they are in place when the screen switch
            // runs.
            @Override
            public void onDetailClick(TransactionListResponse.Result.Transaction transaction)
            {
                ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setCommingFromHistrory(true);
                ((HomeActivity) mActivity).setDisplayFragment(24);
            }

            // Marks a resend and stores the reference before the switch, in the same order as the
            // detail handler.
            @Override
            public void onResendClick(TransactionListResponse.Result.Transaction transaction)
            {
                ((HomeActivity) mActivity).setResendTransaction(true);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setDisplayFragment(5);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv_historyList.setLayoutManager(layoutManager);
        rv_historyList.setAdapter(mAdapter);
    }

    private void updateToolbar()
    {
        ((HomeActivity) mActivity).setToolbarTitleText("Transaction History");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    @Override
    public void isSuccess(Object responseBody, int requestIdentifier)
    {
        switch (requestIdentifier)
        {
            case 18:

                // responseBody is cast to TransactionListResponse.Result; any other type arriving
                // for this identifier throws ClassCastException.
                ArrayList<TransactionListResponse.Result.Transaction> transactions = ((TransactionListResponse.Result) responseBody).getTransactions().getTransactionList();

                if (transactions != null && transactions.size() > 0)
                {
                    ArrayList<TransactionListResponse.Result.Transaction> transactionList = new ArrayList<>();

                    for (TransactionListResponse.Result.Transaction transaction : transactions)
                    {
                        // Keeps every status except DELETED and PENDING_CLEARANCE, compared
                        // ignoring case. For example, statuses "Processed", "deleted" and
                        // "PENDING_CLEARANCE" leave one transaction.
                        if (!(transaction.getStatus().equalsIgnoreCase("DELETED") || transaction.getStatus().equalsIgnoreCase("PENDING_CLEARANCE")))
                        {
                            transactionList.add(transaction);
                        }
                    }

                    // Only the kept transactions are summed. Null amounts are skipped, and a
                    // non-numeric string makes parseDouble throw NumberFormatException. For
                    // example, "100.50" and "20" give 120.5.
                    double totalSendingAmount = 0.0;

                    for (TransactionListResponse.Result.Transaction transaction : transactionList)
                    {
                        if (transaction.getSource_amount() != null)
                            totalSendingAmount += Double.parseDouble(transaction.getSource_amount());
                    }

                    // String.valueOf prints the raw double with no fixed number of decimals, so
                    // 120.5 shows as "GBP 120.5" and zero shows as "GBP 0.0".
                    totalValueTextView.setText("GBP " + String.valueOf(totalSendingAmount));

                    // If every transaction was filtered out, the total still shows "GBP 0.0" while
                    // the empty message replaces the list.
                    if (transactionList.size() > 0)
                    {
                        tv_noTransactionList.setVisibility(View.GONE);
                        rv_historyList.setVisibility(View.VISIBLE);
                        setUpTransactionList(transactionList);
                    }
                    else
                    {
                        tv_noTransactionList.setVisibility(View.VISIBLE);
                        rv_historyList.setVisibility(View.GONE);
                    }
                }
                else
                {
                    // For a null or empty transaction list, the total label is left as it was.
                    tv_noTransactionList.setVisibility(View.VISIBLE);
                    rv_historyList.setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void isError(Object responseBody, String errorBody, int requestIdentifier)
    {
        // Every failure, whatever its identifier, shows the same long toast.
        switch (requestIdentifier)
        {
            default:
                Toast.makeText(mActivity, "Something went wrong.", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @OnClick({R.id.rl_searchView, R.id.iv_clearText})
    public void onClickView(View view)
    {
        switch (view.getId())
        {
            // Tapping the search container does nothing in this fragment.
            case R.id.rl_searchView:
                break;

            case R.id.iv_clearText:
                // The keyboard is hidden first. Clearing the text then fires the watcher, which
                // restores the search icon and, if the adapter exists, filters with an empty
                // string.
                GlobalAccess.hideSoftKeyboard(mActivity);
                et_searchText.setText("");
                break;
        }
    }
}
