/*
 * Room data access for SecurityAlerts rows keyed by id. Writes go through insertUpdate, which
 * inserts with IGNORE and then rewrites any clashing row through the column-by-column update
 * query. That way a refetched alert refreshes its server fields while the local isSeen flag
 * survives. Reads return LiveData filtered by device, alert type, day string or a millisecond time
 * window. Paged variants serve lists, and count queries return how many alerts are unseen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts

@Dao
interface SecurityAlertsDao {
    /**
     * Returns one row id per input alert in input order, with -1 where IGNORE skipped an existing
     * id; insertUpdate relies on that order to index back into alerts.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(alerts: List<SecurityAlerts>): List<Long>

    // Inserts new alerts; rows that already exist (insert returned -1) are updated in place
    @Transaction
    suspend fun insertUpdate(alerts: List<SecurityAlerts>){
        val insertResult = insert(alerts)
        for ((index,result) in insertResult.withIndex()){
            if (result == -1L){
                val trackerAlert = alerts[index]
                // isSeen is left out of this update, so an alert the user already saw stays seen.
                update(trackerAlert.id,
                    trackerAlert.title,
                    trackerAlert.description,
                    trackerAlert.alertId,
                    trackerAlert.timeStamp,
                    trackerAlert.alertIconUrl,
                    trackerAlert.deviceId,
                    trackerAlert.isEnabled,
                    trackerAlert.latitude,
                    trackerAlert.longitude,
                    trackerAlert.centerLatitude,
                    trackerAlert.centerLongitude,
                    trackerAlert.radius,
                    trackerAlert.speed)
            }
        }
    }

    @Query("SELECT * FROM SecurityAlerts where alertId == :type and deviceId = :deviceId")
    fun getAlertsByAlertType(type : Long, deviceId: Long) : LiveData<List<SecurityAlerts>>

    /**
     * day holds the yyyy-MM-dd text computed when the row was written, so callers must pass a date
     * in that same format.
     */
    @Query("SELECT * FROM SecurityAlerts where alertId == :type and deviceId = :deviceId and day=:day")
    fun getAlertsByDay(type : Long, deviceId: Long, day: String) : LiveData<List<SecurityAlerts>>

    @Query(value = "SELECT * FROM SecurityAlerts")
    fun getAllAlerts(): LiveData<List<SecurityAlerts>>

    /**
     * The window is half-open, with from included and to excluded, so back-to-back windows never
     * count the same alert twice.
     */
    @Query(value = "SELECT * FROM SecurityAlerts where timeStampInLong>=:from and timeStampInLong<:to " +
            " and deviceId = :deviceId order by timeStampInLong desc LIMIT :pageSize OFFSET :pageIndex ")
    /**
     * pageIndex is the SQL OFFSET, a count of rows rather than a page number: with pageSize 20 and
     * pageIndex 40, this returns rows 41 to 60, newest first.
     */
    fun getAlertsByTime(from: Long, to: Long, deviceId: Long, pageSize: Long=  20L, pageIndex: Long
    ): LiveData<List<SecurityAlerts>>

    @Query(value = "SELECT * FROM SecurityAlerts where deviceId = :deviceId order by timeStampInLong desc LIMIT :pageSize OFFSET :pageIndex ")
    fun getAllAlerts(pageSize: Long =  20L, deviceId: Long, pageIndex: Long
    ): LiveData<List<SecurityAlerts>>

    @Query(value = "SELECT * FROM SecurityAlerts where timeStampInLong>=:from and timeStampInLong<:to " +
            " and deviceId = :deviceId and alertId=:overSpeedId")
    fun getTodaysOverSpeedAlerts(from: Long, to: Long, deviceId: Long, overSpeedId: Long
    ): LiveData<List<SecurityAlerts>>

    /**
     * isSeen is stored as an integer, so 0 means not yet seen.
     */
    @Query(value = "SELECT count(*) from SecurityAlerts WHERE isSeen = 0 and deviceId =:deviceId" )
    fun getUnseenCount(deviceId: Long): LiveData<Int>


    @Query(value = "SELECT count(*) FROM SecurityAlerts where timeStampInLong>=:from and timeStampInLong<:to  and deviceId = :deviceId and isSeen = 0")
    fun getUnseenCountForDay(from: Long, to: Long, deviceId: Long): LiveData<Int>

    /**
     * These non-suspend calls run on the caller's thread, which Room rejects on the main thread
     * unless the database allows it.
     */
    @Delete
    fun delete(alert: SecurityAlerts)


    @Query(value = "DELETE FROM SecurityAlerts")
    fun nuke()

    @Query("UPDATE securityalerts SET title=:title, description=:description, alertId=:alertId, \n" +
            "         timeStamp=:timeStamp, alertIconUrl=:alertIconUrl, deviceId=:deviceId, isEnabled=:isEnabled,\n" +
            "         latitude=:latitude, longitude=:longitude, centerLatitude=:centerLatitude, centerLongitude=:centerLongitude,\n" +
            "         radius=:radius, speed=:speed\n" +
            "         WHERE id=:id")
    suspend fun update(id : Long, title : String, description : String?, alertId : Long,
                       timeStamp : String, alertIconUrl : String, deviceId : Long, isEnabled : Boolean,
                       latitude : Double, longitude : Double, centerLatitude : Double?, centerLongitude : Double?,
                       radius : Double?, speed : Long)

    /**
     * Matches the row by its id primary key and writes every column, isSeen included.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(alert: SecurityAlerts)
}
