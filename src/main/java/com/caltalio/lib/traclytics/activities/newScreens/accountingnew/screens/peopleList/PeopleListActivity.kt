package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import databinding.ActivityPeopleListBinding
import app.media.PreferenceStore
import api.UiHelper as SnackbarUtils
import app.model.PeopleChannel

import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.R
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.contactlist.ContactListActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleActivity.PeopleChatActivity
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dialogs.PhotoPickerDialog

import callbacks.ApiCallback

import app.analytics.Analytics

import traclytics.api.RequestState
import api.TraclyticsApi

import peoplelist.PeopleAdapter
import peoplelist.PeopleListViewModel

class PeopleListActivity : BaseActivity2() {

    lateinit var binding: ActivityPeopleListBinding
    private lateinit var viewModel: PeopleListViewModel
    private lateinit var peopleAdapter: PeopleAdapter

    private var snackbar : Snackbar? = null

    private lateinit var accounting : Map<String,Any>

    private var personCount = 0
    private var summaryShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_people_list)
        viewModel = ViewModelProviders.of(this).get(PeopleListViewModel::class.java)
        initView()
        setObservers()
    }

    private fun initView() {

        if(FirebaseRemoteConfig.getInstance().getBoolean("show_god_images")){
            Glide.with(this)
                .load(R.raw.laxmi)
                .into(binding.ivGodImage)
            binding.ivGodImage.visibility = View.VISIBLE
            binding.headerLayout.visibility = View.VISIBLE
        }
        else{
            binding.headerLayout.visibility = View.GONE
        }

        peopleAdapter = PeopleAdapter(onItemClick)
        binding.rvPeople.adapter = peopleAdapter
        lifecycle.addObserver(binding.ytplayer)

        binding.btnAddNew.setOnClickListener { onAddClicked(it) }

        if(PreferenceStore.instance.isLib){
            binding.ytplayer.visibility = View.GONE
        }
    }

    private fun setObservers() {
        viewModel.requestState.observe(this, Observer { state ->
            when (state) {
                RequestState.PROGRESS -> {
                    showLoading(getString(R.string.updating_list))
                }
                RequestState.SUCCESSFUL -> {
                    hideLoading()
                }
                RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                    hideLoading()
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.peopleList.observe(this, Observer { list ->
            viewModel.setListEmpty(list.isEmpty())
            when {
                list.isEmpty() -> {
                    // Placeholder row that invites the user to add people
                    val user = PreferenceStore.instance.currentUser
                    val message = getString(R.string.click_me_to_add_people)
                    peopleAdapter.submitList(arrayListOf(PeopleChannel(user, message, message)))
                }
                else -> {
                    peopleAdapter.submitList(list)
                    personCount = list.count()
                    viewModel.onListUpdated()
                }
            }
        })

        viewModel.peopleSummary.observe(this, Observer { peopleSummary ->
            when {
               SnackbarUtils.hasPeopleAmounts(peopleSummary) -> {
                   binding.headerLayout.visibility = View.VISIBLE
                   SnackbarUtils.updateTotalSummary(peopleSummary,binding.tvTotal,binding.tvNetIncomeMessage,binding.ivTotalIcon,binding.tvExpense,binding.tvSell)
               }
            }

            if(!summaryShown) {
                val total_net = SnackbarUtils.calculateNetDifference(peopleSummary)
                val total_income = peopleSummary.income?.toInt() ?: 0
                val total_expense = peopleSummary.expense?.toInt() ?:0

                accounting = mapOf(
                    "total_net" to total_net,
                    "total_exp" to total_expense,
                    "total_income" to total_income,
                    "person_count" to personCount
                )

                val bundle = Bundle()
                bundle.putInt("total_net", total_net)
                bundle.putInt("total_exp", total_expense)
                bundle.putInt("total_income", total_income)
                bundle.putInt("person_count", personCount)

                Analytics.logEvent("accounting_alluser_screen",this,accounting)
                Analytics.logEventParams("accounting_alluser_screen",bundle)

                summaryShown = true
            }
        })
    }

    override fun showLoading(message: String) {
        hideLoading()
        snackbar = SnackbarUtils.showProgressSnackbar(
            findViewById(android.R.id.content),
            this,
            message
        )
        snackbar?.show()
    }

    override fun hideLoading() {
        if (snackbar?.isShownOrQueued == true) {
            snackbar?.dismiss()
        }
    }

    private val onItemClick: (Int) -> Unit = { position ->
        if (PreferenceStore.instance.currentUserId == -1) {
            val intent = Intent(this@PeopleListActivity, LoginV2Activity::class.java)
            intent.putExtra("ACCOUNTING_REDIRECT_TO_LOGIN",true)
            startActivity(intent)
        } else if (position == 0 && viewModel.isContactsPermissionPending) {
            checkContactsPermission()
        } else {

            viewModel.selectPerson(position)

            Analytics.logEvent("person_name_click",this,null)
            Analytics.logEventParams("person_name_click",null)

            val intent = Intent(this@PeopleListActivity, PeopleChatActivity::class.java)
            intent.putExtra("intent_people_channel", viewModel.peopleList.value!![position])
            startActivity(intent)
        }
    }

    private val onPermissionDialogResult: (DialogInterface, Boolean) -> Unit =
        { dialog, which ->
            if (which) {
                dialog.dismiss()
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    10
                )
            } else {
                dialog.dismiss()
            }
        }

    private fun onAddClicked(view: View) {
        if (PreferenceStore.instance.currentUserId == -1) {
            val intent = Intent(this@PeopleListActivity, LoginV2Activity::class.java)
            intent.putExtra("ACCOUNTING_REDIRECT_TO_LOGIN",true)
            startActivity(intent)
        } else {
            checkContactsPermission()
            TraclyticsApi.logEvent(this, "add_new_click", object : ApiCallback {})
            Analytics.logEvent("add_new_click",this,null)
            Analytics.logEventParams("add_new_click",null)
        }
    }

    private fun checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivity(Intent(this, ContactListActivity::class.java))
        } else {
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                    val explanation = getString(R.string.contact_permission_explanation)
                    val icon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_contacts_24)
                    val resultHandler = onPermissionDialogResult
                    val dialog = PhotoPickerDialog(this, explanation, icon, resultHandler)
                    dialog.show()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) -> {
                    val explanation = getString(R.string.contact_permission_explanation)
                    val icon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_contacts_24)
                    val resultHandler = onPermissionDialogResult
                    val dialog = PhotoPickerDialog(this, explanation, icon, resultHandler)
                    dialog.show()
                }
                else -> {
                    val explanation = getString(R.string.contact_permission_explanation)
                    val icon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_contacts_24)
                    val resultHandler = onPermissionDialogResult
                    val dialog = PhotoPickerDialog(this, explanation, icon, resultHandler)
                    dialog.show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when {
            (requestCode == 10 && grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) -> {
                val intent = Intent(this@PeopleListActivity, ContactListActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
