package i2;

import io.reactivex.disposables.Disposable;
import logging.Logger;

/** Shared bookkeeping for the API callbacks: logs each call's subscription, end and failure. */
public class EventObserverHelper {

    public static void onSubscribe(Object observer, Disposable d) {
        Logger.debug("%s subscribed", observer.getClass().getName());
    }

    public static void subscribe(Object observer, Disposable d) {
        onSubscribe(observer, d);
    }

    public static void handleSubscribe(Object observer, Disposable d) {
        onSubscribe(observer, d);
    }

    public static void attach(Object observer, Disposable d) {
        onSubscribe(observer, d);
    }

    public static void next(Object observer, Object response) {
        Logger.debug("%s received %s", observer.getClass().getName(), response);
    }

    public static void onComplete(Object observer) {
        Logger.debug("%s completed", observer.getClass().getName());
    }

    public static void complete(Object observer) {
        onComplete(observer);
    }

    public static void onError(Object observer, Throwable e) {
        Logger.error("%s failed: %s", observer.getClass().getName(), e);
    }

    public static void error(Object observer, Throwable e) {
        onError(observer, e);
    }

    public static void handleError(Object observer, Throwable e) {
        onError(observer, e);
    }
}
