package com.selsavex.sdk.utils;

/**
 * <pre>
 * com.selsavex.sdk.utils StringUtils.java
 * noti: 문자열 유틸리티.
 * </pre>
 */
public class StringUtils {
	
	/**
	 * null 이면 기본값을 반환한다.
	 * @param str 문자열.
	 * @param defaultStr 기본값.
	 * @return String 결과.
	 */
	public static String defaultString(String str, String defaultStr) {
		// An empty string is kept; only null takes the default.
		return str == null ? defaultStr : str;
	}
}
