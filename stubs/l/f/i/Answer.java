// Part of the RxHttp replacement (not served): the answer of a request, read into a class, to be
// bound to a lifecycle with g() before it is sent.
package l.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

public final class Answer<T> {
    private final p request;
    private final Class<T> type;

    Answer(p request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the call to scope: the answer is delivered on the main thread while its owner lives. */
    public f_2<T> g(h_2 scope) {
        return new f_2<>(() -> request.fetch(type), scope);
    }
}
