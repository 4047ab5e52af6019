/*
 * Serializable Gson wrapper for the string under JSON key 0; it is the type of every field in
 * ResponseDataAddressFromPostalCode.
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelIdResponse implements Serializable {

    @SerializedName("0")
    public String _0;

    public String get_0() {
        return _0;
    }

    public void set_0(String _0) {
        this._0 = _0;
    }
}
