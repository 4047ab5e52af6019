/*
 * Gson wrapper that reads JSON key 0 into the field iu, exposed by a getter and a setter.
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.SerializedName;

public class ModelDescriptionResponse {
    @SerializedName("0")
    public String iu;

    public String getIu() {
        return iu;
    }

    public void setIu(String iu) {
        this.iu = iu;
    }
}
