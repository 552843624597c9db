/*
 * Keeps a view shifted by the set top and left offsets from the position recorded at its last
 * capture. Call captureOffsets after layout to store that base position; each setter then moves
 * the view only by the difference still needed.
 */
package app.view.offset

import android.view.View
import androidx.core.view.ViewCompat

class ViewOffsetHelper(private val mView: View) {
    private var layoutTop = 0
    private var layoutLeft = 0
    private var topOffset = 0
    private var leftOffset = 0


    fun captureOffsets() {
        layoutTop = mView.top
        layoutLeft = mView.left
        applyOffsets()
    }

    fun applyOffsets() {
        // Subtracts the shift already applied: with layoutTop 100, top now 110 and topOffset 25,
        // it moves the view 15 to reach 125.
        ViewCompat.offsetTopAndBottom(mView, topOffset - (mView.top - layoutTop))
        ViewCompat.offsetLeftAndRight(mView, leftOffset - (mView.left - layoutLeft))
    }

    /**
     * Returns true only when the offset changed and was applied.
     */
    fun setLeftAndRightOffset(offset: Int): Boolean {
        if (leftOffset != offset) {
            leftOffset = offset
            applyOffsets()
            return true
        }
        return false
    }

    fun setTopAndBottomOffset(offset: Int): Boolean {
        if (topOffset != offset) {
            topOffset = offset
            applyOffsets()
            return true
        }
        return false
    }
}
