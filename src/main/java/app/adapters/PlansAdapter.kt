package app.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RechargePlanItemBinding
import com.caltalio.lib.traclytics.activities.subscription.data.remote.responses.RechargePlan

// The recharge plans by name (item_recyclerview_recharge_plan_simha); a tap picks a plan while plans are selectable
class PlansAdapter(private val listener: Listener) : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {

    private var plans: List<Pair<String, RechargePlan>> = emptyList()
    private var selectable = true

    interface Listener {
        fun onPlanSelected(plan: RechargePlan, planName: String)
    }

    class PlanViewHolder(val binding: RechargePlanItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setPlans(plans: HashMap<String, RechargePlan>) {
        this.plans = plans.toList().sortedBy { it.second.validityDays }
        notifyDataSetChanged()
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlanViewHolder(RechargePlanItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val (name, plan) = plans[position]
        with(holder.binding) {
            titleMonthsText.text = name
            finalPriceText.text = "₹${plan.offerPrice}"
            originalPriceText.text = "₹${plan.originalPrice}"
            originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            chooseButtonText.isEnabled = selectable
            cardView.setOnClickListener { if (selectable) listener.onPlanSelected(plan, name) }
        }
    }

    override fun getItemCount() = plans.size
}
