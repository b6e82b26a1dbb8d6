/*
 * Feeds the map screen's card strip from a list submitted to differ, binding each alert's speed,
 * formatted time and icon URL into one card. Position lookups and the count both read
 * differ.currentList, so getItemByPosition matches what is on screen.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import api.DateUtils
import api.ImageLoader
import app.databinding.MapItemCardBinding
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel

class OverSpeedingMapAdapter :
    RecyclerView.Adapter<OverSpeedingMapAdapter.AlertListViewHolder>() {

    /**
     * Both checks return false, so every submitted list counts as all-new rows and every card is
     * rebound.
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
            MapItemCardBinding.inflate(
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

    /**
     * Lets the activity turn a scroll position back into its alert. The position must lie within
     * currentList, or the list lookup throws.
     */
    fun getItemByPosition(position: Int): OverSpeedingModel {
        return differ.currentList[position]
    }

    inner class AlertListViewHolder(val binding: MapItemCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: OverSpeedingModel
        ) {
            with(binding) {
                tvSpeed.text = item.speed
                tvTime.text = DateUtils.formatTime(item.time)
                // Unlike the alerts list, which shows one local drawable for every row, each card
                // loads its own icon from the alert's URL.
                ImageLoader.loadUrl(ivIcon,item.iconUrl)
            }
        }
    }


}
