/*
 * Public, mutable coefficients; SmtAlgorithmImpl reads slope, baseTemp and smoothing for its
 * adjustment and smoothing steps.
 */
package com.nortaza.algorithm;

public class ModelParams {
	public double slope = 0.02D;
	public double baseTemp = 32.0D;
	public double thresholdC = 10.0D;
	public double smoothing = 0.3D;
	public double maxValue = 40.0D;
	public int minLevel = 40;
	public int maxLevel = 60;
	public double decayRate = 0.004D;
	public double weight = 0.8D;
}
