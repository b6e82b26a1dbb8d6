package decoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import people.PeopleActivityAdapter

/** Draws the date of the topmost row over the top of the list. */
class StickyHeaderDecoration(private val adapter: PeopleActivityAdapter) : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 36f
        textAlign = Paint.Align.CENTER
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        if (position != RecyclerView.NO_POSITION) {
            c.drawText(adapter.getHeader(position), parent.width / 2f, paint.textSize, paint)
        }
    }
}
