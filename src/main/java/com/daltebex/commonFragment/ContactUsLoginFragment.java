package com.daltebex.commonFragment;

import com.daltebex.dashboard.fragment.ContactUsFragment;

/**
 * ContactUsFragment for LoginActivity's help drawer: the company's phone and e-mail, with the dial and e-mail intents. LoginActivity sets its own toolbar
 * title, so the dashboard's toolbar, which belongs to HomeActivity, is left alone.
 */
public class ContactUsLoginFragment extends ContactUsFragment {

    @Override
    protected void updateToolbar() {
    }
}
