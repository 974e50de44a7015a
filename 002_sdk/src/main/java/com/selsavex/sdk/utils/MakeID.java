/*
 * Builds order numbers as the prefix plus upper-case hex from four UUIDs, cut to length, so prefix
 * "OD" with length 10 gives "OD" and 8 hex digits.
 */
package com.selsavex.sdk.utils;

import java.util.UUID;

public class MakeID {

	public static String orderNo(String prefix, int length) {
		
		if(prefix.length() >= length || length > 128){
			System.err.println("bad size");			
		}
		
		String uuid = "" + UUID.randomUUID() + UUID.randomUUID() + UUID.randomUUID() + UUID.randomUUID();
		uuid = prefix + uuid.toUpperCase().replaceAll("-", "");
		return uuid.substring(0, length);
		
	}

}
