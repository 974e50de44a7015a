package com.selsavex.sdk.config;

import com.selsavex.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

/**
 * <pre>
 * com.selsavex.sdk.config Properties.java
 * noti: 프로퍼티 파일을 읽을때 제공되는 유틸리티.
 * </pre>
 */
public final class Properties {

	/**
	 * Every class in this SDK shares the JVM-wide global logger, so its level and handlers apply
	 * here too.
	 */
	private static final Logger log 	= Logger.getGlobal();
	private static final String PROPERTIES_SEPERATOR = ",";										// 설정 값 중 리스트형태가 존재할때 변환하기 위한 값.
	private static final String DEFAULT_PROPERTY_FILE = "mainpay";								// 프로퍼티 기본값.(확장자 미포함)
	
	private Properties() {
		
	}
	
	/**
	 * Cache of bundles by name; getBundle reads it but never writes it, so each lookup reaches
	 * ResourceBundle.getBundle.
	 */
	private static final Map 	bundles 	= new HashMap();
	
	/**
	 * 설정 값을 가져온다.
	 * @param resourceName 프로퍼티 파일명.
	 * @param key 설정 키.
	 * @return String 결과.
	 */
	public static String get(String resourceName, String key) {
		ResourceBundle rb = getBundle(resourceName);
		// A missing bundle or key gives "" rather than null, so callers can split or compare the
		// result without a null check.
		if(rb == null) return "";
		if(rb.containsKey(key) == false) return "";
		return rb.getString(key);
	}
	
	/**
	 * 설정 값을 정수로 가져온다.
	 * @param resourceName 프로퍼티 파일명.
	 * @param key 설정 키.
	 * @return int 결과.
	 */
	public static int getInt(String resourceName, String key) {
		ResourceBundle rb = getBundle(resourceName);
		if(rb == null) return 0;
		if(rb.containsKey(key) == false) return 0;
		// A value that fails to parse as an int throws NumberFormatException; only a missing file
		// or key falls back to 0.
		return Integer.parseInt( StringUtils.defaultString( rb.getString(key) , "0"));
	}
	
	public static int getInt(String key) {
		return getInt(DEFAULT_PROPERTY_FILE, key);
	}
	
	public static String get(String key) {
		return get(DEFAULT_PROPERTY_FILE, key);
	}
	
	public static String[] getList(String key) {
		// A missing key yields "", which splits into one empty element, not an empty array.
		return get(key).split(PROPERTIES_SEPERATOR);
	}
	
	public static String[] getList(String resourceName, String key) {
		return get(resourceName, key).split(PROPERTIES_SEPERATOR); 
	}
	
	/**
	 * 설정값을 가져온다.
	 * @param resourceName 프로퍼티 파일명.
	 * @return 리소스 번들. 찾지 못하면 null.
	 */
	private static ResourceBundle getBundle(String resourceName) {
		ResourceBundle bundle = null;
		
		try {
			bundle = (ResourceBundle) bundles.get("resourceName");
			if (bundle == null) {
				// Any lookup failure is logged and swallowed, so the method returns null instead
				// of throwing.
				bundle = ResourceBundle.getBundle(resourceName);
			}
		} catch (Exception e) {
			// The message always names the default file, even when a different resourceName failed
			// to load.
			log.severe("[["+DEFAULT_PROPERTY_FILE+".properties]] not found file path. ");
			System.err.println("classpath에  [ " + DEFAULT_PROPERTY_FILE + ".properties ] 파일을 위치시켜 주세요");
		}
		return bundle;
	}
}
