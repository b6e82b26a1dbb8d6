package app.media

import com.caltalio.lib.traclytics.models.clevertap.InAppMessage

/** The two news items the new-user home always shows next to the CleverTap inbox (ids _0_1 and _0_2 are never marked read). */
object InAppMessageSamples {
    @JvmStatic
    fun defaultMessages() = arrayListOf(
        InAppMessage("_0_1", "Know your tractor with Simha", "Trips, fuel, servicing and security alerts of your tractor on your phone.",
            null, InAppMessage.Media(null), arrayListOf("Simha")),
        InAppMessage("_0_2", "Keep your accounts", "Write down what you gave and took from each person, with reminders.",
            null, InAppMessage.Media(null), arrayListOf("Accounting"))
    )
}
