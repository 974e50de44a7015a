/*
 * Sends form-encoded POST requests. The signing overload puts a timestamp and signature into the
 * caller's map itself, then the package-private post logs the URL and system encodings, opens a
 * connection through HttpSender and returns whatever HttpSender.send returns.
 */
package com.selsavex.sdk.net;

import com.selsavex.sdk.utils.Logger;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.util.Map;

/** * http post 요청시 공통적으로 사용되는 로직(오퍼레이션)을 모은 템플릿 */
public class HttpSendTemplate {

    
    private static final String HTTP_METHOD_POST = "POST";
        
    static String post(String url, Map parameters) throws Exception {
        
        //공통적으로 사용되는 데이터 세팅
        HttpSendHelper.defaultMessage(parameters);
        
        /*
         * 요청 정보 및 시스템 인코딩 로그 출력
         */
        String encoding_message = (", this system defaultCharset: " + Charset.defaultCharset().name() + ", this system file.encoding:" + System.getProperty("file.encoding"));
        Logger.stdout("▶▶▶POST "+" "+url + " " + "application/x-www-form-urlencoded" + ";" + "UTF-8" + " " + encoding_message );

        
        //http(s) connection 정보 설정
        HttpURLConnection con = null;
        // On failure the stack trace is printed and the original exception is rethrown to the
        // caller.
        try {
            con = HttpSender.connection(url, parameters, HTTP_METHOD_POST);
        } catch (Exception e) {
            Logger.stderr("HTTP CONNECTION FAIL!");
            e.printStackTrace();
            throw e;
        }
       
        //send
        return HttpSender.send(con, parameters);
     
    }
    
    /*
     * 서명을 사용하는 연동시 사용함
     */
    public static String post(String url, Map parameters, String apiKey) throws Exception {

        // Runs first so that timestamp and signature are already in the map handed to HttpSender.
        HttpSendHelper.setSignatureAndTimestamp(parameters, apiKey);
        
        // post calls defaultMessage again; with its current empty body the repeat has no effect.
        HttpSendHelper.defaultMessage(parameters);
        
        return post(url, parameters);
    }

}
