/*
 * Reads the countries element under result into Countries; it is required, and extra child
 * elements are ignored because strict is false.
 */
package com.daltebex.model.getSourceCountry;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "result", strict = false)
public class CountryResult {

    @Element(name = "countries")
    public Countries countries;

    public Countries getCountries() {
        return countries;
    }

    public void setCountries(Countries countries) {
        this.countries = countries;
    }
}
