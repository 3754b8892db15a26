// Plain stand-in for the Pangle (CSJ) ad SDK, not rebuilt: why a splash ad did not load.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
}
