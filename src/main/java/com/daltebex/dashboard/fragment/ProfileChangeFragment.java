/*
 * Shows two options, change PIN and change password, and hands each tap to HomeActivity's
 * setDisplayFragment. The view fields are bound in onCreateView, and clicks arrive through
 * ProfileChangeFragment_ViewBinding.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;

public class ProfileChangeFragment extends Fragment {

    @BindView(R.id.ll_changePin)
    LinearLayout ll_changePin;
    @BindView(R.id.ll_changePassword)
    LinearLayout ll_changePassword;

    private View mView;
    private Activity mActivity;

    /**
     * mActivity is taken in onCreate and must be a HomeActivity, because the click handler casts
     * it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.fragment_profile_change,container,false);
        ButterKnife.bind(this, mView);

        return mView;
    }

    /**
     * The PIN row passes 23 and the password row passes 21. Any other id falls through the switch
     * with no effect.
     */
    @OnClick({R.id.ll_changePin, R.id.ll_changePassword})
    public void viewOnClickListener(View view) {
        switch (view.getId()) {

            case R.id.ll_changePin:
                ((HomeActivity)mActivity).setDisplayFragment(23);
                break;
            case R.id.ll_changePassword:
                ((HomeActivity)mActivity).setDisplayFragment(21);
                break;

        }
    }
}
