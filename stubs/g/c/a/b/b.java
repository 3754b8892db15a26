// Replacement for AndroidPicker's number picker (not served): one wheel of min..max by step; confirm hands the
// chosen index and number to the listener.
package g.c.a.b;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import g.c.a.b.i.g_2;

public class b extends PickerDialog {
    private final List<Integer> numbers = new ArrayList<>();
    private int defaultValue;
    private g_2 listener;
    private NumberPicker wheel;

    public b(Activity activity) {
        super(activity);
    }

    /** The numbers from min to max, step apart. */
    public void C(int min, int max, int step) {
        numbers.clear();
        for (int number = min; number <= max; number += step) {
            numbers.add(number);
        }
    }

    /** The number the wheel starts at. */
    public void A(int value) {
        defaultValue = value;
    }

    public void B(g_2 listener) {
        this.listener = listener;
    }

    @Override
    protected View createBody() {
        String[] labels = new String[numbers.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(numbers.get(i));
        }
        wheel = createWheel(labels, Math.max(0, numbers.indexOf(defaultValue)));
        return wheel;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            int index = wheel.getValue();
            listener.a(index, numbers.get(index));
        }
    }
}
