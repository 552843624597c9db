package welrera.ru.commonapp.ui.main.behavor

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * CoordinatorLayout under a top sheet. Its behaviors take part in touch handling only while
 * [isInteractive] is true (the sheet is shown); otherwise touches go straight to the children,
 * so a hidden sheet cannot catch a drag meant for the content.
 */
class InteractiveCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    var isInteractive: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isInteractive && super.onInterceptTouchEvent(ev)
}
