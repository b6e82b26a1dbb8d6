/*
 * Repository over the activity DAO of the accounting database. Reads are handed back as LiveData
 * straight from the DAO. Every write is launched as a coroutine on Dispatchers.IO in the
 * caller-supplied scope and returned as a Job. Callers can join that Job to wait for the write or
 * cancel it, and cancelling the scope drops writes that have not run yet. The DAO is fetched once
 * at construction and shared by all methods of an instance.
 */
package app.accounting.repository

import android.content.Context
import androidx.lifecycle.LiveData
import app.model.PeopleActivity
import app.model.PeopleActivityRecord
import app.model.PeopleSummary
import app.model.ReminderDetails
import app.model.TransactionDetails
import app.peopleactivity.ActivityDao
import api.DateUtils
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database.AccountingDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PeopleActivityDbRepository(
    private val context: Context,
    private val scope: CoroutineScope
) {

    private val activityDao: ActivityDao = AccountingDatabase.getInstance(context).activityDao()

    fun observePeopleByChannel(channelId: String): LiveData<List<PeopleActivity>> =
        activityDao.getActivitiesByChannel(channelId)


    fun observeSummary(): LiveData<PeopleSummary> =
        activityDao.getSummary()


    /**
     * This reads the channel's reminder records and passes sinceTimeMs through to the DAO
     * unchanged.
     */
    fun observeActivities(
        channelId: String,
        sinceTimeMs: Long
    ): LiveData<List<PeopleActivityRecord>> {
        return activityDao.getRemindersForChannel(channelId, sinceTimeMs)
    }

    fun observeLatestActivity(
        channelId: String
    ): LiveData<PeopleSummary> {
        return activityDao.getSummaryByChannel(channelId)
    }

    fun insertActivity(list: List<PeopleActivity>) : Job {
        return scope.launch(Dispatchers.IO) {
            activityDao.insert(list as MutableList<PeopleActivity>)
        }
    }

    fun updateSyncedById(list: List<PeopleActivity>) : Job {
        // Items are updated one DAO call at a time, in list order, inside a single coroutine. An
        // empty list yields a Job that does nothing. If one call throws, the items after it stay
        // unmarked.
        return scope.launch(Dispatchers.IO) {
            list.forEach { activity ->
                activityDao.updateSynced(activity.id, true)
            }
        }
    }

    fun setDeleted(activityId: String): Job {
        return scope.launch(Dispatchers.IO) {
            activityDao.markDeleted(activityId)
        }
    }

    fun updateByActivityId(
        activityId: String,
        transaction: TransactionDetails
    ): Job {
        return scope.launch(Dispatchers.IO) {
            // The arguments are positional, so their order must match the DAO method's parameters.
            activityDao.updateDetails(
                activityId,
                transaction.amount,
                transaction.comments,
                transaction.imageUrl,
                transaction.transactionDate,
                transaction.transactionTs,
                transaction.type,
                transaction.workType,
                transaction.loadUrl
            )
        }
    }

    fun updateReminder(
        activityId: String,
        reminder: ReminderDetails
    ): Job {
        return scope.launch(Dispatchers.IO) {
            // The timestamp is passed twice: once as given and once as converted by
            // DateUtils.parseMillisUtc. The conversion runs on the IO thread, and if it throws,
            // the Job ends before anything is written.
            activityDao.updateReminder(
                activityId,
                reminder.comments,
                reminder.remindTs,
                DateUtils.parseMillisUtc(reminder.remindTs)
            )
        }
    }

    fun updateImageUrl(
        activityId: String,
        imageUrl: String,
    ): Job {
        return scope.launch(Dispatchers.IO) {
            activityDao.updateImageUrl(activityId,imageUrl)
        }
    }
}
