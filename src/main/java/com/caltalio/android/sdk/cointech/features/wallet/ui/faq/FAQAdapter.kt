/*
 * Lists FAQ questions, and each row expands to show that question's numbered answers. submitList
 * stores the questions in display order together with a map from question text to its answers.
 * onBindViewHolder picks the question by position, and FAQViewHolder looks up its answers in that
 * map. Tapping a row header toggles the answers and swaps the icon between the expand and cross
 * drawables.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ItemRewardsFaqSdkBinding

class FAQAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Question text is both the displayed header and the key into questionsMap.
     */
    private var questionsList = mutableListOf<String>()
    private var questionsMap = mutableMapOf<String, List<String>>()

    override fun getItemCount(): Int {
        return questionsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = questionsList[position]
        (holder as FAQViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRewardsFaqSdkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FAQViewHolder(binding)
    }

    fun submitList(
        list: List<String>,
        map: Map<String, List<String>>?
    ) {
        // The diff is calculated before questionsList is cleared. The callback holds this same
        // list object, so clearing it first would compare the new list against itself.
        val diffCallback = FAQDiffCallback(questionsList, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        questionsList.clear()
        questionsList.addAll(list)

        questionsMap.clear()
        // The adapter keeps the caller's map object, so later changes to that map appear when rows
        // are rebound.
        questionsMap = map as MutableMap<String, List<String>>
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    class FAQDiffCallback(
        private val oldList: List<String>,
        private val newList: List<String>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows match by question text alone, so a question that moves to another position is
         * treated as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

    }

    inner class FAQViewHolder(val binding: ItemRewardsFaqSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {

            binding.tvHeader.text = item
            // The answers are found by question text, so the map needs an entry for every question
            // in the list.
            val answers = questionsMap[item]

            // Each answer is numbered from 1 and ends with a newline; for example, ["Yes","No"]
            // gives "1. Yes\n2. No\n".
            var answersText = ""
            answers!!.forEachIndexed { index: Int, s: String ->
                answersText += "${(index + 1)}. $s\n"
            }
            binding.tvAnswers.text = answersText
            // A recycled row keeps the expanded or collapsed state left by its previous question,
            // so the icon is set to match whatever visibility is currently there.
            if (binding.layoutAnswers.visibility == View.VISIBLE) {
                binding.ivIcon.setBackgroundResource(com.caltalio.android.sdk.cointech.R.drawable.ic_help_cross)
            } else {
                binding.ivIcon.setBackgroundResource(com.caltalio.android.sdk.cointech.R.drawable.ic_help_expand)
            }


            // The click toggles only this row's view, so the expanded state is not saved and does
            // not survive rebinding.
            binding.layoutHeader.setOnClickListener {

                if (binding.layoutAnswers.visibility == View.VISIBLE) {
                    binding.ivIcon.setBackgroundResource(com.caltalio.android.sdk.cointech.R.drawable.ic_help_expand)
                    binding.layoutAnswers.visibility = View.GONE
                } else {
                    binding.ivIcon.setBackgroundResource(com.caltalio.android.sdk.cointech.R.drawable.ic_help_cross)
                    binding.layoutAnswers.visibility = View.VISIBLE
                }

            }
        }
    }

}
