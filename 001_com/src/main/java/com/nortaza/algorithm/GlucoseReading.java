/*
 * Holds an immutable pair of a glucose value and the time it was taken. The Date is stored and
 * returned as given, so changing that Date object changes the reading.
 */
package com.nortaza.algorithm;

import java.util.Date;

/**
 * A reference glucose value (mmol/L) with the time it was taken.
 */
public class GlucoseReading {
	private final double value;
	private final Date date;

	public GlucoseReading(double value, Date date) {
		this.value = value;
		this.date = date;
	}

	public double getValue() {
		return this.value;
	}

	public Date getDate() {
		return this.date;
	}
}
