/*
 * Adds extra top space to the first row of a RecyclerView, and a different top space to the last
 * row, using two dimension resources.
 */
package mirelix.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenRes2

class LimitSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, lastItem falls back to 0, so position 0 counts as both first and last.
        val lastItem = parent.adapter?.let { it.itemCount - 1 } ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        val isFirstItem = itemPosition == 0
        val isLastItem = itemPosition == lastItem
        val res = parent.resources
        val smallSpacing = res.getDimensionPixelSize(DimenRes2.spacing_first_item)
        val normalSpacing = res.getDimensionPixelSize(DimenRes2.spacing_last_item)

        // First wins over last, so a single-item list gets only the first-item spacing. Middle
        // rows and NO_POSITION (-1) keep the zero offset RecyclerView sets before calling this.
        when {
            isFirstItem -> outRect.top = smallSpacing
            isLastItem -> outRect.top = normalSpacing
        }
    }

}
