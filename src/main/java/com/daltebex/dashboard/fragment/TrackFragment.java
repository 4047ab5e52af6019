/*
 * Lets the user enter a transaction reference, fetches that transaction's details through
 * ApiManager and shows a summary panel that opens the full detail screen when tapped. onCreate
 * keeps the host activity and builds the ApiManager with this fragment as its callback, so results
 * come back through isSuccess or isError. onCreateView then binds the views and fills them. The
 * last fetched transaction is stored on HomeActivity and read back in initialiseUI, so the panel
 * reappears when the view is rebuilt. Every HomeActivity call casts the host, so the fragment must
 * be hosted by a HomeActivity.
 */
package com.daltebex.dashboard.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.daltebex.R;
import com.daltebex.customtext.CustomButton;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.utils.Utility;
import com.daltebex.model.confirmTransactionResponse.TransactionDetailResponse;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.uiValidator.EditTextInputWatcher;
import com.daltebex.uiValidator.GlobalValidator;
import com.daltebex.utils.GlobalAccess;
import com.daltebex.utils.ToastUtils;

public class TrackFragment extends Fragment implements ApiResponseInterface,EditTextInputWatcher.TextCheckerCallback {

    /**
     * Captured in onCreate and used by every later step, so nothing that reads it may run before
     * onCreate.
     */
    private Activity mActivity;
    private ApiManager apiManager;
    private String userName,sessionToken;
    private String trasactionRefNo;
    private View mView;
    /**
     * Last result shown; null until a fetch succeeds or HomeActivity hands one back, and setData
     * leaves the panel untouched while it is null.
     */
    private TransactionDetailResponse.Result.Transaction transaction;

    @BindView(R.id.btn_checkTransactionStatus) CustomButton btn_checkTransactionStatus;
    @BindView(R.id.transactionNoTextIL) TextInputLayout transactionNoTextIL;
    @BindView(R.id.transactionNoEditText) EditText transactionNoEditText;
    @BindView(R.id.txt_benf_namme) TextView txt_benf_namme;
    @BindView(R.id.txt_status) TextView txt_status;
    @BindView(R.id.txt_banktransfer) TextView txt_banktransfer;
    @BindView(R.id.txt_date) TextView txt_date;
    @BindView(R.id.txt_amount) TextView txt_amount;
    @BindView(R.id.txt_currencysymbol) TextView txt_currencysymbol;
    @BindView(R.id.image_country) ImageView image_country;
    @BindView(R.id.ll_transactionDetail) LinearLayout ll_transactionDetail;

    /**
     * Both clicks arrive here through the debounced listeners set up by the generated binding.
     */
    @OnClick({ R.id.btn_checkTransactionStatus,R.id.ll_transactionDetail})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_checkTransactionStatus:
                hideKeyBoard();
                getTransactionDetails();
                break;
            case R.id.ll_transactionDetail:
                // The panel only acts on taps while it is visible, which setData arranges once a
                // transaction exists; the null check covers a tap before any result has arrived.
                if (ll_transactionDetail.getVisibility() == View.VISIBLE) {
                    if (transaction != null) {
                        ((HomeActivity) mActivity).setTransactionDetailsShowingFrom(2);
                        ((HomeActivity) mActivity).setTransactionRefNo(transaction.getTransRef());
                        // 24 selects the transaction detail screen
                        ((HomeActivity) mActivity).setDisplayFragment(24);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        mActivity = activity;
        apiManager = new ApiManager(activity, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_track, container, false);
        // Binding must happen before initialiseUI, because that method reads the bound views.
        ButterKnife.bind(this, mView);
        updateToolbar();
        initialiseUI();
        return mView;
    }

    private void updateToolbar() {
        ((HomeActivity) mActivity).setToolbarTitleText("Track Transaction");
        ((HomeActivity) mActivity).setToolbarLeftTitleVisibility(false);
        ((HomeActivity) mActivity).setToolbarLogoVisibility(false);
        ((HomeActivity) mActivity).setToolbarMenuVisibility(true);
        ((HomeActivity) mActivity).setToolbarBackVisibility(true);
        ((HomeActivity) mActivity).setToolbarTitleVisibility(true);
    }

    private void initialiseUI() {
        // Restores the transaction saved in isSuccess, so a recreated view shows the last result
        // without sending a new request.
        transaction = ((HomeActivity) mActivity).getTrackFragmentTransactionResult();
        if (transaction != null ){
            setData();
        }
        // The watcher reports edits back to checkTextInView, passing the empty-reference message
        // and the layout that displays it.
        transactionNoEditText.addTextChangedListener(
                new EditTextInputWatcher(transactionNoEditText,
                        getString(R.string.empty_transaction_referance_no),
                        transactionNoTextIL,this));
    }

    private void setData() {
        if (transaction != null) {
            ll_transactionDetail.setVisibility(View.VISIBLE);
            txt_status.setText(transaction.getStatus());
            txt_currencysymbol.setText(transaction.getDestinationCurrency());
            txt_amount.setText(transaction.getDestinationAmount());
            // Converts the ISO-style creation timestamp to day/month/year; when formatting yields
            // an empty string, the date view keeps its previous text.
            String currentDate = GlobalAccess.formattedDateFromString("yyyy-MM-dd'T'HH:mm:ssZ", "dd/MM/yyyy", transaction.getCreationDate());
            if (!TextUtils.isEmpty(currentDate)) {
                txt_date.setText(currentDate);
            }
            txt_benf_namme.setText(transaction.getBenefName());
            txt_banktransfer.setText(transaction.getTransType());

            // The flag drawable is looked up under the lower-cased ISO code that the currency maps
            // to. getIdentifier returns 0 for an unknown name and getDrawable(0) throws, so a
            // currency with no matching drawable falls back to the placeholder.
            String code = Utility.getFlagIsoCode(transaction.getDestinationCurrency());
            code = code.toLowerCase();
            try {
                int id = mActivity.getResources().getIdentifier(code, "drawable", mActivity.getPackageName());
                Drawable d = mActivity.getResources().getDrawable(id);
                image_country.setImageDrawable(d);
            } catch (Exception e) {
                image_country.setImageResource(R.mipmap.placeholder);
            }
        }
    }

    private void hideKeyBoard(){
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = getActivity().getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    public void checkTextInView(EditText et, String text, TextInputLayout layout){
        // The text is not trimmed here, so typing only spaces clears the error while isValidate
        // still rejects that value on submit.
        String value = et.getText().toString();
        if (value.isEmpty()) {
            layout.setErrorEnabled(true);
            layout.setError(text);
            // The keyboard is forced visible only when focus actually moved to the field.
            if (et.requestFocus()) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            layout.setErrorEnabled(false);
        }
    }

    private void getTransactionDetails(){
        if (isValidate()){
            userName = PreferenceManager.getInstance().getStringPreference(mActivity, "user_name");
            sessionToken = PreferenceManager.getInstance().getStringPreference(mActivity, "session_token");
            trasactionRefNo = transactionNoEditText.getText().toString().trim();
            // Without a connection no request is sent and the user only sees a toast.
            if(GlobalAccess.isOnline(mActivity)){
                // 30 is the request code answered in isSuccess
                apiManager.getTransactionDetails(userName, sessionToken,trasactionRefNo, 30);
            } else {
                ToastUtils.showLongToastMessage(mActivity, getString(R.string.sorry_no_internet_connection));
            }
        }
    }


    @Override
    public void isSuccess(Object response, int requestCode) {
        if(requestCode == 30){
            // Only request 30 is handled, and its response is cast to
            // TransactionDetailResponse.Result. Saving the transaction on HomeActivity before
            // setData is what lets initialiseUI restore it later.
            TransactionDetailResponse.Result result = (TransactionDetailResponse.Result) response;
            transaction  = result.getTransaction();
            ((HomeActivity) mActivity).setTrackFragmentResult(transaction);
            setData();
        }
    }

    @Override
    public void isError(Object response, String error_message, int request_code) {
        // Any failure, whatever its request code, is shown as a short toast and leaves the current
        // panel unchanged.
        ToastUtils.showSmallToastMessage(mActivity, error_message);
    }

    /**
     * Runs before each fetch: a blank or whitespace-only reference sets the error on the layout,
     * moves focus to the field and returns false, so no request is sent.
     */
    public boolean isValidate() {
        boolean mIsValid = true;
        if (transactionNoTextIL.getEditText().getText().toString().trim().isEmpty()) {
            mIsValid = false;
            GlobalValidator.setValidationError(transactionNoTextIL, getString(R.string.empty_transaction_referance_no));
            transactionNoEditText.requestFocus();
        }
        return mIsValid;
    }
}
