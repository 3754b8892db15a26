// Replacement for EventBus's default-bus access as the app calls it (org.greenrobot.eventbus.c):
// hands on to the real EventBus.getDefault().
package org.greenrobot.eventbus;

public final class c {
    private static final c instance = new c();

    private c() {
    }

    public static c c() {
        return instance;
    }

    /** isRegistered */
    public boolean j(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    /** unregister */
    public void r(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** post */
    public void l(Object event) {
        EventBus.getDefault().post(event);
    }
}
