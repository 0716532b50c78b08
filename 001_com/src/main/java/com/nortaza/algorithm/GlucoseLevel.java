/*
 * Five offset levels, each with a two-character code and an integer value. correctGlucose tries 40
 * first, then 20 or 60, then 0 or 80.
 */
package com.nortaza.algorithm;

public enum GlucoseLevel {
	I4_0("00", 0), I4_20("01", 20), I4_40("02", 40), I4_60("03", 60), I4_80("04",
			80);
	private String code;
	private int value;

	private GlucoseLevel(String code, int value) {
		this.code = code;
		this.value = value;
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown name.
	 */
	public static GlucoseLevel fromName(String theName) {
		return Enum.valueOf(GlucoseLevel.class, theName);
	}

	public static GlucoseLevel[] getAll() {
		return values().clone();
	}

	public double subtractValue(double theValue) {
		return theValue - getValue();
	}

	/**
	 * Enum constants are single shared instances, so this changes the value for every user in the
	 * process.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getValue() {
		return this.value;
	}
}
