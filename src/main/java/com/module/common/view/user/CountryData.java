package com.module.common.view.user;

/**
 * A country the user can pick: its code (such as "us") and display name.
 */
public class CountryData {
	String code;
	String name;

	public CountryData(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
