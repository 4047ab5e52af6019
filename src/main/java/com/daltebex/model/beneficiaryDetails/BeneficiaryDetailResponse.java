/*
 * Turns the XML reply for one beneficiary into nested read-only objects, filled by the Simple XML
 * framework through the field annotations rather than through setters. Data flows from response to
 * result to beneficiary. The beneficiary holds flat personal, address and identity values plus six
 * payout blocks: cash collection, home delivery, mobile transfer, card transfer, account transfer
 * and utility bill. Every element is optional. Nested block fields are built at declaration, so an
 * absent block leaves an empty object instead of null. Absent strings stay null and absent ints
 * stay 0. The three inline lists have no initializer and stay null when no entries appear.
 */
package com.daltebex.model.beneficiaryDetails;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Unlike the nested classes, this root leaves strict at Simple's default of true. Under a strict
 * read, a child of response that neither this class nor its superclass maps makes the read fail.
 */
@Root(name = "response")
public class BeneficiaryDetailResponse extends BaseResponse {
    /**
     * If the reply carries no result element, Simple leaves this field untouched, so the empty
     * Result built here is what getResult returns.
     */
    @Element(name = "result", required = false)
    BeneficiaryDetailResponse.Result result = new BeneficiaryDetailResponse.Result();

    public BeneficiaryDetailResponse() {
    }

    public BeneficiaryDetailResponse.Result getResult() {
        return this.result;
    }

    /**
     * strict=false lets result hold children that neither this class nor ValidationErrorResponse
     * maps; Simple skips them instead of failing the read.
     */
    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {

        /**
         * Pre-built for the same reason as result: with no beneficiary element, callers get an
         * empty Beneficiary whose strings are null.
         */
        @Element(name = "beneficiary", required = false)
        BeneficiaryDetailResponse.Result.Beneficiary beneficiary = new BeneficiaryDetailResponse.Result.Beneficiary();
        public Result() {
        }

        public BeneficiaryDetailResponse.Result.Beneficiary getBeneficiary() {
            return this.beneficiary;
        }


        /**
         * Scalar fields are Strings that stay null when their element is missing. The payout
         * blocks are pre-built objects, so callers may test their inner values without first
         * checking the block for null.
         */
        @Root(name = "beneficiary", strict = false)
        public static class Beneficiary {
            @Element(
                    name = "address1",
                    required = false
            )
            String address1;
            @Element(
                    name = "address2",
                    required = false
            )
            String address2;
            @Element(
                    name = "address3",
                    required = false
            )
            String address3;
            @Element(
                    name = "avatar",
                    required = false
            )
            String avatar;
            /**
             * Parsed as a Java int. A missing element leaves 0, and text that is not a whole
             * number makes the whole read fail rather than leaving this one field empty.
             */
            @Element(
                    name = "beneficiary_id",
                    required = false
            )
            int beneficiaryId;
            @Element(
                    name = "cash_collection",
                    required = false
            )
            BeneficiaryDetailResponse.Result.CashCollection cashCollection = new BeneficiaryDetailResponse.Result.CashCollection();
            @Element(
                    name = "city",
                    required = false
            )
            String city;
            @Element(
                    name = "country",
                    required = false
            )
            String country;
            @Element(
                    name = "country_id",
                    required = false
            )
            String countryId;
            @Element(
                    name = "country_iso_code",
                    required = false
            )
            String countryIsoCode;
            /**
             * Despite its name, this field holds the whole home_delivery block. The note strings
             * themselves sit one level deeper, in HomeDelivery.deliveryNotes.
             */
            @Element(name = "home_delivery", required = false)
            BeneficiaryDetailResponse.Result.HomeDelivery deliveryNotes = new BeneficiaryDetailResponse.Result.HomeDelivery();
            @Element(
                    name = "dob",
                    required = false
            )
            String dob;
            @Element(
                    name = "email",
                    required = false
            )
            String email;
            @Element(
                    name = "fname",
                    required = false
            )
            String fname;
            @Element(
                    name = "gender",
                    required = false
            )
            String gender;
            @Element(
                    name = "id_details",
                    required = false
            )
            String idDetails;
            @Element(
                    name = "id_expiry",
                    required = false
            )
            String idExpiry;
            @Element(
                    name = "id_issue_by",
                    required = false
            )
            String idIssueBy;
            @Element(
                    name = "id_issue_country",
                    required = false
            )
            String idIssueCountry;
            @Element(
                    name = "id_issue_place",
                    required = false
            )
            String idIssuePlace;
            @Element(
                    name = "id_scan",
                    required = false
            )
            String idScan;
            @Element(
                    name = "id_start",
                    required = false
            )
            String idStart;
            @Element(
                    name = "id_type",
                    required = false
            )
            String idType;
            @Element(
                    name = "lname",
                    required = false
            )
            String lname;
            @Element(
                    name = "mobile",
                    required = false
            )
            String mobile;
            @Element(name = "mobile_transfer", required = false)
            BeneficiaryDetailResponse.Result.MobileTransfer mobileTransfer = new BeneficiaryDetailResponse.Result.MobileTransfer();
            @Element(
                    name = "name",
                    required = false
            )
            String name;
            @Element(
                    name = "postcode",
                    required = false
            )
            String postcode;
            /**
             * The element remitt_benef_relation is read into the field named relation.
             */
            @Element(
                    name = "remitt_benef_relation",
                    required = false
            )
            String relation;
            @Element(
                    name = "sms_payout_mobile",
                    required = false
            )
            String smsPayoutMobile;
            @Element(
                    name = "state",
                    required = false
            )
            String state;
            @Element(
                    name = "telephone",
                    required = false
            )
            String telephone;
            /**
             * Card and account blocks are pre-built, but each wraps a list that stays null when
             * the block has no entries.
             */
            @Element(name = "card_transfer", required = false)
            BeneficiaryDetailResponse.Result.CardTransfer cardTransfer = new BeneficiaryDetailResponse.Result.CardTransfer();
            @Element(name = "account_transfer", required = false)
            BeneficiaryDetailResponse.Result.AccountTransfer accountTransfer = new BeneficiaryDetailResponse.Result.AccountTransfer();
            @Element(name = "utility_bill", required = false)
            BeneficiaryDetailResponse.Result.UtilityBill utilityBill = new BeneficiaryDetailResponse.Result.UtilityBill();
            public Beneficiary() {
            }

            public String getAddress1() {
                return this.address1;
            }

            public String getAddress2() {
                return this.address2;
            }

            public String getAddress3() {
                return this.address3;
            }

            public String getAvatar() {
                return this.avatar;
            }

            /**
             * Returns 0 both when beneficiary_id is absent and when it is literally 0; the two
             * cases cannot be told apart here.
             */
            public int getBeneficiaryId() {
                return this.beneficiaryId;
            }

            public BeneficiaryDetailResponse.Result.CashCollection getCashCollection() {
                return this.cashCollection;
            }

            public String getCity() {
                return this.city;
            }

            public String getCountry() {
                return this.country;
            }

            public String getCountryId() {
                return this.countryId;
            }

            public String getCountryIsoCode() {
                return this.countryIsoCode;
            }

            /**
             * Returns the HomeDelivery wrapper, not the list. For example,
             * getDeliveryNotes().getDeliveryNotes() yields the note strings, or null if none were
             * sent.
             */
            public BeneficiaryDetailResponse.Result.HomeDelivery getDeliveryNotes() {
                return this.deliveryNotes;
            }


            public String getDob() {
                return this.dob;
            }

            public String getEmail() {
                return this.email;
            }

            public String getFname() {
                return this.fname;
            }

            public String getGender() {
                return this.gender;
            }

            public String getIdDetails() {
                return this.idDetails;
            }

            public String getIdExpiry() {
                return this.idExpiry;
            }

            public String getIdIssueBy() {
                return this.idIssueBy;
            }

            public String getIdIssueCountry() {
                return this.idIssueCountry;
            }

            public String getIdIssuePlace() {
                return this.idIssuePlace;
            }

            public String getIdScan() {
                return this.idScan;
            }

            public String getIdStart() {
                return this.idStart;
            }

            public String getIdType() {
                return this.idType;
            }

            public String getLname() {
                return this.lname;
            }

            public String getMobile() {
                return this.mobile;
            }

            public BeneficiaryDetailResponse.Result.MobileTransfer getMobileTransfer() {
                return this.mobileTransfer;
            }

            public String getName() {
                return this.name;
            }

            public String getPostcode() {
                return this.postcode;
            }

            public String getRelation() {
                return this.relation;
            }

            public String getSmsPayoutMobile() {
                return this.smsPayoutMobile;
            }

            public String getState() {
                return this.state;
            }

            public String getTelephone() {
                return this.telephone;
            }

            /**
             * Returns the card_transfer block; the account_transfer block comes from
             * getTransferObject.
             */
            public BeneficiaryDetailResponse.Result.CardTransfer getTransfer() {
                return this.cardTransfer;
            }

            /**
             * Returns the account_transfer block, whose accounts are reached through
             * getTransferList.
             */
            public BeneficiaryDetailResponse.Result.AccountTransfer getTransferObject() {
                return this.accountTransfer;
            }

            public BeneficiaryDetailResponse.Result.UtilityBill getUtilityBill() {
                return this.utilityBill;
            }
        }

        /**
         * Only collection_point_id is parsed as a number; every other collection point value is
         * kept as raw text.
         */
        @Root(name = "cash_collection", strict = false)
        public static class CashCollection {
            /**
             * A missing collection_point_id leaves 0, and non-numeric text fails the read, just as
             * with beneficiary_id.
             */
            @Element(
                    name = "collection_point_id",
                    required = false
            )
            int collectionId;
            @Element(
                    name = "collection_point_address",
                    required = false
            )
            String collectionPointAddress;
            @Element(
                    name = "collection_point_proc_bank",
                    required = false
            )
            String collectionPointBank;
            @Element(
                    name = "collection_point_city",
                    required = false
            )
            String collectionPointCity;
            @Element(
                    name = "collection_point_code",
                    required = false
            )
            String collectionPointCode;
            @Element(
                    name = "collection_point_name",
                    required = false
            )
            String collectionPointName;
            @Element(
                    name = "collection_point_state",
                    required = false
            )
            String collectionPointState;
            @Element(
                    name = "collection_point_tel",
                    required = false
            )
            String collectionPointTel;

            public CashCollection() {}

            public int getCollectionId() {
                return this.collectionId;
            }

            public String getCollectionPointAddress() {
                return this.collectionPointAddress;
            }

            public String getCollectionPointBank() {
                return this.collectionPointBank;
            }

            public String getCollectionPointCity() {
                return this.collectionPointCity;
            }

            public String getCollectionPointCode() {
                return this.collectionPointCode;
            }

            public String getCollectionPointName() {
                return this.collectionPointName;
            }

            public String getCollectionPointState() {
                return this.collectionPointState;
            }

            public String getCollectionPointTel() {
                return this.collectionPointTel;
            }

        }

        /**
         * Holds every account entry of the account_transfer block, in document order.
         */
        @Root(name = "account_transfer", strict = false)
        public static class AccountTransfer {
            /**
             * inline=true means the account elements sit directly inside account_transfer with no
             * wrapper element. Two account children give a list of size 2. With no account
             * children, the field keeps its null default, since nothing initializes it.
             */
            @ElementList(entry = "account", inline = true, required = false)
            ArrayList<Account> transferList;

            public AccountTransfer() {
            }

            /**
             * May return null when the block had no accounts, so callers must check it before
             * iterating.
             */
            public ArrayList<Account> getTransferList() {
                return this.transferList;
            }

            /**
             * Every bank detail is an optional String, so an entry missing its IBAN, SWIFT or
             * branch data still parses, with those fields left null.
             */
            @Root(name = "account", strict = false)
            public static class Account {
                @Element(name = "bank_account_number", required = false)
                String accountNumber;
                @Element(name = "bank_account_type", required = false)
                String accountType;
                @Element(name = "additional_bank", required = false)
                String additionalBank;
                @Element(name = "additional_bank_branch", required = false)
                String additionalBankBranch;
                @Element(name = "bank_account_name", required = false)
                String bankAccountName;
                @Element(name = "bank_bsb_code", required = false)
                String bankBsbCode;
                /**
                 * bank_iban is read into bankIbanCode.
                 */
                @Element(name = "bank_iban", required = false)
                String bankIbanCode;
                @Element(name = "bank_ifsc_code", required = false)
                String bankIfscCode;
                /**
                 * The bare bank element feeds bankName, and bank_branch (below) feeds branchName;
                 * the remaining bank_branch_* elements each map to a branch field of their own.
                 */
                @Element(name = "bank", required = false)
                String bankName;
                @Element(name = "bank_swift_code", required = false)
                String bankSwiftCode;
                @Element(name = "bank_branch_city", required = false)
                String branchCity;
                @Element(name = "bank_branch_code", required = false)
                String branchCode;
                @Element(name = "bank_branch_id", required = false)
                String branchId;
                @Element(name = "bank_branch_manager", required = false)
                String branchManager;
                @Element(name = "bank_branch", required = false)
                String branchName;
                @Element(name = "bank_branch_postcode", required = false)
                String branchPostcode;
                @Element(name = "bank_branch_state", required = false)
                String branchState;
                @Element(name = "bank_branch_telephone", required = false)
                String branchTelephone;
                @Element(name = "intermediary_bank", required = false)
                String intermediaryBank;
                @Element(name = "intermediary_bank_account_number", required = false)
                String intermediaryBankAccountNumber;
                @Element(name = "intermediary_bank_address", required = false)
                String intermediaryBankAddress;
                @Element(name = "intermediary_bank_swift_code", required = false)
                String intermediaryBankSwiftCode;
                @Element(name = "bank_routing_transit_number", required = false)
                String routingTransitNumber;

                public Account() {
                }

                public String getAccountNumber() {
                    return this.accountNumber;
                }

                public String getAccountType() {
                    return this.accountType;
                }

                public String getAdditionalBank() {
                    return this.additionalBank;
                }

                public String getAdditionalBankBranch() {
                    return this.additionalBankBranch;
                }

                public String getBankAccountName() {
                    return this.bankAccountName;
                }

                public String getBankBsbCode() {
                    return this.bankBsbCode;
                }

                public String getBankIbanCode() {
                    return this.bankIbanCode;
                }

                public String getBankIfscCode() {
                    return this.bankIfscCode;
                }

                public String getBankName() {
                    return this.bankName;
                }

                public String getBankSwiftCode() {
                    return this.bankSwiftCode;
                }

                public String getBranchCity() {
                    return this.branchCity;
                }

                public String getBranchCode() {
                    return this.branchCode;
                }

                public String getBranchId() {
                    return this.branchId;
                }

                public String getBranchManager() {
                    return this.branchManager;
                }

                public String getBranchName() {
                    return this.branchName;
                }

                public String getBranchPostcode() {
                    return this.branchPostcode;
                }

                public String getBranchState() {
                    return this.branchState;
                }

                public String getBranchTelephone() {
                    return this.branchTelephone;
                }

                public String getIntermediaryBank() {
                    return this.intermediaryBank;
                }

                public String getIntermediaryBankAccountNumber() {
                    return this.intermediaryBankAccountNumber;
                }

                public String getIntermediaryBankAddress() {
                    return this.intermediaryBankAddress;
                }

                public String getIntermediaryBankSwiftCode() {
                    return this.intermediaryBankSwiftCode;
                }

                public String getRoutingTransitNumber() {
                    return this.routingTransitNumber;
                }
            }
        }

        /**
         * Gathers the card numbers of the card_transfer block as plain text.
         */
        @Root(name = "card_transfer", strict = false)
        public static class CardTransfer {
            /**
             * Each card_number element directly under card_transfer becomes one String, in
             * document order. With none, the list stays null rather than empty.
             */
            @ElementList(
                    entry = "card_number",
                    inline = true,
                    required = false
            )
            ArrayList<String> cardNumber;

            public CardTransfer() {
            }


            public ArrayList<String> getCardNumber() {
                return this.cardNumber;
            }
        }

        /**
         * Every utility bill value is optional text; none is parsed to a number or a boolean.
         */
        @Root(name = "utility_bill", strict = false)
        public static class UtilityBill {
            @Element(
                    name = "utility_bill_account_no",
                    required = false
            )
            String billAccountNo;
            @Element(
                    name = "utility_bill_address1",
                    required = false
            )
            String billAddress1;
            @Element(
                    name = "utility_bill_address2",
                    required = false
            )
            String billAddress2;
            @Element(
                    name = "utility_bill_address3",
                    required = false
            )
            String billAddress3;
            @Element(
                    name = "utility_bill_bank",
                    required = false
            )
            String billBank;
            @Element(
                    name = "utility_bill_bank_bic",
                    required = false
            )
            String billBankBic;
            /**
             * The single utility_bill_bank_swift_iban element is read into billBankSwift, so this
             * one value may hold either kind of code.
             */
            @Element(
                    name = "utility_bill_bank_swift_iban",
                    required = false
            )
            String billBankSwift;
            @Element(
                    name = "utility_bill_city",
                    required = false
            )
            String billCity;
            @Element(
                    name = "utility_bill_company",
                    required = false
            )
            String billCompany;
            @Element(
                    name = "utility_bill_company_code",
                    required = false
            )
            String billCompanyCode;
            /**
             * remitter_pay_own_bill is kept as the raw text of the element, not converted to a
             * boolean, so callers compare the string themselves.
             */
            @Element(
                    name = "remitter_pay_own_bill",
                    required = false
            )
            String billPayBill;
            @Element(
                    name = "utility_bill_postcode",
                    required = false
            )
            String billPostCode;
            @Element(
                    name = "utility_bill_state",
                    required = false
            )
            String billState;

            public UtilityBill() {
            }

            public String getBillAccountNo() {
                return this.billAccountNo;
            }

            public String getBillAddress1() {
                return this.billAddress1;
            }

            public String getBillAddress2() {
                return this.billAddress2;
            }

            public String getBillAddress3() {
                return this.billAddress3;
            }

            public String getBillBank() {
                return this.billBank;
            }

            public String getBillBankBic() {
                return this.billBankBic;
            }

            public String getBillBankSwift() {
                return this.billBankSwift;
            }

            public String getBillCity() {
                return this.billCity;
            }

            public String getBillCompany() {
                return this.billCompany;
            }

            public String getBillCompanyCode() {
                return this.billCompanyCode;
            }

            public String getBillPayBill() {
                return this.billPayBill;
            }

            public String getBillPostCode() {
                return this.billPostCode;
            }

            public String getBillState() {
                return this.billState;
            }
        }

        /**
         * All five mobile transfer values, including the two ids, are kept as Strings.
         */
        @Root(name = "mobile_transfer", strict = false)
        public static class MobileTransfer {
            /**
             * Because the ids here are Strings rather than ints, a non-numeric or empty value
             * still reads without error, unlike beneficiary_id.
             */
            @Element(
                    name = "mobile_transfer_network_credit_type_id",
                    required = false
            )
            String mobileTransferCreditId;
            @Element(
                    name = "mobile_transfer_network_credit_type",
                    required = false
            )
            String mobileTransferCreditType;
            @Element(
                    name = "mobile_transfer_network",
                    required = false
            )
            String mobileTransferNetwork;
            @Element(
                    name = "mobile_transfer_network_id",
                    required = false
            )
            String mobileTransferNetworkId;
            @Element(
                    name = "mobile_transfer_number",
                    required = false
            )
            String mobileTransferNumber;

            public MobileTransfer() {
            }

            public String getMobileTransferCreditId() {
                return this.mobileTransferCreditId;
            }

            public String getMobileTransferCreditType() {
                return this.mobileTransferCreditType;
            }

            public String getMobileTransferNetwork() {
                return this.mobileTransferNetwork;
            }

            public String getMobileTransferNetworkId() {
                return this.mobileTransferNetworkId;
            }

            public String getMobileTransferNumber() {
                return this.mobileTransferNumber;
            }
        }

        /**
         * Wraps the home delivery notes so that an empty home_delivery element still maps to an
         * object.
         */
        @Root(name = "home_delivery", strict = false)
        public static class HomeDelivery {
            /**
             * Each home_delivery_notes element directly under home_delivery adds one String, in
             * document order. With none, the list stays null.
             */
            @ElementList(
                    entry = "home_delivery_notes",
                    inline = true,
                    required = false
            )
            ArrayList<String> deliveryNotes;

            public HomeDelivery() {
            }

            public ArrayList<String> getDeliveryNotes() {
                return this.deliveryNotes;
            }
        }
    }
}
