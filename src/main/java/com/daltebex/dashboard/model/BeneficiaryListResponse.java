/*
 * Maps an XML reply onto nested classes with Simple XML annotations: a result element holds a
 * beneficiaries element, which holds repeated beneficiary entries. Callers walk getResult,
 * getBeneficiary, then getBeneficiaryList to reach the entries. Each level starts as an empty
 * instance, so that chain yields an empty list instead of null when the parser leaves a level
 * unset. Result also carries whatever ValidationErrorResponse defines.
 */
package com.daltebex.dashboard.model;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class BeneficiaryListResponse extends BaseResponse {
    /**
     * required = false lets a reply without a result element deserialize without an error.
     */
    @Element (name = "result",required = false)
    Result result = new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse{


        @Element(name = "beneficiaries", required = false)
        Beneficiaries beneficiaries=new Beneficiaries();

        public Beneficiaries getBeneficiary() {
            return beneficiaries;
        }

        @Root(name = "beneficiaries", strict = false)
        public static class Beneficiaries {
            /**
             * inline = true means the beneficiary entries sit directly under the beneficiaries
             * element, with no extra wrapper around the list.
             */
            @ElementList(entry = "beneficiary", inline = true, required = false)
            ArrayList<Beneficiary> beneficiaryList=new ArrayList<>();

            public ArrayList<Beneficiary> getBeneficiaryList() {
                return beneficiaryList;
            }

            @Root(name = "beneficiary", strict = false)
            public static class Beneficiary {


                /**
                 * A missing beneficiary_id leaves this at 0, the int default.
                 */
                @Element(name = "beneficiary_id", required = false)
                int beneficiaryId;

                @Element(name = "fname", required = false)
                String fName;

                @Element(name = "lname", required = false)
                String lName;

                @Element(name = "name", required = false)
                String name;

                @Element(name = "country", required = false)
                String country;

                @Element(name = "country_id", required = false)
                String countryId;

                @Element(name = "country_iso_code", required = false)
                String countryIsoCode;

                @Element(name = "avatar", required = false)
                String avatar;

                /**
                 * With no name given, the element name defaults to the field name; setResultType
                 * also lets code mark an entry after parsing.
                 */
                @Element(required = false)
                boolean resultType;

                public String getAvatar() {
                    return avatar;
                }

                public int getBeneficiaryId() {
                    return beneficiaryId;
                }

                public String getCountry() {
                    return country;
                }

                public String getCountryId() {
                    return countryId;
                }

                public String getCountryIsoCode() {
                    return countryIsoCode;
                }

                public String getName() {
                    return name;
                }

                public String getfName() {
                    return fName;
                }

                public String getlName() {
                    return lName;
                }

                public boolean isResultType() {
                    return resultType;
                }

                /**
                 * name can be overwritten after parsing, so it may no longer match the fname and
                 * lname values.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public void setResultType(boolean resultType) {
                    this.resultType = resultType;
                }
            }
        }
    }



}
