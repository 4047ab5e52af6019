/*
 * Simple XML model of a reply whose result holds delivery_branch_states, a flat list of state name
 * strings, next to the BaseResponse status fields.
 */
package com.daltebex.model.bankDetails;

import com.daltebex.model.BaseResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class AccountTransactionStatesResponse extends BaseResponse{
    @Element(name = "result",required = false)
    Result result=new Result();

    public Result getResult() {
        return result;
    }
    @Root(name = "result",strict = false)
    public static class Result{
        /**
         * Pre-built like result, so getResult().getDeliveryBranchState() is non-null on a fresh
         * object.
         */
        @Element(name = "delivery_branch_states",required = false)
        DeliveryBranchState deliveryBranchState=new DeliveryBranchState();

        public DeliveryBranchState getDeliveryBranchState() {
            return deliveryBranchState;
        }

        @Root(name = "delivery_branch_states",strict = false)
        public static class DeliveryBranchState{
            /**
             * Has no default, so getStateList can return null when no state entries are read.
             */
            @ElementList(entry = "state", inline = true, required = false)
            ArrayList<String> stateList;

            public ArrayList<String> getStateList() {
                return stateList;
            }
        }

    }
}
