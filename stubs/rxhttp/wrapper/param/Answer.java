// Part of the RxHttp replacement (RxHttp is published on JitPack only, not on Maven Central), no class
// of the library: what asClass gives in place of the library's RxJava Observable; the answer of a
// request, read into a class, to be bound to a lifecycle with g() before it is sent.
package rxhttp.wrapper.param;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

public final class Answer<T> {
    private final RxHttp request;
    private final Class<T> type;

    Answer(RxHttp request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the call to scope: the answer is delivered on the main thread while its owner lives. */
    public f_2<T> g(h_2 scope) {
        return new f_2<>(() -> request.fetch(type), scope);
    }
}
