// Replacement for QMUI's status-bar helper (not served): light status bar, or a translucent one, through the framework window calls.
package g.f.a.p;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public final class l_2 {

    private l_2() {
    }

    /** Dark status-bar icons on a light status bar. */
    public static void l(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** A translucent status bar the content is drawn under. */
    public static void m(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
