/*
 * Maps one nationality entry to a name and a value.
 */
package com.daltebex.model.getNationality;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "nationality", strict = false)
public class NationalityListBean {

    /**
     * Both name and value are required, so an entry missing either one makes the whole reply fail
     * to parse rather than leaving a null.
     */
    @Element(name = "name")
    private String nationalityName;

    @Element(name = "value")
    private String nationalityValue;

    public String getNationalityName() {
        return nationalityName;
    }

    public String getNationalityValue() {
        return nationalityValue;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public void setNationalityValue(String nationalityValue) {
        this.nationalityValue = nationalityValue;
    }
}
