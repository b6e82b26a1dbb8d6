package callbacks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * What a backend call reports to its caller: onSubscribe when the request starts, then onNext with the
 * response and onComplete, or onError. Each step is optional for the caller.
 */
public interface ApiCallback extends Observer<Object> {

    @Override
    default void onSubscribe(Disposable d) {
    }

    @Override
    default void onNext(Object response) {
    }

    @Override
    default void onError(Throwable e) {
    }

    @Override
    default void onComplete() {
    }
}
