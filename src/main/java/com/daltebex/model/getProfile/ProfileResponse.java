/*
 * Maps a profile reply onto nested objects: result holds remitter, remitter holds id_documents,
 * and id_documents holds a list of id_document entries. Each constructor creates the level below
 * it, so getResult().getRemitter().getIdDocuments().getIdDocumentList() returns empty objects
 * instead of hitting null when those elements are missing. All fields are optional, so absent text
 * fields stay null and countryId stays 0. Only IdDocument has setters; the other classes expose
 * getters alone.
 */
package com.daltebex.model.getProfile;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

public class ProfileResponse extends BaseResponse {

    /**
     * Package-private; the parser replaces the pre-built value only when a result element is
     * present.
     */
    @Element(name = "result", required = false)
    Result result;

    /**
     * Builds the full empty chain down to the document list through the nested constructors.
     */
    public ProfileResponse() {
        this.result = new Result();
    }

    public Result getResult() {
        return result;
    }

    /**
     * Non-strict, so result children this class does not map are skipped instead of failing the
     * parse.
     */
    @Root(name = "result", strict = false)
    public static class Result extends ValidationErrorResponse {

        @Element(name = "remitter", required = false)
        Remitter remitter;

        /**
         * Creates an empty Remitter so getRemitter is non-null even without a remitter element.
         */
        public Result() {
            this.remitter = new Remitter();
        }

        public Remitter getRemitter() {
            return remitter;
        }

        /**
         * Non-strict, with every field optional: absent string fields stay null, and only
         * idDocuments is pre-created.
         */
        @Root(name = "remitter", strict = false)
        public static class Remitter {

            @Element(name = "address1", required = false)
            String address1;

            @Element(name = "city", required = false)
            String city;

            @Element(name = "country", required = false)
            String country;

            /**
             * Primitive int: a missing country_id reads as 0, so 0 cannot be told apart from an
             * absent value.
             */
            @Element(name = "country_id", required = false)
            int countryId;

            @Element(name = "country_iso_code", required = false)
            String countryISOCode;

            @Element(name = "dob", required = false)
            String dob;

            @Element(name = "email", required = false)
            String email;

            @Element(name = "firstname", required = false)
            String firstname;

            @Element(name = "gender", required = false)
            String gender;

            @Element(name = "lastname", required = false)
            String lastname;

            @Element(name = "mobile", required = false)
            String mobile;

            @Element(name = "postcode", required = false)
            String postcode;

            @Element(name = "remitter_id", required = false)
            String remitterId;

            @Element(name = "state", required = false)
            String state;

            @Element(name = "telephone", required = false)
            String telephone;

            /**
             * Held as text, not a boolean; the accepted values are not checked here.
             */
            @Element(name = "verified", required = false)
            String verified;

            /**
             * Pre-created by the constructor, so the document list is reachable even when
             * id_documents is absent.
             */
            @Element(name = "id_documents", required = false)
            IdDocuments idDocuments;


            /**
             * Package-private constructor; creating IdDocuments here is the last link that keeps
             * the document list reachable.
             */
            Remitter() {
                this.idDocuments = new IdDocuments();
            }

            public String getAddress1() {
                return address1;
            }

            /**
             * Joins city, state and postcode as "city, state postcode"; for city Springfield,
             * state Ohio, postcode 45501 it gives "Springfield, Ohio 45501". A missing part
             * appears as the text null, since string concatenation turns a null into "null".
             */
            public String getAddressLine2() {
                return city + ", " + state + " " + postcode;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getCountryISOCode() {
                return countryISOCode;
            }

            public int getCountryId() {
                return countryId;
            }

            public String getDob() {
                return dob;
            }

            public String getEmail() {
                return email;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getGender() {
                return gender;
            }

            public IdDocuments getIdDocuments() {
                return idDocuments;
            }

            public String getLastname() {
                return lastname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPostcode() {
                return postcode;
            }

            public String getRemitterId() {
                return remitterId;
            }

            public String getState() {
                return state;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getVerified() {
                return verified;
            }

            /**
             * Wraps the inline id_document entries; it has no other fields.
             */
            @Root(name = "id_documents", strict = false)
            public static class IdDocuments {

                /**
                 * Like the other fields, this list is optional. Entries are
                 * inline, so id_document elements sit directly under id_documents. If id_documents
                 * is absent or holds none, this list stays empty.
                 */
                @ElementList(entry = "id_document", inline = true, required = false)
                ArrayList<IdDocument> idDocumentList = new ArrayList<>();

                public ArrayList<IdDocument> getIdDocumentList() {
                    return idDocumentList;
                }

                /**
                 * One identity document from the reply; every field is optional text, and unlike
                 * the classes above it has setters, so its values can be changed after parsing.
                 */
                @Root(name = "id_document", strict = false)
                public static class IdDocument {

                    @Element(name = "id_details", required = false)
                    String idDetails;

                    @Element(name = "id_expiry", required = false)
                    String idExpiry;

                    @Element(name = "id_issue_place", required = false)
                    String idIssuePlace;

                    @Element(name = "id_issued_by", required = false)
                    String idIssuedBy;

                    @Element(name = "id_start", required = false)
                    String idStart;

                    @Element(name = "id_type", required = false)
                    String idType;

                    public String getIdDetails() {
                        return idDetails;
                    }

                    public String getIdExpiry() {
                        return idExpiry;
                    }

                    public String getIdIssuePlace() {
                        return idIssuePlace;
                    }

                    public String getIdIssuedBy() {
                        return idIssuedBy;
                    }

                    public String getIdStart() {
                        return idStart;
                    }

                    public String getIdType() {
                        return idType;
                    }

                    /**
                     * Each setter overwrites a single field and does no checking, so a null or
                     * empty value is stored as given.
                     */
                    public void setIdDetails(String idDetails) {
                        this.idDetails = idDetails;
                    }

                    public void setIdExpiry(String idExpiry) {
                        this.idExpiry = idExpiry;
                    }

                    public void setIdIssuePlace(String idIssuePlace) {
                        this.idIssuePlace = idIssuePlace;
                    }

                    public void setIdIssuedBy(String idIssuedBy) {
                        this.idIssuedBy = idIssuedBy;
                    }

                    public void setIdStart(String idStart) {
                        this.idStart = idStart;
                    }

                    public void setIdType(String idType) {
                        this.idType = idType;
                    }
                }
            }
        }
    }
}
