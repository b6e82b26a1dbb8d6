package dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.InterestedDialogBinding

// "Buy the Simha kit" (dialog_interested): the button dials the sales number, the close text dismisses
class SimhaBuyDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterestedDialogBinding.inflate(inflater, container, false)
        binding.setDialogFragment(this)
        binding.interestedButton.setOnClickListener {
            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + prefs.getString("sales_number", ""))))
            dismiss()
        }
        return binding.root
    }
}
