// Replacement for AndroidPicker's date wheels (no 4.x AndroidPicker is served): year, month and day NumberPickers
// in a row, kept inside the range; mode 1 shows year and month only.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.BirthdayFormatter;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    // Until setRange() sets one, the wheels run from today to ten years on.
    private DateEntity start = DateEntity.today();
    private DateEntity end = DateEntity.yearOnFuture(10);
    private BirthdayFormatter formatter;
    private boolean resetWhenLinkage = true;
    private boolean updating;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        DateEntity today = DateEntity.today();
        show(today.getYear(), today.getMonth(), today.getDay());
    }

    /** 1: year and month only; otherwise year, month and day. */
    public void setDateMode(int mode) {
        dayWheel.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setDateFormatter(BirthdayFormatter formatter) {
        this.formatter = formatter;
        show(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    /** The first and last date the wheels offer. */
    public void setRange(DateEntity start, DateEntity end) {
        this.start = start;
        this.end = end;
        show(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public void setDefaultValue(DateEntity date) {
        show(date.getYear(), date.getMonth(), date.getDay());
    }

    /** true: turning the year (or month) moves the wheels after it back to their first value. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new Wheel(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged(picker));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** A wheel was turned (by hand or by setValue): fit the wheels after it to the new choice. */
    private void onWheelChanged(NumberPicker wheel) {
        if (updating || dayWheel == null) {
            return;
        }
        int month = getSelectedMonth();
        int day = getSelectedDay();
        if (resetWhenLinkage && wheel == yearWheel) {
            month = 1;
            day = 1;
        } else if (resetWhenLinkage && wheel == monthWheel) {
            day = 1;
        }
        show(getSelectedYear(), month, day);
    }

    /** Sets each wheel's span from the range and the wheels before it, and its value clamped into that span. */
    private void show(int year, int month, int day) {
        updating = true;
        int startYear = start.getYear();
        int endYear = end.getYear();
        year = clamp(year, startYear, endYear);
        fill(yearWheel, startYear, endYear, year, 0);

        int minMonth = year == startYear ? start.getMonth() : 1;
        int maxMonth = year == endYear ? end.getMonth() : 12;
        month = clamp(month, minMonth, maxMonth);
        fill(monthWheel, minMonth, maxMonth, month, 1);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int minDay = year == startYear && month == start.getMonth() ? start.getDay() : 1;
        int maxDay = year == endYear && month == end.getMonth()
                ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, minDay, maxDay);
        fill(dayWheel, minDay, maxDay, day, 2);
        updating = false;
    }

    private void fill(NumberPicker wheel, int min, int max, int value, int field) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            int number = min + i;
            if (formatter == null) {
                labels[i] = String.valueOf(number);
            } else if (field == 0) {
                labels[i] = formatter.formatYear(number);
            } else if (field == 1) {
                labels[i] = formatter.formatMonth(number);
            } else {
                labels[i] = formatter.formatDay(number);
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** A NumberPicker that also reports values set through setValue, so the wheels after it follow. */
    private class Wheel extends NumberPicker {
        Wheel(Context context) {
            super(context);
        }

        @Override
        public void setValue(int value) {
            int old = getValue();
            super.setValue(value);
            if (getValue() != old) {
                onWheelChanged(this);
            }
        }
    }
}
