package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewMultipleContactListItemSdkBinding
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel
import com.caltalio.android.sdk.cointech.features.referral.utils.MultipleContactsUtils

// Phone-book contacts; a tap selects or unselects one for referral
class MultipleContactsAdapter(private val onContactClicked: (ContactInfoModel) -> Unit) :
    RecyclerView.Adapter<MultipleContactsAdapter.ContactViewHolder>() {

    private val contactList = ArrayList<ContactInfoModel>()

    fun addContactList(list: ArrayList<ContactInfoModel>) {
        contactList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearAndSetContactList(list: ArrayList<ContactInfoModel>) {
        contactList.clear()
        addContactList(list)
    }

    // marks the contacts that are already chosen
    fun updateContactList(selected: List<ContactInfoModel>) {
        contactList.forEach { contact -> contact.isSelected = selected.any { it.mobileNo == contact.mobileNo } }
        notifyDataSetChanged()
    }

    override fun getItemCount() = contactList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactViewHolder(RecyclerviewMultipleContactListItemSdkBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contactList[position]
        holder.binding.tvContactName.text = contact.name
        holder.binding.tvContactNumber.text = contact.mobileNo
        holder.binding.tvPrefixName.text = MultipleContactsUtils.generateTwoChars(contact.name)
        holder.binding.llSelectedContactCheck.visibility = if (contact.isSelected) View.VISIBLE else View.GONE
        holder.binding.rootLayout.setOnClickListener { onContactClicked(contact) }
    }

    class ContactViewHolder(val binding: RecyclerviewMultipleContactListItemSdkBinding) : RecyclerView.ViewHolder(binding.root)
}
