// Replacement for the observer that RxHttp answers are delivered to (not served): one value, then
// the end, or an error.
package h.a.a.g;

public abstract class a<T> {
    public abstract void d(T value);

    public abstract void onError(Throwable error);

    public abstract void onComplete();
}
