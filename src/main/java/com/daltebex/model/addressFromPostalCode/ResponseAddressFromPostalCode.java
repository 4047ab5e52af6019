package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements inherited from ArrayList are separate from the response field. toString prints only
 * that field.
 */
public class ResponseAddressFromPostalCode extends ArrayList {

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
