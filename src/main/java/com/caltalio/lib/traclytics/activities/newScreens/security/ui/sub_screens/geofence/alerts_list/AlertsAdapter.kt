/*
 * Shows security alerts in a RecyclerView list. Each row gets the alert's description, its
 * timestamp formatted as hour and minute with AM/PM, and a fixed tractor image. A tap on a row
 * reports its position to the onClick callback, and list updates are diffed by
 * SecurityAlertsDiffUtil.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.alerts_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import api.DateUtils
import api.ImageLoader
import app.databinding.GeofenceAlertItemBinding
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts

class AlertsAdapter(private val onClick: (position: Int) -> Unit) :
    androidx.recyclerview.widget.ListAdapter<SecurityAlerts, AlertsAdapter.AlertListViewHolder>(
        SecurityAlertsDiffUtil()
    ) {

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: AlertListViewHolder, position: Int) {
        val event = getItem(position)

        holder.binding.apply {
            titleText.text = event.description
            // The timestamp is parsed into a date whose time value is reformatted with the pattern
            // hh:mm a, giving text such as 03:45 PM.
            val date = DateUtils.parseDate(event.timeStamp)
            timeText.text = DateUtils.formatDate(date.time, "hh:mm a")
            ImageLoader.load(ivTractor, DrawableIds.tractor_with_map)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AlertListViewHolder {
        val binding = GeofenceAlertItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlertListViewHolder(binding)
    }

    inner class AlertListViewHolder(val binding: GeofenceAlertItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is
                // being removed, so onClick may receive -1.
                onClick(absoluteAdapterPosition)
            }
        }
    }

    class SecurityAlertsDiffUtil : DiffUtil.ItemCallback<SecurityAlerts>() {
        override fun areItemsTheSame(
            oldItem: SecurityAlerts,
            newItem: SecurityAlerts,
        ): Boolean {
            // Identity is by reference, so an alert rebuilt with equal fields counts as a
            // different item and is handled as a removal plus an insertion rather than an in-place
            // update.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: SecurityAlerts,
            newItem: SecurityAlerts,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
