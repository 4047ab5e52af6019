/*
 * Connects TrackFragment's annotated fields to views found by id in the inflated layout and routes
 * clicks on the status button and the detail panel to onClickView. The constructor fills every
 * field and fails through Utils if a required view is missing or has the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind nulls the fragment's
 * fields and listeners, and it may be called only once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.CustomButton;

public class TrackFragment_ViewBinding implements Unbinder {
  private TrackFragment target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View checkTransactionStatusView;

  private View transactionDetailView;

  @UiThread
  public TrackFragment_ViewBinding(final TrackFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that points at both.
    view = Utils.findRequiredView(source, R.id.btn_checkTransactionStatus, "field 'btn_checkTransactionStatus' and method 'onClickView'");
    target.btn_checkTransactionStatus = Utils.castView(view, R.id.btn_checkTransactionStatus, "field 'btn_checkTransactionStatus'", CustomButton.class);
    checkTransactionStatusView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first one, so rapid taps do not start duplicate fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.transactionNoTextIL = Utils.findRequiredViewAsType(source, R.id.transactionNoTextIL, "field 'transactionNoTextIL'", TextInputLayout.class);
    target.transactionNoEditText = Utils.findRequiredViewAsType(source, R.id.transactionNoEditText, "field 'transactionNoEditText'", EditText.class);
    target.txt_benf_namme = Utils.findRequiredViewAsType(source, R.id.txt_benf_namme, "field 'txt_benf_namme'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_banktransfer = Utils.findRequiredViewAsType(source, R.id.txt_banktransfer, "field 'txt_banktransfer'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_amount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txt_amount'", TextView.class);
    target.txt_currencysymbol = Utils.findRequiredViewAsType(source, R.id.txt_currencysymbol, "field 'txt_currencysymbol'", TextView.class);
    target.image_country = Utils.findRequiredViewAsType(source, R.id.image_country, "field 'image_country'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_transactionDetail, "field 'll_transactionDetail' and method 'onClickView'");
    target.ll_transactionDetail = Utils.castView(view, R.id.ll_transactionDetail, "field 'll_transactionDetail'", LinearLayout.class);
    transactionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackFragment target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of acting on released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_checkTransactionStatus = null;
    target.transactionNoTextIL = null;
    target.transactionNoEditText = null;
    target.txt_benf_namme = null;
    target.txt_status = null;
    target.txt_banktransfer = null;
    target.txt_date = null;
    target.txt_amount = null;
    target.txt_currencysymbol = null;
    target.image_country = null;
    target.ll_transactionDetail = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer call
    // into it after unbinding.
    checkTransactionStatusView.setOnClickListener(null);
    checkTransactionStatusView = null;
    transactionDetailView.setOnClickListener(null);
    transactionDetailView = null;
  }
}
