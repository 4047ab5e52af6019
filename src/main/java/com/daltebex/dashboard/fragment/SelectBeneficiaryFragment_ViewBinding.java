/*
 * Connects SelectBeneficiaryFragment's annotated fields to views in its inflated layout and sends
 * clicks on three of them to onClickListener. The constructor resolves each id with ButterKnife's
 * required-view lookups, which throw when a view is missing or has the wrong type. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind reverses the
 * constructor and may run only once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class SelectBeneficiaryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SelectBeneficiaryFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The fragment's own field is nulled
   * separately.
   */
  private View btnNextView;

  private View selectBeneficiaryView;

  private View createNewBeneficiaryView;

  @UiThread
  public SelectBeneficiaryFragment_ViewBinding(final SelectBeneficiaryFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup. The same view is cast to the field's type and then given
    // its listener.
    View view;
    target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
    target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
    target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
    target.tv_beneficiaryName = Utils.findRequiredViewAsType(source, R.id.tv_beneficiaryName, "field 'tv_beneficiaryName'", TextView.class);
    target.iv_dropdownIcon = Utils.findRequiredViewAsType(source, R.id.iv_dropdownIcon, "field 'iv_dropdownIcon'", ImageView.class);
    // Looked up without a cast because the field is declared as a plain View.
    target.view_selectBeneficiary = Utils.findRequiredView(source, R.id.view_selectBeneficiary, "field 'view_selectBeneficiary'");
    target.tv_errorBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.tv_errorBeneficiaryName, "field 'tv_errorBeneficiaryName'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickListener'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, which guards against rapid double taps on Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary' and method 'onClickListener'");
    target.rl_selectBeneficiary = Utils.castView(view, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary'", RelativeLayout.class);
    selectBeneficiaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_createNewBeneficiary, "field 'll_createNewBeneficiary' and method 'onClickListener'");
    target.ll_createNewBeneficiary = Utils.castView(view, R.id.ll_createNewBeneficiary, "field 'll_createNewBeneficiary'", LinearLayout.class);
    createNewBeneficiaryView = view;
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
    SelectBeneficiaryFragment target = this.target;
    // target was nulled by an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_signUpStepFirst = null;
    target.tv_signUpStepTwo = null;
    target.tv_signUpStepThree = null;
    target.tv_beneficiaryName = null;
    target.iv_dropdownIcon = null;
    target.view_selectBeneficiary = null;
    target.tv_errorBeneficiaryName = null;
    target.btn_next = null;
    target.rl_selectBeneficiary = null;
    target.ll_createNewBeneficiary = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // fragment after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    selectBeneficiaryView.setOnClickListener(null);
    selectBeneficiaryView = null;
    createNewBeneficiaryView.setOnClickListener(null);
    createNewBeneficiaryView = null;
  }
}
