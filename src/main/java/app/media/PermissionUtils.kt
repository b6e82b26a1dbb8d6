package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import api.DateUtils
import app.model.ActivityNote
import app.model.PeopleActivity
import dialogs.PhotoPickerDialog
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addphoto.SelectImageActivity
import types.ActivityType

/** Permission checks and small helpers of the ledger and sign-in screens. */
class PermissionUtils {
    companion object {

        @JvmStatic
        fun hasPermission(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun arePermissionsGranted(context: Context, permission: String, other: String) =
            hasPermission(context, permission) && hasPermission(context, other)

        /** Opens the photo picker for the camera and/or the gallery; the photo comes back in onActivityResult. */
        @JvmStatic
        fun startSelectImageActivity(activity: Activity, camera: Boolean, gallery: Boolean) {
            val intent = Intent(activity, SelectImageActivity::class.java)
            intent.putExtra(PermissionConstants.getCameraPermission(), camera)
            intent.putExtra(PermissionConstants.getGalleryPermission(), gallery)
            activity.startActivityForResult(intent, PermissionConstants.getCameraRequestCode())
        }

        /** After the camera and storage request: opens the picker with what was granted, else tells why it cannot. */
        @JvmStatic
        fun handlePermissionResult(activity: Activity, grantResults: IntArray, message: String, icon: Int) {
            if (grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
                PhotoPickerDialog(activity, message, ContextCompat.getDrawable(activity, icon)) { dialog, _ -> dialog.dismiss() }.show()
                return
            }
            val camera = hasPermission(activity, android.Manifest.permission.CAMERA)
            val all = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            startSelectImageActivity(activity, all || camera, all || !camera)
        }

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
