// Replacement for QMUI's keyboard helper (not served): hides the soft keyboard shown for a view.
package g.f.a.p;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class g_2 {

    private g_2() {
    }

    public static void a(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
