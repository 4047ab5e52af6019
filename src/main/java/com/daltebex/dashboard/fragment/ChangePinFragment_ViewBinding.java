/*
 * Connects ChangePinFragment to its layout: the constructor looks up each view by id and stores it
 * in the fragment's fields. It also routes clicks on the update button and the eye icon to
 * onViewClickListener through debouncing listeners. unbind reverses this by nulling every field
 * and removing both listeners. It can run only once per binding.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class ChangePinFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings are already cleared.
     */
    private ChangePinFragment target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * fragment's fields are nulled.
     */
    private View viewBtnUpdatePin;
    private View viewIvPasswordEyeIcon;

    @UiThread
    public ChangePinFragment_ViewBinding(final ChangePinFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the layout,
        // so every id here must exist in fragment_change_pin.
        view = Utils.findRequiredView(source, R.id.btn_updatePin, "field 'btn_updatePin' and method 'onViewClickListener'");
        target.btn_updatePin = Utils.castView(view, R.id.btn_updatePin, "field 'btn_updatePin'", Button.class);
        viewBtnUpdatePin = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive too quickly, so a
        // double tap does not run validateInput, and so getSeed, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon' and method 'onViewClickListener'");
        target.iv_password_eye_icon = Utils.castView(view, R.id.iv_password_eye_icon, "field 'iv_password_eye_icon'", ImageView.class);
        viewIvPasswordEyeIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClickListener(clicked);
            }
        });
        // These views take no listeners, so each is found and type-checked in one call, which
        // throws if the view is missing or has the wrong class.
        target.currentPinEditText = Utils.findRequiredViewAsType(source, R.id.currentPinEditText, "field 'currentPinEditText'", EditText.class);
        target.newPinEditText = Utils.findRequiredViewAsType(source, R.id.newPinEditText, "field 'newPinEditText'", EditText.class);
        target.confirmPinEditText = Utils.findRequiredViewAsType(source, R.id.confirmPinEditText, "field 'confirmPinEditText'", EditText.class);
        target.confirmPinTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirmPinTextInputLayout, "field 'confirmPinTextInputLayout'", TextInputLayout.class);
        target.currentPinTextInputLayout = Utils.findRequiredViewAsType(source, R.id.currentPinTextInputLayout, "field 'currentPinTextInputLayout'", TextInputLayout.class);
        target.newPinTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newPinTextInputLayout, "field 'newPinTextInputLayout'", TextInputLayout.class);
        target.currentPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.currentPasswordTextInputLayout, "field 'currentPasswordTextInputLayout'", TextInputLayout.class);
        target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.currentPasswordEditText, "field 'currentPasswordEditText'", EditText.class);
        target.change_pin_scroll = Utils.findRequiredViewAsType(source, R.id.change_pin_scroll, "field 'change_pin_scroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePinFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_updatePin = null;
        target.iv_password_eye_icon = null;
        target.currentPinEditText = null;
        target.newPinEditText = null;
        target.confirmPinEditText = null;
        target.confirmPinTextInputLayout = null;
        target.currentPinTextInputLayout = null;
        target.newPinTextInputLayout = null;
        target.currentPasswordTextInputLayout = null;
        target.currentPasswordEditText = null;
        target.change_pin_scroll = null;

        // Detaching the listeners drops their references to the fragment, which the anonymous
        // classes capture as target.
        viewBtnUpdatePin.setOnClickListener(null);
        viewBtnUpdatePin = null;
        viewIvPasswordEyeIcon.setOnClickListener(null);
        viewIvPasswordEyeIcon = null;
    }
}
