/*
 * Pairs a payment method's display name with its id, both kept as strings and null until their
 * setters run.
 */
package com.daltebex.dashboard.model;

public class PaymentTypeSelectionBean {
    private String paymentMethodName;
    private String paymentMethodId;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }
}
