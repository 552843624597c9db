/*
 * Animates view sizes and plain integer values. animateValue runs a one-off integer ValueAnimator,
 * passes each frame to a callback and can notify when it ends. collapse and expand drive a view's
 * layoutParams.height through private Animation subclasses that set the height on each frame and
 * request a layout. expand has to measure the view first to learn its target height; it starts at
 * 1 px and ends at WRAP_CONTENT. collapse starts from the current measured height and ends by
 * hiding the view. Both scale their duration with the height in dp.
 */
package welrera.ru.commonapp.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.view.isGone
import androidx.core.view.isVisible

object ViewHeightAnimator {

    /**
     * The animator starts right away; an end listener is attached only when onEnd is given.
     */
    fun animateValue(
        from: Int,
        to: Int,
        updateListener: (ValueAnimator) -> Unit,
        onEnd: ((Animator) -> (Unit))? = null,
        duration: Long = 300L,
        startDelay: Long = 0L,
    ) {
        val valueAnimator = ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(updateListener)

            onEnd?.let { onEnd ->
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onEnd.invoke(animation)
                        }
                    }
                )
            }
            setDuration(duration)
            setStartDelay(startDelay)
        }

        valueAnimator.start()
    }

    fun collapse(
        v: View,
        listener: Animation.AnimationListener? = null,
    ) {
        // This uses the height from the last measure pass. A view that was never measured gives 0,
        // and the duration then comes out as 50 ms.
        val initialHeight = v.measuredHeight
        val a = CollapseAnimation(v, initialHeight)

        listener?.let {
            a.setAnimationListener(it)
        }

        // Duration grows with the view height in dp
        a.duration = (initialHeight * 0.5f / v.context.resources.displayMetrics.density + 50).toInt().toLong()
        v.startAnimation(a)
    }

    fun expand(
        v: View,
        listener: Animation.AnimationListener? = null,
    ) {
        // Measuring at the parent's inner width, with EXACTLY, makes wrapping content report its
        // real height. Without a parent, the width is left unconstrained.
        val parent = v.parent as? View
        val widthSpec = if (parent != null) {
            View.MeasureSpec.makeMeasureSpec(
                (parent.width - parent.paddingLeft - parent.paddingRight).coerceAtLeast(0),
                View.MeasureSpec.EXACTLY
            )
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        v.measure(
            widthSpec,
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val initialHeight = v.measuredHeight
        // The height is set to 1 before the view becomes visible, so the first layout doesn't
        // flash it at full height.
        v.layoutParams.height = 1
        v.isVisible = true

        val a = ExpandAnimation(v, initialHeight)

        listener?.let {
            a.setAnimationListener(it)
        }
        // For example, 300 px at density 2 gives 300 * 0.5 / 2 + 50 = 125 ms.
        a.duration = (initialHeight * 0.5f / v.context.resources.displayMetrics.density + 50).toInt().toLong()
        v.startAnimation(a)
    }

    private class ExpandAnimation(
        private val view: View,
        private val initialHeight: Int,
    ) : Animation() {

        /**
         * Between frames the height is initialHeight * fraction, so 300 * 0.5 gives 150. On the
         * last frame it switches to WRAP_CONTENT, so later content changes still resize the view.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            with(view) {
                layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        /**
         * Returning true tells the framework that this animation changes the view's bounds, not
         * just how it is drawn.
         */
        override fun willChangeBounds(): Boolean = true
    }

    private class CollapseAnimation(
        private val view: View,
        private val initialHeight: Int,
    ) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            with(view) {
                // The last frame only hides the view; layoutParams.height keeps its last value
                // until expand sets it to 1 again.
                if (interpolatedTime == 1f) {
                    isGone = true
                } else {
                    // For example, 300 - (300 * 0.25).toInt() gives 225 px a quarter of the way
                    // through.
                    layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    requestLayout()
                }
            }
        }

        override fun willChangeBounds(): Boolean = true
    }
}
