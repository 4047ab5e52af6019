/*
 * Maps the XML reply to a transaction confirmation into plain objects with the Simple XML
 * framework. Parsing descends from result to a single transaction element, whose named children
 * fill the Transaction fields one to one. Absent children leave the String fields null and the int
 * benef_id at 0. Amounts, rates, fees and dates are kept as the text sent, so no number or date
 * parsing can fail here. Callers read values only through the getters, several of which have names
 * that differ from the element they expose.
 */
package com.daltebex.model.confirmTransactionResponse;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class ConfirmTransactionResponse extends BaseResponse {

	/**
	 * Built in advance so that getResult returns an object even on a response that was constructed
	 * without parsing.
	 */
	@Element (name = "result", required = false)
	Result result = new Result ();

	public Result getResult() {
		return result;
	}
	
	/**
	 * Unlike the cash collection results, this Result has no validation-error base class, so it
	 * carries only the transaction.
	 */
	@Root(name = "result", strict = false)
	public static class Result {

		/**
		 * Holds the single transaction element; because its root has strict=false, any extra
		 * children are skipped.
		 */
		@Element (name = "transaction", required = false)
		Transaction transaction = new Transaction ();
		
		public Transaction getTransaction () {
			return transaction;
		}

		@Root(name = "transaction", strict = false)
		public static class Transaction {

			/**
			 * This is the only numeric field in Transaction. The benef_id text must parse as an
			 * int, and the field reads 0 when the element is absent.
			 */
			@Element (name = "benef_id", required = false)
			int benefId;
			
			/**
			 * The utility-bill fields come from the utilitybill_* elements and are exposed through
			 * the getBenefUtility* getters.
			 */
			@Element (name = "utilitybill_bank_code", required = false)
			String utilityBillBankCode;
			
			@Element (name = "utilitybill_city", required = false)
			String utilityBillCity;
			
			@Element (name = "utilitybill_company", required = false)
			String utilityBillCompany;
			
			@Element (name = "utilitybill_description", required = false)
			String utilityBillDescription;
			
			@Element (name = "utilitybill_invoice", required = false)
			String utilityBillInvoice;
			
			@Element (name = "utilitybill_postcode", required = false)
			String utilityBillPostcode;
			
			@Element (name = "utilitybill_state", required = false)
			String utilityBillState;
			
			@Element (name = "benef_email", required = false)
			String benefEmail;
			
			@Element (name = "benef_id_detail", required = false)
			String benefIdDetail;
			
			@Element (name = "benef_mobile", required = false)
			String benefMobile;
			
			@Element (name = "benef_name", required = false)
			String benefName;
			
			@Element (name = "benef_tel", required = false)
			String benefTel;

			/**
			 * The collection_point_* elements are read as text, including collection_point_id,
			 * which is a String here even though the points-list reply reads collection_id as an
			 * int.
			 */
			@Element (name = "collection_pin", required = false)
			String collectionPin;
			
			@Element (name = "collection_point", required = false)
			String collectionPoint;
			
			@Element (name = "collection_point_address", required = false)
			String collectionPointAddress;
			
			@Element (name = "collection_point_bank", required = false)
			String collectionPointBank;
			
			@Element (name = "collection_point_city", required = false)
			String collectionPointCity;
			
			@Element (name = "collection_point_code", required = false)
			String collectionPointCode;
			
			@Element (name = "collection_point_id", required = false)
			String collectionPointId;
			
			@Element (name = "collection_point_state", required = false)
			String collectionPointState;
			
			@Element (name = "commission", required = false)
			String commission;
			
			/**
			 * The delivery_date value is stored as text in whatever format the reply uses, and no
			 * date parsing takes place.
			 */
			@Element (name = "delivery_date", required = false)
			String deliveryDate;
			
			/**
			 * The receive_amount and receive_currency values are exposed as getDestinationAmount
			 * and getDestinationCurrency.
			 */
			@Element (name = "receive_amount", required = false)
			String receiveAmount;
			
			@Element (name = "destination_country", required = false)
			String destinationCountry;
			
			@Element (name = "receive_currency", required = false)
			String receiveCurrency;

			@Element (name = "additional_benef_bank", required = false)
			String additionalBenefBank;
			
			@Element (name = "rate", required = false)
			String rate;
			
			@Element (name = "additional_benef_bank_branch", required = false)
			String additionalBenefBankBranch;
			
			@Element (name = "remitter_pay", required = false)
			String remitterPay;
			
			/**
			 * The fees value is returned by getAgentFee, and no other getter reads it.
			 */
			@Element (name = "fees", required = false)
			String fees;
			
			/**
			 * The bank identifiers (routing, account, BSB, IBAN, IFSC, SWIFT) are held as text, so
			 * leading zeros and letters survive unchanged.
			 */
			@Element (name = "benef_bank_routing_transit_number", required = false)
			String benefBankRoutingTransitNumber;
			
			@Element (name = "benef_bank_account_number", required = false)
			String benefBankAccountNumber;
			
			@Element (name = "send_currency", required = false)
			String sendCurrency;
			
			@Element (name = "benef_address2", required = false)
			String benefAddress2;
			
			@Element (name = "send_amount", required = false)
			String sendAmount;
			
			@Element (name = "benef_address3", required = false)
			String benefAddress3;
			
			@Element (name = "tax", required = false)
			String tax;
			
			@Element (name = "benef_address1", required = false)
			String benefAddress1;
			
			/**
			 * The trans_type value is kept as raw text, and nothing in this class interprets it.
			 */
			@Element (name = "trans_type", required = false)
			String transType;     
			
			@Element (name = "benef_bank", required = false)
			String benefBank;
			
			@Element (name = "trans_session_id", required = false)
			String transSessionId;
			
			@Element (name = "benef_bank_bsb_code", required = false)
			String benefBankBsbCode;
			
			@Element (name = "source_of_income", required = false)
			String sourceOfIncome;
			
			@Element (name = "benef_bank_iban", required = false)
			String benefBankIban;
			
			@Element (name = "payment_method", required = false)
			String paymentMethod;
			
			@Element (name = "benef_bank_ifsc_code", required = false)
			String benefBankIfscCode;
			
			@Element (name = "promotion_names", required = false)
			String promotionNames;
			
			@Element (name = "benef_bank_swift_code", required = false)
			String benefBankSwiftCode;
			
			@Element (name = "purpose", required = false)
			String purpose;
			
			@Element (name = "benef_branch", required = false)
			String benefBranch;
			
			/**
			 * The benef_trans_ref element is separate from trans_ref. getBenfRefNumber returns the
			 * first and getReferenceNumber returns the second.
			 */
			@Element (name = "benef_trans_ref", required = false)
			String benefTransRef;
			
			@Element (name = "benef_card_number", required = false)
			String benefCardNumber;
			
			@Element (name = "trans_ref", required = false)
			String transRef;
			
			@Element (name = "benef_city", required = false)
			String benefCity;
			
			@Element (name = "benef_mobiletransfer_network_credit_type", required = false)
			String benefMobiletransferNetworkCreditType;
			
			@Element (name = "benef_mobiletransfer_network", required = false)
			String benefMobiletransferNetwork;
			
			@Element (name = "benef_mobiletransfer_number", required = false)
			String benefMobiletransferNumber;
			
			/**
			 * Filled from benef_bank_account_name, and surfaced by getBenefName.
			 */
			@Element (name = "benef_bank_account_name", required = false)
			String benefBankAccountName;
			
			@Element (name = "benef_postcode", required = false)
			String benefPostcode;
			
			@Element (name = "benef_state", required = false)
			String benefState;
			
			@Element (name = "utilitybill_account_no", required = false)
			String utilityBillAccountNo;
			
			@Element (name = "utilitybill_address1", required = false)
			String utilityBillAddress1;
			
			@Element (name = "utilitybill_address2", required = false)
			String utilityBillAddress2;
			
			@Element (name = "utilitybill_address3", required = false)
			String utilityBillAddress3;
			
			
			
			/**
			 * Exposed through getBenefUtilityBakBic.
			 */
			@Element (name = "utilitybill_bank_bic", required = false)
			String utilityBillBankBic;
						
			@Element (name = "utilitybill_bank", required = false)
			String utilityBillBank;
			
			/**
			 * Returns the constant 0 and reads no field.
			 */
			public int describeContents() {
				return 0;
			}

			/**
			 * Each getter below returns its field unchanged, so a missing element yields null
			 * rather than an empty string.
			 */
			public String getAddtBenefBank() {
				return additionalBenefBank;
			} 

			public String getAddtBenefBankBranch() {
				return additionalBenefBankBranch;
			}

			public String getAgentFee() {
				return fees;
			}

			/**
			 * Returns benef_bank_account_number, not the account name.
			 */
			public String getBenefAcccount() {
				return benefBankAccountNumber;
			}

			public String getBenefAddress2() {
				return benefAddress2;
			}

			public String getBenefAddress3() {
				return benefAddress3;
			}

			/**
			 * Returns benef_address1; together with getBenefAddress2 and getBenefAddress3 it gives
			 * the three address lines.
			 */
			public String getBenefAddresss1() {
				return benefAddress1;
			}

			public String getBenefBank() {
				return benefBank;
			}    

			public String getBenefBankBsbCode() {
				return benefBankBsbCode;
			}

			public String getBenefBankIban() {
				return benefBankIban;
			}

			public String getBenefBankIfscCode() {
				return benefBankIfscCode;
			}

			public String getBenefBankSwiftCode() {
				return  benefBankSwiftCode;
			}

			public String getBenefBranch() {
				return benefBranch;
			}			

			public String getBenefCardNumber() {
				return benefCardNumber;
			}

			public String getBenefCity() {
				return benefCity;
			}

			/**
			 * The mobile-transfer network and number come from the benef_mobiletransfer_*
			 * elements.
			 */
			public String getBenefMobileNetwork() {
				return benefMobiletransferNetwork;
			}

			public String getBenefMobileNumber() {
				return benefMobiletransferNumber;
			}

			/**
			 * Reads benef_bank_account_name, not benef_name; use getBeneficiaryName to get
			 * benef_name.
			 */
			public String getBenefName() {
				return benefBankAccountName;
			}

			public String getBenefPostCode() {
				return benefPostcode;
			}

			public String getBenefState() {
				return benefState;
			}

			/**
			 * Each getBenefUtility* accessor returns the text of the matching utilitybill_*
			 * element.
			 */
			public String getBenefUtilityAccountNo() {
				return utilityBillAccountNo;
			}

			public String getBenefUtilityAddress1() {
				return utilityBillAddress1;
			}

			public String getBenefUtilityAddress2() {
				return utilityBillAddress2;
			}

			public String getBenefUtilityAddress3() {
				return utilityBillAddress3;
			}

			public String getBenefUtilityBakBic() {
				return utilityBillBankBic;
			}

			public String getBenefUtilityBank() {
				return utilityBillBank;
			}

			public String getBenefUtilityBankCode() {
				return utilityBillBankCode;
			}

			public String getBenefUtilityCity() {
				return utilityBillCity;
			}

			public String getBenefUtilityCompany() {
				return utilityBillCompany;
			}

			public String getBenefUtilityDescription() {
				return utilityBillDescription;
			}    

			public String getBenefUtilityInvoice() {
				return utilityBillInvoice;
			}

			public String getBenefUtilityPostCode() {
				return utilityBillPostcode;
			}

			public String getBenefUtilityState() {
				return utilityBillState;
			}

			public String getBeneficiaryEmail() {
				return benefEmail;
			}

			/**
			 * Returns 0 when benef_id was absent, which callers cannot tell apart from an explicit
			 * 0.
			 */
			public int getBeneficiaryId() {
				return benefId;
			}

			public String getBeneficiaryIdDetail() {
				return benefIdDetail;
			}

			public String getBeneficiaryMobile() {
				return benefMobile;
			}

			public String getBeneficiaryName() {
				return benefName;
			}

			public String getBeneficiaryTel() {
				return benefTel;
			} 

			/**
			 * Returns benef_trans_ref, whereas getReferenceNumber returns trans_ref.
			 */
			public String getBenfRefNumber() {
				return benefTransRef;
			}

			public String getCollectionPin() {
				return collectionPin;
			}

			public String getCollectionPoint() {
				return collectionPoint;
			}

			public String getCollectionPointAddress() {
				return  collectionPointAddress;
			}

			public String getCollectionPointBank() {
				return collectionPointBank;
			}

			public String getCollectionPointCity() {
				return collectionPointCity;
			}

			public String getCollectionPointCode() {
				return collectionPointCode;
			}

			public String getCollectionPointId() {
				return collectionPointId;
			}

			public String getCollectionPointState() {
				return collectionPointState;
			}

			public String getCommission() {
				return commission;
			}

			public String getDeliveryDate() {
				return deliveryDate;
			}

			/**
			 * Maps receive_amount; the sending amount comes from getSourceTransferAmount.
			 */
			public String getDestinationAmount() {
				return receiveAmount;
			}

			public String getDestinationCountry() {
				return destinationCountry;
			}

			public String getDestinationCurrency() {
				return receiveCurrency;
			}    

			public String getMobileNetworkCreditType() {
				return benefMobiletransferNetworkCreditType;
			}

			public String getPaymentMethod() {
				return paymentMethod;
			}

			/**
			 * Returns the promotion_names text as a single String without splitting it.
			 */
			public String getPromotionName() {
				return promotionNames;
			}    

			/**
			 * Returns purpose; the detail response exposes the same element as getPurpose.
			 */
			public String getPurposeOfTransaction() {
				return purpose;
			}    

			/**
			 * The rate text is returned as received, with no numeric conversion.
			 */
			public String getRate() {
				return rate;
			}

			public String getReferenceNumber() {
				return transRef;
			}

			/**
			 * Returns remitter_pay as text, and no arithmetic with send_amount or fees is done
			 * here.
			 */
			public String getRemitterPayAmount() {
				return remitterPay;
			}

			public String getRoutingTransitNumber() {
				return benefBankRoutingTransitNumber;
			}

			public String getSourceCurrency() {
				return sendCurrency;
			}

			public String getSourceOfIncome() {
				return sourceOfIncome;
			}

			/**
			 * Returns send_amount, which pairs with getSourceCurrency for send_currency.
			 */
			public String getSourceTransferAmount() {
				return sendAmount;
			}    

			public String getTax() {
				return tax;
			}

			public String getTransType() {
				return transType;
			}

			/**
			 * Returns trans_session_id as sent.
			 */
			public String getTransactionSessionId() {
				return transSessionId;
			}
			
		}
	}
}
