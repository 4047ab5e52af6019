/*
 * Connects a transfer-detail fragment to its layout. The constructor finds each required view by
 * resource ID and writes it into the fragment: step labels, the other-purpose input, six spinners
 * each paired with a plain View and an error label, account and IFSC inputs with their
 * TextInputLayout wrappers, a bank title and the scroll container. Taps on the next button go
 * through a debouncing listener to the fragment's onViewClickListener. unbind clears all 31 fields
 * and the listener, and a second call throws.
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
import com.daltebex.customtext.CustomTextView;

public class SendMoneyTransferDetailFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null marks the bindings as already cleared.
   */
  private SendMoneyTransferDetailFragment target;

  /**
   * The same button view that received the listener, kept so unbind can remove it.
   */
  private View viewBtnNext;

  @UiThread
  public SendMoneyTransferDetailFragment_ViewBinding(final SendMoneyTransferDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a view of an unexpected type throws at this point. The quoted text names the
    // field in that error.
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.lyt_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.lyt_otherPurposeTransaction, "field 'lyt_otherPurposeTransaction'", LinearLayout.class);
    target.et_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.et_otherPurposeTransaction, "field 'et_otherPurposeTransaction'", EditText.class);
    target.view_otherPurposeText = Utils.findRequiredView(source, R.id.view_otherPurposeText, "field 'view_otherPurposeText'");
    // The next button is bound before the spinners and text fields, so its listener is already
    // attached while the remaining lookups run. This order does not change which view each field
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClickListener'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    // A tap is passed on only after the main thread has run the re-enable step queued by the
    // previous tap. Repeated quick taps therefore reach onViewClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    target.spinner_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.spinner_sourceOfIncome, "field 'spinner_sourceOfIncome'", AppCompatSpinner.class);
    target.spinner_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.spinner_purposeOfRemittance, "field 'spinner_purposeOfRemittance'", AppCompatSpinner.class);
    // Six spinners follow: source of income, purpose, bank, state, city and branch. Further down,
    // each gets a plain View and an error TextView, bound in the same order.
    target.spinner_selectBank = Utils.findRequiredViewAsType(source, R.id.spinner_selectBank, "field 'spinner_selectBank'", AppCompatSpinner.class);
    target.spinner_selectState = Utils.findRequiredViewAsType(source, R.id.spinner_selectState, "field 'spinner_selectState'", AppCompatSpinner.class);
    target.spinner_selectCity = Utils.findRequiredViewAsType(source, R.id.spinner_selectCity, "field 'spinner_selectCity'", AppCompatSpinner.class);
    target.spinner_selectBranch = Utils.findRequiredViewAsType(source, R.id.spinner_selectBranch, "field 'spinner_selectBranch'", AppCompatSpinner.class);
    target.view_sourceOfIncome = Utils.findRequiredView(source, R.id.view_sourceOfIncome, "field 'view_sourceOfIncome'");
    target.tv_errorSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_errorSourceOfIncome, "field 'tv_errorSourceOfIncome'", TextView.class);
    target.view_purposeOfRemittance = Utils.findRequiredView(source, R.id.view_purposeOfRemittance, "field 'view_purposeOfRemittance'");
    target.tv_errorPurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_errorPurposeOfRemittance, "field 'tv_errorPurposeOfRemittance'", TextView.class);
    target.view_selectBank = Utils.findRequiredView(source, R.id.view_selectBank, "field 'view_selectBank'");
    target.tv_errorBankName = Utils.findRequiredViewAsType(source, R.id.tv_errorBankName, "field 'tv_errorBankName'", TextView.class);
    target.view_selectState = Utils.findRequiredView(source, R.id.view_selectState, "field 'view_selectState'");
    target.tv_errorStateName = Utils.findRequiredViewAsType(source, R.id.tv_errorStateName, "field 'tv_errorStateName'", TextView.class);
    target.view_selectCity = Utils.findRequiredView(source, R.id.view_selectCity, "field 'view_selectCity'");
    target.tv_errorCityName = Utils.findRequiredViewAsType(source, R.id.tv_errorCityName, "field 'tv_errorCityName'", TextView.class);
    target.view_selectBranch = Utils.findRequiredView(source, R.id.view_selectBranch, "field 'view_selectBranch'");
    target.tv_errorBranchName = Utils.findRequiredViewAsType(source, R.id.tv_errorBranchName, "field 'tv_errorBranchName'", TextView.class);
    // Account number and IFSC code each bind both the TextInputLayout wrapper and the EditText
    // inside it, under separate IDs, so the layout must contain both.
    target.accountNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.accountNoTextInputLayout, "field 'accountNoTextInputLayout'", TextInputLayout.class);
    target.accountNoEditText = Utils.findRequiredViewAsType(source, R.id.accountNoEditText, "field 'accountNoEditText'", EditText.class);
    target.ifscCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.ifscCodeTextInputLayout, "field 'ifscCodeTextInputLayout'", TextInputLayout.class);
    target.ifscCodeEditText = Utils.findRequiredViewAsType(source, R.id.ifscCodeEditText, "field 'ifscCodeEditText'", EditText.class);
    // Bound as the project's CustomTextView type, so the view with this ID must be that class or a
    // subclass for the cast check to pass.
    target.selct_bank_title = Utils.findRequiredViewAsType(source, R.id.selct_bank_title, "field 'selct_bank_title'", CustomTextView.class);
    target.send_money_scroll = Utils.findRequiredViewAsType(source, R.id.send_money_scroll, "field 'send_money_scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and then clears the field first, so calling unbind twice throws IllegalStateException
    // instead of repeating the cleanup.
    SendMoneyTransferDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field on the fragment is null. Fragment code that runs after
    // unbind must check these fields before using them.
    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.lyt_otherPurposeTransaction = null;
    target.et_otherPurposeTransaction = null;
    target.view_otherPurposeText = null;
    target.btn_next = null;
    target.spinner_sourceOfIncome = null;
    target.spinner_purposeOfRemittance = null;
    target.spinner_selectBank = null;
    target.spinner_selectState = null;
    target.spinner_selectCity = null;
    target.spinner_selectBranch = null;
    target.view_sourceOfIncome = null;
    target.tv_errorSourceOfIncome = null;
    target.view_purposeOfRemittance = null;
    target.tv_errorPurposeOfRemittance = null;
    target.view_selectBank = null;
    target.tv_errorBankName = null;
    target.view_selectState = null;
    target.tv_errorStateName = null;
    target.view_selectCity = null;
    target.tv_errorCityName = null;
    target.view_selectBranch = null;
    target.tv_errorBranchName = null;
    target.accountNoTextInputLayout = null;
    target.accountNoEditText = null;
    target.ifscCodeTextInputLayout = null;
    target.ifscCodeEditText = null;
    target.selct_bank_title = null;
    target.send_money_scroll = null;

    // Detaches the anonymous listener, which holds a reference to the fragment, from the button
    // before the last reference to the button is dropped.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
