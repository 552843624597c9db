package welrera.ru.commonapp.ui.main.behavor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.view.offset.ViewOffsetHelper

/**
 * Lays the child out through CoordinatorLayout, then lets ViewOffsetHelper apply top/bottom and
 * left/right offsets.
 */
open class ViewOffsetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    private var tempTopBottomOffset = 0
    private var tempLeftRightOffset = 0

    private var viewOffsetHelper: ViewOffsetHelper? = null

    constructor(context: Context) : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // First let the parent lay it out
        layoutChild(parent, child, layoutDirection)

        // The helper needs the child, so it is created lazily; captureOffsets runs after every
        // layout pass.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = ViewOffsetHelper(child)
        }
        viewOffsetHelper!!.captureOffsets()

        // Apply offsets that were requested before the helper existed
        if (tempTopBottomOffset != 0) {
            viewOffsetHelper!!.setTopAndBottomOffset(tempTopBottomOffset)
            // Cleared so a pending offset is applied once and not again on the next layout.
            tempTopBottomOffset = 0
        }

        if (tempLeftRightOffset != 0) {
            viewOffsetHelper!!.setLeftAndRightOffset(tempLeftRightOffset)
            tempLeftRightOffset = 0
        }
        // True tells CoordinatorLayout the child is already laid out, so it skips its own layout.
        return true
    }

    /**
     * Subclasses override this to position the child themselves before the offsets are applied.
     */
    protected open fun layoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int) {
        parent.onLayoutChild(child, layoutDirection)
    }
}
