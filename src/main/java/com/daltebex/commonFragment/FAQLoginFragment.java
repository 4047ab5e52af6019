package com.daltebex.commonFragment;

import com.daltebex.dashboard.fragment.FAQFragment;

/**
 * FAQFragment for LoginActivity's help drawer: the FAQs. LoginActivity sets its own toolbar
 * title, so the dashboard's toolbar, which belongs to HomeActivity, is left alone.
 */
public class FAQLoginFragment extends FAQFragment {

    @Override
    protected void updateToolbar() {
    }
}
