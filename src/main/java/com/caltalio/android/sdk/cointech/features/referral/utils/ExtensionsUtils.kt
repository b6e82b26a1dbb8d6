/*
 * Provides view helpers for the referral screens: one draws an image over part of a TextView's
 * text, and the others load images with Glide. Both load overloads show a progress placeholder
 * from ReferAndEarnViewUtils until the URL or resource arrives. loadAsset feeds optional callbacks
 * through a Glide request listener, treats GIFs apart from other drawables, and adds an optional
 * transition before loading into the view.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal fun TextView.addImage(
    atText: String,
    @DrawableRes imgSrc: Int,
    drawableWidth: Int,
    drawableHeight: Int,
) {
    val spannable: Spannable = SpannableStringBuilder(this.text)
    // If the resource can't be resolved, the function returns early and leaves the text unchanged.
    val drawable = ContextCompat.getDrawable(this.context, imgSrc) ?: return

    drawable.apply {
        mutate()
        setBounds(0, 0, drawableWidth, drawableHeight)
    }

    // The span covers the first occurrence of atText; for example, "[img]" at index 4 spans 4 to
    // 9. INCLUSIVE_EXCLUSIVE lets text inserted at the span's start become part of it.
    spannable.setSpan(VerticalImageSpan(drawable), this.text.indexOf(atText),
        this.text.indexOf(atText) + atText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setText(spannable, TextView.BufferType.SPANNABLE)
}

internal fun ImageView.load(url: String?) {
    Glide.with(context)
        .load(url)
        .placeholder(ReferAndEarnViewUtils.getProgressBar(context))
        .into(this)
}

internal fun ImageView.load(resourceId: Int) {
    Glide.with(context)
        .load(resourceId)
        .placeholder(ReferAndEarnViewUtils.getProgressBar(context))
        .into(this)
}

internal fun ImageView.loadAsset(
    url: String?,
    transitionOptions: TransitionOptions<*, in Drawable>? = null,
    onGifReady: ((GifDrawable) -> Unit)? = null,
    onAnimationFinished: (() -> Unit)? = null,
    onDrawableReady: ((Drawable) -> Unit)? = null,
    onFailed: ((GlideException?) -> Unit)? = null
) {
    var builder = Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onFailed?.invoke(e)
            // Returning false lets Glide carry on with its normal failure handling after the
            // callback runs.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            if (resource is GifDrawable) {
                onGifReady?.invoke(resource)
                // Only GIFs get the end-of-animation hook, so onAnimationFinished never fires for
                // static drawables.
                resource.registerAnimationCallback(LoadAssetAnimationCallback(onAnimationFinished))
            } else {
                onDrawableReady?.invoke(resource)
            }
            // Returning false lets Glide still set the resource on the view itself.
            return false
        }
    })

    transitionOptions?.let {
        builder = builder.transition(transitionOptions)
    }

    builder.into(this)
}
