/*
 * Result element of the prefix lookup: adds the countries container to the members inherited from
 * ValidationErrorResponse, so one object carries both.
 */
package com.daltebex.model.countryPrefixes;

import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "result", strict = false)
public class CountryPrefixesResult extends ValidationErrorResponse {

	/**
	 * Null when no countries element is present; reach the list through
	 * getCountriesPrefixes().getCountryPrefixCodes(), checking each step for null.
	 */
	@Element(name = "countries", required = false)
	public CountriesPrefixes countriesPrefixes;

	public CountriesPrefixes getCountriesPrefixes() {
		return countriesPrefixes;
	}

	public void setCountriesPrefixes(CountriesPrefixes countriesPrefixes) {
		this.countriesPrefixes = countriesPrefixes;
	}
}
