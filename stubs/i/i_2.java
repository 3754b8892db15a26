// Replacement for the Kotlin pair as the app calls it (i.i_2): two values held together.
package i;

public class i_2<A, B> {
    private final A first;
    private final B second;

    public i_2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
