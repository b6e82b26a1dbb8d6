/*
 * Glide target that turns a loaded bitmap into the background of one store-page section, chosen by
 * index i in page.noOfSections.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SectionBackgroundTarget internal constructor(private val page: StorePage, private val i: Int): CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The view at index i must be a LinearLayout and i must lie within noOfSections, or the
        // lookup or cast below throws.
        val drawable = BitmapDrawable(resource)
        (page.noOfSections[i] as LinearLayout).setBackgroundDrawable(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing is held here that needs releasing
    }
}
