// Replacement for AndroidPicker's date picker (not served): a DateWheelLayout in the picker dialog; confirm hands
// the chosen year, month (1..12) and day to the listener.
package g.c.a.b;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import g.c.a.b.i.c;

public class a extends PickerDialog {
    private final DateWheelLayout wheelLayout;
    private c listener;

    public a(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
    }

    public DateWheelLayout A() {
        return wheelLayout;
    }

    public void B(c listener) {
        this.listener = listener;
    }

    @Override
    protected View createBody() {
        return wheelLayout;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.a(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        }
    }
}
