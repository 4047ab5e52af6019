/*
 * Drives the beneficiary step of a send-money flow inside HomeActivity. The host calls
 * updateBeneficiaryNameText with the picked beneficiary, which stores its id and shows its name.
 * The Next button then checks that a name is shown, writes beneficiary_id (and trans_type for a
 * dashboard transfer) into the host's send-money field map, and asks the host to switch fragments.
 * Every host call casts mActivity to HomeActivity, and onCreate must run before onCreateView sets
 * the toolbar.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.model.BeneficiaryListResponse;
import com.daltebex.uiValidator.GlobalValidator;

import java.util.HashMap;

public class SelectBeneficiaryFragment extends Fragment {

    /**
     * Captured in onCreate, which runs before onCreateView; each use casts it to HomeActivity, so
     * any other host activity fails with ClassCastException.
     */
    private Activity mActivity;
    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.tv_beneficiaryName)
    TextView tv_beneficiaryName;
    @BindView(R.id.iv_dropdownIcon)
    ImageView iv_dropdownIcon;
    @BindView(R.id.view_selectBeneficiary)
    View view_selectBeneficiary;
    @BindView(R.id.tv_errorBeneficiaryName)
    TextView tv_errorBeneficiaryName;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.rl_selectBeneficiary)
    RelativeLayout rl_selectBeneficiary;
    @BindView(R.id.ll_createNewBeneficiary)
    LinearLayout ll_createNewBeneficiary;


    private View mView;
    /**
     * Stays empty until updateBeneficiaryNameText receives a beneficiary; it reaches the field map
     * only after validation passes.
     */
    private String beneficiaryId = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_choose_beneficiary, container, false);
        // Binding must come before updateToolbar and the click and validation code, which all read
        // the annotated view fields.
        ButterKnife.bind(this, mView);

        updateToolbar();
        initializeUIComponent();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    private void initializeUIComponent() {
    }

    /**
     * Writes into the map returned by getSendMoneyFieldMap. For example, mode 2 stores trans_type
     * "Cash Collection", and a mode outside 1 to 3 stores an empty string. Outside a dashboard
     * transfer, trans_type is not written.
     */
    private void putAllDataToFieldMap(){
        HashMap<String,String> mFieldMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();
        mFieldMap.put("beneficiary_id",beneficiaryId);
        if (((HomeActivity) mActivity).isCommingDashBoardTransfer()){
            int sendMoneyModeType = ((HomeActivity) mActivity).getSendMoneyModeType();
            mFieldMap.put("trans_type",
                    sendMoneyModeType == 1 ? "Account" :
                    sendMoneyModeType == 2 ? "Cash Collection" :
                    sendMoneyModeType == 3 ?"Mobile Wallet":"");
        }
    }

    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Beneficiary");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    @OnClick({R.id.btn_next, R.id.ll_createNewBeneficiary, R.id.rl_selectBeneficiary})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // On success isValidate also fills the field map, so the entries are written
                // before any fragment switch.
                if (isValidate()) {
                    // The next screen depends on the chosen send money mode
                    if (((HomeActivity) mActivity).isCommingDashBoardTransfer()) {
                        int sendMoneyModeType = ((HomeActivity) mActivity).getSendMoneyModeType();
                        // Modes 1, 2 and 3 lead to fragments 4, 15 and 27. Any other mode passes
                        // validation but changes no screen.
                        if (sendMoneyModeType == 1) {
                            ((HomeActivity) mActivity).setDisplayFragment(4);
                        } else if (sendMoneyModeType == 2) {
                            ((HomeActivity) mActivity).setDisplayFragment(15);
                        } else if (sendMoneyModeType == 3) {
                            ((HomeActivity) mActivity).setDisplayFragment(27);
                        }
                    }else{
                        ((HomeActivity) mActivity).setDisplayFragment(3);
                    }
                }
                break;
            // Clears the host's coming-beneficiary flag before switching to fragment 22.
            case R.id.rl_selectBeneficiary:
                ((HomeActivity) mActivity).setCommingBenificiary(false);
                ((HomeActivity) mActivity).setDisplayFragment(22);
                break;
            // Sets the host's money-transfer flag, switches to fragment 7, and only then records
            // the add-beneficiary marker.
            case R.id.ll_createNewBeneficiary:
                ((HomeActivity) mActivity).setCommingMoneyransfer(true);
                ((HomeActivity) mActivity).setDisplayFragment(7);
                ((HomeActivity) mActivity).setCheckAddBeneficiaryComing(1);
                break;
        }

    }

    /**
     * Valid only when the shown name is non-empty after trimming, so a name of only spaces fails.
     * On failure it shows the select_beneficiary_name message through GlobalValidator. On success
     * it calls putAllDataToFieldMap as a side effect.
     */
    public boolean isValidate() {
        boolean isValid = true;
        if (tv_beneficiaryName.getText().toString().trim().isEmpty()) {
            isValid = false;
            GlobalValidator.setDobValidationError(tv_errorBeneficiaryName, view_selectBeneficiary,
                    getString(R.string.select_beneficiary_name));
        }else {
            putAllDataToFieldMap();
        }
        return isValid;
    }

    /**
     * A null beneficiary is ignored, so the previous id and name remain. Otherwise the id is
     * turned into a string with String.valueOf, the host receives the beneficiary's country, and
     * any earlier validation error is cleared.
     */
    public void updateBeneficiaryNameText(BeneficiaryListResponse.Result.Beneficiaries.Beneficiary mBeneficiary) {
        if (mBeneficiary != null) {
            beneficiaryId = String.valueOf(mBeneficiary.getBeneficiaryId());
            tv_beneficiaryName.setText(mBeneficiary.getName());
            ((HomeActivity) mActivity).setBeneficiaryCountryName(mBeneficiary.getCountry());
            GlobalValidator.disableDobValidationError(tv_errorBeneficiaryName, view_selectBeneficiary);
        }
    }
}
