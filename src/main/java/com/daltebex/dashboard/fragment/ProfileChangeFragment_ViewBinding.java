/*
 * Binds the two option rows of ProfileChangeFragment and sends clicks on either row to
 * viewOnClickListener, which tells them apart by view id. unbind clears both fields, detaches both
 * listeners and may be called only once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class ProfileChangeFragment_ViewBinding implements Unbinder {
  private ProfileChangeFragment target;

  /**
   * view2131296610 keeps the password row and view2131296611 keeps the PIN row, so unbind can
   * remove their listeners.
   */
  private View view2131296610;

  private View view2131296611;

  @UiThread
  public ProfileChangeFragment_ViewBinding(final ProfileChangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_changePassword, "field 'll_changePassword' and method 'viewOnClickListener'");
    target.ll_changePassword = Utils.castView(view, R.id.ll_changePassword, "field 'll_changePassword'", LinearLayout.class);
    view2131296610 = view;
    // The debounced listener forwards to viewOnClickListener and captures target, which stays
    // referenced until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changePin, "field 'll_changePin' and method 'viewOnClickListener'");
    target.ll_changePin = Utils.castView(view, R.id.ll_changePin, "field 'll_changePin'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileChangeFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_changePassword = null;
    target.ll_changePin = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
