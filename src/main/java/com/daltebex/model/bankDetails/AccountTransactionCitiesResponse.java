/*
 * Simple XML model of a reply whose result holds delivery_branch_cities, a flat list of city name
 * strings, next to the BaseResponse status fields.
 */
package com.daltebex.model.bankDetails;

import com.daltebex.model.BaseResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class AccountTransactionCitiesResponse extends BaseResponse {
    @Element(name = "result",required = false)
    Result result=new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result",strict = false)
    public static class Result{
        /**
         * Pre-built like result, so getResult().getDeliveryBranchCity() is non-null on a fresh
         * object.
         */
        @Element(name = "delivery_branch_cities",required = false)
        DeliveryBranchCity deliveryBranchCity=new DeliveryBranchCity();

        public DeliveryBranchCity getDeliveryBranchCity() {
            return deliveryBranchCity;
        }
        @Root(name = "delivery_branch_cities",strict = false)
        public static class DeliveryBranchCity{
            /**
             * Unlike the outer objects this list has no default, so getCityList can return null
             * when no city entries are read.
             */
            @ElementList(entry = "city", inline = true, required = false)
            ArrayList<String> cityList;

            public ArrayList<String> getCityList() {
                return cityList;
            }
        }

    }
}
