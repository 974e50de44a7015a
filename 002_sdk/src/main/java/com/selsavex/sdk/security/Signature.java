/*
 * Builds and checks SHA-256 signatures. A signature is the lowercase hex digest, over UTF-8 bytes,
 * of mbrNo|mbrRefNo|amount|apiKey|timestamp, where timestamp is the local time as
 * yyyyMMddHHmmssSSS. isValidSignature recomputes the digest of a given message and compares it
 * with a received value.
 */
package com.selsavex.sdk.security;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class Signature {

	public static final String ALGORITHM = "SHA-256";

	public static String getTimestamp() throws ParseException {
		Date date = new Date();
		// Yields 17 digits in the default time zone, down to milliseconds.
		SimpleDateFormat dateform = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		return dateform.format(date);
	}

	public static String hash(String data) throws Exception {

		MessageDigest md = MessageDigest.getInstance(ALGORITHM);
		md.update(data.getBytes("UTF-8"));
		byte[] hashbytes = md.digest();

		StringBuilder sbuilder = new StringBuilder();

		for (int i = 0; i < hashbytes.length; i++) {
			// Each byte becomes two hex digits, so byte 0x0a gives "0a" and the 32-byte digest
			// gives 64 characters.
			sbuilder.append(String.format("%02x", hashbytes[i] & 0xff));
		}
		return sbuilder.toString();
	}

	public static String hash(String mbrNo, String mbrRefNo, String amount, String apiKey, String timestamp) throws Exception {

		String message = createStandardMessage(mbrNo, mbrRefNo, amount, apiKey, timestamp);

		return hash(message);

	}

	/**
	 * The comparison is exact and case-sensitive, so an upper-case hex signature does not match;
	 * on mismatch the received value is printed to standard output without a line break.
	 */
	public static boolean isValidSignature(String signature, String message) throws Exception {

		String createSignature = hash(message);

		if (signature.equals(createSignature)) {
			return true;
		}

		System.out.print("signature 검증실패");
		System.out.print("receive-sign: " + signature);

		return false;
	}

	public static boolean isNotValidSignature(String signature, String message) throws Exception {
		return !isValidSignature(signature, message);
	}

	/**
	 * mbrNo, apiKey and timestamp must be non-empty or an Exception is thrown; a null mbrRefNo or
	 * blank amount becomes empty, so "M1", null, " ", "K", "T" gives "M1|||K|T".
	 */
	public static String createStandardMessage(String mbrNo, String mbrRefNo, String amount, String apiKey, String timestamp) throws Exception {

		if (mbrNo == null || mbrNo.equals("")) {
			throw new Exception("signature[mbrNo] format ERROR");
		}
		if (mbrRefNo == null) {
			mbrRefNo = "";
		}
		// isBlank from commons-lang is true for null, empty or whitespace-only text.
		if (StringUtils.isBlank(amount) || amount.equals(0)) {
			amount = "";
		}
		if (apiKey == null || apiKey.equals("")) {
			throw new Exception("signature[apiKey] format ERROR");
		}
		if (timestamp == null || timestamp.equals("")) {
			throw new Exception("signature[timestamp] format ERROR : yyyymmddhhmmss.sss");
		}

		StringBuilder sb = new StringBuilder();
		sb.append(mbrNo);
		sb.append("|");
		sb.append(mbrRefNo);
		sb.append("|");
		sb.append(amount);
		sb.append("|");
		sb.append(apiKey);
		sb.append("|");
		sb.append(timestamp);

		return sb.toString();

	}

	public static void main(String[] args) throws Exception {

		System.out.println(hash("mbrno=112233&orderNumber=1234567890asdfghjkl&price=2000&timestamp=1361252896871"));

	}

}
