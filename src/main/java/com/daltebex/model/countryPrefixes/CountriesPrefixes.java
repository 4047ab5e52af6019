/*
 * Simple XML mapping of a countries element whose country children are collected into one list of
 * CountryPrefixCode entries.
 */
package com.daltebex.model.countryPrefixes;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "countries", strict = false)
public class CountriesPrefixes {

	/**
	 * Inline means the country entries sit directly under countries with no wrapper element;
	 * callers should allow for a null list.
	 */
	@ElementList(inline = true, required = false)
	ArrayList<CountryPrefixCode> countryPrefixCodes;

	public ArrayList<CountryPrefixCode> getCountryPrefixCodes() {
		return countryPrefixCodes;
	}

	public void setCountryPrefixCodes(ArrayList<CountryPrefixCode> countryPrefixCodes) {
		this.countryPrefixCodes = countryPrefixCodes;
	}
}
