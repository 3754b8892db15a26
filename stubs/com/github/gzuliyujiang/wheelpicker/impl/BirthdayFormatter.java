// Replacement for AndroidPicker's Chinese date formatter (no 4.x AndroidPicker is served): the text the date
// wheels show for a year, month or day.
package com.github.gzuliyujiang.wheelpicker.impl;

public class BirthdayFormatter {
    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return (month < 10 ? "0" : "") + month + "月";
    }

    public String formatDay(int day) {
        return (day < 10 ? "0" : "") + day + "日";
    }
}
