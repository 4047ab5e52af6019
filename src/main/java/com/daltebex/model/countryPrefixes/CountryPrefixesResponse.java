/*
 * Response wrapper that adds the parsed result element, which carries the country prefix list, to
 * the members inherited from BaseResponse.
 */
package com.daltebex.model.countryPrefixes;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;

public class CountryPrefixesResponse extends BaseResponse {

	/**
	 * Public as well as reachable through accessors; it stays null when the response has no result
	 * element.
	 */
	@Element(name = "result", required = false)
	public CountryPrefixesResult prefixesResult;

	public CountryPrefixesResult getPrefixesResult() {
		return prefixesResult;
	}

	public void setPrefixesResult(CountryPrefixesResult prefixesResult) {
		this.prefixesResult = prefixesResult;
	}
}
