/*
 * Connects BeneficiaryAddressFragment to its inflated layout. The constructor looks up each view
 * by id, checks its type and stores it in the matching fragment field. It also routes taps on the
 * Next button to onClickListener through a listener that collapses rapid repeated taps. unbind
 * reverses this by clearing every field and detaching that listener, and it can only be called
 * once per binding.
 */
package com.daltebex.dashboard.fragment;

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
import com.daltebex.customtext.PrefixEditText;

/**
 * One instance is created per bind of the fragment to a view, and its target reference is what
 * guards against unbinding twice.
 */
public class BeneficiaryAddressFragment_ViewBinding implements Unbinder {
  private BeneficiaryAddressFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same button.
   */
  private View btnNextView;

  @UiThread
  public BeneficiaryAddressFragment_ViewBinding(final BeneficiaryAddressFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or a view of another type, makes the lookup throw IllegalStateException
    // naming the field. This happens here rather than at first use.
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.tv_signUpStepFour = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFour, "field 'tv_signUpStepFour'", TextView.class);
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
    target.phoneNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNoTextInputLayout, "field 'phoneNoTextInputLayout'", TextInputLayout.class);
    target.phoneNoEditText = Utils.findRequiredViewAsType(source, R.id.phoneNoEditText, "field 'phoneNoEditText'", PrefixEditText.class);
    target.mobileNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileNoTextInputLayout, "field 'mobileNoTextInputLayout'", TextInputLayout.class);
    target.mobileNoEditText = Utils.findRequiredViewAsType(source, R.id.mobileNoEditText, "field 'mobileNoEditText'", PrefixEditText.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
    // The button is looked up once and reused, both for the field cast and for the click listener,
    // so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickListener'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap validates and navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeneficiaryAddressFragment target = this.target;
    // A binding that has already been cleared has no target left, so calling unbind again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial unbind marks this binding as
    // used.
    this.target = null;

    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.tv_signUpStepFour = null;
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
    target.emailTextInputLayout = null;
    target.emailEditText = null;
    target.btn_next = null;

    // Detaching the listener stops a later tap from calling into a fragment whose views have
    // already been cleared.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
