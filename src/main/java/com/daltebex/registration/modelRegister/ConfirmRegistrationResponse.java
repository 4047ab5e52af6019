/*
 * Maps the XML reply of the registration confirmation call into objects through Simple XML
 * annotations. The outer response holds one optional result element. That result carries the app
 * PIN, the session token and a two-factor block, on top of what ValidationErrorResponse provides.
 */
package com.daltebex.registration.modelRegister;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class ConfirmRegistrationResponse extends BaseResponse {

    /**
     * Pre-initialised so getResult returns an empty result rather than null when the reply has no
     * result element.
     */
    @Element(name = "result", required = false)
    public ConfirmRegistResult confirmRegistResult = new ConfirmRegistResult();

    public ConfirmRegistResult getResult() {
        return confirmRegistResult;
    }

    @Root(name = "result" , strict = false)
    public static class ConfirmRegistResult extends ValidationErrorResponse {

        @Element(name = "app_pin", required = false)
        public String appPin;

        @Element(name = "session_token", required = false)
        public String sessionToken;

        /**
         * Default instance so getTwoFactorAuthentication is non-null when the element is absent.
         */
        @Element(name = "two_factor_authentication", required = false)
        public TwoFactorAuthentication twoFactorAuthentication = new TwoFactorAuthentication();

        public String getAppPin() {
            return appPin;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public TwoFactorAuthentication getTwoFactorAuthentication() {
            return twoFactorAuthentication;
        }

        public static class TwoFactorAuthentication {
            /**
             * Stays false when the element is missing.
             */
            @Element(name = "can_resend_code", required = false)
            public boolean can_resend_code;

            /**
             * Kept as text rather than a boolean, so callers compare its string value.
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
