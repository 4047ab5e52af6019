/*
 * Connects CountrySelectionFragment's annotated fields to the views in its inflated layout and
 * routes clicks on the search bar and the clear icon to onClickView. The constructor does all
 * lookups and listener wiring, and unbind reverses it; unbind may be called only once.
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

public class CountrySelectionFragment_ViewBinding implements Unbinder {
  private CountrySelectionFragment target;

  /**
   * Views that carry this binding's click listeners, kept so that unbind can detach them.
   */
  private View rlSearchViewClickTarget;

  private View clearTextClickTarget;

  @UiThread
  public CountrySelectionFragment_ViewBinding(final CountrySelectionFragment fragment,
      View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and the method in the message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    fragment.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    rlSearchViewClickTarget = view;
    // Both listeners call the same onClickView, which tells the two views apart by id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    fragment.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", AppCompatEditText.class);
    fragment.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clearText, "field 'iv_clearText' and method 'onClickView'");
    fragment.iv_clearText = Utils.castView(view, R.id.iv_clearText, "field 'iv_clearText'", AppCompatImageView.class);
    clearTextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    fragment.rv_countryList = Utils.findRequiredViewAsType(source, R.id.rv_countryList, "field 'rv_countryList'", RecyclerView.class);
    fragment.tv_noCountryFound = Utils.findRequiredViewAsType(source, R.id.tv_noCountryFound, "field 'tv_noCountryFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectionFragment target = this.target;
    // Because target is cleared first, a second unbind hits this check and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.rv_countryList = null;
    target.tv_noCountryFound = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners capture.
    rlSearchViewClickTarget.setOnClickListener(null);
    rlSearchViewClickTarget = null;
    clearTextClickTarget.setOnClickListener(null);
    clearTextClickTarget = null;
  }
}
