/*
 * Entry point whose main method accepts arguments and does nothing.
 */
package com.selsavex.sdk.config;

public class Application {

	public static void main(String[] args) {
	}

}
