/*
 * Holds the nationalities block as an inline list of NationalityListBean entries; the list stays
 * null when the block has none.
 */
package com.daltebex.model.getNationality;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "nationalities", strict = false)
public class NationalitiesBean {

    @ElementList(required = false, inline = true)
    public ArrayList<NationalityListBean> nationalityList;

    public ArrayList<NationalityListBean> getNationalityList() {
        return nationalityList;
    }
}
