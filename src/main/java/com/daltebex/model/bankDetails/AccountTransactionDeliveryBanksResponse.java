/*
 * Simple XML model of a reply that lists delivery banks under result/delivery_banks, on top of the
 * BaseResponse status fields. Result also extends ValidationErrorResponse, so the same result
 * element can carry an errors child beside the bank list. Result and DeliveryBanks are pre-built,
 * but the bank list itself is not, so it needs a null check before iterating.
 */
package com.daltebex.model.bankDetails;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class AccountTransactionDeliveryBanksResponse extends BaseResponse{
    @Element(name = "result",required = false)
    Result result=new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result",strict = false)
    public static class Result extends ValidationErrorResponse{
        @Element(name = "delivery_banks",required = false)
        DeliveryBanks deliveryBanks=new DeliveryBanks();

        public DeliveryBanks getDeliveryBanks() {
            return deliveryBanks;
        }

        @Root(name = "delivery_banks",strict = false)
        public static class DeliveryBanks{
            /**
             * Has no default, so getBankList returns null when no delivery_bank entries are read.
             */
            @ElementList(entry = "delivery_bank",inline = true,required = false)
            ArrayList<DeliveryBank> bankList;

            public ArrayList<DeliveryBank> getBankList() {
                return bankList;
            }

            @Root(name = "delivery_bank",strict = false)
            public static class DeliveryBank{
                /**
                 * Each bank element is an optional string, so an absent element leaves its field
                 * null.
                 */
                @Element(name = "bank_id",required = false)
                String bankId;
                @Element(name = "name",required = false)
                String name;
                @Element(name = "account_number_mask",required = false)
                String accountNumberMask;
                @Element(name = "bank_code",required = false)
                String bankCode;
                @Element(name = "swift_code",required = false)
                String swiftCode;
                @Element(name = "telephone",required = false)
                String telephone;
                @Element(name = "address",required = false)
                String address;
                @Element(name = "city",required = false)
                String city;
                @Element(name = "state",required = false)
                String state;
                @Element(name = "country_id",required = false)
                String countryId;

                public String getAccountNumberMask() {
                    return accountNumberMask;
                }

                public String getAddress() {
                    return address;
                }

                public String getBankCode() {
                    return bankCode;
                }

                public String getBankId() {
                    return bankId;
                }

                public String getCity() {
                    return city;
                }

                public String getCountryId() {
                    return countryId;
                }

                public String getName() {
                    return name;
                }

                public String getState() {
                    return state;
                }

                public String getSwiftCode() {
                    return swiftCode;
                }

                public String getTelephone() {
                    return telephone;
                }

                /**
                 * This is the only setter, so name is the one bank field that can be replaced
                 * after parsing.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
