// Part of the RxHttp replacement (RxHttp is published on JitPack only, not on Maven Central), no class
// of the library: what asClass gives in place of the library's RxJava Observable; the answer of a
// request, read into a class, to be bound to a lifecycle with to() before it is sent.
package rxhttp.wrapper.param;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

public final class Answer<T> {
    private final RxHttp request;
    private final Class<T> type;

    Answer(RxHttp request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the call to scope: the answer is delivered on the main thread while its owner lives. */
    public ObservableLife<T> to(RxLife scope) {
        return new ObservableLife<>(() -> request.fetch(type), scope);
    }
}
