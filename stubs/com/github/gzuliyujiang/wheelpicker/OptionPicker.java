// Replacement for AndroidPicker's option picker (no 4.x AndroidPicker is served): one wheel of the items' texts;
// confirm hands the chosen position and item to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends ModalDialog {
    private final List<Object> items = new ArrayList<>();
    private int defaultPosition;
    private OnOptionPickedListener listener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity) {
        super(activity);
    }

    public void setData(List<?> data) {
        items.clear();
        items.addAll(data);
    }

    /** The position the wheel starts at. */
    public void setDefaultPosition(int position) {
        defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createBodyView() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel = createWheel(labels, defaultPosition);
        return wheel;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            int position = wheel.getValue();
            listener.onOptionPicked(position, items.get(position));
        }
    }
}
