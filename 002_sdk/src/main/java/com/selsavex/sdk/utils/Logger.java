/*
 * Writes MAINPAY-tagged log lines stamped with DateUtil.getCreateTime: INFO goes to standard
 * output, ERROR and WARN to standard error.
 */
package com.selsavex.sdk.utils;

public class Logger {

	public static void stdout(String msg) {

		String message = String.format("[%s][MAINPAY][INFO] %s", DateUtil.getCreateTime(), msg);
		System.out.println(message);

	}

	public static void stderr(String msg) {

		String message = String.format("[%s][MAINPAY][ERROR] %s", DateUtil.getCreateTime(), msg);
		System.err.println(message);

	}

	public static void stdwarn(String msg) {

		String message = String.format("[%s][MAINPAY][WARN] %s", DateUtil.getCreateTime(), msg);
		System.err.println(message);

	}

}
