package com.selsavex.sdk.utils;

import java.util.logging.Logger;

/**
 * <pre>
 * com.selsavex.sdk.utils MainpayLogger.java
 * noti: 메인페이 전용 로거.
 * </pre>
 */
public class MainpayLogger {
	
	private static final Logger log 	= Logger.getGlobal();
	
	/**
	 * 인포.
	 * @param msg
	 */ 
	public static void info(String msg) {
		info(msg,"");
	}
	
	public static void info(String msg, String path) { 
		// Output looks like "[path]-msg"; the one-argument overloads leave the brackets empty, as
		// in "[]-msg".
		log.info(String.format("[%s]-%s", path, msg));
	}
	
	/**
	 * 심각 메시지 발송.
	 * @param msg
	 */
	public static void severe(String msg) {
		severe(msg,"");
	}
	
	public static void severe(String msg, String path) {
		log.severe(String.format("[%s]-%s", path, msg));
	}
	
	/**
	 * 경고 메시지 발송.
	 * @param msg
	 */
	public static void warning(String msg) {
		warning(msg,"");
	}
	
	public static void warning(String msg, String path) { 
		log.warning(String.format("[%s]-%s", path, msg));
	}
}
