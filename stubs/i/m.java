// Replacement for Kotlin's pair builder as the app calls it (i.m.a): builds an i_2.
package i;

public final class m {
    private m() {
    }

    public static <A, B> i_2<A, B> a(A first, B second) {
        return new i_2<>(first, second);
    }
}
