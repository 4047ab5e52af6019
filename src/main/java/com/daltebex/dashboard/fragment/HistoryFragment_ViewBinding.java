/*
 * Connects a HistoryFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields, and routes clicks on the search row
 * and on the clear-text icon to onClickView. unbind later reverses all of it.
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

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  /**
   * Kept only so unbind can detach the search row's listener, because by then the fragment's own
   * rl_searchView field has already been set to null.
   */
  private View viewSearchView;

  private View viewClearText;

  /**
   * Must run on the main thread after the layout is inflated. A missing id or a view of the wrong
   * type makes the ButterKnife lookup throw, and the description string names the field in the
   * message.
   */
  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rv_historyList = Utils.findRequiredViewAsType(source, R.id.rv_historyList, "field 'rv_historyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    target.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    viewSearchView = view;
    // The debounced listener drops a repeat tap that arrives before the previous one is
    // dispatched. Both clickable views share onClickView, which tells them apart by the view
    // passed in.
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
    viewClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tv_noTransactionList = Utils.findRequiredViewAsType(source, R.id.tv_noTransactionList, "field 'tv_noTransactionList'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.totalValueTextView = Utils.findRequiredViewAsType(source, R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_historyList = null;
    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.tv_noTransactionList = null;
    target.totalTextView = null;
    target.totalValueTextView = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
    viewClearText.setOnClickListener(null);
    viewClearText = null;
  }
}
