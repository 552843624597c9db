/*
 * A CoordinatorLayout whose touch interception can be switched off: while the flag set through
 * setIntercepting is true, onInterceptTouchEvent returns false so child views receive every event,
 * otherwise CoordinatorLayout's own logic decides.
 */
package welrera.ru.commonapp.ui.main.shared

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

class NoInterceptingCoordinatorLayout : CoordinatorLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var intercepting = false

    fun setIntercepting(value: Boolean) {
        intercepting = value
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (intercepting) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
