/*
 * Wires a ModeBeneficiaryTransferFragment to its layout. The constructor finds twelve views by id,
 * casts them to TextView or LinearLayout and stores them in the fragment's fields. It gives one
 * click listener each to the account, cash and mobile wallet rows, all forwarding to
 * onClickListener. unbind nulls those fields, detaches the three listeners, and works once per
 * binding.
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

public class ModeBeneficiaryTransferFragment_ViewBinding implements Unbinder {
  private ModeBeneficiaryTransferFragment target;

  /**
   * The three saved row views let unbind detach the listeners after the fragment's own fields have
   * been set to null.
   */
  private View viewCashCollection;

  private View viewAccountTransfer;

  private View viewMobileWallet;

  /**
   * Main thread only. A missing id, or a view that is not the declared class, throws with the
   * field named in the message.
   */
  @UiThread
  public ModeBeneficiaryTransferFragment_ViewBinding(
      final ModeBeneficiaryTransferFragment target, View source) {
    this.target = target;

    View view;
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.tv_helperAccountType = Utils.findRequiredViewAsType(source, R.id.tv_helperAccountType, "field 'tv_helperAccountType'", TextView.class);
    target.tv_helperCashType = Utils.findRequiredViewAsType(source, R.id.tv_helperCashType, "field 'tv_helperCashType'", TextView.class);
    // Each clickable row is found once, cast, stored and then given a listener. The description
    // mentions the handler because the same lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.ll_accountTransfer, "field 'll_accountTransfer' and method 'onClickListener'");
    target.ll_accountTransfer = Utils.castView(view, R.id.ll_accountTransfer, "field 'll_accountTransfer'", LinearLayout.class);
    viewAccountTransfer = view;
    // All three listeners call the same onClickListener, which switches on the clicked view's id.
    // The debounced listener drops a repeat tap that arrives before the first one is handled.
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
    // These three containers get no listener; the fragment sets their visibility from the country
    // flags.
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

  /**
   * Throws on a second call, because target is nulled first. After that, each bound field and each
   * saved row view is set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ModeBeneficiaryTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are removed so the rows no longer point back to the fragment through the
    // anonymous classes.
    viewAccountTransfer.setOnClickListener(null);
    viewAccountTransfer = null;
    viewCashCollection.setOnClickListener(null);
    viewCashCollection = null;
    viewMobileWallet.setOnClickListener(null);
    viewMobileWallet = null;
  }
}
