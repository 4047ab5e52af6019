/*
 * Shows the mobile number and two address lines of the remitter held by the hosting HomeActivity.
 * The remitter is read once in onCreate; the views are bound and filled in onCreateView.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.model.getProfile.ProfileResponse;

public class ContactFragment extends Fragment {
    private View mView;
    private Activity mActivity;
    /**
     * Stays null when there is no activity at onCreate or when the activity returns none.
     */
    private ProfileResponse.Result.Remitter remitter = null;

    @BindView(R.id.tv_memberMobileNo)
    TextView memberMobileNo;
    @BindView(R.id.tv_addressLine1)
    TextView addressLine1;
    @BindView(R.id.tv_addressLine2)
    TextView addressLine2;


    public ContactFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The cast requires a HomeActivity host.
        if (mActivity != null)
            remitter = ((HomeActivity) mActivity).getRemitter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_profile_contact, container, false);
        ButterKnife.bind(this, mView);
        bindData();
        return mView;
    }

    private void bindData() {
        // With no remitter, the text views keep whatever the layout defines.
        if (remitter != null) {
            memberMobileNo.setText(remitter.getMobile());
            addressLine1.setText(remitter.getAddress1());
            addressLine2.setText(remitter.getAddressLine2());
        }
    }
}
