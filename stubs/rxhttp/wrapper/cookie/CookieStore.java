// Replacement for RxHttp's cookie store rxhttp.wrapper.cookie.CookieStore (RxHttp is published on
// JitPack only, not on Maven Central): an OkHttp CookieJar whose lasting cookies are saved to
// cookies.json in the given folder and read back from it on first use.
package rxhttp.wrapper.cookie;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private static final Gson GSON = new Gson();

    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();
    private boolean loaded;

    public CookieStore(File dir) {
        file = new File(dir, "cookies.json");
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        load();
        long now = System.currentTimeMillis();
        for (Cookie cookie : received) {
            cookies.removeIf(old -> old.name().equals(cookie.name())
                    && old.domain().equals(cookie.domain()) && old.path().equals(cookie.path()));
            if (cookie.expiresAt() > now) {
                cookies.add(cookie);
            }
        }
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        long now = System.currentTimeMillis();
        cookies.removeIf(cookie -> cookie.expiresAt() <= now);
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            List<Saved> saved = GSON.fromJson(reader, new TypeToken<List<Saved>>() {}.getType());
            if (saved != null) {
                for (Saved s : saved) {
                    cookies.add(s.toCookie());
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.w("RxHttp", "cookies not read from " + file, e);
        }
    }

    /** Writes the lasting cookies; session cookies stay in memory only. */
    private void save() {
        List<Saved> saved = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                saved.add(new Saved(cookie));
            }
        }
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            GSON.toJson(saved, writer);
        } catch (IOException e) {
            Log.w("RxHttp", "cookies not saved to " + file, e);
        }
    }

    /** One cookie as it is written to the file. */
    private static final class Saved {
        String name;
        String value;
        long expiresAt;
        String domain;
        String path;
        boolean secure;
        boolean httpOnly;
        boolean hostOnly;

        Saved(Cookie cookie) {
            name = cookie.name();
            value = cookie.value();
            expiresAt = cookie.expiresAt();
            domain = cookie.domain();
            path = cookie.path();
            secure = cookie.secure();
            httpOnly = cookie.httpOnly();
            hostOnly = cookie.hostOnly();
        }

        Cookie toCookie() {
            Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt).path(path);
            if (hostOnly) {
                builder.hostOnlyDomain(domain);
            } else {
                builder.domain(domain);
            }
            if (secure) {
                builder.secure();
            }
            if (httpOnly) {
                builder.httpOnly();
            }
            return builder.build();
        }
    }
}
