/*
 * Runs post against an in-process HttpServer on a free local port, checking the reply and the
 * exact form body sent; also covers a refused connection and the form encoder alone.
 */
package com.selsavex.sdk.net;

import static org.junit.Assert.assertEquals;

import com.selsavex.sdk.security.Signature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;

public class HttpSendTemplateTest {

	@Test
	public void postSendsSortedSignedFormAndReturnsReply() throws Exception {
		// One-element array lets the anonymous handler pass the received body back to the test.
		final String[] received = new String[1];
		// Port 0 asks the system for a free port, read back from getAddress when building the url.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/pay", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				received[0] = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
				byte[] reply = "결과=OK".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
		try {
			Map parameters = new HashMap();
			parameters.put("mbrRefNo", "R1");
			parameters.put("mbrNo", "100011");
			parameters.put("amount", "2000");
			parameters.put("goodsName", "커피 & 빵");
			String url = "http://localhost:" + server.getAddress().getPort() + "/pay";

			assertEquals("결과=OK", HttpSendTemplate.post(url, parameters, "KEY"));

			// post writes its timestamp into the caller's map, so the expected signature can be
			// rebuilt from it.
			String timestamp = (String) parameters.get("timestamp");
			// Keys are sorted, signature and timestamp included, and the value with & and spaces
			// arrives UTF-8 URL-encoded.
			assertEquals("amount=2000&goodsName=" + URLEncoder.encode("커피 & 빵", "UTF-8")
					+ "&mbrNo=100011&mbrRefNo=R1&signature=" + Signature.hash("100011", "R1", "2000", "KEY", timestamp)
					+ "&timestamp=" + timestamp, received[0]);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void postToUnreachableUrlGivesEmptyReply() throws Exception {
		Map parameters = new HashMap();
		parameters.put("mbrNo", "100011");
		// Port 1 is expected to refuse the connection; post then returns an empty string rather
		// than throwing.
		assertEquals("", HttpSendTemplate.post("http://localhost:1/pay", parameters, "KEY"));
	}

	@Test
	public void formSkipsClassKeyAndLeavesNullValueEmpty() throws Exception {
		Map parameters = new HashMap();
		parameters.put("b", null);
		parameters.put("a", "1");
		parameters.put("class", "x");
		parameters.put("d", "2");
		assertEquals("a=1&b=&d=2", HttpSendHelper.parseMapToStringByUrlEncode(parameters));
	}
}
