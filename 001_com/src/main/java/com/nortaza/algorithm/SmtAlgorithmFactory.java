/*
 * Returns a new SmtAlgorithmImpl each call, so instances share nothing.
 */
package com.nortaza.algorithm;

public class SmtAlgorithmFactory {
	public static SmtAlgorithm getSmtAlgorithmInstance() {
		return new SmtAlgorithmImpl();
	}
}
