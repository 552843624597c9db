/*
 * Fades a view in or out with the platform fade animations, keeping a four-value state so that a
 * hide while hiding or hidden, or a show while showing or shown, does nothing. Each call cancels
 * any running animation, resets the reused Animation object and installs a new listener, which
 * records state and currentAnimation when the animation starts and ends.
 */
package welrera.ru.commonapp.ui.chat.tasks.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

class FabVisibilityAnimator(private val fab: View) {

    companion object {
        const val SHOWN = 1
        const val SHOWING = 2
        const val HIDDEN = 3
        const val HIDING = 4
    }

    private val showAnimation = AnimationUtils.loadAnimation(fab.context, android.R.anim.fade_in)
    private val hideAnimation = AnimationUtils.loadAnimation(fab.context, android.R.anim.fade_out)
    /**
     * Starts as SHOWN, so show() before any hide() returns at once.
     */
    private var state = SHOWN
    private var currentAnimation: Animation? = null

    fun hide() {
        if (state == HIDING || state == HIDDEN) return

        currentAnimation?.cancel()
        hideAnimation.reset()
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                state = HIDING
                currentAnimation = animation
            }

            override fun onAnimationEnd(animation: Animation) {
                // A view Animation does not change the view's own alpha, so it is set to 0 here to
                // keep the view invisible after the fade ends.
                fab.alpha = 0f
                state = HIDDEN
                currentAnimation = null
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        fab.startAnimation(hideAnimation)
    }

    fun show() {
        if (state == SHOWN || state == SHOWING) return

        currentAnimation?.cancel()
        showAnimation.reset()
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Restores the alpha that the hide path set to 0; otherwise the fade-in would run
                // on a view that stays invisible.
                fab.alpha = 1f
                state = SHOWING
                currentAnimation = animation
            }

            override fun onAnimationEnd(animation: Animation) {
                state = SHOWN
                currentAnimation = null
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        fab.startAnimation(showAnimation)
    }
}
