/*
 * A plain stand-in for the card-payment SDK (com.checkout.android_sdk), which no registry here
 * serves. Written from the app's own calls only; it holds just what the app uses.
 */
package com.checkout.android_sdk;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.checkout.android_sdk.Response.CardTokenisationFail;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.checkout.android_sdk.Utils.CardUtils;
import com.checkout.android_sdk.Utils.Environment;

/**
 * A card form built in code: the accepted cards, card number, expiry (MM/YY), CVV, the name on
 * the card, optional billing address and postcode, and a Pay button. It can be declared in a
 * layout or created in code.
 *
 * It never makes a card token and sends nothing anywhere: Pay calls onFormSubmit() and then
 * onError(CardTokenisationFail) with error type {@link #ERROR_UNPAID}. Only a test may set
 * {@link #testToken}; while it is non-null, Pay calls onFormSubmit() and then onTokenGenerated()
 * with that token and the name typed on the form.
 *
 * Each field carries a tag (TAG_* constants), so a test can find it with findViewWithTag.
 */
public class PaymentForm extends LinearLayout {

    /**
     * Set only by test code. Null (the default) means unpaid: no token is ever made.
     */
    public static String testToken = null;

    public static final String ERROR_UNPAID = "card_payments_unavailable";

    public static final String TAG_ACCEPTED_CARDS = "accepted_cards";
    public static final String TAG_CARD_NUMBER = "card_number";
    public static final String TAG_EXPIRY = "card_expiry";
    public static final String TAG_CVV = "card_cvv";
    public static final String TAG_CARD_HOLDER = "card_holder";
    public static final String TAG_BILLING_ADDRESS = "billing_address";
    public static final String TAG_BILLING_POSTCODE = "billing_postcode";
    public static final String TAG_PAY = "pay";

    /**
     * Told about each Pay press and its outcome. onNetworkError and onBackPressed are part of the
     * contract but the stand-in, which has no network and no back control, never calls them.
     */
    public interface PaymentFormCallback {
        void onTokenGenerated(CardTokenisationResponse response);

        void onNetworkError(VolleyError error);

        void onBackPressed();

        void onFormSubmit();

        void onError(CardTokenisationFail response);
    }

    /**
     * Result of a 3-D Secure check. The stand-in runs no 3-D Secure check, so it never calls it.
     */
    public interface On3DSFinished {
        void onSuccess(String token);

        void onError(String errorMessage);
    }

    private TextView mAcceptedCardsText;
    private EditText mCardNumber;
    private EditText mExpiry;
    private EditText mCvv;
    private EditText mCardHolder;
    private LinearLayout mBillingLayout;
    private EditText mBillingAddress;
    private EditText mBillingPostcode;

    private String mAcceptedCardsLabel = "Accepted cards";
    private CardUtils.Cards[] mAcceptedCards = CardUtils.Cards.values();

    private PaymentFormCallback mFormListener;
    private On3DSFinished m3DSListener;
    private Environment mEnvironment = Environment.LIVE;
    private String mKey;

    public PaymentForm(Context context) {
        super(context);
        buildForm(context);
    }

    public PaymentForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        buildForm(context);
    }

    public PaymentForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildForm(context);
    }

    private void buildForm(Context context) {
        setOrientation(VERTICAL);
        int padding = dp(8);

        mAcceptedCardsText = new TextView(context);
        mAcceptedCardsText.setTag(TAG_ACCEPTED_CARDS);
        mAcceptedCardsText.setPadding(0, padding, 0, padding);
        addView(mAcceptedCardsText, matchWidth());
        updateAcceptedCardsText();

        mCardNumber = addField(this, TAG_CARD_NUMBER, "Card Number", InputType.TYPE_CLASS_NUMBER);
        mExpiry = addField(this, TAG_EXPIRY, "Expiry (MM/YY)", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        mCvv = addField(this, TAG_CVV, "CVV", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mCardHolder = addField(this, TAG_CARD_HOLDER, "Name on Card", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

        mBillingLayout = new LinearLayout(context);
        mBillingLayout.setOrientation(VERTICAL);
        addView(mBillingLayout, matchWidth());
        mBillingAddress = addField(mBillingLayout, TAG_BILLING_ADDRESS, "Billing Address", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        mBillingPostcode = addField(mBillingLayout, TAG_BILLING_POSTCODE, "Postcode", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        Button payButton = new Button(context);
        payButton.setTag(TAG_PAY);
        payButton.setText("Pay");
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        LayoutParams buttonParams = matchWidth();
        buttonParams.topMargin = padding;
        addView(payButton, buttonParams);
    }

    private EditText addField(LinearLayout parent, String tag, String hint, int inputType) {
        EditText field = new EditText(getContext());
        field.setTag(tag);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        parent.addView(field, matchWidth());
        return field;
    }

    private LayoutParams matchWidth() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * "label: VISA, MASTERCARD" for the accepted schemes.
     */
    private void updateAcceptedCardsText() {
        StringBuilder text = new StringBuilder(mAcceptedCardsLabel).append(": ");
        for (int i = 0; i < mAcceptedCards.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(mAcceptedCards[i].name());
        }
        mAcceptedCardsText.setText(text);
    }

    /**
     * Pay: onFormSubmit, then onError (unpaid) or, with a test token set, onTokenGenerated. Both
     * callbacks run at once on the calling thread. Without a listener nothing happens.
     */
    private void submit() {
        PaymentFormCallback listener = mFormListener;
        if (listener == null) {
            return;
        }
        listener.onFormSubmit();
        String token = testToken;
        if (token != null) {
            listener.onTokenGenerated(new CardTokenisationResponse(token, mCardHolder.getText().toString().trim()));
        } else {
            listener.onError(new CardTokenisationFail(ERROR_UNPAID));
        }
    }

    /**
     * Shows (true, the default) or hides the billing address and postcode fields.
     */
    public PaymentForm includeBilling(boolean include) {
        mBillingLayout.setVisibility(include ? VISIBLE : GONE);
        return this;
    }

    /**
     * The schemes listed under the accepted-cards label. Null or empty lists all schemes.
     */
    public PaymentForm setAcceptedCard(CardUtils.Cards[] cards) {
        mAcceptedCards = (cards == null || cards.length == 0) ? CardUtils.Cards.values() : cards.clone();
        updateAcceptedCardsText();
        return this;
    }

    public PaymentForm setAcceptedCardsLabel(String label) {
        mAcceptedCardsLabel = label == null ? "" : label;
        updateAcceptedCardsText();
        return this;
    }

    /**
     * The name field's hint.
     */
    public PaymentForm setCardHolderLabel(String label) {
        mCardHolder.setHint(label);
        return this;
    }

    /**
     * The card number field's hint.
     */
    public PaymentForm setCardLabel(String label) {
        mCardNumber.setHint(label);
        return this;
    }

    public PaymentForm setFormListener(PaymentFormCallback listener) {
        mFormListener = listener;
        return this;
    }

    public PaymentForm set3DSListener(On3DSFinished listener) {
        m3DSListener = listener;
        return this;
    }

    /**
     * Stored only; the stand-in sends nothing.
     */
    public PaymentForm setEnvironment(Environment environment) {
        mEnvironment = environment;
        return this;
    }

    /**
     * The public key; stored only, the stand-in sends nothing.
     */
    public PaymentForm setKey(String key) {
        mKey = key;
        return this;
    }

    /**
     * Empties every field; labels, accepted cards and listeners stay.
     */
    public void clearForm() {
        mCardNumber.setText("");
        mExpiry.setText("");
        mCvv.setText("");
        mCardHolder.setText("");
        mBillingAddress.setText("");
        mBillingPostcode.setText("");
    }
}
