/*
 * Shows over-speeding alerts as a list of rows, each with the speed, a formatted time and the same
 * local icon, and passes the tapped alert to the caller's click handler. Callers fill it by
 * submitting lists to differ. Every position and the item count come from differ.currentList, so
 * rows change only once a submitted list has been applied.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import api.DateUtils
import api.ImageLoader
import app.databinding.OverspeedingItemBinding
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel

class OverSpeedingAlertsAdapter(
    private val clickListener: (OverSpeedingModel) -> Unit
) : RecyclerView.Adapter<OverSpeedingAlertsAdapter.AlertListViewHolder>() {

    /**
     * Both checks return false, so the differ matches no old row to a new one, and every submit
     * removes and reinserts all rows.
     */
    private val differCallback = object : DiffUtil.ItemCallback<OverSpeedingModel>() {
        override fun areItemsTheSame(oldItem: OverSpeedingModel, newItem: OverSpeedingModel): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: OverSpeedingModel, newItem: OverSpeedingModel): Boolean {
            return false
        }
    }

    val differ = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertListViewHolder {
        return AlertListViewHolder(
            OverspeedingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AlertListViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    inner class AlertListViewHolder(val binding: OverspeedingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OverSpeedingModel
        ) {
            with(binding) {
                speedText = item.speed

                timeText = DateUtils.formatTime(item.time)
                ImageLoader.loadDrawable(icon, DrawableIds.tractor_with_map)
                // The listener is set again on every bind, so a recycled row reports the alert it
                // shows now and not the one it showed before.
                root.setOnClickListener {
                    clickListener(item)
                }
            }
        }
    }


}
