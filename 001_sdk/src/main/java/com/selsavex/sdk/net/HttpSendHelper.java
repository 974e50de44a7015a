package com.selsavex.sdk.net;

import com.selsavex.sdk.security.Signature;
import com.selsavex.sdk.utils.StringUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * <pre>
 * com.selsavex.sdk.net HttpSendHelper.java
 * noti: send 기능 조력기.
 * </pre>
 */
public  class HttpSendHelper { 

	private static final String CHARSET		= "UTF-8"; 			// 기본 캐릭터셋.
	private static final String AND			= "&";  			// string -> map으로 변환시 분할 코드.
	private static final String EQUALS		= "=";   			// string -> map으로 변환시 분할 코드.

	private static final Logger log 	= Logger.getGlobal();

	// ====================================================
	// ================ contants method ===================
	// ====================================================
	
	/**
	 * <pre>
	 * convert : map -> string (and url encode)
	 * </pre>
	 * @param parameters 파라메터.
	 * @return String.
	 */
	static String parseMapToStringByUrlEncode(Map parameters) throws Exception {
		return parseMapToStringByUrlEncode(parameters, AND, EQUALS);
	}
	
	/**
	 * <pre>
	 * convert : map -> string (키 순으로 정렬, 값은 url 인코딩)
	 * </pre>
	 * @param parameters 파라메터.
	 * @param and 항목 구분자.
	 * @param equals 키와 값 구분자.
	 * @return String.
	 */
	static String parseMapToStringByUrlEncode(Map parameters, String and, String equals) throws Exception {

		// Entries come out in ascending key order via TreeMap, so the output is the same
		// regardless of the caller's map type. Keys must be mutually comparable, and a null key
		// throws.
		StringBuffer serializeString = new StringBuffer("");

		Map sortedParamMap = new TreeMap();
		sortedParamMap.putAll(parameters);

		Iterator pairs = sortedParamMap.entrySet().iterator();

		while(pairs.hasNext()) {

			Map.Entry pair = (Map.Entry)pairs.next();

			// A "class" key is skipped entirely, so no "class=" pair appears in the output.
			if ("class".equals(pair.getKey())) continue;

			serializeString.append(pair.getKey());
			serializeString.append(equals);

			// Values must be Strings; any other type fails the cast and throws, so nothing is sent. A
			// null value yields "key=".
			if(null != pair.getValue()) serializeString.append(URLEncoder.encode((String)pair.getValue(),  CHARSET)); 

			// The separator is added only between entries, so there is no trailing "&". If "class"
			// sorts last, the string ends with a dangling separator.
			if (pairs.hasNext()) serializeString.append(and);
		}

		return serializeString.toString();

	}

	/**
	 * <pre>
	 * 기본값 할당 메서드(1)
	 * </pre>
	 * @param parameters 파라메터.
	 */
	@SuppressWarnings("unused")
	static void defaultMessage(Map parameters) throws Exception {
		
	}
	
	/**
	 * <pre>
	 *  기본값 할단 메서드(2)
	 * </pre>
	 * @param parameters
	 * @param apiKey
	 */
	@SuppressWarnings("unchecked")
	static void setSignatureAndTimestamp(Map parameters, String apiKey) throws Exception {
		// The same timestamp is both hashed and sent, so the receiver can rebuild the exact signed
		// message.
		String timestamp = Signature.getTimestamp();											// timestamp
		String signature = Signature.hash((String) parameters.get("mbrNo"),		// singature
				(String) parameters.get("mbrRefNo"),
				StringUtils.defaultString((String) parameters.get("amount"),"0"),
				apiKey,
				timestamp);
		// This mutates the caller's map, adding or overwriting the timestamp and signature
		// entries.
		parameters.put("timestamp", timestamp);
		parameters.put("signature", signature);
	}
}
