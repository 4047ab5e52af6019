/*
 * Maps one id_type element to a code and a name; both are optional, so either getter may return
 * null when the element lacks that child.
 */
package com.daltebex.model.getNationality;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "id_type", strict = false)
public class IdTypeBean {

    @Element(name = "code", required = false)
    private String idTypeCode;

    @Element(name = "name", required = false)
    private String idTypeName;

    public String getIdTypeCode() {
        return idTypeCode;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeCode(String idTypeCode) {
        this.idTypeCode = idTypeCode;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }
}
