package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.allreminder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.DateUtils
import app.channel.ChannelViewModelFactory
import app.channel2.ChannelViewModel
import app.databinding.ItemReminderBindingImpl
import app.model.ChannelDisplay
import app.model.PeopleActivityRecord
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addeditreminder.AddEditReminderActivity

// The upcoming reminders of one channel; a reminder can be added or edited from here.
class AllRemindersActivity : AppCompatActivity() {
    private val reminders = ArrayList<PeopleActivityRecord>()
    private lateinit var channelId: String
    private lateinit var channel: ChannelDisplay

    private class ViewHolder(val binding: ItemReminderBindingImpl) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_all_reminders)
        channelId = intent.getStringExtra("intent_channel_id") ?: ""
        channel = intent.getSerializableExtra("intent_reminder_home") as ChannelDisplay
        title = channel.title
        val list = findViewById<RecyclerView>(IdResources.rv_reminders)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun getItemCount() = reminders.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(ItemReminderBindingImpl(null, layoutInflater.inflate(LayoutIds.item_reminder, parent, false)))

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val reminder = reminders[position]
                val millis = DateUtils.parseReminderMillis(reminder.reminder.remindTs)
                holder.binding.setItemModel(reminder.reminder)
                holder.binding.executePendingBindings()
                holder.binding.tvDate.text = DateUtils.formatTimestamp(millis, "dd MMM yyyy")
                holder.binding.tvTime.text = DateUtils.formatTimestamp(millis, "hh:mm aa")
                holder.binding.ivEdit.setOnClickListener { openReminder(reminder) }
            }
        }
        val viewModel = ViewModelProvider(this, ChannelViewModelFactory(application, channelId, channel.channelType))
            .get(ChannelViewModel::class.java)
        viewModel.channelData.observe(this) {
            reminders.clear()
            reminders.addAll(it)
            list.adapter!!.notifyDataSetChanged()
        }
        findViewById<View>(IdResources.btn_add_reminder).setOnClickListener { openReminder(null) }
    }

    private fun openReminder(reminder: PeopleActivityRecord?) {
        val intent = Intent(this, AddEditReminderActivity::class.java)
        intent.putExtra("intent_channel_id", channelId)
        intent.putExtra("intent_channel_type", channel.channelType)
        if (reminder != null) {
            intent.putExtra("intent_is_edit", true)
            intent.putExtra("intent_reminder_activity", reminder)
        }
        startActivity(intent)
    }
}
