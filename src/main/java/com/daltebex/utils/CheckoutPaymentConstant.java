/*
 * Shared string keys and a currency code; interface fields are implicitly public static final.
 */
package com.daltebex.utils;

public interface CheckoutPaymentConstant {

    String CUSTOMER = "customer";
    String EMAIL = "email";
    String ID = "id";
    String AMOUNT = "amount";
    String GBP = "GBP";
    String TOKEN = "token";
    String NAME = "name";
}
