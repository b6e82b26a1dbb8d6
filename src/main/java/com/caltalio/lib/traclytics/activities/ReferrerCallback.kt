/*
 * Reads the Play install referrer once the referrer client reports setup finished, stores it in
 * private preferences, logs it as an analytics event and sends it with the current user id to the
 * traclytics API. Each of the three shown outcomes (success, RemoteException, non-OK response)
 * ends in activity.startLoadingTasks(), so the splash screen moves on whether or not a referrer
 * was read.
 */
package com.caltalio.lib.traclytics.activities

import android.content.Context
import android.os.RemoteException
import app.analytics.Analytics
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import api.AppConstants
import api.TraclyticsApi
import api.TractorDataHelper

internal class ReferrerCallback(private val installReferrerClient: InstallReferrerClient, private val activity: SplashActivity) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(i: Int) {
        if (i == InstallReferrerClient.InstallReferrerResponse.OK) {
            val response: ReferrerDetails?
            var sourceId: String? = null
            try {

                response = installReferrerClient.installReferrer
                // sourceId stays null when the client returns no details.
                sourceId = response?.installReferrer

            } catch (e: RemoteException) {
                // On failure nothing is stored, logged or sent, and the connection is not ended on
                // this path.
                e.printStackTrace()
                activity.startLoadingTasks()
                return
            }

            // commit() writes synchronously; a null sourceId acts as a remove of "referral_value"
            // rather than storing a value.
            activity.getSharedPreferences(
                    "com_caltalio_traclytics_referrel_pref",
                    Context.MODE_PRIVATE
            ).edit().putString(
                    "referral_value",
                    sourceId
            ).commit()

            // A missing referrer is logged as an empty string so the event map never holds null.
            Analytics.logEvent("app_sourceId", activity.getActivityContext(), mapOf("app_source_value" to (sourceId ?: "")))
            val installDetailsJson = TractorDataHelper.buildUserUrlJson(sourceId, AppConstants.CURRENT_USER_ID, activity.getActivityContext())
            TraclyticsApi.logInstallReferral(ReferrerJsonObserver(), installDetailsJson, activity.getActivityContext())

            // End the connection
            installReferrerClient.endConnection()

            activity.startLoadingTasks()
        } else {
            activity.startLoadingTasks()
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
