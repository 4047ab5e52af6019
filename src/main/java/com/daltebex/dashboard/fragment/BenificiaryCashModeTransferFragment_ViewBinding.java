/*
 * Connects a cash-transfer fragment to its layout. It fills the fragment's fields with the step
 * labels, the source-of-income, purpose, state, city and collection-point spinners, their error
 * labels and the add-beneficiary button, all found by id in the source view. It also routes taps
 * on that button to the fragment's onClickListener, and unbind undoes all of this.
 * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing or the view has
 * the wrong type, so a layout lacking any of these ids fails at bind time. The failure message
 * names the field.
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

import com.daltebex.R;

/**
 * Holds the fragment and the one clickable view from construction until unbind. unbind may be
 * called only once.
 */
public class BenificiaryCashModeTransferFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null here marks the binding as
   * released.
   */
  private BenificiaryCashModeTransferFragment target;

  /**
   * The button is kept here as well as in the fragment's field. unbind nulls that field before
   * removing the listener, so this is the only handle left to reach the button.
   */
  private View addBeneficiaryClickView;

  @UiThread
  public BenificiaryCashModeTransferFragment_ViewBinding(
      final BenificiaryCashModeTransferFragment target, View source) {
    this.target = target;

    View view;
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.lyt_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.lyt_otherPurposeTransaction, "field 'lyt_otherPurposeTransaction'", LinearLayout.class);
    target.et_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.et_otherPurposeTransaction, "field 'et_otherPurposeTransaction'", EditText.class);
    target.spinner_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.spinner_sourceOfIncome, "field 'spinner_sourceOfIncome'", AppCompatSpinner.class);
    target.spinner_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.spinner_purposeOfRemittance, "field 'spinner_purposeOfRemittance'", AppCompatSpinner.class);
    target.tv_errorSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_errorSourceOfIncome, "field 'tv_errorSourceOfIncome'", TextView.class);
    target.view_purposeOfRemittance = Utils.findRequiredView(source, R.id.view_purposeOfRemittance, "field 'view_purposeOfRemittance'");
    target.view_sourceOfIncome = Utils.findRequiredView(source, R.id.view_sourceOfIncome, "field 'view_sourceOfIncome'");
    target.tv_errorPurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_errorPurposeOfRemittance, "field 'tv_errorPurposeOfRemittance'", TextView.class);
    target.tv_errorSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectCountry, "field 'tv_errorSelectCountry'", TextView.class);
    target.spinner_selectState = Utils.findRequiredViewAsType(source, R.id.spinner_selectState, "field 'spinner_selectState'", AppCompatSpinner.class);
    target.view_selectStateType = Utils.findRequiredView(source, R.id.view_selectStateType, "field 'view_selectStateType'");
    target.tv_errorSelectState = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectState, "field 'tv_errorSelectState'", TextView.class);
    target.spinner_selectCity = Utils.findRequiredViewAsType(source, R.id.spinner_selectCity, "field 'spinner_selectCity'", AppCompatSpinner.class);
    target.view_selectCityType = Utils.findRequiredView(source, R.id.view_selectCityType, "field 'view_selectCityType'");
    target.tv_errorSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectCity, "field 'tv_errorSelectCity'", TextView.class);
    target.spinner_cashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.spinner_cashCollectionPoint, "field 'spinner_cashCollectionPoint'", AppCompatSpinner.class);
    target.view_cashCollectionPointType = Utils.findRequiredView(source, R.id.view_cashCollectionPointType, "field 'view_cashCollectionPointType'");
    target.tv_errorCashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_errorCashCollectionPoint, "field 'tv_errorCashCollectionPoint'", TextView.class);
    // The button is first looked up as a plain View so the same object can both be cast into the
    // typed field and receive the click listener. The description names both, because a missing id
    // breaks both bindings.
    view = Utils.findRequiredView(source, R.id.btn_addBeneficiary, "field 'btn_addBeneficiary' and method 'onClickListener'");
    target.btn_addBeneficiary = Utils.castView(view, R.id.btn_addBeneficiary, "field 'btn_addBeneficiary'", Button.class);
    addBeneficiaryClickView = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread has run again
    // after the last accepted tap, so a fast double tap reaches onClickListener once. The clicked
    // view is passed on, so the fragment can tell which view fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.ll_Source_purpose_show_hide_cash = Utils.findRequiredViewAsType(source, R.id.ll_Source_purpose_show_hide_cash, "field 'll_Source_purpose_show_hide_cash'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared. The nulling below still works
    // on that local copy, while any later call hits the null check and throws.
    BenificiaryCashModeTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.lyt_otherPurposeTransaction = null;
    target.et_otherPurposeTransaction = null;
    target.spinner_sourceOfIncome = null;
    target.spinner_purposeOfRemittance = null;
    target.tv_errorSourceOfIncome = null;
    target.view_purposeOfRemittance = null;
    target.view_sourceOfIncome = null;
    target.tv_errorPurposeOfRemittance = null;
    target.tv_errorSelectCountry = null;
    target.spinner_selectState = null;
    target.view_selectStateType = null;
    target.tv_errorSelectState = null;
    target.spinner_selectCity = null;
    target.view_selectCityType = null;
    target.tv_errorSelectCity = null;
    target.spinner_cashCollectionPoint = null;
    target.view_cashCollectionPointType = null;
    target.tv_errorCashCollectionPoint = null;
    target.btn_addBeneficiary = null;
    target.ll_Source_purpose_show_hide_cash = null;

    // The listener comes off after the fields are cleared. The anonymous listener holds the
    // fragment, so leaving it attached would keep the fragment reachable from the button.
    addBeneficiaryClickView.setOnClickListener(null);
    addBeneficiaryClickView = null;
  }
}
