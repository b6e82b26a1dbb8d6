/*
 * Implements the local security data source by passing each call straight to one of two DAOs.
 * Alert queries and writes go to the alerts DAO, and geofence reads and writes go to the geofence
 * DAO. Reads return the DAO's LiveData, so callers observe results as they change rather than
 * receiving them once. The suspend writes must be called from a coroutine. No filtering or
 * transformation happens here; some calls only reorder their arguments.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data

import androidx.lifecycle.LiveData
import api.AppConstants
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.SecurityLocalDataSource

class SecurityLocalDataSourceImp(
    private val dao: SecurityAlertsDao,
    private val geofenceDao: GeofenceDetailsDao
) : SecurityLocalDataSource {
    override fun getAlertsByAlertType(
        userId: Long,
        alertType: Long
    ): LiveData<List<SecurityAlerts>> = dao.getAlertsByAlertType(userId, alertType)

    override fun getAlertsByDay(
        userId: Long,
        alertType: Long,
        day: String
    ): LiveData<List<SecurityAlerts>> = dao.getAlertsByDay(userId, alertType, day)

    override fun getAllAlerts(): LiveData<List<SecurityAlerts>> = dao.getAllAlerts()


    /**
     * Clears alerts only, through the alerts DAO; stored geofences are left untouched.
     */
    override suspend fun nukeAlerts() = dao.nuke()

    override fun updateToDB(data: SecurityAlerts) = dao.update(data)


    /**
     * The DAO call takes the ids as user, tractor, product, the reverse of this method's
     * parameters, so the order here must match the DAO signature.
     */
    override fun getAllFromDB(
        productId: Long,
        tractorId: Long,
        userId: Long
    ): LiveData<List<SecurityAlerts>> = dao.getAllAlerts(userId, tractorId, productId)

    /**
     * Forwarded as limit, product, from, user, tractor, which differs from this method's own
     * order; reordering carelessly would mix up the tractor and user ids, since both are Long.
     */
    override fun getFromDB(
        limit: Long,
        productId: Long,
        from: Long,
        tractorId: Long,
        userId: Long
    ): LiveData<List<SecurityAlerts>> = dao.getAlertsByTime(limit, productId, from, userId, tractorId)

    override fun getUnseenCount(productId: Long): LiveData<Int> = dao.getUnseenCount(productId)

    /**
     * Passes tillStartOfDay before from and fixes the alert type to the over-speed constant, so
     * callers cannot ask for another type.
     */
    override fun getTodaysOverSpeedAlert(
        from: Long,
        tillStartOfDay: Long,
        productId: Long
    ): LiveData<List<SecurityAlerts>> =
        dao.getTodaysOverSpeedAlerts(
            tillStartOfDay,
            productId,
            from,
            AppConstants.OVER_SPEED_ALERT_ID
        )

    override fun getGeofences(tractorId: String): LiveData<List<GeofenceDetails>> = geofenceDao.getGeofenceByTractor(tractorId)

    override suspend fun insert(list: List<SecurityAlerts>) = dao.insertUpdate(list)

    override suspend fun insertGeofences(list: List<GeofenceDetails>) = geofenceDao.insert(list)

    override suspend fun insertUpdateGeofence(details: GeofenceDetails) = geofenceDao.insertUpdate(details)

    override fun getUnseenCountForDay(
        productId: Long,
        tractorId: Long,
        userId: Long
    ): LiveData<Int> = dao.getUnseenCountForDay(productId, tractorId, userId)
}
