/*
 * Shows in-app messages in a RecyclerView, each row with its thumbnail, liked state and like and
 * share counts. The adapter holds its own message list and liked ids, and updateMessages replaces
 * both and then redraws every row. Taps on a row's thumbnail or content pass the tapped message
 * and the whole list to onContentClick. The like and share buttons pass the message to
 * likeAndShareClick, which receives the thumbnail bitmap only for share.
 */
package app.news

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemNotificationBinding
import logging.Logger
import com.bumptech.glide.Glide
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage

class InAppMessageAdapter(
    val onContentClick: (InAppMessage, ArrayList<InAppMessage>) -> Unit,
    private val likeAndShareClick: (InAppMessage, Bitmap?) -> Unit
) :
    RecyclerView.Adapter<InAppMessageAdapter.InAppMessageViewHolder>() {

    /**
     * The caller's messages are copied into this list, so later changes to the caller's list do
     * not reach the adapter until the next update.
     */
    private val list = arrayListOf<InAppMessage>()
    /**
     * Membership in this list decides each row's liked state at bind time.
     */
    private val likedMessageIds = ArrayList<String>()

    inner class InAppMessageViewHolder(val binding: ItemNotificationBinding) :

        RecyclerView.ViewHolder(binding.root) {
        // The listeners are set once per holder and read adapterPosition at tap time, so they
        // follow whatever row the holder is bound to.
        init {

            binding.thumbnailImage.setOnClickListener {

                val data = list[adapterPosition]
                Logger.log("list size is in adapter ${list.size}")
                // The adapter's own list is passed by reference, so the receiver sees later
                // replacements made by updateMessages.
                onContentClick(
                    data, list
                )
            }

            binding.contentView.setOnClickListener {

                val data = list[adapterPosition]
                Logger.log("list size is in adapter ${list.size}")
                onContentClick(
                    data, list
                )
            }
        }
    }

    fun updateMessages(list: ArrayList<InAppMessage>, likedIds: List<String>?) {

        this.list.clear()
        this.list.addAll(list)
        // The liked ids are only replaced when a non-empty list is supplied.
        if (!likedIds.isNullOrEmpty()) {

            likedMessageIds.clear()
            likedMessageIds.addAll(likedIds)
        }

        // The whole data set is marked changed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: InAppMessageViewHolder, position: Int) {

        val data = list[position]
        holder.binding.setMessage(data)
        holder.binding.setIsLiked(likedMessageIds.contains(data.id))
        holder.binding.setLikeCount(data.likeCount.toString())
        holder.binding.setShareCount(data.shareCount.toString())
        Glide.with(holder.binding.thumbnailImage)
            .load(data.thumbnail)
            .placeholder(DrawableIds.news_thumbnail)
            .into(
                holder.binding.thumbnailImage
            )

        holder.binding.likeButton.setOnClickListener {

            // Only the binding is marked liked; likedMessageIds is not changed, so the next bind
            // of this row shows whatever that list holds.
            holder.binding.setIsLiked(true)
            likeAndShareClick(data, null)
        }

        holder.binding.shareButton.setOnClickListener {
            // The bitmap currently drawn in the thumbnail is taken for share; like passes null in
            // its place.
            val drawable =
                (holder.binding.thumbnailImage.drawable as BitmapDrawable).bitmap
            likeAndShareClick(data, drawable)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppMessageViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = ItemNotificationBinding.inflate(
            inflater, parent, false
        )


        return InAppMessageViewHolder(binding)
    }

}
