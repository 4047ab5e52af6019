/*
 * Wires QuickSignUpActivity's layout to its fields and its single click handler,
 * onViewClickListener. The constructor looks up every view by ID under the given root and assigns
 * it to the activity. It attaches debouncing click listeners to four views: back, next, the
 * password eye icon and the date-of-birth row. Those four views are kept in fields so that unbind
 * can remove their listeners after it nulls every activity field. unbind may run only once per
 * binding, because it clears the target and throws if the target is already null.
 */
package com.daltebex.registration.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class QuickSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private QuickSignUpActivity target;

  /**
   * The four views that carry click listeners, kept only so unbind can detach them.
   */
  private View backView;
  private View signUpNextView;
  private View passwordEyeIconView;
  private View llDateOfBirthView;

  @UiThread
  public QuickSignUpActivity_ViewBinding(QuickSignUpActivity target) {
    // With no explicit root, the activity window's decor view is used, so IDs are looked up across
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickSignUpActivity_ViewBinding(final QuickSignUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the ID is absent; here the back view
    // is an ImageView, cast in the next step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClickListener'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // Each listener forwards the clicked view, so onViewClickListener tells the controls apart by
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    // Views that need no click handling are looked up and type-checked in one step, and the call
    // throws if the ID is missing or has another type.
    target.tv_toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitleText, "field 'tv_toolbarTitleText'", TextView.class);
    target.parent_scroll_view = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parent_scroll_view'", ScrollView.class);
    // The next button is both stored in a field and given a listener, so its view is also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_signUpNext, "field 'btn_signUpNext' and method 'onViewClickListener'");
    target.btn_signUpNext = Utils.castView(view, R.id.btn_signUpNext, "field 'btn_signUpNext'", Button.class);
    signUpNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    target.ll_parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parentLayout, "field 'll_parentLayout'", RelativeLayout.class);
    target.referal_bottom = Utils.findRequiredViewAsType(source, R.id.referal_bottom, "field 'referal_bottom'", TextView.class);
    target.password_bottom = Utils.findRequiredViewAsType(source, R.id.password_bottom, "field 'password_bottom'", TextView.class);
    target.signUpEmailEditText = Utils.findRequiredViewAsType(source, R.id.signUpEmailEditText, "field 'signUpEmailEditText'", EditText.class);
    target.tv_dobErrorText = Utils.findRequiredViewAsType(source, R.id.tv_dobErrorText, "field 'tv_dobErrorText'", TextView.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    // The eye icon gets a listener as well as a field, so onViewClickListener handles its taps
    // too.
    view = Utils.findRequiredView(source, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon' and method 'onViewClickListener'");
    target.iv_password_eye_icon = Utils.castView(view, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon'", ImageView.class);
    passwordEyeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClickListener(clickedView);
      }
    });
    target.referalCodeEditText = Utils.findRequiredViewAsType(source, R.id.referalCodeEditText, "field 'referalCodeEditText'", EditText.class);
    target.spinner_country = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinner_country'", AppCompatSpinner.class);
    // The field name differs from the layout ID: emailTextInputLayout is bound to
    // R.id.signUpEmailTextInputLayout.
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.signUpEmailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmPasswordTextInputLayout, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.referalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.referalCodeTextInputLayout, "field 'referalCodeTextInputLayout'", TextInputLayout.class);
    target.personal_information = Utils.findRequiredViewAsType(source, R.id.personal_information, "field 'personal_information'", TextView.class);
    target.login_detail = Utils.findRequiredViewAsType(source, R.id.login_detail, "field 'login_detail'", TextView.class);
    target.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirth, "field 'tv_dateOfBirth'", TextView.class);
    target.contry_code = Utils.findRequiredViewAsType(source, R.id.contry_code, "field 'contry_code'", TextView.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.mobileNoEditText = Utils.findRequiredViewAsType(source, R.id.mobileNoEditText, "field 'mobileNoEditText'", EditText.class);
    target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
    target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
    target.mobileNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileNoTextInputLayout, "field 'mobileNoTextInputLayout'", TextInputLayout.class);
    // Bound as a plain View with no type cast.
    target.view_dobText = Utils.findRequiredView(source, R.id.view_dobText, "field 'view_dobText'");
    // The date-of-birth row gets a click listener but no activity field, so it is held only in
    // llDateOfBirthView.
    view = Utils.findRequiredView(source, R.id.ll_dateOfBirth, "method 'onViewClickListener'");
    llDateOfBirthView = view;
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
    QuickSignUpActivity target = this.target;
    // Reading the target into a local first lets this.target be cleared before the fields are
    // nulled, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity keeps no references to views
    // after unbind.
    target.iv_back = null;
    target.tv_toolbarTitleText = null;
    target.parent_scroll_view = null;
    target.btn_signUpNext = null;
    target.ll_parentLayout = null;
    target.referal_bottom = null;
    target.password_bottom = null;
    target.signUpEmailEditText = null;
    target.tv_dobErrorText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.iv_password_eye_icon = null;
    target.referalCodeEditText = null;
    target.spinner_country = null;
    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.confirmPasswordTextInputLayout = null;
    target.referalCodeTextInputLayout = null;
    target.personal_information = null;
    target.login_detail = null;
    target.tv_dateOfBirth = null;
    target.contry_code = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.mobileNoEditText = null;
    target.firstNameTextInputLayout = null;
    target.lastNameTextInputLayout = null;
    target.mobileNoTextInputLayout = null;
    target.view_dobText = null;

    // Each listener is removed before its view reference is dropped; otherwise the views would
    // still point at the activity through the click callbacks.
    backView.setOnClickListener(null);
    backView = null;
    signUpNextView.setOnClickListener(null);
    signUpNextView = null;
    passwordEyeIconView.setOnClickListener(null);
    passwordEyeIconView = null;
    // The date-of-birth row has no activity field, so this is the only cleanup it needs.
    llDateOfBirthView.setOnClickListener(null);
    llDateOfBirthView = null;
  }
}
