/*
 * Maps the PIN login XML response: an optional result holding a session token and a two-factor
 * block. The result and two-factor objects are created up front, so
 * getResult().getTwoFactorAuthentication() yields an object rather than null even when those
 * elements are missing from the response.
 */
package com.daltebex.model.loginRequest;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class LoginPinResponse extends BaseResponse {

    @Element(name = "result", required = false)
    public LoginPinResult loginResult = new LoginPinResult();

    public LoginPinResult getResult() {
        return loginResult;
    }

    @Root(name = "result", strict = false)
    public static class LoginPinResult extends ValidationErrorResponse {

        @Element(name = "session_token", required = false)
        public String sessionToken;

        @Element(name = "two_factor_authentication", required = false)
        public TwoFactorAuthentication twoFactorAuthentication = new TwoFactorAuthentication();

        public String getSessionToken() {
            return sessionToken;
        }

        public TwoFactorAuthentication getTwoFactorAuthentication() {
            return twoFactorAuthentication;
        }

        public static class TwoFactorAuthentication {

            /**
             * None of these three elements sets required to false, so a two_factor_authentication
             * block that omits can_resend_code, required or type fails to parse; when the block is
             * absent entirely, the defaults are false, false and null.
             */
            @Element(name = "can_resend_code")
            public boolean can_resend_code;

            @Element(name = "required")
            public boolean required;

            @Element(name = "type")
            public String type;

            public boolean getCan_resend_code() {
                return can_resend_code;
            }

            public boolean getRequired() {
                return required;
            }

            public String getType() {
                return type;
            }
        }

    }
}
