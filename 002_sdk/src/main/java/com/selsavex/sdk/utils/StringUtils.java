package com.selsavex.sdk.utils;

public class StringUtils {

	/**
	 * Returns the string, or the default when the string is null.
	 */
	public static String defaultString(String str, String defaultStr) {
		// An empty string is returned as is; only null is replaced.
		return str == null ? defaultStr : str;
	}

}
