// Replacement for RxHttp's settings class rxhttp.RxHttpPlugins (RxHttp is published on JitPack only,
// not on Maven Central), its cache part: answers kept as files in the given folder, keyed by the
// request's address and fields (less the excluded ones); RxHttp writes each answer and, in the mode
// REQUEST_NETWORK_FAILED_READ_CACHE, reads it back when the network fails.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File dir;
    private static long maxSize;
    private static CacheMode mode;
    private static final Set<String> excludedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    /** Caches answers in dir, up to maxSize bytes, for the given mode. */
    public static synchronized void setCache(File cacheDir, long maxBytes, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    /** Keeps the request fields that are not part of a cache key. */
    public static synchronized void setExcludeCacheKeys(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    public static synchronized boolean excluded(String field) {
        return excludedKeys.contains(field);
    }

    /** Keeps answer under key, dropping the oldest answers past maxSize. */
    public static synchronized void put(String key, String answer) {
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return;
        }
        try {
            Files.write(file(key).toPath(), answer.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    /** The answer kept under key when the network failed and the mode says so, else null. */
    public static synchronized String onFailure(String key) {
        if (dir == null || mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || !file(key).isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
