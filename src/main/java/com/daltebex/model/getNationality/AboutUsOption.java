/*
 * Holds the hear_about_us_options block as a plain list of strings, one per hear_about_us_option
 * element.
 */
package com.daltebex.model.getNationality;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "hear_about_us_options", strict = false)
public class AboutUsOption {
    /**
     * Inline, so entries sit directly under the block; with none present the list stays null.
     */
    @ElementList(entry = "hear_about_us_option", required = false, inline = true)
    private ArrayList<String> hearAboutUsList;

    public ArrayList<String> getHearAboutUsList() {
        return hearAboutUsList;
    }

    public void setHearAboutUsList(ArrayList<String> hearAboutUsList) {
        this.hearAboutUsList = hearAboutUsList;
    }
}
