/*
 * Adapts an optional lambda to an Animatable2Compat callback and runs it when the drawable's
 * animation ends; a null lambda does nothing.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

internal class LoadAssetAnimationCallback(private val onAnimationFinished: (() -> Unit)?) :  Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        onAnimationFinished?.invoke()
    }
}
