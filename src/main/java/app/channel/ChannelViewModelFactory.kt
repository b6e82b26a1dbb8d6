/*
 * Builds a ChannelViewModel from the channel id and channel type held by this factory, so a
 * ViewModelProvider can create it with those arguments.
 */
package app.channel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.channel2.ChannelViewModel

class ChannelViewModelFactory(
    private val application: Application,
    private val channelId: String,
    private val channelType:String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChannelViewModel::class.java))
            return ChannelViewModel(
                application,
                channelId,
                channelType
            ) as T

        // Any other requested class is rejected with an exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
