package com.selsavex.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.logging.Logger;

/**
 * <pre>
 * com.selsavex.sdk.net HttpSender.java
 * noti: http(s) 연결 및 전송.
 * </pre>
 */
public class HttpSender { 

	private static final String CHARSET			= "UTF-8"; 													// 기본 캐릭터셋.
	private static final String CONTENT_TYPE	= "application/x-www-form-urlencoded;charset=" + CHARSET;	// 전송 형식.

	private static final Logger log 	= Logger.getGlobal();

	/**
	 * 연결을 연다.
	 * @param url 전송 url (http, https)
	 * @param parameters 메시지.
	 * @param method 전송방식.
	 * @return HttpURLConnection.
	 */
	static HttpURLConnection connection(String url, Map parameters, String method) throws Exception {
		// openConnection does not connect yet; the parameters argument is not read here and is
		// sent later by send.
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod(method);
		con.setRequestProperty("Content-Type", CONTENT_TYPE);
		// Without doOutput, getOutputStream in send throws instead of giving a stream for the
		// body.
		con.setDoOutput(true);
		return con;
	}

	/**
	 * 메시지를 전송하고 응답을 받는다.
	 * @param con 연결.
	 * @param parameters 메시지.
	 * @return String 응답.
	 */
	static String send(HttpURLConnection con, Map parameters) throws Exception {
		String body = HttpSendHelper.parseMapToStringByUrlEncode(parameters);

		OutputStream out = con.getOutputStream();
		try {
			// The body is encoded as UTF-8 to match the charset named in Content-Type.
			out.write(body.getBytes(CHARSET));
		} finally {
			// The body stream is closed before getResponseCode, which completes the request.
			out.close();
		}

		log.info("◀◀◀ HTTP " + con.getResponseCode());

		ByteArrayOutputStream response = new ByteArrayOutputStream();
		// For a 4xx or 5xx status this throws an IOException instead of returning the error body.
		InputStream in = con.getInputStream();
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) response.write(buffer, 0, n);
		} finally {
			in.close();
		}
		// The reply is decoded as UTF-8 whatever charset the server declares.
		return response.toString(CHARSET);
	}
}
