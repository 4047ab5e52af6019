/*
 * Simple XML mapping of a beneficiary-creation response. Its result element adds nothing beyond
 * the members inherited from ValidationErrorResponse.
 */
package com.daltebex.model.createBeneficiary;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class CreateBenificiaryResponse extends BaseResponse {

	/**
	 * Pre-filled with an empty Result, so getResult returns an object even when the element is
	 * absent; Simple XML replaces it when the element is read.
	 */
	@Element(name = "result", required = false)
	Result result = new Result();

	public Result getResult() {
		return result;
	}

	@Root(name = "result", strict = false)
	public static class Result extends ValidationErrorResponse {
		
	}
	
	
}
