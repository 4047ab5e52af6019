/*
 * Wires the mode fragment to its layout: it looks up each view id in the inflated view, stores it
 * in the matching field, and sends clicks on the three mode rows to onClickListener.
 * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type, and
 * the quoted strings name the field in that error. The three clickable views are also kept here,
 * so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class ModeSendMoneyTransferFragment_ViewBinding implements Unbinder {
  private ModeSendMoneyTransferFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewMobileWallet;

  private View viewAccountTransfer;

  private View viewCashCollection;

  /**
   * Runs on the UI thread while the fragment is being bound, so every field is set before the
   * fragment's setup methods use it.
   */
  @UiThread
  public ModeSendMoneyTransferFragment_ViewBinding(final ModeSendMoneyTransferFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.tv_helperAccountType = Utils.findRequiredViewAsType(source, R.id.tv_helperAccountType, "field 'tv_helperAccountType'", TextView.class);
    target.tv_helperCashType = Utils.findRequiredViewAsType(source, R.id.tv_helperCashType, "field 'tv_helperCashType'", TextView.class);
    // The row is looked up as a plain View first, then cast, so the same reference can get a
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_accountTransfer, "field 'll_accountTransfer' and method 'onClickListener'");
    target.ll_accountTransfer = Utils.castView(view, R.id.ll_accountTransfer, "field 'll_accountTransfer'", LinearLayout.class);
    viewAccountTransfer = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not run the mode switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cashCollection, "field 'll_cashCollection' and method 'onClickListener'");
    target.ll_cashCollection = Utils.castView(view, R.id.ll_cashCollection, "field 'll_cashCollection'", LinearLayout.class);
    viewCashCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.ll_accountType = Utils.findRequiredViewAsType(source, R.id.ll_accountType, "field 'll_accountType'", LinearLayout.class);
    target.ll_cashCollectionType = Utils.findRequiredViewAsType(source, R.id.ll_cashCollectionType, "field 'll_cashCollectionType'", LinearLayout.class);
    target.ll_mobileWalletType = Utils.findRequiredViewAsType(source, R.id.ll_mobileWalletType, "field 'll_mobileWalletType'", LinearLayout.class);
    target.tv_helperMobileType = Utils.findRequiredViewAsType(source, R.id.tv_helperMobileType, "field 'tv_helperMobileType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mobileWallet, "field 'll_mobileWallet' and method 'onClickListener'");
    target.ll_mobileWallet = Utils.castView(view, R.id.ll_mobileWallet, "field 'll_mobileWallet'", LinearLayout.class);
    viewMobileWallet = view;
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
    ModeSendMoneyTransferFragment target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views whose layout has been torn down.
    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.tv_helperAccountType = null;
    target.tv_helperCashType = null;
    target.ll_accountTransfer = null;
    target.ll_cashCollection = null;
    target.ll_accountType = null;
    target.ll_cashCollectionType = null;
    target.ll_mobileWalletType = null;
    target.tv_helperMobileType = null;
    target.ll_mobileWallet = null;

    // Detaching the listeners drops the anonymous listeners' reference to the fragment, so the
    // views no longer point back at it.
    viewAccountTransfer.setOnClickListener(null);
    viewAccountTransfer = null;
    viewCashCollection.setOnClickListener(null);
    viewCashCollection = null;
    viewMobileWallet.setOnClickListener(null);
    viewMobileWallet = null;
  }
}
