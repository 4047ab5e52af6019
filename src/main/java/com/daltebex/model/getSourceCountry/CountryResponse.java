/*
 * Wraps a result element into CountryResult; because required defaults to true here, a response
 * lacking result fails to deserialize.
 */
package com.daltebex.model.getSourceCountry;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;

public class CountryResponse extends BaseResponse {

	@Element(name = "result")
	public CountryResult countryResult;

	public CountryResult getCountryResult() {
		return countryResult;
	}

	public void setCountryResult(CountryResult countryResult) {
		this.countryResult = countryResult;
	}

}
