/*
 * Simple XML model of a reply that lists delivery bank branches. It extends BaseResponse, so the
 * status and message fields sit beside a result element. That result nests delivery_bank_branches,
 * which holds repeated delivery_bank_branch entries. Each level is pre-built, so
 * getResult().getDeliveryBankBranches().getBranchList() reaches the list on a fresh object without
 * null checks. Each branch maps its id, bank, third party id, name, manager, contact, address and
 * location elements to strings.
 */
package com.daltebex.model.bankDetails;

import com.daltebex.model.BaseResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class AccountTransactionBankBranchResponse extends BaseResponse {
    /**
     * Declared optional, so a reply without a result element still parses and the pre-built object
     * is kept.
     */
    @Element(name = "result",required = false)
    Result result=new Result();

    public Result getResult() {
        return result;
    }

    /**
     * Setting strict to false lets elements that are not mapped here be skipped instead of failing
     * the parse.
     */
    @Root(name = "result",strict = false)
    public static class Result{
        /**
         * Also pre-built, so the branch list can be reached even when the result has no
         * delivery_bank_branches child.
         */
        @Element(name = "delivery_bank_branches",required = false)
        DeliveryBankBranches deliveryBankBranches=new DeliveryBankBranches();

        public DeliveryBankBranches getDeliveryBankBranches() {
            return deliveryBankBranches;
        }

        @Root(name = "delivery_bank_branches",strict = false)
        public static class DeliveryBankBranches{
            /**
             * This list is optional like the other elements here. It starts as an empty list,
             * so it stays empty when no branch entries are present.
             */
            @ElementList(entry = "delivery_bank_branch", inline = true, required = false)
            ArrayList<DeliveryBankBranch> branchList = new ArrayList<DeliveryBankBranch>();

            public ArrayList<DeliveryBankBranch> getBranchList() {
                return branchList;
            }

            @Root(name = "delivery_bank_branch",strict = false)
            public static class DeliveryBankBranch{
                /**
                 * Every branch element is optional and read as a string, so an absent one leaves
                 * its field null, and any number arrives as text.
                 */
                @Element(name = "id",required = false)
                String branchId;
                @Element(name = "delivery_bank",required = false)
                String deliveryBank;
                @Element(name = "third_party_id",required = false)
                String thirdPartyId;
                @Element(name = "name",required = false)
                String name;
                @Element(name = "manager",required = false)
                String manager;
                @Element(name = "branch_code",required = false)
                String branchCode;
                @Element(name = "telephone",required = false)
                String telephone;
                @Element(name = "email",required = false)
                String email;
                @Element(name = "address",required = false)
                String address;
                @Element(name = "city",required = false)
                String city;
                @Element(name = "state",required = false)
                String state;

                public String getAddress() {
                    return address;
                }

                public String getBranchCode() {
                    return branchCode;
                }

                public String getBranchId() {
                    return branchId;
                }

                public String getCity() {
                    return city;
                }

                public String getDeliveryBank() {
                    return deliveryBank;
                }

                public String getEmail() {
                    return email;
                }

                public String getManager() {
                    return manager;
                }

                public String getName() {
                    return name;
                }

                public String getState() {
                    return state;
                }

                public String getTelephone() {
                    return telephone;
                }

                public String getThirdPartyId() {
                    return thirdPartyId;
                }

                /**
                 * This is the only setter, so name is the one branch field that can be overwritten
                 * after parsing.
                 */
                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

}
