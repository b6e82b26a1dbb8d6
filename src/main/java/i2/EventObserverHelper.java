package i2;

import io.reactivex.disposables.Disposable;
import logging.Logger;

/** Shared bookkeeping for the API callbacks: logs each call's subscription, end and failure. */
public class EventObserverHelper {

    public static void onSubscribe(Object observer, Disposable d) {
        Logger.debug("%s subscribed", observer.getClass().getName());
    }

    public static void onComplete(Object observer) {
        Logger.debug("%s completed", observer.getClass().getName());
    }

    public static void onError(Object observer, Throwable e) {
        Logger.error("%s failed: %s", observer.getClass().getName(), e);
    }
}
