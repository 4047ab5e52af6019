/*
 * Binds the views of a beneficiary account-transfer form into a
 * BeneficiaryAccountModeTransferFragment and releases them again, following the ButterKnife
 * Unbinder contract. The constructor resolves each view by resource id into a field of the
 * fragment. Only btn_addBeneficiary gets a click handler, which forwards to the fragment's
 * onClickListener. unbind nulls all of those fields, detaches that one listener and refuses to run
 * twice.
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
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class BeneficiaryAccountModeTransferFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind reads it as its only guard against
   * being called twice.
   */
  private BeneficiaryAccountModeTransferFragment target;

  /**
   * A separate reference to the add-beneficiary button, so unbind can still remove its listener
   * after the fragment's btn_addBeneficiary field has been nulled.
   */
  private View addBeneficiaryView;

  /**
   * Runs on the main thread against the inflated form root. Any id missing from the layout, or
   * bound to a view of the wrong class, makes the required lookup throw an IllegalStateException
   * that names the field.
   */
  @UiThread
  public BeneficiaryAccountModeTransferFragment_ViewBinding(
      final BeneficiaryAccountModeTransferFragment target, View source) {
    this.target = target;

    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.lyt_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.lyt_otherPurposeTransaction, "field 'lyt_otherPurposeTransaction'", LinearLayout.class);
    target.et_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.et_otherPurposeTransaction, "field 'et_otherPurposeTransaction'", EditText.class);
    // findRequiredView without a class only checks that the id exists. The view_ fields are bound
    // as plain View, so any widget type in the layout is accepted for them.
    target.view_otherPurposeText = Utils.findRequiredView(source, R.id.view_otherPurposeText, "field 'view_otherPurposeText'");
    target.spinner_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.spinner_sourceOfIncome, "field 'spinner_sourceOfIncome'", AppCompatSpinner.class);
    target.spinner_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.spinner_purposeOfRemittance, "field 'spinner_purposeOfRemittance'", AppCompatSpinner.class);
    target.view_sourceOfIncome = Utils.findRequiredView(source, R.id.view_sourceOfIncome, "field 'view_sourceOfIncome'");
    target.tv_errorSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_errorSourceOfIncome, "field 'tv_errorSourceOfIncome'", TextView.class);
    target.ll_Source_purpose_show_hide = Utils.findRequiredViewAsType(source, R.id.ll_Source_purpose_show_hide, "field 'll_Source_purpose_show_hide'", LinearLayout.class);
    target.view_purposeOfRemittance = Utils.findRequiredView(source, R.id.view_purposeOfRemittance, "field 'view_purposeOfRemittance'");
    target.tv_errorPurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_errorPurposeOfRemittance, "field 'tv_errorPurposeOfRemittance'", TextView.class);
    // The wrapper is type-checked as the Material TextInputLayout, and its EditText is bound by
    // its own id further down. A layout using a plain container for this id fails at bind time.
    target.accountNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.accountNumberTextInputLayout, "field 'accountNumberTextInputLayout'", TextInputLayout.class);
    target.IFscTextInputLayout = Utils.findRequiredViewAsType(source, R.id.IFscTextInputLayout, "field 'IFscTextInputLayout'", TextInputLayout.class);
    target.accountNumberEditText = Utils.findRequiredViewAsType(source, R.id.accountNumberEditText, "field 'accountNumberEditText'", EditText.class);
    target.ifsc_code_EditText = Utils.findRequiredViewAsType(source, R.id.ifsc_code_EditText, "field 'ifsc_code_EditText'", EditText.class);
    target.spinner_selectBank = Utils.findRequiredViewAsType(source, R.id.spinner_selectBank, "field 'spinner_selectBank'", AppCompatSpinner.class);
    target.view_selectBankType = Utils.findRequiredView(source, R.id.view_selectBankType, "field 'view_selectBankType'");
    target.tv_errorBankName = Utils.findRequiredViewAsType(source, R.id.tv_errorBankName, "field 'tv_errorBankName'", TextView.class);
    // The description mentions both the field and onClickListener because this one lookup serves
    // the field assignment and the click wiring.
    View view = Utils.findRequiredView(source, R.id.btn_addBeneficiary, "field 'btn_addBeneficiary' and method 'onClickListener'");
    target.btn_addBeneficiary = Utils.castView(view, R.id.btn_addBeneficiary, "field 'btn_addBeneficiary'", Button.class);
    addBeneficiaryView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the add button
    // invokes onClickListener once. The listener captures target, which unbind has to release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // The state, city and branch spinners follow the bank spinner's pattern: a typed
    // AppCompatSpinner plus an untyped companion view and an error TextView, each looked up
    // independently.
    target.spinner_selectState = Utils.findRequiredViewAsType(source, R.id.spinner_selectState, "field 'spinner_selectState'", AppCompatSpinner.class);
    target.view_selectStateType = Utils.findRequiredView(source, R.id.view_selectStateType, "field 'view_selectStateType'");
    target.tv_errorSelectState = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectState, "field 'tv_errorSelectState'", TextView.class);
    target.spinner_selectCity = Utils.findRequiredViewAsType(source, R.id.spinner_selectCity, "field 'spinner_selectCity'", AppCompatSpinner.class);
    target.view_selectCityType = Utils.findRequiredView(source, R.id.view_selectCityType, "field 'view_selectCityType'");
    target.tv_errorSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectCity, "field 'tv_errorSelectCity'", TextView.class);
    target.spinner_selectBranch = Utils.findRequiredViewAsType(source, R.id.spinner_selectBranch, "field 'spinner_selectBranch'", AppCompatSpinner.class);
    target.view_cashCollectionPointType = Utils.findRequiredView(source, R.id.view_cashCollectionPointType, "field 'view_cashCollectionPointType'");
    target.tv_errorCashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_errorCashCollectionPoint, "field 'tv_errorCashCollectionPoint'", TextView.class);
    target.tv_beneficiaryText = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryText, "field 'tv_beneficiaryText'", TextView.class);
    target.title_purpose = Utils.findRequiredViewAsType(source, R.id.title_purpose, "field 'title_purpose'", TextView.class);
    // This is the last lookup. If it throws, the fields assigned above stay set on the fragment,
    // although this binding object is never returned.
    target.scroll_account_transfer = Utils.findRequiredViewAsType(source, R.id.scroll_account_transfer, "field 'scroll_account_transfer'", NestedScrollView.class);
  }

  /**
   * Must follow a successful constructor and be called once. Setting this.target to null before
   * clearing the fields makes a repeated call throw rather than clear the fragment again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BeneficiaryAccountModeTransferFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the fragment's view fields read as null, so fragment code that touches them after
    // unbind has to expect that.
    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.lyt_otherPurposeTransaction = null;
    target.et_otherPurposeTransaction = null;
    target.view_otherPurposeText = null;
    target.spinner_sourceOfIncome = null;
    target.spinner_purposeOfRemittance = null;
    target.view_sourceOfIncome = null;
    target.tv_errorSourceOfIncome = null;
    target.ll_Source_purpose_show_hide = null;
    target.view_purposeOfRemittance = null;
    target.tv_errorPurposeOfRemittance = null;
    target.accountNumberTextInputLayout = null;
    target.IFscTextInputLayout = null;
    target.accountNumberEditText = null;
    target.ifsc_code_EditText = null;
    target.spinner_selectBank = null;
    target.view_selectBankType = null;
    target.tv_errorBankName = null;
    target.btn_addBeneficiary = null;
    target.spinner_selectState = null;
    target.view_selectStateType = null;
    target.tv_errorSelectState = null;
    target.spinner_selectCity = null;
    target.view_selectCityType = null;
    target.tv_errorSelectCity = null;
    target.spinner_selectBranch = null;
    target.view_cashCollectionPointType = null;
    target.tv_errorCashCollectionPoint = null;
    target.tv_beneficiaryText = null;
    target.title_purpose = null;
    target.scroll_account_transfer = null;

    // Detaching the listener removes the button's reference to the fragment held by the anonymous
    // listener. The button field itself was already nulled above, which is why the saved reference
    // is used.
    addBeneficiaryView.setOnClickListener(null);
    addBeneficiaryView = null;
  }
}
