package com.daltebex.commonActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.daltebex.R;
import com.daltebex.model.requestpayment.PayModel;
import com.daltebex.model.requestpayment.Source;
import com.daltebex.network.ApiManager;
import com.daltebex.network.ApiResponseInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.CheckoutPaymentConstant;
import com.daltebex.utils.GlobalAccess;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Pays with the card token that WorldPayActivity passes in EXTRA_CARD_TOKEN, through the checkout
 * payment client: a payment request for the order's amount in pence (GBP) under its reference. It
 * hands the payment's status back in WorldPayActivity.EXTRA_THREE_DS_RESULT:
 * RESULT_OK with the status ("Authorized", "Captured", "Declined", ...) when the payment call
 * answers, RESULT_CANCELED with a message when it fails or the user leaves first.
 */
public class PaymentNotification extends BaseActivity implements ApiResponseInterface {

    public static final String EXTRA_CARD_TOKEN = "card_token";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_notification);

        // WorldPayActivity reads the extra of every result it gets back, so even leaving this
        // screen early must return one.
        setPaymentResult(RESULT_CANCELED, getString(R.string.payment_notification_not_completed));

        String cardToken = getIntent().getStringExtra(EXTRA_CARD_TOKEN);
        if (TextUtils.isEmpty(cardToken)) {
            finish();
        } else if (GlobalAccess.isOnline(this)) {
            new ApiManager(this, this).getPaymentDetails("payments",
                    AppConstants.Checkout_Secrate_Key, payModel(cardToken), 1);
        } else {
            setPaymentResult(RESULT_CANCELED, getString(R.string.sorry_no_internet_connection));
            finish();
        }
    }

    private PayModel payModel(String cardToken) {
        Source source = new Source();
        source.setType(CheckoutPaymentConstant.TOKEN);
        source.setToken(cardToken);
        JsonObject customer = new JsonObject();
        customer.addProperty(CheckoutPaymentConstant.EMAIL,
                PreferenceManager.getInstance().getStringPreference(this, "user_name"));
        customer.addProperty(CheckoutPaymentConstant.NAME, getIntent().getStringExtra(CheckoutPaymentConstant.NAME));
        HashMap<String, String> order = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");
        PayModel payModel = new PayModel();
        payModel.setSource(source);
        payModel.setCustomer(customer);
        payModel.setAmount(new BigDecimal(order.get(CheckoutPaymentConstant.AMOUNT)).movePointRight(2).intValue());
        payModel.setCurrency(CheckoutPaymentConstant.GBP);
        payModel.setReference(getIntent().getStringExtra("trans_ref"));
        return payModel;
    }

    private void setPaymentResult(int resultCode, String result) {
        Intent intent = new Intent();
        intent.putExtra(WorldPayActivity.EXTRA_THREE_DS_RESULT, result);
        setResult(resultCode, intent);
    }

    @Override
    public void isSuccess(Object response, int requestCode) {
        JsonElement status = response == null ? null : ((JsonObject) response).get("status");
        if (status == null || status.isJsonNull()) {
            setPaymentResult(RESULT_CANCELED, getString(R.string.unable_to_order));
        } else {
            setPaymentResult(RESULT_OK, status.getAsString());
        }
        finish();
    }

    @Override
    public void isError(Object response, String error, int requestCode) {
        setPaymentResult(RESULT_CANCELED, TextUtils.isEmpty(error) ? getString(R.string.unable_to_order) : error);
        finish();
    }
}
