/*
 * Mutable record of one input as it passes through SmtAlgorithmImpl. The constructor sets only the
 * timestamp and the signal delta. The algorithm then fills in raw, adjusted, predicted, residual,
 * level and rate in that order. Sample receives the rounded output value, and lag value and expiry
 * date copy the value and date of a reference reading. The record then serves as the base for the
 * next call. Every Double field can be null until it is set, and the getters hand back the stored
 * references.
 */
package com.nortaza.algorithm;

import java.io.Serializable;
import java.util.Date;

public class BloodGlucoseRecord implements Serializable{
		/**
		 * A fixed identifier keeps serialized records readable after edits to the class, as long
		 * as the fields stay compatible.
		 */
		private static final long serialVersionUID = 1L;
		private Date timestamp;
		private Double delta;
		private Double raw;
		private Double adjusted;
		private Double smoothed;
		private Double predicted;
		private Double residual;
		/**
		 * A primitive int, so it reads 0 rather than null before setLevel is called.
		 */
		private int level;
		private Double rate;
		private Double lagValue;
		private Double sample;
		private Date expiryDate;
		
		
		public BloodGlucoseRecord(Date time, Double delta) {
			this.delta = delta;
			this.timestamp = time;
		}
		public Date getExpiryDate() {
			return expiryDate;
		}
		
		public void setLevel(int level) {
			this.level = level;
		}
		
		public void setSample(Double sample) {
			this.sample = sample;
		}
		public void setExpiryDate(Date expiryDate) {
			this.expiryDate = expiryDate;
		}
		public Double getSample() {
			return sample;
		}
		
		public void setTimestamp(Date timestamp) {
			this.timestamp = timestamp;
		}
		
		public void setRaw(Double raw) {
			this.raw = raw;
		}
		
		public Double getRaw() {
			return raw;
		}
		
		public void setAdjusted(Double adjusted) {
			this.adjusted = adjusted;
		}
		
		public Double getAdjusted() {
			return adjusted;
		}
		
		public void setSmoothed(Double smoothed) {
			this.smoothed = smoothed;
		}
		
		public Double getSmoothed() {
			return smoothed;
		}
		
		public void setPredicted(Double predicted) {
			this.predicted = predicted;
		}
		
		public Double getPredicted() {
			return predicted;
		}
		
		public void setResidual(Double residual) {
			this.residual = residual;
		}
		
		public Double getResidual() {
			return residual;
		}
		
		public void setRate(Double rate) {
			this.rate = rate;
		}
		
		public int getLevel() {
			return this.level;
		}
		
		public void setLagValue(Double lagValue) {
			this.lagValue = lagValue;
		}
		
		public Double getRate() {
			return rate;
		}
		
		public void setDelta(Double delta) {
			this.delta = delta;
		}
		
		public Double getLagValue() {
			return lagValue;
		}
		
		public Double getDelta() {
			return delta;
		}
		
		public Date getTimestamp() {
			return timestamp;
		}
	}
