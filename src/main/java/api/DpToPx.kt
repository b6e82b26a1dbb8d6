package api

import android.content.res.Resources
import android.util.TypedValue

// dp to pixels on the display, as UiHelper.dpToPx does, for callers without a Context (TickSeekBar)
fun dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
