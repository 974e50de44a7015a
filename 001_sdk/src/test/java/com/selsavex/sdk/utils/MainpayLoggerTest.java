/*
 * Checks that each level method logs through the global java.util.logging logger at the matching
 * level, formatted as [path]-message, with empty brackets when no path is passed.
 */
package com.selsavex.sdk.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class MainpayLoggerTest {

	@Test
	public void writesPathAndMessageToGlobalLogger() {
		final List<String> lines = new ArrayList<String>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { lines.add(record.getLevel() + " " + record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		// Handler is attached only for these calls and removed in finally, so the global logger is
		// left as found.
		Logger.getGlobal().addHandler(handler);
		try {
			MainpayLogger.info("paid", "/pay");
			MainpayLogger.warning("late");
			MainpayLogger.severe("failed", "/cancel");
		} finally {
			Logger.getGlobal().removeHandler(handler);
		}
		assertEquals(Level.INFO + " [/pay]-paid", lines.get(0));
		assertEquals(Level.WARNING + " []-late", lines.get(1));
		assertEquals(Level.SEVERE + " [/cancel]-failed", lines.get(2));
	}
}
