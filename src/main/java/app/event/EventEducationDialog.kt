/*
 * Shows a dialog inflated from a fixed layout whose only exit is its close button. The button runs
 * the caller's callback, then dismisses. Touching outside the dialog and pressing back are both
 * turned off.
 */
package app.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.caltalio.lib.traclytics.R

class EventEducationDialog(
    private val closeClick: () -> Unit = {}
) : DialogFragment() {

    private fun onCloseClick(view: View) {
        // The callback runs before dismiss, so it still sees the dialog attached.
        closeClick()
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.dialog_event_education,
            container,
            false
        )

        view.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            onCloseClick(it)
        }

        dialog?.let {
            it.window?.let { window ->
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawableResource(android.R.color.transparent);
                it.setCanceledOnTouchOutside(false)
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // This is set only when the dialog has a window, so without one the dialog stays
                // cancelable.
                isCancelable = false
            }

        }

        return view
    }
}
