/*
 * A caller's signed POST: reads the API's url, the merchant number and the API key from
 * mainpay.properties on the classpath, posts an order and prints the reply.
 */
import com.selsavex.sdk.config.Properties;
import com.selsavex.sdk.net.HttpSendTemplate;

import java.util.HashMap;
import java.util.Map;

public class PostExample {

	public static void main(String[] args) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("mbrNo", Properties.get("mbrNo"));
		// The millisecond time gives each run its own order number.
		parameters.put("mbrRefNo", "ORDER-" + System.currentTimeMillis());
		parameters.put("amount", "1000");

		// A property that is missing reads as "", and post adds the timestamp and signature to the
		// map.
		System.out.println(HttpSendTemplate.post(Properties.get("url"), parameters, Properties.get("apiKey")));
	}
}
