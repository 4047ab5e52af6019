package com.daltebex.model.requestpayment;

/**
 * The payment source of a PayModel. Nothing in the app reads or sets its members.
 */
public class Source {
}
