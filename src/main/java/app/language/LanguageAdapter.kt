package app.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.AppConstants.LANGUAGE_NAMES
import api.AppConstants.SCRIPT_SAMPLES
import api.AppConstants.LANGUAGE_CODES
import app.databinding.LanguageItemBinding
import java.util.Locale

class LanguageAdapter(
    private val useDefaultLocale: Boolean,
    private var selectedCode: String?,
    private val onItemClick: (code: String) -> Unit,
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    private var selectedPosition = 0
    private var hasUserSelected = false

    init {
        if (useDefaultLocale) {
            // Set the selected state of the item that represents the user's current language.
            selectedCode = selectedCode ?: Locale.getDefault().toString()
            selectedPosition = languageCodes.indexOf(selectedCode)
            hasUserSelected = true
        }
    }

    private fun onItemClicked(holder: LanguageViewHolder, position: Int, view: View) {
        hasUserSelected = true
        holder.binding.rootLayout.setOnClickListener(null) // ignore further clicks until rebound.
        onItemClick(languageCodes[position])
        setSelectedPosition(position)
    }

    private fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        //bind data
        if (selectedPosition == position && hasUserSelected) {
            holder.bind(position, true)
        } else {
            holder.bind(position, false)
        }

        //bind callback
        holder.binding.rootLayout.setOnClickListener { onItemClicked(holder, position, it) }
    }

    override fun getItemCount(): Int {
        return SCRIPT_SAMPLES.size
    }

    class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, isSelected: Boolean) {
            binding.selected = isSelected
            binding.subtitle = SCRIPT_SAMPLES[position]
            binding.title = LANGUAGE_NAMES[position]
            binding.executePendingBindings()
        }
    }


}
