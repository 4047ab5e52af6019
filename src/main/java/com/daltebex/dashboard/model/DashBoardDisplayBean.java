/*
 * Carries the values shown on a dashboard transfer screen: source and destination currency and
 * amount, exchange rate, fees, amount to send and amount type. Every value is kept as a String, so
 * no parsing, rounding or currency math happens here; any number must be formatted before it is
 * set and parsed after it is read.
 */
package com.daltebex.dashboard.model;

public class DashBoardDisplayBean {
    private String destinationCountryCurrency;
    /**
     * Each field is null until its setter runs, and its getter returns null until then.
     */
    private String destinationAmount;
    private String sourceCountryCurrency;
    private String sourceCountryAmount;
    private String exchangeRate;
    /**
     * The field name starts with get, so its accessors are getGetExchangeFees and
     * setGetExchangeFees.
     */
    private String getExchangeFees;
    private String amountToSend;
    /**
     * Free-form string; nothing here limits which amount types are accepted.
     */
    private String amountType;

    public String getAmountToSend() {
        return amountToSend;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getDestinationAmount() {
        return destinationAmount;
    }

    public String getDestinationCountryCurrency() {
        return destinationCountryCurrency;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getGetExchangeFees() {
        return getExchangeFees;
    }

    public String getSourceCountryAmount() {
        return sourceCountryAmount;
    }

    public String getSourceCountryCurrency() {
        return sourceCountryCurrency;
    }

    public void setAmountToSend(String amountToSend) {
        this.amountToSend = amountToSend;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setDestinationAmount(String destinationAmount) {
        this.destinationAmount = destinationAmount;
    }

    public void setDestinationCountryCurrency(String destinationCountryCurrency) {
        this.destinationCountryCurrency = destinationCountryCurrency;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setGetExchangeFees(String getExchangeFees) {
        this.getExchangeFees = getExchangeFees;
    }

    public void setSourceCountryAmount(String sourceCountryAmount) {
        this.sourceCountryAmount = sourceCountryAmount;
    }

    public void setSourceCountryCurrency(String sourceCountryCurrency) {
        this.sourceCountryCurrency = sourceCountryCurrency;
    }
}
