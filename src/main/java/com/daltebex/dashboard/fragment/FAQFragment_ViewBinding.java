/*
 * Connects FAQFragment's annotated fields to the views in its inflated layout and routes clicks on
 * the search container and the clear icon to onClickView. The constructor runs when
 * ButterKnife.bind is called on the fragment. unbind reverses the work by nulling the fields and
 * removing both click listeners. unbind can succeed only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  /**
   * This field and clearTextView are held only so that unbind can detach the click listeners set
   * in the constructor.
   */
  private View searchViewView;

  private View clearTextView;

  @UiThread
  public FAQFragment_ViewBinding(final FAQFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with an exception whose message includes the
    // description passed here.
    view = Utils.findRequiredView(source, R.id.rl_searchView, "field 'rl_searchView' and method 'onClickView'");
    target.rl_searchView = Utils.castView(view, R.id.rl_searchView, "field 'rl_searchView'", RelativeLayout.class);
    searchViewView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onClickView.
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
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rv_faqList = Utils.findRequiredViewAsType(source, R.id.rv_faqList, "field 'rv_faqList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so that any later call hits the check above.
    this.target = null;

    target.rl_searchView = null;
    target.et_searchText = null;
    target.iv_search = null;
    target.iv_clearText = null;
    target.rv_faqList = null;

    searchViewView.setOnClickListener(null);
    searchViewView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;
  }
}
