/*
 * Lists security alerts in a RecyclerView backed by a mutable in-memory list. updateList replaces
 * the whole list, while addToList merges a batch in by id, dropping stored copies and appending
 * the new alerts at the end; both then redraw every row. Each row shows the title, description, an
 * icon loaded from its URL, a short or full date and a background marking unseen alerts. Binding
 * and taps are both reported to the required listener.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import api.DateUtils
import api.TimestampFormatter
import api.TractorDataHelper
import api.isCurrentYear
import app.databinding.ItemSecurityAlertBinding
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import java.util.Calendar

class SecurityAlertsAdapter(val listener: AlertClickListener) :
    RecyclerView.Adapter<SecurityAlertsAdapter.AlertListViewHolder>() {
    /**
     * onBind runs each time a row is bound, so the host hears about rows as they appear;
     * onAlertClicked fires on a container tap.
     */
    interface AlertClickListener {

        fun onBind(
            position: Int,
            item: SecurityAlerts,

            )

        fun onAlertClicked(position: Int, item: SecurityAlerts)
    }

    var alerts = arrayListOf<SecurityAlerts>()
    /**
     * For each incoming alert, the first stored alert with the same id is removed, then all
     * incoming alerts are appended in their given order. For example, stored ids [1, 2, 3] plus
     * incoming [2, 4] gives [1, 3, 2, 4]. Only one match per incoming alert is removed, so
     * duplicate ids already stored stay.
     */
    fun addToList(alerts: List<SecurityAlerts>) {
        alerts.forEach { alert ->
            val existingAlert = this.alerts.firstOrNull { it.id == alert.id }
            if (existingAlert != null) {
                this.alerts.remove(existingAlert)

            }
        }
        this.alerts.addAll(alerts)
        // No per-item change is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alerts.size
    }

    fun updateList(alerts: List<SecurityAlerts>) {
        this.alerts.clear()
        this.alerts.addAll(alerts)
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: AlertListViewHolder, position: Int) {
        holder.bind(position, alerts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertListViewHolder {
        val binding = ItemSecurityAlertBinding.inflate(LayoutInflater.from(parent.context))
        return AlertListViewHolder(binding)
    }

    inner class AlertListViewHolder(val binding: ItemSecurityAlertBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: SecurityAlerts) {
            binding.alertTime.text = item.title
            binding.alertTitle.text = item.description
            binding.icon.load(item.alertIconUrl)
            val timeInMillis = DateUtils.parseDate(item.timeStamp)
            val cal = Calendar.getInstance()
            cal.time = timeInMillis
            // In the current year the subtitle is the day, its ordinal suffix and the month name;
            // day 3 gives "3" followed by getOrdinalSuffix(3), a space and getMonthName for the
            // zero-based Calendar month. Other years fall back to the fully formatted timestamp.
            val day = cal[Calendar.DAY_OF_MONTH]
            val dateTime = if (timeInMillis.isCurrentYear()) "$day${TractorDataHelper.getOrdinalSuffix(day)}" + " " +
                    DateUtils.getMonthName(cal.get(Calendar.MONTH), true)
            else {
                TimestampFormatter.formatTimestamp(item.timeStamp)
            }
            binding.alertSubtitle.text = dateTime

            // Unseen alerts get alert_unseen_color and seen ones white, resolved against the
            // current theme; setting it on every bind also replaces the colour left on a recycled
            // row.
            val color = if (item.isSeen) ResourcesCompat.getColor(
                binding.root.context.resources, R.color.white, binding.root.context.theme
            ) else ResourcesCompat.getColor(
                binding.root.context.resources,
                R.color.alert_unseen_color,
                binding.root.context.theme
            )

            binding.container.setBackgroundColor(color)
            listener.onBind(position, item)
            binding.container.setOnClickListener {
                listener.onAlertClicked(position, item)
            }

        }
    }

    class SecurityAlertsDiffUtil : DiffUtil.ItemCallback<SecurityAlerts>() {
        override fun areItemsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean {
            return oldItem == newItem
        }
    }
}
