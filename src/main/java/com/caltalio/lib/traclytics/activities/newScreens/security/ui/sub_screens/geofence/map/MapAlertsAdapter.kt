/*
 * Shows a device's security alerts as list rows. Each row shows the alert's description, its
 * timestamp as a 12-hour time and an icon loaded from the alert's URL. The ListAdapter compares
 * submitted lists with SecurityAlertsDiffUtil, so only changed rows are rebound.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import api.DateUtils
import api.ImageLoader
import app.databinding.GeofenceMapItemBinding
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts

class MapAlertsAdapter : ListAdapter<SecurityAlerts, MapAlertsAdapter.AlertListViewHolder>(SecurityAlertsDiffUtil()) {

    inner class AlertListViewHolder(val binding: GeofenceMapItemBinding) : RecyclerView.ViewHolder(binding.root)

    class SecurityAlertsDiffUtil : DiffUtil.ItemCallback<SecurityAlerts>() {
        /**
         * Rows match only when both lists hold the same object reference. An equal alert in a
         * freshly built list counts as a new item, so its contents are never compared.
         */
        override fun areItemsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: SecurityAlerts, newItem: SecurityAlerts): Boolean = oldItem == newItem
    }

    /**
     * Reads currentList, so the count always follows the last list submitted to this adapter.
     */
    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val adapterLayoutBinding = GeofenceMapItemBinding.inflate(layoutInflater, parent, false)
        return AlertListViewHolder(adapterLayoutBinding)
    }

    override fun onBindViewHolder(holder: AlertListViewHolder, position: Int) {
        val alert = getItem(position)
        holder.binding.subtitleText.text = alert.description

        // The timestamp is parsed and then reformatted with "hh:mm a", so an alert at 14:05 shows
        // as "02:05 PM".
        val parsedDate = DateUtils.parse(alert.timeStamp)
        holder.binding.titleText.text = DateUtils.format(parsedDate.time, "hh:mm a")

        ImageLoader.loadImage(
            holder.binding.iconStart,
            alert.alertIconUrl
        )
    }
}
