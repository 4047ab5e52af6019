/*
 * Simple XML fills the fields from child elements by name; strict = false lets unknown elements
 * pass, and required = false leaves a missing one null instead of failing.
 */
package com.daltebex.model.getSourceCountry;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One source country of getSourceCountries: result/countries/country{id, name, iso_code}.
 */
@Root(name = "country", strict = false)
public class Country {

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "name", required = false)
    private String name;

    @Element(name = "iso_code", required = false)
    private String isoCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The only setter, so name alone can be replaced after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getIsoCode() {
        return isoCode;
    }
}
