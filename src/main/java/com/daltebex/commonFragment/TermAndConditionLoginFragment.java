package com.daltebex.commonFragment;

import com.daltebex.dashboard.fragment.TermAndConditionFragment;

/**
 * TermAndConditionFragment for LoginActivity's help drawer: the terms and conditions (assets/t_and_c.html). LoginActivity sets its own toolbar
 * title, so the dashboard's toolbar, which belongs to HomeActivity, is left alone.
 */
public class TermAndConditionLoginFragment extends TermAndConditionFragment {

    @Override
    protected void updateToolbar() {
    }
}
