/*
 * Hosts a card form that turns typed card details into a payment token and returns it to the
 * caller. A spinner shows while the form submits. A token finishes the activity with result code
 * RESULT_RESPONSE_CARD and the token response as an extra. A form or network failure finishes it
 * through errorMessage with RESULT_OK and a failure string. The form's back action finishes
 * without setting a result, so the caller gets the platform default, RESULT_CANCELED, and the 3-D
 * Secure listener only logs.
 */
package com.daltebex.commonActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;
import com.daltebex.R;
import com.daltebex.interfaces.DialogItemClickListener;
import com.daltebex.utils.AppConstants;
import com.daltebex.utils.GlobalAccess;

public class CheckoutPaymentActivity extends BaseActivity implements DialogItemClickListener {
    /**
     * Callers tell a token from a failure by result code: 10000 here, against RESULT_OK (-1) from
     * errorMessage.
     */
    public static final int RESULT_RESPONSE_CARD = 10000;
    public static final String EXTRA_RESPONSE_CARD = "com.checkout.ResponseCard";

    private PaymentForm mPaymentForm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        GlobalAccess.setStatusBarGradiant(this);

        mPaymentForm = findViewById(R.id.checkout_card_form);

        mPaymentForm.includeBilling(false);

        mPaymentForm.setAcceptedCard(new CardUtils.Cards[]{CardUtils.Cards.VISA, CardUtils.Cards.MASTERCARD});

        mPaymentForm.setAcceptedCardsLabel("We accept this card types")
                .setCardHolderLabel("Name on Card")
                .setCardLabel("Card Number");

        mPaymentForm.setAcceptedCard(new CardUtils.Cards[]{CardUtils.Cards.VISA, CardUtils.Cards.MASTERCARD});

        // The form works against the live environment with the public key from AppConstants.
        mPaymentForm.setFormListener(paymentFormCallback)
                .set3DSListener(on3DSFinishedListener)
                .setEnvironment(Environment.LIVE)
                .setKey(AppConstants.Checkout_Public_Key);
    }

    PaymentForm.PaymentFormCallback paymentFormCallback = new PaymentForm.PaymentFormCallback() {

        @Override
        public void onTokenGenerated(CardTokenisationResponse cardTokenisationResponse) {
            hideProgressDialog();
            // finish() only schedules the close, so clearForm below still runs.
            finishActivity(RESULT_RESPONSE_CARD, EXTRA_RESPONSE_CARD, cardTokenisationResponse);
            mPaymentForm.clearForm();
        }

        @Override
        public void onNetworkError(VolleyError volleyError) {
            // errorMessage ends the activity, so the user does not stay on the form to retry.
            errorMessage("failed");
            hideProgressDialog();
            mPaymentForm.clearForm();
            Log.d("", "");
        }

        @Override
        public void onBackPressed() {
            hideProgressDialog();
            mPaymentForm.clearForm();
            finish();
        }

        @Override
        public void onFormSubmit() {
            Log.d("", "");
            showProgressDialog("Loading...");
        }

        @Override
        public void onError(CardTokenisationFail cardTokenisationFail) {
            errorMessage("failed");
            hideProgressDialog();
            mPaymentForm.clearForm();
            Log.d("", "");
        }

    };


    PaymentForm.On3DSFinished on3DSFinishedListener = new PaymentForm.On3DSFinished() {

        @Override
        public void onSuccess(String token) {
            Log.d("3DSFinished", "onSuccess");
        }

        @Override
        public void onError(String token) {
            Log.d("3DSFinished", "onError");
        }
    };


    /**
     * Reports a failure string to the caller under the extra key "3DSresult" and finishes; an
     * empty or null string does nothing and leaves the activity open.
     */
    private void errorMessage(String mThreeDSresponse) {
        if (!TextUtils.isEmpty(mThreeDSresponse)) {
            Intent intent = new Intent();
            intent.putExtra("3DSresult", mThreeDSresponse);
            Log.d("TAG", "Response :" + "" + mThreeDSresponse);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    private void finishActivity(int resultCode, String resultKey, CardTokenisationResponse resultValue) {
        Intent returnIntent = new Intent();
        // A null key sends an intent with no extras, still under the given result code.
        if (resultKey != null) {
            returnIntent.putExtra(resultKey, resultValue);
        }
        setResult(resultCode, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ActionBar actionBar = getSupportActionBar();

        if (item.getItemId() == android.R.id.home) {
            // Up navigation is handled only when the action bar shows the up arrow, that is when
            // DISPLAY_HOME_AS_UP is set in its option bits; any other item returns false.
            if (actionBar != null && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                return onSupportNavigateUp();
            }
        }
        return false;
    }

    @Override
    public void onOkButtonClick(int dialogId) {
        mPaymentForm.clearForm();
    }

    @Override
    public void onCancelButtonClick(int dialogId) {

    }
}
