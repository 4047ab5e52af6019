/*
 * Copies views from the inflated layout under source into fields of a
 * ComplateteRemainsRegistration and hooks click forwarding onto seven of them. The constructor
 * resolves each id, checks its type and assigns it to target. Clickable views are also stored in
 * this object's own View fields, because unbind() needs them after target's fields are cleared.
 * The state shared by the two methods is target plus those seven references. The constructor must
 * therefore finish before unbind() runs, and unbind() may run only once.
 */
package com.daltebex.registration.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;
import com.daltebex.customtext.CustomTextView;
import com.daltebex.customtext.PrefixEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the views of ComplateteRemainsRegistration found under source into its fields and routes
 * seven of them to its onClickListener, as ButterKnife's processor writes it. unbind() undoes this.
 */
public class ComplateteRemainsRegistration_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. The listeners capture the constructor parameter of the
   * same name, not this field. Nulling this field in unbind() therefore only marks the binding as
   * cleared and blocks a second unbind().
   */
  private ComplateteRemainsRegistration target;

  /**
   * One of seven references to clickable views, held only so unbind() can remove their listeners,
   * since unbind() nulls the target's field for the same view first.
   */
  private View optionalFeildsShowHideView;

  private View tvIdExpiryDateView;

  private View verifyPostalCodeView;

  /**
   * The sign-up button has no field on target, so this is the only reference through which
   * unbind() can reach its listener.
   */
  private View btnSignUpNextView;

  private View llIdScanLayoutView;

  private View ivCancelScanImageView;

  private View textviewNationalityView;

  /**
   * Runs on the main thread, as the annotation demands, and resolves views in a fixed order. If an
   * id is missing from source, or a view's type differs from its field's, ButterKnife's Utils
   * throws with the description string in its message, leaving target partly bound. Every id here
   * must therefore exist in the layout that source holds.
   */
  @UiThread
  public ComplateteRemainsRegistration_ViewBinding(final ComplateteRemainsRegistration target, View source) {
    this.target = target;

    // Reused for each clickable view, from its lookup until its listener is set.
    View view;
    target.gender_heading = Utils.findRequiredViewAsType(source, R.id.gender_heading, "field 'gender_heading'", TextView.class);
    target.nationality_heading = Utils.findRequiredViewAsType(source, R.id.nationality_heading, "field 'nationality_heading'", TextView.class);
    // Clickable views are found untyped and then cast in a second step, so the same View object
    // can be kept in textviewNationalityView and given a listener. castView fails if the found
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.textview_nationality, "field 'textview_nationality' and method 'onClickListener'");
    target.textview_nationality = Utils.castView(view, R.id.textview_nationality, "field 'textview_nationality'", TextView.class);
    textviewNationalityView = view;
    // A DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the last accepted click. That gate is shared by every such listener, so two quick taps
    // on different bound views produce a single call to onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same method with the clicked view, so onClickListener has
        // to tell them apart by the view's id.
        target.onClickListener(clickedView);
      }
    });
    target.option_details_registration = Utils.findRequiredViewAsType(source, R.id.option_details_registration, "field 'option_details_registration'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.optional_feilds_show_hide, "field 'optional_feilds_show_hide' and method 'onClickListener'");
    target.optional_feilds_show_hide = Utils.castView(view, R.id.optional_feilds_show_hide, "field 'optional_feilds_show_hide'", RelativeLayout.class);
    optionalFeildsShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.iv_dropdownIcon = Utils.findRequiredViewAsType(source, R.id.iv_dropdownIcon, "field 'iv_dropdownIcon'", ImageView.class);
    target.postalCodeEditText = Utils.findRequiredViewAsType(source, R.id.postalCodeEditText, "field 'postalCodeEditText'", EditText.class);
    target.postalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.postalCodeTextInputLayout, "field 'postalCodeTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.verify_postal_code, "field 'verify_postal_code' and method 'onClickListener'");
    target.verify_postal_code = Utils.castView(view, R.id.verify_postal_code, "field 'verify_postal_code'", CustomTextView.class);
    verifyPostalCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.addressLineOneEditText = Utils.findRequiredViewAsType(source, R.id.addressLineOneEditText, "field 'addressLineOneEditText'", EditText.class);
    target.addressLineOneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressLineOneTextInputLayout, "field 'addressLineOneTextInputLayout'", TextInputLayout.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", EditText.class);
    target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cityTextInputLayout, "field 'cityTextInputLayout'", TextInputLayout.class);
    target.spinner_identificationType = Utils.findRequiredViewAsType(source, R.id.spinner_identificationType, "field 'spinner_identificationType'", AppCompatSpinner.class);
    target.idDetailsEditText = Utils.findRequiredViewAsType(source, R.id.idDetailsEditText, "field 'idDetailsEditText'", EditText.class);
    target.idDetailsTextInputLayout = Utils.findRequiredViewAsType(source, R.id.idDetailsTextInputLayout, "field 'idDetailsTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_idExpiryDate, "field 'tv_idExpiryDate' and method 'onClickListener'");
    target.tv_idExpiryDate = Utils.castView(view, R.id.tv_idExpiryDate, "field 'tv_idExpiryDate'", TextView.class);
    tvIdExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.addressLineTwoEditText = Utils.findRequiredViewAsType(source, R.id.addressLineTwoEditText, "field 'addressLineTwoEditText'", EditText.class);
    target.addressLineTwoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressLineTwoTextInputLayout, "field 'addressLineTwoTextInputLayout'", TextInputLayout.class);
    target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", EditText.class);
    target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
    // Bound with the app's PrefixEditText type, so a plain EditText under this id would fail the
    // type check.
    target.phoneNoEditText = Utils.findRequiredViewAsType(source, R.id.phoneNoEditText, "field 'phoneNoEditText'", PrefixEditText.class);
    target.id_detail = Utils.findRequiredViewAsType(source, R.id.id_detail, "field 'id_detail'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", TextView.class);
    target.parent_scroll_view = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parent_scroll_view'", ScrollView.class);
    target.id_copy_heading = Utils.findRequiredViewAsType(source, R.id.id_copy_heading, "field 'id_copy_heading'", TextView.class);
    target.id_expiry_heading = Utils.findRequiredViewAsType(source, R.id.id_expiry_heading, "field 'id_expiry_heading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_idScanLayout, "field 'll_idScanLayout' and method 'onClickListener'");
    target.ll_idScanLayout = Utils.castView(view, R.id.ll_idScanLayout, "field 'll_idScanLayout'", LinearLayout.class);
    llIdScanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.tv_idScanText = Utils.findRequiredViewAsType(source, R.id.tv_idScanText, "field 'tv_idScanText'", TextView.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    target.ll_identificationType = Utils.findRequiredViewAsType(source, R.id.ll_identificationType, "field 'll_identificationType'", RelativeLayout.class);
    target.radioButtonFeMale = Utils.findRequiredViewAsType(source, R.id.radioButtonFeMale, "field 'radioButtonFeMale'", AppCompatRadioButton.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_cancelScanImage, "field 'iv_cancelScanImage' and method 'onClickListener'");
    target.iv_cancelScanImage = Utils.castView(view, R.id.iv_cancelScanImage, "field 'iv_cancelScanImage'", AppCompatImageView.class);
    ivCancelScanImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.tv_id_heading = Utils.findRequiredViewAsType(source, R.id.tv_id_heading, "field 'tv_id_heading'", TextView.class);
    target.tv_nationalityError = Utils.findRequiredViewAsType(source, R.id.tv_nationalityError, "field 'tv_nationalityError'", TextView.class);
    target.tv_errorIdentityScanText = Utils.findRequiredViewAsType(source, R.id.tv_errorIdentityScanText, "field 'tv_errorIdentityScanText'", TextView.class);
    target.tv_errorIdentificationType = Utils.findRequiredViewAsType(source, R.id.tv_errorIdentificationType, "field 'tv_errorIdentificationType'", TextView.class);
    target.tv_dobErrorText = Utils.findRequiredViewAsType(source, R.id.tv_dobErrorText, "field 'tv_dobErrorText'", TextView.class);
    target.tv_dobErrorId = Utils.findRequiredViewAsType(source, R.id.tv_dobErrorId, "field 'tv_dobErrorId'", TextView.class);
    // These four are plain View fields, bound without a cast, so any view type under these ids is
    // accepted.
    target.view_nationality = Utils.findRequiredView(source, R.id.view_nationality, "field 'view_nationality'");
    target.view_identificationType = Utils.findRequiredView(source, R.id.view_identificationType, "field 'view_identificationType'");
    target.view_idScan = Utils.findRequiredView(source, R.id.view_idScan, "field 'view_idScan'");
    target.view_identity = Utils.findRequiredView(source, R.id.view_identity, "field 'view_identity'");
    // The description names only the method, because the button is bound for its click alone and
    // no field on target receives it.
    view = Utils.findRequiredView(source, R.id.btn_signUpNext, "method 'onClickListener'");
    btnSignUpNextView = view;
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
    ComplateteRemainsRegistration target = this.target;
    // A second call throws here, before anything else. This also keeps the listener fields below
    // from being dereferenced after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call even if a step below throws.
    this.target = null;

    // Each of the 44 fields the constructor assigned on target is set to null, so the activity
    // stops referring to the view tree once it is unbound.
    target.gender_heading = null;
    target.nationality_heading = null;
    target.textview_nationality = null;
    target.option_details_registration = null;
    target.optional_feilds_show_hide = null;
    target.iv_dropdownIcon = null;
    target.postalCodeEditText = null;
    target.postalCodeTextInputLayout = null;
    target.verify_postal_code = null;
    target.addressLineOneEditText = null;
    target.addressLineOneTextInputLayout = null;
    target.cityEditText = null;
    target.cityTextInputLayout = null;
    target.spinner_identificationType = null;
    target.idDetailsEditText = null;
    target.idDetailsTextInputLayout = null;
    target.tv_idExpiryDate = null;
    target.addressLineTwoEditText = null;
    target.addressLineTwoTextInputLayout = null;
    target.stateEditText = null;
    target.stateTextInputLayout = null;
    target.phoneNoEditText = null;
    target.id_detail = null;
    target.address_detail = null;
    target.parent_scroll_view = null;
    target.id_copy_heading = null;
    target.id_expiry_heading = null;
    target.ll_idScanLayout = null;
    target.tv_idScanText = null;
    target.radioGroupGender = null;
    target.ll_identificationType = null;
    target.radioButtonFeMale = null;
    target.radioButtonMale = null;
    target.iv_cancelScanImage = null;
    target.tv_id_heading = null;
    target.tv_nationalityError = null;
    target.tv_errorIdentityScanText = null;
    target.tv_errorIdentificationType = null;
    target.tv_dobErrorText = null;
    target.tv_dobErrorId = null;
    target.view_nationality = null;
    target.view_identificationType = null;
    target.view_idScan = null;
    target.view_identity = null;

    // Removing each listener drops the anonymous listener and the activity reference it captured,
    // so the views no longer keep the activity reachable. These seven pairs may run in any order,
    // since none depends on another.
    optionalFeildsShowHideView.setOnClickListener(null);
    optionalFeildsShowHideView = null;
    tvIdExpiryDateView.setOnClickListener(null);
    tvIdExpiryDateView = null;
    verifyPostalCodeView.setOnClickListener(null);
    verifyPostalCodeView = null;
    btnSignUpNextView.setOnClickListener(null);
    btnSignUpNextView = null;
    llIdScanLayoutView.setOnClickListener(null);
    llIdScanLayoutView = null;
    ivCancelScanImageView.setOnClickListener(null);
    ivCancelScanImageView = null;
    textviewNationalityView.setOnClickListener(null);
    textviewNationalityView = null;
  }
}
