/*
 * Add-or-edit screen for a reminder. onCreate reads the intent extras, builds a ReminderViewModel
 * through a factory and fills the date and time fields, then wires clicks and observers. The date
 * and time pickers write year, month, day, hour and minute into the view model, and the fields
 * show its selectedCalendar. initialCalendar is the earliest allowed moment. Save and delete are
 * delegated to the view model, whose messages drive a progress snackbar and toasts. binding and
 * viewModel must be set in onCreate before anything else runs, since every method forces them with
 * !!.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addeditreminder

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import traclytics.api.RequestState
import app.channel.ChannelFlagsViewModelFactory
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.google.android.material.snackbar.Snackbar
import app.databinding.AddEditReminderBinding
import dialogs.ReminderDeleteDialog
import api.DateUtils
import app.media.DeviceIdentity
import api.UiHelper as SnackbarUtils
import app.model.PeopleActivityRecord
import app.reminder.ReminderViewModel
import java.util.Calendar

class AddEditReminderActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Null until onCreate inflates the layout; all later uses assume it is set.
     */
    private var binding: AddEditReminderBinding? = null



    private var viewModel: ReminderViewModel? = null

    /**
     * Holds the progress snackbar currently shown, so it can be dismissed before another replaces
     * it or when a request ends.
     */
    private var snackbar: Snackbar? = null

    /**
     * Does nothing unless a snackbar exists and is visible, so it can be called on every state
     * change.
     */
    private fun hideLoading() {
        if (snackbar != null) {
            if (snackbar!!.isShown()) {
                snackbar!!.dismiss()
            }
        }
    }

    /**
     * Hands the picked hour and minute to applyTime, which checks them before storing.
     */
    private var timeSetListener =
        TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minuteOfHour ->
            applyTime(hourOfDay, minuteOfHour)
        }

    /**
     * Stores the picked date, shows it, then re-runs the time check for that date.
     */
    private var dateSetListener =
        DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            viewModel!!.year = year
            viewModel!!.month = month
            viewModel!!.day = day
            binding!!.actDate.setText(
                DateUtils.formatTimestamp(
                    viewModel!!.selectedCalendar.getTimeInMillis(),
                    "dd MMM yyyy"
                ), false
            )
            // Both day-of-year and year must match, because a day-of-year alone repeats every
            // year. Picking the initial day resets the time to the initial hour and minute, for
            // example 14:30, the earliest allowed time.
            if (viewModel!!.selectedCalendar.get(Calendar.DAY_OF_YEAR) == viewModel!!.initialCalendar
                    .get(Calendar.DAY_OF_YEAR)
            ) {
                if (viewModel!!.selectedCalendar.get(Calendar.YEAR) == viewModel!!.initialCalendar
                        .get(Calendar.YEAR)
                ) {
                    viewModel!!.hour = viewModel!!.initialCalendar.get(Calendar.HOUR_OF_DAY)
                    viewModel!!.minute = viewModel!!.initialCalendar.get(Calendar.MINUTE)
                }
            }
            // Re-applies the current or reset time, so the validation runs against the new date
            // and the time field updates.
            applyTime(viewModel!!.hour, viewModel!!.minute)
        }

    private fun setObservers() {
        // PROGRESS shows the snackbar. SUCCESSFUL clears it, leaves the screen and toasts.
        // UNSUCCESSFUL or ERROR clears it and toasts but stays. Any other state is ignored.
        viewModel!!.messages.observe(this, { message ->
            if (message.requestState === RequestState.PROGRESS) {
                showLoading(message.message)
            } else if (message.requestState === RequestState.SUCCESSFUL) {
                hideLoading()
                onBackPressed()
                Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
            } else if (message.requestState === RequestState.UNSUCCESSFUL || message.requestState === RequestState.ERROR) {
                hideLoading()
                Toast.makeText(this, message.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showLoading(message: String) {
        // Clearing first keeps at most one progress snackbar on screen.
        hideLoading()
        val contentView = findViewById<View>(android.R.id.content)
        snackbar = SnackbarUtils.showProgressSnackbar(contentView, this, message)
        snackbar?.show()
    }

    /**
     * Formats one timestamp twice: the date as "dd MMM yyyy" and the time as 12-hour "hh:mm aa".
     */
    private fun showDateTime(timeInMillis: Long) {
        binding!!.actDate.setText(
            DateUtils.formatTimestamp(
                timeInMillis,
                "dd MMM yyyy"
            ), false
        )
        binding!!.actTime.setText(
            DateUtils.formatTimestamp(
                timeInMillis,
                "hh:mm aa"
            )
        )
    }

    private fun showDatePicker() {
        val dialog = DatePickerDialog(
            this,
            dateSetListener,
            viewModel!!.year,
            viewModel!!.month,
            viewModel!!.day
        )
        val datePicker = dialog.datePicker
        // Days before initialCalendar cannot be picked.
        datePicker.minDate = viewModel!!.initialCalendar.getTimeInMillis()
        dialog.show()
    }

    private fun showTimePicker() {
        // The false argument selects the 12-hour picker, matching the "hh:mm aa" display.
        val timePickerDialog = TimePickerDialog(
            this,
            timeSetListener,
            viewModel!!.hour,
            viewModel!!.minute,
            false
        )
        timePickerDialog.show()
    }

    private fun applyTime(hourOfDay: Int, minuteOfHour: Int) {
        // The calendar starts at the current instant, so its seconds and milliseconds stay as they
        // are; only year through minute are overwritten.
        val newCalendar = Calendar.getInstance()
        newCalendar[Calendar.YEAR] = viewModel!!.year
        newCalendar[Calendar.MONTH] = viewModel!!.month
        newCalendar[Calendar.DAY_OF_MONTH] = viewModel!!.day
        newCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        newCalendar[Calendar.MINUTE] = minuteOfHour
        val timeInMillis = newCalendar.getTimeInMillis()

        //Validation
        if (timeInMillis < viewModel!!.initialCalendar
                .getTimeInMillis() && timeInMillis <= viewModel!!.selectedCalendar.timeInMillis) {
            val timerText = binding!!.actTime
            // The field is made focusable in touch mode just long enough for requestFocus to
            // succeed and show the error, then restored.
            timerText.isFocusableInTouchMode = true
            timerText.error = getString(StringResourceIds.invalid_time)
            timerText.requestFocus()
            timerText.isFocusableInTouchMode = false
        } else {
            viewModel!!.hour = hourOfDay
            viewModel!!.minute = minuteOfHour
            binding!!.actTime.setError(null)
        }
        // Always shows the stored time, so after a rejected pick the text goes back to the last
        // accepted value.
        binding!!.actTime.setText(
            DateUtils.formatTimestamp(
                viewModel!!.selectedCalendar.timeInMillis,
                "hh:mm aa"
            )
        )
    }

    /**
     * Any touch hides the soft keyboard when some view has focus, then is dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(v: View?) {
        if (v?.id == IdResources.btn_cancel) {
            finish()
        } else if (v?.id == IdResources.btn_add_reminder) {

            // When the channel id equals the device's combined id, nothing is saved and the screen
            // just goes back.
            if (viewModel!!.channelId == DeviceIdentity.instance.getCombinedId()) {
                onBackPressed()
            } else {
                // The description is trimmed, so whitespace-only input counts as empty and stops
                // the save with an error.
                val message: String = binding!!.etDescription.text.toString().trim()
                if (message.isEmpty()) {
                    binding!!.etDescription.requestFocus()
                    binding!!.etDescription.error =
                        binding!!.etDescription.getResources().getString(StringResourceIds.error_empty)
                    return
                }
                viewModel!!.saveReminder(message)
            }
        } else if (v?.id == IdResources.act_date) {
            showDatePicker()
        } else if (v?.id == IdResources.act_time) {
            showTimePicker()
        } else if (v?.id == IdResources.tv_delete_reminder) {
            val msg: String =
                resources.getString(StringResourceIds.are_you_sure_you_want_to_delete_the_reminder)
            // Deletes only when the flag is false, and dismisses the dialog either way. The
            // trailing Unit satisfies the declared lambda type.
            val confirmDeleteListener: (DialogInterface, Boolean) -> Unit =
                { dialogInterface, aBoolean ->
                    if (!aBoolean) {
                        viewModel!!.deleteReminder()
                    }
                    dialogInterface.dismiss()
                    Unit
                }
            val deleteDialog =
                ReminderDeleteDialog(this,
                    confirmDeleteListener,
                    msg)
            deleteDialog.show()
        }
    }

    private fun initViews() {
        binding!!.btnAddReminder.setOnClickListener(this)
        binding!!.btnCancel.setOnClickListener(this)
        binding!!.actDate.setOnClickListener(this)
        binding!!.actTime.setOnClickListener(this)
        binding!!.tvDeleteReminder.setOnClickListener(this)

        // Only the exact channel type "people" gets the alternative subtitle; any other value,
        // including the empty default, gets the generic one.
        if (viewModel!!.channelType == "people") binding!!.tvReminderDesc.setText(
            getString(
                StringResourceIds.len_den_reminder_sub_title
            )
        ) else binding!!.tvReminderDesc.setText(
            getString(
                StringResourceIds.reminder_description_desc
            )
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            LayoutIds.activity_add_edit_reminder
        )
        // Missing extras fall back to an empty string, false, or -1 for the time.
        val chatIdId: String =
            getIntent().getStringExtra("intent_channel_id") ?: ""
        val isEdit: Boolean = getIntent().getBooleanExtra("intent_is_edit", false)
        val isAdvisory: Boolean =
            getIntent().getBooleanExtra("intent_is_advisory", false)
        val timeInMillis: Long = getIntent().getLongExtra("intent_calendar_time", -1)
        val type: String = getIntent().getStringExtra("intent_channel_type") ?: ""
        viewModel = ViewModelProviders.of(
            this,
            ChannelFlagsViewModelFactory(
                getApplication(),
                chatIdId,
                isEdit,
                isAdvisory
            )
        )
            .get(ReminderViewModel::class.java)
        viewModel!!.channelType = type

        // -1 means no time was passed. Otherwise the date comes from the extra while hour through
        // millisecond take the current clock. Example: an extra two days ahead at 00:00 with the
        // clock at 15:20 gives that day at 15:20, and the screen enters editMode.
        if (timeInMillis != -1.toLong()) {

            val calendar = Calendar.getInstance()
            viewModel!!.selectedCalendar.setTimeInMillis(timeInMillis)
            viewModel!!.selectedCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            viewModel!!.selectedCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            viewModel!!.selectedCalendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND))
            viewModel!!.selectedCalendar.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND))
            viewModel!!.editMode = true
            showDateTime(viewModel!!.selectedCalendar.getTimeInMillis())

            // initialCalendar starts as a copy of the selected moment. For a later day (later
            // year, or later day in the same year) it is moved to midnight, so any time that day
            // is allowed. For today it stays at the current time, so past times are rejected.
            viewModel!!.initialCalendar.setTimeInMillis(viewModel!!.selectedCalendar.getTimeInMillis())

            if ((calendar.get(Calendar.YEAR) < viewModel!!.selectedCalendar[Calendar.YEAR])
                || ((calendar.get(Calendar.DAY_OF_YEAR) < viewModel!!.selectedCalendar.get(Calendar.DAY_OF_YEAR))
                && (calendar.get(Calendar.YEAR) == viewModel!!.selectedCalendar[Calendar.YEAR]))) {
                viewModel!!.initialCalendar.set(Calendar.HOUR_OF_DAY, 0)
                viewModel!!.initialCalendar.set(Calendar.MINUTE, 0)
                viewModel!!.initialCalendar.set(Calendar.SECOND, 0)
                viewModel!!.initialCalendar.set(Calendar.MILLISECOND, 0)
            }

        } else if (isEdit) {
            // Edit without a passed time switches the labels to save and edit and shows delete.
            // The cast throws if the record extra is absent. The date and time are shown after
            // setReminderActivity, so they reflect whatever that call leaves in selectedCalendar.
            binding!!.btnAddReminder.setText(
                getResources().getString(StringResourceIds.btn_save)
            )
            binding!!.tvDeleteReminder.setVisibility(View.VISIBLE)
            val reminderActivity: PeopleActivityRecord =
                getIntent().getSerializableExtra("intent_reminder_activity") as PeopleActivityRecord
            viewModel!!.setReminderActivity(reminderActivity)
            binding!!.tvAddReminder.setText(getString(StringResourceIds.edit_reminder))
            showDateTime(viewModel!!.selectedCalendar.getTimeInMillis())
            binding!!.etDescription.setText(reminderActivity.reminder.comments)

        } else {
            // A new reminder with no passed time shows the current moment; the view model's
            // calendars are not changed here.
            showDateTime(Calendar.getInstance().getTimeInMillis())
        }
        // Listeners and observers are attached only after the view model state above is in place.
        initViews()
        setObservers()
    }
}
