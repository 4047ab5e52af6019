/*
 * Shows the collection-method step of sending money. On creation it asks the hosting HomeActivity
 * which of account transfer, cash collection and mobile wallet the destination country allows, and
 * hides the rest. It also fills three helper labels and paints the step indicators. A tap on one
 * of the three rows records a mode number on the activity, leaves only that mode's key in the
 * activity-supplied beneficiary field map, and asks the activity to show the next screen. Every
 * use of the host casts it to HomeActivity.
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

import java.util.HashMap;

/**
 * {@link ModeBeneficiaryTransferFragment} This Fragment Used to choose transfer method
 * where user want to send money.
 */
public class ModeBeneficiaryTransferFragment extends Fragment {

    ///////////////////////////////////////View Binding Declaration//////////////////////////////////////////////////////

    @BindView(R.id.tv_signUpStepFirst)
    TextView tv_signUpStepFirst;

    @BindView(R.id.tv_signUpStepTwo)
    TextView tv_signUpStepTwo;

    @BindView(R.id.tv_signUpStepThree)
    TextView tv_signUpStepThree;

    /**
     * Helper labels that initializeUIComponent fills with HTML-parsed text.
     */
    @BindView(R.id.tv_helperAccountType)
    TextView tv_helperAccountType;

    @BindView(R.id.tv_helperCashType)
    TextView tv_helperCashType;

    @BindView(R.id.tv_helperMobileType)
    TextView tv_helperMobileType;

    /**
     * Rows the user taps; each one is wired to onClickListener.
     */
    @BindView(R.id.ll_accountTransfer)
    LinearLayout ll_accountTransfer;

    @BindView(R.id.ll_cashCollection)
    LinearLayout ll_cashCollection;

    @BindView(R.id.ll_mobileWallet)
    LinearLayout ll_mobileWallet;

    /**
     * Containers that updateUiViews shows or hides from the country's flags.
     */
    @BindView(R.id.ll_accountType)
    LinearLayout ll_accountType;

    @BindView(R.id.ll_cashCollectionType)
    LinearLayout ll_cashCollectionType;

    @BindView(R.id.ll_mobileWalletType)
    LinearLayout ll_mobileWalletType;
    //////////////////////////////////////Variables////////////////////////////////////////////

    private Activity mActivity;
    private View mView;
    /**
     * Null until initializeUIComponent assigns it during onCreateView.
     */
    HashMap<String, String> beneficiaryFieldMap;
    /**
     * Read once in onCreate and later used to look up the country's allowed transfer modes.
     */
    private String destinationCountryName = "";
    private ApiManager apiManager;
    ////////////////////////////////////////Override Method///////////////////////////////////////////////////


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host other than HomeActivity throws ClassCastException on the next line.
        mActivity = getActivity();
        destinationCountryName = ((HomeActivity) mActivity).getDestinationCountryName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mode_of_transfer, container, false);
        // Binding must come before the three calls below. They all use the bound view fields and
        // would hit null otherwise.
        ButterKnife.bind(this, mView);
        updateToolbar();
        updateStepCount();
        initializeUIComponent();
        return mView;

    }

    ///////////////////////////////////////////ModeBeneficiaryTransferFragment Custom Method/////////////////////////////////
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Collection Method");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    private void updateStepCount() {
        // Steps one and two get circle_yellow_solid, and step three gets circle_gray_stroke.
        tv_signUpStepThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_gray_stroke));
        tv_signUpStepFirst.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
        tv_signUpStepTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_yellow_solid));
    }

    private void initializeUIComponent() {

        // When the country has no entry, data is null and the three rows keep whatever visibility
        // the layout gives them.
        CountryTransactionTypeListBean data = ((HomeActivity) mActivity).getData(destinationCountryName);
        if (data != null) {
            updateUiViews(data);
        }

        // putAllDataToFieldMap later writes into whatever map this getter returns, so the changes
        // land in a map the activity handed out.
        beneficiaryFieldMap = ((HomeActivity) mActivity).getAddBeneficiaryFieldMap();

        String accountTransfer = GlobalAccess.getColoredSpanned(getString(R.string.account_transfer), "#D81E59");
        String cashCollection = GlobalAccess.getColoredSpanned(getString(R.string.cash_collection), "#D81E59");
        String mobileWallet = GlobalAccess.getColoredSpanned(getString(R.string.mobile_wallet), "#D81E59");

        // Each label reads select_text, a space, the wrapped mode name, a space and a helper
        // string. Account uses common_helper_text, while cash and mobile share
        // common_helper_text_cash_mobile.
        String helperAccountText = getString(R.string.select_text) + " " + accountTransfer + " " + getString(R.string.common_helper_text);
        String helperCashText = getString(R.string.select_text) + " " + cashCollection + " " + getString(R.string.common_helper_text_cash_mobile);
        String helperMobileText = getString(R.string.select_text) + " " + mobileWallet + " " + getString(R.string.common_helper_text_cash_mobile);

        // Html.fromHtml parses each combined string, so any markup that getColoredSpanned added is
        // rendered instead of being shown as text.
        tv_helperAccountType.setText(Html.fromHtml(helperAccountText));
        tv_helperCashType.setText(Html.fromHtml(helperCashText));
        tv_helperMobileType.setText(Html.fromHtml(helperMobileText));


    }


////////////////////////////////////Other Method////////////////////////////////////////////////

    private void putAllDataToFieldMap(int type, String value) {
        // Keeps at most one mode key in the map. For example, type 2 with "Cash Collection" sets
        // cash_collection to that value and removes account_transfer and mobile_transfer. A type
        // other than 1 to 3 leaves the map untouched.
        if (type == 1) {
            beneficiaryFieldMap.put("account_transfer", value);
            beneficiaryFieldMap.remove("cash_collection");
            beneficiaryFieldMap.remove("mobile_transfer");
        } else if (type == 2) {
            beneficiaryFieldMap.put("cash_collection", value);
            beneficiaryFieldMap.remove("account_transfer");
            beneficiaryFieldMap.remove("mobile_transfer");
        } else if (type == 3) {
            beneficiaryFieldMap.put("mobile_transfer", value);
            beneficiaryFieldMap.remove("account_transfer");
            beneficiaryFieldMap.remove("cash_collection");
        }

    }

    /**
     * A flag of exactly 1 shows a mode row, and any other value hides it. For account 1,
     * cashCollection 0 and mobileWallet 1, the cash row disappears and the other two show.
     */
    private void updateUiViews(CountryTransactionTypeListBean data) {

        if (data.getAccount() == 1) {
            ll_accountType.setVisibility(View.VISIBLE);
        } else {
            ll_accountType.setVisibility(View.GONE);
        }
        if (data.getCashCollection() == 1) {
            ll_cashCollectionType.setVisibility(View.VISIBLE);
        } else {
            ll_cashCollectionType.setVisibility(View.GONE);
        }
        if (data.getMobileWallet() == 1) {
            ll_mobileWalletType.setVisibility(View.VISIBLE);
        } else {
            ll_mobileWalletType.setVisibility(View.GONE);
        }
    }
/////////////////////////////////////////On Click Method////////////////////////////////////////////////

    @OnClick({R.id.ll_accountTransfer, R.id.ll_cashCollection, R.id.ll_mobileWallet})
    public void onClickListener(View view) {

        // Each case passes the same number to setSendMoneyModeType and putAllDataToFieldMap, then
        // passes a screen number to setDisplayFragment. The handler serves the three clickable
        // rows named in the OnClick annotation.
        switch (view.getId()) {
            case R.id.ll_accountTransfer:
                ((HomeActivity) mActivity).setSendMoneyModeType(1);
                putAllDataToFieldMap(1, "Account");
                ((HomeActivity) mActivity).setDisplayFragment(10);
                break;
            case R.id.ll_cashCollection:
                ((HomeActivity) mActivity).setSendMoneyModeType(2);
                putAllDataToFieldMap(2, "Cash Collection");
                ((HomeActivity) mActivity).setDisplayFragment(11);
                break;

            // In this case setDisplayFragment(26) is called before the map is updated, unlike the
            // other two cases.
            case R.id.ll_mobileWallet:
                ((HomeActivity) mActivity).setSendMoneyModeType(3);
                ((HomeActivity) mActivity).setDisplayFragment(26);
                putAllDataToFieldMap(3, "Mobile Wallet");
                break;
        }

    }

}
