/*
 * Assigns the views from TransactionHistoryFragment's inflated layout to its six annotated fields,
 * and forwards taps on the search container and clear icon to its onClickView. ButterKnife.bind
 * creates it with the fragment and root view. unbind releases the fields and listeners, and it may
 * only be called once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
  private TransactionHistoryFragment target;

  /**
   * These fields keep references to the two views that received listeners, so unbind can detach
   * them.
   */
  private View view2131296747;

  private View view2131296545;

  @UiThread
  public TransactionHistoryFragment_ViewBinding(final TransactionHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the layout lacks the view or gives it an
    // unexpected type.
    target.rv_historyList = Utils.findRequiredViewAsType(source, R.id.rv_historyList, "field 'rv_historyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    target.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    view2131296747 = view;
    // Repeat taps arriving in quick succession are dropped before the view reaches onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", AppCompatEditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clearText, "field 'iv_clearText' and method 'onClickView'");
    target.iv_clearText = Utils.castView(view, R.id.iv_clearText, "field 'iv_clearText'", AppCompatImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tv_noTransactionList = Utils.findRequiredViewAsType(source, R.id.tv_noTransactionList, "field 'tv_noTransactionList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryFragment target = this.target;
    // A binding already cleared raises an error instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_historyList = null;
    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.tv_noTransactionList = null;

    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
