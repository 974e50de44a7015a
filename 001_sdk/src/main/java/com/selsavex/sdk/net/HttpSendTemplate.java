package com.selsavex.sdk.net;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.logging.Logger;

/**
 * <pre>
 *  com.selsavex.sdk.net.HttpSendTemplate.java
 *  noti: 메시지 전송 템플릿.
 * </pre>
 */
public  class HttpSendTemplate { 


	private static final Logger log = Logger.getGlobal();

	private static final String HTTP_METHOD_POST	= "POST";	// 전송방식 - post.

	// ====================================================
	// ================ contants method ===================
	// ====================================================
	
	/**
	 * 전송한다.
	 * <pre>
	 * post 방식.
	 * </pre>
	 * @param url 전송 url
	 * @param parameters 메시지.
	 * @return String 결과값.
	 */
	@SuppressWarnings("unused")
	static String post(String url, Map parameters)  throws Exception {

		HttpSendHelper.defaultMessage(parameters);				// 기본 설정메서드(메타데이터)

		String contentType = "application/x-www-form-urlencoded";
		String charset = "UTF-8";
		
		// default system value
		String encoding = ", this system defaultCharset: " + Charset.defaultCharset().name() + ", this system file.encoding:" + System.getProperty("file.encoding");
		log.info( "▶▶▶"+ HTTP_METHOD_POST +"  " +  url + " " +  contentType + ";" +  charset +" " +  encoding );
		HttpURLConnection con = null;

		try {
			// A connection failure is only logged; con stays null and is still passed to send.
			con = HttpSender.connection(url, parameters, HTTP_METHOD_POST);
		} catch (Exception e) {
			log.severe("HTTP CONNECTION FAIL!");
		}

		String response = "";
		try {
			// Send failures are logged and swallowed, so callers get "" and cannot tell a failure
			// from an empty reply.
			response = HttpSender.send(con, parameters);
		} 
		catch (Exception e) {
			log.severe("HTTP >>SEND>> FAIL!");
		}

		return response;
	}

	public static String post(String url, Map parameters, String apiKey) throws Exception {

		// The signature must be set before serialization, so these entries are part of the posted
		// body.
		HttpSendHelper.setSignatureAndTimestamp(parameters, apiKey);					// 메타데이터 설정.

		HttpSendHelper.defaultMessage(parameters);	// 기본 설정메서드

		return post(url, parameters);
	}
}
