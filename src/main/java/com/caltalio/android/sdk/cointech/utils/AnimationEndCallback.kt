/*
 * Adapts an optional no-argument function to an Animatable2Compat callback: the function runs when
 * the drawable's animation ends, and a null function makes the callback do nothing.
 */
package com.caltalio.android.sdk.cointech.utils

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class AnimationEndCallback(private val onAnimationFinished: (() -> Unit)?) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        onAnimationFinished?.invoke()
    }
}
