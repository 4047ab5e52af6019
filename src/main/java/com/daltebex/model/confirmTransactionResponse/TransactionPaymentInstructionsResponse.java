/*
 * Gson data holder for a JSON object with payment-instruction details. Gson fills the private
 * fields through the @SerializedName keys, and the getters and setters read or replace them one by
 * one with no checks or conversion. Each JSON key is spelled the same as its field name, so
 * renaming a field without changing its annotation leaves the wire format as it is.
 */
package com.daltebex.model.confirmTransactionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionPaymentInstructionsResponse {

    /**
     * The amount arrives and stays as text; nothing here parses it, so callers decide how to read
     * decimals or blanks.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * Boxed Integer, so a missing or JSON null code leaves null, and unboxing it to int without a
     * check throws NullPointerException.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON value: a string gives String,
     * a number Double, an object a Map and an array a List. Callers must check the type before
     * casting.
     */
    @SerializedName("language")
    @Expose
    private Object language;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("purchaseUrl")
    @Expose
    private String purchaseUrl;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("returnUrl")
    @Expose
    private String returnUrl;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("type")
    @Expose
    private String type;

    public String getAmount() {
        return amount;
    }

    public Integer getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public Object getLanguage() {
        return language;
    }

    public String getMessage() {
        return message;
    }

    public String getOperation() {
        return operation;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLanguage(Object language) {
        this.language = language;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPurchaseUrl(String purchaseUrl) {
        this.purchaseUrl = purchaseUrl;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
