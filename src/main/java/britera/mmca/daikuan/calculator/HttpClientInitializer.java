/*
 * Configures RxHttp from the Application: an OkHttp client with cookies persisted under the
 * external cache dir and 10-second timeouts, debug logging, and a shared response cache. init must
 * run before any RxHttp request for these settings to apply.
 */
package britera.mmca.daikuan.calculator;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpClientInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // 本地持久化cookie对应的文件夹
        File cookiePath = new File(application.getExternalCacheDir(), "RxHttpCookie");


        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookiePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        RxHttp.init(builder.build());

        RxHttp.setDebug(true, true);

        // 全局缓存目录设置
        RxHttpPlugins.setCache(
                new File(application.getExternalCacheDir(), "RxHttpCache"),
                100 * 1000L,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        );

        // Leaves the "time" parameter out of cache keys, so requests differing only in it share
        // one entry in the 100000-limit cache used when the network request fails.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
