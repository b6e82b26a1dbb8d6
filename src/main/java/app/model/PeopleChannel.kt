/*
 * Room entity and Gson model for a person's channel with running totals and counts, keyed by phone
 * number. equals, hashCode and toString are written by hand over every constructor property,
 * giving the class value semantics like a data class.
 */
package app.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity
class PeopleChannel(
    @Expose
    @SerializedName("channel_id")
    val channelId: String,
    @Expose
    @SerializedName("person_name")
    val personName: String,
    @Expose
    @SerializedName("person_phone")
    @NonNull
    @PrimaryKey
    val personNumber: String,
    @SerializedName("notification_count")
    var notificationCount: String? = "0",
    @SerializedName("is_synced")
    var isSynced: Boolean = false,
    @SerializedName("total_income")
    val totalIncome: Int = 0,
    @SerializedName("total_expense")
    val totalExpense: Int = 0,
    val reminderCount: Int = 0,
) : Serializable {
    /**
     * Two channels with the same personNumber, and so the same primary key, are still unequal if
     * notificationCount is "0" in one and "3" in the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeopleChannel) return false

        if (channelId != other.channelId) return false
        if (personName != other.personName) return false
        if (personNumber != other.personNumber) return false
        if (notificationCount != other.notificationCount) return false
        if (isSynced != other.isSynced) return false
        if (totalIncome != other.totalIncome) return false
        if (totalExpense != other.totalExpense) return false
        if (reminderCount != other.reminderCount) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step; isSynced adds
     * 1 or 0 and the ints are added as they are.
     */
    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + personName.hashCode()
        result = 31 * result + personNumber.hashCode()
        result = 31 * result + (notificationCount?.hashCode() ?: 0)
        result = 31 * result + (if (isSynced) 1 else 0)
        result = 31 * result + totalIncome
        result = 31 * result + totalExpense
        result = 31 * result + reminderCount
        return result
    }

    override fun toString(): String {
        return "PeopleChannel(channelId=$channelId, personName=$personName, personNumber=$personNumber, " +
            "notificationCount=$notificationCount, isSynced=$isSynced, totalIncome=$totalIncome, " +
            "totalExpense=$totalExpense, reminderCount=$reminderCount)"
    }
}
