/*
 * Gson wrapper holding the string found under JSON key 0, with a getter and a setter.
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description {
    @SerializedName("0")
    @Expose
    public String _0;

    public String get_0() {
        return _0;
    }

    public void set_0(String _0) {
        this._0 = _0;
    }
}
