/*
 * Shows the remitter's identity documents in four text views. onCreate takes the remitter from the
 * HomeActivity host, and onCreateView binds the views and then fills them through bindData. Only
 * the first document's type, details and expiry and the second document's type are shown.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.model.getProfile.ProfileResponse;
import com.daltebex.utils.GlobalAccess;

public class ProfileIdFragment extends Fragment {

    @BindView(R.id.tv_IdType)
    TextView idType;
    @BindView(R.id.tv_IdDetail)
    TextView idDetail;
    @BindView(R.id.tv_idExpiryDate)
    TextView idExpiryDate;
    @BindView(R.id.tv_Id2Type)
    TextView id2Type;

    private View mView;
    private Activity mActivity;

    /**
     * Stays null if no activity was attached in onCreate; bindData then leaves every view as the
     * layout set it.
     */
    private ProfileResponse.Result.Remitter remitter = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (mActivity != null) {
            remitter = ((HomeActivity) mActivity).getRemitter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_profile_id, container, false);
        ButterKnife.bind(this, mView);
        bindData();
        return mView;
    }

    private void bindData() {
        // getIdDocuments must be non-null whenever remitter is. An empty document list skips every
        // text update.
        if (remitter != null && !remitter.getIdDocuments().getIdDocumentList().isEmpty()) {
            idType.setText(remitter.getIdDocuments().getIdDocumentList().get(0).getIdType());
            idDetail.setText(remitter.getIdDocuments().getIdDocumentList().get(0).getIdDetails());
            // The expiry is shown only when covertDate returns non-empty text; otherwise the view
            // keeps its layout text.
            String date=GlobalAccess.covertDate(remitter.getIdDocuments().getIdDocumentList().get(0).getIdExpiry());
            if(!TextUtils.isEmpty(date)) {
                idExpiryDate.setText(date);
            }
            // A second document adds only its type, and any documents after the second are not
            // shown.
            if (remitter.getIdDocuments().getIdDocumentList().size()>1){
                id2Type.setText(remitter.getIdDocuments().getIdDocumentList().get(1).getIdType());
            }
        }
    }
}
