/*
 * Builds a ReminderViewModel from the channel id and the mute and pin flags held by this factory,
 * so a ViewModelProvider can create a view model that needs constructor arguments.
 */
package app.channel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.reminder.ReminderViewModel

class ChannelFlagsViewModelFactory(
    private val application: Application,
    private val channelId: String,
    private val isMuted: Boolean,
    private val isPinned: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReminderViewModel::class.java))
            return ReminderViewModel(
                application,
                channelId,
                isMuted,
                isPinned
            ) as T

        // Any class that is not ReminderViewModel or one of its supertypes fails here rather than
        // returning null.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
