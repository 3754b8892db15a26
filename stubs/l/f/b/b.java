// Replacement for RxHttp's cache mode (not served): the one mode the app sets.
package l.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
