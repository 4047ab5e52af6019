/*
 * Binds the activity's two registration buttons and its toolbar back icon, starting from a root
 * view. The buttons are stored in the activity's fields, and clicks on all three views go to
 * onViewClickListener through ButterKnife debouncing listeners. The one-argument constructor uses
 * the window's decor view as that root. Call unbind once to clear the fields and listeners; a
 * second call throws IllegalStateException.
 */
package com.daltebex.commonActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;
import com.daltebex.customtext.CustomButton;

public class PreRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where setting it to null marks the bindings as cleared.
   */
  private PreRegistrationActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners even though the back icon
   * has no activity field.
   */
  private View view7f090082;

  private View view7f090083;

  private View view7f09013a;

  @UiThread
  public PreRegistrationActivity_ViewBinding(PreRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreRegistrationActivity_ViewBinding(final PreRegistrationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description text only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.buttonQuickRegistration, "field 'buttonQuickRegistration' and method 'onViewClickListener'");
    target.buttonQuickRegistration = Utils.castView(view, R.id.buttonQuickRegistration, "field 'buttonQuickRegistration'", CustomButton.class);
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonStandardRegistration, "field 'buttonStandardRegistration' and method 'onViewClickListener'");
    target.buttonStandardRegistration = Utils.castView(view, R.id.buttonStandardRegistration, "field 'buttonStandardRegistration'", CustomButton.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    // The back icon gets only a click listener, with no field assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolBarBack, "method 'onViewClickListener'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreRegistrationActivity target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonQuickRegistration = null;
    target.buttonStandardRegistration = null;

    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
