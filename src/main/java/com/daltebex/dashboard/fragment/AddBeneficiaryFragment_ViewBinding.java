/*
 * Connects AddBeneficiaryFragment's form views to its fields and routes three clickable views to
 * its single onClickListener. The constructor runs on the UI thread with the fragment's inflated
 * layout. It looks up every id and assigns the typed view to the fragment. For
 * rl_selectBeneficiary, btn_next and optional_feilds_show_hide it also keeps the raw View and
 * installs a debounced click listener. unbind reverses all of this: it clears the fragment's
 * fields, detaches the three listeners and drops its own references, and it can succeed only once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.daltebex.customtext.PrefixEditText;

public class AddBeneficiaryFragment_ViewBinding implements Unbinder {
    private AddBeneficiaryFragment target;

    /**
     * Kept only so unbind can detach the listener, because the fragment's rl_selectBeneficiary
     * field has already been nulled by that point.
     */
    private View selectBeneficiaryView;

    /**
     * Serves btn_next the same way, surviving the field clearing so its listener can still be
     * removed.
     */
    private View nextButtonView;

    /**
     * Serves optional_feilds_show_hide the same way, for the listener detach at the end of unbind.
     */
    private View optionalFieldsToggleView;

    /**
     * target is final so the anonymous listeners below can capture it; each listener keeps a
     * reference to the fragment until unbind removes it from its view.
     */
    @UiThread
    public AddBeneficiaryFragment_ViewBinding(final AddBeneficiaryFragment target, View source) {
        this.target = target;

        // Reused for each of the three clickable lookups: the view is fetched untyped so one
        // reference can be cast into the field, saved for unbind and given a listener.
        View view;
        target.tv_signUpStepFirst = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepFirst, "field 'tv_signUpStepFirst'", TextView.class);
        target.tv_signUpStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepTwo, "field 'tv_signUpStepTwo'", TextView.class);
        target.tv_signUpStepThree = Utils.findRequiredViewAsType(source, R.id.tv_signUpStepThree, "field 'tv_signUpStepThree'", TextView.class);
        target.add_beneficiary_scroll = Utils.findRequiredViewAsType(source, R.id.add_beneficiary_scroll, "field 'add_beneficiary_scroll'", NestedScrollView.class);
        // The description names both the field and the method, so a missing-id error points at
        // both uses of this view.
        view = Utils.findRequiredView(source, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary' and method 'onClickListener'");
        // castView throws IllegalStateException if the view found under this id is not a
        // RelativeLayout.
        target.rl_selectBeneficiary = Utils.castView(view, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary'", RelativeLayout.class);
        selectBeneficiaryView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, so a fast double tap calls onClickListener once.
        // All three clickable views share that one handler, which receives the clicked view so it
        // can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        // Every remaining lookup is required: a missing id or a view of another type throws
        // IllegalStateException, so the layout must contain each id listed here with the matching
        // class.
        target.tv_countryName = Utils.findRequiredViewAsType(source, R.id.tv_countryName, "field 'tv_countryName'", TextView.class);
        target.view_selectCountry = Utils.findRequiredView(source, R.id.view_selectCountry, "field 'view_selectCountry'");
        target.tv_errorCountryName = Utils.findRequiredViewAsType(source, R.id.tv_errorCountryName, "field 'tv_errorCountryName'", TextView.class);
        target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.firstNameTextInputLayout, "field 'firstNameTextInputLayout'", TextInputLayout.class);
        target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
        target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.lastNameTextInputLayout, "field 'lastNameTextInputLayout'", TextInputLayout.class);
        target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
        target.spinner_idType = Utils.findRequiredViewAsType(source, R.id.spinner_idType, "field 'spinner_idType'", AppCompatSpinner.class);
        target.view_idType = Utils.findRequiredView(source, R.id.view_idType, "field 'view_idType'");
        target.tv_errorIdType = Utils.findRequiredViewAsType(source, R.id.tv_errorIdType, "field 'tv_errorIdType'", TextView.class);
        target.idDetailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.idDetailTextInputLayout, "field 'idDetailTextInputLayout'", TextInputLayout.class);
        target.idDetailsEditText = Utils.findRequiredViewAsType(source, R.id.idDetailsEditText, "field 'idDetailsEditText'", EditText.class);
        // btn_next gets the same debounced listener and the same shared handler as
        // rl_selectBeneficiary.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickListener'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.last_scroll = Utils.findRequiredViewAsType(source, R.id.last_scroll, "field 'last_scroll'", CustomTextView.class);
        target.address1_scroll = Utils.findRequiredViewAsType(source, R.id.address1_scroll, "field 'address1_scroll'", CustomTextView.class);
        target.city_scroll = Utils.findRequiredViewAsType(source, R.id.city_scroll, "field 'city_scroll'", CustomTextView.class);
        target.mobile_scroll_scroll = Utils.findRequiredViewAsType(source, R.id.mobile_scroll_scroll, "field 'mobile_scroll_scroll'", CustomTextView.class);
        target.addressLineOneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressLineOneTextInputLayout, "field 'addressLineOneTextInputLayout'", TextInputLayout.class);
        target.addressLineOneEditText = Utils.findRequiredViewAsType(source, R.id.addressLineOneEditText, "field 'addressLineOneEditText'", EditText.class);
        target.addressLineTwoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.addressLineTwoTextInputLayout, "field 'addressLineTwoTextInputLayout'", TextInputLayout.class);
        target.addressLineTwoEditText = Utils.findRequiredViewAsType(source, R.id.addressLineTwoEditText, "field 'addressLineTwoEditText'", EditText.class);
        target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cityTextInputLayout, "field 'cityTextInputLayout'", TextInputLayout.class);
        target.cityEditText = Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'", EditText.class);
        target.postalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.postalCodeTextInputLayout, "field 'postalCodeTextInputLayout'", TextInputLayout.class);
        target.postalCodeEditText = Utils.findRequiredViewAsType(source, R.id.postalCodeEditText, "field 'postalCodeEditText'", EditText.class);
        target.stateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.stateTextInputLayout, "field 'stateTextInputLayout'", TextInputLayout.class);
        target.stateEditText = Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'", EditText.class);
        target.phoneNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phoneNoTextInputLayout, "field 'phoneNoTextInputLayout'", TextInputLayout.class);
        // phoneNoEditText and mobileNoEditText are typed as PrefixEditText, so those layout views
        // must be that class or a subclass of it; a plain EditText there fails the lookup.
        target.phoneNoEditText = Utils.findRequiredViewAsType(source, R.id.phoneNoEditText, "field 'phoneNoEditText'", PrefixEditText.class);
        target.mobileNoTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobileNoTextInputLayout, "field 'mobileNoTextInputLayout'", TextInputLayout.class);
        target.mobileNoEditText = Utils.findRequiredViewAsType(source, R.id.mobileNoEditText, "field 'mobileNoEditText'", PrefixEditText.class);
        target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.emailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.emailEditText, "field 'emailEditText'", EditText.class);
        target.optionalfeildsParent = Utils.findRequiredViewAsType(source, R.id.optionalfeildsParent, "field 'optionalfeildsParent'", LinearLayout.class);
        // optional_feilds_show_hide is the third and last clickable view, handled exactly like the
        // other two.
        view = Utils.findRequiredView(source, R.id.optional_feilds_show_hide, "field 'optional_feilds_show_hide' and method 'onClickListener'");
        target.optional_feilds_show_hide = Utils.castView(view, R.id.optional_feilds_show_hide, "field 'optional_feilds_show_hide'", RelativeLayout.class);
        optionalFieldsToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    /**
     * Call at most once, on the UI thread, after the constructor; afterwards every bound field on
     * the fragment is null, so fragment code must not use them.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddBeneficiaryFragment target = this.target;
        // A repeated call fails here, before any field or listener is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_signUpStepFirst = null;
        target.tv_signUpStepTwo = null;
        target.tv_signUpStepThree = null;
        target.add_beneficiary_scroll = null;
        target.rl_selectBeneficiary = null;
        target.tv_countryName = null;
        target.view_selectCountry = null;
        target.tv_errorCountryName = null;
        target.firstNameTextInputLayout = null;
        target.firstNameEditText = null;
        target.lastNameTextInputLayout = null;
        target.lastNameEditText = null;
        target.spinner_idType = null;
        target.view_idType = null;
        target.tv_errorIdType = null;
        target.idDetailTextInputLayout = null;
        target.idDetailsEditText = null;
        target.btn_next = null;
        target.last_scroll = null;
        target.address1_scroll = null;
        target.city_scroll = null;
        target.mobile_scroll_scroll = null;
        target.addressLineOneTextInputLayout = null;
        target.addressLineOneEditText = null;
        target.addressLineTwoTextInputLayout = null;
        target.addressLineTwoEditText = null;
        target.cityTextInputLayout = null;
        target.cityEditText = null;
        target.postalCodeTextInputLayout = null;
        target.postalCodeEditText = null;
        target.stateTextInputLayout = null;
        target.stateEditText = null;
        target.phoneNoTextInputLayout = null;
        target.phoneNoEditText = null;
        target.mobileNoTextInputLayout = null;
        target.mobileNoEditText = null;
        target.emailTextInputLayout = null;
        target.emailEditText = null;
        target.optionalfeildsParent = null;
        target.optional_feilds_show_hide = null;

        // Removing each listener releases the anonymous class holding target, so the views can no
        // longer reach the fragment after unbind.
        selectBeneficiaryView.setOnClickListener(null);
        selectBeneficiaryView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        optionalFieldsToggleView.setOnClickListener(null);
        optionalFieldsToggleView = null;
    }
}
