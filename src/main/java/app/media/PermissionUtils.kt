package app.media

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Permission checks and small helpers of the ledger and sign-in screens. */
class PermissionUtils {
    companion object {

        @JvmStatic
        fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** The last ten digits of a phone number as the platform's hint gives it ("+91 98765 43210"). */
        @JvmStatic
        fun formatPhoneNumber(phone: String) = phone.filter { it.isDigit() }.takeLast(10)

        /** A new id for an activity of the channel. */
        @JvmStatic
        fun buildId(channelId: String) = "${channelId}_${System.currentTimeMillis()}"
    }
}
