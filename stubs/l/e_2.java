// Replacement for RxHttp's cache settings (not served): an OkHttp Cache in the given folder, which
// l.f.i.p adds to its client.
package l;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import l.f.b.b;
import okhttp3.Cache;

public final class e_2 {
    private static Cache cache;
    private static b mode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private e_2() {
    }

    /** Caches answers in dir, up to maxSize bytes; mode is kept as the cache mode. */
    public static synchronized void h(File dir, long maxSize, b cacheMode) {
        cache = new Cache(dir, maxSize);
        mode = cacheMode;
    }

    /** Keeps the request fields that are not part of a cache key. */
    public static synchronized void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static synchronized Cache cache() {
        return cache;
    }
}
