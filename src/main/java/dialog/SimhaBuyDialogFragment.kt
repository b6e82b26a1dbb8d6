package dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.InterestedDialogBinding
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity

// "Buy the Simha kit" (dialog_interested): the button dials the sales number (signed out, it opens the sign-in first), the close text dismisses
class SimhaBuyDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = InterestedDialogBinding.inflate(inflater, container, false)
        binding.setDialogFragment(this)
        binding.interestedButton.setOnClickListener {
            val user = requireContext().getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
            if (user.getInt("curr_usr_id", -1) == -1) {
                // Signed out: sign in first; the sign-in brings the user back to this dialog
                startActivity(Intent(requireContext(), LoginV2Activity::class.java).putExtra("INTEREST_DIALOG_REDIRECT_TO_LOGIN", true))
            } else {
                val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + prefs.getString("sales_number", ""))))
            }
            dismiss()
        }
        return binding.root
    }
}
