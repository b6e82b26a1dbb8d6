/*
 * Contract for one RecyclerView item type: it supplies stable item ids, creates view holders and
 * binds them by position.
 */
package app.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface RecyclerItemBinder<VH : RecyclerView.ViewHolder> {
    fun getItemId(position: Int): Long

    fun onCreateViewHolder(parent: ViewGroup): VH

    fun onBindViewHolder(holder: VH, position: Int, itemId: Long)
}
