/*
 * Connects a SignUpFragmentFour to the views of an inflated layout and later disconnects it. The
 * constructor looks up each view by resource id under a given root and stores it in a field of the
 * fragment. For four clickable views it also installs a debouncing listener that forwards the
 * click to the fragment's single onClickListener method. Those four views are kept in fields of
 * this binder too, so unbind can detach their listeners after it has cleared the fragment's
 * fields. The constructor runs once before unbind, and unbind may run only once per binder.
 */
package com.daltebex.registration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class SignUpFragmentFour_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private SignUpFragmentFour target;

  /**
   * This and the next three fields hold the clickable views apart from the fragment's own fields,
   * so unbind can still reach them to remove their click listeners after those fields are nulled.
   */
  private View tvIdExpiryDateView;

  private View llIdScanLayoutView;

  private View ivCancelScanImageView;

  private View llTermOfServiceView;

  /**
   * Must run on the UI thread. If any required id is missing under source, the lookup throws, and
   * the quoted description names the field in the error message.
   */
  @UiThread
  public SignUpFragmentFour_ViewBinding(final SignUpFragmentFour target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed fragment field and a listener, so the untyped
    // reference can be kept and given a listener after the cast.
    View view;
    target.ll_identificationType = Utils.findRequiredViewAsType(source, R.id.ll_identificationType, "field 'll_identificationType'", RelativeLayout.class);
    target.spinner_identificationType = Utils.findRequiredViewAsType(source, R.id.spinner_identificationType, "field 'spinner_identificationType'", AppCompatSpinner.class);
    target.spinner_how_do_you_type = Utils.findRequiredViewAsType(source, R.id.spinner_how_do_you_type, "field 'spinner_how_do_you_type'", AppCompatSpinner.class);
    target.idDetailsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.idDetailsTextInputLayout, "field 'idDetailsTextInputLayout'", TextInputLayout.class);
    target.idDetailsEditText = Utils.findRequiredViewAsType(source, R.id.idDetailsEditText, "field 'idDetailsEditText'", EditText.class);
    // Lookup and cast are split here because the same view also gets a listener; the description
    // names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.tv_idExpiryDate, "field 'tv_idExpiryDate' and method 'onClickListener'");
    target.tv_idExpiryDate = Utils.castView(view, R.id.tv_idExpiryDate, "field 'tv_idExpiryDate'", TextView.class);
    tvIdExpiryDateView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables
    // clicking after an earlier one, so a quick double tap reaches onClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, which lets the one fragment method tell the four
        // sources apart.
        target.onClickListener(clickedView);
      }
    });
    target.tv_idScanText = Utils.findRequiredViewAsType(source, R.id.tv_idScanText, "field 'tv_idScanText'", TextView.class);
    target.tv_termsAndServices = Utils.findRequiredViewAsType(source, R.id.tv_termsAndServices, "field 'tv_termsAndServices'", TextView.class);
    target.iv_dropdownIcon = Utils.findRequiredViewAsType(source, R.id.iv_dropdownIcon, "field 'iv_dropdownIcon'", ImageView.class);
    target.tv_dobErrorText = Utils.findRequiredViewAsType(source, R.id.tv_dobErrorText, "field 'tv_dobErrorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idScanLayout, "field 'll_idScanLayout' and method 'onClickListener'");
    target.ll_idScanLayout = Utils.castView(view, R.id.ll_idScanLayout, "field 'll_idScanLayout'", LinearLayout.class);
    llIdScanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.tv_errorIdentityScanText = Utils.findRequiredViewAsType(source, R.id.tv_errorIdentityScanText, "field 'tv_errorIdentityScanText'", TextView.class);
    // Bound as a plain View with no cast, since the fragment field accepts any View.
    target.view_identificationType = Utils.findRequiredView(source, R.id.view_identificationType, "field 'view_identificationType'");
    target.view_how_do_you = Utils.findRequiredView(source, R.id.view_how_do_you, "field 'view_how_do_you'");
    target.tv_errorIdentificationType = Utils.findRequiredViewAsType(source, R.id.tv_errorIdentificationType, "field 'tv_errorIdentificationType'", TextView.class);
    target.tv_errorHearaboutUs = Utils.findRequiredViewAsType(source, R.id.tv_errorHearaboutUs, "field 'tv_errorHearaboutUs'", TextView.class);
    target.id_expiry_heading = Utils.findRequiredViewAsType(source, R.id.id_expiry_heading, "field 'id_expiry_heading'", TextView.class);
    target.id_copy_heading = Utils.findRequiredViewAsType(source, R.id.id_copy_heading, "field 'id_copy_heading'", TextView.class);
    target.view_identity = Utils.findRequiredView(source, R.id.view_identity, "field 'view_identity'");
    target.view_idScan = Utils.findRequiredView(source, R.id.view_idScan, "field 'view_idScan'");
    view = Utils.findRequiredView(source, R.id.iv_cancelScanImage, "field 'iv_cancelScanImage' and method 'onClickListener'");
    target.iv_cancelScanImage = Utils.castView(view, R.id.iv_cancelScanImage, "field 'iv_cancelScanImage'", AppCompatImageView.class);
    ivCancelScanImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_termOfService, "field 'll_termOfService' and method 'onClickListener'");
    target.ll_termOfService = Utils.castView(view, R.id.ll_termOfService, "field 'll_termOfService'", LinearLayout.class);
    llTermOfServiceView = view;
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
    SignUpFragmentFour target = this.target;
    // A second unbind on the same binder fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder counts as spent even while the listener removal
    // below still runs.
    this.target = null;

    // After this the fragment no longer holds the layout's views, and any later read of these
    // fields sees null.
    target.ll_identificationType = null;
    target.spinner_identificationType = null;
    target.spinner_how_do_you_type = null;
    target.idDetailsTextInputLayout = null;
    target.idDetailsEditText = null;
    target.tv_idExpiryDate = null;
    target.tv_idScanText = null;
    target.tv_termsAndServices = null;
    target.iv_dropdownIcon = null;
    target.tv_dobErrorText = null;
    target.ll_idScanLayout = null;
    target.tv_errorIdentityScanText = null;
    target.view_identificationType = null;
    target.view_how_do_you = null;
    target.tv_errorIdentificationType = null;
    target.tv_errorHearaboutUs = null;
    target.id_expiry_heading = null;
    target.id_copy_heading = null;
    target.view_identity = null;
    target.view_idScan = null;
    target.iv_cancelScanImage = null;
    target.ll_termOfService = null;

    // Removing each listener detaches the anonymous listener, which holds the fragment, from the
    // view; the binder's own reference is then cleared as well.
    tvIdExpiryDateView.setOnClickListener(null);
    tvIdExpiryDateView = null;
    llIdScanLayoutView.setOnClickListener(null);
    llIdScanLayoutView = null;
    ivCancelScanImageView.setOnClickListener(null);
    ivCancelScanImageView = null;
    llTermOfServiceView.setOnClickListener(null);
    llTermOfServiceView = null;
  }
}
