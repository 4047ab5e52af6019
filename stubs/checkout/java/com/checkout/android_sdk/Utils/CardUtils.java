/*
 * A plain stand-in for the card-payment SDK (com.checkout.android_sdk), which no registry here
 * serves. Written from the app's own calls only; it holds just what the app uses.
 */
package com.checkout.android_sdk.Utils;

public class CardUtils {

    /**
     * Card schemes a PaymentForm can be told to accept; the form lists their names.
     */
    public enum Cards {
        VISA,
        MASTERCARD
    }
}
