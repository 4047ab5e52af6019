/*
 * A plain stand-in for the card-payment SDK (com.checkout.android_sdk), which no registry here
 * serves. Written from the app's own calls only; it holds just what the app uses.
 */
package com.checkout.android_sdk.Response;

/**
 * Why no card token was made, as handed to PaymentForm.PaymentFormCallback.onError.
 */
public class CardTokenisationFail {

    private final String errorType;

    public CardTokenisationFail(String errorType) {
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
