/*
 * Shows the details of one money-transfer transaction inside HomeActivity, either right after a
 * transfer is confirmed or when it is opened from history. onCreate reads the user name and
 * session token from preferences, and reads the confirm result, the source mode and the reference
 * number from the host HomeActivity. onCreateView binds the views, sets the toolbar and, through
 * initializeUIComponent, asks ApiManager for the transaction with request code 30. isSuccess
 * stores the returned transaction in a field that every set...Details method and the click handler
 * read. It then picks the account, cash or mobile layout by transfer type and fills the
 * beneficiary, charges and payment-method sections, while header taps toggle sections and
 * btn_WorldPay opens WorldPayActivity for result 2008.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.commonActivity.WorldPayActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.model.confirmTransactionResponse.ConfirmTransactionResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.model.confirmTransactionResponse.TransactionPaymentInstructionsResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.storage.db.appdb.AppDatabase;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * ApiManager reports back through isSuccess and isError, and DialogView calls the button
 * callbacks; the host must be a HomeActivity, because several methods cast mActivity to it without
 * a check.
 */
public class TransactionDetailFragment extends Fragment implements ApiResponseInterface, DialogItemClickListener {

    //region Variable Declaration
    @BindView(R.id.ll_accountModeDetails)
    LinearLayout ll_accountModeDetails;

    @BindView(R.id.ll_cashModeDetails)
    LinearLayout ll_cashModeDetails;

    @BindView(R.id.ll_mobileModeDetails)
    LinearLayout ll_mobileModeDetails;

    /**
     * Beneficiary block that the rl_selectBeneficiary header opens and closes, paired with
     * isBeneficiaryAddressShow.
     */
    @BindView(R.id.ll_beneficiaryDetails)
    LinearLayout ll_beneficiaryDetails;

    @BindView(R.id.rl_selectBeneficiary)
    RelativeLayout rl_selectBeneficiary;

    /**
     * Transaction-details block for the account layout, opened and closed by
     * rl_transiction_details and paired with isBeneficiaryTrasictionDetils.
     */
    @BindView(R.id.ll_trajiction_detils_show_hide)
    LinearLayout ll_trajiction_detils_show_hide;

    /**
     * Cash-mode version of the block above, paired with isBeneficiaryTrasictionDetilsCashMode.
     */
    @BindView(R.id.ll_trajiction_detils_show_hide_cash_mode)
    LinearLayout ll_trajiction_detils_show_hide_cash_mode;

    @BindView(R.id.rl_transiction_details)
    RelativeLayout rl_transiction_details;

    /**
     * Exactly one of the two summary containers is visible, chosen by
     * HomeActivity.isCommingFromHistrory in initializeUIComponent: this one when coming from
     * history.
     */
    @BindView(R.id.summary_show_hide_view1)
    LinearLayout summary_show_hide_view1;

    @BindView(R.id.summary_show_hide_view2)
    LinearLayout summary_show_hide_view2;

    @BindView(R.id.ll_amountDetails)
    LinearLayout ll_amountDetails;

    /**
     * Shown for modes 1 and 2, then shown or hidden again by setBeneficiaryDetails once the
     * payment method and status are known.
     */
    @BindView(R.id.ll_paymentInstruction)
    LinearLayout ll_paymentInstruction;

    @BindView(R.id.rl_amount_details)
    RelativeLayout rl_amount_details;

    /**
     * Its label depends on the payment method ("Done" for 7 or 11, the secure-payment string for
     * 23 or 6), and isSuccess compares that label to decide whether to hide it.
     */
    @BindView(R.id.btn_securePayment)
    Button btn_securePayment;

    /**
     * Visible only for payment method "19" with status PENDING_CLEARANCE, and hidden again when
     * the reference is already stored locally.
     */
    @BindView(R.id.btn_WorldPay)
    Button btn_WorldPay;

    @BindView(R.id.tv_bankAccountNo)
    TextView tv_bankAccountNo;

    @BindView(R.id.tv_bankName)
    TextView tv_bankName;

    @BindView(R.id.tv_bankBranch)
    TextView tv_bankBranch;

    @BindView(R.id.tv_bankIFSCCode)
    TextView tv_bankIFSCCode;

    @BindView(R.id.tv_bankIBANCode)
    TextView tv_bankIBANCode;

    /**
     * Caption for the IFSC value; setTransactionDetails hides both together when the value is
     * empty.
     */
    @BindView(R.id.tvt_bankIFSCCode)
    TextView tvt_bankIFSCCode;

    /**
     * Caption for the IBAN value, hidden together with tv_bankIBANCode.
     */
    @BindView(R.id.tvt_bankIBANCode)
    TextView tvt_bankIBANCode;

    @BindView(R.id.tv_transactionReferenceNo)
    TextView tv_transactionReferenceNo;

    /**
     * Second copy of the reference number, filled with the same value as
     * tv_transactionReferenceNo.
     */
    @BindView(R.id.tv_transactionReferenceNo1)
    TextView tv_transactionReferenceNo1;


    @BindView(R.id.tv_transCreationDate)
    TextView tv_transCreationDate;
    @BindView(R.id.tv_transCreationDateAcct)
    TextView tv_transCreationDateAcct;

    @BindView(R.id.tv_trans_status)
    TextView tv_trans_status;

    @BindView(R.id.tv_collection_ref)
    TextView tv_collection_ref;

    @BindView(R.id.tv_beneficiaryFullName)
    TextView tv_beneficiaryFullName;

    @BindView(R.id.tv_beneficiaryAddress)
    TextView tv_beneficiaryAddress;

    @BindView(R.id.tv_beneficiaryCity)
    TextView tv_beneficiaryCity;

    @BindView(R.id.tv_beneficiaryMobile)
    TextView tv_beneficiaryMobile;

    @BindView(R.id.tv_email)
    TextView tv_email;

    /**
     * Caption for tv_email, hidden with it when the beneficiary has no e-mail.
     */
    @BindView(R.id.tvt_email)
    TextView tvt_email;

    @BindView(R.id.tv_transDate)
    TextView tv_transDate;

    @BindView(R.id.tv_transferType)
    TextView tv_transferType;

    @BindView(R.id.tv_transferTypeName)
    TextView tv_transferTypeName;

    @BindView(R.id.tv_cashCollectionPoint)
    TextView tv_cashCollectionPoint;

    @BindView(R.id.tv_paymentMethodAccount)
    TextView tv_paymentMethodAccount;

    @BindView(R.id.tv_paymentMethodCash)
    TextView tv_paymentMethodCash;

    @BindView(R.id.tv_paymentMethodMobile)
    TextView tv_paymentMethodMobile;

    @BindView(R.id.tv_sendAmountValue)
    TextView tv_sendAmountValue;

    @BindView(R.id.tv_rateValue)
    TextView tv_rateValue;

    @BindView(R.id.tv_receiveAmountValue)
    TextView tv_receiveAmountValue;

    @BindView(R.id.tv_commissionValue)
    TextView tv_commissionValue;

    @BindView(R.id.tv_chargesValue)
    TextView tv_chargesValue;

    @BindView(R.id.tv_taxValue)
    TextView tv_taxValue;

    @BindView(R.id.tv_totalChargesValue)
    TextView tv_totalChargesValue;

    @BindView(R.id.tv_totalPayValue)
    TextView tv_totalPayValue;

    @BindView(R.id.tv_totalPayValue1)
    TextView tv_totalPayValue1;

    @BindView(R.id.tv_mobileTransferType)
    TextView tv_mobileTransferType;

    @BindView(R.id.tv_mobileOperator)
    TextView tv_mobileOperator;

    @BindView(R.id.tv_mobileTransferNo)
    TextView tv_mobileTransferNo;

    @BindView(R.id.tv_mobileCreditType)
    TextView tv_mobileCreditType;

    @BindView(R.id.tv_mobilePurposeOfRemittance)
    TextView tv_mobilePurposeOfRemittance;

    @BindView(R.id.tv_mobileSourceOfIncome)
    TextView tv_mobileSourceOfIncome;

    /**
     * Shown for payment methods 7 and 11 and hidden for 23 and 6.
     */
    @BindView(R.id.ll_vendorAccountDetails)
    LinearLayout ll_vendorAccountDetails;

    /**
     * Opposite of ll_vendorAccountDetails: shown for 23 and 6, hidden for 7 and 11.
     */
    @BindView(R.id.ll_payUsingPayTree)
    LinearLayout ll_payUsingPayTree;

    /**
     * Shown by isSuccess when the reference is found in the local database while the status is
     * still PENDING_CLEARANCE.
     */
    @BindView(R.id.txtPaymentDone)
    TextView txtPaymentDone;

    /**
     * Caption for the total amount; setBeneficiaryDetails writes "Total To Pay" or "Total paid"
     * into it and into tv_total_pay2 by status.
     */
    @BindView(R.id.tv_total_pay1)
    TextView tv_total_pay1;

    @BindView(R.id.tv_total_pay2)
    TextView tv_total_pay2;

    /**
     * Set in onCreate from getActivity(); every HomeActivity cast and toast in this class goes
     * through it.
     */
    private Activity mActivity;

    private View mView;

    /**
     * Built with this fragment as listener, so each request it starts comes back to isSuccess or
     * isError with its request code.
     */
    private ApiManager apiManager;

    /**
     * Pattern "0.00" with English symbols, so amounts always use '.' and carry no grouping:
     * "1234.567" is shown as "1234.57" and "12.5" as "12.50".
     */
    private DecimalFormat decimalFormat;

    /**
     * Read once in onCreate and sent with every detail request together with sessionToken.
     */
    private String userName = "";

    private String sessionToken = "";

    /**
     * Starts as HomeActivity's reference; in mode 1 it is replaced by the confirmed reference, and
     * it is used for the request and the local database lookup.
     */
    private String transactionRefNo = "";

    /**
     * Filled from the purchase URL of a request-31 response.
     */
    private String r1TransPaymentURL = "";

    /**
     * Each of these four flags mirrors the visibility of one section; false means the next tap
     * shows that section.
     */
    private boolean isBeneficiaryAddressShow = false;

    private boolean isAmountDetilsShow = false;

    private boolean isBeneficiaryTrasictionDetils = false;

    private boolean isBeneficiaryTrasictionDetilsCashMode = false;

    /**
     * Read only in mode 1, where its transaction supplies the reference number.
     */
    private ConfirmTransactionResponse.Result confirmTransactionResult;

    /**
     * Null until a request-30 response arrives; every set...Details method and the btn_WorldPay
     * tap dereference it.
     */
    private TransactionDetailResponse.Result.Transaction transaction;

    private DialogView dialogView;

    /**
     * 1 means the screen follows a confirmation (pay button shown, reference taken from the
     * confirm result), 2 means the stored reference is used with the pay button hidden, and 0
     * loads nothing.
     */
    private int transactionDetailShowing = 0;

    /**
     * Transfer type from the response; it selects which mode layout isSuccess shows.
     */
    private String modeType = "";

    /**
     * Empty until the details arrive, so an earlier tap on btn_securePayment does nothing.
     */
    private String paymentMethodType = "";
    //endregion


    //region On Click Listener
    @OnClick({R.id.rl_selectBeneficiary, R.id.rl_amount_details, R.id.btn_securePayment, R.id.rl_transiction_details, R.id.rl_transiction_details_cash_mode, R.id.btn_WorldPay})
    public void onClickListener(View view) {
        // One ButterKnife handler serves all six ids; the four header ids simply toggle their
        // sections.
        switch (view.getId()) {
            case R.id.rl_selectBeneficiary:
                // The flag and the visibility change together, so the next tap reverses the
                // change.
                if (isBeneficiaryAddressShow) {
                    isBeneficiaryAddressShow = false;
                    ll_beneficiaryDetails.setVisibility(View.GONE);
                } else {
                    isBeneficiaryAddressShow = true;
                    ll_beneficiaryDetails.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_amount_details:
                if (isAmountDetilsShow) {
                    isAmountDetilsShow = false;
                    ll_amountDetails.setVisibility(View.GONE);
                } else {
                    isAmountDetilsShow = true;
                    ll_amountDetails.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_securePayment:


                if (!TextUtils.isEmpty(paymentMethodType)) {
                    // For methods 7 and 11, isSuccess labelled this button "Done", and a tap hands
                    // navigation to HomeActivity.setDisplayFragment(1).
                    if (paymentMethodType.equalsIgnoreCase("7") || paymentMethodType.equalsIgnoreCase("11")) {
                        ((HomeActivity) mActivity).setDisplayFragment(1);
                    } else if (paymentMethodType.equalsIgnoreCase("19")) {
                        ToastUtils.showSmallToastMessage(mActivity, "WorldPay");
                    }
                }
                break;

            case R.id.rl_transiction_details:
                if (isBeneficiaryTrasictionDetils) {
                    isBeneficiaryTrasictionDetils = false;
                    ll_trajiction_detils_show_hide.setVisibility(View.GONE);
                } else {
                    isBeneficiaryTrasictionDetils = true;
                    ll_trajiction_detils_show_hide.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rl_transiction_details_cash_mode:
                if (isBeneficiaryTrasictionDetilsCashMode) {
                    isBeneficiaryTrasictionDetilsCashMode = false;
                    ll_trajiction_detils_show_hide_cash_mode.setVisibility(View.GONE);
                } else {
                    isBeneficiaryTrasictionDetilsCashMode = true;
                    ll_trajiction_detils_show_hide_cash_mode.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_WorldPay:

                // Counts local rows with this reference. Any count above zero shows an
                // informational dialog tagged 3 instead of starting a second payment.
                if (AppDatabase.Companion.getDatabase(getContext()).userDao().isRefIdExist(transaction.getTransRef()) > 0) {
                    dialogView.showAlertDialog(getString(R.string.app_name), "You already made payment for this transaction", "Ok", "Cancel", 3);
                } else {
                    // The amount, IFSC code and account number go to WorldPayActivity as one
                    // serializable map under "hashMap".
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", transaction.getRemitterPayAmount());
                    hashMap.put("bank_ifsc_code", transaction.getBenefBankIfscCode());
                    hashMap.put("bank_account_number", transaction.getBenefUtilityAccountNo());
                    // The remitter is placed in a shared static field before the next activity
                    // starts.
                    AppConstants.remitter = ((HomeActivity) mActivity).getRemitter();

                    Intent intent = new Intent(mActivity, WorldPayActivity.class);
                    intent.putExtra("hashMap", hashMap);
                    intent.putExtra("trans_ref", transaction.getTransRef());
                    // Code 2008 is the one onActivityResult checks to know this payment screen has
                    // returned.
                    startActivityForResult(intent, 2008);
                }

                break;

        }
    }
    //endregion


    //region Life Cycle methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Everything read here must be ready before onCreateView, because initializeUIComponent
        // depends on transactionDetailShowing, transactionRefNo and confirmTransactionResult.
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        apiManager = new ApiManager((FragmentActivity) mActivity, this);
        // English symbols keep the decimal separator as '.' whatever the device locale is.
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
        userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
        sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
        // These three values come from the host activity at creation time, so a later change there
        // is not seen by this instance.
        confirmTransactionResult = ((HomeActivity) mActivity).getConfirmTransactionDetails();
        transactionDetailShowing = ((HomeActivity) mActivity).getTransactionDetailsShowingFrom();
        transactionRefNo = ((HomeActivity) mActivity).getTransactionRefNo();
        dialogView = new DialogView(mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mView = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        // Binding must come before updateToolbar and initializeUIComponent, since both touch the
        // bound views.
        ButterKnife.bind(TransactionDetailFragment.this, mView);
        updateToolbar();
        // Also fires the detail request for modes 1 and 2, so data can arrive only after the views
        // exist.
        initializeUIComponent();
        return mView;
    }
    //endregion


    //region Custom methods
    private void callPayTreeURl() {
        if (GlobalAccess.isOnline(mActivity)) {
            if (!TextUtils.isEmpty(r1TransPaymentURL)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(r1TransPaymentURL));
                startActivity(browserIntent);
            } else {
                ToastUtils.showLongToastMessage(mActivity, "Payment not proceed due to cause of wrong url.");
            }
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    private int genRandomNumber() {
        Random random = new Random(System.currentTimeMillis());
        int p_isto = random.nextInt(2) + 1;
        return ((p_isto * 10000) + random.nextInt(10000));
    }

    /**
     * Request code 30 is the one isSuccess handles. When offline only a toast appears, and the
     * screen keeps its unfilled layout.
     */
    private void getTransactionDetails() {
        if (GlobalAccess.isOnline(mActivity)) {
            apiManager.getTransactionDetails(userName, sessionToken, transactionRefNo, 30);
        } else {
            ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
        }
    }

    private void initializeUIComponent() {
        // The history flag picks which of the two summary containers is visible.
        if (((HomeActivity) mActivity).isCommingFromHistrory()) {
            summary_show_hide_view1.setVisibility(View.VISIBLE);
            summary_show_hide_view2.setVisibility(View.GONE);
        } else {
            summary_show_hide_view1.setVisibility(View.GONE);
            summary_show_hide_view2.setVisibility(View.VISIBLE);
        }
        switch (transactionDetailShowing) {
            // Mode 0 sends no request, so transaction stays null and the detail sections are never
            // filled.
            case 0:
                break;

            case 1:
                ll_paymentInstruction.setVisibility(View.VISIBLE);
                btn_securePayment.setVisibility(View.VISIBLE);
                ConfirmTransactionResponse.Result.Transaction confirmTransactionResult1 = confirmTransactionResult.getTransaction();
                // A confirm result without a transaction ends setup here, before any reference is
                // shown or requested.
                if (confirmTransactionResult1 == null) {
                    return;
                }
                // Overwriting the field makes the detail request and the later local database
                // lookup use the confirmed reference.
                transactionRefNo = confirmTransactionResult1.getReferenceNumber();
                tv_transactionReferenceNo.setText(transactionRefNo);
                tv_transactionReferenceNo1.setText(transactionRefNo);
                tv_collection_ref.setText(transactionRefNo);
                getTransactionDetails();
                break;

            // Same flow as mode 1 but keeps the reference from HomeActivity and hides
            // btn_securePayment.
            case 2:
                ll_paymentInstruction.setVisibility(View.VISIBLE);
                btn_securePayment.setVisibility(View.GONE);
                tv_transactionReferenceNo.setText(transactionRefNo);
                tv_transactionReferenceNo1.setText(transactionRefNo);
                tv_collection_ref.setText(transactionRefNo);
                getTransactionDetails();
                break;
        }
    }

    /**
     * Status is trimmed and compared ignoring case. With method "19": PENDING_CLEARANCE shows
     * btn_WorldPay and "Total To Pay", DELETED shows "Total To Pay" without the button, and any
     * other status such as PAID shows "Total paid". Other methods behave the same way but toggle
     * ll_paymentInstruction instead of the button.
     */
    private void setBeneficiaryDetails() {

        if(transaction.getPaymentMethod().equals("19")){
            ll_paymentInstruction.setVisibility(View.GONE);
            if (transaction.getStatus().trim().equalsIgnoreCase("PENDING_CLEARANCE")) {
                tv_total_pay2.setText("Total To Pay");
                tv_total_pay1.setText("Total To Pay");
                btn_WorldPay.setVisibility(View.VISIBLE);
            }else if (!transaction.getStatus().trim().equalsIgnoreCase("DELETED")) {
                    btn_WorldPay.setVisibility(View.GONE);
                    tv_total_pay2.setText("Total paid");
                    tv_total_pay1.setText("Total paid");
                } else {
                    btn_WorldPay.setVisibility(View.GONE);
                    tv_total_pay2.setText("Total To Pay");
                    tv_total_pay1.setText("Total To Pay");
                }
        }
        else{
            btn_WorldPay.setVisibility(View.GONE);
            if (transaction.getStatus().trim().equalsIgnoreCase("PENDING_CLEARANCE")) {
                ll_paymentInstruction.setVisibility(View.VISIBLE);
                tv_total_pay2.setText("Total To Pay");
                tv_total_pay1.setText("Total To Pay");
            }else if (!transaction.getStatus().trim().equalsIgnoreCase("DELETED")) {
                ll_paymentInstruction.setVisibility(View.GONE);
                tv_total_pay2.setText("Total paid");
                tv_total_pay1.setText("Total paid");
            } else {
                ll_paymentInstruction.setVisibility(View.GONE);
                tv_total_pay2.setText("Total To Pay");
                tv_total_pay1.setText("Total To Pay");
            }
        }

        tv_beneficiaryFullName.setText(transaction.getBenefName());
        tv_beneficiaryAddress.setText(transaction.getBenefAddresss1());
        tv_beneficiaryCity.setText(transaction.getBenefCity());
        tv_beneficiaryMobile.setText(transaction.getBenefMobile());
        // An empty e-mail hides both the value and its caption, so no blank row remains.
        if (!TextUtils.isEmpty(transaction.getBenefEmail())) {
            tv_email.setText(transaction.getBenefEmail());
        } else {
            tv_email.setVisibility(View.GONE);
            tvt_email.setVisibility(View.GONE);
        }

        if (transaction.getPaymentMethod().equalsIgnoreCase("19")) {
            ll_paymentInstruction.setVisibility(View.GONE);
        }
    }

    /**
     * The creation date is parsed with a numeric-offset ISO pattern and shown as day, short month
     * name and year. An empty result leaves both date views unchanged.
     */
    private void setCashModeTransactionDetails() {
        if (!TextUtils.isEmpty(transaction.getCreationDate())) {
            String transDate = GlobalAccess.formattedDateFromString("yyyy-MM-dd'T'HH:mm:ssZ", "dd MMM yyyy", transaction.getCreationDate());
            if (!TextUtils.isEmpty(transDate)) {
                tv_transCreationDate.setText(transDate);
                tv_transDate.setText(transDate);
            }
        }
        if (!TextUtils.isEmpty(transaction.getStatus())) {
            tv_trans_status.setText(transaction.getStatus().trim());
        }
        if (!TextUtils.isEmpty(transaction.getTransType())) {
            tv_transferType.setText(transaction.getTransType());
        }
        if (!TextUtils.isEmpty(transaction.getCollectionPoint())) {
            tv_cashCollectionPoint.setText(transaction.getCollectionPoint());
        }

        // Codes 7 and 11 map to the bank-transfer label; 6, 23 and 19 map to the debit-card label.
        // An empty code also shows debit card, and any other code leaves the view as inflated.
        if (!TextUtils.isEmpty(transaction.getPaymentMethod())) {
            if (transaction.getPaymentMethod().equalsIgnoreCase("7")) {
                tv_paymentMethodCash.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("6")) {
                tv_paymentMethodCash.setText(getString(R.string.debit_card));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("11")) {
                tv_paymentMethodCash.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("23") || transaction.getPaymentMethod().equalsIgnoreCase("19")) {
                tv_paymentMethodCash.setText(getString(R.string.debit_card));
            }
        } else {
            tv_paymentMethodCash.setText(getString(R.string.debit_card));
        }
    }

    /**
     * Fills the mobile layout, but writes the date into tv_transCreationDateAcct, the same view
     * the account layout uses.
     */
    private void setMobileModeTransactionDetails() {
        if (!TextUtils.isEmpty(transaction.getCreationDate())) {
            String transDate = GlobalAccess.formattedDateFromString("yyyy-MM-dd'T'HH:mm:ssZ", "dd MMM yyyy", transaction.getCreationDate());
            if (!TextUtils.isEmpty(transDate)) {
                tv_transCreationDateAcct.setText(transDate);
                tv_transDate.setText(transDate);
            }
        }
        if (!TextUtils.isEmpty(transaction.getStatus())) {
            tv_trans_status.setText(transaction.getStatus().trim());
        }
        if (!TextUtils.isEmpty(transaction.getSourceOfIncome())) {
            tv_mobileSourceOfIncome.setText(transaction.getSourceOfIncome());
        }
        if (!TextUtils.isEmpty(transaction.getPurpose())) {
            tv_mobilePurposeOfRemittance.setText(transaction.getPurpose());
        }
        if (!TextUtils.isEmpty(transaction.getTransType())) {
            tv_mobileTransferType.setText(transaction.getTransType());
        }
        if (!TextUtils.isEmpty(transaction.getBenefMobileNumber())) {
            tv_mobileTransferNo.setText(transaction.getBenefMobileNumber());
        }
        if (!TextUtils.isEmpty(transaction.getBenefMobileNetwork())) {
            tv_mobileOperator.setText(transaction.getBenefMobileNetwork());
        }
        if (!TextUtils.isEmpty(transaction.getMobileNetworkCreditType())) {
            tv_mobileCreditType.setText(transaction.getMobileNetworkCreditType());
        }
        // Here only 7, 11, 6 and 23 are mapped; 19 or an empty code leaves tv_paymentMethodMobile
        // unchanged.
        if (!TextUtils.isEmpty(transaction.getPaymentMethod())) {
            if (transaction.getPaymentMethod().equalsIgnoreCase("7")) {
                tv_paymentMethodMobile.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("6")) {
                tv_paymentMethodMobile.setText(getString(R.string.debit_card));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("11")) {
                tv_paymentMethodMobile.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("23")) {
                tv_paymentMethodMobile.setText(getString(R.string.debit_card));
            }
        }
    }

    /**
     * Fills the account layout. Each value is written only when it is non-empty, and the IFSC and
     * IBAN rows are hidden together with their captions when empty.
     */
    private void setTransactionDetails() {
        if (!TextUtils.isEmpty(transaction.getCreationDate())) {
            String transDate = GlobalAccess.formattedDateFromString("yyyy-MM-dd'T'HH:mm:ssZ", "dd MMM yyyy", transaction.getCreationDate());
            if (!TextUtils.isEmpty(transDate)) {
                tv_transCreationDateAcct.setText(transDate);
                tv_transDate.setText(transDate);
            }
        }
        if (!TextUtils.isEmpty(transaction.getStatus())) {
            tv_trans_status.setText(transaction.getStatus().trim());
        }
        if (!TextUtils.isEmpty(transaction.getTransType())) {
            tv_transferTypeName.setText(transaction.getTransType());
        }
        if (!TextUtils.isEmpty(transaction.getBenefAcccount())) {
            tv_bankAccountNo.setText(transaction.getBenefAcccount());
        }
        if (!TextUtils.isEmpty(transaction.getBenefBankIfscCode())) {
            tv_bankIFSCCode.setText(transaction.getBenefBankIfscCode());
        } else {
            tv_bankIFSCCode.setVisibility(View.GONE);
            tvt_bankIFSCCode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(transaction.getBenefBankIban())) {
            tv_bankIBANCode.setText(transaction.getBenefBankIban());
        } else {
            tvt_bankIBANCode.setVisibility(View.GONE);
            tv_bankIBANCode.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(transaction.getBenefBank())) {
            tv_bankName.setText(transaction.getBenefBank());
        }
        if (!TextUtils.isEmpty(transaction.getBenefBranch())) {
            tv_bankBranch.setText(transaction.getBenefBranch());
        }
        if (!TextUtils.isEmpty(transaction.getPaymentMethod())) {
            if (transaction.getPaymentMethod().equalsIgnoreCase("7")) {
                tv_paymentMethodAccount.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("6")) {
                tv_paymentMethodAccount.setText(getString(R.string.debit_card));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("11")) {
                tv_paymentMethodAccount.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("23") || transaction.getPaymentMethod().equalsIgnoreCase("19")) {
                tv_paymentMethodAccount.setText(getString(R.string.debit_card));
            }
        } else {
            tv_paymentMethodAccount.setText(getString(R.string.debit_card));
        }

    }

    /**
     * Each amount string is parsed as a double, formatted to two decimals and prefixed with its
     * currency: source "GBP" and amount "100" gives "GBP 100.00". The rate has no currency, and a
     * non-numeric value throws NumberFormatException, which is not caught here.
     */
    private void setTransferChargesResult() {

        if (!TextUtils.isEmpty(transaction.getSourceTransferAmount())) {
            tv_sendAmountValue.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getSourceTransferAmount())));
        }
        if (!TextUtils.isEmpty(transaction.getRate())) {
            tv_rateValue.setText(decimalFormat.format(Double.parseDouble(transaction.getRate())));
        }
        if (!TextUtils.isEmpty(transaction.getDestinationAmount())) {
            tv_receiveAmountValue.setText(transaction.getDestinationCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getDestinationAmount())));
        }
        if (!TextUtils.isEmpty(transaction.getCommission())) {
            tv_commissionValue.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getCommission())));
        }
        if (!TextUtils.isEmpty(transaction.getAgentFee())) {
            tv_chargesValue.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getAgentFee())));
        }
        if (!TextUtils.isEmpty(transaction.getTax())) {
            tv_taxValue.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getTax())));
        }
        if (!TextUtils.isEmpty(transaction.getCommission())) {
            tv_totalChargesValue.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getCommission())));
        }
        // Both total views get the same text so the two summary containers agree.
        if (!TextUtils.isEmpty(transaction.getRemitterPayAmount())) {
            tv_totalPayValue.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getRemitterPayAmount())));
            tv_totalPayValue1.setText(transaction.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(transaction.getRemitterPayAmount())));
        }
    }

    /**
     * The title depends on the history flag; the left title, logo and menu are hidden, and the
     * back arrow and title are shown.
     */
    private void updateToolbar() {
        if (((HomeActivity) mActivity).isCommingFromHistrory()) {
            ((HomeActivity) mActivity).setToolbarTitleText("Transaction Summary");
        } else {
            ((HomeActivity) mActivity).setToolbarTitleText("Payment Instructions");
        }
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }


    //endregion

    public String generateMD5Token(String message) {
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message.getBytes());

            byte[] digestBytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte digestByte : digestBytes) {
                String hex = Integer.toHexString(0xFF & digestByte);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            digest = sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return digest;
    }

    @Override
    public void isError(Object response, String failureMessage, int requestCode) {
        // An empty failure message produces no toast, so the error passes silently.
        if (!TextUtils.isEmpty(failureMessage)) {
            ToastUtils.showLongToastMessage(mActivity, failureMessage);
        }
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        // Request 30 carries a TransactionDetailResponse.Result; the cast fails for any other
        // response type.
        if (requestCode == 30) {
            transaction = ((TransactionDetailResponse.Result) response).getTransaction();
            // The type is compared ignoring case against "Account", "Cash Collection" and "Mobile
            // Transfer". Any other type leaves all three layouts as inflated but still fills the
            // beneficiary and charge sections.
            modeType = transaction.getTransType();
            if (modeType.equalsIgnoreCase("Account")) {
                ll_accountModeDetails.setVisibility(View.VISIBLE);
                ll_cashModeDetails.setVisibility(View.GONE);
                setTransactionDetails();
            } else if (modeType.equalsIgnoreCase("Cash Collection")) {
                ll_accountModeDetails.setVisibility(View.GONE);
                ll_cashModeDetails.setVisibility(View.VISIBLE);
                setCashModeTransactionDetails();
            } else if (modeType.equalsIgnoreCase("Mobile Transfer")) {
                ll_accountModeDetails.setVisibility(View.GONE);
                ll_cashModeDetails.setVisibility(View.GONE);
                ll_mobileModeDetails.setVisibility(View.VISIBLE);
                setMobileModeTransactionDetails();
            }
            // These run for every transfer type, after the mode layout has been filled.
            setBeneficiaryDetails();
            setTransferChargesResult();
            // Stored so btn_securePayment can act on it later.
            paymentMethodType = transaction.getPaymentMethod();
            if (!TextUtils.isEmpty(paymentMethodType)) {
                // 7 and 11 show vendor account details with a "Done" button; 23 and 6 show
                // ll_payUsingPayTree with the secure-payment label; other codes leave both blocks
                // and the label as they were.
                if (paymentMethodType.equalsIgnoreCase("7") || paymentMethodType.equalsIgnoreCase("11")) {
                    ll_vendorAccountDetails.setVisibility(View.VISIBLE);
                    ll_payUsingPayTree.setVisibility(View.GONE);
                    btn_securePayment.setText("Done");
                } else if (paymentMethodType.equalsIgnoreCase("23") || paymentMethodType.equalsIgnoreCase("6")) {
                    ll_vendorAccountDetails.setVisibility(View.GONE);
                    ll_payUsingPayTree.setVisibility(View.VISIBLE);
                    btn_securePayment.setText(getText(R.string.payment_securely));
                }
            }

            // A stored reference means the payment was already made from this device
            if (AppDatabase.Companion.getDatabase(getContext()).userDao().isRefIdExist(transactionRefNo) > 0 && transaction.getStatus().equals("PENDING_CLEARANCE")) {
                // Only the secure-payment button is hidden, so the "Done" button for methods 7 and
                // 11 stays usable.
                if (btn_securePayment.getText().equals(getString(R.string.payment_securely))) {
                    btn_securePayment.setVisibility(View.GONE);
                }
                btn_WorldPay.setVisibility(View.GONE);
                txtPaymentDone.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == 31) {
            // Request 31 yields the purchase URL that r1TransPaymentURL holds.
            r1TransPaymentURL = ((TransactionPaymentInstructionsResponse) response).getPurchaseUrl();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the 2008 payment screen starts a fresh HomeActivity and
        // finishes the current one; a cancelled return leaves this screen as it is.
        if (requestCode == 2008) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
            }
        }
    }

    @Override
    public void onOkButtonClick(int isFrom) {

    }

    @Override
    public void onCancelButtonClick(int isFrom) {

    }
}
