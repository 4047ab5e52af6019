/*
 * Takes a card payment for the transaction passed in the trans_ref extra, and closes at once when
 * that extra is missing. The purchase button first shows an alert; its OK starts
 * CheckoutPaymentActivity for card tokenisation. When 3-D Secure is enabled in preferences, the
 * returned token is passed to PaymentNotification along with the hashMap and trans_ref extras.
 * onActivityResult routes each result by request code. An Authorized or Captured result stores a
 * User row for trans_ref and shows a success dialog whose OK returns RESULT_OK. Back and cancel
 * clear AppConstants.remitter and finish.
 */
package com.daltebex.commonActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.daltebex.R;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.storage.db.appdb.AppDatabase;
import com.daltebex.storage.db.entity.User;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.DialogView;

import java.util.HashMap;

public class WorldPayActivity extends BaseActivity implements DialogItemClickListener {

    /**
     * Both status names are matched case-insensitively against the 3-D Secure result.
     */
    public static final String Authorized = "Authorized";
    public static final String Captured = "Captured";
    /**
     * The same extra key is read from both the tokenisation result and the 3-D Secure result.
     */
    public static final String EXTRA_THREE_DS_RESULT = "3DSresult";
    /**
     * The two request codes tell onActivityResult which screen is returning.
     */
    private static final int THREE_DS_REQUEST_CODE = 1337;
    private static final int SAVE_CARD_REQUEST_CODE = 1500;
    @BindView(R.id.cardTable)
    TableLayout cardTable;
    @BindView(R.id.addCardButton)
    Button addCardButton;
    private String clientKey;
    /**
     * Defaults to true and is then overwritten from the "3d_secure_key" preference, which itself
     * defaults to true.
     */
    private boolean threeDsEnabled = true;
    private DialogView mDialogView;
    private String trans_ref;
    /**
     * Forwarded unchanged to PaymentNotification together with trans_ref and the token.
     */
    HashMap<String, String> extraHashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_pay);

        ButterKnife.bind(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        clientKey = preferences.getString(getString(R.string.client_key), getString(R.string.client_key_value));


        threeDsEnabled = preferences.getBoolean("3d_secure_key", true);

        extraHashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");
        trans_ref = getIntent().getStringExtra("trans_ref");

        // finish() only schedules the close, so initView below still runs on this path.
        if (trans_ref == null) {
            AppConstants.remitter = null;
            finish();
        }

        initView();
    }

    private void initView() {

        cardTable.setStretchAllColumns(false);

        // The activity is the dialog listener, so the OK and Cancel of any DialogView alert reach
        // onOkButtonClick and onCancelButtonClick.
        mDialogView = new DialogView(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


           // A tokenisation result carrying the 3-D Secure extra "failed" takes the 3-D Secure
           // path. With RESULT_CANCELED, for example, it shows an order-failed dialog with the
           // message "failed".
           if (requestCode == SAVE_CARD_REQUEST_CODE && data != null) {
               if (data.hasExtra(EXTRA_THREE_DS_RESULT) && data.getStringExtra(EXTRA_THREE_DS_RESULT).equals("failed")) {
                   handleThreeDsResult(resultCode, data);
               }
               else
               {
                   handleCardTokenizationResult(resultCode, data);
               }
            }

       else if(requestCode == THREE_DS_REQUEST_CODE)
        {
            handleThreeDsResult(resultCode,data);
        }
    }

    @OnClick({R.id.iv_back_button, R.id.purchaseButton, R.id.cancelButton})
    public void onViewClickListener(View view) {
        switch (view.getId()) {
            // Cancel and back share one exit, returning RESULT_OK without data.
            case R.id.cancelButton:
            case R.id.iv_back_button:
                setResult(RESULT_OK, null);
                AppConstants.remitter = null;
                finish();
                break;
            case R.id.purchaseButton:
                // Dialog id 7 is passed, but onOkButtonClick ignores the id, so OK always starts
                // card entry.
                mDialogView.showAlertDialog(getString(R.string.app_name), getString(R.string.we_do_not_accept_credit_card_payment), "Ok", "Cancel", 7);
                break;
        }
    }

    private void handleCardTokenizationResult(int resultCode, Intent data) {

        switch (resultCode) {
            // result code reported by the card tokenisation screen on success
            case CheckoutPaymentActivity.RESULT_RESPONSE_CARD:

                CardTokenisationResponse response = (CardTokenisationResponse) data.getSerializableExtra(CheckoutPaymentActivity.EXTRA_RESPONSE_CARD);
                if (response != null) {

                    if (threeDsEnabled) {
                        // start 3ds authentication if enabled in preferences.
                        Intent threeDs = new Intent(this, PaymentNotification.class);
                        threeDs.putExtra(PaymentNotification.EXTRA_CARD_TOKEN, response.getToken());
                        threeDs.putExtra("hashMap", extraHashMap);
                        threeDs.putExtra("trans_ref", trans_ref);
                        threeDs.putExtra("name", response.getName());
                        startActivityForResult(threeDs, THREE_DS_REQUEST_CODE);
                    }

                } else {
                    // A missing tokenisation response shows an error dialog and leaves the
                    // activity open.
                    showOkAlertDialog(getString(R.string.worldpay_error), getString(R.string.select_payment_method));
                }

                break;
        }
    }

    private void handleThreeDsResult(int resultCode, Intent data) {

        switch (resultCode) {
            case RESULT_OK:
                String result = data.getStringExtra(EXTRA_THREE_DS_RESULT);
                if (Authorized.equalsIgnoreCase(result) || Captured.equalsIgnoreCase(result)) {
                    setResult(RESULT_OK, data);
                    // The User row keyed by trans_ref is written only for an Authorized or
                    // Captured result.
                    AppDatabase.Companion.getDatabase(this).userDao().insert(new User(trans_ref));
                    showOkAlertDialog(getString(R.string.title_success), getString(R.string.dialog_worldPay_transaction_success));
                } else {
                    showOkAlertDialog(getString(R.string.order_failed), getString(R.string.unable_to_order));
                }
                break;

            case RESULT_CANCELED:

                // A cancelled result shows a dialog only when it carries the extra, using that
                // text as the message.
                if (data.hasExtra(EXTRA_THREE_DS_RESULT)) {
                    showOkAlertDialog(getString(R.string.order_failed), data.getStringExtra(EXTRA_THREE_DS_RESULT));
                }
                break;
        }
    }


    /**
     * The dialog title always comes from the message_alert_Usi resource. The title argument only
     * decides what OK does: title_success clears remitter, sets RESULT_OK and finishes, and any
     * other title just dismisses the dialog.
     */
    public void showOkAlertDialog(final String title, String message) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                builder.setTitle(getString(R.string.message_alert_Usi)).setMessage(message)

                //when ok is clicked
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                        if (title.equals(getString(R.string.title_success))) {
                            AppConstants.remitter = null;
                            setResult(RESULT_OK);
                            finish();

                        }
                    }
                }).show().setCancelable(false);


    }

    @Override
    public void onOkButtonClick(int dialogId) {
        // The result returns to onActivityResult under SAVE_CARD_REQUEST_CODE.
        startActivityForResult(new Intent(this, CheckoutPaymentActivity.class), SAVE_CARD_REQUEST_CODE);
    }

    @Override
    public void onCancelButtonClick(int dialogId) {
        mDialogView.dismissAlertDialog();
    }

}
