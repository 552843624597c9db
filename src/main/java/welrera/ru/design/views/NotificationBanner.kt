/*
 * Shows a notification banner on top of a screen, a dialog's view or a given container, and
 * removes it after a swipe, a tap on the close icon or seven seconds without a touch. A Builder
 * made on a banner copies the banner's fields, lets the caller change them, then writes them back
 * and re-renders that same banner. show finds the target container, dismisses any banner already
 * there under the shared view id, then adds this one with an entry animation. The swipe layout
 * reports touches to onMotionEvent, which pauses and restarts the timer, and calls onDismiss,
 * which removes the view and runs the dismissal callback.
 */
package welrera.ru.design.views

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.ui.swipe.SwipeItemBinding
import text.mask.MotionEventListener
import welrera.ru.design.utils.SwipeToDismissLayout
import welrera.ru.design.views.NotificationBannerView.NotificationType
import resources.DrawableRes2
import resources.IdRes2

class NotificationBanner : FrameLayout,
        SwipeToDismissLayout.DismissListener, MotionEventListener {

    /**
     * Inflated with attachToParent true, so the item layout becomes this frame's only child;
     * property initializers run before the constructor bodies, so render can already use the
     * binding.
     */
    private val binding = SwipeItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: CharSequence = ""
    private var message: CharSequence = ""
    private var actionLabel: CharSequence = ""
    /**
     * The callback receives the banner itself so an action handler can, for example, call dismiss
     * on it.
     */
    private var actionCallback: ((NotificationBanner) -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null
    private var type: NotificationType = NotificationType.INFO
    /**
     * Only controls whether the close icon is shown; swipe handling is attached on every render
     * either way.
     */
    private var dismissable: Boolean = false

    private val timer = DismissTimer()

    /**
     * At most one of hostContainer and dialog is set by the constructors; both are cleared in
     * onDismiss.
     */
    private var hostContainer: ViewGroup? = null
    private var dialog: DialogFragment? = null

    /**
     * Construction renders the default fields, so the banner starts with caption, action and close
     * icon hidden and with INFO styling until a Builder changes them.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        hostContainer: ViewGroup? = null
    ) : super(context, attributeSet) {
        this.hostContainer = hostContainer
        render()
    }

    /**
     * The cast picks the container constructor over the dialog one, which has the same shape when
     * the third argument is null.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, null as ViewGroup?)

    /**
     * With a dialog, the banner is added to the dialog fragment's root view instead of the
     * activity content.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        fragment: DialogFragment?
    ) : super(context, attributeSet) {
        this.dialog = fragment
        render()
    }

    constructor(context: Context) : this(context, null, null as DialogFragment?)

    /**
     * The close icon dismisses through the swipe layout, so a tap ends on the same onDismiss path
     * as a swipe.
     */
    private fun updateDismissButton() {
        if (dismissable) {
            binding.iconImage.visibility = View.VISIBLE
            binding.iconImage.setOnClickListener { binding.swipeLayout.dismiss() }
        } else {
            binding.iconImage.visibility = View.GONE
        }
    }

    /**
     * Each type sets both the leading icon and the bottom layout background, so switching type
     * replaces both.
     */
    private fun applyType() {
        when (type) {
            NotificationType.INFO -> {
                binding.actionIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_banner_info,
                        null
                    )
                )
                binding.bottomLayout.setBackgroundResource(DrawableRes2.bg_banner_info)
            }
            NotificationType.WARNING -> {
                binding.actionIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_banner_warning,
                        null
                    )
                )
                binding.bottomLayout.setBackgroundResource(DrawableRes2.bg_banner_warning)
            }
            NotificationType.ERROR -> {
                binding.actionIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_banner_error,
                        null
                    )
                )
                binding.bottomLayout.setBackgroundResource(DrawableRes2.bg_banner_error)
            }
            NotificationType.SUCCESS -> {
                binding.actionIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_banner_success,
                        null
                    )
                )
                binding.bottomLayout.setBackgroundResource(DrawableRes2.bg_banner_success)
            }
        }
    }

    /**
     * Runs on every render; registering this banner again just replaces the same listener and
     * interceptor.
     */
    private fun attachSwipeHandlers(){
        binding.swipeLayout.setDismissListener(this)
        binding.swipeLayout.setTouchEventInterceptor(this)
    }

    /**
     * An empty title hides the caption as GONE, so it takes no space in the layout.
     */
    private fun updateTitle() {
        if (title.isNotEmpty()) {
            binding.captionText.text = title
            binding.captionText.visibility = View.VISIBLE
        } else {
            binding.captionText.text = ""
            binding.captionText.visibility = View.GONE
        }
    }

    /**
     * Text and type are applied before the redraw request; handlers and the close icon are set
     * last.
     */
    private fun refreshViews() {
        updateTitle()
        updateMessage()
        updateActionButton()
        applyType()
        invalidate()
        attachSwipeHandlers()
        updateDismissButton()
    }

    private fun render(){
        refreshViews()
    }

    /**
     * An explicit hostContainer always wins; otherwise a dialog's root view is used, else the
     * activity content view, which is null when the context is not an Activity. A null result
     * means show adds nothing.
     */
    private fun findContainer(): ViewGroup?{
        val contentContainer =
            (context as? Activity)?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)

        // With a dialog set, only the dialog's own view is used, even when it is missing
        val fragment = dialog
        val container = if (fragment != null) {
            fragment.view as? ViewGroup
        } else {
            contentContainer
        }

        return hostContainer ?: container
    }

    /**
     * The animated path starts fully transparent at half size and grows to full size in 200 ms,
     * overshooting slightly by a tension of 1.1; visibility is set at once either way.
     */
    fun animateIn(animate: Boolean) {
        if (animate) {

            val scaleX = 0.5f
            val scaleY = 0.5f

            alpha = 0f
            this.scaleX = scaleX
            this.scaleY = scaleY

            animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .apply {
                    duration = 200L
                    interpolator =
                        OvershootInterpolator(1.1f)
                }
                .start()
        } else {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }

        visibility = View.VISIBLE
    }

    /**
     * Looks up the previous banner by the shared id assigned in attach, so only one banner per
     * container stays on screen.
     */
    private fun dismissExisting(container: ViewGroup?){
        val existing = container?.findViewById<View>(IdRes2.notification_banner) as NotificationBanner?
        existing?.dismiss()
    }

    /**
     * Any older banner is dismissed before this one is added, so the id lookup cannot find this
     * banner itself.
     */
    fun show(animate: Boolean) {
        val container = findContainer()

        dismissExisting(container)

        attach(container, animate)
    }

    /**
     * The animate flag decides only whether the auto-dismiss timer starts here; the entry
     * animation always plays.
     */
    private fun attach(container: ViewGroup?, animate: Boolean) {
        // The shared id lets the next show find and dismiss this banner.
        id = IdRes2.notification_banner
        container?.addView(this)
        bringToFront()
        // Elevation together with bringToFront keeps the banner drawn above its siblings in the
        // container.
        ViewCompat.setElevation(this, 20f)
        clipToPadding = false

        animateIn(true)

        if (animate) {
            timer.start()
        }
    }

    /**
     * The message is set even when empty; unlike the title, its view is never hidden.
     */
    private fun updateMessage() {
        binding.subtitleText.text = message
    }

    /**
     * The click listener is installed even when the label is hidden, and reads actionCallback at
     * click time, so a later Builder change takes effect.
     */
    private fun updateActionButton() {
        if (actionLabel.isNotEmpty()) {
            binding.titleText.text = actionLabel
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = ""
            binding.titleText.visibility = View.GONE
        }

        binding.titleText.setOnClickListener {
            actionCallback?.invoke(this)
        }
    }

    /**
     * While a finger is down or moving the countdown is paused; on release it restarts the full
     * seven seconds. A release starts the timer even if show was called with animate false.
     */
    override fun onMotionEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            -> {
                timer.cancel()
            }
            MotionEvent.ACTION_UP -> {
                timer.start()
            }
        }
    }

    /**
     * The container must be looked up before dialog and hostContainer are cleared; afterwards
     * findContainer would fall back to the activity content and could miss the real parent.
     */
    override fun onDismiss() {
        val container = findContainer()
        container?.removeView(this)
        timer.cancel()
        dialog = null
        hostContainer = null
        onDismissed?.invoke()
    }

    fun dismiss() {
        binding.swipeLayout.dismiss()
    }

    /**
     * Inner class: each Builder belongs to one banner, and unset values keep that banner's current
     * ones.
     */
    inner class Builder {
        private var title: CharSequence = this@NotificationBanner.title
        private var message: CharSequence = this@NotificationBanner.message
        private var actionLabel: CharSequence = this@NotificationBanner.actionLabel
        private var actionCallback: ((NotificationBanner) -> Unit)? =
            this@NotificationBanner.actionCallback
        private var onDismissed: (() -> Unit)? = this@NotificationBanner.onDismissed
        private var type: NotificationType = this@NotificationBanner.type
        private var dismissable: Boolean = this@NotificationBanner.dismissable

        fun setTitle(value: CharSequence) = apply {
            title = value
        }

        fun setMessage(value: CharSequence) = apply {
            message = value
        }

        fun setActionLabel(value: CharSequence) = apply {
            actionLabel = value
        }

        fun setActionCallback(value: ((NotificationBanner) -> Unit)?) = apply {
            actionCallback = value
        }

        fun setOnDismissed(value: (() -> Unit)?) = apply {
            onDismissed = value
        }

        fun setType(value: NotificationType) = apply {
            type = value
        }

        fun setDismissable(value: Boolean) = apply {
            dismissable = value
        }

        /**
         * Returns the same banner the Builder was made on, now shown.
         */
        fun show(animate: Boolean): NotificationBanner {
            val result = build()
            result.show(animate)
            return result
        }

        /**
         * Writes into the outer banner instead of creating a new one, then re-renders it.
         */
        private fun build(): NotificationBanner {
            this@NotificationBanner.title = title
            this@NotificationBanner.message = message
            this@NotificationBanner.actionLabel = actionLabel
            this@NotificationBanner.actionCallback = actionCallback
            this@NotificationBanner.onDismissed = onDismissed
            this@NotificationBanner.type = type
            this@NotificationBanner.dismissable = dismissable
            render()
            return this@NotificationBanner
        }

    }

    // Dismisses the banner once seven seconds pass without a touch
    private inner class DismissTimer : CountDownTimer(7000, 7000) {
        /**
         * The interval equals the total time, so onFinish is the only callback that matters; it
         * dismisses through the swipe layout, which leads to onDismiss.
         */
        override fun onFinish() {
            binding.swipeLayout.dismiss()
        }

        /**
         * Left empty, since the countdown only needs its final callback.
         */
        override fun onTick(millisUntilFinished: Long) {}
    }

    companion object

}
