// Replacement for the Gson entry point as the app calls it (g.d.b.f_2): hands on to
// com.google.gson.Gson.
package g.d.b;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class f_2 {
    private final Gson gson = new Gson();

    /** toJson */
    public String r(Object src) {
        return gson.toJson(src);
    }

    /** fromJson to a class */
    public <T> T i(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /** fromJson to a type */
    public <T> T j(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
