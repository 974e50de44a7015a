package com.selsavex.sdk.net;

import com.selsavex.sdk.security.Signature;
import com.selsavex.sdk.utils.StringUtils;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** * http 요청에서 공통적으로 사용하는 로직,기능 들을 모음, * 본 helper에 작성된 기능들을 변경하므로서 http 요청시 처리해야 하는 로직을 추가하거나 변경할수 있다. * */
public class HttpSendHelper {

    //인코딩 설정
    private static final String CHARSET = "UTF-8";
    private static final String AND = "&";
    private static final String EQUALS = "=";

    /** * Map 형식의 파라미터를 키 순서대로 파라미터 명=value&....형태로 시리얼라이즈 * * @param parameters * @return * @throws Exception */
    static String parseMapToStringByUrlEncode(Map parameters) throws Exception {
        return parseMapToStringByUrlEncode(parameters, AND, EQUALS);
    }

    /**
     * Sorts keys with a TreeMap so the output is the same for any input map order. For example,
     * {b=2, a=1} becomes "a=1&b=2".
     */
    static String parseMapToStringByUrlEncode(Map parameters, String and,
            String equals) throws Exception {
        StringBuffer serializeString = new StringBuffer("");
        Map sortedParamMap = new TreeMap();
        // Keys must be mutually comparable, and null keys are rejected, because the TreeMap uses
        // natural ordering.
        sortedParamMap.putAll(parameters);
        Iterator pairs = sortedParamMap.entrySet().iterator();

        while (pairs.hasNext()) {
            Map.Entry pair = (Map.Entry)pairs.next();
            // 파라미터 생성시 불필요한 class 제거
            if ("class".equals(pair.getKey())) {
                continue;
            }
            serializeString.append(pair.getKey());
            serializeString.append(equals);

            try {
                // A null value still writes "key=" with nothing after it. Non-null values must be
                // Strings or the cast fails.
                if (null != pair.getValue()) {
                    serializeString.append(URLEncoder.encode((String)pair.getValue(), CHARSET));
                }
            } catch (Exception e) {
                System.err.println("파라미터 시리얼라이즈 실패");
                throw e;
            }

            // Adds the separator only between pairs, so the result never ends with one.
            if (pairs.hasNext()) {
                serializeString.append(and);
            }
        }

        return serializeString.toString();
    }


    static void defaultMessage(Map parameters) throws Exception {
        // 공통 파라미터 설정 (현재 추가하는 값 없음)
    }

    /** * 메인페이에서 서비스를 이용하에 서명을 사용한다면,<br/> * 현재 시각의 timestamp와 전달받은 apiKey로 주문의 해쉬값을 만들어 서명을 설정한다.<br/> * * @param parameters * @param apiKey * @throws Exception */
    static void setSignatureAndTimestamp(Map parameters, String apiKey) throws Exception {
        // Add Date
        String timestamp = Signature.getTimestamp();
        String signature = Signature.hash( (String)parameters.get("mbrNo"),
            (String)parameters.get("mbrRefNo"),
            StringUtils.defaultString((String)parameters.get("amount"), "0"), apiKey, timestamp);

        parameters.put("timestamp", timestamp);
        parameters.put("signature", signature);

    }

}
