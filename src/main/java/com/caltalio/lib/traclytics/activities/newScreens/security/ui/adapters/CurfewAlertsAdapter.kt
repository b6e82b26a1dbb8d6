/*
 * Shows curfew alerts in a RecyclerView, each row showing two parts of the split timestamp and the
 * alert description. Callers push lists through the public differ, whose current list drives both
 * the item count and binding, and a row tap reports its position and alert to the optional
 * listener.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import api.TimestampFormatter
import app.databinding.CurfewAlertItemBinding
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts

class CurfewAlertsAdapter(val listener: AlertClickListener? = null) :
    RecyclerView.Adapter<CurfewAlertsAdapter.CurfewAlertListViewHolder>() {

    /**
     * Implemented by the host to react to a row tap; it receives the position captured at bind
     * time and the alert bound to that row.
     */
    interface AlertClickListener {
        fun onCurfewAlertClicked(position: Int, securityAlerts: SecurityAlerts)
    }

    private val differCallback = object : DiffUtil.ItemCallback<SecurityAlerts>() {
        override fun areItemsTheSame(
            oldItem: SecurityAlerts, newItem: SecurityAlerts
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: SecurityAlerts, newItem: SecurityAlerts
        ): Boolean {
            return false
        }
    }
    /**
     * Holds the list on screen; new lists are submitted through it, and the diff is computed off
     * the main thread before the adapter is notified.
     */
    val differ = AsyncListDiffer(this, differCallback)
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: CurfewAlertListViewHolder, position: Int) {
        holder.bind(position, differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurfewAlertListViewHolder {
        val binding = CurfewAlertItemBinding.inflate(LayoutInflater.from(parent.context))
        return CurfewAlertListViewHolder(binding)
    }

    inner class CurfewAlertListViewHolder(val binding: CurfewAlertItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, securityAlerts: SecurityAlerts) {
            // Indexes 1 and 2 of the split result are read, so splitTimestamp must return at least
            // three entries for every alert shown.
            val arr = TimestampFormatter.splitTimestamp(securityAlerts.timeStamp)
            binding.dateText.text = "${arr[1]}"
            binding.amountText.text = "${arr[2]}"
            binding.monthText.text = securityAlerts.description
            // The listener is optional; with none set, a tap does nothing.
            binding.root.setOnClickListener {
                listener?.onCurfewAlertClicked(position, securityAlerts)
            }
        }
    }
}
