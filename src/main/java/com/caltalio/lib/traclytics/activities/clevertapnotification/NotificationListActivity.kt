/*
 * Shows the inbox messages passed in the launching intent, with tag chips that filter the list and
 * callbacks for opening, liking and sharing a message. onCreate must set binding, messages,
 * newsTag and sharedPreferences before initViews, because initViews builds the adapter and chips
 * from them and chip setup may filter right away by newsTag. Liked message ids persist as a string
 * set under "key_news_like_set" and are handed to the adapter on every list update.
 */
package com.caltalio.lib.traclytics.activities.clevertapnotification

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityNotificationListBinding
import media.ImageShare
import api.UiHelper as SnackbarUtils
import app.news.InAppMessageAdapter
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.MenuIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.Settings.SettingsActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import utils.StringUtils
import app.analytics.Analytics
import logging.Logger

class NotificationListActivity : BaseActivity2() {

    private lateinit var binding: ActivityNotificationListBinding
    private lateinit var adapter: InAppMessageAdapter
    private lateinit var sharedPreferences: SharedPreferences
    private val tagSet: MutableSet<String> = mutableSetOf()
    private var messages = ArrayList<InAppMessage>()
    private var filteredMessages = ArrayList<InAppMessage>()
    private var newsTag: String = ""


    /**
     * Marks the message read in the CleverTap inbox unless it is already read or has id "_0_1" or
     * "_0_2", then opens the detail screen with the message and the list supplied by the adapter.
     */
    private val onItemClick: (InAppMessage, ArrayList<InAppMessage>) -> Unit = { message, list ->
        if (!message.isRead && message.id != "_0_1" && message.id != "_0_2") {
            val cleverTapAPI = CleverTapAPI.getDefaultInstance(this)
            cleverTapAPI?.markReadInboxMessage(message.id)
        }
        Logger.log("list size is in listActivity " + list.size)
        val intent = Intent(this, NotificationSingleActivity::class.java)
        intent.putExtra("intent_in_app_message", message)
        intent.putExtra("NEWS_CLEVERTAP", list)
        startActivity(intent)
    }

    /**
     * A null bitmap means a like and a non-null bitmap means a share; a like is logged and stored
     * only the first time for a given message id.
     */
    private val onLikeOrShare: (InAppMessage, Bitmap?) -> Unit = { message, bitmap ->
        if (bitmap == null) {
            val newsLiked = sharedPreferences.getStringSet("key_news_like_set", setOf())
            if (newsLiked != null && !newsLiked.contains(message.id)) {
                Analytics.logEventWithDetails("news_like", this, message.title, message.tags)
                // Builds a new set instead of adding to the one from getStringSet, since that
                // returned set is not meant to be modified.
                val postList = mutableSetOf(message.id).apply { addAll(newsLiked) }
                sharedPreferences.apply {
                    edit().apply {
                        putStringSet("key_news_like_set", postList)
                        commit()
                    }
                }
            }
        } else {
            Analytics.logEventWithDetails("news_share", this, message.title, message.tags)
            val uri = ImageShare.saveBitmap(this, bitmap)
            ImageShare.shareNews(uri, message, this)
        }
    }

    private fun initViews() {
        val newsLiked = sharedPreferences.getStringSet("key_news_like_set", setOf())
        Analytics.logEvent("all_news", this, null)
        adapter = InAppMessageAdapter(onItemClick, onLikeOrShare)
        binding.notificationList.adapter = adapter

        // With no messages the list is hidden and the adapter gets no data, yet chips are still
        // built, which yields none because no tags exist.
        if (messages.isEmpty()) {
            binding.notificationList.visibility = View.GONE
        } else {
            binding.notificationList.visibility = View.VISIBLE
            if (newsLiked?.isEmpty() == true) {
                adapter.updateMessages(messages, emptyList())
            } else {
                adapter.updateMessages(messages, newsLiked!!.toList())
            }
        }
        updateTagChips()
    }

    private fun readNewsTag() {
        if (intent.hasExtra("news_tag")) {
            newsTag =
                    if (intent.getStringExtra("news_tag") != null) intent!!.getStringExtra(
                            "news_tag"
                    ).toString()
                    else ""
        }
    }

    /**
     * Adds every message's tags to tagSet and drops the blank tag so no empty chip is created;
     * tagSet is a field that is never cleared, so tags from earlier calls remain.
     */
    private fun updateTagChips() {
        messages.forEach {
            tagSet.addAll(it.tags)
            Logger.log("clevertap tagset arraylist: ${it.tags.firstOrNull()} ")
        }
        tagSet.remove("")
        Logger.log("clevertap tagset set:" + tagSet.firstOrNull() + " size " + tagSet.size)
        if (tagSet.isNotEmpty()) {
            addTagChips(binding.chipGroup, tagSet)
        }
    }

    private fun addTagChips(chipGroup: ChipGroup, tags: Set<String>) {
        // Existing chips are removed first so rebuilding does not duplicate them.
        chipGroup.removeAllViews()
        for (tag in tags) {
            val chip = Chip(this)
            chip.text = tag
            chip.tag = tag
            chip.isCheckable = true
            chip.setTextColor(SnackbarUtils.getTextColor())
            chip.setCheckedIconResource(DrawableIds.ic_check_circle_red_24dp)
            // After the click, a checked chip in the group means filter by this chip's tag; no
            // checked chip means the click unchecked it, so the empty filter restores all
            // messages.
            chip.setOnClickListener { view ->
                if (chipGroup.checkedChipId != -1) {
                    filterByTag(chip.tag.toString())
                } else {
                    filterByTag("")
                }
            }
            chipGroup.addView(chip)
        }
        // Preselects the chip whose tag equals newsTag from the intent and applies its filter,
        // e.g. newsTag "sports" checks the "sports" chip and shows only messages tagged "sports";
        // an empty newsTag matches nothing since the blank tag was removed.
        for (i in 0 until chipGroup.childCount) {
            if (chipGroup.getChildAt(i).tag == newsTag) {
                (chipGroup.getChildAt(i) as Chip).isChecked = true
                filterByTag((chipGroup.getChildAt(i) as Chip).tag.toString())
            }
        }
    }

    /**
     * An empty text shows all messages; otherwise keeps messages whose tags contain the exact
     * text, e.g. tags [a,b], [b], [c] filtered by "b" keep the first two.
     */
    private fun filterByTag(text: String) {
        val newsLiked = sharedPreferences.getStringSet("key_news_like_set", setOf())
        if (StringUtils.isNullOrEmpty(text)) {
            adapter.updateMessages(messages, newsLiked?.toList())
        } else {
            val list = ArrayList<InAppMessage>()
            for (message in messages) {
                if (message.tags.contains(text)) {
                    list.add(message)
                }
            }
            filteredMessages = list
            adapter.updateMessages(filteredMessages, newsLiked?.toList())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
                this, LayoutIds.activity_notification_list
        )
        supportActionBar?.setTitle(getString(StringResourceIds.all_news))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The cast expects the extra to hold an ArrayList of InAppMessage.
        messages = intent.getSerializableExtra("NEWS_CLEVERTAP") as ArrayList<InAppMessage>
        readNewsTag()
        // Same preference file that onLikeOrShare and filterByTag read the liked-news set from.
        sharedPreferences = getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        initViews()

    }

    /**
     * Reuses the home screen menu but hides the onboard and notifications items.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_home_screen, menu)
        val itemOnboard = menu!!.findItem(IdResources.action_onboard)
        val itemNotifications = menu.findItem(IdResources.action_notifications)
        itemOnboard.isVisible = false
        itemNotifications.isVisible = false
        return true
    }

    /**
     * Up navigation behaves like back; every item is reported as handled by returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressed();
            IdResources.action_settings_screen -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
            }
        }
        return true
    }
}
