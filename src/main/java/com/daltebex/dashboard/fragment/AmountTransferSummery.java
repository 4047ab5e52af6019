/*
 * Shows a summary of a money transfer that was created earlier and lets the user confirm or cancel
 * it. onCreate takes the create-transaction result from the hosting HomeActivity. onCreateView
 * binds the views, sets the toolbar and reads the send-money field map, then fills one of three
 * detail panels (account, cash collection or mobile transfer) along with the beneficiary and
 * amount sections. Confirming first looks in the local database for a payment already recorded
 * under the transaction reference, and only then sends the confirm request through ApiManager. Its
 * success callback either opens a payment activity and waits for its result, or hands the confirm
 * result back to HomeActivity.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltebex.R;
import com.daltebex.commonActivity.WorldPayActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.model.confirmTransactionResponse.ConfirmTransactionResponse;
import com.daltebex.model.createTransaction.CreateTransactionResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.storage.db.appdb.AppDatabase;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.DialogView;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts as the ApiManager callback for the confirm request and as the DialogView callback for the
 * duplicate-payment alert. Every cast of mActivity assumes the host is HomeActivity, so a
 * different host would fail with a ClassCastException.
 */
public class AmountTransferSummery extends Fragment implements ApiResponseInterface, DialogItemClickListener {

    private View mView;
    private Activity mActivity;
    /**
     * Copied from the create-transaction result in initializeUIComponent. Here it is never read.
     */
    private boolean smsVerificationCodeRequired;
    /**
     * Copied from the create-transaction result. It only chooses between two message strings at
     * the end of initializeUIComponent.
     */
    private boolean emailVerificationCodeRequired;
    /**
     * The transaction in the create result. It feeds every panel, the duplicate check in
     * confirmTransaction and the amount passed to the payment activity.
     */
    CreateTransactionResponse.Result.Transaction transaction;
    /**
     * Stays empty until initializeUIComponent finds a non-null transaction. It is then sent as the
     * transaction id in the confirm request.
     */
    private String transactionId = "";
    private ApiManager apiManager;
    private DialogView mDialogView;
    /**
     * Set in updateToolbar from HomeActivity's send-money field map. setTransactionDetails reads
     * the keys "source_of_income" and "purpose" from it when the transaction leaves those fields
     * empty.
     */
    private HashMap<String, String> mHashMap;

    @BindView(R.id.rl_selectBeneficiary)
    RelativeLayout rl_selectBeneficiary;

    @BindView(R.id.tv_sourceOfIncomeName)
    TextView tv_sourceOfIncomeName;

    @BindView(R.id.tvt_sourceOfIncomeName)
    TextView tvt_sourceOfIncomeName;

    @BindView(R.id.txt_ifsc_code)
    TextView txt_ifsc_code;

    @BindView(R.id.txt_iban_code)
    TextView txt_iban_code;

    @BindView(R.id.tv_purposeOfRemittance)
    TextView tv_purposeOfRemittance;

    @BindView(R.id.tv_purposeOfRemittanceName)
    TextView tv_purposeOfRemittanceName;

    @BindView(R.id.tvt_purposeOfRemittanceName)
    TextView tvt_purposeOfRemittanceName;

    @BindView(R.id.tvt_transferTypeName)
    TextView tvt_transferTypeName;

    @BindView(R.id.tvt_bankName)
    TextView tvt_bankName;

    @BindView(R.id.tvt_bankAccountNo)
    TextView tvt_bankAccountNo;

    @BindView(R.id.tvt_beneficiaryCoubtry)
    TextView tvt_beneficiaryCoubtry;

    @BindView(R.id.tv_transferTypeName)
    TextView tv_transferTypeName;

    @BindView(R.id.tvt_beneficiaryFullName)
    TextView tvt_beneficiaryFullName;

    @BindView(R.id.tv_beneficiaryFullName)
    TextView tv_beneficiaryFullName;

    @BindView(R.id.tv_bankName)
    TextView tv_bankName;

    @BindView(R.id.tv_bankIFSCCode)
    TextView tv_bankIFSCCode;

    @BindView(R.id.tv_bankIBANCode)
    TextView tv_bankIBANCode;

    @BindView(R.id.tv_bankAccountNo)
    TextView tv_bankAccountNo;

    /**
     * Bound to the email view despite its name. setBeneficiaryDetails fills it with the
     * beneficiary email, or hides it when there is none.
     */
    @BindView(R.id.tv_email)
    TextView tv_beneficiaryCoubtry;

    @BindView(R.id.tv_beneficiaryAddress)
    TextView tv_beneficiaryAddress;

    @BindView(R.id.tv_paymentMethodAccount)
    TextView tv_paymentMethodAccount;

    @BindView(R.id.tv_paymentMethodCash)
    TextView tv_paymentMethodCash;

    @BindView(R.id.tv_paymentMethodMobile)
    TextView tv_paymentMethodMobile;

    @BindView(R.id.tv_beneficiaryCity)
    TextView tv_beneficiaryCity;

    @BindView(R.id.tv_beneficiaryMobile)
    TextView tv_beneficiaryMobile;

    @BindView(R.id.ll_accountModeDetails)
    LinearLayout ll_accountModeDetails;

    @BindView(R.id.ll_cashModeDetails)
    LinearLayout ll_cashModeDetails;

    @BindView(R.id.ll_mobileModeDetails)
    LinearLayout ll_mobileModeDetails;

    @BindView(R.id.ll_beneficiaryDetails)
    LinearLayout ll_beneficiaryDetails;

    @BindView(R.id.tv_sendAmountValue)
    TextView tv_sendAmountValue;

    @BindView(R.id.tv_rateValue)
    TextView tv_rateValue;

    @BindView(R.id.tv_receiveAmountValue)
    TextView tv_receiveAmountValue;

    @BindView(R.id.tv_totalChargesValue)
    TextView tv_totalChargesValue;

    @BindView(R.id.tv_totalPayValue)
    TextView tv_totalPayValue;

    @BindView(R.id.tv_sourceOfIncome)
    TextView tv_sourceOfIncome;

    @BindView(R.id.tv_collectionPointState)
    TextView tv_collectionPointState;

    @BindView(R.id.tv_collectionPointCity)
    TextView tv_collectionPointCity;

    @BindView(R.id.tv_cashCollectionPoint)
    TextView tv_cashCollectionPoint;

    @BindView(R.id.tv_transferType)
    TextView tv_transferType;

    @BindView(R.id.tv_mobileSourceOfIncome)
    TextView tv_mobileSourceOfIncome;

    @BindView(R.id.tv_mobilePurposeOfRemittance)
    TextView tv_mobilePurposeOfRemittance;

    @BindView(R.id.tv_mobileTransferType)
    TextView tv_mobileTransferType;

    @BindView(R.id.tv_mobileTransferNo)
    TextView tv_mobileTransferNo;

    @BindView(R.id.tv_mobileOperator)
    TextView tv_mobileOperator;

    @BindView(R.id.tv_mobileCreditType)
    TextView tv_mobileCreditType;


    @BindView(R.id.btn_confirmPayment)
    Button btn_confirmPayment;

    /**
     * Visibility flags for the four collapsible sections, each flipped by onViewClickListener. The
     * amount flag starts true, so the first tap on its header hides that section, while the other
     * three show theirs on the first tap.
     */
    private boolean isBeneficiaryAddressShow = false;
    private boolean isTransferDetailsShow = false;
    private boolean isAmountDetailsShow = true;
    private boolean isCashAmountDetailsShow = false;

    @BindView(R.id.btn_cancelPayment)
    Button btn_cancelPayment;

    @BindView(R.id.amount_detail_optional_view)
    LinearLayout amount_detail_optional_view;

    @BindView(R.id.cash_transfer_detail_optional_view)
    LinearLayout cash_transfer_detail_optional_view;

    @BindView(R.id.transfer_detail_optional_view)
    LinearLayout transfer_detail_optional_view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later call that needs a Context or the host uses this stored activity, so it is
        // set before anything else.
        mActivity = getActivity();
        apiManager = new ApiManager(mActivity, this);

        // The Locale.ENGLISH symbols keep '.' as the decimal separator whatever the device locale
        // is. The pattern always gives two decimals, so 1234.5 becomes "1234.50" and 1234.567
        // becomes "1234.57".
        decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

        // Read here, before any view exists, so that initializeUIComponent can take the
        // transaction from it once the views are bound.
        transactionResult = ((HomeActivity) mActivity).getCreateTransactionDetails();

        /* Initialize Classes */
        mDialogView = new DialogView(mActivity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_summery_money_transfer, container, false);
        // Binding has to happen before the two calls below, because both write to the @BindView
        // fields.
        ButterKnife.bind(this, mView);

        // updateToolbar must run first because it sets mHashMap, which setTransactionDetails
        // reads. Any exception here, such as a non-numeric amount string, is printed and
        // swallowed, and the view is returned partly filled.
        try {
            updateToolbar();
            initializeUIComponent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mView;
    }

    /**
     * Guards against paying twice. If the local user table already holds a row for this
     * transaction reference, a dialog with request code 3 is shown and nothing is sent. Otherwise,
     * when the device is online, it sends the stored user name and session token with
     * transactionId, and 26 is the request code that isSuccess later matches.
     */
    private void confirmTransaction() {
        AppDatabase appDatabase = AppDatabase.Companion.getDatabase(getContext());
        // A result greater than zero means the reference is already recorded. This call runs on
        // the calling thread, which here is the click handler.
        int rowid = appDatabase.userDao().isRefIdExist(transaction.getTransRef());
        if (rowid > 0) {
            mDialogView.showAlertDialog(getString(R.string.app_name), "You already made payment for this transaction", "Ok", "Cancel", 3);

        } else {
            // When offline it shows a toast and sends nothing, so the user has to tap confirm
            // again.
            if (GlobalAccess.isOnline(mActivity)) {
                String userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
                String sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
                apiManager.confirmTransaction(userName, sessionToken, transactionId, "12345", "", 26);
            } else {
                ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
            }
        }
    }


    private void initializeUIComponent() {

        // Reads the transaction and both verification flags from the result loaded in onCreate.
        transaction = transactionResult.getmTransaction();
        emailVerificationCodeRequired = transactionResult.isEmailConformationCode();
        smsVerificationCodeRequired = transactionResult.isSmsConformationCode();

        if (transaction != null) {
            // The type is matched case-insensitively against three labels. Any other value leaves
            // all three panels at their layout defaults, but the beneficiary and amount sections
            // are still filled.
            String trasType = transaction.getTransType();
            if (trasType.equalsIgnoreCase("Account")) {
                ll_accountModeDetails.setVisibility(View.VISIBLE);
                ll_cashModeDetails.setVisibility(View.GONE);
                ll_mobileModeDetails.setVisibility(View.GONE);
                setTransactionDetails(transaction);
            } else if (trasType.equalsIgnoreCase("Cash Collection")) {
                ll_accountModeDetails.setVisibility(View.GONE);
                ll_cashModeDetails.setVisibility(View.VISIBLE);
                ll_mobileModeDetails.setVisibility(View.GONE);
                setCashModeTransactionDetails(transaction);
            } else if (trasType.equalsIgnoreCase("Mobile Transfer")) {
                ll_accountModeDetails.setVisibility(View.GONE);
                ll_cashModeDetails.setVisibility(View.GONE);
                ll_mobileModeDetails.setVisibility(View.VISIBLE);
                setMobileModeTransactionDetails(transaction);
            }
            // These run for every transaction type, because the beneficiary and amount sections
            // are shared by all three panels.
            setBeneficiaryDetails(transaction);
            setTransferChargesResult(transaction);
            transactionId = transaction.getTransactionSessionId();
        }
        String mMessage = getString(emailVerificationCodeRequired ? R.string.please_enter_your_email_confirmation_code : R.string.sms_confirmation_code);
    }


    /**
     * Fills the shared beneficiary section. Name, address, city and mobile are set even when
     * empty, but the email row with its label is hidden when the transaction has no email.
     */
    private void setBeneficiaryDetails(CreateTransactionResponse.Result.Transaction transaction) {

        tv_beneficiaryFullName.setText(transaction.getBeneficiaryName());
        tv_beneficiaryAddress.setText(transaction.getBenefAddresss1());
        tv_beneficiaryCity.setText(transaction.getBenefCity());
        tv_beneficiaryMobile.setText(transaction.getBeneficiaryMobile());

        if (!TextUtils.isEmpty(transaction.getBeneficiaryEmail())) {
            tv_beneficiaryCoubtry.setText(transaction.getBeneficiaryEmail());
        } else {
            tv_beneficiaryCoubtry.setVisibility(View.GONE);
            tvt_beneficiaryCoubtry.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the cash-collection panel. Each field is set only when the transaction has a value, so
     * empty fields keep their layout text. The one exception is the collection point state, which
     * falls back to the state name held by HomeActivity.
     */
    private void setCashModeTransactionDetails(CreateTransactionResponse.Result.Transaction
                                                       transaction) {

        if (!TextUtils.isEmpty(transaction.getSourceOfIncome())) {
            tv_sourceOfIncome.setText(transaction.getSourceOfIncome());
        }
        if (!TextUtils.isEmpty(transaction.getPurposeOfTransaction())) {
            tv_purposeOfRemittance.setText(transaction.getPurposeOfTransaction());
        }

        if (!TextUtils.isEmpty(transaction.getTransType())) {
            tv_transferType.setText(transaction.getTransType());
        }

        if (!TextUtils.isEmpty(transaction.getCollectionPointState())) {
            tv_collectionPointState.setText(transaction.getCollectionPointState());
        } else {
            String stateName = ((HomeActivity) mActivity).getCollectionPointStateName();
            tv_collectionPointState.setText(stateName);
        }
        if (!TextUtils.isEmpty(transaction.getCollectionPointCity())) {
            tv_collectionPointCity.setText(transaction.getCollectionPointCity());
        }
        if (!TextUtils.isEmpty(transaction.getCollectionPoint())) {
            tv_cashCollectionPoint.setText(transaction.getCollectionPoint());
        }
        // Payment method codes map to labels: "7" and "11" show bank transfer, and "6", "23" and
        // "19" show debit card. Any other non-empty code leaves the text unchanged, and an empty
        // code shows debit card.
        if (!TextUtils.isEmpty(transaction.getPaymentMethod())) {
            if (transaction.getPaymentMethod().equalsIgnoreCase("7")) {
                tv_paymentMethodCash.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("6")) {
                tv_paymentMethodCash.setText(getString(R.string.debit_card));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("11")) {
                tv_paymentMethodCash.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("23")) {
                tv_paymentMethodCash.setText(getString(R.string.debit_card));
            }
            else if (transaction.getPaymentMethod().equalsIgnoreCase("19")) {
                tv_paymentMethodCash.setText(getString(R.string.debit_card));
            }
        } else {
            tv_paymentMethodCash.setText(getString(R.string.debit_card));
        }

    }

    /**
     * Fills the mobile-transfer panel. Empty fields keep their layout text instead of being
     * hidden.
     */
    private void setMobileModeTransactionDetails(CreateTransactionResponse.Result.Transaction
                                                         transaction) {

        if (!TextUtils.isEmpty(transaction.getSourceOfIncome())) {
            tv_mobileSourceOfIncome.setText(transaction.getSourceOfIncome());
        }
        if (!TextUtils.isEmpty(transaction.getPurposeOfTransaction())) {
            tv_mobilePurposeOfRemittance.setText(transaction.getPurposeOfTransaction());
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
        // The mapping differs from the other panels in two ways: code "19" shows mobile wallet
        // instead of debit card, and an empty code sets no text at all.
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
            else if (transaction.getPaymentMethod().equalsIgnoreCase("19")) {
                tv_paymentMethodMobile.setText(getString(R.string.mobile_wallet));
            }

        }
    }


    /**
     * Fills the account panel. Each row is hidden together with its label when the value is empty.
     * Source of income and purpose first try the values in mHashMap, so mHashMap must already be
     * set by updateToolbar.
     */
    private void setTransactionDetails(CreateTransactionResponse.Result.Transaction
                                               transaction) {
        if (!TextUtils.isEmpty(transaction.getSourceOfIncome())) {
            tv_sourceOfIncomeName.setText(transaction.getSourceOfIncome());
        } else {
            // The row is hidden only when the key is missing. A key that is present but holds an
            // empty value is shown as empty text.
            if (!mHashMap.containsKey("source_of_income")) {
                tv_sourceOfIncomeName.setVisibility(View.GONE);
                tvt_sourceOfIncomeName.setVisibility(View.GONE);
            } else {
                tv_sourceOfIncomeName.setText(mHashMap.get("source_of_income"));
            }
        }
        if (!TextUtils.isEmpty(transaction.getPurposeOfTransaction())) {
            tv_purposeOfRemittanceName.setText(transaction.getPurposeOfTransaction());
        } else {
            if (!mHashMap.containsKey("purpose")) {
                tvt_purposeOfRemittanceName.setVisibility(View.GONE);
                tv_purposeOfRemittanceName.setVisibility(View.GONE);
            } else {
                tv_purposeOfRemittanceName.setText(mHashMap.get("purpose"));
            }
        }
        if (!TextUtils.isEmpty(transaction.getTransType())) {
            tv_transferTypeName.setText(transaction.getTransType());
        } else {
            tvt_transferTypeName.setVisibility(View.GONE);
            tv_transferTypeName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(transaction.getBenefBank())) {
            tv_bankName.setText(transaction.getBenefBank());
        } else {
            tvt_bankName.setVisibility(View.GONE);
            tv_bankName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(transaction.getBenefAcccount())) {
            tv_bankAccountNo.setText(transaction.getBenefAcccount());
        } else {
            tvt_bankAccountNo.setVisibility(View.GONE);
            tv_bankAccountNo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(transaction.getBenefBankIfscCode())) {
            tv_bankIFSCCode.setText(transaction.getBenefBankIfscCode());
        } else {
            tv_bankIFSCCode.setVisibility(View.GONE);
            txt_ifsc_code.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(transaction.getBenefBankIban())) {
            tv_bankIBANCode.setText(transaction.getBenefBankIban());
        } else {
            tv_bankIBANCode.setVisibility(View.GONE);
            txt_iban_code.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(transaction.getPaymentMethod())) {
            if (transaction.getPaymentMethod().equalsIgnoreCase("7")) {
                tv_paymentMethodAccount.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("6")) {
                tv_paymentMethodAccount.setText(getString(R.string.debit_card));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("11")) {
                tv_paymentMethodAccount.setText(getString(R.string.bank_transfer));
            } else if (transaction.getPaymentMethod().equalsIgnoreCase("23")) {
                tv_paymentMethodAccount.setText(getString(R.string.debit_card));
            }
            else if (transaction.getPaymentMethod().equalsIgnoreCase("19")) {
                tv_paymentMethodAccount.setText(getString(R.string.debit_card));
            }
        } else {
            tv_paymentMethodAccount.setText(getString(R.string.debit_card));
        }

    }

    /**
     * Each amount is parsed as a double and shown with two decimals, and the source or destination
     * currency goes in front. For example, source currency "GBP" with commission "2.5" shows "GBP
     * 2.50". The rate gets no currency. An empty field leaves its view unchanged, and a
     * non-numeric one throws NumberFormatException up to onCreateView.
     */
    private void setTransferChargesResult(CreateTransactionResponse.Result.Transaction _transfer) {
        if (!TextUtils.isEmpty(_transfer.getSourceTransferAmount())) {
            tv_sendAmountValue.setText(_transfer.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(_transfer.getSourceTransferAmount())));
        }
        if (!TextUtils.isEmpty(_transfer.getRate())) {
            tv_rateValue.setText(decimalFormat.format(Double.parseDouble(_transfer.getRate())));
        }
        if (!TextUtils.isEmpty(_transfer.getDestinationAmount())) {
            tv_receiveAmountValue.setText(_transfer.getDestinationCurrency() + " " + decimalFormat.format(Double.parseDouble(_transfer.getDestinationAmount())));
        }
        if (!TextUtils.isEmpty(_transfer.getCommission())) {
            tv_totalChargesValue.setText(_transfer.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(_transfer.getCommission())));
        }
        if (!TextUtils.isEmpty(_transfer.getRemitterPayAmount())) {
            tv_totalPayValue.setText(_transfer.getSourceCurrency() + " " + decimalFormat.format(Double.parseDouble(_transfer.getRemitterPayAmount())));
        }
    }

    /**
     * One handler serves every clickable header and button. Each header toggles its section and
     * keeps the matching flag in step, so the flag always shows the state that the next tap will
     * reverse.
     */
    @OnClick({R.id.transfer_detail_show_hide, R.id.amount_detail_show_hide, R.id.rl_selectBeneficiary,
            R.id.btn_confirmPayment, R.id.btn_cancelPayment, R.id.cash_transfer_detail_show_hide})
    public void onViewClickListener(View view) {

        switch (view.getId()) {
            case R.id.transfer_detail_show_hide:
                if (isTransferDetailsShow) {
                    transfer_detail_optional_view.setVisibility(View.GONE);
                    isTransferDetailsShow = false;
                } else {
                    transfer_detail_optional_view.setVisibility(View.VISIBLE);
                    isTransferDetailsShow = true;
                }
                break;
            case R.id.amount_detail_show_hide:
                if (isAmountDetailsShow) {
                    amount_detail_optional_view.setVisibility(View.GONE);
                    isAmountDetailsShow = false;
                } else {
                    amount_detail_optional_view.setVisibility(View.VISIBLE);
                    isAmountDetailsShow = true;
                }
                break;
            case R.id.cash_transfer_detail_show_hide:
                if (isCashAmountDetailsShow) {
                    cash_transfer_detail_optional_view.setVisibility(View.GONE);
                    isCashAmountDetailsShow = false;
                } else {
                    cash_transfer_detail_optional_view.setVisibility(View.VISIBLE);
                    isCashAmountDetailsShow = true;
                }
                break;
            case R.id.rl_selectBeneficiary:
                if (isBeneficiaryAddressShow) {
                    ll_beneficiaryDetails.setVisibility(View.GONE);
                    isBeneficiaryAddressShow = false;
                } else {
                    ll_beneficiaryDetails.setVisibility(View.VISIBLE);
                    isBeneficiaryAddressShow = true;
                }
                break;
            // The duplicate and connectivity checks live in confirmTransaction, so tapping again
            // after a failure simply repeats them.
            case R.id.btn_confirmPayment:
                confirmTransaction();
                break;
            // Hands navigation back to HomeActivity with display index 1. No request is sent and
            // nothing is stored.
            case R.id.btn_cancelPayment:
                ((HomeActivity) mActivity).setDisplayFragment(1);
                break;
        }
    }

    /**
     * Failures are only logged, and the screen stays as it was so the user can tap confirm again.
     */
    @Override
    public void isError(Object error, String message, int requestCode) {
        Log.d("error", error.toString());
    }

    @Override
    public void isSuccess(Object body, int requestCode) {
        // Only responses for the confirm request code are handled here. Payment method "19" opens
        // the payment activity, and every other method, including null, stores the result in
        // HomeActivity and switches it to display index 13.
        if (requestCode == 26) {
            if (transactionResult.getmTransaction().getPaymentMethod() != null && transactionResult.getmTransaction().getPaymentMethod().equals("19")) {
                ConfirmTransactionResponse.Result result = (ConfirmTransactionResponse.Result) body;
                // The dialog cannot be cancelled, so OK is the only way to continue. The cast
                // result is captured by the click listener so that its reference number can go to
                // the payment activity.
                new AlertDialog.Builder(mActivity, R.style.CustomDialogTheme).setTitle(getString(R.string.message_alert_Usi)).setMessage("Your transaction has been created successfully. You may now proceed to pay for your transaction.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Copies the remitter from HomeActivity into the static
                                // AppConstants.remitter, where other screens can read it after the
                                // fragment is gone.
                                AppConstants.remitter = ((HomeActivity) mActivity).getRemitter();
                                HashMap<String, String> hashMap = ((HomeActivity) mActivity).getmMap();
                                // The amount entry is added to the map returned by getmMap only
                                // when the transaction exists. It is the source amount before
                                // charges, not the total payable.
                                if (transaction != null) {
                                    hashMap.put("amount", transaction.getSourceTransferAmount());
                                }
                                Intent intent = new Intent(mActivity, WorldPayActivity.class);
                                intent.putExtra("hashMap", hashMap);
                                intent.putExtra("trans_ref", result.getTransaction().getReferenceNumber());
                                // Started from the fragment, so the result comes back to
                                // onActivityResult here under WORLD_PAY_ACTIVITY_REQUEST_CODE.
                                startActivityForResult(intent, WORLD_PAY_ACTIVITY_REQUEST_CODE);
                            }
                        }).show().setCancelable(false);

            } else {
                ConfirmTransactionResponse.Result result = (ConfirmTransactionResponse.Result) body;
                ((HomeActivity) mActivity).setConfirmTransactionDetails(result);
                ((HomeActivity) mActivity).setDisplayFragment(13);
            }


        }
    }

    /**
     * Request code that links the payment activity started in isSuccess to the check in
     * onActivityResult.
     */
    private static final int WORLD_PAY_ACTIVITY_REQUEST_CODE = 2007;

    /**
     * On RESULT_OK it starts a new HomeActivity and finishes the current one, which resets the
     * flow. Any other result, such as cancelling, leaves the user on this summary screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == WORLD_PAY_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
            }
        }
    }

    /**
     * The only dialog shown through mDialogView here is the duplicate-payment alert, so both
     * buttons just close it.
     */
    @Override
    public void onOkButtonClick(int requestCode) {
        mDialogView.dismissAlertDialog();
    }

    @Override
    public void onCancelButtonClick(int requestCode) {
        mDialogView.dismissAlertDialog();
    }

    /**
     * Created in onCreate. setTransferChargesResult uses it for every amount on the screen.
     */
    private DecimalFormat decimalFormat;
    /**
     * Set in onCreate from HomeActivity. isSuccess reads it again to decide whether to open the
     * payment activity.
     */
    private CreateTransactionResponse.Result transactionResult;


    /**
     * Besides setting the toolbar, it loads mHashMap, which is why onCreateView calls it before
     * initializeUIComponent.
     */
    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Transaction Confirmation");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(false);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);

        mHashMap = ((HomeActivity) mActivity).getSendMoneyFieldMap();

    }

}
