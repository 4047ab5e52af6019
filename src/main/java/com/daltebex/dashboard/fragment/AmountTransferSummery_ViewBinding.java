/*
 * Connects one inflated layout to an AmountTransferSummery fragment. The constructor looks up each
 * view id under the given root, casts the view to its field's type and stores it on the fragment.
 * It also gives the six clickable views a debounced listener that forwards every click to the
 * fragment's single onViewClickListener. The binding keeps its own references to the target and to
 * the clickable views so that unbind() can later clear the fragment's fields and detach the
 * listeners. The constructor runs on the UI thread once the layout is inflated, and unbind()
 * follows it at most once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

/**
 * Binds the views of AmountTransferSummery's layout into the fragment's fields and wires its six
 * click handlers. One instance serves one bind; unbind() reverses it exactly once.
 */
public class AmountTransferSummery_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and treats that null as
   * the sign that the bindings are already cleared.
   */
  private AmountTransferSummery target;

  /**
   * The clickable views are held here, not only in the fragment, so unbind() can detach their
   * listeners. The three show/hide toggles have no fragment field at all, so this is the only
   * reference to them.
   */
  private View viewConfirmPayment;

  private View viewCancelPayment;

  private View viewSelectBeneficiary;

  private View viewCashTransferDetailShowHide;

  private View viewTransferDetailShowHide;

  private View viewAmountDetailShowHide;

  @UiThread
  public AmountTransferSummery_ViewBinding(final AmountTransferSummery target, View source) {
    // Stored before any lookup so unbind() can reach the same fragment later; the lookups below
    // write straight into the fragment's fields rather than keeping copies here.
    this.target = target;

    // Scratch reference reused for each clickable view, so the same View object can be cast into a
    // field, given a listener and saved for unbind().
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the class given. If the id
    // is absent or the view has another type, it throws IllegalStateException, and the quoted
    // description goes into that message. A layout lacking any of these ids therefore fails here
    // during binding rather than later inside the fragment.
    target.tv_beneficiaryFullName = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryFullName, "field 'tv_beneficiaryFullName'", TextView.class);
    target.tvt_beneficiaryFullName = Utils.findRequiredViewAsType(source, R.id.tvt_beneficiaryFullName, "field 'tvt_beneficiaryFullName'", TextView.class);
    target.tv_sourceOfIncomeName = Utils.findRequiredViewAsType(source, R.id.tv_sourceOfIncomeName, "field 'tv_sourceOfIncomeName'", TextView.class);
    target.tvt_sourceOfIncomeName = Utils.findRequiredViewAsType(source, R.id.tvt_sourceOfIncomeName, "field 'tvt_sourceOfIncomeName'", TextView.class);
    target.tv_purposeOfRemittanceName = Utils.findRequiredViewAsType(source, R.id.tv_purposeOfRemittanceName, "field 'tv_purposeOfRemittanceName'", TextView.class);
    target.tvt_purposeOfRemittanceName = Utils.findRequiredViewAsType(source, R.id.tvt_purposeOfRemittanceName, "field 'tvt_purposeOfRemittanceName'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tvt_bankName = Utils.findRequiredViewAsType(source, R.id.tvt_bankName, "field 'tvt_bankName'", TextView.class);
    target.tv_bankAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_bankAccountNo, "field 'tv_bankAccountNo'", TextView.class);
    target.tvt_bankAccountNo = Utils.findRequiredViewAsType(source, R.id.tvt_bankAccountNo, "field 'tvt_bankAccountNo'", TextView.class);
    target.tv_bankIFSCCode = Utils.findRequiredViewAsType(source, R.id.tv_bankIFSCCode, "field 'tv_bankIFSCCode'", TextView.class);
    target.tv_bankIBANCode = Utils.findRequiredViewAsType(source, R.id.tv_bankIBANCode, "field 'tv_bankIBANCode'", TextView.class);
    target.txt_ifsc_code = Utils.findRequiredViewAsType(source, R.id.txt_ifsc_code, "field 'txt_ifsc_code'", TextView.class);
    target.txt_iban_code = Utils.findRequiredViewAsType(source, R.id.txt_iban_code, "field 'txt_iban_code'", TextView.class);
    target.tv_sendAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_sendAmountValue, "field 'tv_sendAmountValue'", TextView.class);
    target.tv_rateValue = Utils.findRequiredViewAsType(source, R.id.tv_rateValue, "field 'tv_rateValue'", TextView.class);
    target.tv_receiveAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_receiveAmountValue, "field 'tv_receiveAmountValue'", TextView.class);
    target.tv_totalChargesValue = Utils.findRequiredViewAsType(source, R.id.tv_totalChargesValue, "field 'tv_totalChargesValue'", TextView.class);
    target.tv_totalPayValue = Utils.findRequiredViewAsType(source, R.id.tv_totalPayValue, "field 'tv_totalPayValue'", TextView.class);
    target.ll_accountModeDetails = Utils.findRequiredViewAsType(source, R.id.ll_accountModeDetails, "field 'll_accountModeDetails'", LinearLayout.class);
    target.ll_cashModeDetails = Utils.findRequiredViewAsType(source, R.id.ll_cashModeDetails, "field 'll_cashModeDetails'", LinearLayout.class);
    // Clickable views split lookup and cast into two calls: the uncast View is needed both for
    // setOnClickListener and for the field kept for unbind(), while castView only checks the type
    // for the fragment's field.
    view = Utils.findRequiredView(source, R.id.btn_confirmPayment, "field 'btn_confirmPayment' and method 'onViewClickListener'");
    target.btn_confirmPayment = Utils.castView(view, R.id.btn_confirmPayment, "field 'btn_confirmPayment'", Button.class);
    viewConfirmPayment = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
    // so a fast double tap on confirm runs the handler once rather than twice. The anonymous class
    // captures the final constructor parameter target, not this.target, so nulling this.target in
    // unbind() does not silence it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same handler, so it has to tell them apart by
        // v.getId().
        target.onViewClickListener(v);
      }
    });
    // Same pattern as confirm; both buttons land in the same handler, and only the view id
    // separates cancel from confirm.
    view = Utils.findRequiredView(source, R.id.btn_cancelPayment, "field 'btn_cancelPayment' and method 'onViewClickListener'");
    target.btn_cancelPayment = Utils.castView(view, R.id.btn_cancelPayment, "field 'btn_cancelPayment'", Button.class);
    viewCancelPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // Each lookup is independent of the others, so the order of these assignments has no effect on
    // the result; only a missing id, which throws at its own line, stops every later field from
    // being bound.
    target.ll_beneficiaryDetails = Utils.findRequiredViewAsType(source, R.id.ll_beneficiaryDetails, "field 'll_beneficiaryDetails'", LinearLayout.class);
    target.transfer_detail_optional_view = Utils.findRequiredViewAsType(source, R.id.transfer_detail_optional_view, "field 'transfer_detail_optional_view'", LinearLayout.class);
    target.amount_detail_optional_view = Utils.findRequiredViewAsType(source, R.id.amount_detail_optional_view, "field 'amount_detail_optional_view'", LinearLayout.class);
    target.cash_transfer_detail_optional_view = Utils.findRequiredViewAsType(source, R.id.cash_transfer_detail_optional_view, "field 'cash_transfer_detail_optional_view'", LinearLayout.class);
    target.tv_beneficiaryAddress = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryAddress, "field 'tv_beneficiaryAddress'", TextView.class);
    target.tv_beneficiaryCity = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryCity, "field 'tv_beneficiaryCity'", TextView.class);
    target.tv_beneficiaryMobile = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryMobile, "field 'tv_beneficiaryMobile'", TextView.class);
    target.tv_beneficiaryCoubtry = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_beneficiaryCoubtry'", TextView.class);
    target.tvt_beneficiaryCoubtry = Utils.findRequiredViewAsType(source, R.id.tvt_beneficiaryCoubtry, "field 'tvt_beneficiaryCoubtry'", TextView.class);
    // A RelativeLayout rather than a Button is the clickable here; castView still checks that the
    // view with this id really is a RelativeLayout before the field takes it.
    view = Utils.findRequiredView(source, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary' and method 'onViewClickListener'");
    target.rl_selectBeneficiary = Utils.castView(view, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary'", RelativeLayout.class);
    viewSelectBeneficiary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    target.tv_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_sourceOfIncome, "field 'tv_sourceOfIncome'", TextView.class);
    target.tv_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_purposeOfRemittance, "field 'tv_purposeOfRemittance'", TextView.class);
    target.tv_transferType = Utils.findRequiredViewAsType(source, R.id.tv_transferType, "field 'tv_transferType'", TextView.class);
    target.tv_collectionPointState = Utils.findRequiredViewAsType(source, R.id.tv_collectionPointState, "field 'tv_collectionPointState'", TextView.class);
    target.tv_collectionPointCity = Utils.findRequiredViewAsType(source, R.id.tv_collectionPointCity, "field 'tv_collectionPointCity'", TextView.class);
    target.tv_cashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_cashCollectionPoint, "field 'tv_cashCollectionPoint'", TextView.class);
    target.tv_transferTypeName = Utils.findRequiredViewAsType(source, R.id.tv_transferTypeName, "field 'tv_transferTypeName'", TextView.class);
    target.tvt_transferTypeName = Utils.findRequiredViewAsType(source, R.id.tvt_transferTypeName, "field 'tvt_transferTypeName'", TextView.class);
    target.ll_mobileModeDetails = Utils.findRequiredViewAsType(source, R.id.ll_mobileModeDetails, "field 'll_mobileModeDetails'", LinearLayout.class);
    target.tv_mobileSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_mobileSourceOfIncome, "field 'tv_mobileSourceOfIncome'", TextView.class);
    target.tv_mobilePurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_mobilePurposeOfRemittance, "field 'tv_mobilePurposeOfRemittance'", TextView.class);
    target.tv_mobileTransferType = Utils.findRequiredViewAsType(source, R.id.tv_mobileTransferType, "field 'tv_mobileTransferType'", TextView.class);
    target.tv_mobileTransferNo = Utils.findRequiredViewAsType(source, R.id.tv_mobileTransferNo, "field 'tv_mobileTransferNo'", TextView.class);
    target.tv_mobileOperator = Utils.findRequiredViewAsType(source, R.id.tv_mobileOperator, "field 'tv_mobileOperator'", TextView.class);
    target.tv_mobileCreditType = Utils.findRequiredViewAsType(source, R.id.tv_mobileCreditType, "field 'tv_mobileCreditType'", TextView.class);
    target.tv_paymentMethodAccount = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodAccount, "field 'tv_paymentMethodAccount'", TextView.class);
    target.tv_paymentMethodCash = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodCash, "field 'tv_paymentMethodCash'", TextView.class);
    target.tv_paymentMethodMobile = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodMobile, "field 'tv_paymentMethodMobile'", TextView.class);
    // The three show/hide toggles have no fragment field, so there is no castView step and the
    // description names only the method; findRequiredView still throws if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.cash_transfer_detail_show_hide, "method 'onViewClickListener'");
    viewCashTransferDetailShowHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_detail_show_hide, "method 'onViewClickListener'");
    viewTransferDetailShowHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_detail_show_hide, "method 'onViewClickListener'");
    viewAmountDetailShowHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local and clears it before touching anything else, so a later call
    // sees null at the check below instead of running the clearing twice.
    AmountTransferSummery target = this.target;
    // A second call to unbind() on the same binding ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the fragment's references into the view hierarchy,
    // so the fragment can outlive its views without keeping them alive. Any fragment code that
    // touches these fields after unbind() gets a NullPointerException until a new binding sets
    // them again.
    target.tv_beneficiaryFullName = null;
    target.tvt_beneficiaryFullName = null;
    target.tv_sourceOfIncomeName = null;
    target.tvt_sourceOfIncomeName = null;
    target.tv_purposeOfRemittanceName = null;
    target.tvt_purposeOfRemittanceName = null;
    target.tv_bankName = null;
    target.tvt_bankName = null;
    target.tv_bankAccountNo = null;
    target.tvt_bankAccountNo = null;
    target.tv_bankIFSCCode = null;
    target.tv_bankIBANCode = null;
    target.txt_ifsc_code = null;
    target.txt_iban_code = null;
    target.tv_sendAmountValue = null;
    target.tv_rateValue = null;
    target.tv_receiveAmountValue = null;
    target.tv_totalChargesValue = null;
    target.tv_totalPayValue = null;
    target.ll_accountModeDetails = null;
    target.ll_cashModeDetails = null;
    target.btn_confirmPayment = null;
    target.btn_cancelPayment = null;
    target.ll_beneficiaryDetails = null;
    target.transfer_detail_optional_view = null;
    target.amount_detail_optional_view = null;
    target.cash_transfer_detail_optional_view = null;
    target.tv_beneficiaryAddress = null;
    target.tv_beneficiaryCity = null;
    target.tv_beneficiaryMobile = null;
    target.tv_beneficiaryCoubtry = null;
    target.tvt_beneficiaryCoubtry = null;
    target.rl_selectBeneficiary = null;
    target.tv_sourceOfIncome = null;
    target.tv_purposeOfRemittance = null;
    target.tv_transferType = null;
    target.tv_collectionPointState = null;
    target.tv_collectionPointCity = null;
    target.tv_cashCollectionPoint = null;
    target.tv_transferTypeName = null;
    target.tvt_transferTypeName = null;
    target.ll_mobileModeDetails = null;
    target.tv_mobileSourceOfIncome = null;
    target.tv_mobilePurposeOfRemittance = null;
    target.tv_mobileTransferType = null;
    target.tv_mobileTransferNo = null;
    target.tv_mobileOperator = null;
    target.tv_mobileCreditType = null;
    target.tv_paymentMethodAccount = null;
    target.tv_paymentMethodCash = null;
    target.tv_paymentMethodMobile = null;

    // Listeners are removed as well as fields nulled because each listener holds the fragment
    // through its captured target; while the views kept them, a click could still reach the
    // fragment after unbind(). Each view reference is then nulled so the binding itself no longer
    // holds the views.
    viewConfirmPayment.setOnClickListener(null);
    viewConfirmPayment = null;
    viewCancelPayment.setOnClickListener(null);
    viewCancelPayment = null;
    viewSelectBeneficiary.setOnClickListener(null);
    viewSelectBeneficiary = null;
    viewCashTransferDetailShowHide.setOnClickListener(null);
    viewCashTransferDetailShowHide = null;
    viewTransferDetailShowHide.setOnClickListener(null);
    viewTransferDetailShowHide = null;
    viewAmountDetailShowHide.setOnClickListener(null);
    viewAmountDetailShowHide = null;
  }
}
