package welrera.ru.commonapp.ui.main.behavor

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat

/**
 * Lays the child out directly below a header view it depends on, less the overlap a subclass
 * allows. Without a header the child is laid out by CoordinatorLayout as usual.
 */
abstract class HeaderScrollingViewBehavior<V : View> : ViewOffsetBehavior<V> {

    private val availableRect = Rect()
    private val childRect = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The header among the views the child depends on, or null when there is none.
     */
    abstract fun findDependentView(child: View, views: List<View>): View?

    /**
     * How many pixels of the header the child may cover. None by default.
     */
    open fun getOverlapPixelsForOffset(header: View): Int = 0

    override fun layoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int) {
        val header = findDependentView(child, parent.getDependencies(child))
        if (header == null) {
            super.layoutChild(parent, child, layoutDirection)
            return
        }
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        // The child gets the space from the header's bottom to the parent's bottom, inside the
        // parent's padding and its own margins.
        availableRect.set(
            parent.paddingLeft + lp.leftMargin,
            header.bottom + lp.topMargin,
            parent.width - parent.paddingRight - lp.rightMargin,
            parent.height + header.bottom - parent.paddingBottom - lp.bottomMargin
        )
        val gravity = if (lp.gravity == Gravity.NO_GRAVITY) Gravity.TOP or Gravity.START else lp.gravity
        GravityCompat.apply(
            gravity,
            child.measuredWidth,
            child.measuredHeight,
            availableRect,
            childRect,
            layoutDirection
        )
        val overlap = getOverlapPixelsForOffset(header)
        child.layout(childRect.left, childRect.top - overlap, childRect.right, childRect.bottom - overlap)
    }
}
