// Replacement for Kotlin's default-constructor marker as the app calls it (i.w.d.g_2): only ever
// passed as null.
package i.w.d;

public final class g_2 {
    private g_2() {
    }
}
