/*
 * Room entity and Gson model for one activity on a channel, keyed by id. Transaction and reminder
 * details are embedded, so their fields become columns of this table while JSON carries the
 * transaction under "activity_details". reminderMillis derives a time from the reminder only for
 * reminder-type activities. equals and hashCode cover the same fields in the same order, so equal
 * objects hash alike.
 */
package app.model

import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import api.DateUtils
import types.ActivityType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class PeopleActivity : Serializable {
    /**
     * lateinit: it must be set before the object is read, saved, compared or hashed, or the access
     * throws.
     */
    @Expose
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    lateinit var id: String

    @Expose
    @SerializedName("channel_id")
    var channelId: String = ""

    @Expose
    @SerializedName("activity_type")
    var activityType: String? = null

    @Expose
    @SerializedName("activity_ts")
    var activityTs: String? = null

    @Expose
    @SerializedName("deleted")
    var isDeleted: Boolean = false

    @SerializedName("is_synced")
    var isSynced: Boolean = false

    @Expose
    @SerializedName("source")
    var source: String = "app"

    @Expose
    @SerializedName("activity_details")
    @Embedded
    var transaction = TransactionDetails()

    @SerializedName("reminder_ts_millis")
    var reminderTsMillis: Long = 0L

    @Expose
    @Embedded
    var reminder = ReminderDetails()

    @Expose
    @Embedded
    var note: ActivityNote? = null

    var description: String? = null

    /**
     * Custom getter with no backing field, so neither Room nor Gson stores it; any non-reminder
     * activity, such as a transaction, always reports 0 here.
     */
    val reminderMillis: Long
        get() {
            return if (activityType == ActivityType.REMINDER.value) {
                DateUtils.parseReminderMillis(reminder.remindTs)
            } else {
                0L
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PeopleActivity

        if (id != other.id) return false
        if (channelId != other.channelId) return false
        if (source != other.source) return false
        if (activityType != other.activityType) return false
        if (activityTs != other.activityTs) return false
        if (note != other.note) return false
        if (description != other.description) return false
        if (transaction != other.transaction) return false
        if (isDeleted != other.isDeleted) return false
        if (isSynced != other.isSynced) return false
        // Equality uses this derived reminder time, and the stored reminderTsMillis plays no part
        // in equals or hashCode.
        if (reminderMillis != other.reminderMillis) return false
        if (reminder != other.reminder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (activityType?.hashCode() ?: 0)
        result = 31 * result + (activityTs?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + transaction.hashCode()
        result = 31 * result + isDeleted.hashCode()
        result = 31 * result + isSynced.hashCode()
        result = 31 * result + reminderMillis.hashCode()
        result = 31 * result + reminder.hashCode()
        return result
    }
}
