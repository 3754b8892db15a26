// Replacement for RxHttp's form request (not served): the fields of a form POST, sent as an OkHttp
// FormBody.
package l.f.i;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class r extends p {
    private final FormBody.Builder form = new FormBody.Builder();

    r(String path) {
        super(path);
    }

    @Override
    public void d(String key, Object value) {
        form.add(key, String.valueOf(value));
    }

    @Override
    protected RequestBody body() {
        return form.build();
    }
}
