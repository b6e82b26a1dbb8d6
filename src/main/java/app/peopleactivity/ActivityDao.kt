package app.peopleactivity

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.model.PeopleActivity
import app.model.PeopleSummary

@Dao
interface ActivityDao : ReminderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(activity: List<PeopleActivity>)

    @Query("DELETE FROM PeopleActivity")
    fun nuke()

    @Query("UPDATE PeopleActivity SET isSynced=0, isDeleted=1 WHERE id=:activityId")
    suspend fun markDeleted(activityId: String)

    @Query("UPDATE PeopleActivity SET isSynced=:status WHERE id=:activityId")
    suspend fun updateSynced(activityId: String, status: Boolean)

    @Query("UPDATE PeopleActivity SET imageUrl=:imageUrl WHERE id=:activityId")
    suspend fun updateImageUrl(activityId: String, imageUrl: String)

    @Query("UPDATE PeopleActivity SET isSynced=0, amount=:amount, comments=:comments, imageUrl=:imageUrl, transactionDate=:transactionDate, transactionTs=:transactionTs, type=:type, loadUrl=:loadUrl, workType=:workType WHERE id=:activityId")
    suspend fun updateDetails(activityId: String, amount: Int, comments: String, imageUrl: String, transactionDate: String, transactionTs: String, type: String, workType: String, loadUrl: String)

    @Query("SELECT * FROM PeopleActivity WHERE channelId = :channelId AND isDeleted = 0 ORDER BY id ASC")
    fun getActivitiesByChannel(channelId: String): LiveData<List<PeopleActivity>>

    @Query("SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income, SUM(CASE WHEN type='expense' THEN p.amount ELSE '0' END) AS expense, p.type as type, p.transactionDate as date FROM peopleactivity p WHERE activityType='transaction' AND isDeleted = 0")
    fun getSummary(): LiveData<PeopleSummary>

    @Query("SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income, SUM(CASE WHEN type='expense' THEN p.amount ELSE '0' END) AS expense, p.type as type, p.transactionDate as date FROM peopleactivity p WHERE activityType='transaction' AND isDeleted = 0 AND channelId=:channelId")
    fun getSummaryByChannel(channelId: String): LiveData<PeopleSummary>
}
