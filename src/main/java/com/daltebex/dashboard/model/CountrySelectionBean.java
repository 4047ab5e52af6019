/*
 * Plain holder for a country name, a currency label and an int result type, filled by setters and
 * read by getters with no checks.
 */
package com.daltebex.dashboard.model;

public class CountrySelectionBean {
    private String countryName;
    private String countryCurrency;
    /**
     * Stays 0 until setResultType is called.
     */
    private int resultType;

    public String getCountryCurrency() {
        return countryCurrency;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getResultType() {
        return resultType;
    }

    public void setCountryCurrency(String countryCurrency) {
        this.countryCurrency = countryCurrency;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
