// Replacement for AndroidPicker's number picker (no 4.x AndroidPicker is served): one wheel of min..max by step;
// confirm hands the chosen index and number to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends ModalDialog {
    private final List<Integer> numbers = new ArrayList<>();
    private int defaultValue;
    private OnNumberPickedListener listener;
    private android.widget.NumberPicker wheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    /** The numbers from min to max, step apart. */
    public void setRange(int min, int max, int step) {
        numbers.clear();
        for (int number = min; number <= max; number += step) {
            numbers.add(number);
        }
    }

    /** The number the wheel starts at. */
    public void setDefaultValue(int value) {
        defaultValue = value;
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createBodyView() {
        String[] labels = new String[numbers.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(numbers.get(i));
        }
        wheel = createWheel(labels, Math.max(0, numbers.indexOf(defaultValue)));
        return wheel;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            int index = wheel.getValue();
            listener.onNumberPicked(index, numbers.get(index));
        }
    }
}
