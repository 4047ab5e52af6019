/*
 * Shows one beneficiary's stored details and lets the user expand the bank, cash-collection,
 * utility-bill and mobile-transfer sections, or move on to sending money or editing. When the view
 * is created it binds the layout, resets the host toolbar, then reads the beneficiary bean held by
 * the host HomeActivity and fills the personal fields and each section from it. Section fields are
 * shown only for non-null, non-empty values. The host activity is the shared state: the fragment
 * reads the bean from it, writes the beneficiary id into its send-money field map, and asks it to
 * switch the displayed fragment.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.adapter.BeneficaryBankListAdapter;
import com.daltebex.model.beneficiaryDetails.BeneficiaryDetailResponse;

/**
 * Must be hosted by HomeActivity, because every call to the host casts mActivity to it; any other
 * host throws ClassCastException on first use.
 */
public class BeneficaryDetailFragment extends Fragment {

    /**
     * Root view inflated in onCreateView and returned to the framework; ButterKnife binds the
     * annotated fields against it.
     */
    private View mView;
    /**
     * Captured in onCreate, which runs before onCreateView, so it is set by the time toolbar and
     * UI setup use it.
     */
    private Activity mActivity;
    /**
     * Row containers for the three mobile-transfer values; createMobileTransferView shows or
     * removes each one together with its text view.
     */
    @BindView(R.id.ll_mob_number)
    LinearLayout ll_mob_number;
    @BindView(R.id.ll_mob_network)
    LinearLayout ll_mob_network;
    @BindView(R.id.ll_mob_credit)
    LinearLayout ll_mob_credit;
    @BindView(R.id.tv_bef_name)
    TextView tv_bef_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_cash_bank)
    TextView tv_cash_bank;
    @BindView(R.id.tv_cash_id)
    TextView tv_cash_id;
    @BindView(R.id.tv_cash_name)
    TextView tv_cash_name;
    @BindView(R.id.tv_cash_address)
    TextView tv_cash_address;
    @BindView(R.id.tv_cash_tel)
    TextView tv_cash_tel;
    @BindView(R.id.tv_cash_state)
    TextView tv_cash_state;
    @BindView(R.id.tv_cash_city)
    TextView tv_cash_city;
    @BindView(R.id.tv_cash_code)
    TextView tv_cash_code;
    /**
     * Receives the same collection-point bank text as tv_cash_bank, but its visibility is never
     * changed here.
     */
    @BindView(R.id.tv_cashbank)
    TextView tv_cashbank;
    @BindView(R.id.tv_util_billcom)
    TextView tv_util_billcom;
    @BindView(R.id.tv_util_billcode)
    TextView tv_util_billcode;
    @BindView(R.id.tv_util_billbank)
    TextView tv_util_billbank;
    @BindView(R.id.tv_util_billacct)
    TextView tv_util_billacct;
    @BindView(R.id.tv_util_billadd)
    TextView tv_util_billadd;
    @BindView(R.id.tv_mob_number)
    TextView tv_mob_number;
    @BindView(R.id.tv_mob_network)
    TextView tv_mob_network;
    @BindView(R.id.tv_mob_credit)
    TextView tv_mob_credit;
    /**
     * Collapsible bodies toggled by the arrow clicks; the cash arrow toggles ll_cashdrop_view,
     * while ll_cashCollection is made visible only when cash collection data exists.
     */
    @BindView(R.id.ll_utillity)
    LinearLayout ll_utillity;
    @BindView(R.id.ll_cashCollection)
    LinearLayout ll_cashCollection;
    @BindView(R.id.ll_cashdrop_view)
    LinearLayout ll_cashdrop_view;
    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @BindView(R.id.ll_mobile_data)
    LinearLayout ll_mobile_data;
    @BindView(R.id.img_mobile_up_down)
    ImageView img_mobile_up_down;
    @BindView(R.id.img_utillity_up_down)
    ImageView img_utillity_up_down;
    @BindView(R.id.img_cash_up_down)
    ImageView img_cash_up_down;
    @BindView(R.id.img_bank_up_down)
    ImageView img_bank_up_down;
    @BindView(R.id.btn_sendTransaction)
    Button btn_sendTransaction;
    /**
     * Set from the host in initializeUIComponent and read again on the send click, so the send
     * path relies on the view having been created first.
     */
    private BeneficiaryDetailResponse.Result.Beneficiary beneficiaryDetails;
    private BeneficaryBankListAdapter bankListAdapter;
    @BindView(R.id.bank_recycler)
    RecyclerView bank_recycler;
    /**
     * Section objects taken from beneficiaryDetails; each may be null, and a null one leaves its
     * section as laid out.
     */
    private BeneficiaryDetailResponse.Result.UtilityBill utilityBill;
    private BeneficiaryDetailResponse.Result.CashCollection cashCollection;
    private BeneficiaryDetailResponse.Result.MobileTransfer mobileTransfer;
    @BindView(R.id.img_edit)
    Button img_edit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the framework attaches the returned view to container
        // itself.
        mView = inflater.inflate(R.layout.fragment_beneficiary_list_new, container, false);
        // Binding must come before initializeUIComponent, which writes into the bound views;
        // without it those fields are still null.
        ButterKnife.bind(this, mView);
        updateToolbar();
        initializeUIComponent();
        return mView;
    }

    /**
     * One handler for the four section arrows, the send button and the edit button, dispatched by
     * view id.
     */
    @OnClick({R.id.img_bank_up_down,R.id.img_cash_up_down,R.id.img_mobile_up_down,R.id.img_utillity_up_down,R.id.btn_sendTransaction,R.id.img_edit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_bank_up_down:
                manageBankClick();
                break;
            case R.id.img_cash_up_down:
                manageCashClick();
                break;
            case R.id.img_mobile_up_down:
                manageMobileTransferClick();
                break;
            case R.id.img_utillity_up_down:
                manageUtillityClick();
                break;
            case R.id.btn_sendTransaction:
                // The id goes into the shared field map and the country into the host before the
                // screen switches, so both are in place for whatever display index 3 shows.
                putAllDataToFieldMap();
                ((HomeActivity) mActivity).setBeneficiaryCountryName(beneficiaryDetails.getCountry());
                ((HomeActivity) mActivity).setDisplayFragment(3);
                break;
            // Switches the host to display index 29 without writing anything into the field map.
            case R.id.img_edit:
                ((HomeActivity) mActivity).setDisplayFragment(29);
                break;
        }
    }

    /**
     * Stores the id as text under the key beneficiary_id; an id of 42 is stored as "42".
     */
    private void putAllDataToFieldMap() {
        ((HomeActivity) mActivity).getSendMoneyFieldMap().put("beneficiary_id", String.valueOf(beneficiaryDetails.getBeneficiaryId()));
    }

    /**
     * Because onCreateView runs again whenever the view is recreated, this toolbar state is
     * reapplied each time rather than kept from an earlier screen.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Beneficiary Details");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    private void initializeUIComponent() {
        // The host must already hold a non-null beneficiary bean; every getter below dereferences
        // it, so null throws NullPointerException here.
        beneficiaryDetails = ((HomeActivity) mActivity).getBeneficiaryDetailBean();

        tv_email.setText(beneficiaryDetails.getEmail());
        tv_address.setText(beneficiaryDetails.getAddress1());
        tv_mobile.setText(beneficiaryDetails.getMobile());
        tv_country.setText(beneficiaryDetails.getCountry());
        tv_city.setText(beneficiaryDetails.getCity());
        tv_bef_name.setText(beneficiaryDetails.getName());
        // Each create method reads its own section from beneficiaryDetails and changes only its
        // own views.
        createBankView();
        createCashView();
        createUtillityView();
        createMobileTransferView();
    }

    private void createBankView() {
        // The transfer object must be non-null since its list is read directly; the adapter also
        // receives the whole beneficiary.
        bankListAdapter = new BeneficaryBankListAdapter(mActivity, beneficiaryDetails.getTransferObject().getTransferList(), beneficiaryDetails);
        // RecyclerView lays out nothing without a layout manager; this one stacks the bank rows
        // vertically.
        LinearLayoutManager mLayoutManagerBc = new LinearLayoutManager(mActivity);
        bank_recycler.setLayoutManager(mLayoutManagerBc);
        bank_recycler.setAdapter(bankListAdapter);
    }

    private void createCashView() {
        cashCollection = beneficiaryDetails.getCashCollection();
        System.out.println("BeneficaryDetailFragment.createCashView " + cashCollection);

        // A null section leaves ll_cashCollection and all its fields at their layout visibility.
        if (cashCollection != null) {
            ll_cashCollection.setVisibility(View.VISIBLE);
            // Each field below follows one rule: null or empty text leaves the view as laid out,
            // any other text makes it visible and sets it. equalsIgnoreCase against an empty
            // string is true only for an empty string, so it acts as an emptiness check.
            if (cashCollection.getCollectionPointBank() != null && !cashCollection.getCollectionPointBank().equalsIgnoreCase("")) {
                tv_cash_bank.setVisibility(View.VISIBLE);
                tv_cash_bank.setText(cashCollection.getCollectionPointBank());
                tv_cashbank.setText(cashCollection.getCollectionPointBank());
            }
            // The collection id is numeric, so 0 is treated as absent; an id of 7 is shown as "7".
            if (cashCollection.getCollectionId() != 0) {
                tv_cash_id.setVisibility(View.VISIBLE);
                tv_cash_id.setText(String.valueOf(cashCollection.getCollectionId()));
            }
            if (cashCollection.getCollectionPointName() != null && !cashCollection.getCollectionPointName().equalsIgnoreCase("")) {
                tv_cash_name.setVisibility(View.VISIBLE);
                tv_cash_name.setText(cashCollection.getCollectionPointName());
            }
            if (cashCollection.getCollectionPointAddress() != null && !cashCollection.getCollectionPointAddress().equalsIgnoreCase("")) {
                tv_cash_address.setVisibility(View.VISIBLE);
                tv_cash_address.setText(cashCollection.getCollectionPointAddress());
            }
            if (cashCollection.getCollectionPointState() != null && !cashCollection.getCollectionPointState().equalsIgnoreCase("")) {
                tv_cash_state.setVisibility(View.VISIBLE);
                tv_cash_state.setText(cashCollection.getCollectionPointState());
            }
            if (cashCollection.getCollectionPointCity() != null && !cashCollection.getCollectionPointCity().equalsIgnoreCase("")) {
                tv_cash_city.setVisibility(View.VISIBLE);
                tv_cash_city.setText(cashCollection.getCollectionPointCity());
            }
            if (cashCollection.getCollectionPointCode() != null && !cashCollection.getCollectionPointCode().equalsIgnoreCase("")) {
                tv_cash_code.setVisibility(View.VISIBLE);
                tv_cash_code.setText(cashCollection.getCollectionPointCode());
            }
            if (cashCollection.getCollectionPointTel() != null && !cashCollection.getCollectionPointTel().equalsIgnoreCase("")) {
                tv_cash_tel.setVisibility(View.VISIBLE);
                tv_cash_tel.setText(cashCollection.getCollectionPointTel());
            }
        }
    }

    private void createUtillityView() {
        utilityBill = beneficiaryDetails.getUtilityBill();
        // Unlike the cash and mobile sections, no container is made visible here; only individual
        // fields are shown.
        if (utilityBill != null) {
            if (utilityBill.getBillCompany() != null && !utilityBill.getBillCompany().equalsIgnoreCase("")) {
                tv_util_billcom.setVisibility(View.VISIBLE);
                tv_util_billcom.setText(utilityBill.getBillCompany());
            }
            if (utilityBill.getBillCompanyCode() != null && !utilityBill.getBillCompanyCode().equalsIgnoreCase("")) {
                tv_util_billcode.setVisibility(View.VISIBLE);
                tv_util_billcode.setText(utilityBill.getBillCompanyCode());
            }
            if (utilityBill.getBillBank() != null && !utilityBill.getBillBank().equalsIgnoreCase("")) {
                tv_util_billbank.setVisibility(View.VISIBLE);
                tv_util_billbank.setText(utilityBill.getBillBank());
            }
            if (utilityBill.getBillAccountNo() != null && !utilityBill.getBillAccountNo().equalsIgnoreCase("")) {
                tv_util_billacct.setVisibility(View.VISIBLE);
                tv_util_billacct.setText(utilityBill.getBillAccountNo());
            }
            if (utilityBill.getBillAddress1() != null && !utilityBill.getBillAddress1().equalsIgnoreCase("")) {
                tv_util_billadd.setVisibility(View.VISIBLE);
                tv_util_billadd.setText(utilityBill.getBillAddress1());
            }
        }
    }

    private void createMobileTransferView() {
        mobileTransfer = beneficiaryDetails.getMobileTransfer();

        // ll_mobile is shown whenever the section object exists, even if all three fields turn out
        // empty.
        if (mobileTransfer != null) {
            ll_mobile.setVisibility(View.VISIBLE);
            // Unlike the cash and utility sections, an empty value here hides its whole row with
            // GONE instead of leaving it as laid out.
            if (mobileTransfer.getMobileTransferNumber() != null && !mobileTransfer.getMobileTransferNumber().equalsIgnoreCase("")) {
                tv_mob_number.setVisibility(View.VISIBLE);
                tv_mob_number.setText(mobileTransfer.getMobileTransferNumber());
                ll_mob_number.setVisibility(View.VISIBLE);
            } else {
                ll_mob_number.setVisibility(View.GONE);
            }

            if (mobileTransfer.getMobileTransferNetwork() != null && !mobileTransfer.getMobileTransferNetwork().equalsIgnoreCase("")) {
                tv_mob_network.setVisibility(View.VISIBLE);
                tv_mob_network.setText(mobileTransfer.getMobileTransferNetwork());
                ll_mob_network.setVisibility(View.VISIBLE);
            }else{
                ll_mob_network.setVisibility(View.GONE);
            }

            // The ll_mob_credit row is toggled along with the credit text view.
            if (mobileTransfer.getMobileTransferCreditType() != null && !mobileTransfer.getMobileTransferCreditType().equalsIgnoreCase("")) {
                tv_mob_credit.setVisibility(View.VISIBLE);
                tv_mob_credit.setText(mobileTransfer.getMobileTransferCreditType());
                ll_mob_credit.setVisibility(View.VISIBLE);
            }
            else{
                ll_mob_credit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles the section: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE; the three
     * methods below follow the same pattern.
     */
    private void manageBankClick() {
        if (bank_recycler.getVisibility() == View.VISIBLE) {
            bank_recycler.setVisibility(View.GONE);
        } else
            bank_recycler.setVisibility(View.VISIBLE);

        // Focus is requested after either branch; when the view has just been set to GONE the
        // request has no effect.
        bank_recycler.requestFocus();
    }

    /**
     * Toggles ll_cashdrop_view but requests focus on the outer ll_cashCollection container.
     */
    private void manageCashClick() {
        if (ll_cashdrop_view.getVisibility() == View.VISIBLE) {
            ll_cashdrop_view.setVisibility(View.GONE);
        } else
            ll_cashdrop_view.setVisibility(View.VISIBLE);

        ll_cashCollection.requestFocus();
    }

    private void manageUtillityClick() {
        if (ll_utillity.getVisibility() == View.VISIBLE) {
            ll_utillity.setVisibility(View.GONE);
        } else
            ll_utillity.setVisibility(View.VISIBLE);

        ll_utillity.requestFocus();
    }

    /**
     * Toggles only the ll_mobile_data body; the per-field rows keep the visibility set in
     * createMobileTransferView.
     */
    private void manageMobileTransferClick(){
        if (ll_mobile_data.getVisibility() == View.VISIBLE) {
            ll_mobile_data.setVisibility(View.GONE);
        } else
            ll_mobile_data.setVisibility(View.VISIBLE);

        ll_mobile_data.requestFocus();
    }
}
