package welrera.ru.commonapp.ui.main.behavor

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import com.google.android.material.appbar.AppBarLayout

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

    /**
     * A child under an app bar, as tall as its parent or wrapping its content, gets at most the
     * room under the app bar once it has collapsed: e.g. 800 px under a bar that collapses to
     * 56 px gives 744 px, so the child's bottom can come on the screen. Under other headers the
     * child is measured by CoordinatorLayout as usual.
     */
    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: V,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val childHeight = child.layoutParams.height
        if (childHeight != ViewGroup.LayoutParams.MATCH_PARENT && childHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return false
        }
        val header = findDependentView(child, parent.getDependencies(child)) as? AppBarLayout ?: return false
        var parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
        if (parentHeight == 0) {
            parentHeight = parent.height
        }
        val room = parentHeight - header.measuredHeight + header.totalScrollRange
        val mode = if (childHeight == ViewGroup.LayoutParams.MATCH_PARENT) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(maxOf(0, room), mode), heightUsed)
        return true
    }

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
