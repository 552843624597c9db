/*
 * Keeps a CoordinatorLayout child placed directly below an anchor sibling. The anchor is either
 * passed to the constructor or, for XML-inflated behaviors, found on the first layout where one
 * can be found. Once the anchor is known, layoutDependsOn makes the child follow anchor changes,
 * and onDependentViewChanged shifts the child so that its top meets the anchor's bottom, less the
 * overlap.
 */
package welrera.ru.commonapp.ui.main.behavor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

open class BelowAnchorBehavor<V : View> : HeaderScrollingViewBehavior<V> {
    private var anchorView: View?

    constructor(context: Context, dependencyView: View) : super(context) {
        anchorView = dependencyView
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        anchorView = null
    }

    /**
     * This compares with equals. While anchorView is null, no non-null view matches, so the child
     * depends on nothing until onLayoutChild finds an anchor.
     */
    private fun isAnchor(dependency: View): Boolean = dependency == anchorView

    override fun findDependentView(child: View, views: List<View>): View? {
        for (i in 0 until views.size) {
            val view = views[i]
            if (isAnchor(view)) {
                return view
            }
        }
        return null
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean =
        isAnchor(dependency)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        // The child moves by the gap to the anchor's bottom. For example, with an anchor bottom of
        // 200, a child top of 150 and an overlap of 0, the child moves down 50 px and its top
        // lands at 200.
        ViewCompat.offsetTopAndBottom(child, dependency.bottom - child.top - getOverlapPixelsForOffset(dependency))
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // The anchor is looked up only while unset. After that it is kept for every later layout.
        if (anchorView == null) {
            // Anchor is either the declared anchor view or the sibling laid out just before the child
            val lp = child.layoutParams
            if (lp is CoordinatorLayout.LayoutParams && lp.anchorId != View.NO_ID) {
                anchorView = parent.findViewById(lp.anchorId)
            } else {
                // If the child is the first view (index 0) or isn't found (-1), the index is
                // negative and the anchor stays null. The lookup then runs again on the next
                // layout.
                val previousIndex = parent.indexOfChild(child) - 1
                if (previousIndex >= 0) {
                    anchorView = parent.getChildAt(previousIndex)
                }
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
