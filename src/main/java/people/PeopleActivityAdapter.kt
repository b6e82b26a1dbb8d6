package people

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemActivityTransactionRightBindingImpl
import app.databinding.MessageLeftItemBindingImpl
import app.databinding.ItemActivityReminderRightBindingImpl
import app.databinding.MessageLeftItemBinding
import app.model.PeopleActivity
import app.model.PeopleChannel
import com.caltalio.lib.traclytics.LayoutIds
import types.ActivityType

/** One person's timeline: entries given and taken, reminders and notes, each in its own row. */
class PeopleActivityAdapter(
    private val context: Context,
    private val peopleChannel: PeopleChannel,
    private val onItemClick: (PeopleActivity) -> Unit
) : ListAdapter<PeopleActivity, PeopleActivityAdapter.ViewHolder>(object : DiffUtil.ItemCallback<PeopleActivity>() {
    override fun areItemsTheSame(oldItem: PeopleActivity, newItem: PeopleActivity) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PeopleActivity, newItem: PeopleActivity) = oldItem == newItem
}) {

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = when (getItem(position).activityType) {
        ActivityType.TRANSACTION.value -> LayoutIds.item_activity_transaction_right
        ActivityType.REMINDER.value -> LayoutIds.item_activity_reminder_right
        else -> LayoutIds.item_activity_message_left
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        return ViewHolder(
            when (viewType) {
                LayoutIds.item_activity_transaction_right -> ItemActivityTransactionRightBindingImpl(null, view)
                LayoutIds.item_activity_reminder_right -> ItemActivityReminderRightBindingImpl(null, view)
                else -> MessageLeftItemBindingImpl(null, view)
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val activity = getItem(position)
        when (val binding = holder.binding) {
            is ItemActivityTransactionRightBindingImpl -> {
                binding.setTripSummary(activity.transaction)
                binding.setSubtitle(activity.activityTs ?: "")
            }
            is ItemActivityReminderRightBindingImpl -> {
                binding.setItem(activity.reminder)
                binding.setItemId(activity.reminderMillis)
                binding.setLabel(activity.activityTs ?: "")
            }
            is MessageLeftItemBinding -> {
                binding.titleText.text = peopleChannel.personName
                binding.setMessage(activity.note?.text)
            }
        }
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick(activity) }
    }

    /** The date of a row, shown over the list while the row is at its top. */
    fun getHeader(position: Int) = getItem(position).activityTs?.substringBefore(' ') ?: ""
}
