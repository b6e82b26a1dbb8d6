/*
 * Repository over the people DAO of the accounting database. observePeople exposes the people list
 * as LiveData. Each write is launched on Dispatchers.IO in the supplied scope and returns a Job
 * the caller can join or cancel.
 */
package app.accounting.repository

import android.content.Context
import androidx.lifecycle.LiveData
import app.model.PeopleChannel
import app.peopleactivity.PeopleDao
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database.AccountingDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PeopleDbRepository(
    private val context: Context,
    private val scope: CoroutineScope
) {

    private val peopleDao: PeopleDao = AccountingDatabase.getInstance(context).peopleDao()

    fun observePeople(): LiveData<List<PeopleChannel>> =
        peopleDao.observePeople()

    fun insertPeople(list: List<PeopleChannel>): Job {
        return scope.launch(Dispatchers.IO) {
            peopleDao.insert(list)
        }
    }

    fun updateSynced(list: List<PeopleChannel>): Job {
        return scope.launch(Dispatchers.IO) {
            // Each channel is marked synced by its channelId with one DAO call per entry. Only the
            // id is read from each item.
            list.forEach { peopleChannel ->
                peopleDao.updateSynced(peopleChannel.channelId, true)
            }
        }
    }

    fun updateNotificationCount(peopleChannels: List<PeopleChannel>): Job {
        return scope.launch(Dispatchers.IO) {
            peopleDao.updateNotificationCount(peopleChannels)
        }
    }
}
