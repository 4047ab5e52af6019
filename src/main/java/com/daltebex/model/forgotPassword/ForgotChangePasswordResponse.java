/*
 * Maps the XML reply to a forgot-password change onto objects: a result element carrying a session
 * token and a two_factor_authentication block. Constructors create each nested object up front, so
 * getResult().twoFactorAuthentication is present even when those elements are missing from the
 * reply.
 */
package com.daltebex.model.forgotPassword;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class ForgotChangePasswordResponse extends BaseResponse {

    @Element(name = "result", required = false)
    public ForgotChangePasswordResult forgotChangePasswordResult;

    /**
     * Pre-filled so getResult returns an empty result, not null, when the reply has no result
     * element; the parser replaces it only when one is present.
     */
    public ForgotChangePasswordResponse() {
        forgotChangePasswordResult = new ForgotChangePasswordResult();
    }

    public ForgotChangePasswordResult getResult() {
        return forgotChangePasswordResult;
    }

    @Root(name = "result", strict = false)
    public static class ForgotChangePasswordResult extends ValidationErrorResponse {

        @Element(name = "session_token", required = false)
        public String sessionToken;

        @Element(name = "two_factor_authentication", required = false)
        public TwoFactorAuthentication twoFactorAuthentication;

        public ForgotChangePasswordResult() {
            twoFactorAuthentication = new TwoFactorAuthentication();
        }

        public static class TwoFactorAuthentication {

            public TwoFactorAuthentication() {
            }

            /**
             * A primitive, so an absent can_resend_code element reads as false.
             */
            @Element(name = "can_resend_code", required = false)
            public boolean can_resend_code;

            /**
             * Kept as raw text, not parsed to a boolean.
             */
            @Element(name = "required", required = false)
            public String required;

            @Element(name = "type", required = false)
            public String type;

            public boolean getCan_resend_code() {
                return can_resend_code;
            }

            public String getRequired() {
                return required;
            }

            public String getType() {
                return type;
            }
        }
    }
}
