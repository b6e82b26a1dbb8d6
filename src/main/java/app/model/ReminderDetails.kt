/*
 * Reminder time and comments as JSON fields and embeddable columns.
 */
package app.model

import androidx.room.ColumnInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReminderDetails : Serializable {
    @Expose
    @SerializedName("remind_ts")
    var remindTs: String = ""

    /**
     * Renamed so it does not clash with TransactionDetails.comments when both are embedded in one
     * table.
     */
    @Expose
    @SerializedName("comments")
    @ColumnInfo(name = "reminderComments")
    var comments: String = ""
}
