/*
 * Shows a dialog built from the recharge-success layout that closes itself when its checked
 * animation finishes. It is made non-cancelable, so back presses and outside taps do not close it,
 * and the end of the animation drives dismissal.
 */
package app.subscription.dialog

import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.databinding.RechargeSuccessfulDialogBinding

class AnimatedDialog : DialogFragment() {

    lateinit var binding:RechargeSuccessfulDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RechargeSuccessfulDialogBinding.inflate(inflater)
        // A transparent window background means only the layout's own shapes show, not the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setCancelable(false)
        binding.checkedAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Dismisses once playback finishes. A cancelled animation does not dismiss, because
            // onAnimationCancel is empty.
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
