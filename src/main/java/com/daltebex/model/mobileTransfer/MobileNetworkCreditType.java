/*
 * Maps a mobile network credit type listing nested as result, then a mobile_network_credit_types
 * wrapper, then inline mobile_network_credit_type entries. Result and wrapper are created up
 * front, so getResult().getTypeList() returns an object even when those elements are missing,
 * while getCreditList returns null when no entries arrive. Each entry keeps amount, bounds and
 * currency as raw strings. Unknown elements at every level are ignored because strict is false.
 */
package com.daltebex.model.mobileTransfer;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class MobileNetworkCreditType extends BaseResponse {
    @Element(name = "result", required = false)
    Result result = new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {
        @Element(name = "mobile_network_credit_types", required = false)
        CreditTypesList creditTypesList = new CreditTypesList();

        public CreditTypesList getTypeList() {
            return creditTypesList;
        }

        @Root(name = "mobile_network_credit_types", strict = false)
        public static class CreditTypesList {

            /**
             * Inline means entries sit directly under mobile_network_credit_types with no extra
             * wrapper; with no initializer, the list stays null if none appear.
             */
            @ElementList(entry = "mobile_network_credit_type", required = false, inline = true)
            ArrayList<CreditType> creditTypes;

            public ArrayList<CreditType> getCreditList() {
                return creditTypes;
            }

            @Root(name = "mobile_network_credit_type", strict = false)
            public static class CreditType {
                @Element(name = "amount", required = false)
                String amount;

                @Element(name = "code", required = false)
                String code;

                /**
                 * Primitive int, so an absent country_id reads as 0 and a non-numeric value makes
                 * the parse fail.
                 */
                @Element(name = "country_id", required = false)
                int countryId;

                @Element(name = "credit_type_id", required = false)
                String creditTypeId;

                @Element(name = "currency", required = false)
                String currency;

                /**
                 * maximum and minimum are kept as strings, so comparing them against an amount
                 * needs an explicit numeric parse by the caller.
                 */
                @Element(name = "maximum", required = false)
                String maximum;

                @Element(name = "minimum", required = false)
                String minimum;

                @Element(name = "name", required = false)
                String name;

                @Element(name = "type", required = false)
                String type;

                public String getAmount() {
                    return amount;
                }

                public String getCode() {
                    return code;
                }

                public int getCountryId() {
                    return countryId;
                }

                /**
                 * Returns the value read from credit_type_id.
                 */
                public String getCreditId() {
                    return creditTypeId;
                }

                public String getCurrency() {
                    return currency;
                }

                public String getMaximum() {
                    return maximum;
                }

                public String getMinimum() {
                    return minimum;
                }

                public String getName() {
                    return name;
                }

                public String getType() {
                    return type;
                }

                /**
                 * The only setter on an entry; every other field changes only through
                 * deserialization or same-package access.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
