/*
 * Converts people activities to and from org.json objects. The shared fields map one to one. The
 * type-specific payload goes under "activity_details" and is encoded or decoded with Gson,
 * depending on activity_type. parseList walks the response's "data" array and passes each element
 * to parseActivity.
 */
package app.media

import app.model.ActivityNote
import app.model.PeopleActivity
import app.model.ReminderDetails
import app.model.TransactionDetails
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import types.ActivityType
import org.json.JSONException
import org.json.JSONObject

class PeopleActivityJson {
    companion object {
        private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

        /**
         * The detail object is chosen by matching activityType against the enum values. Any other
         * type produces an object with no "activity_details" key.
         */
        fun toJson2(peopleActivity: PeopleActivity): JSONObject {
            val jsonobject = JSONObject()
            jsonobject.put("id", peopleActivity.id)
            jsonobject.put("channel_id", peopleActivity.channelId)
            jsonobject.put("activity_type", peopleActivity.activityType)
            jsonobject.put("source", peopleActivity.source)
            jsonobject.put("deleted", peopleActivity.isDeleted)
            jsonobject.put("activity_ts", peopleActivity.activityTs)
            when {
                peopleActivity.activityType == ActivityType.TRANSACTION.value -> jsonobject.put(
                    "activity_details",
                    JSONObject(gson.toJson(peopleActivity.transaction))
                )
                peopleActivity.activityType == ActivityType.MESSAGE.value -> jsonobject.put(
                    "activity_details",
                    JSONObject(gson.toJson(peopleActivity.note))
                )
                peopleActivity.activityType == ActivityType.REMINDER.value -> jsonobject.put(
                    "activity_details",
                    JSONObject(gson.toJson(peopleActivity.reminder))
                )
            }
            return jsonobject
        }

        /**
         * Throws JSONException if "data" is missing or any element is not an object; a single bad
         * element stops the whole list, and no partial result is returned.
         */
        fun parseList(response: JSONObject): List<PeopleActivity> {
            val resultList = mutableListOf<PeopleActivity>()
            val activities = response.getJSONArray("data")
            for (i in 0 until activities.length()) {
                val jsonActivity = activities.getJSONObject(i)
                resultList.add(parseActivity(jsonActivity))
            }
            return resultList
        }

        @Throws(JSONException::class)
        fun parseActivity(jsonActivity: JSONObject): PeopleActivity {
            // Every getString or getBoolean call throws JSONException when its key is absent or
            // cannot be coerced, so the common fields are mandatory.
            val peopleActivity = PeopleActivity()
            peopleActivity.channelId = jsonActivity.getString("channel_id")
            peopleActivity.id = jsonActivity.getString("id")
            peopleActivity.source = jsonActivity.getString("source")
            peopleActivity.activityTs = jsonActivity.getString("activity_ts")
            peopleActivity.isDeleted = jsonActivity.getBoolean("deleted")
            val activityType = jsonActivity.getString("activity_type")
            // For a type outside these three, activityType is never assigned and activity_details
            // is not read, so the object keeps PeopleActivity's default type.
            when {
                activityType == ActivityType.TRANSACTION.value -> {
                    peopleActivity.activityType = ActivityType.TRANSACTION.value
                    // Unlike toJson2, this decode does not require @Expose, so fields without the
                    // annotation are also filled when present.
                    peopleActivity.transaction =
                        Gson().fromJson(jsonActivity.getJSONObject("activity_details").toString(), TransactionDetails::class.java)
                }
                activityType == ActivityType.REMINDER.value -> {
                    peopleActivity.activityType = ActivityType.REMINDER.value
                    peopleActivity.reminder =
                        Gson().fromJson(jsonActivity.getJSONObject("activity_details").toString(), ReminderDetails::class.java)
                }
                activityType == ActivityType.MESSAGE.value -> {
                    peopleActivity.activityType = ActivityType.MESSAGE.value
                    // Replaces the source read above with a fixed value, whatever the payload
                    // said.
                    peopleActivity.source = "backend"
                    peopleActivity.note =
                        Gson().fromJson(jsonActivity.getJSONObject("activity_details").toString(), ActivityNote::class.java)
                }
            }
            return peopleActivity
        }
    }
}
