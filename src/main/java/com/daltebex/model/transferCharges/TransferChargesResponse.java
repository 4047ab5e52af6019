/*
 * Maps a transfer-charges reply, read with the Simple XML framework, into a response whose single
 * Result holds the quoted fee, commission, tax, rate and amount values of a transfer. Each value
 * is kept as the raw text of its element, so callers parse numbers themselves and get null for any
 * element that is absent. The Result is pre-built, so getResult is non-null even when the reply
 * has no result element. The setters let code fill or change a Result outside of parsing.
 */
package com.daltebex.model.transferCharges;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root element is named response, and the class also takes whatever BaseResponse maps.
 */
@Root(name="response")
public class TransferChargesResponse extends BaseResponse {

    @Element(name="result", required = false)
    Result result = new Result();

    public Result getResult() {
        return result;
    }

    /**
     * Non-strict, so elements in result beyond these fifteen are skipped instead of failing the
     * read.
     */
    @Root(name="result",strict = false)
    public static class Result {

        /**
         * Amounts stay strings, so their decimal text is kept exactly as sent.
         */
        @Element(name = "agent_fee",required = false)
        String agentFee;

        @Element(name="commission",required = false)
        String commission;

        /**
         * Read alongside commission; both are stored as given and neither is derived from the
         * other.
         */
        @Element(name="commission_before_promotion",required = false)
        String commissionBeforePromotion;

        @Element(name="destination_amount",required = false)
        String destinationAmount;

        @Element(name="destination_country_iso_code",required = false)
        String destinationCountryIsoCode;

        @Element(name="destination_currency",required = false)
        String destinationCurrency;

        /**
         * A single text value, not a list; splitting several ids out of it is left to callers.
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
         * Stored as sent; nothing here recomputes it from commission, agent_fee and tax or checks
         * it against them.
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

        /**
         * Reads the promotion_ids field; setPromotionId writes the same field.
         */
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

        /**
         * Each setter only assigns the given value, with no parsing or validation, so null or any
         * text is stored as is.
         */
        public void setAgentFee(String agentFee) {
            this.agentFee = agentFee;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCommissionBeforePromotion(String commissionBeforePromotion) {
            this.commissionBeforePromotion = commissionBeforePromotion;
        }

        public void setDestinationAmount(String destinationAmount) {
            this.destinationAmount = destinationAmount;
        }

        public void setDestinationCountryIsoCode(String destinationCountryIsoCode) {
            this.destinationCountryIsoCode = destinationCountryIsoCode;
        }

        public void setDestinationCurrency(String destinationCurrency) {
            this.destinationCurrency = destinationCurrency;
        }

        public void setPromotionId(String promotionIds) {
            this.promotionIds = promotionIds;
        }

        public void setPromotionNames(String promotionNames) {
            this.promotionNames = promotionNames;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRemittPay(String remittPay) {
            this.remittPay = remittPay;
        }

        public void setSourceAmount(String sourceAmount) {
            this.sourceAmount = sourceAmount;
        }

        public void setSourceCountryIsoCode(String sourceCountryIsoCode) {
            this.sourceCountryIsoCode = sourceCountryIsoCode;
        }

        public void setSourceCurrency(String sourceCurrency) {
            this.sourceCurrency = sourceCurrency;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setTotalCharges(String totalCharges) {
            this.totalCharges = totalCharges;
        }
    }


}
