// Replacement for AndroidPicker's option picker (not served): one wheel of the items' texts; confirm hands the
// chosen position and item to the listener.
package g.c.a.b;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import g.c.a.b.i.i_2;

public class c extends PickerDialog {
    private final List<Object> items = new ArrayList<>();
    private int defaultPosition;
    private i_2 listener;
    private NumberPicker wheel;

    public c(Activity activity) {
        super(activity);
    }

    public void B(List<?> data) {
        items.clear();
        items.addAll(data);
    }

    /** The position the wheel starts at. */
    public void C(int position) {
        defaultPosition = position;
    }

    public void D(i_2 listener) {
        this.listener = listener;
    }

    @Override
    protected View createBody() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel = createWheel(labels, defaultPosition);
        return wheel;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            int position = wheel.getValue();
            listener.a(position, items.get(position));
        }
    }
}
