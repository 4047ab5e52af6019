/*
 * Connects a fragment's layout to its fields and click handling. The constructor looks up each
 * widget by resource id inside the given root view, checks its type, and stores it in a field of
 * the target fragment. It also attaches debounced click listeners to the beneficiary selector and
 * the next button, and both forward to the fragment's onClickView. unbind reverses all of this: it
 * nulls every assigned field, detaches both listeners, and releases the fragment, so that the view
 * hierarchy is not kept alive after the fragment's views are gone. The constructor must run before
 * any field is read, and unbind may run only once.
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
import com.daltebex.customtext.CustomTextInputLayout;
import com.daltebex.customtext.PrefixEditText;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object as the single handle
 * for tearing down its view references.
 */
public class BeneficaryDetailEditFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in. It stays non-null from construction until unbind,
     * and unbind uses null here to detect a second call.
     */
    private BeneficaryDetailEditFragment target;

    /**
     * Holds the beneficiary selector separately from the target's field. unbind first nulls the
     * target's fields and then still needs this reference to remove the click listener.
     */
    private View rlSelectBeneficiaryView;

    /**
     * Holds the next button for the same reason as the selector field above: its listener is
     * removed in unbind after target.btn_next has already been cleared.
     */
    private View btnNextView;

    /**
     * Must be called on the main thread, and source must be the inflated root that contains every
     * id listed below. If a lookup fails, Butter Knife throws an IllegalStateException naming the
     * field from its description string, and every field assigned after that point stays unset.
     */
    @UiThread
    public BeneficaryDetailEditFragment_ViewBinding(
            final BeneficaryDetailEditFragment target,
            View source) {
        this.target = target;

        // The view variable is reused for the two widgets that need both a field and a listener.
        // Most other widgets go straight into the fragment through findRequiredViewAsType.
        View view;
        // The description mentions both the field and the onClickView method, so an error for a
        // missing id shows every binding that depends on it.
        view =
                Utils.findRequiredView(source, R.id.rl_selectBeneficiary, "field 'rl_selectBeneficiary' and method 'onClickView'");
        // castView checks the widget that was found against RelativeLayout. If the layout declares
        // a different widget type under this id, it throws with the field description instead of
        // failing later at first use.
        target.rl_selectBeneficiary =
                Utils.castView(view, R.id.rl_selectBeneficiary, "field " + "'rl_selectBeneficiary'",
                        RelativeLayout.class);
        // This reference must be stored before the constructor returns, because unbind calls
        // setOnClickListener on it without a null check.
        rlSelectBeneficiaryView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a fast double tap on the selector reaches onClickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, so a single handler in the fragment can
                // serve both the selector and the next button by checking which view arrived.
                target.onClickView(clickedView);
            }
        });
        // From here on, each field is looked up and type-checked in one call. The class passed in
        // must match the widget declared in the layout, or the call throws.
        target.tv_countryName =
                Utils.findRequiredViewAsType(source, R.id.tv_countryName, "field 'tv_countryName'",
                        TextView.class);
        // Uses findRequiredView with no type argument, so any View subclass is accepted here. Only
        // its presence under this id is required.
        target.view_selectCountry = Utils.findRequiredView(source, R.id.view_selectCountry, "field" +
                " 'view_selectCountry'");
        target.tv_errorCountryName =
                Utils.findRequiredViewAsType(source, R.id.tv_errorCountryName, "field " +
                                "'tv_errorCountryName'",
                        TextView.class);
        // Text input layouts and their edit texts are bound as separate fields, so the fragment
        // can reach the wrapper and the inner text field independently.
        target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.firstNameTextInputLayout,
                "field " + "'firstNameTextInputLayout'", TextInputLayout.class);
        target.firstNameEditText =
                Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field " + "'firstNameEditText'",
                        EditText.class);
        target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.lastNameTextInputLayout,
                "field " + "'lastNameTextInputLayout'", TextInputLayout.class);
        target.lastNameEditText =
                Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field " + "'lastNameEditText'",
                        EditText.class);
        // AppCompatSpinner is required here, so a plain Spinner in the layout would fail the type
        // check and throw.
        target.spinner_idType =
                Utils.findRequiredViewAsType(source, R.id.spinner_idType, "field 'spinner_idType'",
                        AppCompatSpinner.class);
        target.view_idType = Utils.findRequiredView(source, R.id.view_idType, "field 'view_idType'");
        target.tv_errorIdType =
                Utils.findRequiredViewAsType(source, R.id.tv_errorIdType, "field 'tv_errorIdType'",
                        TextView.class);
        target.view_selectStateType =
                Utils.findRequiredView(source, R.id.view_selectStateType, "field " +
                        "'view_selectStateType'");
        target.tv_errorSelectState =
                Utils.findRequiredViewAsType(source, R.id.tv_errorSelectState, "field " +
                                "'tv_errorSelectState'",
                        TextView.class);
        target.view_selectCityType =
                Utils.findRequiredView(source, R.id.view_selectCityType, "field 'view_selectCityType'");
        target.tv_errorSelectCity =
                Utils.findRequiredViewAsType(source, R.id.tv_errorSelectCity, "field 'tv_errorSelectCity'",
                        TextView.class);
        target.view_cashCollectionPointType =
                Utils.findRequiredView(source, R.id.view_cashCollectionPointType, "field " +
                        "'view_cashCollectionPointType'");
        target.tv_errorCashCollectionPoint =
                Utils.findRequiredViewAsType(source, R.id.tv_errorCashCollectionPoint, "field " +
                                "'tv_errorCashCollectionPoint'",
                        TextView.class);
        target.idDetailTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.idDetailTextInputLayout,
                "field " + "'idDetailTextInputLayout'", TextInputLayout.class);
        target.idDetailsEditText =
                Utils.findRequiredViewAsType(source, R.id.idDetailsEditText, "field " + "'idDetailsEditText'",
                        EditText.class);
        target.addressLineOneTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.addressLineOneTextInputLayout,
                "field " + "'addressLineOneTextInputLayout'", TextInputLayout.class);
        target.addressLineOneEditText =
                Utils.findRequiredViewAsType(source, R.id.addressLineOneEditText,
                        "field " + "'addressLineOneEditText'",
                        EditText.class);
        target.addressLineTwoTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.addressLineTwoTextInputLayout,
                "field " + "'addressLineTwoTextInputLayout'", TextInputLayout.class);
        target.addressLineTwoEditText =
                Utils.findRequiredViewAsType(source, R.id.addressLineTwoEditText,
                        "field " + "'addressLineTwoEditText'",
                        EditText.class);
        // mobileNumberEditText is a different field from mobileNoEditText further down, and each
        // has its own id. Both must exist in the layout.
        target.mobileNumberEditText =
                Utils.findRequiredViewAsType(source, R.id.mobileNumberEditText,
                        "field " + "'mobileNumberEditText'",
                        EditText.class);
        target.cityTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.cityTextInputLayout,
                "field " + "'cityTextInputLayout'", TextInputLayout.class);
        target.accountNoTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.accountNoTextInputLayout,
                "field " + "'accountNoTextInputLayout'", TextInputLayout.class);
        target.cityEditText =
                Utils.findRequiredViewAsType(source, R.id.cityEditText, "field 'cityEditText'",
                        EditText.class);
        target.postalCodeTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.postalCodeTextInputLayout,
                "field 'postalCodeTextInputLayout'", TextInputLayout.class);
        target.postalCodeEditText =
                Utils.findRequiredViewAsType(source, R.id.postalCodeEditText,
                        "field 'postalCodeEditText'",
                        EditText.class);
        target.stateTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.stateTextInputLayout,
                "field 'stateTextInputLayout'", TextInputLayout.class);
        target.stateEditText =
                Utils.findRequiredViewAsType(source, R.id.stateEditText, "field 'stateEditText'",
                        EditText.class);
        target.phoneNoTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.phoneNoTextInputLayout,
                "field 'phoneNoTextInputLayout'", TextInputLayout.class);
        // The phone field must be a PrefixEditText, not a plain EditText. The declared type of the
        // fragment's field and the class passed here must agree.
        target.phoneNoEditText =
                Utils.findRequiredViewAsType(source, R.id.phoneNoEditText, "field 'phoneNoEditText'",
                        PrefixEditText.class);
        // This wrapper must be a CustomTextInputLayout, while the other wrappers here only need to
        // be TextInputLayout.
        target.mobileNoTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.mobileNoTextInputLayout,
                "field 'mobileNoTextInputLayout'", CustomTextInputLayout.class);
        target.mobileNoEditText =
                Utils.findRequiredViewAsType(source, R.id.mobileNoEditText, "field 'mobileNoEditText'",
                        PrefixEditText.class);
        target.emailTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.emailTextInputLayout,
                "field 'emailTextInputLayout'", TextInputLayout.class);
        target.ifscCodeTextInputLayout = Utils.findRequiredViewAsType(source,
                R.id.ifscCodeTextInputLayout,
                "field 'ifscCodeTextInputLayout'", TextInputLayout.class);
        target.emailEditText =
                Utils.findRequiredViewAsType(source, R.id.emailEditText, "field " + "'emailEditText'",
                        EditText.class);
        // Rebinding view here replaces the selector reference, which is why the selector was
        // already saved in rlSelectBeneficiaryView.
        view =
                Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClickView'");
        target.btn_next =
                Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        // The saved button lets unbind detach this listener independently of target.btn_next,
        // which is nulled before the listeners are removed.
        btnNextView = view;
        // This listener forwards to the same onClickView as the selector and is debounced the same
        // way, so repeated taps on next are collapsed into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        // The account, cash and mobile detail containers are bound together. All three must exist
        // in the layout even if only one of them is in use at a time.
        target.ll_accountTransferDetatils = Utils.findRequiredViewAsType(source,
                R.id.ll_accountTransferDetatils, "field " +
                        "'ll_accountTransferDetatils'", LinearLayout.class);
        target.ll_cashTransferDetatils = Utils.findRequiredViewAsType(source,
                R.id.ll_cashTransferDetatils, "field " +
                        "'ll_cashTransferDetatils'", LinearLayout.class);
        target.ll_mobileTransferDetatils = Utils.findRequiredViewAsType(source,
                R.id.ll_mobileTransferDetatils, "field 'll_mobileTransferDetatils'", LinearLayout.class);
        target.accountNoEditText =
                Utils.findRequiredViewAsType(source, R.id.accountNoEditText, "field " +
                                "'accountNoEditText'",
                        EditText.class);
        target.ifscCodeEditText =
                Utils.findRequiredViewAsType(source, R.id.ifscCodeEditText, "field " +
                        "'ifscCodeEditText'", EditText.class);
        target.spinner_selectBank =
                Utils.findRequiredViewAsType(source, R.id.spinner_selectBank, "field " +
                                "'spinner_selectBank'",
                        AppCompatSpinner.class);
        target.spinner_selectState =
                Utils.findRequiredViewAsType(source, R.id.spinner_selectState, "field " +
                                "'spinner_selectState'",
                        AppCompatSpinner.class);
        target.spinner_selectCity =
                Utils.findRequiredViewAsType(source, R.id.spinner_selectCity, "field 'spinner_selectCity'",
                        AppCompatSpinner.class);
        target.spinner_selectBranch =
                Utils.findRequiredViewAsType(source, R.id.spinner_selectBranch, "field " +
                                "'spinner_selectBranch'",
                        AppCompatSpinner.class);
        // The cash section has its own state and city spinners, separate from spinner_selectState
        // and spinner_selectCity in the account section. Each pair must keep its own id.
        target.spinner_selectStateCash =
                Utils.findRequiredViewAsType(source, R.id.spinner_selectStateCash, "field " +
                                "'spinner_selectStateCash'",
                        AppCompatSpinner.class);
        target.spinner_selectCity_cash =
                Utils.findRequiredViewAsType(source, R.id.spinner_selectCity_cash, "field " +
                                "'spinner_selectCity_cash'",
                        AppCompatSpinner.class);
        target.spinner_cashCollectionPoint =
                Utils.findRequiredViewAsType(source, R.id.spinner_cashCollectionPoint, "field" +
                        " " + "'spinner_cashCollectionPoint'", AppCompatSpinner.class);
        target.tv_errorMobileNetworkOperator =
                Utils.findRequiredViewAsType(source, R.id.tv_errorMobileNetworkOperator, "field" +
                                " 'tv_errorMobileNetworkOperator'",
                        TextView.class);
        target.spinner_mobileNetworkCreditType =
                Utils.findRequiredViewAsType(source, R.id.spinner_mobileNetworkCreditType, "field" +
                                " 'spinner_mobileNetworkCreditType'",
                        AppCompatSpinner.class);
        target.spinner_mobileNetworkOperator =
                Utils.findRequiredViewAsType(source, R.id.spinner_mobileNetworkOperator, "field " +
                                "'spinner_mobileNetworkOperator'",
                        AppCompatSpinner.class);
        target.view_mobileNetworkOperator =
                Utils.findRequiredView(source, R.id.view_mobileNetworkOperator, "field " +
                        "'view_mobileNetworkOperator'");
        target.view_selectBank = Utils.findRequiredView(source, R.id.view_selectBank, "field " +
                "'view_selectBank'");
        target.tv_errorBankName =
                Utils.findRequiredViewAsType(source, R.id.tv_errorBankName, "field 'tv_errorBankName'",
                        TextView.class);
        target.view_selectState = Utils.findRequiredView(source, R.id.view_selectState, "field " +
                "'view_selectState'");
        target.tv_errorStateName =
                Utils.findRequiredViewAsType(source, R.id.tv_errorStateName, "field " +
                        "'tv_errorStateName'", TextView.class);
        target.view_selectCity =
                Utils.findRequiredView(source, R.id.view_selectCity, "field 'view_selectCity'");
        target.tv_errorCityName =
                Utils.findRequiredViewAsType(source, R.id.tv_errorCityName, "field 'tv_errorCityName'",
                        TextView.class);
        target.view_selectBranch =
                Utils.findRequiredView(source, R.id.view_selectBranch, "field 'view_selectBranch'");
        target.tv_errorBranchName =
                Utils.findRequiredViewAsType(source, R.id.tv_errorBranchName, "field " +
                        "'tv_errorBranchName'", TextView.class);
        // The scroll container is bound last. Since lookups run in order, a missing id earlier in
        // the constructor leaves this field unset when the exception is thrown.
        target.Parent_scrollView =
                Utils.findRequiredViewAsType(source, R.id.Parent_scrollView, "field " + "'Parent_scrollView'",
                        NestedScrollView.class);
    }

    /**
     * Subclasses that override unbind must call super so that these fields and listeners are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        BeneficaryDetailEditFragment target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind only
        // once for each binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The instance field is cleared before the widget fields, so any later call is rejected
        // even if clearing them fails partway.
        this.target = null;

        // Clearing each field lets the fragment outlive its view hierarchy without keeping the
        // widgets reachable. Code in the fragment that runs after unbind will see null here.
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
        target.view_selectStateType = null;
        target.tv_errorSelectState = null;
        target.view_selectCityType = null;
        target.tv_errorSelectCity = null;
        target.view_cashCollectionPointType = null;
        target.tv_errorCashCollectionPoint = null;
        target.idDetailTextInputLayout = null;
        target.idDetailsEditText = null;
        target.addressLineOneTextInputLayout = null;
        target.addressLineOneEditText = null;
        target.addressLineTwoTextInputLayout = null;
        target.addressLineTwoEditText = null;
        target.mobileNumberEditText = null;
        target.cityTextInputLayout = null;
        target.accountNoTextInputLayout = null;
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
        target.ifscCodeTextInputLayout = null;
        target.emailEditText = null;
        target.btn_next = null;
        target.ll_accountTransferDetatils = null;
        target.ll_cashTransferDetatils = null;
        target.ll_mobileTransferDetatils = null;
        target.accountNoEditText = null;
        target.ifscCodeEditText = null;
        target.spinner_selectBank = null;
        target.spinner_selectState = null;
        target.spinner_selectCity = null;
        target.spinner_selectBranch = null;
        target.spinner_selectStateCash = null;
        target.spinner_selectCity_cash = null;
        target.spinner_cashCollectionPoint = null;
        target.tv_errorMobileNetworkOperator = null;
        target.spinner_mobileNetworkCreditType = null;
        target.spinner_mobileNetworkOperator = null;
        target.view_mobileNetworkOperator = null;
        target.view_selectBank = null;
        target.tv_errorBankName = null;
        target.view_selectState = null;
        target.tv_errorStateName = null;
        target.view_selectCity = null;
        target.tv_errorCityName = null;
        target.view_selectBranch = null;
        target.tv_errorBranchName = null;
        target.Parent_scrollView = null;

        // Removing the listener breaks the link from the widget back to the fragment through
        // onClickView, so a click that arrives after unbind no longer reaches a fragment whose
        // fields are already null.
        rlSelectBeneficiaryView.setOnClickListener(null);
        rlSelectBeneficiaryView = null;
        // Same teardown for the next button. Because this relies on btnNextView being set, unbind
        // assumes the constructor finished without throwing.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
