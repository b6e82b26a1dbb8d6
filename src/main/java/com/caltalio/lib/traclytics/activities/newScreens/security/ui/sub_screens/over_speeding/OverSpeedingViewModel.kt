/*
 * Exposes the repository's over-speeding alert list and alert-setting result as LiveData. It
 * forwards load and enable requests for one device to the repository, and their results come back
 * through those same LiveData objects.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.AlertType
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.base.Resource
import javax.inject.Inject

class OverSpeedingViewModel(var applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    /**
     * This block must stay above the property initializers below, because they read repository and
     * Kotlin runs init blocks and initializers in declaration order. Moving it down would read the
     * lateinit field before injection.
     */
    init {
        (applicationContext as MyApplication).getAppComponent()?.injectOverSpeedingViewModel(this)
    }

    @Inject
    lateinit var repository: SecurityRepository
    val state: MutableLiveData<Resource<List<SecurityAlerts>>> = repository.mutableOverSpeedSecurityAlerts
    fun getOverSpeedSecurityAlerts(deviceId:Long) {
        repository.getOverSpeedSecurityAlerts(
            deviceId
        )
    }

    val stateOSSetting: LiveData<Resource<Any>> = repository.stateAlertSetting
    fun enableOSSettings(deviceId:Long, isEnabled:Boolean) {
        // alert setting type 2 is over-speeding
        repository.postAlertSetting(
            AlertType.TYPE_OVERSPEEDING,deviceId,
            isEnabled
        )
    }

}
