/*
 * Maps the XML reply describing one transaction's details with the Simple XML framework. Parsing
 * follows result down to a transaction element whose named children fill the Transaction fields
 * one to one. It repeats most of the confirmation reply's fields and adds status, creation_date,
 * send_country, receive_country, and the beneficiary bank's city and state. Every value except
 * benef_id is kept as text, so formats pass through untouched. Missing elements leave fields null,
 * or 0 for benef_id.
 */
package com.daltebex.model.confirmTransactionResponse;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class TransactionDetailResponse extends BaseResponse {

	/**
	 * Initialized so that getResult returns a Result on an instance that was never parsed.
	 */
	@Element (name = "result", required = false)
	Result result = new Result ();

	public Result getResult() {
		return result;
	}
	
	/**
	 * Has no validation-error base class, and its only content is the transaction.
	 */
	@Root(name = "result", strict = false)
	public static class Result {

		/**
		 * Starts as an empty Transaction whose getters return null, or 0 for the beneficiary id,
		 * until parsing fills it.
		 */
		@Element (name = "transaction", required = false)
		Transaction transaction = new Transaction ();
	
		public Transaction getTransaction () {
			return transaction;
		}

		/**
		 * Because strict=false is set, the reader skips transaction children that are not mapped
		 * below.
		 */
		@Root(name = "transaction", strict = false)
		public static class Transaction {

			/**
			 * Simple matches fields by element name, so the order of the declarations below does
			 * not affect parsing. The utilitybill_* fields feed the getBenefUtility* accessors.
			 */
			@Element (name = "utilitybill_address3", required = false)
			String utilityBillAddress3;
			
			@Element (name = "utilitybill_bank_bic", required = false)
			String utilityBillBankBic;
			
			@Element (name = "utilitybill_bank", required = false)
			String utilityBillBank;
			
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
			
			/**
			 * The collection_point_* values, including the id, are held as text.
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
			 * The creation_date and delivery_date values are raw text, and nothing here parses or
			 * compares them.
			 */
			@Element (name = "creation_date", required = false)
			String creationDate;
			
			@Element (name = "delivery_date", required = false)
			String deliveryDate;
						
			/**
			 * The receive_amount and receive_currency values back getDestinationAmount and
			 * getDestinationCurrency.
			 */
			@Element (name = "receive_amount", required = false)
			String receiveAmount;
			
			@Element (name = "destination_country", required = false)
			String destinationCountry;
			
			@Element (name = "receive_currency", required = false)
			String receiveCurrency;
			
			@Element (name = "payment_method", required = false)
			String paymentMethod;
			
			/**
			 * The rate is kept as text, so its decimal places are passed on exactly as received.
			 */
			@Element (name = "rate", required = false)
			String rate;
			 
			@Element (name = "additional_benef_bank", required = false)
			String additionalBenefBank;
			
			@Element (name = "remitter_pay", required = false)
			String remitterPay;
			
			@Element (name = "additional_benef_bank_branch", required = false)
			String additionalBenefBankBranch;
						
			/**
			 * The bank codes (routing, account, BSB, IBAN, IFSC, SWIFT) stay as text, so leading
			 * zeros and letters are kept.
			 */
			@Element (name = "benef_bank_routing_transit_number", required = false)
			String benefBankRoutingTransitNumber;
			
			@Element (name = "fees", required = false)
			String fees;
			
			/**
			 * The send_country and receive_country elements are separate from destination_country,
			 * and each has its own getter.
			 */
			@Element (name = "send_country", required = false)
			String sendCountry;
			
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
			
			/**
			 * The status value is returned verbatim by getStatus, and this class assigns no
			 * meaning to it.
			 */
			@Element (name = "status", required = false)
			String status;
			
			@Element (name = "benef_address1", required = false)
			String benefAddress1;
			 
			@Element (name = "tax", required = false)
			String tax;
			 
			@Element (name = "benef_bank", required = false)
			String benefBank;	 
					
			@Element (name = "trans_ref", required = false)
			String transRef;
			
			@Element (name = "benef_bank_bsb_code", required = false)
			String benefBankBsbCode;
			
			@Element (name = "trans_type", required = false)
			String transType;
			
			@Element (name = "benef_bank_iban", required = false)
			String benefBankIban;
						
			@Element (name = "source_of_income", required = false)
			String sourceOfIncome;
			
			@Element (name = "benef_bank_ifsc_code", required = false)
			String benefBankIfscCode;
						
			@Element (name = "purpose", required = false)
			String purpose;
			
			@Element (name = "benef_bank_swift_code", required = false)
			String benefBankSwiftCode;
						
			@Element (name = "promotion_names", required = false)
			String promotionNames;
						
			@Element (name = "benef_branch", required = false)
			String benefBranch;
			
			@Element (name = "receive_country", required = false)
			String receiveCountry; 
			 
			@Element (name = "benef_card_number", required = false)
			String benefCardNumber;
			
			/**
			 * This is the only int field. It reads 0 when absent, and non-integer text makes the
			 * read fail.
			 */
			@Element (name = "benef_id", required = false)
			int benefId;
						
			@Element (name = "benef_city", required = false)
			String benefCity;
				 
			/**
			 * The benef_bank_city and benef_bank_state values are exposed as
			 * getBeneficiaryBankBranchCity and getBeneficiaryBankBranchState.
			 */
			@Element (name = "benef_bank_city", required = false)
			String benefBankCity;	
						
			@Element (name = "benef_email", required = false)
			String benefEmail;
			
			@Element (name = "benef_bank_state", required = false)
			String benefBankState;
			
			@Element (name = "benef_mobile", required = false)
			String benefMobile;
			
			/**
			 * The three benef_mobiletransfer_* fields back getMobileNetworkCreditType,
			 * getBenefMobileNetwork and getBenefMobileNumber.
			 */
			@Element (name = "benef_mobiletransfer_network_credit_type", required = false)
			String benefMobiletransferNetworkCreditType;
			  
			@Element (name = "benef_mobiletransfer_network", required = false)
			String benefMobiletransferNetwork;
			  
			@Element (name = "benef_mobiletransfer_number", required = false)
			String benefMobiletransferNumber;
			 
			/**
			 * Backs getBenefName in this class.
			 */
			@Element (name = "benef_name", required = false)
			String benefName;
			 
			@Element (name = "benef_postcode", required = false)
			String benefPostcode;
			 
			@Element (name = "benef_state", required = false)
			String benefState;
			
			@Element (name = "benef_tel", required = false)
			String benefTel;
			
			@Element (name = "utilitybill_account_no", required = false)
			String utilityBillAccountNo;
			
			@Element (name = "utilitybill_address1", required = false)
			String utilityBillAddress1;
			
			@Element (name = "utilitybill_address2", required = false)			
			String utilityBillAddress2;
			
			/**
			 * Returns the constant 0 and touches no field.
			 */
			public int describeContents() {
				return 0;
			}
						
			/**
			 * Each getter below returns its field unchanged, so absent elements surface as null.
			 */
			public String getAddtBenefBank() {
				return additionalBenefBank;
			}

			public String getAddtBenefBankBranch() {
				return additionalBenefBankBranch;
			}

			/**
			 * The fees value is exposed under the name getAgentFee.
			 */
			public String getAgentFee() {
				return fees;
			}

			/**
			 * Returns benef_bank_account_number.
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
			 * Returns benef_address1, the first of the three address lines.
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
				return benefBankSwiftCode;
			}

			public String getBenefBranch() {
				return benefBranch;
			}

			/**
			 * Returns benef_card_number as held, without masking.
			 */
			public String getBenefCardNumber() {
				return benefCardNumber;
			}

			public String getBenefCity() {
				return benefCity;
			}

			/**
			 * getBenefEmail and getBenefMobile here read the same elements as getBeneficiaryEmail
			 * and getBeneficiaryMobile in the confirmation reply.
			 */
			public String getBenefEmail() {
				return benefEmail;
			}

			public String getBenefMobile() {
				return benefMobile;
			}

			public String getBenefMobileNetwork() {
				return benefMobiletransferNetwork;
			}

			public String getBenefMobileNumber() {
				return benefMobiletransferNumber;
			}

			/**
			 * Reads benef_name, whereas the confirmation reply's getBenefName reads
			 * benef_bank_account_name, so the two can differ for the same transaction.
			 */
			public String getBenefName() {
				return benefName;
			}

			public String getBenefPostCode() {
				return benefPostcode;
			}

			public String getBenefState() {
				return benefState;
			}

			public String getBenefTel() {
				return benefTel;
			}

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

			/**
			 * Returns benef_bank_city; its partner getter returns benef_bank_state.
			 */
			public String getBeneficiaryBankBranchCity() {
				return benefBankCity;
			}

			public String getBeneficiaryBankBranchState() {
				return benefBankState;
			}

			/**
			 * Returns 0 both when benef_id is absent and when it is sent as 0.
			 */
			public int getBeneficiaryId() {
				return benefId;
			}

			public String getCollectionPin() {
				return collectionPin;
			}

			public String getCollectionPoint() {
				return collectionPoint;
			}

			public String getCollectionPointAddress() {
				return collectionPointAddress;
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

			/**
			 * Returns the collection point id as a String, unlike the int collection_id in the
			 * points-list reply.
			 */
			public String getCollectionPointId() {
				return collectionPointId;
			}

			public String getCollectionPointState() {
				return collectionPointState;
			}

			/**
			 * Returns the commission text as sent, and no relation to fees is computed.
			 */
			public String getCommission() {
				return commission;
			}

			/**
			 * Returns the creation_date text as sent, with no parsing to a date type.
			 */
			public String getCreationDate() {
				return creationDate;
			}

			public String getDeliveryDate() {
				return deliveryDate;
			}

			/**
			 * Returns receive_amount; the sending amount comes from getSourceTransferAmount.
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
			 * Reads the same element as getPromotionName in the confirmation reply, under a plural
			 * name.
			 */
			public String getPromotionNames() {
				return promotionNames;
			}

			/**
			 * Reads the same element as getPurposeOfTransaction in the confirmation reply.
			 */
			public String getPurpose() {
				return purpose;
			}

			public String getRate() {
				return rate;
			}

			/**
			 * Returns receive_country, which is a separate element from destination_country.
			 */
			public String getReceiveCountry() {
				return receiveCountry;
			}

			/**
			 * Returns the remitter_pay text, and nothing here checks it against send_amount, fees
			 * or tax.
			 */
			public String getRemitterPayAmount() {
				return remitterPay;
			}

			/**
			 * Returns benef_bank_routing_transit_number.
			 */
			public String getRoutingTransitNumber() {
				return benefBankRoutingTransitNumber;
			}

			/**
			 * Returns the send_country text; getSourceCurrency gives the matching send_currency.
			 */
			public String getSendCountry() {
				return sendCountry;
			}

			public String getSourceCurrency() {
				return sendCurrency;
			}

			public String getSourceOfIncome() {
				return sourceOfIncome;
			}

			public String getSourceTransferAmount() {
				return sendAmount;
			}

			/**
			 * Returns status as raw text, so callers compare its values themselves.
			 */
			public String getStatus() {
				return status;
			}

			public String getTax() {
				return tax;
			}

			/**
			 * Reads the same trans_ref element that the confirmation reply exposes as
			 * getReferenceNumber.
			 */
			public String getTransRef() {
				return transRef;
			}

			/**
			 * Returns trans_type unchanged.
			 */
			public String getTransType() {
				return transType;
			} 
		}
	}
}
