/*
 * Implements ApiCallback by handing each of the four stream events to EventObserverHelper. It
 * passes itself along so the helper knows which subscriber received the event.
 */
package com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen

import i2.EventObserverHelper
import callbacks.ApiCallback
import io.reactivex.disposables.Disposable

class DelegatingSubscriberE internal constructor() : ApiCallback {
    override fun onSubscribe(d: Disposable) = EventObserverHelper.subscribe(this, d)

    override fun onNext(list: Any) = EventObserverHelper.next(this, list)

    override fun onError(e: Throwable) = EventObserverHelper.error(this, e)
    override fun onComplete() = EventObserverHelper.complete(this)
}
