/*
 * Gathers the lookup lists in one result: id types, nationalities and hear-about-us options, each
 * delegated to its own bean. Nothing is pre-created, so id types and nationalities stay null when
 * their optional elements are missing.
 */
package com.daltebex.model.getNationality;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "result", strict = false)
public class NationalityResult {

    @Element(name = "id_types", required = false)
    public IdTypesResult idTypesResult;

    @Element(name = "nationalities", required = false)
    public NationalitiesBean nationalities;

    /**
     * Unlike the other two, this element is required: a reply without hear_about_us_options fails
     * to parse instead of leaving the field null.
     */
    @Element(name = "hear_about_us_options")
    public AboutUsOption aboutUsOption;

    public AboutUsOption getAboutUsOption() {
        return aboutUsOption;
    }

    public IdTypesResult getIdTypesResult() {
        return idTypesResult;
    }

    public NationalitiesBean getNationalities() {
        return nationalities;
    }

    public void setAboutUsOption(AboutUsOption aboutUsOption) {
        this.aboutUsOption = aboutUsOption;
    }

    public void setIdTypesResult(IdTypesResult idTypesResult) {
        this.idTypesResult = idTypesResult;
    }

    public void setNationalities(NationalitiesBean nationalities) {
        this.nationalities = nationalities;
    }
}
