/*
 * Reads the reply describing how the beneficiary form should look: which fields to show or
 * require, and which identification types may be chosen. Simple fills the objects through their
 * field annotations. The result must carry id_types and may list id_type entries, each holding a
 * code and a name. The Result constructor pre-builds both of its blocks.
 */
package com.daltebex.model.beneficiaryUISettings;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class BeneficiaryUIResponse extends BaseResponse {

    /**
     * required defaults to true, so a reply without a result element makes the read fail.
     */
    @org.simpleframework.xml.Element(name = "result")
    BeneficiaryUIResponse.Result result = new BeneficiaryUIResponse.Result();

    public BeneficiaryUIResponse() {
    }

    public BeneficiaryUIResponse.Result getResult() {
        return this.result;
    }

    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {

        /**
         * Also required by default, so result must contain id_types.
         */
        @org.simpleframework.xml.Element(name = "id_types")
        BeneficiaryUIResponse.Result.IdentificationTypes idTypes;

        private BeneficiaryUIResponse.Result.Elements elements;

        /**
         * Builds both blocks up front, so getField and getIdTypes do not return null before or
         * after a read.
         */
        public Result() {
            this.elements = new BeneficiaryUIResponse.Result.Elements();
            this.idTypes = new BeneficiaryUIResponse.Result.IdentificationTypes();
        }

        public BeneficiaryUIResponse.Result.Elements getField() {
            return this.elements;
        }

        public BeneficiaryUIResponse.Result.IdentificationTypes getIdTypes() {
            return this.idTypes;
        }

        @Root(name = "elements", strict = false)
        public static class Elements {

            /**
             * Inline list: the element entries sit directly inside the elements block. When there
             * are none, the list stays null.
             */
            @ElementList(inline = true, name = "element", required = false)
            private ArrayList<Element> fieldList;

            public Elements() {
            }

            public ArrayList<Element> getFieldList() {
                return this.fieldList;
            }

            @Root(name = "element", strict = false)
            public static class Element {
                /**
                 * Inside Elements, the simple name Element means this nested class, so the XML
                 * annotation is written fully qualified.
                 */
                @org.simpleframework.xml.Element(
                        name = "field_name",
                        required = false
                )
                private String fieldName;
                /**
                 * A missing field_display or field_required leaves the boolean false.
                 */
                @org.simpleframework.xml.Element(
                        name = "field_display",
                        required = false
                )
                private boolean fieldDisplay;
                @org.simpleframework.xml.Element(
                        name = "field_required",
                        required = false
                )
                private boolean fieldRequired;

                /**
                 * additional_attributes is required, so every element entry must contain one.
                 */
                @org.simpleframework.xml.Element(name = "additional_attributes")
                private AdditionalAttribute additionalAttribute;

                public Element() {
                    this.additionalAttribute = new AdditionalAttribute();
                }

                public AdditionalAttribute getAdditionalAttribute() {
                    return this.additionalAttribute;
                }

                public boolean getFieldDisplay() {
                    return this.fieldDisplay;
                }

                public String getFieldName() {
                    return this.fieldName;
                }

                public boolean getFieldRequired() {
                    return this.fieldRequired;
                }

                /**
                 * With no fields and strict=false, whatever additional_attributes contains is
                 * skipped.
                 */
                @Root(name = "additional_attributes", strict = false)
                public static class AdditionalAttribute {
                }
            }
        }

        /**
         * strict keeps its default of true here, so under a strict read any child of id_types
         * other than id_type fails.
         */
        @Root(name = "id_types")
        public static class IdentificationTypes {

            @ElementList(inline = true, name = "id_type", required = false)
            ArrayList<IDType> idTypeList;

            public ArrayList<IDType> getIDTypesList() {
                return this.idTypeList;
            }

            /**
             * Lets callers replace the parsed list, for example with a filtered one.
             */
            public void setIDTypesList(ArrayList<IDType> idTypeList) {
                this.idTypeList = idTypeList;
            }
        }

        @Root(name = "id_type", strict = false)
        public static class IDType {

            @org.simpleframework.xml.Element(name = "code", required = false)
            String code;
            @org.simpleframework.xml.Element(name = "name", required = false)
            String name;

            public IDType() {
            }

            public String getCode() {
                return this.code;
            }

            public String getName() {
                return this.name;
            }

            public void setName(String name)
            {
                this.name = name;
            }
        }
    }
}
