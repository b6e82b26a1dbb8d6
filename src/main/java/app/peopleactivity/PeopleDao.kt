package app.peopleactivity

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.model.PeopleChannel

@Dao
interface PeopleDao {
    @Query("SELECT c.channelId, c.personName, c.personNumber, c.notificationCount, c.isSynced, (SELECT IFNULL(SUM(CASE WHEN p.type='income' THEN p.amount ELSE 0 END), 0) FROM PeopleActivity p WHERE p.channelId = c.channelId AND p.activityType='transaction' AND p.isDeleted = 0) AS totalIncome, (SELECT IFNULL(SUM(CASE WHEN p.type='expense' THEN p.amount ELSE 0 END), 0) FROM PeopleActivity p WHERE p.channelId = c.channelId AND p.activityType='transaction' AND p.isDeleted = 0) AS totalExpense, (SELECT COUNT(*) FROM PeopleActivity p WHERE p.channelId = c.channelId AND p.activityType='reminder' AND p.isDeleted = 0) AS reminderCount FROM PeopleChannel c ORDER BY c.personName ASC")
    fun observePeople(): LiveData<List<PeopleChannel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(people: List<PeopleChannel>)

    @Query("UPDATE PeopleChannel SET isSynced=:status WHERE channelId=:channelId")
    fun updateSynced(channelId: String, status: Boolean)

    @Update
    fun updateNotificationCount(people: List<PeopleChannel>)
}
