// Replacement for RxLife's com.rxjava.rxlife.RxLife (RxLife is published on JitPack only, not on
// Maven Central): toMain(owner) ties a call to a LifecycleOwner, its answer delivered on the main
// thread; once the owner is destroyed the answer is dropped.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private final LifecycleOwner owner;

    private RxLife(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static RxLife toMain(LifecycleOwner owner) {
        return new RxLife(owner);
    }

    /** Whether the owner still lives; read on the main thread. */
    public boolean alive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
