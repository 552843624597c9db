/*
 * Adds vertical gaps between rows of a RecyclerView. The first row gets its own top gap, every
 * other row gets the normal top gap, and the last row also gets a bottom gap of the same size.
 */
package app.cardlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenRes2

internal class SpacingItemDecoration() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lastPosition = parent.adapter?.itemCount?.minus(1) ?: 0
        val position = parent.getChildAdapterPosition(view)
        val isFirst = position == 0
        val isLast = position == lastPosition
        val res = parent.resources
        val firstSpacing = res.getDimensionPixelSize(DimenRes2.first_item_top_spacing)
        val spacing = res.getDimensionPixelSize(DimenRes2.item_spacing)

        // Order matters here: in a single-item list the row matches isFirst, so it gets no bottom
        // gap. With no adapter, lastPosition falls back to 0.
        when {
            isFirst -> {
                outRect.top = firstSpacing
            }
            isLast -> {
                outRect.top = spacing

                val bottom = spacing
                outRect.bottom = bottom
            }
            else -> {
                outRect.top = spacing
            }
        }
    }
}
