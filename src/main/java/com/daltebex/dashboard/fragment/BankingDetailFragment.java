/*
 * Inflates the banking details layout, binds it with ButterKnife and sets the host's toolbar to
 * show the "Banking Details" title, the menu and a back button, with the logo and left title
 * hidden.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;

public class BankingDetailFragment extends Fragment {

    /*****************************Class Instances ********************************************/
    private Activity mActivity;
    private View mView;

    /* Update Tool Bar */
    private void updateToolbar() {
        ((HomeActivity)mActivity).setToolbarTitleText("Banking Details");
        ((HomeActivity)mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity)mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity)mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity)mActivity).setToolbarBackVisibility(true);
        ((HomeActivity)mActivity).setToolbarTitleVisibility(true);
    }

    /* Override Methods */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for updateToolbar(), which casts it to HomeActivity; hosting this fragment in any
        // other activity throws ClassCastException when the view is created.
        mActivity = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_banking_detail, container, false);
        ButterKnife.bind(this,mView);
        // Runs on every view creation, after onCreate has set mActivity, so coming back to this
        // fragment restores its toolbar state.
        updateToolbar();

        return mView;
    }
}
