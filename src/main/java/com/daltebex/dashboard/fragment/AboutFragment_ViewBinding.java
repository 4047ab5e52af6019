/*
 * Wires AboutFragment's four @BindView fields. The constructor looks up each view by id in the
 * inflated layout and assigns it. unbind nulls the same fields so the fragment drops its view
 * references, and it can succeed only once per binding.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltebex.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    @UiThread
    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
        // absent or the view is not a TextView.
        target.memberId = Utils.findRequiredViewAsType(source, R.id.tv_memberId, "field 'memberId'", TextView.class);
        target.emailId = Utils.findRequiredViewAsType(source, R.id.tv_emailId, "field 'emailId'", TextView.class);
        target.birthDate = Utils.findRequiredViewAsType(source, R.id.tv_birthDate, "field 'birthDate'", TextView.class);
        target.genderText = Utils.findRequiredViewAsType(source, R.id.tv_genderText, "field 'genderText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.memberId = null;
        target.emailId = null;
        target.birthDate = null;
        target.genderText = null;
    }
}
