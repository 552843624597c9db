package text.mask

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import welrera.ru.design.utils.SwipeToDismissLayout

/**
 * Lets the layout follow a horizontal drag. Released past dismissThreshold pixels it is dismissed,
 * otherwise it slides back. Every touch event is first handed to the interceptor, if one is set.
 */
@SuppressLint("ClickableViewAccessibility")
class SwipeDismissHelper(
    private val layout: SwipeToDismissLayout,
    private val dismissThreshold: Int
) : View.OnTouchListener {

    private var touchEventInterceptor: MotionEventListener? = null
    private var downX = 0f

    init {
        layout.setOnTouchListener(this)
    }

    fun setTouchEventInterceptor(touchEventInterceptor: MotionEventListener) {
        this.touchEventInterceptor = touchEventInterceptor
    }

    fun release() {
        layout.setOnTouchListener(null)
        touchEventInterceptor = null
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        touchEventInterceptor?.onMotionEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                layout.animate().cancel()
            }
            MotionEvent.ACTION_MOVE -> layout.translationX = event.rawX - downX
            MotionEvent.ACTION_UP -> {
                if (Math.abs(layout.translationX) > dismissThreshold) {
                    layout.dismiss()
                } else {
                    layout.animate().translationX(0f).start()
                }
            }
            MotionEvent.ACTION_CANCEL -> layout.animate().translationX(0f).start()
        }
        return true
    }
}
