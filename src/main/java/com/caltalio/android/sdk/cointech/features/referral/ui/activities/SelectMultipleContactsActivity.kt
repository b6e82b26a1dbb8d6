package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivitySelectMultipleContactSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.referral.adapters.MultipleContactsAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.local.ContactInfoModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity.Companion.REFERRAL_ID
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity.Companion.USER_ID_KEY
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.ContactPermissionDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.LoadingProgressDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.viewModels.ReferAndEarnViewModel
import com.caltalio.android.sdk.cointech.features.referral.utils.MultipleContactsUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.MultipleContactsUtils.cleanContactNumber
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment

/**
 * Refer and earn, step 3: the user types contacts in or picks them from the phone book,
 * then submits them as referrals. The result (code 112) tells the dashboard to reload.
 */
class SelectMultipleContactsActivity : BaseActivity(), ContactPermissionDialogFragment.OnContactPermissionListener {

    val viewModel by viewModels<ReferAndEarnViewModel>()
    lateinit var binding: ActivitySelectMultipleContactSdkBinding
    var adapter: MultipleContactsAdapter? = null
    val selectedReferrals = ArrayList<ContactInfoModel>()
    private lateinit var addedAdapter: MultipleContactsAdapter
    private lateinit var submittedReferrals: List<ReferralHistoryModel>
    private var isDistrictAllowed = false
    private val progressDialog = LoadingProgressDialogFragment()
    private var permissionDialog: ContactPermissionDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_multiple_contact_sdk)
        submittedReferrals = intent.getParcelableArrayListExtra<ReferralHistoryModel>("submitted_referrals") ?: arrayListOf()
        isDistrictAllowed = intent.getBooleanExtra("is_district_allowed", false)
        permissionDialog = supportFragmentManager.findFragmentByTag("contact_permission") as ContactPermissionDialogFragment?
        initViews()
        initObserver()
    }

    private fun initViews() {
        adapter = MultipleContactsAdapter { toggle(it) }
        addedAdapter = MultipleContactsAdapter { toggle(it) }
        binding.rcContactList.adapter = adapter
        binding.rcAddedContactList.adapter = addedAdapter
        if (isDistrictAllowed) {
            binding.tilDistrict.visibility = View.VISIBLE
            binding.etDistrict.visibility = View.VISIBLE
        }
        binding.btnFarmerContact.setOnClickListener { addTypedContact() }
        binding.btnAddFromPhonebook.setOnClickListener {
            if (ReferAndEarnViewUtils.permissionGiven(this)) {
                readContacts("", PhonebookContactsAdder(this))
            } else {
                permissionDialog = ContactPermissionDialogFragment(this).also { it.show(supportFragmentManager, "contact_permission") }
            }
        }
        binding.etSearch.doAfterTextChanged { text ->
            if (text.isNullOrEmpty()) readContacts("", ClearedSearchContactsSetter(this))
            else readContacts(text.toString(), SearchedContactsSetter(this))
        }
        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener {
            if (selectedReferrals.isNotEmpty())
                viewModel.submitReferrals(intent.getIntExtra(USER_ID_KEY, -1), intent.getIntExtra(REFERRAL_ID, 0), selectedReferrals)
        }
        showSelected()
    }

    private fun initObserver() {
        viewModel.apiStatus.observe(this) {
            when (it) {
                ApiStatus.PROGRESS -> LoadingProgressDialogFragment.showDialog(progressDialog, supportFragmentManager)
                ApiStatus.SUCCESSFUL -> LoadingProgressDialogFragment.hideDialog(progressDialog)
                else -> {
                    LoadingProgressDialogFragment.hideDialog(progressDialog)
                    ReferAndEarnViewUtils.errorToast(this, getString(R.string.referral_submit_error_title), it.message)
                }
            }
        }
        viewModel.referralSubmitResponse.observe(this) {
            intent.putExtra("submitted_referrals", true)
            if (it.isGame) {
                RewardDialogFragment.getInstance(it.gameId, FinishingRewardDialogListener(this))
                    .show(supportFragmentManager, RewardDialogFragment::class.java.name)
            } else {
                setResult(112, intent)
                finish()
            }
        }
    }

    private fun addTypedContact() {
        val name = binding.etName.text.toString().trim()
        val phone = binding.etPhone.text.toString().cleanContactNumber()
        val district = binding.etDistrict.text.toString().trim()
        when {
            name.isEmpty() -> binding.tilName.error = getString(R.string.required_contactname)
            MultipleContactsUtils.containsAnySpecialChars(name) -> binding.tilName.error = getString(R.string.required_validname)
            phone.isEmpty() -> binding.tilePhone.error = getString(R.string.required_phone)
            phone.length != 10 -> binding.tilePhone.error = getString(R.string.required_validphone)
            isDistrictAllowed && district.isEmpty() -> binding.tilDistrict.error = getString(R.string.required_district)
            isReferred(phone) -> binding.tilePhone.error = getString(R.string.invalidcontact)
            else -> {
                binding.tilName.error = null
                binding.tilePhone.error = null
                binding.tilDistrict.error = null
                selectedReferrals.add(ContactInfoModel(name, phone, district.ifEmpty { null }, true))
                binding.etName.text = null
                binding.etPhone.text = null
                binding.etDistrict.text = null
                showSelected()
            }
        }
    }

    // A phone-book contact is chosen or let go with a tap; one already referred cannot be chosen
    private fun toggle(contact: ContactInfoModel) {
        val number = contact.mobileNo.cleanContactNumber()
        if (selectedReferrals.removeAll { it.mobileNo == number }.not()) {
            if (isReferred(number)) {
                ReferAndEarnViewUtils.errorToast(this, getString(R.string.invalidcontact), contact.name)
                return
            }
            selectedReferrals.add(ContactInfoModel(contact.name, number, contact.district, true))
        }
        adapter?.updateContactList(selectedReferrals)
        showSelected()
    }

    private fun isReferred(number: String) = submittedReferrals.any { it.personPhone.cleanContactNumber() == number }

    private fun showSelected() {
        addedAdapter.clearAndSetContactList(ArrayList(selectedReferrals))
        binding.llAddedContactList.visibility = if (selectedReferrals.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCount.text = selectedReferrals.size.toString()
        binding.btnSubmit.isEnabled = selectedReferrals.isNotEmpty()
    }

    // Reads the phone book (names containing [filter]) off the main thread
    private fun readContacts(filter: String, onRead: (ArrayList<ContactInfoModel>) -> Unit) {
        Thread {
            val contacts = ArrayList<ContactInfoModel>()
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE ?", arrayOf("%$filter%"),
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            )?.use { cursor ->
                while (cursor.moveToNext()) contacts.add(ContactInfoModel(cursor.getString(0) ?: "", cursor.getString(1) ?: ""))
            }
            Handler(Looper.getMainLooper()).post {
                binding.contactFromPhonebookLayout.visibility = View.VISIBLE
                onRead(contacts)
            }
        }.start()
    }

    override fun onGrantPermissionClicked() {
        permissionDialog?.dismiss()
        ReferAndEarnViewUtils.requestPermission(this, CONTACTS_REQUEST_CODE)
    }

    override fun onNotNowClicked() {
        permissionDialog?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CONTACTS_REQUEST_CODE && ReferAndEarnViewUtils.permissionGiven(this))
            readContacts("", PermissionGrantedContactsAdder(this))
    }

    override fun networkStateChanged(connected: Boolean) {
        binding.noInternetLayoutSdk.root.visibility = if (connected) View.GONE else View.VISIBLE
    }

    companion object {
        private const val CONTACTS_REQUEST_CODE = 111
    }
}
