/*
 * Turns raw signal deltas into glucose values, calibrated against reference readings fed in
 * through addRef. calcBloodGlucose rejects deltas outside the open range 40 to 980. It then asks
 * the ReadingHistory for a reference taken shortly before the timestamp, and builds a record
 * through updateRecord, or through correctGlucose when the history reports expiry. The processed
 * record becomes the latest in recordHolder, whose prediction, level and rate seed the next call.
 * It is also appended to records, from which calRoc and getTrendLevel read the last three samples.
 * removeRecordsAfter rolls this state back to an earlier time.
 */
package com.nortaza.algorithm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

@SuppressWarnings("rawtypes")
public class SmtAlgorithmImpl implements SmtAlgorithm, GlucoseConstants {

	private ModelParams modelParams = null;
	private RecordHolder recordHolder = null;
	private ReadingHistory history = null;
	/**
	 * Every accepted calcBloodGlucose call appends here; only removeRecordsAfter removes entries.
	 */
	private ArrayList records = null;

	/**
	 * Each instance builds its own history, latest holder and record list.
	 */
	public SmtAlgorithmImpl() {
		this.modelParams = new ModelParams();
		this.recordHolder = new RecordHolder();
		this.history = new ReadingHistory();
		this.records = new ArrayList<BloodGlucoseRecord>();
	}

	// Shifts the level until the rate falls into an accepted range.
	private BloodGlucoseRecord correctGlucose(BloodGlucoseRecord record) {

		// Runs only when the history has just expired, which means findReading earlier stored a
		// current reference, so the divisions by its value have a reading. applyScale gives rate =
		// residual / reference at level 40. For example, predicted 100 and reference 5 give
		// residual 60 and rate 12, inside 10..20, so level 40 stays.
		Double glucoseValue = Double.valueOf(0.0);
		int glucoseLevel = -1;

		BloodGlucoseRecord newRecord = applyScale(record);

		Double rate = newRecord.getRate();

		if (rate >= RANGE_LOW && rate <= RANGE_MID_HIGH) {
			rate = truncate(rate, 2);
			newRecord.setRate(rate);
			glucoseLevel = GlucoseLevel.I4_40.getValue();
		} else {
            // Second try at level 20 or 60, with the residual recomputed against it. For example,
            // predicted 100 and reference 10 first give rate 6, then residual 80 and rate 8.0,
            // inside 7.5..25, so level 20 is kept.
            GlucoseLevel level = null;
            if (rate < RANGE_LOW) {
                level = GlucoseLevel.I4_20;
                Double residual = newRecord.getPredicted() - level.getValue();
                newRecord.setResidual(residual);
                rate = truncate((residual / this.history.getCurrent().getValue()), 2);
            } else if (rate > RANGE_MID_HIGH) {
                level = GlucoseLevel.I4_60;
                Double residual = newRecord.getPredicted() - level.getValue();
                newRecord.setResidual(residual);
                rate = truncate((residual / this.history.getCurrent()
                        .getValue()), 2);
            }

            if ((rate >= RANGE_LOW_BOUND) && (rate <= RANGE_HIGH_BOUND)) {
                rate = truncate(rate, 2);
                newRecord.setRate(rate);
                glucoseLevel = level.getValue();
            } else {
                // Last try at level 0 or 80. Its rate and level are stored only when strictly
                // between 2.5 and CAP_VALUE; otherwise the record keeps the applyScale rate and
                // level 40, though the residual already holds this last attempt.
                if (rate < RANGE_LOW_BOUND) {
                    level = GlucoseLevel.I4_0;
                    Double residual = newRecord.getPredicted()
                            - level.getValue();
                    newRecord.setResidual(residual);
                    rate = truncate(
                            (residual / this.history.getCurrent().getValue()),
                            2);
                } else if (rate > RANGE_HIGH_BOUND) {
                    level = GlucoseLevel.I4_80;
                    Double residual = newRecord.getPredicted()
                            - level.getValue();
                    newRecord.setResidual(residual);
                    rate = truncate(
                            (residual / this.history.getCurrent()
                                    .getValue()), 2);
                }

                if ((2.5 < rate) && (rate < CAP_VALUE)) {
                    newRecord.setRate(truncate(rate, 2));
                    newRecord.setLevel(level.getValue());
                }
                return newRecord;
            }

		}

		// Reached only when the first or second band accepted the rate.
		newRecord.setLevel(glucoseLevel);

		return newRecord;
	}

	/**
	 * Floors value*10^scale + 0.5: 9.125 at scale 1 gives floor(91.75) = 91, so 9.1; -2.25 gives
	 * -22, so -2.2.
	 */
	private Double roundHalfUp(double value, int scale) {
		Double ret = null;
		try {
			double tens = Math.pow(10.0D, scale);

			ret = Double.valueOf(Math.floor(tens * value + 0.5D) / tens);
		} catch (Exception e) {
			e.printStackTrace();

			ret = null;
		}

		return ret;
	}

	/**
	 * Shows truncate cutting each value to two decimals rather than rounding, so 24.456 prints as
	 * 24.45.
	 */
	public static void main(String[] args) {
		SmtAlgorithmImpl algorithm = new SmtAlgorithmImpl();

		double value = 27.46762686567164D;

		double f = algorithm.truncate(value, 2);

		System.out.println(f);

		value = 24.456D;

		f = algorithm.truncate(value, 2);

		System.out.println(f);

		value = 24.454D;

		f = algorithm.truncate(value, 2);

		System.out.println(f);
	}

	/**
	 * Floors value*10^scale, so positive values are cut toward zero and negative ones move away
	 * from it: 27.4676 becomes 27.46 and -1.234 becomes -1.24.
	 */
	private double truncate(double value, int scale) {
		Double ret = null;
		try {
			double tens = Math.pow(10.0D, scale);

			ret = Double.valueOf(Math.floor(tens * value) / tens);
		} catch (Exception e) {
			e.printStackTrace();

			ret = null;
		}

		return ret;
	}

	/**
	 * Builds the record with level 40, then stores residual divided by the current reference as
	 * its rate; a current reference must exist.
	 */
	private BloodGlucoseRecord applyScale(BloodGlucoseRecord record) {
		BloodGlucoseRecord newRecord = updateRecordDefault(record);

		Double rate = newRecord.getResidual() / this.history.getCurrent().getValue();

		newRecord.setRate(rate);
		return newRecord;
	}

	private String formatDate(Date date) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(date);
	}

	/**
	 * Used on the non-expired path. With the defaults, adjusted = raw * (1 + slope * (32 - 32)) =
	 * raw. With a previous prediction, predicted is smoothed, for example 0.3*100 + 0.7*90 = 93,
	 * and level and rate carry over. Otherwise level is 40 and predicted equals adjusted.
	 */
	private BloodGlucoseRecord updateRecord(BloodGlucoseRecord record) {
		BloodGlucoseRecord latest = this.recordHolder.getLatest();

		record.setRaw(record.getDelta());

		Double adjusted = record.getRaw()
				* (1.0D + this.modelParams.slope
						* (SCALE_FACTOR - this.modelParams.baseTemp));

		record.setAdjusted(adjusted);

		if ((latest != null) && (latest.getPredicted() != null)) {
			Double predicted = this.modelParams.smoothing
					* record.getAdjusted() + (1.0D - this.modelParams.smoothing)
					* latest.getPredicted();

			record.setPredicted(predicted);
			record.setLevel(latest.getLevel());
			record.setRate(latest.getRate());
			// Lag value and expiry carry over only when this record already holds a nonzero lag
			// value.
			if ((record.getLagValue() == null)
					|| (record.getLagValue().doubleValue() == 0.0D)) {
			} else {
				record.setLagValue(latest.getLagValue());
				record.setExpiryDate(latest.getExpiryDate());
			}
		} else {
			record.setLevel(GlucoseLevel.I4_40.getValue());
			record.setPredicted(record.getAdjusted());
		}

		// Residual is the prediction minus the carried or default level, for example 93 - 40 = 53;
		// calcBloodGlucose later divides it by the rate.
		Double residual = record.getPredicted() - record.getLevel();

		record.setResidual(residual);

		return record;
	}

	/**
	 * Applies the same smoothing as updateRecord, but resets the level to 40 in both branches, so
	 * the residual is always predicted minus 40, the starting point correctGlucose expects.
	 */
	private BloodGlucoseRecord updateRecordDefault(BloodGlucoseRecord record) {
		BloodGlucoseRecord latest = this.recordHolder.getLatest();

		record.setRaw(record.getDelta());

		Double adjusted = record.getRaw()
				* (1.0D + this.modelParams.slope
						* (SCALE_FACTOR - this.modelParams.baseTemp));

		record.setAdjusted(adjusted);

		if ((latest != null) && (latest.getPredicted() != null)) {
			Double predicted = this.modelParams.smoothing
					* record.getAdjusted() + (1.0D - this.modelParams.smoothing)
					* latest.getPredicted();

			record.setPredicted(predicted);
			record.setLevel(latest.getLevel());
			record.setRate(latest.getRate());

			if ((record.getLagValue() != null)
					&& (record.getLagValue().doubleValue() != 0.0D)) {
				record.setLagValue(latest.getLagValue());
				record.setExpiryDate(latest.getExpiryDate());
			}
			record.setLevel(GlucoseLevel.I4_40.getValue());
		} else {
			record.setLevel(GlucoseLevel.I4_40.getValue());
			record.setPredicted(record.getAdjusted());
		}

		Double residual = record.getPredicted() - record.getLevel();

		record.setResidual(residual);

		return record;
	}

	/**
	 * Uses the same weighting as calRoc with wider bands at 0.9 and 1.8. Samples 100, 103 and 106
	 * give 0.3*1 + 0.7*1 = 1.0, so the result is 2.
	 */
	public int getTrendLevel() {
		if (this.records == null) {
			return 0;
		}
		int size = this.records.size();
		if ((size == 0) || (size <= 2)) {
			return 0;
		}
		double value1 = ((BloodGlucoseRecord) this.records.get(size - 3))
				.getSample();
		double value2 = ((BloodGlucoseRecord) this.records.get(size - 2))
				.getSample();
		double value3 = ((BloodGlucoseRecord) this.records.get(size - 1))
				.getSample();

		if ((value1 == 0.0D) || (value2 == 0.0D) || (value3 == 0.0D)) {
			return 0;
		}
		int trendVal = 0;

		double average1 = (value2 - value1) / 3.0D;
		double average2 = (value3 - value2) / 3.0D;
		double trendVal1 = average1 * 0.3D;
		double trendVal2 = average2 * 0.7D;

		double trendVal3 = trendVal1 + trendVal2;

		if (trendVal3 >= 1.8D) {
			trendVal = 1;
		} else if ((trendVal3 > 0.9D) && (trendVal3 < 1.8D)) {
			trendVal = 2;
		} else if ((trendVal3 >= -0.9D) && (trendVal3 <= 0.9D)) {
			trendVal = 3;
		} else if ((trendVal3 > -1.8D) && (trendVal3 < -0.9D)) {
			trendVal = 4;
		} else if (trendVal3 <= -1.8D) {
			trendVal = 5;
		} else {
			trendVal = 0;
		}

		return trendVal;
	}

	@SuppressWarnings("unchecked")
	public void removeRecordsAfter(Date date) {
		if ((this.records != null) && (this.records.size() > 0)) {
			Iterator it = this.records.iterator();
			ArrayList copy = new ArrayList();
			while (it.hasNext()) {
				BloodGlucoseRecord record = (BloodGlucoseRecord) it.next();
				if (record.getTimestamp().after(date)) {
					copy.add(record);
				}
			}
			this.records.removeAll(copy);
		}

		// The next prediction restarts from the last remaining record, or from scratch when none
		// remain; history references are untouched.
		if ((this.records != null) && (this.records.size() > 0))
			this.recordHolder.setLatest(
					(BloodGlucoseRecord) this.records.get(this.records.size() - 1));
		else
			this.recordHolder.setLatest(null);
	}

	/**
	 * The value is unboxed, so null fails; a reference at an existing timestamp is ignored by the
	 * history.
	 */
	public void addRef(Double value, Date time) {
		this.history.addReading(value.doubleValue(), time);
	}

	// Weighted trend of the last three samples, mapped to 1 (rising fast) .. 5 (falling fast).
	@SuppressWarnings("unchecked")
	public int calRoc() {
		// Fewer than three records give 0.
		if (this.records == null) {
			return 0;
		}
		int size = this.records.size();
		if ((size == 0) || (size <= 2)) {
			return 0;
		}
		double value1 = ((BloodGlucoseRecord) this.records.get(size - 3))
				.getSample();
		double value2 = ((BloodGlucoseRecord) this.records.get(size - 2))
				.getSample();
		double value3 = ((BloodGlucoseRecord) this.records.get(size - 1))
				.getSample();

		// A zero among the three samples also gives 0.
		if ((value1 == 0.0D) || (value2 == 0.0D) || (value3 == 0.0D)) {
			return 0;
		}
		int trendVal = 0;

		// Each step is divided by 3, and the later step weighs 0.7 against 0.3. Samples 5.0, 5.1
		// and 5.3 give about 0.01 + 0.047 = 0.057, which falls in band 2.
		double average1 = (value2 - value1) / 3.0D;
		double average2 = (value3 - value2) / 3.0D;
		double trendVal1 = average1 * 0.3D;
		double trendVal2 = average2 * 0.7D;

		double trendVal3 = trendVal1 + trendVal2;

		if (trendVal3 >= 0.1D) {
			trendVal = 1;
		} else if ((trendVal3 > 0.05D) && (trendVal3 < 0.1D)) {
			trendVal = 2;
		} else if ((trendVal3 >= -0.05D) && (trendVal3 <= 0.05D)) {
			trendVal = 3;
		} else if ((trendVal3 > -0.1D) && (trendVal3 < -0.05D)) {
			trendVal = 4;
		} else if (trendVal3 <= -0.1D) {
			trendVal = 5;
		} else {
			// Reached only when the sum is NaN.
			trendVal = 0;
		}

		return trendVal;
	}

	@SuppressWarnings("unchecked")
	public Double calcBloodGlucose(double glucodeDelta, Date timestamp) {
		// Out-of-range deltas return 0.0 before the history or records change: 40.0 is rejected,
		// while 40.01 is processed.
		Double glucoseVal = Double.valueOf(0.0D);
		BloodGlucoseRecord record = new BloodGlucoseRecord(timestamp,
				Double.valueOf(glucodeDelta));
		if ((glucodeDelta >= 980.0D) || (glucodeDelta <= 40.0D)) {
			return glucoseVal;
		}

		BloodGlucoseRecord newRecord = null;

		// Called for its effect on the counter and current reading. A hit makes the history
		// active, the next miss keeps it active, the second miss makes it expired, and later
		// misses make it neither.
		this.history.findReading(timestamp);

		if (this.history.isExpired()) {
			newRecord = correctGlucose(record);
		} else {
			newRecord = updateRecord(record);
		}
		// While expired or active, the output is the reference value itself; when active, the
		// record also keeps that value and its date as lag value and expiry.
		if (this.history.isExpired()) {
			glucoseVal = Double.valueOf(this.history.getCurrent().getValue());
		} else if (this.history.isActive()) {
			glucoseVal = Double.valueOf(this.history.getCurrent().getValue());
			newRecord.setExpiryDate(this.history.getCurrent().getDate());
			newRecord.setLagValue(Double.valueOf(this.history.getCurrent().getValue()));
		} else if (newRecord.getRate() != null) {
			double glucode = newRecord.getResidual().doubleValue()
					/ newRecord.getRate().doubleValue();
			glucoseVal = Double.valueOf(glucode);
		}

		// Rounded to one decimal before being stored as the sample that calRoc and getTrendLevel
		// read, so 9.125 becomes 9.1.
		glucoseVal = roundHalfUp(glucoseVal.doubleValue(), 1);

		newRecord.setSample(glucoseVal);
		this.recordHolder.setLatest(newRecord);

		this.records.add(newRecord);

		return glucoseVal;
	}
}
