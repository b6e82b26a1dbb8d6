/*
 * Binds transaction, image, count, date and alert fields from layout attributes onto Android views
 * through data binding. Each adapter takes the view and one bound value, and most return without
 * touching the view when a nullable TransactionDetails is null, so a recycled view keeps its
 * previous content. Images go through Glide from a bundled drawable, a local file path or a remote
 * URL. Dates are reformatted with DateUtils, and labels and colours come from the resource id
 * holders.
 */
@file:JvmName("BindingAdapters")

package app.binding

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.avatar.AvatarFactory
import app.constants.TransactionType
import api.DateUtils
import app.model.TransactionDetails
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.ColorRes
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.StringResourceIds
import java.io.File

/** Maps a work type to the string resource used as its label. */
fun getTypeStringRes(workType: String?): Int =
    if (workType == TransactionType.INITIAL_EXPENSE.value)
        /**
         * Any other work type, including null, falls back to the others label.
         */
        StringResourceIds.add_given_recieved
    else
        StringResourceIds.others


/**
 * The key cases are checked first, so a matching key never reaches the file lookup.
 */
@BindingAdapter("activity_image")
fun setActivityImage(imageView: ImageView, transactionDetails: TransactionDetails?) {

    if (transactionDetails != null) {

        val image: Any

        // Known keys map to bundled drawables; otherwise a local file is preferred over the remote URL.
        when (transactionDetails.loadUrl) {
            "fertilizer_3000_image" -> image = DrawableIds.iffco
            "seeding_2500_image" -> image = DrawableIds.wheat_seed
            "pesticides_2500_image" -> image = DrawableIds.pesticide


            else -> {
                // A non-empty loadUrl naming an existing file wins; otherwise imageUrl is passed
                // to Glide as it is, whether or not it is empty.
                image = if (transactionDetails.loadUrl.isNotEmpty() && File(transactionDetails.loadUrl).exists()) {
                    transactionDetails.loadUrl
                } else {

                    transactionDetails.imageUrl
                }
            }
        }

        // skipMemoryCache(true) keeps Glide from answering from its in-memory cache, so each bind
        // reads the source again.
        Glide.with(imageView.context)
            .load(image).skipMemoryCache(true)
            .into(imageView)
    }
}


/**
 * The value built by AvatarFactory for the name is handed to Glide as the load source.
 */
@BindingAdapter("avatar_generator")
fun setAvatar(imageView: ImageView, name: String) {
    Glide.with(imageView.context).load(
        AvatarFactory.createAvatar(
            imageView.context,
            name
        )
    ).into(imageView)
}


/**
 * A null TransactionDetails leaves the existing text in place.
 */
@BindingAdapter(requireAll = true, value = ["work_type"])
fun setWorkType(textView: TextView, transactionDetails: TransactionDetails?) {

    if (transactionDetails != null) {

        textView.text =
            if (transactionDetails.type == "expense") {

                // For the initial expense work type the label stands alone, with no cost suffix.
                if (transactionDetails.workType == TransactionType.INITIAL_EXPENSE.value) {
                    textView.context.getString(
                        StringResourceIds.add_given_recieved
                    )
                } else {
                    // Because the branch above already caught the initial expense type,
                    // getTypeStringRes returns the others label here, so a work type such as "x"
                    // shows the others text, two spaces, then the cost text.
                    textView.context.getString(
                        getTypeStringRes(transactionDetails.workType)
                    ) + "  " + textView.context.getString(StringResourceIds.cost)

                }
            } else {
                // Any type other than "expense", including null, shows the sell text; getText
                // keeps any styling in that resource.
                textView.context.getText(StringResourceIds.sell)
            }


    }
}

@BindingAdapter("setCount")
fun setCount(textView: TextView, count: String?) {

    // Null, empty and the exact string "0" hide the count; "3" or even "00" is shown.
    if (count?.isNotEmpty() == true && count != "0") {

        textView.visibility = View.VISIBLE
        textView.text = count
    } else {

        textView.text = ""
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        textView.visibility = View.INVISIBLE
    }
}


@BindingAdapter("set_transaction_text")
fun setTransactionText(textView: TextView, description: String) {

    // Descriptions are matched against a type value followed by "_message"; any other description
    // is shown verbatim.
    textView.text = if (description == "${TransactionType.INITIAL_EXPENSE.value}_message") {

        textView.context.getString(StringResourceIds.add_given_recieved)
    } else if (description == "${TransactionType.OTHERS.value}_message") {

        // The others type maps to the sell label.
        textView.context.getString(StringResourceIds.sell)
    } else {

        description
    }
}


@BindingAdapter("transaction_description")
fun setTransactionDescription(textView: TextView, description: String) {

    // GONE removes the view from the layout when there is no description.
    textView.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE

}

@BindingAdapter("set_image")
fun setImage(imageView: ImageView, transactionDetails: TransactionDetails?) {

    if (transactionDetails != null) {

        // Unlike setActivityImage there is no key mapping here; an existing file at loadUrl is
        // loaded directly.
        if (File(transactionDetails.loadUrl).exists()) {
            Glide.with(imageView.context)
                .load(transactionDetails.loadUrl).skipMemoryCache(true)
                .into(imageView)
        } else {

            if (transactionDetails.imageUrl.isNotEmpty()) {

                Glide.with(imageView.context)
                    .load(transactionDetails.imageUrl).skipMemoryCache(true)
                    .into(imageView)
            } else {
                // With neither a file nor a remote URL, the add-photo drawable is shown.
                imageView.setImageResource(DrawableIds.ic_baseline_add_a_photo_black_67)
            }
        }
    }
}


@BindingAdapter("image_status")
fun setImageStatus(textView: TextView, transactionDetails: TransactionDetails?) {

    if (transactionDetails != null) {

        // Only emptiness is checked, so a loadUrl whose file no longer exists still counts as
        // added.
        textView.text =
            if (transactionDetails.loadUrl.isNotEmpty() || transactionDetails.imageUrl.isNotEmpty()
            )
                textView.context.getString(StringResourceIds.added)
            else
                textView.context.getString(StringResourceIds.add_image)
    }
}


@BindingAdapter("card_visibility")
fun setCardVisibility(cardView: CardView, transactionDetails: TransactionDetails?) {

    // A null TransactionDetails hides the card, unlike the adapters that skip null input.
    cardView.visibility =
        if ((transactionDetails != null && transactionDetails.loadUrl.isNotEmpty()) || (transactionDetails != null && transactionDetails.imageUrl.isNotEmpty()))
            View.VISIBLE
        else
            View.GONE
}


@BindingAdapter("reminder_date")
fun setReminderDate(textView: TextView, reminderMillis: Long) {

    // The "dd MMM" pattern gives the day and short month name with no year.
    textView.text =
        DateUtils.formatEpochMillis(
            millis = reminderMillis,
            format = "dd MMM"
        )
}


@BindingAdapter("securityQuestionNumber")
fun setSecurityQuestionTitle(titleTextView: TextView, questionNumber: Int) {

    when (questionNumber) {

        601 -> titleTextView.text =
            titleTextView.context.getString(StringResourceIds.overspeeding)

        602 -> titleTextView.text =
            titleTextView.context.getString(StringResourceIds.curfew_alerts)

        603 -> titleTextView.text =
            titleTextView.context.getString(StringResourceIds.geofence_alert)

        604 -> titleTextView.text =
            titleTextView.context.getString(StringResourceIds.device_unplugged)
    }
}


@BindingAdapter("transaction_type")
fun setTransactionTypeColor(textView: TextView, type: String?) {

    // Only the exact string "expense" gets the expense colour; null or any other type gets the
    // income colour.
    if (type == "expense")
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                ColorRes.expense_color
            )
        )
    else
        textView.setTextColor(ContextCompat.getColor(textView.context, ColorRes.income_color))
}

@BindingAdapter("transaction_ts")
fun setTransactionTimestamp(
    textView: TextView,
    timeStamp: String
) {
    // The pattern gives a 12-hour time with a dot and an AM/PM marker, so 13:05:00 becomes 01.05,
    // the PM marker and a trailing space.
    textView.text = DateUtils.reformatDate(
        sourceFormat = "yyyy-MM-dd HH:mm:ss",
        targetFormat = "hh.mm aaa ",
        source = timeStamp
    )
}

@BindingAdapter("transaction_date")
fun setTransactionDate(
    textView: AutoCompleteTextView,
    transactionDate: String
) {

    // The false argument stops AutoCompleteTextView from filtering and showing its dropdown for
    // this programmatic text.
    textView.setText(

        DateUtils.reformatDate(
            sourceFormat = "yyyy-MM-dd",
            targetFormat = "dd MMM, yyyy",
            source = transactionDate
        ), false
    )
}
