/*
 * Numeric thresholds that SmtAlgorithmImpl reads unqualified by implementing this interface.
 * RANGE_LOW to RANGE_MID_HIGH is the first accepted rate band. RANGE_LOW_BOUND to RANGE_HIGH_BOUND
 * is the second, and CAP_VALUE bounds the third.
 */
package com.nortaza.algorithm;

public interface GlucoseConstants {
	public static final double SAFE_UPPER = 59.9D;
	public static final int SAMPLE_WINDOW = 3; 
	public static final double RANGE_LOW = 10.0D;
	public static final double RANGE_MID_HIGH = 20.0D;
	public static final double RANGE_LOW_BOUND = 7.5D;
	public static final double RANGE_HIGH_BOUND = 25.0D;
	public static final double MIN_VALUE = 0.0D;
	public static final double CAP_VALUE = 40.0D;
	public static final double MIN_DELTA = 2.5D;
	public static final double CAP_VALUE_2 = 40.0D;
	public static final double STEP = 5.0D;
	public static final double HIGH_LIMIT = 45.0D;
	/**
	 * Compared against baseTemp; equal values make the adjustment factor exactly 1.
	 */
	public static final double SCALE_FACTOR = 32.0D;
	public static final double MIN_INTERCEPT = 0.0D;
	public static final double CAP_VALUE_3 = 40.0D;
	public static final double MIN_DELTA_2 = 2.5D;
	public static final double CAP_VALUE_4 = 40.0D;
}
