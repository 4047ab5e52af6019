/*
 * Binds the views of a sign-up layout into the fields of a SignUpFragmentOne and later releases
 * them. The constructor resolves each required view from the source view by resource id and stores
 * it in the target. It also wires a debounced click handler on the password eye icon that forwards
 * to the target's onViewClickListener. unbind reverses this by clearing the target reference,
 * nulling each bound field and detaching that listener. The constructor must run on the UI thread,
 * and unbind may run only once per instance.
 */
package com.daltebex.registration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class SignUpFragmentOne_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SignUpFragmentOne target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's own field has
   * been nulled.
   */
  private View passwordEyeIconView;

  @UiThread
  public SignUpFragmentOne_ViewBinding(final SignUpFragmentOne target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted string names the field in that error.
    target.ll_dropdownCountry = Utils.findRequiredViewAsType(source, R.id.ll_dropdownCountry, "field 'll_dropdownCountry'", RelativeLayout.class);
    target.spinner_country = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinner_country'", AppCompatSpinner.class);
    target.tv_errorCountrySpinner = Utils.findRequiredViewAsType(source, R.id.tv_errorCountrySpinner, "field 'tv_errorCountrySpinner'", TextView.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.signUpEmailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.referalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.referalCodeTextInputLayout, "field 'referalCodeTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.signUpEmailEditText, "field 'emailEditText'", EditText.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmPasswordTextInputLayout, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    target.referalCodeEditText = Utils.findRequiredViewAsType(source, R.id.referalCodeEditText, "field 'referalCodeEditText'", EditText.class);
    target.iv_dropdownIcon = Utils.findRequiredViewAsType(source, R.id.iv_dropdownIcon, "field 'iv_dropdownIcon'", ImageView.class);
    target.view_selectCountry = Utils.findRequiredView(source, R.id.view_selectCountry, "field 'view_selectCountry'");
    // Fetched as a plain View first because this one view backs both a field and a click method,
    // then cast for the field.
    View view = Utils.findRequiredView(source, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon' and method 'onViewClickListener'");
    target.iv_password_eye_icon = Utils.castView(view, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon'", ImageView.class);
    passwordEyeIconView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so rapid
    // taps reach onViewClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    target.referal_bottom = Utils.findRequiredViewAsType(source, R.id.referal_bottom, "field 'referal_bottom'", TextView.class);
    target.password_bottom = Utils.findRequiredViewAsType(source, R.id.password_bottom, "field 'password_bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragmentOne target = this.target;
    // A second unbind fails here instead of nulling fields on an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_dropdownCountry = null;
    target.spinner_country = null;
    target.tv_errorCountrySpinner = null;
    target.emailTextInputLayout = null;
    target.referalCodeTextInputLayout = null;
    target.emailEditText = null;
    target.passwordTextInputLayout = null;
    target.confirmPasswordTextInputLayout = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.referalCodeEditText = null;
    target.iv_dropdownIcon = null;
    target.view_selectCountry = null;
    target.iv_password_eye_icon = null;
    target.referal_bottom = null;
    target.password_bottom = null;

    // Removing the listener stops the anonymous class, which captured target, from keeping the
    // fragment reachable after unbind.
    passwordEyeIconView.setOnClickListener(null);
    passwordEyeIconView = null;
  }
}
