/*
 * Binds the views of a transaction detail layout to fields of TransactionDetailFragment and sends
 * clicks on six of them to the fragment's single onClickListener method. The constructor runs once
 * per inflated view tree. It finds each required view by resource ID under the given source view
 * and assigns it to the matching fragment field. For each clickable view it also keeps the raw
 * View in a private field here. unbind reverses that work once, nulling the fragment's view fields
 * and detaching the listeners, so the fragment must call it before its view tree is dropped and
 * must not call it twice.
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
 * Holds the fragment and the six clickable views between binding and unbinding. target is non-null
 * only while bindings are live, which is how unbind detects a repeated call.
 */
public class TransactionDetailFragment_ViewBinding implements Unbinder {
  private TransactionDetailFragment target;

  /**
   * Kept so unbind can remove the click listener from this exact view. The fragment's own
   * rl_amount_details field is cleared separately and is not used for that.
   */
  private View viewAmountDetails;

  private View viewTransactionDetails;

  private View viewSelectBeneficiary;

  private View viewSecurePayment;

  private View viewWorldPay;

  /**
   * Has no counterpart field on the fragment, so this reference is the only handle unbind has for
   * detaching this view's listener.
   */
  private View viewTransactionDetailsCashMode;

  /**
   * Must run on the main thread because it reads views and sets listeners on them. source is the
   * root of the inflated layout, and every lookup searches below it.
   */
  @UiThread
  public TransactionDetailFragment_ViewBinding(final TransactionDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so the same instance can be
    // both cast into a fragment field and given a listener.
    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the ID is
    // absent from source. For example, a layout missing R.id.tv_bankName fails here at bind time
    // rather than with a later NullPointerException in the fragment. The class argument also fails
    // fast if the view found is not a TextView.
    target.tv_beneficiaryFullName = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryFullName, "field 'tv_beneficiaryFullName'", TextView.class);
    target.tv_transCreationDateAcct = Utils.findRequiredViewAsType(source, R.id.tv_transCreationDateAcct, "field 'tv_transCreationDateAcct'", TextView.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_bankAccountNo = Utils.findRequiredViewAsType(source, R.id.tv_bankAccountNo, "field 'tv_bankAccountNo'", TextView.class);
    target.tv_bankIFSCCode = Utils.findRequiredViewAsType(source, R.id.tv_bankIFSCCode, "field 'tv_bankIFSCCode'", TextView.class);
    target.tvt_bankIFSCCode = Utils.findRequiredViewAsType(source, R.id.tvt_bankIFSCCode, "field 'tvt_bankIFSCCode'", TextView.class);
    target.tv_bankIBANCode = Utils.findRequiredViewAsType(source, R.id.tv_bankIBANCode, "field 'tv_bankIBANCode'", TextView.class);
    target.tvt_bankIBANCode = Utils.findRequiredViewAsType(source, R.id.tvt_bankIBANCode, "field 'tvt_bankIBANCode'", TextView.class);
    target.tv_bankBranch = Utils.findRequiredViewAsType(source, R.id.tv_bankBranch, "field 'tv_bankBranch'", TextView.class);
    target.tv_sendAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_sendAmountValue, "field 'tv_sendAmountValue'", TextView.class);
    target.tv_rateValue = Utils.findRequiredViewAsType(source, R.id.tv_rateValue, "field 'tv_rateValue'", TextView.class);
    target.tv_receiveAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_receiveAmountValue, "field 'tv_receiveAmountValue'", TextView.class);
    target.tv_commissionValue = Utils.findRequiredViewAsType(source, R.id.tv_commissionValue, "field 'tv_commissionValue'", TextView.class);
    target.tv_chargesValue = Utils.findRequiredViewAsType(source, R.id.tv_chargesValue, "field 'tv_chargesValue'", TextView.class);
    target.tv_taxValue = Utils.findRequiredViewAsType(source, R.id.tv_taxValue, "field 'tv_taxValue'", TextView.class);
    target.tv_totalChargesValue = Utils.findRequiredViewAsType(source, R.id.tv_totalChargesValue, "field 'tv_totalChargesValue'", TextView.class);
    target.tv_totalPayValue = Utils.findRequiredViewAsType(source, R.id.tv_totalPayValue, "field 'tv_totalPayValue'", TextView.class);
    target.tv_totalPayValue1 = Utils.findRequiredViewAsType(source, R.id.tv_totalPayValue1, "field 'tv_totalPayValue1'", TextView.class);
    // LinearLayout lookups follow the same rule. A view with the right ID but another class, for
    // example a FrameLayout, is rejected with the field name in the message.
    target.ll_accountModeDetails = Utils.findRequiredViewAsType(source, R.id.ll_accountModeDetails, "field 'll_accountModeDetails'", LinearLayout.class);
    target.ll_cashModeDetails = Utils.findRequiredViewAsType(source, R.id.ll_cashModeDetails, "field 'll_cashModeDetails'", LinearLayout.class);
    target.ll_beneficiaryDetails = Utils.findRequiredViewAsType(source, R.id.ll_beneficiaryDetails, "field 'll_beneficiaryDetails'", LinearLayout.class);
    target.ll_trajiction_detils_show_hide = Utils.findRequiredViewAsType(source, R.id.ll_trajiction_detils_show_hide, "field 'll_trajiction_detils_show_hide'", LinearLayout.class);
    target.ll_trajiction_detils_show_hide_cash_mode = Utils.findRequiredViewAsType(source, R.id.ll_trajiction_detils_show_hide_cash_mode, "field 'll_trajiction_detils_show_hide_cash_mode'", LinearLayout.class);
    target.ll_amountDetails = Utils.findRequiredViewAsType(source, R.id.ll_amountDetails, "field 'll_amountDetails'", LinearLayout.class);
    target.tv_beneficiaryAddress = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryAddress, "field 'tv_beneficiaryAddress'", TextView.class);
    target.tv_beneficiaryCity = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryCity, "field 'tv_beneficiaryCity'", TextView.class);
    target.tv_beneficiaryMobile = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryMobile, "field 'tv_beneficiaryMobile'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tvt_email = Utils.findRequiredViewAsType(source, R.id.tvt_email, "field 'tvt_email'", TextView.class);
    // The description names both the field and the method because this view feeds both, so a
    // failure message shows which bindings depend on the ID.
    view = Utils.findRequiredView(source, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary' and method 'onClickListener'");
    // castView checks the already found view against RelativeLayout. Keeping lookup and type check
    // apart lets one lookup serve both the field and the listener.
    target.rl_selectBeneficiary = Utils.castView(view, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary'", RelativeLayout.class);
    // Stored so unbind can later reach the exact instance that holds the listener.
    viewSelectBeneficiary = view;
    // The debouncing base class uses a flag shared by all its instances and re-enables it on a
    // posted callback. A click that arrives before that callback runs, on this or any other
    // debounced view, is dropped, so a quick double tap yields one onClickListener call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share this one handler, so the fragment must branch on the ID of
        // v. The anonymous class captures the constructor's target parameter, not the field. It
        // still reaches the fragment after unbind nulls this.target, until its listener is
        // removed.
        target.onClickListener(v);
      }
    });
    // Same pattern as above for a second RelativeLayout. Its listener goes to the same fragment
    // method.
    view = Utils.findRequiredView(source, R.id.rl_transiction_details, "field 'rl_transiction_details' and method 'onClickListener'");
    target.rl_transiction_details = Utils.castView(view, R.id.rl_transiction_details, "field 'rl_transiction_details'", RelativeLayout.class);
    viewTransactionDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Third clickable RelativeLayout, bound and listened to in the same way.
    view = Utils.findRequiredView(source, R.id.rl_amount_details, "field 'rl_amount_details' and method 'onClickListener'");
    target.rl_amount_details = Utils.castView(view, R.id.rl_amount_details, "field 'rl_amount_details'", RelativeLayout.class);
    viewAmountDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Plain field lookups resume here. A failure at any point leaves every later fragment field
    // unassigned, since the constructor stops at the first throw.
    target.tv_transferTypeName = Utils.findRequiredViewAsType(source, R.id.tv_transferTypeName, "field 'tv_transferTypeName'", TextView.class);
    target.tv_transactionReferenceNo = Utils.findRequiredViewAsType(source, R.id.tv_transactionReferenceNo, "field 'tv_transactionReferenceNo'", TextView.class);
    target.tv_transactionReferenceNo1 = Utils.findRequiredViewAsType(source, R.id.tv_transactionReferenceNo1, "field 'tv_transactionReferenceNo1'", TextView.class);
    target.tv_collection_ref = Utils.findRequiredViewAsType(source, R.id.tv_collection_ref, "field 'tv_collection_ref'", TextView.class);
    target.txtPaymentDone = Utils.findRequiredViewAsType(source, R.id.txtPaymentDone, "field 'txtPaymentDone'", TextView.class);
    // The cast requires a Button. A plain TextView with this ID would be found but rejected by
    // castView.
    view = Utils.findRequiredView(source, R.id.btn_securePayment, "field 'btn_securePayment' and method 'onClickListener'");
    target.btn_securePayment = Utils.castView(view, R.id.btn_securePayment, "field 'btn_securePayment'", Button.class);
    viewSecurePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Second Button, bound like the one above and routed to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_WorldPay, "field 'btn_WorldPay' and method 'onClickListener'");
    target.btn_WorldPay = Utils.castView(view, R.id.btn_WorldPay, "field 'btn_WorldPay'", Button.class);
    viewWorldPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // These lookups do not depend on the click bindings before them. Their position only decides
    // which fields stay unset if an earlier ID is missing.
    target.tv_transCreationDate = Utils.findRequiredViewAsType(source, R.id.tv_transCreationDate, "field 'tv_transCreationDate'", TextView.class);
    target.tv_transDate = Utils.findRequiredViewAsType(source, R.id.tv_transDate, "field 'tv_transDate'", TextView.class);
    target.tv_trans_status = Utils.findRequiredViewAsType(source, R.id.tv_trans_status, "field 'tv_trans_status'", TextView.class);
    target.tv_total_pay2 = Utils.findRequiredViewAsType(source, R.id.tv_total_pay2, "field 'tv_total_pay2'", TextView.class);
    target.tv_total_pay1 = Utils.findRequiredViewAsType(source, R.id.tv_total_pay1, "field 'tv_total_pay1'", TextView.class);
    target.tv_transferType = Utils.findRequiredViewAsType(source, R.id.tv_transferType, "field 'tv_transferType'", TextView.class);
    target.tv_cashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_cashCollectionPoint, "field 'tv_cashCollectionPoint'", TextView.class);
    target.ll_paymentInstruction = Utils.findRequiredViewAsType(source, R.id.ll_paymentInstruction, "field 'll_paymentInstruction'", LinearLayout.class);
    target.summary_show_hide_view1 = Utils.findRequiredViewAsType(source, R.id.summary_show_hide_view1, "field 'summary_show_hide_view1'", LinearLayout.class);
    target.summary_show_hide_view2 = Utils.findRequiredViewAsType(source, R.id.summary_show_hide_view2, "field 'summary_show_hide_view2'", LinearLayout.class);
    target.ll_vendorAccountDetails = Utils.findRequiredViewAsType(source, R.id.ll_vendorAccountDetails, "field 'll_vendorAccountDetails'", LinearLayout.class);
    target.ll_payUsingPayTree = Utils.findRequiredViewAsType(source, R.id.ll_payUsingPayTree, "field 'll_payUsingPayTree'", LinearLayout.class);
    target.tv_paymentMethodAccount = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodAccount, "field 'tv_paymentMethodAccount'", TextView.class);
    target.tv_paymentMethodCash = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodCash, "field 'tv_paymentMethodCash'", TextView.class);
    target.ll_mobileModeDetails = Utils.findRequiredViewAsType(source, R.id.ll_mobileModeDetails, "field 'll_mobileModeDetails'", LinearLayout.class);
    target.tv_mobileSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_mobileSourceOfIncome, "field 'tv_mobileSourceOfIncome'", TextView.class);
    target.tv_mobilePurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_mobilePurposeOfRemittance, "field 'tv_mobilePurposeOfRemittance'", TextView.class);
    target.tv_mobileTransferType = Utils.findRequiredViewAsType(source, R.id.tv_mobileTransferType, "field 'tv_mobileTransferType'", TextView.class);
    target.tv_mobileTransferNo = Utils.findRequiredViewAsType(source, R.id.tv_mobileTransferNo, "field 'tv_mobileTransferNo'", TextView.class);
    target.tv_mobileOperator = Utils.findRequiredViewAsType(source, R.id.tv_mobileOperator, "field 'tv_mobileOperator'", TextView.class);
    target.tv_mobileCreditType = Utils.findRequiredViewAsType(source, R.id.tv_mobileCreditType, "field 'tv_mobileCreditType'", TextView.class);
    target.tv_paymentMethodMobile = Utils.findRequiredViewAsType(source, R.id.tv_paymentMethodMobile, "field 'tv_paymentMethodMobile'", TextView.class);
    // Only the method is bound here, so the description names no field and the fragment gets no
    // reference to this view. It is still required, so the layout must contain it or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.rl_transiction_details_cash_mode, "method 'onClickListener'");
    viewTransactionDetailsCashMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this method so these fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before nulling it. The fragment stays reachable for the
    // clearing below, while the binding already reads as spent to any repeated call.
    TransactionDetailFragment target = this.target;
    // A second call finds null and throws. Without this check, the listener fields below, already
    // null, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment view field lets the old view tree be collected while the fragment
    // object lives on. Any late access in the fragment then fails visibly. This list must stay in
    // step with the assignments in the constructor.
    target.tv_beneficiaryFullName = null;
    target.tv_transCreationDateAcct = null;
    target.tv_bankName = null;
    target.tv_bankAccountNo = null;
    target.tv_bankIFSCCode = null;
    target.tvt_bankIFSCCode = null;
    target.tv_bankIBANCode = null;
    target.tvt_bankIBANCode = null;
    target.tv_bankBranch = null;
    target.tv_sendAmountValue = null;
    target.tv_rateValue = null;
    target.tv_receiveAmountValue = null;
    target.tv_commissionValue = null;
    target.tv_chargesValue = null;
    target.tv_taxValue = null;
    target.tv_totalChargesValue = null;
    target.tv_totalPayValue = null;
    target.tv_totalPayValue1 = null;
    target.ll_accountModeDetails = null;
    target.ll_cashModeDetails = null;
    target.ll_beneficiaryDetails = null;
    target.ll_trajiction_detils_show_hide = null;
    target.ll_trajiction_detils_show_hide_cash_mode = null;
    target.ll_amountDetails = null;
    target.tv_beneficiaryAddress = null;
    target.tv_beneficiaryCity = null;
    target.tv_beneficiaryMobile = null;
    target.tv_email = null;
    target.tvt_email = null;
    target.rl_selectBeneficiary = null;
    target.rl_transiction_details = null;
    target.rl_amount_details = null;
    target.tv_transferTypeName = null;
    target.tv_transactionReferenceNo = null;
    target.tv_transactionReferenceNo1 = null;
    target.tv_collection_ref = null;
    target.txtPaymentDone = null;
    target.btn_securePayment = null;
    target.btn_WorldPay = null;
    target.tv_transCreationDate = null;
    target.tv_transDate = null;
    target.tv_trans_status = null;
    target.tv_total_pay2 = null;
    target.tv_total_pay1 = null;
    target.tv_transferType = null;
    target.tv_cashCollectionPoint = null;
    target.ll_paymentInstruction = null;
    target.summary_show_hide_view1 = null;
    target.summary_show_hide_view2 = null;
    target.ll_vendorAccountDetails = null;
    target.ll_payUsingPayTree = null;
    target.tv_paymentMethodAccount = null;
    target.tv_paymentMethodCash = null;
    target.ll_mobileModeDetails = null;
    target.tv_mobileSourceOfIncome = null;
    target.tv_mobilePurposeOfRemittance = null;
    target.tv_mobileTransferType = null;
    target.tv_mobileTransferNo = null;
    target.tv_mobileOperator = null;
    target.tv_mobileCreditType = null;
    target.tv_paymentMethodMobile = null;

    // Detaching matters beyond nulling the field. Each anonymous listener holds the fragment, so a
    // view that outlives this binding would keep the fragment reachable and could still call into
    // it.
    viewSelectBeneficiary.setOnClickListener(null);
    viewSelectBeneficiary = null;
    viewTransactionDetails.setOnClickListener(null);
    viewTransactionDetails = null;
    viewAmountDetails.setOnClickListener(null);
    viewAmountDetails = null;
    viewSecurePayment.setOnClickListener(null);
    viewSecurePayment = null;
    viewWorldPay.setOnClickListener(null);
    viewWorldPay = null;
    // This view has no fragment field to null, so removing its listener here is the only cleanup
    // it gets.
    viewTransactionDetailsCashMode.setOnClickListener(null);
    viewTransactionDetailsCashMode = null;
  }
}
