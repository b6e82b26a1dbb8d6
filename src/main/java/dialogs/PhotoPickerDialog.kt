package dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable

// Asks the user before a permission (camera, storage, contacts) is requested; answers confirm = true or false.
class PhotoPickerDialog(
    private val activity: Activity,
    private val message: String,
    private val icon: Drawable?,
    private val callback: (DialogInterface, Boolean) -> Unit
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setIcon(icon)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> callback(dialog, true) }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> callback(dialog, false) }
            .show()
    }
}
