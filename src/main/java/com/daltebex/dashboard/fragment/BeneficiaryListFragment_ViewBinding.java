/*
 * Connects BeneficiaryListFragment's annotated fields to the views in its inflated layout and
 * routes clicks on the search row, clear-text icon and add button to onClickView. The constructor
 * looks up each required view by id and casts it to the field's type, keeping the three clickable
 * views so unbind can detach their listeners. unbind then nulls every field and may be called only
 * once.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.daltebex.R;

/**
 * One instance belongs to one fragment and one inflated layout; it is the Unbinder through which
 * these bindings are released.
 */
public class BeneficiaryListFragment_ViewBinding implements Unbinder {
  private BeneficiaryListFragment target;

  /**
   * These three references exist only so unbind can remove the click listeners after the
   * fragment's own fields are nulled.
   */
  private View rlSearchViewRef;

  private View ivClearTextRef;

  private View fabAddBeneficiaryRef;

  @UiThread
  public BeneficiaryListFragment_ViewBinding(final BeneficiaryListFragment fragment, View source) {
    target = fragment;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    fragment.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    rlSearchViewRef = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // These views get no listener, so they are found and type-checked in one call.
    fragment.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", AppCompatEditText.class);
    fragment.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clearText, "field 'iv_clearText' and method 'onClickView'");
    fragment.iv_clearText = Utils.castView(view, R.id.iv_clearText, "field 'iv_clearText'", AppCompatImageView.class);
    ivClearTextRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    fragment.rv_beneficiaryList = Utils.findRequiredViewAsType(source, R.id.rv_beneficiaryList, "field 'rv_beneficiaryList'", RecyclerView.class);
    fragment.tv_noBeneficiaryFound = Utils.findRequiredViewAsType(source, R.id.tv_noBeneficiaryFound, "field 'tv_noBeneficiaryFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_addBaneficiary, "field 'fab_addBaneficiary' and method 'onClickView'");
    fragment.fab_addBaneficiary = Utils.castView(view, R.id.fab_addBaneficiary, "field 'fab_addBaneficiary'", FloatingActionButton.class);
    fabAddBeneficiaryRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneficiaryListFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its layout is gone.
    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.rv_beneficiaryList = null;
    target.tv_noBeneficiaryFound = null;
    target.fab_addBaneficiary = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the click callbacks.
    rlSearchViewRef.setOnClickListener(null);
    rlSearchViewRef = null;
    ivClearTextRef.setOnClickListener(null);
    ivClearTextRef = null;
    fabAddBeneficiaryRef.setOnClickListener(null);
    fabAddBeneficiaryRef = null;
  }
}
