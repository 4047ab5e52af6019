/*
 * Fills BeneficiaryMobileTransferFragment's view fields from its layout: the step labels, the
 * spinners for source of income, purpose of remittance, mobile network operator and credit type
 * with their error labels and plain View fields, the other-purpose input, the mobile number input
 * and the add-beneficiary button. Each field is looked up by id, and the lookup fails if the view
 * is missing or is not of the field's type. Only the add-beneficiary button gets a click handler,
 * which forwards to the fragment's onClickListener. unbind clears the target, nulls every bound
 * field and removes that listener, and it throws if the bindings were already cleared.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

/**
 * Releasing the fragment's views goes through the unbind method of this Unbinder.
 */
public class BeneficiaryMobileTransferFragment_ViewBinding implements Unbinder {
  private BeneficiaryMobileTransferFragment target;

  /**
   * Kept only so unbind can detach the button's click listener after the field on the fragment is
   * nulled.
   */
  private View addBeneficiaryButtonRef;

  @UiThread
  public BeneficiaryMobileTransferFragment_ViewBinding(
      final BeneficiaryMobileTransferFragment target, View source) {
    this.target = target;

    // The local view is used only for the button, the one view that needs both a typed field and a
    // listener.
    View view;
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    // Fields declared as plain View use findRequiredView, which does no type check; the rest go
    // through findRequiredViewAsType, which also casts to the given class.
    target.view_sourceOfIncome = Utils.findRequiredView(source, R.id.view_sourceOfIncome, "field 'view_sourceOfIncome'");
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.et_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.et_otherPurposeTransaction, "field 'et_otherPurposeTransaction'", EditText.class);
    target.tv_errorSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_errorSourceOfIncome, "field 'tv_errorSourceOfIncome'", TextView.class);
    target.lyt_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.lyt_otherPurposeTransaction, "field 'lyt_otherPurposeTransaction'", LinearLayout.class);
    target.spinner_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.spinner_sourceOfIncome, "field 'spinner_sourceOfIncome'", AppCompatSpinner.class);
    target.spinner_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.spinner_purposeOfRemittance, "field 'spinner_purposeOfRemittance'", AppCompatSpinner.class);
    target.tv_errorPurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_errorPurposeOfRemittance, "field 'tv_errorPurposeOfRemittance'", TextView.class);
    target.view_purposeOfRemittance = Utils.findRequiredView(source, R.id.view_purposeOfRemittance, "field 'view_purposeOfRemittance'");
    target.view_otherPurposeText = Utils.findRequiredView(source, R.id.view_otherPurposeText, "field 'view_otherPurposeText'");
    target.mobileNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileNumberTextInputLayout, "field 'mobileNumberTextInputLayout'", TextInputLayout.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", EditText.class);
    target.spinner_mobileNetworkOperator = Utils.findRequiredViewAsType(source, R.id.spinner_mobileNetworkOperator, "field 'spinner_mobileNetworkOperator'", AppCompatSpinner.class);
    target.view_mobileNetworkOperator = Utils.findRequiredView(source, R.id.view_mobileNetworkOperator, "field 'view_mobileNetworkOperator'");
    target.tv_errorMobileNetworkOperator = Utils.findRequiredViewAsType(source, R.id.tv_errorMobileNetworkOperator, "field 'tv_errorMobileNetworkOperator'", TextView.class);
    target.spinner_mobileNetworkCreditType = Utils.findRequiredViewAsType(source, R.id.spinner_mobileNetworkCreditType, "field 'spinner_mobileNetworkCreditType'", AppCompatSpinner.class);
    target.view_mobileNetworkCreditType = Utils.findRequiredView(source, R.id.view_mobileNetworkCreditType, "field 'view_mobileNetworkCreditType'");
    target.tv_errorMobileNetworkCreditType = Utils.findRequiredViewAsType(source, R.id.tv_errorMobileNetworkCreditType, "field 'tv_errorMobileNetworkCreditType'", TextView.class);
    // The button is found untyped first so the same reference can be cast into the field and kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.btn_addBeneficiary, "field 'btn_addBeneficiary' and method 'onClickListener'");
    target.btn_addBeneficiary = Utils.castView(view, R.id.btn_addBeneficiary, "field 'btn_addBeneficiary'", Button.class);
    addBeneficiaryButtonRef = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on
    // the button calls onClickListener once.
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
    BeneficiaryMobileTransferFragment target = this.target;
    // A second call to unbind throws rather than nulling fields of a fragment it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no views after its
    // layout is released.
    target.tv_signUpStepFirst = null;
    target.view_sourceOfIncome = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.et_otherPurposeTransaction = null;
    target.tv_errorSourceOfIncome = null;
    target.lyt_otherPurposeTransaction = null;
    target.spinner_sourceOfIncome = null;
    target.spinner_purposeOfRemittance = null;
    target.tv_errorPurposeOfRemittance = null;
    target.view_purposeOfRemittance = null;
    target.view_otherPurposeText = null;
    target.mobileNumberTextInputLayout = null;
    target.mobileNumberEditText = null;
    target.spinner_mobileNetworkOperator = null;
    target.view_mobileNetworkOperator = null;
    target.tv_errorMobileNetworkOperator = null;
    target.spinner_mobileNetworkCreditType = null;
    target.view_mobileNetworkCreditType = null;
    target.tv_errorMobileNetworkCreditType = null;
    target.btn_addBeneficiary = null;

    // Removing the listener ends the button's reference to the fragment through the click
    // callback.
    addBeneficiaryButtonRef.setOnClickListener(null);
    addBeneficiaryButtonRef = null;
  }
}
