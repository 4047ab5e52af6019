/*
 * Splits the id_types block into two independent lists, id_types_1 and id_types_2, each parsed
 * into its own wrapper bean holding IdTypeBean entries. Both are optional; either getter returns
 * null when its block is absent, and neither depends on the other.
 */
package com.daltebex.model.getNationality;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "id_types", strict = false)
public class IdTypesResult {

    @Element(name = "id_types_1", required = false)
    public IdTypesOneListBean idTypesOneListBean;

    @Element(name = "id_types_2", required = false)
    public IdTypesTwoListBean idTypesTwoListBean;

    public IdTypesOneListBean getIdTypesOneListBean() {
        return idTypesOneListBean;
    }

    public IdTypesTwoListBean getIdTypesTwoListBean() {
        return idTypesTwoListBean;
    }

    public void setIdTypesOneListBean(IdTypesOneListBean idTypesOneListBean) {
        this.idTypesOneListBean = idTypesOneListBean;
    }

    public void setIdTypesTwoListBean(IdTypesTwoListBean idTypesTwoListBean) {
        this.idTypesTwoListBean = idTypesTwoListBean;
    }
}
