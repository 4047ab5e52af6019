/*
 * Gson-mapped payment request body with amount, currency, customer, metadata, reference and source
 * keys. Every field is a boxed number or an object, so any field left unset is null, and a default
 * Gson instance drops it from the JSON.
 */
package com.daltebex.model.requestpayment;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayModel {

    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Raw JsonObject, so the customer block is written exactly as built, and this class enforces
     * no fixed set of fields inside it.
     */
    @SerializedName("customer")
    @Expose
    private JsonObject customer;

    /**
     * Serializes as a nested object under the metadata key.
     */
    @SerializedName("metadata")
    @Expose
    private Metadata metadata;

    @SerializedName("reference")
    @Expose
    private String reference;

    /**
     * Written as a nested object under source, shaped by the Source type's own Gson annotations.
     */
    @SerializedName("source")
    @Expose
    private Source source;


    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public JsonObject getCustomer() {
        return customer;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public String getReference() {
        return reference;
    }

    public Source getSource() {
        return source;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomer(JsonObject customer) {
        this.customer = customer;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSource(Source source) {
        this.source = source;
    }


}
