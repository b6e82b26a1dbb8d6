package ticker

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// The new-user home's scrolling ticker: one line of text a row. Nothing in the app hands it lines yet.
class TickerDataAdapter : RecyclerView.Adapter<TickerDataAdapter.TickerViewHolder>() {

    private val lines = ArrayList<String>()

    class TickerViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TickerViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: TickerViewHolder, position: Int) {
        holder.text.text = lines[position]
    }

    override fun getItemCount() = lines.size
}
