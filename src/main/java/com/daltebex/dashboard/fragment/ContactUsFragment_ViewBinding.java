/*
 * Binds ContactUsFragment's four text views by id and routes taps on the mail and call views to
 * onViewClickListener through debouncing listeners. unbind nulls the fragment's fields and
 * detaches both listeners, and can run only once.
 */
package com.daltebex.dashboard.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltebex.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ContactUsFragment target;

    /**
     * Holds the two clickable views so their listeners can be removed in unbind.
     */
    private View viewTvMailUs;
    private View viewTvCallUs;

    @UiThread
    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        View view;
        // Throws with this description if tv_mail_us is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_mail_us, "field 'tv_mail_us' and method 'onViewClickListener'");
        target.tv_mail_us = Utils.castView(view, R.id.tv_mail_us, "field 'tv_mail_us'", TextView.class);
        viewTvMailUs = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens one email chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClickListener(clicked);
            }
        });
        // The call view gets the same debounced routing, so a double tap does not open the dialer
        // twice.
        view = Utils.findRequiredView(source, R.id.tv_call_us, "field 'tv_call_us' and method 'onViewClickListener'");
        target.tv_call_us = Utils.castView(view, R.id.tv_call_us, "field 'tv_call_us'", TextView.class);
        viewTvCallUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClickListener(clicked);
            }
        });
        // The number and address views are only read by the fragment, so they are bound without
        // listeners.
        target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
        target.tv_email_address = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tv_email_address'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactUsFragment target = this.target;
        // Guards against a second unbind by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_mail_us = null;
        target.tv_call_us = null;
        target.tv_contact_number = null;
        target.tv_email_address = null;

        // Removing the listeners drops the captured fragment reference.
        viewTvMailUs.setOnClickListener(null);
        viewTvMailUs = null;
        viewTvCallUs.setOnClickListener(null);
        viewTvCallUs = null;
    }
}
