/*
 * Contract for computing glucose from deltas, adding references and reporting trend.
 */
package com.nortaza.algorithm;

import java.util.Date;

public interface SmtAlgorithm {

	public Double calcBloodGlucose(double delta, Date timestamp);

	public int calRoc();

	public void addRef(Double reference, Date date);
}
