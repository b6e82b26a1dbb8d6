package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.caltalio.lib.traclytics.R

// Asks before an entry or a reminder is deleted; answers "Yes" (delete) = false, "No" = true, as its callers take it.
class ReminderDeleteDialog(
    private val activity: Activity,
    private val callback: (DialogInterface, Boolean) -> Unit,
    private val message: String
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.btn_yes) { dialog, _ -> callback(dialog, false) }
            .setNegativeButton(R.string.btn_no) { dialog, _ -> callback(dialog, true) }
            .show()
    }
}
