// Replacement for RxHttp's request (not served): a POST to the config server, sent with OkHttp, its
// JSON answer read with Gson; answers are cached through l.e_2.
package l.f.i;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class p {
    /**
     * The one setting for the server address (ending in "/"): this system property, read only in
     * serverAddress(). Tests and the start example point it at the local ConfigServer.
     */
    public static final String SERVER_PROPERTY = "daikuan.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";
    private static final String TAG = "RxHttp";
    private static final Gson GSON = new Gson();

    private static volatile OkHttpClient client = new OkHttpClient();
    private static boolean logRequests;
    private static boolean logAnswers;

    private final String path;

    protected p(String path) {
        this.path = path;
    }

    public static String serverAddress() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }

    /** Sets the client every request is sent with. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs each request, and with the second flag each answer too, to the "RxHttp" log tag. */
    public static void p(boolean requests, boolean answers) {
        logRequests = requests;
        logAnswers = answers;
    }

    /** Starts a form POST to the server address plus path. */
    public static r n(String path) {
        return new r(path);
    }

    /** Adds a field to the request. */
    public abstract void d(String key, Object value);

    protected abstract RequestBody body();

    /** The fields that make up the cache key, as name=value&... */
    protected abstract String cacheFields();

    /** The answer of this request, read as JSON into type. */
    public <T> Answer<T> b(Class<T> type) {
        return new Answer<>(this, type);
    }

    /**
     * Sends the request and reads the JSON answer into type. Blocks, so it runs off the main
     * thread; an HTTP error status, a failed connection or an empty answer throws, unless the
     * cache holds an answer for this request.
     */
    <T> T fetch(Class<T> type) throws IOException {
        Request request = new Request.Builder().url(serverAddress() + path).post(body()).build();
        String cacheKey = request.url() + "?" + cacheFields();
        if (logRequests) {
            Log.d(TAG, request.method() + " " + request.url());
        }
        String text;
        try (Response response = client.newCall(request).execute()) {
            text = response.body().string();
            if (logAnswers) {
                Log.d(TAG, response.code() + " " + text);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
        } catch (IOException e) {
            text = l.e_2.onFailure(cacheKey);
            if (text == null) {
                throw e;
            }
        }
        T value = GSON.fromJson(text, type);
        if (value == null) {
            throw new IOException("empty answer from " + request.url());
        }
        l.e_2.put(cacheKey, text);
        return value;
    }
}
