/*
 * Starts the recharge plan, status and request calls on the repository and exposes the
 * repository's own LiveData holders. Each call first checks connectivity. When online, the
 * repository method runs in viewModelScope on the IO dispatcher. When offline, an error Resource
 * with the no-internet message is posted to the matching LiveData, so observers get failures
 * through the same stream they watch for results.
 */
package app.subscription.dialog

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caltalio.android.sdk.cointech.utils.NetworkUtils
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargePlan
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargeRequestResponse
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargeStatus
import com.caltalio.lib.traclytics.activities.subscription.data.repository.RechargeRepository
import com.caltalio.lib.traclytics.base.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RechargeViewModel(applicationContext: Application) :
    AndroidViewModel(applicationContext) {
    val repository = RechargeRepository(applicationContext.baseContext)
    /**
     * This is the same object as repository.rechargePlans, so values posted here and values posted
     * by the repository reach the same observers.
     */
    val plansLiveData: MutableLiveData<Resource<HashMap<String, RechargePlan>>>
            = repository.rechargePlans

    val statusLiveData: MutableLiveData<Resource<RechargeStatus>>
            = repository.rechargeStatus

    val requestLiveData: MutableLiveData<Resource<RechargeRequestResponse>>
            = repository.rechargeRequestResult

    fun fetchRechargePlans(deviceId: Long) {
        NetworkUtils.isInternetAvailable { internetAvailable ->
            if (internetAvailable) {
                // viewModelScope cancels this work when the view model is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    repository.getRechargePlans(deviceId)
                }
            } else {
                // Uses postValue rather than setValue, so this works from whichever thread runs
                // the connectivity callback. The data field stays null on error.
                plansLiveData.postValue(
                    Resource.error(
                        data = null,
                        msg = getApplicationContext().getString(StringResourceIds.no_internet_snackbar)
                    )
                )
            }
        }
    }

    /**
     * Looks up a single recharge by id. Offline errors go to statusLiveData.
     */
    fun fetchRechargeStatus(rechargeId: Long) {
        NetworkUtils.isInternetAvailable { internetAvailable ->
            if (internetAvailable) {
                viewModelScope.launch(Dispatchers.IO) {
                    repository.getRechargeStatus(rechargeId)
                }
            } else {
                statusLiveData.postValue(
                    Resource.error(
                        data = null,
                        msg = getApplicationContext()
                            .getString(StringResourceIds.no_internet_snackbar)
                    )
                )
            }
        }
    }

    /**
     * Returns getApplication() typed as Application, which the error messages use to resolve
     * string resources.
     */
    fun getApplicationContext(): Application {
        return getApplication()
    }

    /**
     * Follows the same connectivity check and offline error path as the fetch calls, reporting to
     * requestLiveData.
     */
    fun requestRecharge(deviceId: Long, rechargePlanId: Long) {
        NetworkUtils.isInternetAvailable { internetAvailable ->
            if (internetAvailable) {
                viewModelScope.launch(Dispatchers.IO) {
                    repository.requestRecharge(deviceId, rechargePlanId)
                }
            } else {
                requestLiveData.postValue(
                    Resource.error(
                        data = null,
                        msg = getApplicationContext()
                            .getString(StringResourceIds.no_internet_snackbar)
                    )
                )
            }
        }
    }

}
