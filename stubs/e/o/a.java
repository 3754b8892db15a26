// Plain stand-in, not rebuilt, for a library that App sets up with its context once at start-up;
// it does nothing.
package e.o;

import android.content.Context;

public final class a {
    private a() {
    }

    public static void l(Context context) {
    }
}
