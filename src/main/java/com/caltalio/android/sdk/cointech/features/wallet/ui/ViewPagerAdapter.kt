/*
 * Serves a caller-supplied list of fragment instances to ViewPager2, giving each page an id taken
 * from the fragment's hashCode. pageIds mirrors those ids and is rebuilt on every list change.
 * This keeps containsItem consistent with getItemId, so FragmentStateAdapter can tell which saved
 * pages still exist after postValues or a removal.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ViewPagerAdapter(fragmentList: ArrayList<Fragment>, fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val mainFragmentList = arrayListOf<Fragment>()
    /**
     * Computed over the still-empty list at this point; the init block replaces it once the
     * fragments are added.
     */
    private var pageIds: List<Long> = mainFragmentList.map { it.hashCode().toLong() }

    init {
        mainFragmentList.addAll(fragmentList)
        pageIds = mainFragmentList.map { it.hashCode().toLong() }
    }

    override fun getItemCount(): Int {
        return mainFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mainFragmentList[position]
    }

    /**
     * The id stays stable only while the same fragment instance stays in the list.
     */
    override fun getItemId(position: Int): Long {
        return mainFragmentList[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageIds.contains(itemId)
    }

    fun postValues(fragmentList: ArrayList<Fragment>) {
        mainFragmentList.clear()
        mainFragmentList.addAll(fragmentList)
        pageIds = mainFragmentList.map { it.hashCode().toLong() }
        // Refreshes every page rather than diffing the old and new lists.
        notifyDataSetChanged()
    }

    /**
     * Removes the first matching fragment; if it is absent, the position is -1, the ids are still
     * rebuilt, and nothing is notified.
     */
    fun notifyItemRemoved(fragment: Fragment) {
        val position = mainFragmentList.indexOf(fragment)
        mainFragmentList.remove(fragment)
        pageIds = mainFragmentList.map { it.hashCode().toLong() }
        if (position >= 0) {
            notifyItemRemoved(position)
        }
    }
}
