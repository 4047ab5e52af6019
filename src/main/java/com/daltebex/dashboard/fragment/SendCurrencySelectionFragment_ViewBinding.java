/*
 * Connects SendCurrencySelectionFragment's six view fields to its layout and sends clicks on the
 * search row and clear icon to onClickView. The lookups are ButterKnife required-view calls, which
 * throw when an id is missing or has the wrong type. The two clickable views are held here so
 * unbind can detach their listeners, and unbind may run only once.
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

public class SendCurrencySelectionFragment_ViewBinding implements Unbinder {
  private SendCurrencySelectionFragment target;

  /**
   * Held only so unbind can remove this view's listener.
   */
  private View searchLayoutView;

  private View clearTextView;

  @UiThread
  public SendCurrencySelectionFragment_ViewBinding(final SendCurrencySelectionFragment target,
      View source) {
    this.target = target;

    View view;
    // The search row gets a click listener too, although onClickView takes no action for it.
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    target.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    searchLayoutView = view;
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
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.rv_countryList = Utils.findRequiredViewAsType(source, R.id.rv_countryList, "field 'rv_countryList'", RecyclerView.class);
    target.tv_noCountryFound = Utils.findRequiredViewAsType(source, R.id.tv_noCountryFound, "field 'tv_noCountryFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCurrencySelectionFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.rv_countryList = null;
    target.tv_noCountryFound = null;

    // The anonymous listeners capture target, so removing them lets the views stop referencing the
    // fragment.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
