/*
 * Holds the curfew screen's calls into SecurityRepository, with the alert type fixed to curfew for
 * both the alert query and the setting post. The repository is injected from the application's
 * component in init. The outcome of each post is read from stateCurfewSetting, which is taken from
 * the repository rather than returned by the post calls.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.curfew

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.caltalio.lib.traclytics.MyApplication
import com.caltalio.lib.traclytics.activities.newScreens.security.data.SecurityRepository
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.AlertType
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.base.Resource

class CurfewAlertsViewModel(var applicationContext: Application) :
    AndroidViewModel(applicationContext) {

    lateinit var securityRepository: SecurityRepository

    /**
     * Kotlin runs initialisers in declaration order, so this block runs before stateCurfewSetting
     * reads the repository. If appComponent is null, nothing is injected and that read throws.
     */
    init {
        val appContainer = (applicationContext as MyApplication).appComponent
        appContainer?.injectCurfewAlertsViewModel(this)
    }

    // Alert type 4 is the curfew alert
    fun getCurfewAlerts(deviceId: Long, day: String): LiveData<Resource<List<SecurityAlerts>>> {
        return securityRepository.getAlertsByType(AlertType.TYPE_CURFEW, deviceId, day)
    }

    fun enableCurfewSettings(deviceId: Long,enabled: Boolean,startTime: String,endTime: String) {
        securityRepository.postAlertSetting(AlertType.TYPE_CURFEW,deviceId,enabled,startTime,endTime)
    }

    /**
     * The same post as enableCurfewSettings, with enabled forced to false.
     */
    fun disableCurfewSettings(deviceId: Long,startTime: String,endTime: String) {
        securityRepository.postAlertSetting(AlertType.TYPE_CURFEW,deviceId,false,startTime,endTime)
    }

    /**
     * The repository's own state, not a value tied to a single call, so results of posts from this
     * screen arrive here.
     */
    val stateCurfewSetting = securityRepository.stateAlertSetting

}
