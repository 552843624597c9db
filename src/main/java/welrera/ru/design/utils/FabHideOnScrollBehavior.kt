/*
 * A CoordinatorLayout behavior for a FloatingActionButton that shrinks and fades the button out
 * when content scrolls down and calls show() when it scrolls back up. onStartNestedScroll accepts
 * vertical scrolls only, so onNestedScroll only sees those. The animating flag is set and cleared
 * by the hide animation's listener, and while it is set no new hide or show starts.
 */
package welrera.ru.design.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import welrera.ru.design.extensions.makeInvisible

class FabHideOnScrollBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    FloatingActionButton.Behavior(context, attrs) {

    private val interpolator: Interpolator = FastOutSlowInInterpolator()
    /**
     * True from the start of a hide animation until it ends or is cancelled; show() does not touch
     * it.
     */
    private var animating = false

    private fun animateHide(button: FloatingActionButton) {
        ViewCompat.animate(button)
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setInterpolator(interpolator)
            .withLayer()
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationEnd(view: View) {
                    animating = false
                    // The view is made invisible only when the animation finishes; on cancel only
                    // the flag is cleared.
                    view.makeInvisible()
                }

                override fun onAnimationCancel(view: View) {
                    animating = false
                }

                override fun onAnimationStart(view: View) {
                    animating = true
                }

            }).start()
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Exact comparison, so axes that also carry the horizontal bit return false, and then this
        // behavior gets no onNestedScroll calls for that scroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FloatingActionButton,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
        // Hide while scrolling down, show again while scrolling up
        if (dyConsumed > 10 && !animating && child.visibility == View.VISIBLE) {
            // Needs more than 10 consumed pixels downward: dyConsumed 11 hides a visible button,
            // 10 does nothing.
            animateHide(child)
        } else if (dyConsumed < -10 && !animating && child.visibility != View.VISIBLE) {
            // The mirror case: dyConsumed of -11 or less shows a button that is not currently
            // VISIBLE.
            child.show()
        }
    }
}
