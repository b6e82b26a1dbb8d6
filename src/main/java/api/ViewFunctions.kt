package api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Calendar
import java.util.Date

// Text with HTML markup as a TextView shows it
fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

// The top margin in dp (as setMargin takes it) that puts an overlay at screen position y (px), below the status bar
fun calculateMarginY(y: Int, context: Context): Int {
    val resources = context.resources
    val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBar = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0
    return ((y - statusBar) / resources.displayMetrics.density).toInt()
}

// Opens the phone's dialer with the number filled in
fun Activity.dialNumber(phone: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

fun Date.isCurrentYear(): Boolean {
    val calendar = Calendar.getInstance()
    val year = calendar[Calendar.YEAR]
    calendar.time = this
    return calendar[Calendar.YEAR] == year
}
