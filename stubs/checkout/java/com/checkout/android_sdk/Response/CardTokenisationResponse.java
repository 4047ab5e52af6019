/*
 * A plain stand-in for the card-payment SDK (com.checkout.android_sdk), which no registry here
 * serves. Written from the app's own calls only; it holds just what the app uses.
 */
package com.checkout.android_sdk.Response;

import java.io.Serializable;

/**
 * A card token and the card holder's name, as handed to
 * PaymentForm.PaymentFormCallback.onTokenGenerated. Serializable so that it can travel as an
 * Intent extra.
 */
public class CardTokenisationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String token;
    private final String name;

    public CardTokenisationResponse(String token, String name) {
        this.token = token;
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
