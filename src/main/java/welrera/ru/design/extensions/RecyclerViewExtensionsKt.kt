package welrera.ru.design.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToItem(pos: Int) {
    val smoothScroller = PositionSmoothScroller(context)
    smoothScroller.targetPosition = pos
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}
