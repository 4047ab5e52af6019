/*
 * Maps an XML reply of transaction form settings onto nested objects using the Simple XML
 * framework. The outer object holds one Result, and Result holds one holder object per settings
 * group; each holder wraps either a list of entries or a few scalar fields. Each object is built
 * through its no-argument constructor, and then only the fields whose elements appear are set. So
 * a missing group keeps its pre-built empty holder, while a missing list inside a holder stays
 * null. Every mapping is optional and every nested class is non-strict, so unknown elements are
 * skipped instead of failing the read. Callers go from getResult through the group getters down to
 * the lists and values.
 */
package com.daltebex.model.transactionUiSettings;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Besides what BaseResponse contributes, only the result element is mapped at this level.
 */
public class TransactionUISettingResponse extends BaseResponse {

    /**
     * The annotation is written fully qualified because a nested class in this file is itself
     * named Element, and importing the annotation would clash with it. The Result is pre-built, so
     * getResult is non-null even when the reply has no result element.
     */
    @org.simpleframework.xml.Element(name = "result", required = false)
    Result result = new Result();


    public Result getResult() {
        return result;
    }


    /**
     * Extends ValidationErrorResponse, so whatever that class maps is read from the same result
     * element as these groups.
     */
    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {

        /**
         * Each group holder is created up front, so its getter never returns null even when the
         * group element is absent.
         */
        @org.simpleframework.xml.Element(name = "account_types", required = false)
        AccountTypes accountTypes = new AccountTypes();

        /**
         * Plain text kept as sent and null when absent. Nothing here checks that it matches an
         * entry of the purposes list.
         */
        @org.simpleframework.xml.Element(name = "default_purpose", required = false)
        String defaultPurpose;

        /**
         * Plain text, null when absent. Nothing ties it to an entry of the source_of_incomes list.
         */
        @org.simpleframework.xml.Element(name = "default_source_of_income", required = false)
        String defaultSourceOfIncome;

        @org.simpleframework.xml.Element(name = "destination_currencies", required = false)
        DestinationCurrencies destinationCurrencies = new DestinationCurrencies();

        @org.simpleframework.xml.Element(name = "elements", required = false)
        Elements elements = new Elements();

        @org.simpleframework.xml.Element(name = "source_of_incomes", required = false)
        SourceOfIncome sourceOfIncomes = new SourceOfIncome();

        @org.simpleframework.xml.Element(name = "payment_methods", required = false)
        PaymentMethods paymentMethods = new PaymentMethods();

        @org.simpleframework.xml.Element(name = "purposes", required = false)
        Purposes purposes = new Purposes();

        @org.simpleframework.xml.Element(name = "source_currencies", required = false)
        SourceCurrencies sourceCurrencies = new SourceCurrencies();

        @org.simpleframework.xml.Element(name = "service_levels", required = false)
        ServiceLevels serviceLevels = new ServiceLevels();

        @org.simpleframework.xml.Element(name = "sms_options", required = false)
        SmsOptions smsOptions = new SmsOptions();

        @org.simpleframework.xml.Element(name = "transfer_types", required = false)
        TransferTypes transferTypes = new TransferTypes();


        public AccountTypes getAccountTypes() {
            return accountTypes;
        }

        /**
         * Returns the destination_currencies holder; its entries are reached through
         * getDestinationCountries.
         */
        public DestinationCurrencies getDcurrency() {
            return destinationCurrencies;
        }

        public String getDefaultPurpose() {
            return defaultPurpose;
        }

        public String getDefaultSourceOfIncome() {
            return defaultSourceOfIncome;
        }

        /**
         * Returns the elements holder, whose getFieldList gives the per-field form rules.
         */
        public Elements getField() {
            return elements;
        }

        public SourceOfIncome getIncomeSource() {
            return sourceOfIncomes;
        }

        public PaymentMethods getPaymentMethod() {
            return paymentMethods;
        }

        public Purposes getPurposes() {
            return purposes;
        }

        /**
         * Source and destination holders both read entries named currency and are kept apart only
         * by their parent element.
         */
        public SourceCurrencies getScurrency() {
            return sourceCurrencies;
        }

        public ServiceLevels getServiceLevel() {
            return serviceLevels;
        }

        public SmsOptions getSmsOptions() {
            return smsOptions;
        }

        public TransferTypes getTransferType() {
            return transferTypes;
        }


        /**
         * id is an int, so an absent id reads as 0, and text that is not a whole number makes the
         * read fail.
         */
        @Root(name = "service_level", strict = false)
        public static class ServiceLevel {

            @org.simpleframework.xml.Element(name = "default_service_level", required = false)
            String defaultServiceLevel;

            @org.simpleframework.xml.Element(name = "id", required = false)
            int id;

            @org.simpleframework.xml.Element(name = "name", required = false)
            String name;


            public String getDefaultServiceLevel() {
                return defaultServiceLevel;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the same single id field as getId.
             */
            public int getServiceLevelId() {
                return id;
            }

        }


        /**
         * Unlike ServiceLevel, the id here is kept as text, so it comes back exactly as sent, or
         * null when absent.
         */
        @Root(name = "account_type", strict = false)
        public static class AccountType {

            @org.simpleframework.xml.Element(name = "id", required = false)
            String accountTypeId;

            @org.simpleframework.xml.Element(name = "name", required = false)
            String name;


            public String getAccountTypeId() {
                return accountTypeId;
            }

            public String getName() {
                return name;
            }

        }


        /**
         * inline=true means the transfer_type entries sit directly inside transfer_types with no
         * extra wrapper element.
         */
        @Root(name = "transfer_types", strict = false)
        public static class TransferTypes {

            /**
             * Left null when there are no entries, including when the whole group is absent, so
             * callers must check before iterating.
             */
            @ElementList(inline = true, entry = "transfer_type", required = false)
            ArrayList<String> transferList;

            public ArrayList<String> getTransferList() {
                return transferList;
            }
        }


        @Root(name = "source_of_incomes", strict = false)
        public static class SourceOfIncome {

            /**
             * Each source_of_income entry becomes one string in XML order; with no entries the
             * list stays null.
             */
            @ElementList(inline = true, entry = "source_of_income", required = false)
            ArrayList<String> incomeList;


            public ArrayList<String> getIncomeList() {
                return incomeList;
            }
        }


        @Root(name = "source_currencies", strict = false)
        public static class SourceCurrencies {

            /**
             * Each currency entry under source_currencies becomes one string in XML order; with no
             * entries the list stays null.
             */
            @ElementList(inline = true, entry = "currency", required = false)
            ArrayList<String> currencyList;

            public ArrayList<String> getSourceCurrencies() {
                return currencyList;
            }
        }


        /**
         * All five display settings are kept as raw text and nothing here turns them into
         * booleans, so callers compare the strings themselves and must allow for null.
         */
        @Root(name = "sms_options", strict = false)
        public static class SmsOptions {

            @org.simpleframework.xml.Element(name = "sms_benef_confirmation_display", required = false)
            String benefConfirmationDisplay;

            @org.simpleframework.xml.Element(name = "sms_benef_mobile_display", required = false)
            String benefMobileDisplay;

            @org.simpleframework.xml.Element(name = "sms_confirmation_display", required = false)
            String confirmationDisplay;

            @org.simpleframework.xml.Element(name = "sms_mobile_display", required = false)
            String mobileDisplay;

            @org.simpleframework.xml.Element(name = "sms_notification_display", required = false)
            String notificationDisplay;


            public String getSmsBenefConfirmationDisplay() {
                return benefConfirmationDisplay;
            }

            public String getSmsBenefMobileDisplay() {
                return benefMobileDisplay;
            }

            public String getSmsConfirmationDisplay() {
                return confirmationDisplay;
            }

            public String getSmsMobileDisplay() {
                return mobileDisplay;
            }

            public String getSmsNotificationDisplay() {
                return notificationDisplay;
            }
        }


        @Root(name = "service_levels", strict = false)
        public static class ServiceLevels {

            /**
             * Each service_level entry is built with the ServiceLevel mapping; with no entries the
             * list stays null.
             */
            @ElementList(inline = true, entry = "service_level", required = false)
            ArrayList<ServiceLevel> serviceLevelList;

            public ArrayList<ServiceLevel> getServiceLevel() {
                return serviceLevelList;
            }

        }


        @Root(name = "purposes", strict = false)
        public static class Purposes {

            /**
             * Each purpose entry becomes one string; with no entries the list stays null.
             */
            @ElementList(inline = true, entry = "purpose", required = false)
            ArrayList<String> purposeList;


            public ArrayList<String> getPurposeList() {
                return purposeList;
            }

        }


        @Root(name = "payment_methods", strict = false)
        public static class PaymentMethods {

            /**
             * Each payment_method entry is built with the Payment mapping; with no entries the
             * list stays null.
             */
            @ElementList(inline = true, entry = "payment_method", required = false)
            ArrayList<Payment> paymentMethodList;

            public ArrayList<Payment> getPaymentMethods() {
                return paymentMethodList;
            }
        }

        /**
         * name stays text, while id is an int that reads as 0 when absent.
         */
        @Root(name = "payment_method", strict = false)
        public static class Payment {

            @org.simpleframework.xml.Element(name = "name", required = false)
            String name;

            @org.simpleframework.xml.Element(name = "id", required = false)
            int paymentId;

            public String getName() {
                return name;
            }

            public int getPaymentId() {
                return paymentId;
            }
        }


        /**
         * Holds one Element per form field; with no element entries the list stays null.
         */
        @Root(name = "elements", strict = false)
        public static class Elements {

            @ElementList(inline = true, entry = "element", required = false)
            ArrayList<Element> fieldList;


            public ArrayList<Element> getFieldList() {
                return fieldList;
            }


            /**
             * Each entry names a form field and says whether it is shown and whether it is
             * required. Both flags are parsed as booleans, so an absent flag reads as false.
             */
            @Root(name = "element", strict = false)
            public static class Element {

                @org.simpleframework.xml.Element(name = "display", required = false)
                boolean fieldDisplay;

                @org.simpleframework.xml.Element(name = "name", required = false)
                String fieldName;

                @org.simpleframework.xml.Element(name = "required", required = false)
                boolean fieldRequired;

                /**
                 * Pre-built, so getAdditionalAttribute is non-null even when an entry has no
                 * additional_attributes; the length limits then read as 0.
                 */
                @org.simpleframework.xml.Element(name = "additional_attributes", required = false)
                AdditionalAttribute additionalAttribute = new AdditionalAttribute();

                public AdditionalAttribute getAdditionalAttribute() {
                    return additionalAttribute;
                }

                public boolean getFieldDisplay() {
                    return fieldDisplay;
                }

                public String getFieldName() {
                    return fieldName;
                }

                public boolean getFieldRequired() {
                    return fieldRequired;
                }

                /**
                 * max_size stays text, while the two length limits are ints that default to 0. A
                 * caller therefore cannot tell an absent limit from an explicit 0.
                 */
                @Root(name = "additional_attributes", strict = false)
                public static class AdditionalAttribute {

                    @org.simpleframework.xml.Element(name = "max_size", required = false)
                    String maxSize;

                    @org.simpleframework.xml.Element(name = "max_length", required = false)
                    int maxLength;

                    @org.simpleframework.xml.Element(name = "min_length", required = false)
                    int minLength;

                    public String getMaxSize() {
                        return maxSize;
                    }

                    /**
                     * getMaxlength and getMinlenght return the two int limits unchanged.
                     */
                    public int getMaxlength() {

                        return maxLength;
                    }

                    public int getMinlenght() {
                        return minLength;
                    }
                }
            }
        }


        @Root(name = "destination_currencies", strict = false)
        public static class DestinationCurrencies {

            /**
             * Holds the text of each currency entry under destination_currencies, null when there
             * are none.
             */
            @ElementList(inline = true, entry = "currency", required = false)
            ArrayList<String> destinationCountries;


            public ArrayList<String> getDestinationCountries() {
                return destinationCountries;
            }

        }


        @Root(name = "account_types", strict = false)
        public static class AccountTypes {

            /**
             * Each account_type entry is built with the AccountType mapping, so ids come back as
             * text; with no entries the list stays null.
             */
            @ElementList(inline = true, entry = "account_type", required = false)
            ArrayList<AccountType> accountTypesList;

            public ArrayList<AccountType> getAccountTypesList() {
                return accountTypesList;
            }

        }


    }


}
