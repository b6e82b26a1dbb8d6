/*
 * Finds a highlight region around a view in screen pixels: its centre, size and a circle radius.
 * The status bar height is removed from vertical values unless canFillScreen is set. The edge and
 * radius helpers give the region's bounds grown by padding times scale. setCircle and
 * setRoundedRectangle replace the region by hand. positionView sizes a view to fill the larger
 * free area above or below the region.
 */
package app.focus

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import kotlin.math.hypot

class FocusGuide(
    activity: Activity,
    focusShape: FocusShape,
    forView: View?,
    scale: Double,
    canFillScreen: Boolean
) {

    /**
     * Display size in pixels. height leaves out the status bar unless canFillScreen is set, so it
     * matches the space centreY is measured in.
     */
    private val width: Int
    private val height: Int

    var centerX: Int = 0
        private set
    var centerY: Int = 0
        private set
    private var radius: Int = 0

    var focusWidth: Int = 0
        private set
    var focusHeight: Int = 0
        private set

    var focusShape: FocusShape? = null
        private set

    var isVisible: Boolean = false
        private set

    /**
     * Example: centreX 100, focusWidth 40, padding 10, scale 2 gives 100 + 20 + 20 = 140.
     */
    fun rightEdgeAt(padding: Int, scale: Double): Float =
        (centerX + focusWidth / 2 + padding * scale).toFloat()

    fun bottomEdgeAt(padding: Int, scale: Double): Float =
        (centerY + focusHeight / 2 + padding * scale).toFloat()

    fun leftEdgeAt(padding: Int, scale: Double): Float =
        (centerX - focusWidth / 2 - padding * scale).toFloat()

    fun topEdgeAt(padding: Int, scale: Double) =
        (centerY - focusHeight / 2 - padding * scale).toFloat()

    /**
     * Example: radius 75, padding 5, scale 2 gives 85.
     */
    fun radiusAt(padding: Int, scale: Double): Float {
        return (this.radius + padding * scale).toFloat()
    }

    init {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
        height = displayMetrics.heightPixels - if (canFillScreen)
            0
        else
            getStatusBarHeight(activity)

        if (forView != null) {
            // The status bar is taken off centreY so it matches the reduced height above.
            val statusBarHeight = if (canFillScreen) 0 else getStatusBarHeight(activity)
            val point = IntArray(2).apply {
                forView.getLocationInWindow(this) // view top-left corner in window
            }

            focusWidth = forView.width
            focusHeight = forView.height

            this.focusShape = focusShape
            centerX = point[0] + focusWidth / 2
            // Example: view at y 300, height 80, status bar 24 gives 300 + 40 - 24 = 316.
            centerY = point[1] + focusHeight / 2 - statusBarHeight

            // Half the diagonal, truncated to an Int before scaling. A 60x80 view gives hypot 100,
            // so 50, and scale 1.5 makes 75.
            radius = (hypot(
                forView.width.toDouble(),
                forView.height.toDouble()
            ) / 2).toInt().times(scale).toInt()

            isVisible = true
        } else {
            // With no view, the centre, size and radius stay zero and focusShape stays null.
            isVisible = false
        }
    }

    /**
     * focusWidth and focusHeight are left unchanged, so the edge helpers still use the previous
     * size.
     */
    fun setCircle(x: Int, y: Int, radius: Int) {
        this.centerX = x
        this.radius = radius
        this.centerY = y
        this.focusShape = FocusShape.CIRCLE

        this.isVisible = true
    }

    fun setRoundedRectangle(x: Int, y: Int, width: Int, height: Int) {
        this.centerX = x
        this.centerY = y
        this.focusWidth = width
        this.focusHeight = height
        this.focusShape = FocusShape.ROUNDED_RECTANGLE
        this.isVisible = true
    }

    /**
     * top is the free space above the region and bottom the space below it. The view fills
     * whichever is larger. The margins use radius even for rectangles.
     */
    fun positionView(view: View) {
        val top = topEdgeAt(0, 0.0).toInt()
        val bottom = height - bottomEdgeAt(0, 0.0).toInt()
        if (top > bottom) {
            (view.layoutParams as RelativeLayout.LayoutParams).apply {
                bottomMargin = this@FocusGuide.height - (centerY + radius)
                topMargin = 0
                // Inside apply, height is the LayoutParams height, so the guide's own height needs
                // this@FocusGuide.
                height = top
                view.layoutParams = this
            }
        } else {
            (view.layoutParams as RelativeLayout.LayoutParams).apply {
                topMargin = centerY + radius
                bottomMargin = 0
                height = this@FocusGuide.height - top
                view.layoutParams = this
            }
        }
    }

    companion object {
        /**
         * Looks up the system status bar dimension by name. When the lookup returns 0, meaning not
         * found, the height is 0.
         */
        fun getStatusBarHeight(context: Context): Int {
            val resourceId: Int = context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        }
    }
}
