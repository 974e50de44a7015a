/*
 * Tests Signature: building the pipe-joined standard message, rejecting empty required fields,
 * hashing and case-sensitive comparison, keeping the key and expected hash out of failure logs,
 * and main's output.
 */
package com.selsavex.sdk.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class SignatureTest {

	@Test
	public void standardMessageEmptiesOptionalFields() throws Exception {
		// A null reference number gives an empty field, while an amount of "0" is kept as is.
		assertEquals("100||0|KEY|T", Signature.createStandardMessage("100", null, "0", "KEY", "T"));
		// A whitespace-only amount also becomes an empty field.
		assertEquals("100|R1||KEY|T", Signature.createStandardMessage("100", "R1", " ", "KEY", "T"));
	}

	@Test
	public void standardMessageRejectsEmptyRequiredFields() {
		// Each row: merchant number, key, timestamp, then the field name the error must report.
		String[][] cases = { { "", "KEY", "T", "mbrNo" }, { "100", "", "T", "apiKey" }, { "100", "KEY", null, "timestamp" } };
		for (String[] c : cases) {
			try {
				Signature.createStandardMessage(c[0], "R1", "1", c[1], c[2]);
				fail("no error for empty " + c[3]);
			} catch (Exception e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith("signature[" + c[3] + "] format ERROR"));
			}
		}
	}

	@Test
	public void hashAndValidation() throws Exception {
		// Digests are lowercase hex, pinned here to a known value for the input abc.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Signature.hash("abc"));
		String timestamp = Signature.getTimestamp();
		String signature = Signature.hash("100", "R1", "2000", "KEY", timestamp);
		String message = Signature.createStandardMessage("100", "R1", "2000", "KEY", timestamp);
		// The five-field hash is accepted against the standard message built from the same fields.
		assertTrue(Signature.isValidSignature(signature, message));
		assertFalse(Signature.isNotValidSignature(signature, message));
		// Comparison is case-sensitive, so the uppercased signature fails.
		assertFalse(Signature.isValidSignature(signature.toUpperCase(), message));
		assertTrue(Signature.isNotValidSignature(signature, message + "0"));
	}

	@Test
	public void failedCheckLogsNoKeyOrValidSignature() throws Exception {
		final StringBuilder logged = new StringBuilder();
		Handler handler = new Handler() {
			public void publish(LogRecord record) { logged.append(record.getMessage()); }
			public void flush() {}
			public void close() {}
		};
		String message = Signature.createStandardMessage("100", "R1", "2000", "SECRETKEY", "T");
		// Removed in finally so the shared global logger is left as found.
		Logger.getGlobal().addHandler(handler);
		try {
			assertFalse(Signature.isValidSignature("forged", message));
		} finally {
			Logger.getGlobal().removeHandler(handler);
		}
		// The failure log must name the submitted signature but neither the key nor the expected
		// hash.
		assertTrue(logged.toString().contains("forged"));
		assertFalse(logged.toString().contains("SECRETKEY"));
		assertFalse(logged.toString().contains(Signature.hash(message)));
	}

	@Test
	public void mainPrintsHexDigest() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush stream captures what main prints; the real System.out is restored in finally.
		System.setOut(new PrintStream(captured, true));
		try {
			Signature.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		assertTrue(captured.toString().trim().matches("[0-9a-f]{64}"));
	}
}
