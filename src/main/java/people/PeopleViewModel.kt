package people

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounting.repository.PeopleActivityDbRepository
import app.activities.ActivityListRepository
import app.model.PeopleActivity
import app.model.PeopleSummary
import traclytics.api.RequestState

/** One person's timeline: the entries and reminders fetched for the channel, and its totals. */
class PeopleViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ActivityListRepository(application, viewModelScope)
    private val store = PeopleActivityDbRepository(application, viewModelScope)
    private var channelId = ""
    private var activities: LiveData<List<PeopleActivity>> = MutableLiveData()
    private val addTakenState = MutableLiveData<RequestState>()
    private val addGivenState = MutableLiveData<RequestState>()

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun channelId() = channelId

    fun loadData() {
        activities = repository.fetchActivities(channelId, null)!!
    }

    fun status(): LiveData<RequestState> = repository.statusLiveData

    fun peopleActivities() = activities

    fun peopleSummary(): LiveData<PeopleSummary> = store.observeLatestActivity(channelId)

    fun addTakenState(): LiveData<RequestState> = addTakenState

    fun addGivenState(): LiveData<RequestState> = addGivenState
}
