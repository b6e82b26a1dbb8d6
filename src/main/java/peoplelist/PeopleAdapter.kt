package peoplelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PeopleItemBinding
import app.model.PeopleChannel

class PeopleAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<PeopleChannel, PeopleAdapter.ViewHolder>(object : DiffUtil.ItemCallback<PeopleChannel>() {
        override fun areItemsTheSame(oldItem: PeopleChannel, newItem: PeopleChannel) = oldItem.personNumber == newItem.personNumber
        override fun areContentsTheSame(oldItem: PeopleChannel, newItem: PeopleChannel) = oldItem == newItem
    }) {

    class ViewHolder(val binding: PeopleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PeopleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setPerson(getItem(position))
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}
