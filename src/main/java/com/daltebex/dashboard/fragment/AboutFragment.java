/*
 * Shows a remitter's member id, email, birth date and gender in four text views. onCreate reads
 * the remitter once from the hosting HomeActivity. onCreateView then inflates
 * fragment_profile_about, has ButterKnife fill the @BindView fields, and calls bindData to copy
 * the values in. The fragment lifecycle runs onCreate before onCreateView, so the remitter is
 * always set before bindData reads it.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.daltebex.utils.GlobalAccess;

public class AboutFragment extends Fragment {

    @BindView(R.id.tv_memberId)
    TextView memberId;
    @BindView(R.id.tv_emailId)
    TextView emailId;
    @BindView(R.id.tv_birthDate)
    TextView birthDate;
    @BindView(R.id.tv_genderText)
    TextView genderText;

    private Activity mActivity;
    private View mView;

    /**
     * Stays null when no activity is attached at onCreate or HomeActivity hands back null;
     * bindData then writes nothing.
     */
    private ProfileResponse.Result.Remitter remitter = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The profile data is owned by the hosting HomeActivity
        mActivity = getActivity();
        if (mActivity != null){
            // The host must be HomeActivity; any other host makes this cast throw
            // ClassCastException.
            remitter = ((HomeActivity) mActivity).getRemitter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_profile_about, container, false);
        ButterKnife.bind(this,mView);
        bindData();
        return mView;
    }

    private void bindData(){
        if (remitter!=null){
            memberId.setText(remitter.getRemitterId());
            emailId.setText(remitter.getEmail());
            String birthDateStr = GlobalAccess.covertDate(remitter.getDob());
            // An empty or null converted date leaves the layout's own text in place instead of
            // blanking the field.
            if (!TextUtils.isEmpty(birthDateStr)){
                birthDate.setText(birthDateStr);
            }
            genderText.setText(remitter.getGender());
        }
    }
}
