/*
 * Shows a status line made of an icon and a message whose text colour depends on one of four
 * severities, with animated show and hide. Initial values come from XML attributes; later changes
 * go through an Updater, which collects a new severity and message, writes them to the view,
 * refreshes icon and colour, and shows the view, animating only when something changed. show and
 * hide each keep their running ViewPropertyAnimator in a field so one can cancel the other. hide
 * does nothing while the view is not visible or a hide is already running.
 */
package welrera.ru.design.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.swipe.StatusViewBinding
import resources.AttrRes2
import resources.ColorRes2
import resources.DrawableRes2
import resources.MoneyEditTextStyleable

class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = StatusViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var message: CharSequence = ""
    /**
     * SUCCESS stays in place when there are no attributes or the status attribute holds an unknown
     * value.
     */
    private var status: Severity = Severity.SUCCESS

    /**
     * Each animator field is non-null only while its animation runs, and is cleared when it ends.
     */
    private var showAnimator: ViewPropertyAnimator? = null
    private var hideAnimator: ViewPropertyAnimator? = null


    init {
        readAttributes(context, attrs)
    }

    /**
     * Starts from the view's current values, so setting only the message keeps the current
     * severity.
     */
    inner class Updater {
        private var message: CharSequence = this@StatusView.message
        private var status: Severity = this@StatusView.status
        /**
         * For example, an Updater changing only the message from "A" to "B" is changed even though
         * the severity matches.
         */
        private val isChanged get() = this@StatusView.status != status || this@StatusView.message != message

        fun setStatus(newStatus: Severity) {
            status = newStatus
        }

        fun setMessage(newMessage: CharSequence) {
            message = newMessage
        }

        /**
         * show always runs, so a hidden view becomes visible again even when nothing changed, just
         * without animation.
         */
        fun apply() {
            // Compared before the new values are written to the view
            val changed = isChanged
            this@StatusView.message = message
            this@StatusView.status = status
            updateViews()
            show(changed)
        }
    }

    enum class Severity {
        WARNING,
        INFO,
        ERROR,
        SUCCESS
    }

    @ColorInt
    private fun resolveThemeColor(themeColorAttrResId: Int): Int {
        val typedValue = TypedValue()
        return if (context.theme.resolveAttribute(
                themeColorAttrResId,
                typedValue,
                true
            )
        ) typedValue.data
        else ContextCompat.getColor(
            context,
            ColorRes2.default_text_color
        )
    }

    fun hide() {
        if (visibility != View.VISIBLE || hideAnimator != null) return

        // Cancelling a running show keeps the two animations from fighting over alpha and scale.
        showAnimator?.cancel()

        // Shrinks and fades to nothing in 100 ms; the end action sets GONE only if the animation
        // finishes and is not cancelled.
        hideAnimator = animate()
            .alpha(0F)
            .scaleX(0F)
            .scaleY(0F)
            .withEndAction {
                onHideEnd()
            }.apply {
                duration = 100
                interpolator = LinearInterpolator()
                start()
            }
    }

    fun show(animate: Boolean) {
        // A cancelled hide skips its end action, so the field is cleared here and the view never
        // gets set to GONE.
        hideAnimator?.cancel()
        hideAnimator = null

        if (animate) {
            // Starts transparent at half size so the overshoot grows it to full size.
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f

            showAnimator = animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction {
                    onShowEnd()
                }
                .apply {
                    duration = 200
                    interpolator = OvershootInterpolator(1.1f)
                }

            showAnimator?.start()
        } else {
            // Without animation the view snaps straight to its full-size, opaque state.
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }

        visibility = View.VISIBLE
    }

    private fun onShowEnd() {
        showAnimator = null
    }

    private fun onHideEnd() {
        visibility = View.GONE
        hideAnimator = null
    }

    /**
     * When attrs is null nothing is read and updateViews is not called, so the icon and text keep
     * their layout defaults until an Updater applies values.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, MoneyEditTextStyleable.StatusView)
            message =
                typedArray.getString(MoneyEditTextStyleable.StatusView_message) ?: ""

            // The attribute integers follow a different order than the enum declaration, so
            // ordinal cannot be used; for example 2 maps to ERROR and 5 keeps the current status.
            status = when (typedArray.getInt(MoneyEditTextStyleable.StatusView_status, 0)) {
                0 -> Severity.INFO
                1 -> Severity.WARNING
                2 -> Severity.ERROR
                3 -> Severity.SUCCESS
                else -> status
            }
            // The typed array is recycled only after both values are read from it.
            typedArray.recycle()

            updateViews()
        }
    }

    private fun updateViews() {
        applyMessage()
        applyStatus()

        invalidate()
    }

    /**
     * Each severity sets its own icon and takes the message colour from a matching theme
     * attribute.
     */
    private fun applyStatus() {
        when (status) {
            Severity.INFO -> {
                binding.statusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_status_info,
                        null
                    )
                )
                binding.messageText.setTextColor(
                    resolveThemeColor(
                        AttrRes2.infoTextColor
                    )
                )
            }
            Severity.SUCCESS -> {
                binding.statusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_status_success,
                        null
                    )
                )
                binding.messageText.setTextColor(
                    resolveThemeColor(
                        AttrRes2.successTextColor
                    )
                )
            }
            Severity.ERROR -> {
                binding.statusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_status_error,
                        null
                    )
                )
                binding.messageText.setTextColor(
                    resolveThemeColor(
                        AttrRes2.errorTextColor
                    )
                )
            }
            Severity.WARNING -> {
                binding.statusIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        context.resources,
                        DrawableRes2.ic_status_warning,
                        null
                    )
                )
                binding.messageText.setTextColor(
                    resolveThemeColor(
                        AttrRes2.warningTextColor
                    )
                )
            }
        }
    }

    private fun applyMessage() {
        binding.messageText.text = message
    }

}
