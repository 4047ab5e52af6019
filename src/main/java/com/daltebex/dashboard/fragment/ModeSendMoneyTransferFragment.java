/*
 * Lets the user choose how the beneficiary receives the money: account transfer, cash collection
 * or mobile wallet. onCreate reads the beneficiary country from HomeActivity. onCreateView
 * inflates and binds the layout, sets the toolbar and step markers, shows only the modes enabled
 * for that country, and fills the helper texts. A click on a mode records the mode number and a
 * "trans_type" label in HomeActivity, and asks it to switch to that mode's next screen. All state
 * that outlives the fragment lives in HomeActivity, so the host must be a HomeActivity or every
 * cast here throws ClassCastException.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.model.countryTransactionType.CountryTransactionTypeListBean;
import com.daltebex.network.ApiManager;
import com.daltebex.utils.GlobalAccess;

public class ModeSendMoneyTransferFragment extends Fragment {

    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;
    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;
    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;
    @BindView(R.id.tv_helperAccountType)
    TextView tv_helperAccountType;
    @BindView(R.id.tv_helperCashType)
    TextView tv_helperCashType;
    @BindView(R.id.ll_accountTransfer)
    LinearLayout ll_accountTransfer;
    @BindView(R.id.ll_cashCollection)
    LinearLayout ll_cashCollection;
    @BindView(R.id.ll_accountType)
    LinearLayout ll_accountType;
    @BindView(R.id.ll_cashCollectionType)
    LinearLayout ll_cashCollectionType;
    @BindView(R.id.ll_mobileWalletType)
    LinearLayout ll_mobileWalletType;
    @BindView(R.id.tv_helperMobileType)
    TextView tv_helperMobileType;
    @BindView(R.id.ll_mobileWallet)
    LinearLayout ll_mobileWallet;
    private ApiManager apiManager;
    private Activity mActivity;
    private View mView;

    private boolean isAccountButtonSelect = true;
    private boolean isCashButtonSelect = true;

    /**
     * Empty until onCreate fills it, and used as the lookup key for this country's allowed modes.
     * It is read once, so a later change in HomeActivity is not seen until the fragment is created
     * again.
     */
    private String destinationCountryName = "";


    public ModeSendMoneyTransferFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // getActivity() is attached by onCreate, so the cast succeeds only when the host is
        // HomeActivity.
        destinationCountryName = ((HomeActivity) mActivity).getBeneficiaryCountryName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode_of_transfer, container, false);
        // Binding must come before the three helpers below, because each of them writes to bound
        // views that are null until then.
        ButterKnife.bind(this, mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        return mView;
    }

    private void initializeUIComponent() {
        // When HomeActivity has no entry for the country, the result is null and the three mode
        // rows keep the visibility set in the layout.
        CountryTransactionTypeListBean countryTransactionTypeListBean = ((HomeActivity) mActivity).getData(destinationCountryName);
        if (countryTransactionTypeListBean != null) {
            updateUiViews(countryTransactionTypeListBean);
        }

        // Only the mode name is coloured; the returned markup is parsed by Html.fromHtml below, so
        // it and the plain strings around it are read as HTML.
        String account_transfer = GlobalAccess.getColoredSpanned(getString(R.string.account_transfer), "#D81E59");
        String cash_collection = GlobalAccess.getColoredSpanned(getString(R.string.cash_collection), "#D81E59");
        String mobile_wallet = GlobalAccess.getColoredSpanned(getString(R.string.mobile_wallet), "#D81E59");

        // The account text ends with common_helper_text, while cash and wallet share
        // common_helper_text_cash_mobile.
        String helperAccountPayment = getString(R.string.select_text) + " " + account_transfer + " " + getString(R.string.common_helper_text);
        String helperCashPayment = getString(R.string.select_text) + " " + cash_collection + " " + getString(R.string.common_helper_text_cash_mobile);
        String helperMobilePayment = getString(R.string.select_text) + " " + mobile_wallet + " " + getString(R.string.common_helper_text_cash_mobile);

        tv_helperAccountType.setText(Html.fromHtml(helperAccountPayment));
        tv_helperCashType.setText(Html.fromHtml(helperCashPayment));
        tv_helperMobileType.setText(Html.fromHtml(helperMobilePayment));
    }


    /**
     * Each row maps to a mode number and a screen number passed to HomeActivity: account gives 1
     * and 4, cash gives 2 and 15, wallet gives 3 and 27. For example, tapping the cash row stores
     * mode 2, shows screen 15 and sets trans_type to "Cash Collection".
     */
    @OnClick({R.id.ll_accountTransfer, R.id.ll_cashCollection, R.id.ll_mobileWallet})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_accountTransfer:
                ((HomeActivity) mActivity).setSendMoneyModeType(1);
                setSendMoneyTransferMode(1);
                ((HomeActivity) mActivity).setDisplayFragment(4);
                putAllDataToFieldMap("Account");
                break;
            case R.id.ll_cashCollection:
                ((HomeActivity) mActivity).setSendMoneyModeType(2);
                setSendMoneyTransferMode(2);
                ((HomeActivity) mActivity).setDisplayFragment(15);
                putAllDataToFieldMap("Cash Collection");
                break;
            case R.id.ll_mobileWallet:
                ((HomeActivity) mActivity).setSendMoneyModeType(3);
                setSendMoneyTransferMode(3);
                ((HomeActivity) mActivity).setDisplayFragment(27);
                putAllDataToFieldMap("Mobile Wallet");
                break;
        }
    }

    /**
     * Overwrites any earlier "trans_type", so only the last chosen mode stays in the shared map.
     */
    private void putAllDataToFieldMap(String transType) {
        ((HomeActivity) mActivity).getSendMoneyFieldMap().put("trans_type", transType);
    }

    private void setSendMoneyTransferMode(int transferMode) {
        ((HomeActivity) mActivity).setSendMoneyModeType(transferMode);
    }

    /**
     * Fills the first two step circles yellow and draws the third as a grey outline, so this
     * screen shows as step two of three.
     */
    private void updateStepCount() {
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
    }

    /**
     * Update the top bar of the activity
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Collection Method");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    /**
     * A mode row is shown only when its flag equals exactly 1; 0 or any other value hides it with
     * GONE, so it also takes no space.
     */
    private void updateUiViews(CountryTransactionTypeListBean countryTransactionTypeListBean) {

        //When Account is available,then display it,otherwise hide the view
        if (countryTransactionTypeListBean.getAccount() == 1) {
            ll_accountType.setVisibility(View.VISIBLE);
        } else {
            ll_accountType.setVisibility(View.GONE);
        }

        //When Cash collection is available,then display it,otherwise hide the view
        if (countryTransactionTypeListBean.getCashCollection() == 1) {
            ll_cashCollectionType.setVisibility(View.VISIBLE);
        } else {
            ll_cashCollectionType.setVisibility(View.GONE);
        }

        //When Mobile Wallet is available,then display it,otherwise hide the view
        if (countryTransactionTypeListBean.getMobileWallet() == 1) {
            ll_mobileWalletType.setVisibility(View.VISIBLE);
        } else {
            ll_mobileWalletType.setVisibility(View.GONE);
        }
    }

}
