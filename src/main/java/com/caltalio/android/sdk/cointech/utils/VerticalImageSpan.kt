/*
 * Image span that centres its drawable on the vertical middle of the surrounding text, and makes
 * the line box taller when the drawable is taller than the font; the bounds set on the drawable
 * before use decide both its drawn size and its advance width.
 */
package com.caltalio.android.sdk.cointech.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

internal class VerticalImageSpan(drawable: Drawable?) : ImageSpan(drawable!!) {
    /**
     * draw the drawable vertically centred on the text line
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = getDrawable()
        canvas.save()
        val fm = paint.fontMetricsInt
        // With baseline y, ascent -40, descent 10 and a drawable 20 tall, the font middle is y-15
        // and the drawable top lands at y-25.
        val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.bounds.bottom - drawable.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * implement text line height adaption
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val drawable = getDrawable()
        val rect = drawable.bounds
        if (fontMetricsInt != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2
            fontMetricsInt.ascent = centerY - drHeight / 2
            fontMetricsInt.top = fontMetricsInt.ascent
            fontMetricsInt.bottom = centerY + drHeight / 2
            fontMetricsInt.descent = fontMetricsInt.bottom
        }
        return rect.right
    }
}
