/*
 * Holds one note's text, mapped to the JSON key "text".
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityNote {
    @Expose
    @SerializedName("text")
    var text: String? = null
}
