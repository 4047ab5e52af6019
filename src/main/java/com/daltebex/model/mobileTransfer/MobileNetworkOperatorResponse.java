/*
 * Maps the mobile network operator listing nested as result, then an mnos wrapper, then inline mno
 * entries. Each entry carries a code, country id, network id, name and two pattern strings. Result
 * and wrapper are instantiated in advance, so getResult().getMnos() returns an object even when
 * the response omits those elements.
 */
package com.daltebex.model.mobileTransfer;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class MobileNetworkOperatorResponse extends BaseResponse {
    @Element(name = "result", required = false)
    Result result = new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {
        @Element(name = "mnos", required = false)
        Mnos mnos = new Mnos();

        public Mnos getMnos() {
            return mnos;
        }

        @Root(name = "mnos", strict = false)
        public static class Mnos {
            /**
             * Inline entries sit directly under mnos; the list has no initializer, so getMnoList
             * returns null when no mno element is present.
             */
            @ElementList(entry = "mno", required = false,inline = true)
            ArrayList<Mno> mnoList;
            public ArrayList<Mno> getMnoList() {
                return mnoList;
            }

            @Root(name = "mno", strict = false)
            public static class Mno {
                @Element(name = "code", required = false)
                String code;

                /**
                 * Kept as a string, unlike the int country_id on credit types, so an absent value
                 * is null rather than 0.
                 */
                @Element(name = "country_id", required = false)
                String countryId;

                @Element(name = "mobile_network_id", required = false)
                String mobileNetworkId;

                @Element(name = "name", required = false)
                String name;

                /**
                 * Both patterns are stored verbatim; nothing in this class compiles or applies
                 * them.
                 */
                @Element(name = "number_pattern", required = false)
                String numberPattern;

                @Element(name = "regex_pattern", required = false)
                String regexPattern;

                public String getCode() {
                    return code;
                }

                public String getCountryId() {
                    return countryId;
                }

                public String getMobileNetworkId() {
                    return mobileNetworkId;
                }

                public String getName() {
                    return name;
                }

                public String getNumberPattern() {
                    return numberPattern;
                }

                public String getRegexPattern() {
                    return regexPattern;
                }

                /**
                 * The only setter on an entry, so the name is the one value that can be replaced
                 * after parsing.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
