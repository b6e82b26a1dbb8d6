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
    @Query("SELECT * FROM PeopleChannel ORDER BY personName ASC")
    fun observePeople(): LiveData<List<PeopleChannel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(people: List<PeopleChannel>)

    @Query("UPDATE PeopleChannel SET isSynced=:status WHERE channelId=:channelId")
    fun updateSynced(channelId: String, status: Boolean)

    @Update
    fun updateNotificationCount(people: List<PeopleChannel>)
}
