/*
 * Feeds a ViewPager with one data-bound page per tractor, showing its make and model. Every page
 * is rebuilt whenever notifyDataSetChanged runs, because getItemPosition always returns
 * POSITION_NONE. The UPI campaign chip is driven by a single shared listener: setting or clearing
 * it triggers that rebuild, so each page shows the chip only while a listener is set.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.models.Tractor
import app.databinding.ItemTractorPageBinding

class TractorPagerAdapter(val context: Context, rentalTractorList: List<Tractor>) : PagerAdapter() {
    private var rentalTractorList: List<Tractor> = rentalTractorList
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Overwritten by each instantiateItem call, so it only refers to the most recently built page.
     */
    private lateinit var binding: ItemTractorPageBinding

    private var onUpiCampaignClickListener: View.OnClickListener? = null
    /**
     * Only replaces the list and does not notify, so the caller must call notifyDataSetChanged to
     * refresh the pages.
     */
    fun setData(rt: List<Tractor>) {
        rentalTractorList = rt
    }

    override fun getCount(): Int {
        return rentalTractorList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Compares identity with the root view that instantiateItem returned, which the cast
        // assumes is a ConstraintLayout.
        return view === `object` as ConstraintLayout
    }

    override fun getItemPosition(`object`: Any): Int {
        // Tells the pager that every page is stale, so notifyDataSetChanged destroys and rebuilds
        // them all.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ConstraintLayout)
    }

    fun showUpiCampaignChip(mListener: View.OnClickListener?) {
        onUpiCampaignClickListener = mListener
        notifyDataSetChanged()
    }

    fun hideUpiCampaignChip() {
        onUpiCampaignClickListener = null
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding =
            DataBindingUtil.inflate(layoutInflater, LayoutIds.item_tractor_page, container, false)
        val tractor = rentalTractorList[position]
        binding.setTractor(tractor)
        binding.nameText.text = tractor.tractorMakeModel
        // Without a listener the chip keeps its layout's default visibility. The click handler
        // reads the field when clicked, and the rebuild after hiding removes those handlers.
        if (onUpiCampaignClickListener != null) {
            binding.statusChip.visibility = View.VISIBLE
            binding.statusChip.setOnClickListener { view: View? ->
                onUpiCampaignClickListener!!.onClick(view)
            }
        }
        // The pager requires the page to be added to the container before it is returned as the
        // key.
        container.addView(binding.getRoot())
        return binding.getRoot()
    }
}
