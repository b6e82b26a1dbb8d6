/*
 * Money-transaction details as JSON fields and as columns embedded into an activity row. Every
 * field defaults to zero or an empty string.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionDetails: Serializable {
    @Expose
    @SerializedName("amount")
    var amount: Int = 0

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("comments")
    var comments: String = ""

    @Expose
    @SerializedName("work_type")
    var workType: String = ""

    @Expose
    @SerializedName("transaction_date")
    var transactionDate: String = ""

    @Expose
    @SerializedName("transaction_ts")
    var transactionTs: String = ""

    @Expose
    @SerializedName("image_url")
    var imageUrl: String = ""

    @SerializedName("local_image_uri")
    var loadUrl: String = ""
}
