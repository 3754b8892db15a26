package britera.mmca.daikuan.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/** Ad sizes from the display: image sizes in pixels, express (template) sizes in dp. */
public final class AdSizeUtils {
    private AdSizeUtils() {
    }

    public static int getImageWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getImageHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = metrics(context);
        return metrics.widthPixels / metrics.density;
    }

    /** heightPx in dp. */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
