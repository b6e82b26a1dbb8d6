/*
 * Shows the activity history with one person channel and lets the user add amounts or reminders
 * for it. onCreate reads a PeopleChannel from the launching intent, gives its channel id to
 * PeopleViewModel, and builds the list adapter. The view model's LiveData streams then drive the
 * list, the shimmer hints, the summary card and result toasts. Every screen opened from here gets
 * the channel id under "intent_channel_id". The observers use the adapter, so initView must run
 * before setObservers.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator

import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addeditreminder.AddEditReminderActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addgiven.AddGivenActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addtaken.AddTakenActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.allreminder.AllRemindersActivity
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.editactivity.EditPeopleActivity
import com.caltalio.lib.traclytics.base.BaseActivity2

import app.databinding.ActivityPeopleChatBinding
import api.UiHelper as SnackbarUtils
import app.model.ChannelDisplay
import app.model.PeopleActivity
import app.model.PeopleActivityRecord
import app.model.PeopleChannel

import decoration.StickyHeaderDecoration
import types.ActivityType
import app.analytics.Analytics
import logging.Logger
import traclytics.api.RequestState
import people.PeopleActivityAdapter
import people.PeopleViewModel

class PeopleChatActivity : BaseActivity2() {

    private lateinit var viewModel: PeopleViewModel
    private lateinit var binding: ActivityPeopleChatBinding
    private lateinit var peopleChannel: PeopleChannel
    /**
     * Assigned in initView; observers reach it only after that call.
     */
    lateinit var peopleActivityAdapter: PeopleActivityAdapter

    /**
     * Starts false for each new instance and is set true after the first summary arrives, so a
     * recreated activity logs the accounting event again.
     */
    private var accountingSent = false
    /**
     * Built in onCreate from the channel's expense, income and name, then given "total_net" in the
     * summary observer before it is sent.
     */
    private lateinit var accounting: MutableMap<String, Any>

    /**
     * Filled from the channel in onCreate and passed whole to AllRemindersActivity.
     */
    private var channelDisplay = ChannelDisplay()
    private val channelIdKey = "channel_id"

    /**
     * Chooses the target screen by comparing the item's activityType string with ActivityType
     * values; any other type does nothing.
     */
    private val onItemClick: (PeopleActivity) -> Unit = {
        when (it.activityType) {
            ActivityType.TRANSACTION.value -> {
                val intent = Intent(this, EditPeopleActivity::class.java)
                // Transactions get the view model's channel id, while reminders below get the id
                // stored on the item itself.
                intent.putExtra("intent_channel_id", viewModel.channelId())
                intent.putExtra("transaction", it)
                startActivity(intent)
            }
            ActivityType.REMINDER.value -> {
                val intent = Intent(this, AddEditReminderActivity::class.java)
                intent.putExtra("intent_channel_id", it.channelId)
                intent.putExtra("intent_is_edit", true)
                intent.putExtra("intent_channel_type", "people")
                // Only id and reminder are copied into the record the reminder editor receives.
                val activity = PeopleActivityRecord()
                activity.id = it.id
                activity.reminder = it.reminder
                intent.putExtra("intent_reminder_activity", activity)
                startActivity(intent)
            }
        }
    }

    private val onClickListener = View.OnClickListener { onButtonClicked(it) }
    /**
     * Picks a screen by the clicked view's id; initView attaches this listener to three views, and
     * an id matching none of the cases does nothing.
     */
    private fun onButtonClicked(view: View) {
        when (view.id) {
            IdResources.btn_receive -> {
                val intent = Intent(this, AddTakenActivity::class.java)
                intent.putExtra("intent_channel_id", viewModel.channelId())
                startActivity(intent)
            }
            IdResources.btn_give -> {
                val intent = Intent(this, AddGivenActivity::class.java)
                intent.putExtra("intent_channel_id", viewModel.channelId())
                startActivity(intent)
            }
            IdResources.iv_add_reminder -> {
                val intent = Intent(this, AllRemindersActivity::class.java)
                intent.putExtra("intent_channel_id", viewModel.channelId())
                intent.putExtra("intent_reminder_home", channelDisplay)
                startActivity(intent)
            }
        }
    }

    // region Usages
    private fun showAddTakenResult(state: RequestState?) {
        // Null and any state besides SUCCESSFUL, UNSUCCESSFUL and ERROR show nothing; the two
        // failure states share one message.
        when (state) {
            RequestState.SUCCESSFUL -> {
                Toast.makeText(
                    this,
                    getString(StringResourceIds.added_amount_to_be_taken),
                    Toast.LENGTH_SHORT
                ).show()
            }
            RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                Toast.makeText(
                    this,
                    getString(StringResourceIds.unable_to_add_amount),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {

            }
        }
    }

    /**
     * Same handling as showAddTakenResult, differing only in the success text.
     */
    private fun showAddGivenResult(state: RequestState?) {
        when (state) {
            RequestState.SUCCESSFUL -> {
                Toast.makeText(
                    this,
                    getString(StringResourceIds.added_amount_to_be_given),
                    Toast.LENGTH_SHORT
                ).show()
            }
            RequestState.UNSUCCESSFUL, RequestState.ERROR -> {
                Toast.makeText(
                    this,
                    getString(StringResourceIds.unable_to_add_amount),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {

            }
        }
    }
    // endregion

    // region Helper Functions
    private fun initView() {
        peopleActivityAdapter = PeopleActivityAdapter(this, peopleChannel, onItemClick)
        // The sticky header decoration takes the adapter, so the adapter has to exist before this
        // call.
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(peopleActivityAdapter))
        binding.recyclerView.adapter = peopleActivityAdapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.primaryButton.setOnClickListener(onClickListener)
        binding.secondaryButton.setOnClickListener(onClickListener)
        binding.startImage.setOnClickListener(onClickListener)

    }

    private fun setObservers() {
        viewModel.status().observe(this) {
            // Request status is observed but not handled on this screen
        }

        viewModel.peopleActivities().observe(this) {
            // A null list is ignored, so the adapter and shimmers keep their previous state.
            if (it != null) {
                peopleActivityAdapter.submitList(it)
                if (it.isNotEmpty()) {
                    // Jumps to the last index, for example position 4 for five items; an empty
                    // list is skipped because its last index would be -1.
                    binding.recyclerView.scrollToPosition(it.size - 1)
                }
                
                // Counts are taken per type: with three expense transactions and no income ones,
                // startShimmer is hidden and endShimmer is shown.
                val expenseTransactionCount = it.count { activity ->
                    activity.activityType == "transaction" && 
                    activity.transaction.type == "expense"
                }
                
                val incomeTransactionCount = it.count { activity ->
                    activity.activityType == "transaction" && 
                    activity.transaction.type == "income"
                }
                
                // A shimmer is shown only while its side has no transactions, and it is hidden as
                // soon as one exists.
                if (expenseTransactionCount == 0) {
                    binding.startShimmer.showShimmer(true)
                } else {
                    binding.startShimmer.hideShimmer()
                }
                
                if (incomeTransactionCount == 0) {
                    binding.endShimmer.showShimmer(true)
                } else {
                    binding.endShimmer.hideShimmer()
                }
            }
        }

        viewModel.addTakenState().observe(this) {
            showAddTakenResult(it)
        }

        viewModel.addGivenState().observe(this) {
            showAddGivenResult(it)
        }

        viewModel.peopleSummary().observe(this) { peopleSummary ->
            if (SnackbarUtils.hasPeopleAmounts(peopleSummary)) {
                binding.cardView.visibility = View.VISIBLE
                SnackbarUtils.updateTotalSummary(
                    peopleSummary,
                    binding.countValue,
                    binding.subtitleStart,
                    binding.endImage,
                    binding.titleStart,
                    binding.subtitleEnd
                )
            } else {
                binding.cardView.visibility = View.GONE
            }

            // The accounting event is logged only once per screen instance
            if (!accountingSent) {
                // Computed from the first summary that arrives, whatever its amounts, and merged
                // into the map built in onCreate.
                val netDifference = SnackbarUtils.calculateNetDifference(peopleSummary)
                accounting.putAll(
                    mapOf(
                        "total_net" to netDifference
                    )
                )
                Logger.log("user screen " + accounting["total_net"])
                // The event carries the three channel fields plus "total_net", all under fixed
                // keys.
                Analytics.logEvent("accounting_user_screen", this, accounting)
                accountingSent = true
            }
        }
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the channel is bound to it and before initView uses its
        // views.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_people_chat)
        // The view model is scoped to this activity, so it outlives configuration changes while
        // the views are rebuilt.
        viewModel = ViewModelProviders.of(this).get(PeopleViewModel::class.java)
        if (intent.hasExtra("intent_people_channel")) {
            peopleChannel = intent.getSerializableExtra("intent_people_channel") as PeopleChannel
            binding.setViewModel(peopleChannel)
            // The view model's channelId() that the click handlers use comes from this call.
            viewModel.setChannelId(peopleChannel.channelId)
            channelDisplay.name = peopleChannel.personName
            channelDisplay.title = peopleChannel.personName
            channelDisplay.subTitle = peopleChannel.personNumber
            channelDisplay.channelType = "people"
        }

        // Reads peopleChannel directly, so the channel must already be set from the intent above.
        accounting = mutableMapOf(
            "total_exp" to peopleChannel.totalExpense as Any,
            "total_income" to peopleChannel.totalIncome,
            "person_name" to peopleChannel.personName
        )
        // Loading starts before the observers are registered; LiveData hands each new observer its
        // latest value, so a result that arrives early still reaches the screen.
        viewModel.loadData()
        initView()
        setObservers()
    }
}
