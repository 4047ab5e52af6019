/*
 * Shows a centred dialog listing the transactions passed in as a JSON string under the data
 * argument. onCreate parses that string with Gson into the list. onCreateView styles the dialog
 * window, binds the views, builds a HistoryListAdapter over the list and wires the close button.
 * Tapping an item gives HomeActivity the transaction reference, switches its displayed fragment
 * with the same calls PendingFragment makes, and then dismisses the dialog.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.HistoryListAdapter;
import com.daltebex.interfaces.TransactionItemClickListener;
import com.daltebex.model.transactionList.TransactionListResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PendingTransactionDialog extends DialogFragment {
    private Activity mActivity;
    private View mView;
    @BindView(R.id.rv_transaction) RecyclerView rv_transaction;
    @BindView(R.id.close) TextView close;

    private ArrayList<TransactionListResponse.Result.Transaction> list;

    /**
     * Returns the display height in pixels divided by 2.5 and truncated to int, so a 2000 px tall
     * screen gives 800. setUpTransactionList uses it as the fixed height of the list.
     */
    private int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int result = (int)(metrics.heightPixels/2.5);
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        Gson gson = new Gson();
        // The caller must supply arguments holding a JSON array under data. Without any arguments,
        // getArguments returns null and this line throws; a null data string makes Gson return
        // null, which leaves list null.
        String data = getArguments().getString("data");
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // Transaction objects rather than generic maps.
        Type type = new TypeToken<List<TransactionListResponse.Result.Transaction>>(){}.getType();
        list = gson.fromJson(data, type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.pending_transaction_dialog, container, false);
        // The dialog exists by the time onCreateView runs, so its window can be styled here:
        // transparent background, full width, height set by its content, centred, and a tap
        // outside it does not close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(false);

        // Must precede setUpTransactionList and the close listener, which both use bound views.
        ButterKnife.bind(this, mView);
        setUpTransactionList();

        close.setOnClickListener(view -> { dismiss(); });

        Log.e("@@@@@@@", "Create View");

        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@@@@@", "View Created");
    }

    /**
     * Unlike PendingFragment, the adapter wraps the parsed list directly and is not kept in a
     * field. Each handler casts mActivity to HomeActivity and ends with dismiss, so the dialog
     * closes once navigation is requested.
     */
    public void setUpTransactionList() {
        HistoryListAdapter mAdapter;
        mAdapter = new HistoryListAdapter(mActivity, list, new TransactionItemClickListener() {
            @Override
            public void onDetailClick(TransactionListResponse.Result.Transaction transaction) {
                ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setCommingFromHistrory(true);
                ((HomeActivity) mActivity).setDisplayFragment(24);
                dismiss();
            }

            @Override
            public void onResendClick(TransactionListResponse.Result.Transaction transaction) {
                ((HomeActivity) mActivity).setResendTransaction(true);
                ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                ((HomeActivity) mActivity).setDisplayFragment(5);
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rv_transaction.setLayoutManager(layoutManager);
        rv_transaction.setAdapter(mAdapter);
        // Fixes the list at getScreenHeight pixels. Editing the existing layout params takes
        // effect because this runs inside onCreateView, before the first layout pass.
        rv_transaction.getLayoutParams().height = getScreenHeight();
    }

}
