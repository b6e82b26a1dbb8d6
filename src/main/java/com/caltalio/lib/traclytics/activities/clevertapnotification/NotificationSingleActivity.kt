package com.caltalio.lib.traclytics.activities.clevertapnotification

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage

/** One news item (extra "intent_in_app_message"), opened from the news lists. */
class NotificationSingleActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_notification_single)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val message = intent.getSerializableExtra("intent_in_app_message") as InAppMessage
        supportActionBar?.title = message.title
        findViewById<TextView>(IdResources.tv_title).text = message.title
        findViewById<TextView>(IdResources.tv_message).text = message.body
        Glide.with(this).load(message.thumbnail).into(findViewById<ImageView>(IdResources.iv_image))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return true
    }
}
