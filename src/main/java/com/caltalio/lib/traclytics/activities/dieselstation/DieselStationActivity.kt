package com.caltalio.lib.traclytics.activities.dieselstation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.base.BaseActivity2

// The diesel stations near the user (activity_diesel_station); the tree holds no source of stations to list
class DieselStationActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<app.databinding.BaseDataBinding>(this, LayoutIds.activity_diesel_station)
    }
}
