/*
 * Connects NationalitySelectionFragment2's view fields and its onClickView handler to the views of
 * an inflated layout, and undoes that in unbind. The constructor looks up each required id in the
 * source view and stores the result on the fragment. The two clickable views are also kept here so
 * unbind can remove their listeners. unbind may run only once; it clears the fragment's view
 * fields and both listeners.
 */
package com.daltebex.registration.fragment;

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

public class NationalitySelectionFragment2_ViewBinding implements Unbinder
{
  private NationalitySelectionFragment2 target;

  private View viewRlSearchView;

  private View viewIvClearText;

  /**
   * Each lookup throws if the id is absent or the view has the wrong type. The description string
   * names the field, and the method where one is bound, so the error identifies the binding.
   */
  @UiThread
  public NationalitySelectionFragment2_ViewBinding(final NationalitySelectionFragment2 fragment,
      View source)
  {
    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    fragment.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    viewRlSearchView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickView(p0);
      }
    });
    fragment.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", AppCompatEditText.class);
    fragment.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", AppCompatImageView.class);
    // Uses the same handler as the search row; onClickView tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_clearText, "field 'iv_clearText' and method 'onClickView'");
    fragment.iv_clearText = Utils.castView(view, R.id.iv_clearText, "field 'iv_clearText'", AppCompatImageView.class);
    viewIvClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickView(p0);
      }
    });
    fragment.rv_countryList = Utils.findRequiredViewAsType(source, R.id.rv_countryList, "field 'rv_countryList'", RecyclerView.class);
    fragment.tv_noCountryFound = Utils.findRequiredViewAsType(source, R.id.tv_noCountryFound, "field 'tv_noCountryFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    NationalitySelectionFragment2 target = this.target;
    // A second call throws, so each binding must be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.rv_countryList = null;
    target.tv_noCountryFound = null;

    // Removing the listeners stops these views from keeping the fragment reachable.
    viewRlSearchView.setOnClickListener(null);
    viewRlSearchView = null;
    viewIvClearText.setOnClickListener(null);
    viewIvClearText = null;
  }
}
