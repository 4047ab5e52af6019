/*
 * Connects ForgotPasswordActivity's annotated fields to views found by id and sends clicks on the
 * back view, next and Resend to its onViewClickListener. The constructor looks up each required
 * view in the activity's decor view, or in a given root, casts it to the field's type and attaches
 * a debouncing listener to the three clickable ones. It can only run after the layout is set.
 * unbind reverses this by clearing the target's fields and detaching the listeners, and may be
 * called only once.
 */
package com.daltebex.forgotPassword.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind is detected this way.
   */
  private ForgotPasswordActivity target;

  private View ivBackView;
  private View btnNextView;
  private View btnResendView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the description text names the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
    // Kept so that unbind can remove this listener later.
    ivBackView = view;
    // Repeated clicks that arrive in quick succession are ignored before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    target.tv_toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitleText, "field 'tv_toolbarTitleText'", TextView.class);
    target.tv_forgotStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_forgotStepFirst, "field 'tv_forgotStepFirst'", TextView.class);
    target.tv_forgotStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_forgotStepTwo, "field 'tv_forgotStepTwo'", TextView.class);
    target.tv_forgotStepThree = Utils.findRequiredViewAsType(source, R.id.tv_forgotStepThree, "field 'tv_forgotStepThree'", TextView.class);
    target.tv_forgotStepFour = Utils.findRequiredViewAsType(source, R.id.tv_forgotStepFour, "field 'tv_forgotStepFour'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Resend, "field 'btn_Resend'");
    target.btn_Resend = Utils.castView(view, R.id.btn_Resend, "field 'btn_Resend'", AppCompatButton.class);
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Calling unbind twice fails here instead of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_toolbarTitleText = null;
    target.tv_forgotStepFirst = null;
    target.tv_forgotStepTwo = null;
    target.tv_forgotStepThree = null;
    target.tv_forgotStepFour = null;
    target.layoutContainer = null;
    target.btn_next = null;
    target.btn_Resend = null;

    // Detaching the listeners releases the anonymous classes that still hold the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnResendView.setOnClickListener(null);
    btnResendView = null;
  }
}
