/*
 * Maps the XML reply to a forgot-password request; its result class adds no fields of its own
 * beyond what it inherits.
 */
package com.daltebex.model.forgotPassword;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class ForgotPasswordResponse extends BaseResponse {

    @Element(name = "result", required = false)
    public ForgotPasswordResult forgotPasswordResult;

    /**
     * Pre-filled so getResult gives an empty result rather than null when the reply lacks a result
     * element.
     */
    public ForgotPasswordResponse() {
        forgotPasswordResult = new ForgotPasswordResult();
    }

    public ForgotPasswordResult getResult() {
        return forgotPasswordResult;
    }

    @Root(strict = false)
    public static class ForgotPasswordResult extends ValidationErrorResponse {
    }
}
