/*
 * Drives the Play Core in-app update flow for one activity. Construction creates the
 * AppUpdateManager, asks for update info, starts the flow when updateAvailability() equals 2, and
 * registers this object for install state changes. currentType 0 uses OPTIONAL_REQUEST_CODE and 1
 * uses IMMEDIATE_REQUEST_CODE. The host activity must forward onResume, onActivityResult and
 * onDestroy. A matching install status, from onResume or onStateUpdate, shows a Snackbar whose
 * RESTART action calls completeUpdate.
 */
package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState

import com.google.android.play.core.install.InstallStateUpdatedListener

class InAppUpdate @JvmOverloads constructor(private val parentActivity: Activity, private var currentType: Int = 0
) : InstallStateUpdatedListener {

    /**
     * Request codes let onActivityResult tell the result of the type-0 flow from that of the
     * type-1 flow.
     */
    private val OPTIONAL_REQUEST_CODE = 501
    private val IMMEDIATE_REQUEST_CODE = 502
    private var appUpdateManager: AppUpdateManager

    /**
     * When update is downloaded already and completed
     */
    private fun flexibleUpdateDownloadCompleted() {
        try {
            val snackbar =
                Snackbar.make(parentActivity.window.decorView.findViewById<android.view.View>(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction("RESTART") { appUpdateManager.completeUpdate() }
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.show()
        } catch (e: Exception) {
        }
    }

    /**
     * function start update flexible and ILEIMMEDTE
     */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo, currentType: Int) {
        // The request code is chosen from the stored type before the argument overwrites it; a
        // stored type other than 0 or 1 starts no flow. The init block passes the stored type, and
        // onResume passes 1.
        when (this.currentType) {
            0 -> appUpdateManager.startUpdateFlowForResult(appUpdateInfo, currentType, parentActivity, OPTIONAL_REQUEST_CODE)
            1 -> appUpdateManager.startUpdateFlowForResult(appUpdateInfo, currentType, parentActivity, IMMEDIATE_REQUEST_CODE)
        }
        this.currentType = currentType
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            OPTIONAL_REQUEST_CODE ->                 // Handle the user's approval status here.
                if (resultCode != Activity.RESULT_OK) {
                    Log.e("ERROR", "Update flow failed! Result code: $resultCode")
                }
            IMMEDIATE_REQUEST_CODE ->                 // Handle the user's approval status here.
                if (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER) {
                    try {
                        parentActivity.finish()
                        System.exit(0)
                        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * onDestroy remove lister when destroyed
     */
    fun onDestroy() {
        // Must be called so that install state callbacks stop reaching this object, which holds
        // the activity.
        appUpdateManager.unregisterListener(this)
    }

    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (currentType == 0) {
                // If the update is downloaded but not installed,
                // notify the user to complete the update.
                if (appUpdateInfo.installStatus() == 11) {
                    flexibleUpdateDownloadCompleted()
                }
            } else if (currentType == 1) {
                startUpdate(appUpdateInfo!!, 1)
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        // This callback can fire while the app is open; it checks the same status value as
        // onResume.
        if (state.installStatus() == 11) {
            flexibleUpdateDownloadCompleted()
        }
    }

    /**
     * in app update constructor
     */
    init {
        appUpdateManager = AppUpdateManagerFactory.create(parentActivity)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == 2) {
                startUpdate(appUpdateInfo, currentType)
            }
        }
        // The listener is registered right after the asynchronous info request is queued, so state
        // changes from a flow it starts are received.
        appUpdateManager.registerListener(this)
    }
}
