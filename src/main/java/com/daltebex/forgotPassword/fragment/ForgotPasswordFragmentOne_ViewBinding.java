/*
 * Connects ForgotPasswordFragmentOne's annotated fields to views found by id in the inflated
 * layout, and routes clicks on the date-of-birth row to the fragment's onClickListener. The
 * constructor fills every field and throws if a required view is missing or has the wrong type.
 * unbind clears those fields and the click listener, and a second unbind throws
 * IllegalStateException.
 */
package com.daltebex.forgotPassword.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class ForgotPasswordFragmentOne_ViewBinding implements Unbinder {
  private ForgotPasswordFragmentOne target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * nulled.
   */
  private View dateOfBirthView;

  @UiThread
  public ForgotPasswordFragmentOne_ViewBinding(final ForgotPasswordFragmentOne target, View source) {
    this.target = target;

    View view;
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.signUpEmailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.signUpEmailEditText, "field 'emailEditText'", EditText.class);
    // The row is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_dateOfBirth, "field 'll_dateOfBirth' and method 'onClickListener'");
    target.ll_dateOfBirth = Utils.castView(view, R.id.ll_dateOfBirth, "field 'll_dateOfBirth'", LinearLayout.class);
    dateOfBirthView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the
    // date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirth, "field 'tv_dateOfBirth'", TextView.class);
    target.tv_dobErrorText = Utils.findRequiredViewAsType(source, R.id.tv_dobErrorText, "field 'tv_dobErrorText'", TextView.class);
    target.view_dobText = Utils.findRequiredView(source, R.id.view_dobText, "field 'view_dobText'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragmentOne target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first marks the bindings as cleared, so any later unbind reaches the
    // exception above.
    this.target = null;

    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.ll_dateOfBirth = null;
    target.tv_dateOfBirth = null;
    target.tv_dobErrorText = null;
    target.view_dobText = null;

    // Removing the listener stops the row from holding a reference to the fragment through the
    // anonymous callback.
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;
  }
}
