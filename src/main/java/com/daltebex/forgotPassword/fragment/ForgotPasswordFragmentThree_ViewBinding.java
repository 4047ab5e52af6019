/*
 * Connects ForgotPasswordFragmentThree's annotated fields to views found by id in the inflated
 * layout, and routes eye-icon clicks to the fragment's onViewClickListener. The constructor fills
 * every field and throws if a required view is missing or has the wrong type. unbind clears the
 * fields and the icon's click listener, and a second call throws IllegalStateException.
 */
package com.daltebex.forgotPassword.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class ForgotPasswordFragmentThree_ViewBinding implements Unbinder {
  private ForgotPasswordFragmentThree target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View passwordEyeIconView;

  @UiThread
  public ForgotPasswordFragmentThree_ViewBinding(final ForgotPasswordFragmentThree target,
      View source) {
    this.target = target;

    View view;
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newPasswordTextInputLayout, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.newConfirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newConfirmPasswordTextInputLayout, "field 'newConfirmPasswordTextInputLayout'", TextInputLayout.class);
    target.newConfirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newConfirmPasswordEditText, "field 'newConfirmPasswordEditText'", EditText.class);
    // The icon is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon' and method 'onViewClickListener'");
    target.iv_password_eye_icon = Utils.castView(view, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon'", ImageView.class);
    passwordEyeIconView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one double tap does
    // not toggle the masking twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragmentThree target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first marks the bindings as cleared, so any later unbind reaches the
    // exception above.
    this.target = null;

    target.newPasswordTextInputLayout = null;
    target.newPasswordEditText = null;
    target.newConfirmPasswordTextInputLayout = null;
    target.newConfirmPasswordEditText = null;
    target.iv_password_eye_icon = null;

    // Removing the listener stops the icon from holding a reference to the fragment through the
    // anonymous callback.
    passwordEyeIconView.setOnClickListener(null);
    passwordEyeIconView = null;
  }
}
