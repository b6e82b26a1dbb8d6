/*
 * Room entity and Gson model for a stored activity, keyed by id, whose only details are reminder
 * fields. Unlike PeopleActivity, its string fields default to empty strings rather than null.
 */
package app.model

import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class PeopleActivityRecord : Serializable {
    @Expose
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("channel_id")
    var channelId: String = ""

    @Expose
    @SerializedName("activity_type")
    var activityType: String = ""

    @Expose
    @SerializedName("activity_ts")
    var activityTs: String = ""

    @Expose
    @SerializedName("deleted")
    var isDeleted: Boolean = false

    @SerializedName("is_synced")
    var isSynced: Boolean = false

    @Expose
    @SerializedName("source")
    var source: String = "app"

    @SerializedName("reminder_ts_millis")
    var reminderTsMillis: Long = 0L

    /**
     * lateinit: reading it before assignment throws. Room flattens its remindTs and
     * reminderComments into columns of this table.
     */
    @Expose
    @SerializedName("activity_details")
    @Embedded
    lateinit var reminder: ReminderDetails
}
