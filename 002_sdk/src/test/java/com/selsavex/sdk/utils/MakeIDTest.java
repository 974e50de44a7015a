/*
 * Checks that MakeID.orderNo returns the prefix plus uppercase hex digits, 40 characters in all.
 */
package com.selsavex.sdk.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MakeIDTest {

	@Test
	public void orderNoIsPrefixAndUpperHexCutToLength() {
		String orderNo = MakeID.orderNo("ORD", 40);
		assertTrue(orderNo, orderNo.matches("ORD[0-9A-F]{37}"));
	}

}
