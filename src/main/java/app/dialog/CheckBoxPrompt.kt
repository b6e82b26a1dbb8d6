package app.dialog

import android.widget.CheckBox
import androidx.annotation.CheckResult
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Returns the checkbox prompt.
 *
 * @receiver the dialog instance from which to retrieve the checkbox prompt.
 * @return CheckBox the checkbox prompt item in the buttons layout view.
 * @throws IllegalStateException if no buttons layout is attached to the dialog view.
 */
@CheckResult
fun MaterialDialog.getCheckBoxPrompt(): CheckBox {
    // Returns the prompt only when both the buttons layout and its checkbox prompt are non-null;
    // otherwise it throws.
    view.buttonsLayout
            ?.checkBoxPrompt
            ?.let { return it }
    throw IllegalStateException("The dialog does not have an attached buttons layout.")
}
