/*
 * Maps an XML reply listing destination countries onto nested Simple XML classes: a result element
 * holds a countries element, which holds repeated country entries with name, id and iso_code.
 * Result and its countries level start as empty instances, so getResult().getCountry() is non-null
 * unless the parser replaces them.
 */
package com.daltebex.dashboard.model;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class DestinationCountryResponse extends BaseResponse {

    @Element (name = "result",required = false)
    Result result=new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse{

        @Element(name = "countries", required = false)
        Countries countries=new Countries();

        public Countries getCountry() {
            return countries;
        }

        @Root(name = "countries")
        public static class Countries {
            /**
             * No initializer, so getCountryList returns null rather than an empty list when the
             * parser does not fill it; check before iterating.
             */
            @ElementList(entry = "country", inline = true, required = false)
            private ArrayList<Country> countryList;

            public ArrayList<Country> getCountryList() {
                return countryList;
            }
        }

        /**
         * Country is nested in Result, not in Countries, but it is still the element type of
         * countryList.
         */
        @Root(name = "country", strict = false)
        public static class Country {
            @Element(name = "name", required=false)
            private String name;

            @Element(name = "id", required = false)
            private String id;

            @Element(name = "iso_code", required = false)
            private String isoCode;

            /**
             * Element name defaults to resultType; a missing element leaves it false, and
             * setResultType lets code change it after parsing.
             */
            @Element(required = false)
            private boolean resultType;

            public String getId() {
                return id;
            }

            public String getIsoCode() {
                return isoCode;
            }

            public String getName() {
                return name;
            }

            public boolean getResultType() {
                return resultType;
            }

            public void setIsoCode(String isoCode) {
                this.isoCode = isoCode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResultType(boolean resultType) {
                this.resultType = resultType;
            }
        }



    }

}
