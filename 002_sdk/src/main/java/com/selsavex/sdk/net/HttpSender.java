package com.selsavex.sdk.net;

import com.selsavex.sdk.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** * http(s) 연결을 열고 폼 메시지를 전송하여 응답을 받는다. */
public class HttpSender {

    private static final String CHARSET = "UTF-8";
    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded;charset=" + CHARSET;

    /**
     * Opens an http or https url; nothing is sent until send writes the body.
     */
    static HttpURLConnection connection(String url, Map parameters, String method) throws Exception {
        HttpURLConnection con = (HttpURLConnection)new URL(url).openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("Content-Type", CONTENT_TYPE);
        // Without doOutput, getOutputStream in send throws instead of giving a stream for the
        // body.
        con.setDoOutput(true);
        return con;
    }

    /**
     * Writes the parameters as a UTF-8 form body and returns the reply body, read as UTF-8.
     */
    static String send(HttpURLConnection con, Map parameters) throws Exception {
        String body = HttpSendHelper.parseMapToStringByUrlEncode(parameters);

        OutputStream out = con.getOutputStream();
        try {
            // UTF-8 bytes match the charset declared in Content-Type.
            out.write(body.getBytes(CHARSET));
        } finally {
            // Closing finishes the body before getResponseCode completes the request.
            out.close();
        }

        Logger.stdout("◀◀◀ HTTP " + con.getResponseCode());

        ByteArrayOutputStream response = new ByteArrayOutputStream();
        // A 4xx or 5xx status makes this throw an IOException rather than return the error body.
        InputStream in = con.getInputStream();
        try {
            byte[] buffer = new byte[4096];
            // Reads in 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                response.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return response.toString(CHARSET);
    }

}
