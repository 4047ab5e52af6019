/*
 * Fourth step of the forgot-password flow: it inflates its layout, binds views and hides the host
 * ForgotPasswordActivity's toolbar back button while this step is shown. It has no input fields
 * and writes nothing to the activity's field map.
 */
package com.daltebex.forgotPassword.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.daltebex.R;
import com.daltebex.forgotPassword.activity.ForgotPasswordActivity;

public class ForgotPasswordFragmentFour extends Fragment {

    private View mView;
    private Activity mActivity ;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept because initialiseUI casts it to ForgotPasswordActivity, so a host
        // of any other type makes that cast throw ClassCastException.
        mActivity = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            mView = inflater.inflate(R.layout.forgot_password_step_four, container, false);
            ButterKnife.bind(this,mView);
            // initialiseUI runs after ButterKnife.bind so that bound views already exist when it
            // runs.
            initialiseUI();
            return mView;
    }

    /**
     * Function is responsible to initialise the UI.
     * */
    private void initialiseUI(){
        //setting Tool bar back button invisible for this step.
        ((ForgotPasswordActivity)mActivity).setToolbarBackButtonVisibility(false);
    }
}
