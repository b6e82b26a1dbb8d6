/*
 * Lists a user's referrals, with a date, name, phone, a colored status message and a remind button
 * on each row. The data comes from updateList, which shows all items, or from
 * updateListWithTopThree, which keeps the first three; both redraw the whole list. bind fills in
 * the text fields, and handleStatusView picks the background and an inline status icon from the
 * status string. A remind tap goes to the ReferralHistoryClickListener with the row's position and
 * model.
 */
package com.caltalio.android.sdk.cointech.features.referral.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.RecyclerviewReferHistoryItemSdkBinding
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.utils.TimeAndDateUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.addImage

class ReferralHistoryAdapter(
    var listener: ReferralHistoryClickListener
) : RecyclerView.Adapter<ReferralHistoryAdapter.ReferHistoryViewHolder>() {

    /**
     * Public and reassigned by the update methods, so the adapter reads whatever list object it
     * was last handed.
     */
    var referralHistoryList: ArrayList<ReferralHistoryModel> = arrayListOf()


    override fun getItemCount() = referralHistoryList.size

    fun updateList(arrayList: ArrayList<ReferralHistoryModel>) {
        // The caller's list itself is kept, not a copy, so changing it later changes what the
        // adapter reads.
        this.referralHistoryList = arrayList
        notifyDataSetChanged()
    }
    /**
     * Keeps at most the first three items in order: for five items, the first three raise
     * itemCount to 3, and each later item meets itemCount > 2 and is skipped; an empty input
     * leaves an empty list.
     */
    fun updateListWithTopThree(arrayList: ArrayList<ReferralHistoryModel>) {
        val newArrayList = arrayListOf<ReferralHistoryModel>()
        var itemCount = 0
        arrayList.onEach {
            if(itemCount > 2){
                return@onEach
            }
            itemCount++
            newArrayList.add(it)
        }
        this.referralHistoryList = newArrayList
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: ReferHistoryViewHolder, position: Int) {

        val referralHistoryModel = referralHistoryList[position]
        holder.bind(position, referralHistoryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferHistoryViewHolder {

        // Inflated without a parent, so the item root's layout params are not taken from the
        // RecyclerView.
        val binding = RecyclerviewReferHistoryItemSdkBinding.inflate(LayoutInflater.from(parent.context))
        return ReferHistoryViewHolder(binding)
    }


    inner class ReferHistoryViewHolder(var binding: RecyclerviewReferHistoryItemSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(position: Int, referralHistoryModel: ReferralHistoryModel) {

            // If the date cannot be converted, the date and month views are left unchanged and may
            // still show a previous row's values.
            val outputDate = TimeAndDateUtils.convertToDate(referralHistoryModel.referralDate.toString())
            if (outputDate != null) {
                binding.tvDate.text = TimeAndDateUtils.getDateMonth(outputDate)
                binding.tvMonth.text = TimeAndDateUtils.getDayMonth(outputDate)
            }
            binding.tvReferralName.text = referralHistoryModel.personName
            binding.tvReferralNumber.text = referralHistoryModel.personPhone

            handleStatusView(referralHistoryModel)

            // The position and model are captured when the row is bound and passed to the listener
            // on a tap.
            binding.btnRemind.setOnClickListener {
                listener.onRemindClicked(position, referralHistoryModel)
            }
        }

        /**
         * Chooses the background and status text from the exact status string; for any other value
         * the background and status text are left as they were.
         */
        private fun handleStatusView(model: ReferralHistoryModel) {
            val context = binding.root.context
            // The button is shown first because the SUCCESS case hides it, and reused views would
            // otherwise keep it hidden.
            binding.btnRemind.visibility = View.VISIBLE

           when(model.status){
               "FAILED" ->{

                   binding.rootBg.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_round_rect_red50, context.theme)
                   binding.tvStatus.text = model.statusMessage
                   // Each placeholder token is passed to addImage with a drawable and margin_20 as
                   // both size values, and only when the server message contains that token.
                   if(binding.tvStatus.text.toString().contains("%icon_cancel")) {
                       binding.tvStatus.addImage(
                           "%icon_cancel",
                           R.drawable.ic_cancel,
                           context.resources.getDimensionPixelOffset(R.dimen.margin_20),
                           context.resources.getDimensionPixelOffset(R.dimen.margin_20)
                       )
                   }
              }

              "SUCCESS" ->{

                  binding.rootBg.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_round_rect_green50, context.theme)
                  binding.tvStatus.text = model.statusMessage

                  // For SUCCESS, only the coin token is handled when it appears, and the rupee
                  // token is checked only when the coin token is absent.
                  if(binding.tvStatus.text.toString().contains("%icon_krishe_coin")) {
                      binding.tvStatus.addImage(
                          "%icon_krishe_coin",
                          R.drawable.ic_e_coin,
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20),
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20)
                      )
                  }
                  else if(binding.tvStatus.text.toString().contains("%icon_rupee")) {
                      binding.tvStatus.addImage(
                          "%icon_rupee",
                          R.drawable.ic_rupee_coin,
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20),
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20)
                      )
                  }

                  // A successful referral has no remind action, so the button is hidden for it.
                  binding.btnRemind.visibility = View.GONE
              }

              "PENDING" ->{

                  binding.rootBg.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_round_rect_blue50, context.theme)
                  binding.tvStatus.text = model.statusMessage
                  if(binding.tvStatus.text.toString().contains("%icon_clock")) {
                      binding.tvStatus.addImage(
                          "%icon_clock",
                          R.drawable.ic_timer_blue,
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20),
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20)
                      )
                  }


              }

              "LOST_TO_COMPETITION" ->{

                  // This case uses the same red background and cancel icon as FAILED.
                  binding.rootBg.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_round_rect_red50, context.theme)
                  binding.tvStatus.text = model.statusMessage
                  if(binding.tvStatus.text.toString().contains("%icon_cancel")) {
                      binding.tvStatus.addImage(
                          "%icon_cancel",
                          R.drawable.ic_cancel,
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20),
                          context.resources.getDimensionPixelOffset(R.dimen.margin_20)
                      )
                  }

              }

           }
        }


    }

    interface ReferralHistoryClickListener {
        /**
         * The default body is empty, so an implementer that does not override it simply ignores
         * remind taps.
         */
        fun onRemindClicked(position: Int, referralHistoryModel: ReferralHistoryModel) {}
    }
}
