/*
 * Connects the password-change fragment to its layout. It fills the fields for the three password
 * inputs, their layouts and the scroll view, and routes taps on the reset button, the
 * forgot-password text and the eye icon to onViewClickListener, which tells them apart by view id.
 * Each clickable view is also kept here, so unbind can detach its listener after nulling the
 * fragment's fields. A second unbind throws because the target is already null.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * One handle per clickable view. unbind nulls the fragment's own fields first and still needs
   * these to remove the listeners.
   */
  private View resetPasswordClickView;

  private View forgotPasswordClickView;

  private View eyeIconClickView;

  @UiThread
  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_resetPassword, "field 'btn_resetPassword' and method 'onViewClickListener'");
    target.btn_resetPassword = Utils.castView(view, R.id.btn_resetPassword, "field 'btn_resetPassword'", Button.class);
    resetPasswordClickView = view;
    // All three listeners call the same method with the clicked view. Because they are debounced,
    // a second tap that comes before the main thread runs again is dropped, so a fast double tap
    // on reset starts one seed request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "field 'tv_forgotPassword' and method 'onViewClickListener'");
    target.tv_forgotPassword = Utils.castView(view, R.id.tv_forgotPassword, "field 'tv_forgotPassword'", TextView.class);
    forgotPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClickListener(clicked);
      }
    });
    target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newPasswordTextInputLayout, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmPasswordTextInputLayout, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.currentPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.currentPasswordTextInputLayout, "field 'currentPasswordTextInputLayout'", TextInputLayout.class);
    target.currentEditText = Utils.findRequiredViewAsType(source, R.id.currentEditText, "field 'currentEditText'", EditText.class);
    target.change_pass_scroll_view = Utils.findRequiredViewAsType(source, R.id.change_pass_scroll_view, "field 'change_pass_scroll_view'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon' and method 'onViewClickListener'");
    target.iv_password_eye_icon = Utils.castView(view, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon'", ImageView.class);
    eyeIconClickView = view;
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
    ChangePasswordFragment target = this.target;
    // A second call throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_resetPassword = null;
    target.tv_forgotPassword = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.newPasswordTextInputLayout = null;
    target.confirmPasswordTextInputLayout = null;
    target.currentPasswordTextInputLayout = null;
    target.currentEditText = null;
    target.change_pass_scroll_view = null;
    target.iv_password_eye_icon = null;

    // The listeners come off last. Each anonymous listener holds the fragment, so leaving one
    // attached would keep the fragment reachable from its view.
    resetPasswordClickView.setOnClickListener(null);
    resetPasswordClickView = null;
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
    eyeIconClickView.setOnClickListener(null);
    eyeIconClickView = null;
  }
}
