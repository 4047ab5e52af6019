/*
 * Wires a MobileTransferTransactionDetailFragment to its layout. Each required view is found by
 * id, cast to the declared widget type and stored in a fragment field. Only the next button gets a
 * click listener, and it forwards to onClickListener. unbind clears those fields and the listener,
 * and can run once per binding.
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
import com.daltebex.customtext.PrefixEditText;

public class MobileTransferTransactionDetailFragment_ViewBinding implements Unbinder {
  private MobileTransferTransactionDetailFragment target;

  /**
   * Holds the next button separately so that unbind can still remove its listener after the
   * fragment's btn_next field has been set to null.
   */
  private View viewNext;

  /**
   * Call this on the main thread once the layout exists. A missing id, or a view of another class,
   * throws. The message quotes the description string, so a layout change shows which field broke.
   */
  @UiThread
  public MobileTransferTransactionDetailFragment_ViewBinding(
      final MobileTransferTransactionDetailFragment target, View source) {
    this.target = target;

    View view;
    // These are the three step indicator labels, bound from the same ids that the mode-selection
    // screen also binds.
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.lyt_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.lyt_otherPurposeTransaction, "field 'lyt_otherPurposeTransaction'", LinearLayout.class);
    target.et_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.et_otherPurposeTransaction, "field 'et_otherPurposeTransaction'", EditText.class);
    // The view_ entries are bound as plain View with no cast, so any widget class at these ids is
    // accepted.
    target.view_otherPurposeText = Utils.findRequiredView(source, R.id.view_otherPurposeText, "field 'view_otherPurposeText'");
    // The spinners must be AppCompatSpinner or a subclass of it; otherwise the cast check throws.
    target.spinner_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.spinner_sourceOfIncome, "field 'spinner_sourceOfIncome'", AppCompatSpinner.class);
    target.spinner_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.spinner_purposeOfRemittance, "field 'spinner_purposeOfRemittance'", AppCompatSpinner.class);
    target.view_sourceOfIncome = Utils.findRequiredView(source, R.id.view_sourceOfIncome, "field 'view_sourceOfIncome'");
    // Each spinner has a matching view_ field and tv_error field, each bound from its own id. All
    // of them are nulled together in unbind.
    target.tv_errorSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_errorSourceOfIncome, "field 'tv_errorSourceOfIncome'", TextView.class);
    target.view_purposeOfRemittance = Utils.findRequiredView(source, R.id.view_purposeOfRemittance, "field 'view_purposeOfRemittance'");
    target.tv_errorPurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_errorPurposeOfRemittance, "field 'tv_errorPurposeOfRemittance'", TextView.class);
    target.spinner_mobileNetworkOperator = Utils.findRequiredViewAsType(source, R.id.spinner_mobileNetworkOperator, "field 'spinner_mobileNetworkOperator'", AppCompatSpinner.class);
    target.view_mobileNetworkOperator = Utils.findRequiredView(source, R.id.view_mobileNetworkOperator, "field 'view_mobileNetworkOperator'");
    target.tv_errorMobileNetworkOperator = Utils.findRequiredViewAsType(source, R.id.tv_errorMobileNetworkOperator, "field 'tv_errorMobileNetworkOperator'", TextView.class);
    target.spinner_mobileNetworkCreditType = Utils.findRequiredViewAsType(source, R.id.spinner_mobileNetworkCreditType, "field 'spinner_mobileNetworkCreditType'", AppCompatSpinner.class);
    target.view_mobileNetworkCreditType = Utils.findRequiredView(source, R.id.view_mobileNetworkCreditType, "field 'view_mobileNetworkCreditType'");
    target.tv_errorMobileNetworkCreditType = Utils.findRequiredViewAsType(source, R.id.tv_errorMobileNetworkCreditType, "field 'tv_errorMobileNetworkCreditType'", TextView.class);
    target.mobileNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileNumberTextInputLayout, "field 'mobileNumberTextInputLayout'", TextInputLayout.class);
    // The number field must be a PrefixEditText from the app's customtext package; a plain
    // EditText at this id fails the cast.
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", PrefixEditText.class);
    // The description names both the field and the handler because this one view serves both
    // roles. It is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickListener'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewNext = view;
    // The debounced listener drops a repeat tap that arrives before the first one is handled, so a
    // quick double tap on next does not reach onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  /**
   * Sets every field the constructor filled back to null, so the fragment holds no view references
   * once this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    MobileTransferTransactionDetailFragment target = this.target;
    // Target is nulled before the fields are cleared, so a second call fails here instead of
    // running its body twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.view_purposeOfRemittance = null;
    target.tv_errorPurposeOfRemittance = null;
    target.spinner_mobileNetworkOperator = null;
    target.view_mobileNetworkOperator = null;
    target.tv_errorMobileNetworkOperator = null;
    target.spinner_mobileNetworkCreditType = null;
    target.view_mobileNetworkCreditType = null;
    target.tv_errorMobileNetworkCreditType = null;
    target.mobileNumberTextInputLayout = null;
    target.mobileNumberEditText = null;
    target.btn_next = null;

    // The listener is removed last, through the saved view, because target.btn_next is already
    // null at this point.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
