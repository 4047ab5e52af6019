/*
 * Simple XML mapping of one country element with its ISO code, name, prefix and main-prefix flag;
 * strict=false lets unknown child elements pass without error.
 */
package com.daltebex.model.countryPrefixes;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "country", strict = false)
public class CountryPrefixCode {

	@Element(name = "iso_code", required = false)
	String isoCode;

	/**
	 * Primitive boolean, so an absent main_prefix element reads as false, the same as an explicit
	 * false.
	 */
	@Element(name = "main_prefix", required = false)
	boolean mainPrefix;

	@Element(name = "name", required = false)
	String name;

	@Element(name = "prefix", required = false)
	String prefix;

	/**
	 * Accessor names keep the XML element spelling (iso_code, main_prefix), while the fields use
	 * camelCase.
	 */
	public String getIso_code() {
		return isoCode;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public boolean isMain_prefix() {
		return mainPrefix;
	}

	public void setIso_code(String isoCode) {
		this.isoCode = isoCode;
	}

	public void setMain_prefix(boolean mainPrefix) {
		this.mainPrefix = mainPrefix;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
