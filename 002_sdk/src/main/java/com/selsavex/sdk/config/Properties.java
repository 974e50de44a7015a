/*
 * Reads string, integer and comma-separated list settings from ResourceBundle property files on
 * the classpath, using the mainpay bundle when no resource name is passed. Each public getter
 * resolves the bundle through getBundle and returns an empty string or zero when the bundle or key
 * is missing.
 */
package com.selsavex.sdk.config;

import com.selsavex.sdk.utils.Logger;
import com.selsavex.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public final class Properties {

    private Properties() {}

    private static final String PROPERTIES_SEPERATOR = ",";
    private static final String DEFAULT_PROPERTY_FILE = "mainpay"; // extension not required

    private static final Map bundles = new HashMap();

    public static String get(String resourceName, String key) {
        ResourceBundle rb = getBundle(resourceName);
        if (rb == null) return "";
        if (!rb.containsKey(key)) return "";

        return rb.getString(key);
    }

    public static int getInt(String resourceName, String key) {
        ResourceBundle rb = getBundle(resourceName);
        if (rb == null) return 0;

        if (!rb.containsKey(key)) return 0;

        // A null value becomes "0"; any non-numeric text, such as "10a" or " 5", makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(StringUtils.defaultString(rb.getString(key), "0"));
    }

    public static int getInt(String key) {
        return getInt(DEFAULT_PROPERTY_FILE, key);
    }

    public static String get(String key) {
        return get(DEFAULT_PROPERTY_FILE, key);
    }

    public static String[] getList(String key) {
        // A missing key gives "", which splits into one empty element; spaces are kept, so "a, b"
        // gives ["a", " b"].
        return get(key).split(PROPERTIES_SEPERATOR);
    }

    public static String[] getList(String resourceName, String key) {
        return get(resourceName, key).split(PROPERTIES_SEPERATOR);
    }

    /**
     * A missing bundle makes ResourceBundle.getBundle throw, which is caught and logged here, so
     * null is returned and the getters turn it into "" or 0.
     */
    private static ResourceBundle getBundle(String resourceName) {
        ResourceBundle bundle = null;
        try {
            bundle = (ResourceBundle)bundles.get("resourceName");
            if (bundle == null)
                bundle = ResourceBundle.getBundle(resourceName);
        } catch (Exception e) {
            Logger.stderr("[[mainpay.properties]] not found file path. ");
            System.err.println("classpath에  [ mainpay.properties ] 파일을 위치시켜 주세요");
        }
        return bundle;
    }

}
