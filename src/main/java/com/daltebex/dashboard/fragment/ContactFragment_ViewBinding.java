/*
 * Binds the three contact text views of ContactFragment by id and clears them in unbind. There are
 * no click listeners to manage.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltebex.R;

public class ContactFragment_ViewBinding implements Unbinder {
    private ContactFragment target;

    @UiThread
    public ContactFragment_ViewBinding(ContactFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not a TextView.
        target.memberMobileNo = Utils.findRequiredViewAsType(source, R.id.tv_memberMobileNo, "field 'memberMobileNo'", TextView.class);
        target.addressLine1 = Utils.findRequiredViewAsType(source, R.id.tv_addressLine1, "field 'addressLine1'", TextView.class);
        target.addressLine2 = Utils.findRequiredViewAsType(source, R.id.tv_addressLine2, "field 'addressLine2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberMobileNo = null;
        target.addressLine1 = null;
        target.addressLine2 = null;
    }
}
