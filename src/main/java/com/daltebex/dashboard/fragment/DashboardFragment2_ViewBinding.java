/*
 * Attaches the views of DashboardFragment2's layout to its fields and sends clicks on eight of
 * those views to the fragment's single onClickView handler. The constructor looks up each view by
 * id, checks its type and assigns it. Where a view is also a click target, the constructor wires a
 * listener and keeps the view in a click-target field. unbind clears the target, nulls every field
 * the constructor set, then detaches the eight listeners, and it throws if it runs a second time.
 * A view id missing from the layout makes construction fail rather than leave a field null.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.Helper.CustomScrollView;
import com.daltebex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DashboardFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it becomes null after unbind, and that null value is
   * what guards against a second unbind.
   */
  private DashboardFragment2 target;

  /**
   * Each of the eight click-target fields holds a view whose listener calls onClickView, so unbind
   * can remove that listener; no other view gets a listener in this binding.
   */
  private View haveCountryClickTarget;

  private View wantSendCountryClickTarget;

  private View recentTransactionClickTarget;

  private View sendMoneyClickTarget;

  private View incompleteRegistrationClickTarget;

  private View viewMoreTransactionClickTarget;

  private View contactNumberClickTarget;

  private View emailAddressClickTarget;

  @UiThread
  public DashboardFragment2_ViewBinding(final DashboardFragment2 fragment, View source) {
    this.target = fragment;

    View view;
    // For click targets, the lookup and the cast are separate steps so the plain View can also
    // receive the listener; the description names both the field and the handler, so an error for
    // a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_haveCountry, "field 'll_haveCountry' and method 'onClickView'");
    fragment.ll_haveCountry = Utils.castView(view, R.id.ll_haveCountry, "field 'll_haveCountry'", LinearLayout.class);
    haveCountryClickTarget = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view along, which is
    // all the handler receives to identify which of the eight sources was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views without a click
    // binding; a layout view of a different type throws here.
    fragment.scroll_dashBoard = Utils.findRequiredViewAsType(source, R.id.scroll_dashBoard, "field 'scroll_dashBoard'", CustomScrollView.class);
    // The field and id names differ: tv_sourceCountryName is filled from R.id.tv_haveCountryName,
    // so renaming either the id or the field means updating this line.
    fragment.tv_sourceCountryName = Utils.findRequiredViewAsType(source, R.id.tv_haveCountryName, "field 'tv_sourceCountryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wantSendCountry, "field 'll_wantSendCountry' and method 'onClickView'");
    fragment.ll_wantSendCountry = Utils.castView(view, R.id.ll_wantSendCountry, "field 'll_wantSendCountry'", LinearLayout.class);
    wantSendCountryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // Likewise, tv_destinationCountryName reads R.id.tv_sendCountryName.
    fragment.tv_destinationCountryName = Utils.findRequiredViewAsType(source, R.id.tv_sendCountryName, "field 'tv_destinationCountryName'", TextView.class);
    fragment.et_sourceCountryAmount = Utils.findRequiredViewAsType(source, R.id.et_sourceCountryAmount, "field 'et_sourceCountryAmount'", AppCompatEditText.class);
    // Bound as AppCompatEditText, the same type as the two amount fields around it, so the layout
    // must declare it as that class or a subclass.
    fragment.tempText = Utils.findRequiredViewAsType(source, R.id.tempText, "field 'tempText'", AppCompatEditText.class);
    fragment.et_destinationCountryAmount = Utils.findRequiredViewAsType(source, R.id.et_destinationCountryAmount, "field 'et_destinationCountryAmount'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_recentTransaction, "field 'll_recentTransaction' and method 'onClickView'");
    fragment.ll_recentTransaction = Utils.castView(view, R.id.ll_recentTransaction, "field 'll_recentTransaction'", LinearLayout.class);
    recentTransactionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    fragment.ll_recentTransactionData = Utils.findRequiredViewAsType(source, R.id.ll_recentTransactionData, "field 'll_recentTransactionData'", LinearLayout.class);
    fragment.rv_recentTransaction = Utils.findRequiredViewAsType(source, R.id.rv_recentTransaction, "field 'rv_recentTransaction'", RecyclerView.class);
    fragment.tv_noTransactionList = Utils.findRequiredViewAsType(source, R.id.tv_noTransactionList, "field 'tv_noTransactionList'", TextView.class);
    fragment.ll_bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottomLayout, "field 'll_bottomLayout'", LinearLayout.class);
    // The layout must declare btn_sendMoney as a Button, because castView checks the declared
    // class before the listener is set.
    view = Utils.findRequiredView(source, R.id.btn_sendMoney, "field 'btn_sendMoney' and method 'onClickView'");
    fragment.btn_sendMoney = Utils.castView(view, R.id.btn_sendMoney, "field 'btn_sendMoney'", Button.class);
    sendMoneyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // tv_incomplete_registration is a TextView that is also a click target, like
    // tv_viewMoreTransaction, tv_contact_number and tv_email_address.
    view = Utils.findRequiredView(source, R.id.tv_incomplete_registration, "field 'tv_incomplete_registration' and method 'onClickView'");
    fragment.tv_incomplete_registration = Utils.castView(view, R.id.tv_incomplete_registration, "field 'tv_incomplete_registration'", TextView.class);
    incompleteRegistrationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // For the type check to pass, the layout element for ll_accountVerification has to be a
    // CardView or a subclass of it.
    fragment.ll_accountVerification = Utils.findRequiredViewAsType(source, R.id.ll_accountVerification, "field 'll_accountVerification'", CardView.class);
    // Both flag views use the CircleImageView library type, so plain ImageViews in the layout
    // would fail the check.
    fragment.iv_countryFlagSource = Utils.findRequiredViewAsType(source, R.id.iv_countryFlagSource, "field 'iv_countryFlagSource'", CircleImageView.class);
    fragment.iv_countryFlagDestination = Utils.findRequiredViewAsType(source, R.id.iv_countryFlagDestination, "field 'iv_countryFlagDestination'", CircleImageView.class);
    fragment.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    fragment.tv_conversionRate = Utils.findRequiredViewAsType(source, R.id.tv_conversionRate, "field 'tv_conversionRate'", TextView.class);
    fragment.tv_conversionFees = Utils.findRequiredViewAsType(source, R.id.tv_conversionFees, "field 'tv_conversionFees'", TextView.class);
    fragment.tv_conversionRateCurrency = Utils.findRequiredViewAsType(source, R.id.tv_conversionRateCurrency, "field 'tv_conversionRateCurrency'", TextView.class);
    fragment.tv_conversionFeesCurrency = Utils.findRequiredViewAsType(source, R.id.tv_conversionFeesCurrency, "field 'tv_conversionFeesCurrency'", TextView.class);
    fragment.tv_sourceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_sourceCurrency, "field 'tv_sourceCurrency'", TextView.class);
    fragment.tv_destinationCurrency = Utils.findRequiredViewAsType(source, R.id.tv_destinationCurrency, "field 'tv_destinationCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_viewMoreTransaction, "field 'tv_viewMoreTransaction' and method 'onClickView'");
    fragment.tv_viewMoreTransaction = Utils.castView(view, R.id.tv_viewMoreTransaction, "field 'tv_viewMoreTransaction'", TextView.class);
    viewMoreTransactionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // The transfer-type group binds a RelativeLayout row, an AppCompatSpinner, an error TextView
    // and two label TextViews, none of which gets a listener.
    fragment.rl_selectTransferType = Utils.findRequiredViewAsType(source, R.id.rl_selectTransferType, "field 'rl_selectTransferType'", RelativeLayout.class);
    fragment.spinner_transferType = Utils.findRequiredViewAsType(source, R.id.spinner_transferType, "field 'spinner_transferType'", AppCompatSpinner.class);
    // view_transferType is the only field bound with findRequiredView and no cast, so any View
    // type satisfies it.
    fragment.view_transferType = Utils.findRequiredView(source, R.id.view_transferType, "field 'view_transferType'");
    fragment.tv_errorTransferType = Utils.findRequiredViewAsType(source, R.id.tv_errorTransferType, "field 'tv_errorTransferType'", TextView.class);
    fragment.tv_transfer_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type_1, "field 'tv_transfer_type_1'", TextView.class);
    fragment.tv_transfer_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_transfer_type_2, "field 'tv_transfer_type_2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_number, "field 'tv_contact_number' and method 'onClickView'");
    fragment.tv_contact_number = Utils.castView(view, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
    contactNumberClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_address, "field 'tv_email_address' and method 'onClickView'");
    fragment.tv_email_address = Utils.castView(view, R.id.tv_email_address, "field 'tv_email_address'", TextView.class);
    emailAddressClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickView(clickedView);
      }
    });
    // fl_selection_one and fl_selection_two must be FrameLayouts and bg must be a RelativeLayout;
    // none of the three gets a listener.
    fragment.fl_selection_one = Utils.findRequiredViewAsType(source, R.id.fl_selection_one, "field 'fl_selection_one'", FrameLayout.class);
    fragment.fl_selection_two = Utils.findRequiredViewAsType(source, R.id.fl_selection_two, "field 'fl_selection_two'", FrameLayout.class);
    fragment.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment2 target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails here instead of
    // touching the fields or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 37 fields assigned in the constructor is nulled, so the fragment stops holding
    // views once unbind runs; adding a binding means adding its reset here too.
    target.ll_haveCountry = null;
    target.scroll_dashBoard = null;
    target.tv_sourceCountryName = null;
    target.ll_wantSendCountry = null;
    target.tv_destinationCountryName = null;
    target.et_sourceCountryAmount = null;
    target.tempText = null;
    target.et_destinationCountryAmount = null;
    target.ll_recentTransaction = null;
    target.ll_recentTransactionData = null;
    target.rv_recentTransaction = null;
    target.tv_noTransactionList = null;
    target.ll_bottomLayout = null;
    target.btn_sendMoney = null;
    target.tv_incomplete_registration = null;
    target.ll_accountVerification = null;
    target.iv_countryFlagSource = null;
    target.iv_countryFlagDestination = null;
    target.tv_userName = null;
    target.tv_conversionRate = null;
    target.tv_conversionFees = null;
    target.tv_conversionRateCurrency = null;
    target.tv_conversionFeesCurrency = null;
    target.tv_sourceCurrency = null;
    target.tv_destinationCurrency = null;
    target.tv_viewMoreTransaction = null;
    target.rl_selectTransferType = null;
    target.spinner_transferType = null;
    target.view_transferType = null;
    target.tv_errorTransferType = null;
    target.tv_transfer_type_1 = null;
    target.tv_transfer_type_2 = null;
    target.tv_contact_number = null;
    target.tv_email_address = null;
    target.fl_selection_one = null;
    target.fl_selection_two = null;
    target.bg = null;

    // Listeners are removed after the fields are cleared; each anonymous listener captures the
    // fragment, so detaching them stops the views from holding it.
    haveCountryClickTarget.setOnClickListener(null);
    haveCountryClickTarget = null;
    wantSendCountryClickTarget.setOnClickListener(null);
    wantSendCountryClickTarget = null;
    recentTransactionClickTarget.setOnClickListener(null);
    recentTransactionClickTarget = null;
    sendMoneyClickTarget.setOnClickListener(null);
    sendMoneyClickTarget = null;
    incompleteRegistrationClickTarget.setOnClickListener(null);
    incompleteRegistrationClickTarget = null;
    viewMoreTransactionClickTarget.setOnClickListener(null);
    viewMoreTransactionClickTarget = null;
    contactNumberClickTarget.setOnClickListener(null);
    contactNumberClickTarget = null;
    emailAddressClickTarget.setOnClickListener(null);
    emailAddressClickTarget = null;
  }
}
