/*
 * Suspend function object that starts banner auto-scrolling. When invoked in a coroutine, it hands
 * the binding's scrollingRecyclerview and the current scrollTimeDelay value to
 * autoScrollBannerList. The delay is read at invoke time, so whoever shares the AtomicReference
 * may set it after construction.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import android.content.res.Resources
import com.caltalio.android.sdk.cointech.databinding.LayoutScrollingBannerSdkBinding
import com.caltalio.android.sdk.cointech.utils.autoScrollBannerList
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Auto scroll banner logic
internal class ScrollingBannerAutoScroll(
    private val binding: LayoutScrollingBannerSdkBinding,
    private val scrollTimeDelay: AtomicReference<Int?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        with(binding) {
            scrollingRecyclerview.let {
                // scrollTimeDelay must hold a value before invoke runs, or the !! throws
                // NullPointerException.
                autoScrollBannerList(
                    it,
                    scrollTimeDelay.get()!!.toLong()
                )
            }
        }

    }
}
