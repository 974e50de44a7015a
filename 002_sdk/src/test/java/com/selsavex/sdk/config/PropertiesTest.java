/*
 * Checks Properties lookups in the default bundle as text, int and array, and that a missing key
 * or bundle gives an empty string or 0, not an exception.
 */
package com.selsavex.sdk.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PropertiesTest {

    @Test
    public void readsDefaultBundle() {
        assertEquals("100011", Properties.get("mbrNo"));
        assertEquals(30, Properties.getInt("timeout"));
        assertArrayEquals(new String[] { "VISA", "MASTER", "JCB" }, Properties.getList("cards"));
        // With two arguments the bundle name comes first.
        assertEquals("100011", Properties.get("mainpay", "mbrNo"));
    }

    @Test
    public void missingKeyOrBundleGivesEmpty() {
        assertEquals("", Properties.get("none"));
        assertEquals(0, Properties.getInt("none"));
        assertEquals("", Properties.get("no-such-bundle", "mbrNo"));
        assertEquals(0, Properties.getInt("no-such-bundle", "timeout"));
    }
}
