/*
 * Plain JUnit tests, run without Robolectric, for the input checks of login, the due-date
 * calculation and the date conversions in DateUtil and DateUtils.
 */
package com.welriren.myapreg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welriren.mylib.utils.DateUtils;

import java.util.TimeZone;

import org.junit.Test;

/** Rules the jobs rest on: login input checks, the due date, date conversions. */
public class UtilRulesTest {

    @Test
    public void phoneAndPasswordChecksOfLogin() {
        // A phone number must be exactly 11 digits with no spaces. A password must be letters and
        // digits only: 6 characters pass, while 5 or 21 characters, or an underscore, fail.
        assertTrue(VerifyUtil.isPhone("13912345678"));
        assertFalse(VerifyUtil.isPhone("1391234567"));
        assertFalse(VerifyUtil.isPhone("139 1234 5678"));
        assertTrue(VerifyUtil.isPassword("abc123"));
        assertFalse(VerifyUtil.isPassword("abc12"));
        assertFalse(VerifyUtil.isPassword("abc_123"));
        assertFalse(VerifyUtil.isPassword("a1234567890123456789x"));
    }

    @Test
    public void dueDateFromTheLastPeriodAndCycle() {
        // 252 days plus a 28-day cycle: 280 days after the first day of the last period
        assertEquals("2024-10-07", BusinessUtil.getExpectedDateConfinement("2024-01-01", "yyyy-MM-dd", 28));
        // Here the format is null and the input carries a time of day. With a 30-day cycle the due
        // date falls 252 + 30 = 282 days after the start.
        assertEquals("2024-02-16", BusinessUtil.getExpectedDateConfinement("2023-05-10 08:00:00", null, 30));
        // the pregnancy pickers: the due date range ends 280 days on, the last period starts 280 days back
        assertEquals("2024-10-07", DateUtils.getNextDay("2024-1-1", "280"));
        assertEquals("2024-01-01", DateUtils.getBeforeDay("2024-10-7", "280"));
    }

    @Test
    public void dateConversions() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Timestamps depend on the default zone, so it is pinned here and restored in finally,
        // leaving other tests unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("1700000000000", DateUtil.dateToStamp("2023-11-15 06:13:20"));
            assertEquals("2023-11-15 06:13:20", DateUtil.stampToDate("1700000000000"));
            // The comparison is strict, and a date alone compares as later than any time on the
            // day before. getMinutes("01:30") gives 1 × 60 + 30 = 90. Going back one day from the
            // first of March in a leap year lands on February 29.
            assertTrue(DateUtil.isDateOneBigger("2024-03-02", "2024-03-01 23:59:59"));
            assertFalse(DateUtil.isDateOneBigger("2024-03-01", "2024-03-01"));
            assertEquals(90, DateUtil.getMinutes("01:30"));
            assertEquals("2024-02-29", DateUtil.dateToStringYMD(DateUtil.operationDateForDay(DateUtil.stringToDate("2024-03-01 10:00:00"), -1)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
