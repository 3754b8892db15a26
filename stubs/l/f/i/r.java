// Replacement for RxHttp's form request (not served): the fields of a form POST, sent as an OkHttp
// FormBody.
package l.f.i;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class r extends p {
    private final FormBody.Builder form = new FormBody.Builder();
    private final StringBuilder cacheFields = new StringBuilder();

    r(String path) {
        super(path);
    }

    @Override
    public void d(String key, Object value) {
        form.add(key, String.valueOf(value));
        if (!l.e_2.excluded(key)) {
            cacheFields.append(key).append('=').append(value).append('&');
        }
    }

    @Override
    protected RequestBody body() {
        return form.build();
    }

    @Override
    protected String cacheFields() {
        return cacheFields.toString();
    }
}
