package app.peopleactivity

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.model.PeopleActivityRecord

@Dao
interface ReminderDao {
    @Query("SELECT * FROM PeopleActivity WHERE channelId=:channelId AND activityType='reminder' AND isDeleted=0 AND reminderTsMillis>=:millis ORDER BY remindTs ASC")
    fun getRemindersForChannel(channelId: String, millis: Long): LiveData<List<PeopleActivityRecord>>

    @Query("UPDATE PeopleActivity SET isSynced=0, reminderComments=:comments, remindTs=:remindTs, reminderTsMillis=:millis WHERE id=:activityId")
    suspend fun updateReminder(activityId: String, comments: String, remindTs: String, millis: Long)
}
