// Plain stand-in, not rebuilt, for a library switch that App sets once at start-up; it keeps the
// flag, and nothing reads it back.
package g.e.a;

public final class a {
    private static boolean enabled;

    private a() {
    }

    public static void a(boolean flag) {
        enabled = flag;
    }
}
