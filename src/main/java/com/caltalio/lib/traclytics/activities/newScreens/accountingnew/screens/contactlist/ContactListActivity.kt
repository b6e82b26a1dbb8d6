package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.contactlist

import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activities.PeopleRepository
import app.databinding.ActivityContactListBindingImpl
import app.databinding.ItemAddPeopleBindingImpl
import app.media.PermissionUtils
import app.media.PreferenceStore
import app.model.PeopleChannel
import com.caltalio.lib.traclytics.LayoutIds
import kotlinx.coroutines.GlobalScope

// The phone's contacts; the one picked is added to the people ledger.
class ContactListActivity : AppCompatActivity() {
    private val contacts = ArrayList<PeopleChannel>()

    private inner class ViewHolder(val binding: ItemAddPeopleBindingImpl) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityContactListBindingImpl(null, layoutInflater.inflate(LayoutIds.activity_contact_list, null))
        setContentView(binding.root)
        contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)?.use {
            while (it.moveToNext()) {
                val number = PermissionUtils.formatPhoneNumber(it.getString(1))
                contacts.add(PeopleChannel("${PreferenceStore.instance.getCurrentUserId()}_$number", it.getString(0), number))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<ViewHolder>() {
            override fun getItemCount() = contacts.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewHolder(ItemAddPeopleBindingImpl(null, layoutInflater.inflate(LayoutIds.item_add_people, parent, false)))

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                holder.binding.personName.text = contacts[position].personName
                holder.binding.personNumber.text = contacts[position].personNumber
                holder.itemView.setOnClickListener { addPerson(contacts[holder.bindingAdapterPosition]) }
            }
        }
    }

    private fun addPerson(person: PeopleChannel) {
        // The person is stored and sent after this screen closes
        PeopleRepository(application, GlobalScope).addPeople(arrayListOf(person))
        finish()
    }
}
