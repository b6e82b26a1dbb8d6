/*
 * Draws its drawable centered on the text's vertical midpoint instead of the baseline. getSize
 * widens the line metrics around that midpoint to fit the drawable, and draw shifts the canvas to
 * match; both read the drawable's bounds.
 */
package com.caltalio.android.sdk.cointech.features.referral.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan(drawable: Drawable?) : ImageSpan(drawable!!) {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        val b = drawable
        canvas.save()

        val fm = paint.fontMetricsInt
        val descent = fm.descent
        val ascent = fm.ascent
        // E.g. y 100, ascent -30, descent 10, drawable height 20: 100+10-20-10 = 80, so the image
        // spans 80..100, centered on 90.
        val transY = y + descent - (descent - ascent) / 2 - (b.bounds.bottom - b.bounds.top) / 2

        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d = drawable
        val rect = d.bounds

        fm?.let {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2

            // Overwrites all four metrics, so a tall drawable enlarges the line to its full
            // height.
            it.ascent = centerY - drHeight / 2
            it.top = it.ascent
            it.bottom = centerY + drHeight / 2
            it.descent = it.bottom
        }

        return rect.right
    }
}
