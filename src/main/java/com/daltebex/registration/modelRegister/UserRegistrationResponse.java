/*
 * Parses the reply of the user registration call. Its optional result element reports whether
 * email and SMS verification codes apply, on top of inherited validation errors.
 */
package com.daltebex.registration.modelRegister;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class UserRegistrationResponse extends BaseResponse {

  /**
   * Initialised so getResult is never null when the element is missing; both flags then read
   * false.
   */
  @Element(name = "result", required = false)
  private Result resultresponse = new Result();

  public Result getResult(){

    return resultresponse;
  }

  @Root(name = "result", strict = false)
  public static class Result extends ValidationErrorResponse {

    @Element(name = "email_verification_code", required = false)
    private boolean emailVerificationCode;

    @Element(name = "sms_verification_code", required = false)
    private boolean smaVerificationCode;

    public boolean getEmailCode() {
      return emailVerificationCode;
    }

    public boolean getSmsCode() {
      return smaVerificationCode;
    }
  }
}
