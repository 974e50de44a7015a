/*
 * Stand-in for the payment API, which is outside this project: a plain local server for trying the
 * SDK on this machine. It checks nothing and approves nothing; it answers each POST with the form
 * body it received.
 *
 *   java stubs/PaymentApiStandIn.java 8080
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

public class PaymentApiStandIn {

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", PaymentApiStandIn::echo);
		server.start();
		System.out.println("payment API stand-in on http://localhost:" + port + "/");
	}

	private static void echo(HttpExchange exchange) throws java.io.IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
		byte[] reply = body.toByteArray();
		exchange.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}
}
