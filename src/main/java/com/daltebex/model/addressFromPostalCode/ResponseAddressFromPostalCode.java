package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the response field of a postal code lookup reply. toString prints only
 * that field.
 */
public class ResponseAddressFromPostalCode {

    @SerializedName("response")
    private List<ResponseDataAddressFromPostalCode> response;

    public List<ResponseDataAddressFromPostalCode> getResponse() {
        return response;
    }

    public void setResponse(List<ResponseDataAddressFromPostalCode> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "ResponseAddressFromPostalCode{" +
                "response=" + response +
                '}';
    }
}
