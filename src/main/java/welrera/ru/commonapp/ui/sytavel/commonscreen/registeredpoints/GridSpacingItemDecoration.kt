/*
 * Computes per-item offsets for a grid so columns get equal widths and equal gaps; RecyclerView
 * asks for these offsets for each child during layout.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that spaces grid items evenly across columns by using item offsets.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges, each column gives up spacing/spanCount in total; with spanCount 3 and
            // spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2
            // gets 20 and 0, so each inner gap sums to 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

}
