/*
 * Room data access for GeofenceDetails rows keyed by geoId. Bulk inserts skip any row whose key
 * already exists, while insertUpdate overwrites a single row. Reads come back as LiveData filtered
 * by tractor, and nuke empties the table.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails

@Dao
interface GeofenceDetailsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(details : List<GeofenceDetails>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUpdate(details : GeofenceDetails)

    /**
     * The LiveData emits again whenever Room sees this table change.
     */
    @Query("SELECT * FROM GeofenceDetails where tractor=:tractorId")
    fun getGeofenceByTractor(tractorId : String) : LiveData<List<GeofenceDetails>>

    @Query(value = "DELETE FROM GeofenceDetails")
    fun nuke()

    @Delete
    fun delete(details: GeofenceDetails)
}
