/*
 * A SeekBar that draws coloured rounded bars at chosen progress values over the normal track, and
 * reports a text label for the tick the thumb rests on. Tick positions come either from an
 * integer-array resource given in XML attributes, which also sets every colour to blue, or from
 * setDots at runtime, which may also supply colours and labels. onDraw turns each position into x
 * coordinates from the padded width divided by max. getEventTsIfPresent looks up the current
 * progress in the same position array to choose a label.
 */
package com.caltalio.lib.traclytics.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import api.dpToPx
import com.caltalio.lib.traclytics.R

class TickSeekBar : androidx.appcompat.widget.AppCompatSeekBar {

    /**
     * These are progress values in 0..max. tickColors and tickLabels are read at the same indices,
     * so they must be at least as long.
     */
    private var tickPositions: IntArray? = null
    private var tickColors: IntArray? = null
    private var tickLabels: List<String>? = null
    private var tickDrawable: Bitmap? = null
    private val defaultColor = Color.BLUE
    private val paint = Paint()

    /**
     * All three constructors read the styled attributes, and a null context throws at the !!
     * before that.
     */
    constructor(context: Context?) : super(context!!) {
        loadAttributes(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        loadAttributes(attrs)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        with(context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar, 0, 0)) {
            // Resource id 0 means the attribute is absent, so positions and colours stay null.
            with(getResourceId(R.styleable.TickSeekBar_tick_positions, 0)) {
                if (!equals(0)) {
                    this@TickSeekBar!!.tickPositions = this@TickSeekBar!!.resources.getIntArray(this)
                    this@TickSeekBar.tickColors =
                        IntArray(this@TickSeekBar.tickPositions!!.size) { defaultColor }
                }
            }

            with(getResourceId(R.styleable.TickSeekBar_tick_drawable, 0)) {
                if (!equals(0)) {
                    this@TickSeekBar!!.tickDrawable =
                        BitmapFactory.decodeResource(this@TickSeekBar!!.resources, this)
                }
            }

        }
    }

    /**
     * Returns the label at the first tick equal to the current progress, or "" when progress is on
     * no tick or no labels are set. For example, positions [10,40] with labels [a,b] at progress
     * 40 give "b". tickPositions must be non-null.
     */
    fun getEventTsIfPresent(): String? {
        var tsLabel: String?
        val dotPosition = tickPositions!!.indexOf(progress)
        tsLabel = ""
        if (dotPosition != -1) {
            tsLabel = tickLabels?.get(dotPosition) ?: ""
        }
        return tsLabel
    }


    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = measuredWidth.toFloat()
        val availableProgressWidth = w - paddingLeft - paddingRight
        // This is pixels per progress unit: width 1000, zero padding and max 100 give 10.
        val incrementValue = availableProgressWidth / max

        tickPositions?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    val value = it[i]
                    // Bar length scales with incrementValue, so bars grow with view width and
                    // shrink as max rises.
                    val dotWidth = incrementValue * 3
                    val dotHeight = dpToPx(5)
                    val dotYOrigin = dpToPx(3)
                    val totalHeight = (height + paddingTop + 18).toFloat()

                    paint.color = tickColors!![i]
                    paint.style = Paint.Style.FILL
                    paint.strokeCap = Paint.Cap.ROUND
                    // The bar spans from value·inc + dotWidth/2 to value·inc + 4.5·dotWidth past
                    // paddingLeft. With inc 10, dotWidth is 30, so a tick at 50 spans x 515 to
                    // 635. It is centred vertically at totalHeight/2.2.
                    canvas.drawRoundRect(
                        paddingLeft + (incrementValue * value) - dotWidth / 2 + dotWidth,
                        totalHeight / 2.2f - dotHeight,
                        paddingLeft + (incrementValue * value) + dotWidth / 2 + dotWidth + dotWidth + dotWidth + dotWidth,
                        totalHeight / 2.2f + dotHeight,
                        dotYOrigin.toFloat(),
                        dotYOrigin.toFloat(),
                        paint
                    )
                }
            }
        }
    }

    fun setDots(
        tickPositions: IntArray?,
        tickColors: IntArray? = null,
        tickLabels: List<String>? = null
    ) {
        this.tickPositions = tickPositions
        // Without colours every tick gets blue, but tickPositions must then be non-null.
        this.tickColors = tickColors ?: IntArray(tickPositions!!.size) { defaultColor }
        this.tickLabels = tickLabels
        // invalidate schedules onDraw so the new ticks appear.
        invalidate()
    }

    /**
     * The resource is decoded immediately, replacing any bitmap set from XML.
     */
    fun setDotsDrawable(resId: Int){
        tickDrawable = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }


}
