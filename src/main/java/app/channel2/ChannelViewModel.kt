/*
 * Holds one channel's activity list for the UI. It builds a ChannelRepository on viewModelScope
 * and calls loadChannelData once, during construction, so the remote fetch starts when the
 * ViewModel is created.
 */
package app.channel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.model.PeopleActivityRecord

class ChannelViewModel(
    application: Application,
    val channelId: String,
    private val channelType: String
) : AndroidViewModel(application) {

    private val repository: ChannelRepository = ChannelRepository(application, viewModelScope)

    val channelData: LiveData<List<PeopleActivityRecord>> = repository.loadChannelData(
        channelId,
        channelType,
        application
    )


}
