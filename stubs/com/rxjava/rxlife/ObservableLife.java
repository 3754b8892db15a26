// Replacement for RxLife's lifecycle-bound call com.rxjava.rxlife.ObservableLife (RxLife is published
// on JitPack only, not on Maven Central): runs a call on a worker thread and hands its answer to an
// RxJava 3 Observer on the main thread, unless the scope's owner is destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableLife<T> {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "rxlife-call");
        thread.setDaemon(true);
        return thread;
    });

    private final Callable<T> call;
    private final RxLife scope;

    public ObservableLife(Callable<T> call, RxLife scope) {
        this.call = call;
        this.scope = scope;
    }

    /**
     * Hands the observer its Disposable, runs the call off the main thread, then calls onNext(value)
     * and onComplete(), or onError on any failure.
     */
    public void subscribe(Observer<? super T> observer) {
        observer.onSubscribe(Disposable.empty());
        WORKERS.execute(() -> {
            T value = null;
            Throwable error = null;
            try {
                value = call.call();
            } catch (Throwable t) {
                error = t;
            }
            T answer = value;
            Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!scope.alive()) {
                    return;
                }
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.onNext(answer);
                    observer.onComplete();
                }
            });
        });
    }
}
