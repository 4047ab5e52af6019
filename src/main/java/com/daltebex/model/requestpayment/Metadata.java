/*
 * Gson-mapped JSON object with partner_id, coupon_code and udf1 keys, each set by SerializedName
 * and marked with Expose for Gson instances that serialize only exposed fields.
 */
package com.daltebex.model.requestpayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Metadata {

    /**
     * Boxed Integer, so an unset id stays null and default Gson output leaves the key out.
     */
    @SerializedName("partner_id")
    @Expose
    private Integer partnerId;

    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    @SerializedName("udf1")
    @Expose
    private String udf1;

    public String getCouponCode() {
        return couponCode;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setPartnerId(Integer partnerId) {
        this.partnerId = partnerId;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }
}
