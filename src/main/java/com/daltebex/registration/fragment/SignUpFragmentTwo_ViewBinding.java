/*
 * Connects a SignUpFragmentTwo instance to the views of its inflated layout and later releases
 * them. The constructor looks up each view by id in the source hierarchy and assigns it to the
 * matching fragment field. It also attaches debouncing click listeners to the nationality text and
 * the date-of-birth row, and both forward to the fragment's onClickListener. unbind may be called
 * only once after construction: it nulls every field the constructor set and detaches both
 * listeners.
 */
package com.daltebex.registration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class SignUpFragmentTwo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private SignUpFragmentTwo target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View textviewNationalityView;

  private View llDateOfBirthView;

  /**
   * Runs on the UI thread. The required lookups throw if an id is missing from source, so a layout
   * without one of these views fails here with a message naming the field.
   */
  @UiThread
  public SignUpFragmentTwo_ViewBinding(final SignUpFragmentTwo fragment, View source) {
    this.target = fragment;

    fragment.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
    fragment.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    fragment.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
    fragment.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    View view;
    // Looked up untyped first so one View can both be cast for the field and kept for the
    // listener; castView reports a wrong view class using the field description.
    view = Utils.findRequiredView(source, R.id.textview_nationality, "field 'textview_nationality' and method 'onClickListener'");
    fragment.textview_nationality = Utils.castView(view, R.id.textview_nationality, "field 'textview_nationality'", TextView.class);
    textviewNationalityView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
    // reaches the handler once. Both clickable views share onClickListener, which must tell them
    // apart through clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickListener(clickedView);
      }
    });
    fragment.tv_nationalityError = Utils.findRequiredViewAsType(source, R.id.tv_nationalityError, "field 'tv_nationalityError'", TextView.class);
    // Same pattern as the nationality view: typed for the field, and kept untyped for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ll_dateOfBirth, "field 'll_dateOfBirth' and method 'onClickListener'");
    fragment.ll_dateOfBirth = Utils.castView(view, R.id.ll_dateOfBirth, "field 'll_dateOfBirth'", LinearLayout.class);
    llDateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClickListener(clickedView);
      }
    });
    fragment.tv_dateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_dateOfBirth, "field 'tv_dateOfBirth'", TextView.class);
    fragment.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
    fragment.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", AppCompatRadioButton.class);
    fragment.radioButtonFeMale = Utils.findRequiredViewAsType(source, R.id.radioButtonFeMale, "field 'radioButtonFeMale'", AppCompatRadioButton.class);
    fragment.iv_dropdownIcon = Utils.findRequiredViewAsType(source, R.id.iv_dropdownIcon, "field 'iv_dropdownIcon'", ImageView.class);
    fragment.tv_dobErrorText = Utils.findRequiredViewAsType(source, R.id.tv_dobErrorText, "field 'tv_dobErrorText'", TextView.class);
    fragment.nationality_heading = Utils.findRequiredViewAsType(source, R.id.nationality_heading, "field 'nationality_heading'", TextView.class);
    fragment.dob_heading = Utils.findRequiredViewAsType(source, R.id.dob_heading, "field 'dob_heading'", TextView.class);
    fragment.gender_heading = Utils.findRequiredViewAsType(source, R.id.gender_heading, "field 'gender_heading'", TextView.class);
    // Bound as plain View with no class check, so any view type in the layout is accepted.
    fragment.view_nationality = Utils.findRequiredView(source, R.id.view_nationality, "field 'view_nationality'");
    fragment.view_dobText = Utils.findRequiredView(source, R.id.view_dobText, "field 'view_dobText'");
    fragment.ll_parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parentLayout, "field 'll_parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragmentTwo target = this.target;
    // A second call throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameTextInputLayout = null;
    target.firstNameEditText = null;
    target.lastNameTextInputLayout = null;
    target.lastNameEditText = null;
    target.textview_nationality = null;
    target.tv_nationalityError = null;
    target.ll_dateOfBirth = null;
    target.tv_dateOfBirth = null;
    target.radioGroupGender = null;
    target.radioButtonMale = null;
    target.radioButtonFeMale = null;
    target.iv_dropdownIcon = null;
    target.tv_dobErrorText = null;
    target.nationality_heading = null;
    target.dob_heading = null;
    target.gender_heading = null;
    target.view_nationality = null;
    target.view_dobText = null;
    target.ll_parentLayout = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listeners, which capture it.
    textviewNationalityView.setOnClickListener(null);
    textviewNationalityView = null;
    llDateOfBirthView.setOnClickListener(null);
    llDateOfBirthView = null;
  }
}
