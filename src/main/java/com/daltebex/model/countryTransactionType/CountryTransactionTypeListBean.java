/*
 * Gson data holder for one entry keyed by id and country, with three Integer values under account,
 * cash_collection and mobile_wallet. The getters and setters pass values through unchanged.
 */
package com.daltebex.model.countryTransactionType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryTransactionTypeListBean {

    /**
     * These Integer fields are boxed, so a missing key gives null, and auto-unboxing one in a
     * comparison or arithmetic throws NullPointerException.
     */
    @SerializedName("account")
    @Expose
    private Integer account;
    @SerializedName("cash_collection")
    @Expose
    private Integer cashCollection;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mobile_wallet")
    @Expose
    private Integer mobileWallet;
    private String name;

    public Integer getAccount() {
        return account;
    }

    public Integer getCashCollection() {
        return cashCollection;
    }

    public String getCountry() {
        return country;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMobileWallet() {
        return mobileWallet;
    }

    public String getName() {
        return name;
    }

    public void setAccount(Integer account) {
        this.account = account;
    }

    public void setCashCollection(Integer cashCollection) {
        this.cashCollection = cashCollection;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobileWallet(Integer mobileWallet) {
        this.mobileWallet = mobileWallet;
    }

    public void setName(String name) {
        this.name = name;
    }
}
