/*
 * Each case builds a fresh instance from SmtAlgorithmFactory through run, so no state carries
 * between cases. Every returned value is compared to the expected one within 1e-9, and some cases
 * also check calRoc afterwards.
 */
package com.nortaza.algorithm;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

/** The CGM glucose algorithm as FormulaUtil drives it: one reference, then currents every 3 minutes. */
public class SmtAlgorithmTest {

    /**
     * Fixed base time in epoch milliseconds. Reference and reading times are offsets from it, so
     * results do not depend on the clock.
     */
    private static final long T0 = 1_700_000_000_000L;

    /**
     * refOffsetSeconds is in seconds, and reading i is taken i × 180 000 ms after T0. expected
     * must have at least as many entries as currents.
     */
    private static SmtAlgorithm run(double ref, long refOffsetSeconds, double[] currents, double... expected) {
        SmtAlgorithm algorithm = SmtAlgorithmFactory.getSmtAlgorithmInstance();
        algorithm.addRef(ref, new Date(T0 + refOffsetSeconds * 1000));
        for (int i = 0; i < currents.length; i++) {
            Double glu = algorithm.calcBloodGlucose(currents[i], new Date(T0 + i * 180_000L));
            assertEquals("reading " + i, expected[i], glu, 1e-9);
        }
        return algorithm;
    }

    @Test
    public void referenceThenCalibratedValues() {
        SmtAlgorithm a = run(6.0, -60, new double[]{100, 100, 100, 100, 150, 200, 80}, 6.0, 6.0, 6.0, 6.0, 7.5, 10.1, 8.2);
        assertEquals(5, a.calRoc());
    }

    @Test
    public void referenceAfterFirstReadingMissesIt() {
        // The first reading, taken 60 s before the reference, gives 0.0. Later readings equal
        // those of the case above.
        run(6.0, 60, new double[]{100, 100, 100, 100, 150, 200, 80}, 0.0, 6.0, 6.0, 6.0, 7.5, 10.1, 8.2);
    }

    @Test
    public void calibrationLevelsByRate() {
        // Same currents at three reference values: the readings after the fourth change with the
        // reference, e.g. a current of 150 gives 11.9 at 10.0 but 2.8 at 2.0.
        run(10.0, -60, new double[]{100, 100, 100, 100, 150, 200}, 10.0, 10.0, 10.0, 10.0, 11.9, 15.1);
        run(2.0, -60, new double[]{100, 100, 100, 100, 150, 200}, 2.0, 2.0, 2.0, 2.0, 2.8, 4.0);
        run(20.0, -60, new double[]{100, 100, 100, 100, 150}, 20.0, 20.0, 20.0, 20.0, 23.0);
    }

    @Test
    public void trendOfRisingValues() {
        SmtAlgorithm a = run(5.0, -60, new double[]{100, 100, 100, 100, 110, 120, 130, 140}, 5.0, 5.0, 5.0, 5.0, 5.3, 5.7, 6.2, 6.9);
        assertEquals(1, a.calRoc());
    }

    @Test
    public void noReferenceMatchOrCurrentOutOfRangeGivesZero() {
        // A reference an hour before the first reading yields 0.0 for every reading and a calRoc
        // of 0.
        SmtAlgorithm a = run(6.0, -3600, new double[]{100, 100, 100, 100}, 0.0, 0.0, 0.0, 0.0);
        assertEquals(0, a.calRoc());
        SmtAlgorithm b = SmtAlgorithmFactory.getSmtAlgorithmInstance();
        b.addRef(6.0, new Date(T0 - 60_000));
        // Even with a matching reference, currents of 40 and 980 both give 0.0.
        assertEquals(0.0, b.calcBloodGlucose(40, new Date(T0)), 0);
        assertEquals(0.0, b.calcBloodGlucose(980, new Date(T0)), 0);
    }
}
