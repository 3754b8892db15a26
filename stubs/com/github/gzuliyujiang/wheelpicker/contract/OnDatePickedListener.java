// Replacement for AndroidPicker's date-picked listener (no 4.x AndroidPicker is served): called by the date
// picker's confirm button.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
