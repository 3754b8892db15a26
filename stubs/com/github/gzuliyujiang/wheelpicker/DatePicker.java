// Replacement for AndroidPicker's date picker (no 4.x AndroidPicker is served): a DateWheelLayout in the picker
// dialog; confirm hands the chosen year, month (1..12) and day to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DatePicker extends ModalDialog {
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createBodyView() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        }
    }
}
