// Replacement for Gson's type token as the app calls it (g.d.b.z.a): a subclass captures T,
// e() returns it.
package g.d.b.z;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    private final Type type;

    protected a() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Type argument missing: subclass a<T> with T given");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public final Type e() {
        return type;
    }
}
