/*
 * RecyclerView helpers for smooth scrolling to a position and making the list visible.
 */
package welrera.ru.design.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToItem(pos: Int) {
    val smoothScroller = PositionSmoothScroller(context)
    smoothScroller.targetPosition = pos
    // Does nothing when no layout manager is set.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.showRecycler() {
    visibility = View.VISIBLE
}
