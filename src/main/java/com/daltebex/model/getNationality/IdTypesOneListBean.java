/*
 * Wraps the id_types_1 block as a list of IdTypeBean entries.
 */
package com.daltebex.model.getNationality;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "id_types_1", strict = false)
public class IdTypesOneListBean {

    /**
     * No initializer: when the block has no entries the list stays null, so callers must check
     * before iterating.
     */
    @ElementList(name = "id_type", required = false, inline = true)
    public ArrayList<IdTypeBean> idTypeBeanArrayList;

    public ArrayList<IdTypeBean> getIdTypeBeanArrayList() {
        return idTypeBeanArrayList;
    }

    public void setIdTypeBeanArrayList(ArrayList<IdTypeBean> idTypeBeanArrayList) {
        this.idTypeBeanArrayList = idTypeBeanArrayList;
    }
}
