package britera.mmca.daikuan.calculator;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpClientInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // 本地持久化cookie对应的文件夹
        File cookiePath = new File(application.getExternalCacheDir(), "RxHttpCookie");


        // Cookies persist under RxHttpCookie in the external cache dir; connect, read and write
        // each time out after 10 seconds.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cookiePath))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        p.m(builder.build());

        p.p(true, true);

        // 全局缓存目录设置
        l.e_2.h(
                new File(application.getExternalCacheDir(), "RxHttpCache"),
                100 * 1000L,
                l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE
        );

        l.e_2.j("time");
    }
}
