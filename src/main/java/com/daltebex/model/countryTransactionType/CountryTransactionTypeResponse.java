/*
 * Gson holder for a response array of CountryTransactionTypeListBean entries, which is written
 * through its setter.
 */
package com.daltebex.model.countryTransactionType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryTransactionTypeResponse {

    @SerializedName("response")
    private ArrayList<CountryTransactionTypeListBean> response;

    public void setResponse(ArrayList<CountryTransactionTypeListBean> response) {
        this.response = response;
    }
}
