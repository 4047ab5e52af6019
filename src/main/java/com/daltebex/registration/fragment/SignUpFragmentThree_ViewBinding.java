/*
 * Binds a SignUpFragmentThree's view fields to views looked up by id in a given root view, and
 * connects two of those views to the fragment's onClickListener. unbind later clears the same
 * fields and listeners. The constructor has to run on the UI thread once the layout exists. Each
 * quoted string only labels the field in the error raised when a required view is missing or has
 * the wrong type. The two clickable views are kept in private fields so that unbind can detach
 * their listeners. A second call to unbind throws IllegalStateException.
 */
package com.daltebex.registration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.CustomTextInputLayout;
import com.daltebex.customtext.CustomTextView;
import com.daltebex.customtext.PrefixEditText;

public class SignUpFragmentThree_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SignUpFragmentThree target;

  /**
   * Root of the optional-fields toggle. It is held only so unbind can remove its click listener.
   */
  private View viewOptionalFieldsShowHide;

  /**
   * Postal-code check view. It is held for the same reason as the toggle above.
   */
  private View viewVerifyPostalCode;

  @UiThread
  public SignUpFragmentThree_ViewBinding(final SignUpFragmentThree target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given class. Views with no click
    // handler are assigned straight to the fragment and are not remembered here.
    target.addressLineOneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressLineOneTextInputLayout, "field 'addressLineOneTextInputLayout'", TextInputLayout.class);
    target.addressLineOneEditText = Utils.findRequiredViewAsType(source, R.id.addressLineOneEditText, "field 'addressLineOneEditText'", EditText.class);
    target.addressLineTwoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressLineTwoTextInputLayout, "field 'addressLineTwoTextInputLayout'", TextInputLayout.class);
    target.addressLineTwoEditText = Utils.findRequiredViewAsType(source, R.id.addressLineTwoEditText, "field 'addressLineTwoEditText'", EditText.class);
    target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cityTextInputLayout, "field 'cityTextInputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", EditText.class);
    target.postalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.postalCodeTextInputLayout, "field 'postalCodeTextInputLayout'", TextInputLayout.class);
    target.postalCodeEditText = Utils.findRequiredViewAsType(source, R.id.postalCodeEditText, "field 'postalCodeEditText'", EditText.class);
    target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", EditText.class);
    target.phoneNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNoTextInputLayout, "field 'phoneNoTextInputLayout'", CustomTextInputLayout.class);
    target.phoneNoEditText = Utils.findRequiredViewAsType(source, R.id.phoneNoEditText, "field 'phoneNoEditText'", PrefixEditText.class);
    target.mobileNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileNoTextInputLayout, "field 'mobileNoTextInputLayout'", CustomTextInputLayout.class);
    target.mobileNoEditText = Utils.findRequiredViewAsType(source, R.id.mobileNoEditText, "field 'mobileNoEditText'", PrefixEditText.class);
    target.ll_parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parentLayout, "field 'll_parentLayout'", LinearLayout.class);
    // The view is looked up as a plain View first so that one reference can be stored, cast into
    // the fragment field and given a listener.
    view = Utils.findRequiredView(source, R.id.optional_feilds_show_hide, "field 'optional_feilds_show_hide' and method 'onClickListener'");
    target.optional_feilds_show_hide = Utils.castView(view, R.id.optional_feilds_show_hide, "field 'optional_feilds_show_hide'", RelativeLayout.class);
    viewOptionalFieldsShowHide = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call this one fragment method with the clicked view, and the fragment
        // switches on its id.
        target.onClickListener(v);
      }
    });
    target.option_details_registration = Utils.findRequiredViewAsType(source, R.id.option_details_registration, "field 'option_details_registration'", LinearLayout.class);
    // Same three-step pattern as the toggle: find, cast into the field, keep for unbind.
    view = Utils.findRequiredView(source, R.id.verify_postal_code, "field 'verify_postal_code' and method 'onClickListener'");
    target.verify_postal_code = Utils.castView(view, R.id.verify_postal_code, "field 'verify_postal_code'", CustomTextView.class);
    viewVerifyPostalCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.address1_scroll = Utils.findRequiredViewAsType(source, R.id.address1_scroll, "field 'address1_scroll'", CustomTextView.class);
    target.city_scroll = Utils.findRequiredViewAsType(source, R.id.city_scroll, "field 'city_scroll'", CustomTextView.class);
    target.mobile_scroll = Utils.findRequiredViewAsType(source, R.id.mobile_scroll, "field 'mobile_scroll'", CustomTextView.class);
    target.address2_scroll = Utils.findRequiredViewAsType(source, R.id.address2_scroll, "field 'address2_scroll'", CustomTextView.class);
    target.state_scroll = Utils.findRequiredViewAsType(source, R.id.state_scroll, "field 'state_scroll'", CustomTextView.class);
    target.phno_scroll = Utils.findRequiredViewAsType(source, R.id.phno_scroll, "field 'phno_scroll'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A null target means
    // unbind has already run.
    SignUpFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree.
    target.addressLineOneTextInputLayout = null;
    target.addressLineOneEditText = null;
    target.addressLineTwoTextInputLayout = null;
    target.addressLineTwoEditText = null;
    target.cityTextInputLayout = null;
    target.cityEditText = null;
    target.postalCodeTextInputLayout = null;
    target.postalCodeEditText = null;
    target.stateTextInputLayout = null;
    target.stateEditText = null;
    target.phoneNoTextInputLayout = null;
    target.phoneNoEditText = null;
    target.mobileNoTextInputLayout = null;
    target.mobileNoEditText = null;
    target.ll_parentLayout = null;
    target.optional_feilds_show_hide = null;
    target.option_details_registration = null;
    target.verify_postal_code = null;
    target.address1_scroll = null;
    target.city_scroll = null;
    target.mobile_scroll = null;
    target.address2_scroll = null;
    target.state_scroll = null;
    target.phno_scroll = null;

    // The click listeners capture the fragment, so they are removed before the view references are
    // dropped.
    viewOptionalFieldsShowHide.setOnClickListener(null);
    viewOptionalFieldsShowHide = null;
    viewVerifyPostalCode.setOnClickListener(null);
    viewVerifyPostalCode = null;
  }
}
