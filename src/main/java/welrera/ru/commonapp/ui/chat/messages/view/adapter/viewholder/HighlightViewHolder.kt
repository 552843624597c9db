/*
 * Tints a message row's background while its item is marked expanded and not selected, then fades
 * the tint to the normal color after a delay. updateBackground stamps the item with a time, the
 * bound view and the shared currentTaskId, and posts ItemHighlightAnimator two seconds later. When
 * the runnable fires, and on every animation frame, it checks that those stamps still match before
 * it changes any color. Subclasses supply the two colors.
 */
package welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder

import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.view.View
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import app.chat.items.MessageItem
import java.lang.ref.WeakReference

abstract class HighlightViewHolder(override val containerView: View) : BaseViewHolder(containerView) {

    /**
     * A call for an item that is already selected takes the else branch, so once the fade has
     * started, later rebinds show the normal color directly.
     */
    protected fun updateBackground(taskItem: MessageItem, backgroundView: View) {
        if (taskItem.isExpanded && !taskItem.isSelected) {
            backgroundView.background.setColorFilter(searchResultBackgroundColor, PorterDuff.Mode.SRC_ATOP)
            // A rebind within the two-second delay writes a new timestamp, so the runnable posted
            // earlier sees a mismatch and does nothing; only the latest post can fade.
            taskItem.timestamp = System.currentTimeMillis()
            taskItem.view = backgroundView
            // Shared by all holders, so highlighting another message makes every pending or
            // running fade for an earlier one stop.
            currentTaskId = taskItem.messageId
            itemView.postDelayed(
                ItemHighlightAnimator(
                    taskItem,
                    searchResultBackgroundColor,
                    normalBackgroundColor,
                    backgroundView
                ), 2000
            )
        } else {
            // Clearing the view link makes any pending or running animator for this item fail its
            // check, so a recycled view is not recolored.
            taskItem.view = null
            backgroundView.background.setColorFilter(normalBackgroundColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    protected class ItemHighlightAnimator(
        private val item: MessageItem,
        private val searchResultBackgroundColor: Int,
        private val normalBackgroundColor: Int,
        view: View
    ) : Runnable {

        private val startTime = item.timestamp
        /**
         * Weak so that a delayed runnable does not keep a detached row alive; a collected view
         * counts as no longer highlighted.
         */
        private val targetView = WeakReference(view)

        private fun onAnimationUpdate(animation: ValueAnimator) {
            val view = targetView.get()

            // Cancelling mid-fade leaves whatever color the last frame set; the next bind sets the
            // color again.
            if (!isStillHighlighted(view)) animation.cancel()
            else view?.background?.setColorFilter(animation.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
        }

        private fun isStillHighlighted(view: View?): Boolean {
            return view != null
                    && item.view == view
                    && startTime == item.timestamp
                    && item.isExpanded
                    && item.messageId == currentTaskId
        }

        override fun run() {
            if (isStillHighlighted(targetView.get()) && !item.isSelected) {
                // Set before the animation starts, so a second runnable for the same item, or a
                // later bind, will not start another fade.
                item.isSelected = true

                // Interpolates the two ARGB colors, for example over 500 ms from the search color
                // to the normal color.
                val colorAnimation = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    searchResultBackgroundColor,
                    normalBackgroundColor
                )
                colorAnimation.duration = 500 // milliseconds
                colorAnimation.addUpdateListener(::onAnimationUpdate)
                colorAnimation.start()
            }
        }
    }

    abstract val searchResultBackgroundColor: Int
    abstract val normalBackgroundColor: Int

    companion object {
        // Id of the task whose item was highlighted last
        var currentTaskId: String? = null
    }


}
