package com.caltalio.android.sdk.cointech.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.c
import com.google.android.play.core.install.InstallState

import ib.b_2

class InAppUpdate @JvmOverloads constructor(private val parentActivity: Activity, private var currentType: Int = 0
) : b_2 {

    private val OPTIONAL_REQUEST_CODE = 501
    private val IMMEDIATE_REQUEST_CODE = 502
    private var appUpdateManager: com.google.android.play.core.appupdate.b_2

    /**
     * When update is downloaded already and completed
     */
    private fun flexibleUpdateDownloadCompleted() {
        try {
            val snackbar =
                Snackbar.p0(parentActivity.window.decorView.findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
            snackbar.s0("RESTART") { appUpdateManager.c() }
            snackbar.t0(Color.WHITE)
            snackbar.Z()
        } catch (e: Exception) {
        }
    }

    /**
     * function start update flexible and ILEIMMEDTE
     */
    private fun startUpdate(appUpdateInfo: a_2, currentType: Int) {
        when (this.currentType) {
            0 -> appUpdateManager.e(appUpdateInfo, currentType, parentActivity, OPTIONAL_REQUEST_CODE)
            1 -> appUpdateManager.e(appUpdateInfo, currentType, parentActivity, IMMEDIATE_REQUEST_CODE)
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
        appUpdateManager.a(this)
    }

    fun onResume() {
        appUpdateManager.d().addOnSuccessListener { appUpdateInfo ->
            if (currentType == 0) {
                // If the update is downloaded but not installed,
                // notify the user to complete the update.
                if (appUpdateInfo.a() == 11) {
                    flexibleUpdateDownloadCompleted()
                }
            } else if (currentType == 1) {
                startUpdate(appUpdateInfo!!, 1)
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.c() == 11) {
            flexibleUpdateDownloadCompleted()
        }
    }

    /**
     * in app update constructor
     */
    init {
        appUpdateManager = c.a(parentActivity)
        appUpdateManager.d().addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.c() == 2) {
                startUpdate(appUpdateInfo, currentType)
            }
        }
        appUpdateManager.b(this)
    }
}
