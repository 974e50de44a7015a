package com.selsavex.sdk.security;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;

/**
 * <pre>
 *  com.selsavex.sdk.security Signature.java
 * 	noti: 서명을 만드는 syn 기능.
 * </pre>
 */
public class Signature  { 
	
	// ====================================================
	// ===================== field ========================
	// ====================================================
	
	private static final Logger log = Logger.getGlobal();
	public static final String ALGORITHM 	= "SHA-256";		// 알고리즘.

	// ====================================================
	// ================ contants method ===================
	// ====================================================
	
	/**
	 * 전자서명에 사용되는 timestamp 값을 반환한다.
	 * <pre>
	 *  timestamp : yyyyMMddHHmmssSSS
	 * </pre>
	 * @return timestamp 문자열.
	 * @throws ParseException
	 */
	public static String getTimestamp() throws ParseException{ 
		Date date = new Date();	
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe. It
		// uses the default time zone, and 17 digits follow, e.g. 20240101093005123.
		SimpleDateFormat dateform = new SimpleDateFormat ( "yyyyMMddHHmmssSSS");	
		return dateform.format(date); 
	} 
	
	/**
	 * 해쉬화 한다.
	 * @param data 원 데이터.
	 * @return String 결과값.
	 */
	public static String hash(String data) throws Exception{
		MessageDigest md = MessageDigest.getInstance(ALGORITHM);		
        
		// UTF-8 bytes are hashed so the signature does not depend on the platform's default
		// charset.
		md.update(data.getBytes("UTF-8"));
		
        byte[] hashbytes = md.digest();
 
        StringBuilder sbuilder = new StringBuilder();
        for (int i = 0; i < hashbytes.length; i++) {
        	// Masking with 0xff keeps negative bytes unsigned, so each byte becomes two lowercase
        	// hex digits. The result is 64 characters for SHA-256.
        	sbuilder.append(String.format("%02x", hashbytes[i] & 0xff));
        }
        
        return sbuilder.toString();
	}
	
	// ====================================================
	// ================= method ===========================
	// ====================================================
	
	/**
	 * <pre>
	 * 	전자서명 생성.
	 * </pre>
	 * @param mbrNo  모기업 아이디.
	 * @param mbrRefNo 모기업 주문번호.
	 * @param amount 금액.(결제금액)
	 * @param apiKey apiKey 값.
	 * @param timestamp timestamp 값.
	 * @return 전자서명.
	 */
	public static String hash(String mbrNo, String mbrRefNo, String amount, String apiKey, String timestamp) throws Exception {
		
		String message = createStandardMessage(mbrNo, mbrRefNo, amount, apiKey, timestamp);		// 1. 표준 메시지 생성.
		
		return hash(message);																	// 2. 사인값 생성.
	}
	
	
	/**
	 * <pre>
	 * 	전자서명 유효성 검증.
	 * 	메시지의 해쉬값과 전달받은 서명 문자열을 비교하는 방식.
	 * </pre>
	 * @param signature 전자서명.
	 * @param message 메시지.
	 * @return true-유효. false-유효하지않음
	 */
	public static boolean isValidSignature(String signature, String message) throws Exception {
		String createSignature = hash(message);			// 2. 메시지의 해쉬.
	    // Plain equals, so a null signature throws NullPointerException, and the comparison is
	    // case-sensitive against lowercase hex.
	    if( (signature.equals(createSignature) ) ) {			// 3-1. 전달받은 서명과 생성한 서명값 비교.
			return true;
	    }
	    
	    // 3-2. 검증 실패시. (메시지에는 apiKey가 포함되므로 기록하지 않음)
	    log.warning("signature 검증실패");
	    log.warning("receive-sign: " + signature);
	    
	    return false;
	}
	
	/**
	 * <pre>
	 * 	전자서명 유효성 검증.
	 * 	메시지의 해쉬값과 전달받은 서명 문자열을 비교하는 방식.
	 * </pre>
	 * @param signature 전자서명.
	 * @param message 메시지.
	 * @return true-유효하지 않음. false-유효
	 */
	public static boolean isNotValidSignature(String signature, String message) throws Exception {
		return !isValidSignature(signature, message);
	}
	
	/**
	 * <pre>
	 * 전자서명 기준 메시지 생성.
	 * </pre>
	 * @param mbrNo  모기업 아이디.
	 * @param mbrRefNo 모기업 주문번호.
	 * @param amount 금액.(결제금액)
	 * @param apiKey apiKey 값.
	 * @param timestamp timestamp 값.
	 * @return 기준 메시지.
	 * @throws Exception
	 */
	@SuppressWarnings("all")
	public static String createStandardMessage(String mbrNo, String mbrRefNo, String amount, String apiKey, String timestamp) throws Exception {
		
		// signature의 구분자 값. separator= "|"
		// 해쉬값 입력값 형식 = mbrNo|mbrRefNo|amount|apiKey|timestamp

		if(mbrNo == null || mbrNo.equals("")) throw new Exception("signature[mbrNo] format ERROR");
		// The "|" separators stay in place when fields are empty, so "A||" and "A|B|" hash
		// differently.
		if(mbrRefNo == null) mbrRefNo = "";	// mbrRefNo는 null 일 수 있음.
		// A String never equals the Integer 0, so only a null or blank amount becomes "". An
		// amount of "0" is kept as "0".
		if(StringUtils.isBlank(amount) || amount.equals(0)) amount = "";		// amount 는 0 원일 수 있음.
		if(apiKey == null || apiKey.equals("")) throw new Exception("signature[apiKey] format ERROR");
		if(timestamp == null || timestamp.equals("")) throw new Exception("signature[timestamp] format ERROR : yyyymmddhhmmss.sss");

		// Example: mbrNo 100, mbrRefNo R1, amount 2000 gives "100|R1|2000|<apiKey>|<timestamp>".
		// The field order must match the verifier's order exactly.
		return mbrNo + "|" + mbrRefNo + "|" + amount + "|" + apiKey + "|" + timestamp;
	}
	
	/**
	 * main
	 * @param args
	 */
	public static void main(String[] args) throws Exception{
		// Prints a sample SHA-256 hex digest of a fixed string.
		System.out.println(hash("mbrno=112233&orderNumber=1234567890asdfghjkl&price=2000&timestamp=1361252896871"));
	}
}
