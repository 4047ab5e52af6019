/*
 * Gson wrapper that reads JSON key 0 into a public field named Id.
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.SerializedName;

public class ModelTypeResponse {
    @SerializedName("0")
    public String Id;
}
