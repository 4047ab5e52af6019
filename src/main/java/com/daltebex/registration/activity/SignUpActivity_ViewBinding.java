/*
 * Connects SignUpActivity's annotated fields to views found by id under a source view. Clicks on
 * the back and Next views go to onViewClickListener through debouncing listeners that suppress
 * rapid repeat clicks. unbind undoes this once: it nulls every bound field and detaches both
 * listeners, and it throws if called again.
 */
package com.daltebex.registration.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to detect a second call.
   */
  private SignUpActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View btnSignUpNextView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the layout lacks the id. The view found is
    // stored in the field and also gets the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClickListener'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", TextView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    target.tv_toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitleText, "field 'tv_toolbarTitleText'", TextView.class);
    target.parent_scroll_view = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parent_scroll_view'", NestedScrollView.class);
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.tv_signUpStepFour = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFour, "field 'tv_signUpStepFour'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_signUpNext, "field 'btn_signUpNext' and method 'onViewClickListener'");
    target.btn_signUpNext = Utils.castView(view, R.id.btn_signUpNext, "field 'btn_signUpNext'", Button.class);
    btnSignUpNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    target.ll_parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parentLayout, "field 'll_parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_toolbarTitleText = null;
    target.parent_scroll_view = null;
    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.tv_signUpStepFour = null;
    target.layoutContainer = null;
    target.btn_signUpNext = null;
    target.ll_parentLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSignUpNextView.setOnClickListener(null);
    btnSignUpNextView = null;
  }
}
