/*
 * Maps a transaction history response nested as result, then a transactions wrapper, then inline
 * transaction entries. Result, wrapper and list are all initialized, so
 * getResult().getTransactions().getTransactionList() gives a list rather than null even when the
 * response has no transactions. Setters on the amount, currencies, country and beneficiary name
 * let those parsed values be replaced afterwards.
 */
package com.daltebex.model.transactionList;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class TransactionListResponse extends BaseResponse {

    @Element(name = "result", required = false)
    Result result = new Result();

    public Result getResult() {
        return result;
    }

    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {
        @Element(name = "transactions", required = false)
        Transactions transactions = new Transactions();

        public Transactions getTransactions() {
            return transactions;
        }

        @Root(name = "transactions", strict = false)
        public static class Transactions {
            /**
             * Inline entries sit directly under transactions; the initializer keeps the list
             * non-null, so callers can iterate it without a null check.
             */
            @ElementList(entry = "transaction", required = false, inline = true)
            ArrayList<Transaction> transactionList = new ArrayList<>();

            public ArrayList<Transaction> getTransactionList() {
                return transactionList;
            }
        }

        @Root(name = "transaction", strict = false)
        public static class Transaction {
            /**
             * Primitive int, so a missing benef_id reads as 0, which looks the same as a real id
             * of 0.
             */
            @Element(name = "benef_id", required = false)
            int benefId;

            @Element(name = "benef_name", required = false)
            String benefName;

            @Element(name = "creation_date", required = false)
            String creationDate;

            @Element(name = "payment_method", required = false)
            String paymentMethod;

            @Element(name = "status", required = false)
            String status;

            @Element(name = "trans_ref", required = false)
            String transRef;

            @Element(name = "trans_type", required = false)
            String transType;

            /**
             * Bound to dest_amount as a float that defaults to 0 when absent; source_amount below,
             * by contrast, stays a string.
             */
            @Element(name = "dest_amount", required = false)
            float amount;

            @Element(name = "dest_currency", required = false)
            String destCurrency;

            @Element(name = "destination_country", required = false)
            String destinationCountry;

            @Element(name = "source_currency", required = false)
            String sourceCurrency;

            /**
             * Text only, so no numeric conversion happens here, and an absent value is null.
             */
            @Element(name = "source_amount", required = false)
            String sourceAmount;

            /**
             * Carries no annotation, so deserialization never sets it; it starts false and changes
             * only through setResultType.
             */
            private boolean resultType;

            /**
             * Returns the value read from dest_amount, not source_amount.
             */
            public float getAmount() {
                return amount;
            }

            public int getBenefId() {
                return benefId;
            }

            public String getBenefName() {
                return benefName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            /**
             * The underscored getters and setters map to camel-case fields, for example
             * getDest_currency reads destCurrency, which is filled from dest_currency.
             */
            public String getDest_currency() {
                return destCurrency;
            }

            public String getDestination_country() {
                return destinationCountry;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public String getSource_amount() {
                return sourceAmount;
            }

            public String getSource_currency() {
                return sourceCurrency;
            }

            public String getStatus() {
                return status;
            }

            public String getTransRef() {
                return transRef;
            }

            public String getTransType() {
                return transType;
            }

            /**
             * Reports only what setResultType last stored, or false if it was never called.
             */
            public boolean isResultType() {
                return resultType;
            }

            /**
             * Overwrites the parsed destination amount; the value read from XML is not kept
             * anywhere else.
             */
            public void setAmount(float amount) {
                this.amount = amount;
            }

            public void setBenefName(String benefName) {
                this.benefName = benefName;
            }

            public void setDest_currency(String destCurrency) {
                this.destCurrency = destCurrency;
            }

            public void setDestination_country(String destinationCountry) {
                this.destinationCountry = destinationCountry;
            }

            public void setResultType(boolean resultType) {
                this.resultType = resultType;
            }

            public void setSource_amount(String sourceAmount) {
                this.sourceAmount = sourceAmount;
            }

            public void setSource_currency(String sourceCurrency) {
                this.sourceCurrency = sourceCurrency;
            }
        }
    }
}
