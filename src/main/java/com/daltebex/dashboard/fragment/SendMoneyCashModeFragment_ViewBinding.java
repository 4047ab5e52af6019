/*
 * Connects a send-money cash-mode fragment to its inflated layout. The constructor looks up every
 * view by resource ID, stores each one in a field of the fragment, and routes taps on the next
 * button to the fragment's onClickListener. The lookups are required, so a layout that lacks any
 * of these IDs, or holds a view of another type, fails with an exception at bind time instead of
 * leaving a null field. unbind reverses this work and may be called only once, after the
 * constructor, on the UI thread.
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

import com.daltebex.R;

public class SendMoneyCashModeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SendMoneyCashModeFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view instance the constructor
   * attached it to.
   */
  private View viewBtnNext;

  @UiThread
  public SendMoneyCashModeFragment_ViewBinding(final SendMoneyCashModeFragment target,
      View source) {
    this.target = target;

    // Holds the next button as a plain View between lookup and cast, so the field and the listener
    // get the same object.
    View view;
    // Each quoted string describes the binding and is used only in the error message when the ID
    // is missing or the view has the wrong type.
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.lyt_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.lyt_otherPurposeTransaction, "field 'lyt_otherPurposeTransaction'", LinearLayout.class);
    target.et_otherPurposeTransaction = Utils.findRequiredViewAsType(source, R.id.et_otherPurposeTransaction, "field 'et_otherPurposeTransaction'", EditText.class);
    target.view_otherPurposeText = Utils.findRequiredView(source, R.id.view_otherPurposeText, "field 'view_otherPurposeText'");
    target.spinner_sourceOfIncome = Utils.findRequiredViewAsType(source, R.id.spinner_sourceOfIncome, "field 'spinner_sourceOfIncome'", AppCompatSpinner.class);
    target.spinner_purposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.spinner_purposeOfRemittance, "field 'spinner_purposeOfRemittance'", AppCompatSpinner.class);
    // This field has a _cash suffix but is looked up with the shared spinner_selectState ID. The
    // city spinner on the next line does the same with spinner_selectCity.
    target.spinner_selectState_cash = Utils.findRequiredViewAsType(source, R.id.spinner_selectState, "field 'spinner_selectState_cash'", AppCompatSpinner.class);
    target.spinner_selectCity_cash = Utils.findRequiredViewAsType(source, R.id.spinner_selectCity, "field 'spinner_selectCity_cash'", AppCompatSpinner.class);
    target.spinner_cashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.spinner_cashCollectionPoint, "field 'spinner_cashCollectionPoint'", AppCompatSpinner.class);
    target.view_selectStateType = Utils.findRequiredView(source, R.id.view_selectStateType, "field 'view_selectStateType'");
    target.tv_errorSelectState = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectState, "field 'tv_errorSelectState'", TextView.class);
    target.view_selectCityType = Utils.findRequiredView(source, R.id.view_selectCityType, "field 'view_selectCityType'");
    target.tv_errorSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_errorSelectCity, "field 'tv_errorSelectCity'", TextView.class);
    target.txt_other = Utils.findRequiredViewAsType(source, R.id.txt_other, "field 'txt_other'", TextView.class);
    target.view_cashCollectionPointType = Utils.findRequiredView(source, R.id.view_cashCollectionPointType, "field 'view_cashCollectionPointType'");
    target.tv_errorCashCollectionPoint = Utils.findRequiredViewAsType(source, R.id.tv_errorCashCollectionPoint, "field 'tv_errorCashCollectionPoint'", TextView.class);
    target.view_sourceOfIncome = Utils.findRequiredView(source, R.id.view_sourceOfIncome, "field 'view_sourceOfIncome'");
    target.tv_errorSourceOfIncome = Utils.findRequiredViewAsType(source, R.id.tv_errorSourceOfIncome, "field 'tv_errorSourceOfIncome'", TextView.class);
    target.view_purposeOfRemittance = Utils.findRequiredView(source, R.id.view_purposeOfRemittance, "field 'view_purposeOfRemittance'");
    target.tv_errorPurposeOfRemittance = Utils.findRequiredViewAsType(source, R.id.tv_errorPurposeOfRemittance, "field 'tv_errorPurposeOfRemittance'", TextView.class);
    target.ll_nextButton = Utils.findRequiredViewAsType(source, R.id.ll_nextButton, "field 'll_nextButton'", LinearLayout.class);
    // Looked up once as a View, then cast to Button. If the view is not a Button, the cast check
    // throws instead of binding the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickListener'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    // The debouncing listener drops any tap that arrives before the main thread has run the
    // re-enable step queued by the previous tap. A quick burst of taps on next therefore reaches
    // onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the fragment into a local and clears the field before anything else, so a second call
    // hits the null check and throws instead of silently doing nothing.
    SendMoneyCashModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to these views. The fragment must not
    // use these fields after unbind.
    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.scroll_view = null;
    target.tv_signUpStepThree = null;
    target.lyt_otherPurposeTransaction = null;
    target.et_otherPurposeTransaction = null;
    target.view_otherPurposeText = null;
    target.spinner_sourceOfIncome = null;
    target.spinner_purposeOfRemittance = null;
    target.spinner_selectState_cash = null;
    target.spinner_selectCity_cash = null;
    target.spinner_cashCollectionPoint = null;
    target.view_selectStateType = null;
    target.tv_errorSelectState = null;
    target.view_selectCityType = null;
    target.tv_errorSelectCity = null;
    target.txt_other = null;
    target.view_cashCollectionPointType = null;
    target.tv_errorCashCollectionPoint = null;
    target.view_sourceOfIncome = null;
    target.tv_errorSourceOfIncome = null;
    target.view_purposeOfRemittance = null;
    target.tv_errorPurposeOfRemittance = null;
    target.ll_nextButton = null;
    target.btn_next = null;

    // Removing the listener drops the anonymous listener, which captures the fragment, from the
    // button view.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
