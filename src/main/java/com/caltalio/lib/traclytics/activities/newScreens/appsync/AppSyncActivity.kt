/*
 * Shows a sync screen, then moves on to the screen passed in the "nextScreen" intent extra two
 * seconds after the view model's apiStatus reaches a finished state. onCreate binds the layout,
 * gets the view model, reads the optional extra and only then starts observing. Success, failure
 * and error are all treated alike, so the user leaves whatever the outcome. If no extra was
 * supplied, nothing navigates.
 */
package com.caltalio.lib.traclytics.activities.newScreens.appsync

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import api.TractorDataHelper
import app.databinding.ActivityAppSyncBinding
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.base.BaseActivity2
import traclytics.api.RequestState
import y3.AppSyncViewModel

class AppSyncActivity : BaseActivity2() {

    private lateinit var binding: ActivityAppSyncBinding
    private lateinit var viewModel: AppSyncViewModel

    /**
     * Set only when the launching intent carries "nextScreen"; otherwise it stays uninitialised.
     */
    private lateinit var nextScreen: Intent

    private fun observeApiStatus() {

        viewModel.apiStatus.observe(this, Observer {
            if (it == RequestState.SUCCESSFUL || it == RequestState.UNSUCCESSFUL || it == RequestState.ERROR) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // This check keeps a missing extra from throwing
                    // UninitializedPropertyAccessException inside the delayed callback.
                    if (::nextScreen.isInitialized) {
                        TractorDataHelper.startActivityClearTop(
                            nextScreen, applicationContext
                        )
                    }
                }, 2000)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_app_sync)

        viewModel = ViewModelProviders.of(this)[AppSyncViewModel::class.java]
        // Lets LiveData-bound views in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this

        if (intent.hasExtra("nextScreen")) {
            this.nextScreen = intent.getParcelableExtra("nextScreen")!!
        }

        observeApiStatus()
    }
}
