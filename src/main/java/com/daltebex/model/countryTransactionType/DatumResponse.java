/*
 * Gson holder for a data array of CountryTransactionTypeListBean entries.
 */
package com.daltebex.model.countryTransactionType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DatumResponse {

    /**
     * Starts null and stays null when the JSON has no data key, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<CountryTransactionTypeListBean> data = null;

    public ArrayList<CountryTransactionTypeListBean> getData() {
        return data;
    }

    public void setData(ArrayList<CountryTransactionTypeListBean> data) {
        this.data = data;
    }

}
