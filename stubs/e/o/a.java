// Plain stand-in, not rebuilt, for a library that App sets up with its context once at start-up;
// it keeps the application context, and nothing reads it back.
package e.o;

import android.content.Context;

public final class a {
    private static Context appContext;

    private a() {
    }

    public static void l(Context context) {
        appContext = context;
    }
}
