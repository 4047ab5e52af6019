/*
 * Base XML reply model with the status, message, response code and id fields shared by the
 * response subclasses, read through getters.
 */
package com.daltebex.model;

import org.simpleframework.xml.Element;

public class BaseResponse {
    /**
     * Every element is optional, so any getter returns null when its element is absent from the
     * reply.
     */
    @Element(name = "status", required = false)
    protected String status;
    @Element(name = "message", required = false)
    protected String message;
    @Element(name = "response_code", required = false)
    protected String responseCode;
    @Element(name = "responseId", required = false)
    protected String responseId;

    /**
     * Package-private, unlike the other fields, and the only field with a setter.
     */
    @Element(name = "new_beneficiary_id", required = false)
    String beneficiaryId;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public void setBeneficiaryId(String beneficiaryId) {
        this.beneficiaryId = beneficiaryId;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getStatus() {
        return status;
    }
}
