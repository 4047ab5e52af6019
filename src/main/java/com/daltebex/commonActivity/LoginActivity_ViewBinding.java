/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id under a source view, casts it to the field's type and
 * stores it on the target. Five views also get a debouncing click listener that forwards to
 * onViewClickListener, and those five are kept here so unbind can detach them. unbind must be
 * called at most once: it clears the target reference first, nulls every bound field and removes
 * every listener.
 */
package com.daltebex.commonActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private LoginActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; need-help and
     * toolbar-back have no field on the target, so these are the only references to them here.
     */
    private View viewForgotPassword;

    private View viewLoginButton;

    private View viewCreateAccount;

    private View viewNeedHelpText;

    private View viewToolBarBack;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no source given, lookups search the whole window through its decor view, so
        // setContentView must already have been called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field or method from the description
        // string when the id is missing or has the wrong type, rather than leaving a null field.
        target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.signUpEmailTextInputLayout, "field 'emailTextInputLayout'", TextInputLayout.class);
        target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordTextInputLayout, "field 'passwordTextInputLayout'", TextInputLayout.class);
        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.signUpEmailEditText, "field 'emailEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "field 'tv_forgotPassword' and method 'onViewClickListener'");
        target.tv_forgotPassword = Utils.castView(view, R.id.tv_forgotPassword, "field 'tv_forgotPassword'", TextView.class);
        viewForgotPassword = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled; every listener forwards to the same onViewClickListener, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_loginButton, "field 'btn_loginButton' and method 'onViewClickListener'");
        target.btn_loginButton = Utils.castView(view, R.id.btn_loginButton, "field 'btn_loginButton'", AppCompatButton.class);
        viewLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_createAccount, "field 'tv_createAccount' and method 'onViewClickListener'");
        target.tv_createAccount = Utils.castView(view, R.id.tv_createAccount, "field 'tv_createAccount'", TextView.class);
        viewCreateAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickListener(p0);
            }
        });
        target.tv_toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitleText, "field 'tv_toolbarTitleText'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.ll_parentLayout = Utils.findRequiredViewAsType(source, R.id.ll_parentLayout, "field 'll_parentLayout'", LinearLayout.class);
        // These two views are only click targets, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.need_help_text, "method 'onViewClickListener'");
        viewNeedHelpText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolBarBack, "method 'onViewClickListener'");
        viewToolBarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind hits this check because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to the bound views.
        target.emailTextInputLayout = null;
        target.passwordTextInputLayout = null;
        target.emailEditText = null;
        target.passwordEditText = null;
        target.tv_forgotPassword = null;
        target.btn_loginButton = null;
        target.tv_createAccount = null;
        target.tv_toolbarTitleText = null;
        target.container = null;
        target.ll_parentLayout = null;

        // Removing the listeners drops the anonymous listeners that capture the activity, so the
        // views no longer refer to it.
        viewForgotPassword.setOnClickListener(null);
        viewForgotPassword = null;
        viewLoginButton.setOnClickListener(null);
        viewLoginButton = null;
        viewCreateAccount.setOnClickListener(null);
        viewCreateAccount = null;
        viewNeedHelpText.setOnClickListener(null);
        viewNeedHelpText = null;
        viewToolBarBack.setOnClickListener(null);
        viewToolBarBack = null;
    }
}
