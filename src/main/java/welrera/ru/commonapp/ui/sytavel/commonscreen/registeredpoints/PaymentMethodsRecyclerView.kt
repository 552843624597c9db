/*
 * Lets the list be shown but never scrolled or tapped by hand, because touches reach neither its
 * rows nor its own scroll handling.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsRecyclerView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    // Swallows every touch event, so the list is display-only
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean = false
}
