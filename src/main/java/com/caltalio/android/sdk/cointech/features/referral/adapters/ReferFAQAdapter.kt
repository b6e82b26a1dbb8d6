/*
 * Shows an expandable list of FAQ questions, each with a numbered list of answers. submitList
 * stores the ordered question strings and a map from each question to its answers. DiffUtil
 * compares the old and new question strings. FAQViewHolder.bind then sets the question as the
 * header text, builds the numbered answer text from the map, and wires the header tap to show or
 * hide the answer block. Every question in the list must have an entry in the map before it is
 * bound.
 */
package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferEarnFaqItemSdkBinding

class ReferFAQAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Question order used for positions and counts; DiffUtil also compares against it, and the key
     * of each entry is looked up in questionsMap.
     */
    private var questionsList: MutableList<String> = mutableListOf()
    /**
     * Answers keyed by question text; it is replaced in full on every submitList.
     */
    private var questionsMap: MutableMap<String, List<String>> = mutableMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = RecyclerviewReferEarnFaqItemSdkBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return FAQViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerData = questionsList[position]
        (holder as FAQViewHolder).bind(headerData)
    }

    override fun getItemCount(): Int {
        return questionsList.size
    }

    /**
     * A null map is stored as an empty map, so any later bind would then find no entry for the
     * question.
     */
    fun submitList(
        list: List<String>,
        map: Map<String, List<String>>?
    ) {

        // calculateDiff finishes before the clear below, so it still sees the old contents even
        // though oldList is the same list object that is refilled next.
        val diffUtilResult = DiffUtil.calculateDiff(
            FAQDiffCallback(
                oldList = this.questionsList,
                newList = list
            )
        )
        this.questionsList.clear()
        this.questionsList.addAll(list)
        this.questionsMap.clear()
        this.questionsMap = map?.toMutableMap() ?: mutableMapOf()

        diffUtilResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * Rows are compared only by question text, so identity and content use the same check and a
     * change to the answers alone is not reported as a difference.
     */
    class FAQDiffCallback(private val oldList:List<String> , private  val newList:List<String>):DiffUtil.Callback(){
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldList[oldItemPosition]
            val newData = newList[newItemPosition]
            return oldData == newData
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldList[oldItemPosition]
            val newData = newList[newItemPosition]

            return oldData == newData
        }

    }


    inner class FAQViewHolder(val binding: RecyclerviewReferEarnFaqItemSdkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {

            binding.tvHeader.text = item
            var answer = ""
            var count = 0
            // The !! throws if the question has no map entry; for answers ["A", "B"] the text
            // becomes "1. A\n2. B\n".
            questionsMap[item]!!.forEach {
                count++
                answer += ("$count. $it\n")
            }
            binding.tvAnswers.text = answer


            // bind does not reset the answer block's visibility, so the icon is matched to
            // whatever expanded state the reused view already has.
            if (binding.layoutAnswers.isVisible) {
                binding.ivIcon.setBackgroundResource(R.drawable.ic_help_cross)
            } else {
                binding.ivIcon.setBackgroundResource(R.drawable.ic_arrow_down_filled_circular)
            }

            // A tap flips the expanded state and swaps the icon together, which keeps the two in
            // step.
            binding.layoutHeader.setOnClickListener {
                if(binding.layoutAnswers.isVisible){
                    binding.ivIcon.setBackgroundResource(R.drawable.ic_arrow_down_filled_circular)
                    binding.layoutAnswers.visibility = View.GONE
                }else{
                    binding.ivIcon.setBackgroundResource(R.drawable.ic_help_cross)
                    binding.layoutAnswers.visibility = View.VISIBLE
                }

            }



        }
    }
}
