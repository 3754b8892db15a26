// Replacement for Kotlin's String companion as the app calls it (i.w.d.v): the single instance
// in field a.
package i.w.d;

public final class v {
    public static final v a = new v();

    private v() {
    }
}
