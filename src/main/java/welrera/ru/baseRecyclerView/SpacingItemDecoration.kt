/*
 * Gives every item the same fixed offsets on all four sides, as set in the constructor.
 */
package welrera.ru.baseRecyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDecoration отвечающий за паддинги recycler элементов.
 */
class SpacingItemDecoration(
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val left: Int = 0,
    private val right: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Every side is assigned, including zeros. The qualified this selects the constructor
        // values over the Rect fields with the same names.
        with(outRect) {
            bottom = this@SpacingItemDecoration.bottom
            top = this@SpacingItemDecoration.top
            left = this@SpacingItemDecoration.left
            right = this@SpacingItemDecoration.right
        }
    }
}
