package com.selsavex.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * Returns the current local time for a log line, e.g. "2024-01-02 03:04:05.678".
	 */
	public static String getCreateTime() {
		// SimpleDateFormat is not thread-safe, so each call makes its own.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}

}
