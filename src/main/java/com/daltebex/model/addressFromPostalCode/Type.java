/*
 * Gson wrapper holding the string under JSON key 0, with no accessors.
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Type {
    @SerializedName("0")
    @Expose
    public String _0;
}
