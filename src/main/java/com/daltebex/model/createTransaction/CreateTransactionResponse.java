/*
 * Simple XML mapping of a transaction-creation response, nested three levels. The response holds a
 * result; the result holds a transaction plus two confirmation-code flags; the transaction holds
 * flat beneficiary, amount, rate, collection-point, bank and utility-bill elements. strict=false
 * on the nested roots lets unlisted elements pass without failing the parse. Every element is
 * optional, so a missing one leaves a string null, the int 0 and a boolean false. Callers go
 * through getResult().getmTransaction(), and because getter names often differ from element names,
 * the field annotations show which XML element each value comes from.
 */
package com.daltebex.model.createTransaction;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

public class CreateTransactionResponse extends BaseResponse {
	/**
	 * Pre-built empty Result, so getResult is non-null when the result element is absent; Simple
	 * XML replaces it when the element is read.
	 */
	@Element(name = "result", required = false)
	Result result = new Result();

	public Result getResult() {
		return result;
	}

	@Root(name = "result", strict = false)
	public static class Result extends ValidationErrorResponse {

		/**
		 * Also pre-built, so getmTransaction returns an object with every value at its default
		 * when no transaction element exists.
		 */
		@Element(name = "transaction", required = false)
		private Transaction mTransaction = new Transaction();

		public Transaction getmTransaction() {
			return mTransaction;
		}

		/**
		 * Primitive flags: an absent element reads as false, which cannot be told apart from an
		 * explicit false.
		 */
		@Element(name = "email_confirmation_code", required = false)
		boolean emailConfirmationCode;

		@Element(name = "sms_confirmation_code", required = false)
		boolean smsConfirmationCode;

		/**
		 * The getter spelling differs from the field; this getter returns email_confirmation_code,
		 * and the next returns sms_confirmation_code.
		 */
		public boolean isEmailConformationCode() {
			return emailConfirmationCode;
		}

		public boolean isSmsConformationCode() {
			return smsConfirmationCode;
		}

		/**
		 * Holds each transaction element as a package-visible field, with the getters declared
		 * before the fields. Only purpose, the mobile network credit type and trans_ref have
		 * setters.
		 */
		@Root(name = "transaction", strict = false)
		public static class Transaction {

			/**
			 * Returns benef_id as an int, which is 0 when the element is absent because the field
			 * is primitive.
			 */
			public int getBeneficiaryId() {
				return benefId;
			}

			/**
			 * Despite the name, this returns benef_bank_account_name; the benef_name element is
			 * returned by getBeneficiaryName.
			 */
			public String getBenefName() {
				return benefBankAccountName;
			}

			public String getBeneficiaryName() {
				return benefName;
			}

			public String getBeneficiaryIdDetail() {
				return benefIdDetail;
			}

			public String getBeneficiaryMobile() {
				return benefMobile;
			}

			public String getBeneficiaryTel() {
				return benefTel;
			}

			public String getBenefState() {
				return benefState;
			}

			public String getBenefPostCode() {
				return benefPostcode;
			}

			public String getBenefMobileNumber() {
				return benefMobileNumber;
			}

			public String getBenefMobileNetwork() {
				return benefMobileNetwork;
			}

			public String getBeneficiaryEmail() {
				return benefEmail;
			}

			/**
			 * The amount, rate, fee, tax and commission getters return raw strings from the XML.
			 * Nothing here parses numbers, so formatting and decimal handling rest with the
			 * caller.
			 */
			public String getRemitterPayAmount() {
				return remitterPay;
			}

			public String getTransRef() {
				return transRef;
			}

			/**
			 * Maps to receive_amount, and getSourceTransferAmount maps to send_amount; the
			 * currency getters pair the same way with receive_currency and send_currency.
			 */
			public String getDestinationAmount() {
				return receiveAmount;
			}

			public String getSourceTransferAmount() {
				return sendAmount;
			}

			public String getDestinationCountry() {
				return destinationCountry;
			}

			public String getBenefAddresss1() {
				return benefAddress1;
			}

			/**
			 * Returns the fees element.
			 */
			public String getAgentFee() {

				return fees;
			}

			public String getBenefAddress2() {
				return benefAddress2;
			}

			public String getDestinationCurrency() {
				return receiveCurrency;
			}

			public String getRate() {
				return rate;
			}

			public String getSourceCurrency() {
				return sendCurrency;
			}

			/**
			 * Returns trans_session_id, which is separate from the trans_ref value returned by
			 * getTransRef.
			 */
			public String getTransactionSessionId() {
				return transSessionId;
			}

			public String getTax() {
				return tax;
			}

			public String getTransType() {
				return transType;
			}

			public String getPaymentMethod() {
				return paymentMethod;
			}

			/**
			 * Each collection-point getter returns one collection_point_* element; collection_pin
			 * has its own getter below.
			 */
			public String getCollectionPoint() {
				return collectionPoint;
			}

			public String getCollectionPointId() {
				return collectionPointId;
			}

			public String getCollectionPointBank() {
				return collectionPointBank;
			}

			public String getCollectionPointCode() {
				return collectionPointCode;
			}

			public String getCollectionPointCity() {
				return collectionPointCity;
			}

			public String getCollectionPointState() {
				return collectionPointState;
			}

			public String getCollectionPin() {
				return collectionPin;
			}

			public String getBenefBank() {
				return benefBank;
			}

			public String getBenefCity() {
				return benefCity;
			}

			public String getCollectionPointAddress() {
				return collectionPointAddress;
			}

			public String getBenefBranch() {
				return benefBranch;
			}

			public String getBenefAddress3() {
				return benefAddress3;
			}

			/**
			 * Returns benef_bank_account_number.
			 */
			public String getBenefAcccount() {
				return benefBankAccountNumber;
			}

			public String getBenefBankIban() {
				return benefBankIban;
			}

			public String getBenefBankSwiftCode() {
				return benefBankSwiftCode;
			}

			/**
			 * Returns benef_bank_routing_transit_number.
			 */
			public String getRoutingTransitNumber() {
				return benefBankRoutingTransitNumber;
			}

			/**
			 * Returns additional_benef_bank; getAddtBenefBankBranch returns
			 * additional_benef_bank_branch.
			 */
			public String getAddtBenefBank() {
				return additionalBenefBank;
			}

			public String getAddtBenefBankBranch() {
				return additionalBenefBankBranch;
			}

			public String getCommission() {
				return commission;
			}

			public String getDeliveryDate() {
				return deliveryDate;
			}

			public String getBenefBankBsbCode() {
				return benefBankBsbCode;
			}

			public String getBenefBankIfscCode() {
				return benefBankIfscCode;
			}

			public String getBenefCardNumber() {
				return benefCardNumber;
			}

			public String getPurposeOfTransaction() {
				return purpose;
			}

			public void setTransactionPurpose(String purpose) {
				this.purpose = purpose;
			}

			public String getSourceOfIncome() {
				return sourceOfIncome;
			}

			/**
			 * Returns the promotion_names element as a single string, without splitting it.
			 */
			public String getPromotionName() {
				return promotionNames;
			}

			/**
			 * Primitive int, so an absent benef_id element gives 0.
			 */
			@Element(name = "benef_id", required = false)
			int benefId;

			@Element(name = "benef_id_detail", required = false)
			String benefIdDetail;

			@Element(name = "benef_name", required = false)
			String benefName;

			@Element(name = "benef_mobile", required = false)
			String benefMobile;

			@Element(name = "benef_tel", required = false)
			String benefTel;

			@Element(name = "benef_state", required = false)
			String benefState;

			@Element(name = "benef_postcode", required = false)
			String benefPostcode;

			/**
			 * The mobiletransfer elements are stored under shorter field names for the number,
			 * network and credit type.
			 */
			@Element(name = "benef_mobiletransfer_number", required = false)
			String benefMobileNumber;

			@Element(name = "benef_mobiletransfer_network", required = false)
			String benefMobileNetwork;

			@Element(name = "benef_mobiletransfer_network_credit_type", required = false)
			String benefMobileNetworkCreditType;

			@Element(name = "benef_email", required = false)
			String benefEmail;

			@Element(name = "remitter_pay", required = false)
			String remitterPay;

			@Element(name = "receive_amount", required = false)
			String receiveAmount;

			@Element(name = "send_amount", required = false)
			String sendAmount;

			@Element(name = "destination_country", required = false)
			String destinationCountry;

			@Element(name = "receive_currency", required = false)
			String receiveCurrency;

			@Element(name = "send_currency", required = false)
			String sendCurrency;

			@Element(name = "trans_session_id", required = false)
			String transSessionId;

			@Element(name = "trans_ref", required = false)
			String transRef;

			@Element(name = "rate", required = false)
			String rate;

			@Element(name = "fees", required = false)
			String fees;

			@Element(name = "tax", required = false)
			String tax;

			@Element(name = "commission", required = false)
			String commission;

			@Element(name = "trans_type", required = false)
			String transType;

			@Element(name = "payment_method", required = false)
			String paymentMethod;

			@Element(name = "collection_point", required = false)
			String collectionPoint;

			@Element(name = "collection_point_id", required = false)
			String collectionPointId;

			@Element(name = "collection_point_code", required = false)
			String collectionPointCode;

			@Element(name = "collection_point_bank", required = false)
			String collectionPointBank;

			@Element(name = "collection_point_city", required = false)
			String collectionPointCity;

			@Element(name = "collection_point_address", required = false)
			String collectionPointAddress;

			@Element(name = "collection_point_state", required = false)
			String collectionPointState;

			@Element(name = "collection_pin", required = false)
			String collectionPin;

			@Element(name = "benef_bank", required = false)
			String benefBank;

			@Element(name = "benef_city", required = false)
			String benefCity;

			@Element(name = "benef_branch", required = false)
			String benefBranch;

			@Element(name = "benef_bank_account_name", required = false)
			String benefBankAccountName;

			@Element(name = "benef_bank_account_number", required = false)
			String benefBankAccountNumber;

			@Element(name = "benef_bank_iban", required = false)
			String benefBankIban;

			@Element(name = "benef_address1", required = false)
			String benefAddress1;

			@Element(name = "benef_address2", required = false)
			String benefAddress2;

			@Element(name = "benef_address3", required = false)
			String benefAddress3;

			@Element(name = "benef_bank_swift_code", required = false)
			String benefBankSwiftCode;

			@Element(name = "benef_bank_routing_transit_number", required = false)
			String benefBankRoutingTransitNumber;

			@Element(name = "additional_benef_bank", required = false)
			String additionalBenefBank;

			@Element(name = "additional_benef_bank_branch", required = false)
			String additionalBenefBankBranch;

			@Element(name = "delivery_date", required = false)
			String deliveryDate;

			@Element(name = "benef_bank_bsb_code", required = false)
			String benefBankBsbCode;

			@Element(name = "benef_bank_ifsc_code", required = false)
			String benefBankIfscCode;

			@Element(name = "benef_card_number", required = false)
			String benefCardNumber;

			@Element(name = "source_of_income", required = false)
			String sourceOfIncome;

			@Element(name = "promotion_names", required = false)
			String promotionNames;

			@Element(name = "utilitybill_bank", required = false)
			String utilityBillBank;

			@Element(name = "utilitybill_bank_code", required = false)
			String utilityBillBankCode;

			@Element(name = "utilitybill_account_no", required = false)
			String utilityBillAccountNo;

			@Element(name = "utilitybill_company", required = false)
			String utilityBillCompany;

			@Element(name = "utilitybill_description", required = false)
			String utilityBillDescription;

			@Element(name = "utilitybill_city", required = false)
			String utilityBillCity;

			@Element(name = "utilitybill_state", required = false)
			String utilityBillState;

			@Element(name = "utilitybill_address1", required = false)
			String utilityBillAddress1;

			@Element(name = "utilitybill_address2", required = false)
			String utilityBillAddress2;

			@Element(name = "utilitybill_address3", required = false)
			String utilityBillAddress3;

			@Element(name = "utilitybill_bank_bic", required = false)
			String utilityBillBankBic;

			@Element(name = "utilitybill_postcode", required = false)
			String utilityBillPostcode;

			@Element(name = "utilitybill_invoice", required = false)
			String utilityBillInvoice;

			@Path("purpose")
			@Text(required = false)
			String purpose;

			/**
			 * Each utility-bill getter returns one utilitybill_* element unchanged; the getter
			 * names use BenefUtility in place of utilityBill.
			 */
			public String getBenefUtilityBank() {
				return utilityBillBank;
			}

			public String getBenefUtilityBankCode() {
				return utilityBillBankCode;
			}

			public String getBenefUtilityCompany() {
				return utilityBillCompany;
			}

			public String getBenefUtilityDescription() {
				return utilityBillDescription;
			}

			public String getBenefUtilityCity() {
				return utilityBillCity;
			}

			public String getBenefUtilityState() {
				return utilityBillState;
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

			/**
			 * Returns utilitybill_bank_bic.
			 */
			public String getBenefUtilityBakBic() {
				return utilityBillBankBic;
			}

			public String getBenefUtilityPostCode() {
				return utilityBillPostcode;
			}

			public String getBenefUtilityInvoice() {
				return utilityBillInvoice;
			}

			public String getBenefUtilityAccountNo() {
				return utilityBillAccountNo;
			}

			/**
			 * Reads benef_mobiletransfer_network_credit_type; the setter below lets callers
			 * replace it after parsing.
			 */
			public String getMobileNetworkCreditType() {
				return benefMobileNetworkCreditType;
			}

			public void setMobileNetworkCreditType(String benefMobileNetworkCreditType) {
				this.benefMobileNetworkCreditType = benefMobileNetworkCreditType;
			}

			/**
			 * One of the three setters on Transaction; it replaces the parsed trans_ref value.
			 */
			public void setTransRef(String transRef) {
				this.transRef = transRef;
			}

			/**
			 * Returns the constant 0 and reads no field.
			 */
			public int describeContents() {
				return 0;
			}
		}

	}

}
