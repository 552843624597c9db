/*
 * Routes touches on an EditText through a GestureDetector so that only confirmed single taps are
 * examined. A tap lying within a compound drawable's width plus the drawable padding from the
 * right or left edge, with that side's action enabled, is consumed. Any other tap calls
 * onNonDrawableTouch and is not consumed. For example, with a width of 500, a right drawable 48
 * wide and a padding of 8, taps with x at least 444 count as right-drawable taps.
 */
package welrera.ru.commonapp.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

open class DrawableTouchListener(private val editText: EditText) : View.OnTouchListener {

    open val isRightActionEnabled: Boolean
        get() = throw NullPointerException()
    val isLeftActionEnabled: Boolean
        get() = false

    /**
     * These index compoundDrawables, which EditText returns in the order left, top, right, bottom.
     */
    private var leftIndex = 0
    private val topIndex = 1
    private val rightIndex = 2
    private val bottomIndex = 3

    open fun onNonDrawableTouch() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Declared after onTouch but initialised in the constructor, so it exists before any touch
     * arrives; the detector's context is the EditText's context.
     */
    private val gestureDetector = GestureDetector(editText.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val drawables = editText.compoundDrawables

            if (drawables[rightIndex] != null && e.x >= editText.width - drawables[rightIndex]!!.bounds.width() - editText.compoundDrawablePadding && isRightActionEnabled) {
                return true
            }

            if (drawables[leftIndex] != null && e.x <= drawables[leftIndex]!!.bounds.width() + editText.compoundDrawablePadding && isLeftActionEnabled) {
                return true
            }

            // Reached when no drawable matched or the matching side's action is disabled;
            // returning false leaves the tap to the EditText.
            onNonDrawableTouch()
            return false
        }
    })
}
