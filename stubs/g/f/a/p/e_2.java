// Replacement for QMUI's display helper (not served): sp to pixels.
package g.f.a.p;

import android.content.Context;
import android.util.TypedValue;

public final class e_2 {

    private e_2() {
    }

    /** value in sp as whole pixels on this context's display. */
    public static int k(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics()));
    }
}
