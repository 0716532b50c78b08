/*
 * Sorts a birthday into one of four WHSection age bands and computes ages from a parsed date.
 * calculateSection first checks a day span against now using TimeUtils, then falls back to a
 * fractional age in years from getAccurateAge. customerAccurateAge and customerAge wrap
 * getAccurateAge and getAge with a fixed yyyy-MM-dd pattern, and turn null or failed parsing into
 * 0.
 */
package com.welriren.myapreg.views.fragment.mine.family.add.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeightHeightCalculator {

    /**
     * Assumes yyyy-MM-dd text; use the two-argument form for any other layout.
     */
    public static WHSection calculateSection(String birthday) {
        return calculateSection(birthday, "yyyy-MM-dd");
    }

    public static WHSection calculateSection(String birthday, String pattern) {
        // The unit of 86,400,000 ms counts the span in whole days, taken as birthday minus now, so
        // past dates are negative: born 10 days ago gives -10 and passes the check below, while 40
        // days ago gives -40 and goes on to the age bands.
        long dayCompare = TimeUtils.getTimeSpanByNow(birthday, new SimpleDateFormat(pattern), 1000 * 60 * 60 * 24);
        if (dayCompare >= -30) {
            return WHSection.BABY_DAY_30;
        }

        // This age step parses with the same pattern that was passed. An unparsable
        // string gives 0 and lands in BABY_YEAR_1_3.
        float ageYear = 0f;
        try {
            ageYear = getAccurateAge(new SimpleDateFormat(pattern).parse(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bounds are inclusive, so an age of exactly 3.0 stays in BABY_YEAR_1_3 and exactly
        // 6.0 stays in BABY_YEAR_3_6.
        if (ageYear <= 3.0f) {
            return WHSection.BABY_YEAR_1_3;
        }else if (ageYear <= 6.0f) {
            return WHSection.BABY_YEAR_3_6;
        }else {
            return WHSection.HUMAN;
        }
    }

    public static float customerAccurateAge(String birthday){
        if(birthday == null){
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        float age=0f;
        try {
            age = getAccurateAge(sdf.parse(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    public static int customerAge(String birthday){
        if(birthday == null){
            return 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int age=0;
        try {
            age = getAge(sdf.parse(birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;

        // Subtracts a year when this year's birthday has not come yet, meaning a later birth
        // month, or the same month with a later day. Example: a year difference of 10, birth month
        // index 5 day 20, and now month 5 day 10 give 9.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth)
                    age--;
            } else {
                age--;
            }
        }
        System.out.println("age:"+age);
        return age;
    }

    public static float getAccurateAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        // 今天日期
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // 与今天日期比较的日期
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Each difference is cast to float before dividing, so the month part is a true fraction,
        // and any part may be negative; zero-based months cancel out in the difference. Example: 5
        // years, -2 months and +3 days give 5 - 0.1667 + 0.0082, about 4.84.
        return (float)(yearNow-yearBirth) + (float)(monthNow-monthBirth)/12 + (float)(dayOfMonthNow-dayOfMonthBirth)/365.25f;
    }
}
