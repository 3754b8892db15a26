// Plain stand-in, not rebuilt, for a library switch that App sets once at start-up; it does nothing.
package g.e.a;

public final class a {
    private a() {
    }

    public static void a(boolean flag) {
    }
}
