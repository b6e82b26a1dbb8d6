package callbacks;

import io.reactivex.disposables.Disposable;

/**
 * The default steps of an {@link ApiCallback}, for an implementation that overrides a step and still runs the
 * default one: each does nothing, as the interface's own defaults do.
 */
public class EventObserverHelper {

    public static void onSubscribe(ApiCallback callback, Disposable d) {
    }

    public static void subscribe(ApiCallback callback, Disposable d) {
    }

    public static void handleSubscribe(ApiCallback callback, Disposable d) {
    }

    public static void attach(ApiCallback callback, Disposable d) {
    }

    public static void next(ApiCallback callback, Object response) {
    }

    public static void onError(ApiCallback callback, Throwable e) {
    }

    public static void error(ApiCallback callback, Throwable e) {
    }

    public static void handleError(ApiCallback callback, Throwable e) {
    }

    public static void onComplete(ApiCallback callback) {
    }

    public static void complete(ApiCallback callback) {
    }
}
