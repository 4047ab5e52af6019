/*
 * Connects PendingFragment's annotated fields to views inside its inflated layout and routes
 * clicks on rl_searchView and iv_clearText to onClickView. The constructor runs from
 * ButterKnife.bind. unbind reverses it by clearing every field and removing both click listeners,
 * and it may run only once.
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

public class PendingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PendingFragment target;

  /**
   * view2131296545 holds iv_clearText and view2131296747 holds rl_searchView, so unbind can remove
   * their click listeners.
   */
  private View view2131296545;

  private View view2131296747;

  @UiThread
  public PendingFragment_ViewBinding(final PendingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.rv_historyList = Utils.findRequiredViewAsType(source, R.id.rv_historyList, "field 'rv_historyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    target.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    view2131296747 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap reaches onClickView once. It captures target, which keeps the fragment
    // referenced until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", AppCompatEditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clearText, "field 'iv_clearText' and method 'onClickView'");
    target.iv_clearText = Utils.castView(view, R.id.iv_clearText, "field 'iv_clearText'", AppCompatImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_noTransactionList = Utils.findRequiredViewAsType(source, R.id.tv_noTransactionList, "field 'tv_noTransactionList'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.totalValueTextView = Utils.findRequiredViewAsType(source, R.id.totalValueTextView, "field 'totalValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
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

    // Detaching the listeners drops the reference to the fragment that they captured.
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
