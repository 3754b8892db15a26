// Replacement for AndroidPicker's date entity (no 4.x AndroidPicker is served): a plain year (real), month (1..12)
// and day, kept in int fields so Gson can store it.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DateEntity {
    private int year;
    private int month;
    private int day;

    private DateEntity() {
    }

    /** The given date; month is 1..12. */
    public static DateEntity target(int year, int month, int day) {
        DateEntity date = new DateEntity();
        date.year = year;
        date.month = month;
        date.day = day;
        return date;
    }

    /** Today. */
    public static DateEntity today() {
        return yearOnFuture(0);
    }

    /** Today plus the given number of years. */
    public static DateEntity yearOnFuture(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
