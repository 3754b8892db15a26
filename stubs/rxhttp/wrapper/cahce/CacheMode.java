// Replacement for RxHttp's cache mode (rxhttp.wrapper.cahce.CacheMode, the library's own spelling;
// RxHttp is published on JitPack only, not on Maven Central): the one mode the app sets.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
