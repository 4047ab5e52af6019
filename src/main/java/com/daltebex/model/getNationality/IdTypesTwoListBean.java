/*
 * Wraps the id_types_2 block as a list of IdTypeBean entries, mirroring IdTypesOneListBean with
 * differently named accessors.
 */
package com.daltebex.model.getNationality;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "id_types_2", strict = false)
public class IdTypesTwoListBean {

    /**
     * Stays null when no entries are present, as nothing initializes it.
     */
    @ElementList(name = "id_type", required = false, inline = true)
    public ArrayList<IdTypeBean> getIdTypeTwoArrayList;

    public ArrayList<IdTypeBean> getGetIdTypeTwoArrayList() {
        return getIdTypeTwoArrayList;
    }

    public void setGetIdTypeTwoArrayList(ArrayList<IdTypeBean> getIdTypeTwoArrayList) {
        this.getIdTypeTwoArrayList = getIdTypeTwoArrayList;
    }
}
