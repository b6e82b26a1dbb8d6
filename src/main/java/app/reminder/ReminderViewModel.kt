/*
 * Holds the date and time a user picks for a reminder and turns it into add, edit or delete calls
 * on a ReminderManager created with the view model's own scope. isExisting chooses the path in
 * saveReminder. An existing record, supplied earlier through setReminderActivity, is edited in
 * place; otherwise a new PeopleActivity is built from the selected time. The manager's LiveData is
 * exposed as messages, so the screen observes the same states the manager posts.
 */
package app.reminder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.PeopleActivity
import app.model.PeopleActivityRecord
import app.model.ReminderDetails
import types.ActivityType
import types.ReminderState
import api.DateUtils
import app.media.PermissionUtils
import java.util.Calendar

class ReminderViewModel(
    application: Application,
    val channelId: String,
    private val isExisting: Boolean,
    private val isDateOnly: Boolean = false,
) : AndroidViewModel(application) {

    private val reminderManager: ReminderManager = ReminderManager(application, viewModelScope)
    val messages: MutableLiveData<ReminderState> = reminderManager.reminderData
    /**
     * Both calendars start at the current time when the view model is created. The properties
     * below change selectedCalendar, which is read when saving; initialCalendar changes only in
     * setReminderActivity.
     */
    val initialCalendar = Calendar.getInstance()
    val selectedCalendar = Calendar.getInstance()
    var editMode = false
    /**
     * saveReminder with isExisting true, and deleteReminder, both need setReminderActivity to have
     * run first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var reminderActivity: PeopleActivityRecord
    var channelType = ""

    fun saveReminder(
        description: String,
    ) {
        // The record's reminder object is changed in place before it is passed on, so the caller's
        // PeopleActivityRecord holds the new time and comments even if the server edit later
        // fails.
        if (isExisting) {
            reminderActivity.reminder.remindTs =
                DateUtils.formatEpochMillis(
                    selectedCalendar.timeInMillis,
                    "yyyy-MM-dd HH:mm:ss",
                    true,
                )
            reminderActivity.reminder.comments = description
            reminderManager.editReminder(
                reminderActivity.id,
                reminderActivity.reminder,
                channelType,
            )
        } else {
            reminderManager.addReminder(
                buildReminder(description),
                channelType,
                getApplication(),
            )
        }
    }

    /**
     * remindTs and activityTs share the yyyy-MM-dd HH:mm:ss pattern that ReminderManager parses
     * for its message. The id comes from PermissionUtils.buildId applied to the channel id.
     */
    private fun buildReminder(comments: String): PeopleActivity {
        val activity = PeopleActivity()
        val reminder = ReminderDetails()
        reminder.remindTs =
            DateUtils.formatEpochMillis(
                selectedCalendar.timeInMillis,
                "yyyy-MM-dd HH:mm:ss",
                true,
            )
        reminder.comments = comments

        activity.activityType = ActivityType.REMINDER.value
        activity.activityTs = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss", true)
        activity.id = PermissionUtils.buildId(channelId)
        activity.channelId = channelId
        activity.reminder = reminder

        return activity
    }

    fun deleteReminder() {
        reminderManager.deleteReminder(reminderActivity.id, channelType)
    }

    fun setReminderActivity(reminderActivity: PeopleActivityRecord) {
        this.reminderActivity = reminderActivity
        // The stored text is reformatted to the same pattern before parsing, and the resulting
        // millis become the selected time. initialCalendar takes that time only when isExisting is
        // false.
        val millis =
            DateUtils.parseToMillis(
                DateUtils.reformatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss",
                    reminderActivity.reminder.remindTs,
                ),
                "yyyy-MM-dd HH:mm:ss",
            )
        selectedCalendar.timeInMillis = millis
        if (!isExisting) {
            initialCalendar.timeInMillis = millis
        }
    }

    var year: Int
        get() = selectedCalendar.get(Calendar.YEAR)
        set(value) {
            selectedCalendar.set(Calendar.YEAR, value)
        }


    /**
     * Calendar.MONTH is zero-based, so January is 0. The default lenient Calendar rolls over, so
     * month 3 with day 31 resolves to the first day of month 4.
     */
    var month: Int
        get() = selectedCalendar.get(Calendar.MONTH)
        set(value) {
            selectedCalendar.set(Calendar.MONTH, value)
        }


    var day: Int
        get() = selectedCalendar.get(Calendar.DAY_OF_MONTH)
        set(value) {
            selectedCalendar.set(Calendar.DAY_OF_MONTH, value)
        }
    /**
     * HOUR_OF_DAY is the 24-hour field, running from 0 to 23, so 2 pm is 14.
     */
    var hour: Int
        get() = selectedCalendar.get(Calendar.HOUR_OF_DAY)
        set(value) {
            selectedCalendar.set(Calendar.HOUR_OF_DAY, value)
        }
    var minute: Int
        get() = selectedCalendar.get(Calendar.MINUTE)
        set(value) {
            selectedCalendar.set(Calendar.MINUTE, value)
        }

}
