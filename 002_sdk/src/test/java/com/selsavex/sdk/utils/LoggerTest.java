/*
 * Checks that Logger prints INFO lines to System.out and WARN and ERROR lines to System.err, each
 * led by a bracketed timestamp and a fixed tag.
 */
package com.selsavex.sdk.utils;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoggerTest {

	@Test
	public void writesTimeTagAndLevel() {
		PrintStream stdout = System.out;
		PrintStream stderr = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		try {
			Logger.stdout("paid");
			Logger.stdwarn("late");
			Logger.stderr("failed");
		} finally {
			System.setOut(stdout);
			System.setErr(stderr);
		}
		// Bracketed date and time to the millisecond.
		String time = "\\[\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}\\]";
		assertTrue(out.toString(), out.toString().trim().matches(time + "\\[MAINPAY\\]\\[INFO\\] paid"));
		// Warning and error share System.err in call order; \R accepts any line break between
		// them.
		assertTrue(err.toString(), err.toString().trim().matches(time + "\\[MAINPAY\\]\\[WARN\\] late\\R" + time + "\\[MAINPAY\\]\\[ERROR\\] failed"));
	}

}
