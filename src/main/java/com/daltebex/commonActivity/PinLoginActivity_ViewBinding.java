/*
 * Connects PinLoginActivity's annotated view fields and its click handler to the views of an
 * inflated layout. The constructor looks up each view by id, assigns it to the matching field of
 * the activity, and for the clickable views sets a DebouncingOnClickListener that passes the click
 * to onViewClickListener. Each view that gets a listener is also kept in its own field, so unbind
 * can remove the listener later. unbind clears the activity's fields and those listeners and may
 * be called only once per binding.
 */
package com.daltebex.commonActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

/**
 * Each instance binds one activity. The target field is cleared on unbind and doubles as the flag
 * that the bindings are still live.
 */
public class PinLoginActivity_ViewBinding implements Unbinder {
  private PinLoginActivity target;

  /**
   * These hold exactly the views that received listeners, so unbind can detach them even after the
   * activity's own fields have been set to null.
   */
  private View oneClickView;
  private View twoClickView;
  private View threeClickView;
  private View fourClickView;
  private View fiveClickView;
  private View sixClickView;
  private View sevenClickView;
  private View eightClickView;
  private View nineClickView;
  private View zeroClickView;
  private View loginUsingPassClickView;
  private View backClickView;
  private View btmUserEmailClickView;
  private View loginBiometricClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current view hierarchy.
   */
  @UiThread
  public PinLoginActivity_ViewBinding(PinLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required. A missing id or a view of the wrong type makes the Utils helpers
   * throw, naming the field or method in the message, and binding stops at that view.
   */
  @UiThread
  public PinLoginActivity_ViewBinding(final PinLoginActivity target, View source) {
    this.target = target;

    View view;
    // The display field and the four PIN slots only get their fields assigned. They receive no
    // listener because the activity changes them in code and does not react to taps on them.
    target.tv_useremailid = Utils.findRequiredViewAsType(source, R.id.tv_useremailid, "field 'tv_useremailid'", TextView.class);
    target.tv_selone = Utils.findRequiredViewAsType(source, R.id.tv_selone, "field 'tv_selone'", TextView.class);
    target.tv_seltwo = Utils.findRequiredViewAsType(source, R.id.tv_seltwo, "field 'tv_seltwo'", TextView.class);
    target.tv_selthree = Utils.findRequiredViewAsType(source, R.id.tv_selthree, "field 'tv_selthree'", TextView.class);
    target.tv_selfour = Utils.findRequiredViewAsType(source, R.id.tv_selfour, "field 'tv_selfour'", TextView.class);
    // For each clickable view the sequence is the same: find it, cast it to TextView, remember it,
    // then attach the listener. The description string names both the field and the method that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClickListener'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    oneClickView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, which keeps a fast double tap from entering the same PIN digit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view that was clicked is passed on, and onViewClickListener decides the action from
        // its id.
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClickListener'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    twoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClickListener'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    threeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClickListener'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    fourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tv_five' and method 'onViewClickListener'");
    target.tv_five = Utils.castView(view, R.id.tv_five, "field 'tv_five'", TextView.class);
    fiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_six, "field 'tv_six' and method 'onViewClickListener'");
    target.tv_six = Utils.castView(view, R.id.tv_six, "field 'tv_six'", TextView.class);
    sixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tv_seven' and method 'onViewClickListener'");
    target.tv_seven = Utils.castView(view, R.id.tv_seven, "field 'tv_seven'", TextView.class);
    sevenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight, "field 'tv_eight' and method 'onViewClickListener'");
    target.tv_eight = Utils.castView(view, R.id.tv_eight, "field 'tv_eight'", TextView.class);
    eightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nine, "field 'tv_nine' and method 'onViewClickListener'");
    target.tv_nine = Utils.castView(view, R.id.tv_nine, "field 'tv_nine'", TextView.class);
    nineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zero, "field 'tv_zero' and method 'onViewClickListener'");
    target.tv_zero = Utils.castView(view, R.id.tv_zero, "field 'tv_zero'", TextView.class);
    zeroClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // Link to the password login. Like the keypad buttons, it goes through the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_login_useing_pass, "field 'tv_login_useing_pass' and method 'onViewClickListener'");
    target.tv_login_useing_pass = Utils.castView(view, R.id.tv_login_useing_pass, "field 'tv_login_useing_pass'", TextView.class);
    loginUsingPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // The back key uses the same debounced listener, so quick repeated taps remove one digit at a
    // time rather than several at once.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClickListener'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btm_user_email, "field 'tv_btm_user_email' and method 'onViewClickListener'");
    target.tv_btm_user_email = Utils.castView(view, R.id.tv_btm_user_email, "field 'tv_btm_user_email'", TextView.class);
    btmUserEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // The biometric button is bound and given a listener whatever its visibility. The activity
    // decides elsewhere whether it is shown.
    view = Utils.findRequiredView(source, R.id.tv_loginbiometric_btn, "field 'tv_loginbiometric_btn' and method 'onViewClickListener'");
    target.tv_loginbiometric_btn = Utils.castView(view, R.id.tv_loginbiometric_btn, "field 'tv_loginbiometric_btn'", TextView.class);
    loginBiometricClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
  }

  /**
   * Resets the activity's view fields and detaches every listener set by the constructor, so no
   * listener still refers to the activity once this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    PinLoginActivity target = this.target;
    // A second call finds target already null and throws instead of trying to detach the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, before the fields and listeners, so a repeated call is refused by
    // the check above.
    this.target = null;

    target.tv_useremailid = null;
    target.tv_selone = null;
    target.tv_seltwo = null;
    target.tv_selthree = null;
    target.tv_selfour = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.tv_six = null;
    target.tv_seven = null;
    target.tv_eight = null;
    target.tv_nine = null;
    target.tv_zero = null;
    target.tv_login_useing_pass = null;
    target.tv_back = null;
    target.tv_btm_user_email = null;
    target.tv_loginbiometric_btn = null;

    // Removing each listener before dropping the stored view stops a later click from reaching
    // onViewClickListener on an activity whose fields are now null.
    oneClickView.setOnClickListener(null);
    oneClickView = null;
    twoClickView.setOnClickListener(null);
    twoClickView = null;
    threeClickView.setOnClickListener(null);
    threeClickView = null;
    fourClickView.setOnClickListener(null);
    fourClickView = null;
    fiveClickView.setOnClickListener(null);
    fiveClickView = null;
    sixClickView.setOnClickListener(null);
    sixClickView = null;
    sevenClickView.setOnClickListener(null);
    sevenClickView = null;
    eightClickView.setOnClickListener(null);
    eightClickView = null;
    nineClickView.setOnClickListener(null);
    nineClickView = null;
    zeroClickView.setOnClickListener(null);
    zeroClickView = null;
    loginUsingPassClickView.setOnClickListener(null);
    loginUsingPassClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    btmUserEmailClickView.setOnClickListener(null);
    btmUserEmailClickView = null;
    loginBiometricClickView.setOnClickListener(null);
    loginBiometricClickView = null;
  }
}
