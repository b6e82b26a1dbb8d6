package peoplelist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.accounting.repository.PeopleActivityDbRepository
import app.activities.PeopleRepository
import traclytics.api.RequestState

/** The people of the ledger with the totals given and taken. */
class PeopleListViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = PeopleRepository(application, viewModelScope)
    val peopleList = repository.loadPeople()
    val requestState: LiveData<RequestState> = repository.statusLiveData
    val peopleSummary = PeopleActivityDbRepository(application, viewModelScope).observeSummary()

    // With no people yet, the first row invites the user to add them from the contacts
    var isContactsPermissionPending = false
        private set

    fun setListEmpty(empty: Boolean) {
        isContactsPermissionPending = empty
    }

    fun onListUpdated() = repository.subscribeToAllUsers()

    // Opening a person clears their unread count
    fun selectPerson(position: Int) {
        val person = peopleList.value?.getOrNull(position) ?: return
        person.notificationCount = "0"
        repository.addChannel(person)
    }
}
