/*
 * Collects Country elements that sit directly inside a countries element; the list is inline and
 * optional, so with no entries it stays null.
 */
package com.daltebex.model.getSourceCountry;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "countries", strict = false)
public class Countries {

    @ElementList(inline = true, required = false)
    public ArrayList<Country> countryData;

    public ArrayList<Country> getCountryData() {
        return countryData;
    }

    public void setCountryData(ArrayList<Country> countryData) {
        this.countryData = countryData;
    }
}
