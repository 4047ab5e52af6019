package com.daltebex.model.requestpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The payment source of a PayModel: a card token from the card form.
 */
public class Source {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("token")
    @Expose
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
