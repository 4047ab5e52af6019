/*
 * Maps a transfer-charges reply with the Simple XML framework into a response whose Result exposes
 * each charge, rate and amount element as raw text. All fifteen result elements are optional, so
 * any absent one reads as null and callers parse numbers themselves. The Result is pre-built, so
 * getResult is non-null even when the reply has no result element. Result offers getters only, so
 * nothing in it sets a value after reading.
 */
package com.daltebex.model.transferCharges;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root element is named response, and the class also takes whatever BaseResponse maps.
 */
@Root(name="response")
public class TransferChargesResponseLive extends BaseResponse {

    @Element(name="result", required = false)
    Result result = new Result();

    public Result getResult() {
        return result;
    }

    /**
     * Non-strict, so elements in result beyond the fifteen mapped here are ignored.
     */
    @Root(name="result",strict = false)
    public static class Result {

        @Element(name = "agent_fee",required = false)
        String agentFee;

        @Element(name="commission",required = false)
        String commission;

        @Element(name="commission_before_promotion",required = false)
        String commissionBeforePromotion;

        /**
         * Amounts are held as strings, keeping their decimal text exactly as sent.
         */
        @Element(name="destination_amount",required = false)
        String destinationAmount;

        @Element(name="destination_country_iso_code",required = false)
        String destinationCountryIsoCode;

        @Element(name="destination_currency",required = false)
        String destinationCurrency;

        /**
         * A single text value, not a list, read back through getPromotionId.
         */
        @Element(name="promotion_ids",required = false)
        String promotionIds;

        @Element(name="promotion_names",required = false)
        String promotionNames;

        @Element(name="rate",required = false)
        String rate;

        @Element(name="remitt_pay",required = false)
        String remittPay;

        @Element(name="source_amount",required = false)
        String sourceAmount;

        @Element(name="source_country_iso_code",required = false)
        String sourceCountryIsoCode;

        @Element(name="source_currency",required = false)
        String sourceCurrency;

        @Element(name="tax",required = false)
        String tax;

        /**
         * Kept as text like every other field; nothing here sums the separate charges to check it.
         */
        @Element(name="total_charges",required = false)
        String totalCharges;

        public String getAgentFee() {
            return agentFee;
        }

        public String getCommission() {
            return commission;
        }

        public String getCommissionBeforePromotion() {
            return commissionBeforePromotion;
        }

        public String getDestinationAmount() {
            return destinationAmount;
        }

        public String getDestinationCountryIsoCode() {
            return destinationCountryIsoCode;
        }

        public String getDestinationCurrency() {
            return destinationCurrency;
        }

        public String getPromotionId() {
            return promotionIds;
        }

        public String getPromotionNames() {
            return promotionNames;
        }

        public String getRate() {
            return rate;
        }

        public String getRemittPay() {
            return remittPay;
        }

        public String getSourceAmount() {
            return sourceAmount;
        }

        public String getSourceCountryIsoCode() {
            return sourceCountryIsoCode;
        }

        public String getSourceCurrency() {
            return sourceCurrency;
        }

        public String getTax() {
            return tax;
        }

        public String getTotalCharges() {
            return totalCharges;
        }
    }


}
