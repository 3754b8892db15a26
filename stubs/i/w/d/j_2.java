// Replacement for Kotlin's intrinsics as the app calls them (i.w.d.j_2): equality and the
// null checks of expression values and parameters.
package i.w.d;

import java.util.Objects;

public final class j_2 {
    private j_2() {
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws IllegalArgumentException naming the parameter when value is null. */
    public static void e(Object value, String parameter) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + parameter);
        }
    }
}
