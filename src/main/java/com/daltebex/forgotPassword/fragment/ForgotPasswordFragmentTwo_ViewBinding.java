/*
 * Binds two views from a layout into fields of a ForgotPasswordFragmentTwo and clears them again
 * on unbind. The constructor finds each required view by id inside the source view and casts it to
 * the field's type. Unbind then nulls both fields and the stored target, so the binding can be
 * used only once.
 */
package com.daltebex.forgotPassword.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class ForgotPasswordFragmentTwo_ViewBinding implements Unbinder {
  private ForgotPasswordFragmentTwo target;

  @UiThread
  public ForgotPasswordFragmentTwo_ViewBinding(ForgotPasswordFragmentTwo target, View source) {
    this.target = target;

    target.ver_codeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.ver_codeTextInputLayout, "field 'ver_codeTextInputLayout'", TextInputLayout.class);
    target.ver_codeEditText = Utils.findRequiredViewAsType(source, R.id.ver_codeEditText, "field 'ver_codeEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragmentTwo target = this.target;
    // A second call finds the target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ver_codeTextInputLayout = null;
    target.ver_codeEditText = null;
  }
}
