/*
 * Wires ConfirmRegistrationActivity's layout to its annotated fields and click handler. The
 * constructor looks up each view by ID in the given root and stores it in the activity's field. It
 * sends clicks on the confirm, amend and resend views to onClickViewListener through debouncing
 * listeners. Those three views are also kept here so that unbind can detach their listeners after
 * it clears the activity's fields.
 */
package com.daltebex.registration.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class ConfirmRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmRegistrationActivity target;

  private View btnConfirmView;
  private View btnAmendDetailsView;
  private View btnResendCodeView;

  @UiThread
  public ConfirmRegistrationActivity_ViewBinding(ConfirmRegistrationActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmRegistrationActivity_ViewBinding(final ConfirmRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", TextView.class);
    target.tv_toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitleText, "field 'tv_toolbarTitleText'", TextView.class);
    target.input_emailConfirmationCode = Utils.findRequiredViewAsType(source, R.id.input_emailConfirmationCode, "field 'input_emailConfirmationCode'", TextInputLayout.class);
    target.et_emailConfirmationCode = Utils.findRequiredViewAsType(source, R.id.et_emailConfirmationCode, "field 'et_emailConfirmationCode'", EditText.class);
    // Views that need both a field and a click listener are looked up once, then cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClickViewListener'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not send two
    // confirm requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Amend_Details, "field 'btn_Amend_Details' and method 'onClickViewListener'");
    target.btn_Amend_Details = Utils.castView(view, R.id.btn_Amend_Details, "field 'btn_Amend_Details'", Button.class);
    btnAmendDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resendCode, "field 'btn_resendCode' and method 'onClickViewListener'");
    target.btn_resendCode = Utils.castView(view, R.id.btn_resendCode, "field 'btn_resendCode'", TextView.class);
    btnResendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmRegistrationActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_toolbarTitleText = null;
    target.input_emailConfirmationCode = null;
    target.et_emailConfirmationCode = null;
    target.btn_confirm = null;
    target.btn_Amend_Details = null;
    target.btn_resendCode = null;

    // Detaching the listeners drops their references to the activity held by the views.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnAmendDetailsView.setOnClickListener(null);
    btnAmendDetailsView = null;
    btnResendCodeView.setOnClickListener(null);
    btnResendCodeView = null;
  }
}
