package app.media

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import api.DateUtils
import app.model.ActivityNote
import app.model.PeopleActivity
import types.ActivityType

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

        /** A local note of a new channel's timeline, under the id given. */
        @JvmStatic
        fun buildActivity(channelId: String, activityId: String) = PeopleActivity().apply {
            id = activityId
            this.channelId = channelId
            activityType = ActivityType.MESSAGE.value
            activityTs = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss", true)
            note = ActivityNote()
        }
    }
}
