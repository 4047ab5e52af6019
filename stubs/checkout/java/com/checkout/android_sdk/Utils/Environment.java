/*
 * A plain stand-in for the card-payment SDK (com.checkout.android_sdk), which no registry here
 * serves. Written from the app's own calls only; it holds just what the app uses.
 */
package com.checkout.android_sdk.Utils;

/**
 * Where card details would be sent. The stand-in stores it and sends nothing.
 */
public enum Environment {
    LIVE
}
