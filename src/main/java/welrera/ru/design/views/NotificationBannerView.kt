/*
 * A banner with icon, title, description, up to two action buttons and a close image, inflated
 * through a binding and first filled from XML attributes. Later updates go through the inner
 * Builder: it starts from the view's current values, callers change them, and show() compares,
 * copies them into the view, redraws every child through refreshViews and shows the banner. show()
 * stores its animation in hideAnimator and cancels showAnimator, while hide() stores its animation
 * in showAnimator and cancels hideAnimator, so each call stops the other's running animation.
 */
package welrera.ru.design.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.swipe.NotificationBannerBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import resources.DrawableRes2
import resources.MoneyEditTextStyleable

class NotificationBannerView : FrameLayout {
    /**
     * Property initializers run before the constructor body, so the children exist when
     * readAttributes calls refreshViews.
     */
    private val binding: NotificationBannerBinding =
        NotificationBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Current content; Builder.isChanged compares against these fields, not against the child
     * views.
     */
    private var title: CharSequence = ""
    private var description: CharSequence = ""
    private var actionText: CharSequence = ""
    private var actionTextRight: CharSequence = ""
    private var type: NotificationType = NotificationType.INFO

    /**
     * Both listeners receive this banner, not the clicked button.
     */
    private var actionListener: ((NotificationBannerView) -> Unit)? = null
    private var secondaryActionListener: ((NotificationBannerView) -> Unit)? = null

    private var showAnimator: ViewPropertyAnimator? = null
    private var hideAnimator: ViewPropertyAnimator? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    /**
     * Each Builder snapshots the view's fields when it is created, so values set on the view after
     * that are overwritten by show().
     */
    inner class Builder {
        var title: CharSequence = this@NotificationBannerView.title

        var description: CharSequence = this@NotificationBannerView.description

        var actionText: CharSequence = this@NotificationBannerView.actionText

        var actionListener: ((NotificationBannerView) -> Unit)? = this@NotificationBannerView.actionListener

        var actionTextRight: CharSequence = this@NotificationBannerView.actionTextRight

        var secondaryActionListener: ((NotificationBannerView) -> Unit)? =
            this@NotificationBannerView.secondaryActionListener

        var type: NotificationType = this@NotificationBannerView.type

        /**
         * Chainable form of the title property; the JVM name keeps clear of its setter.
         */
        @JvmName("withTitle")
        fun setTitle(value: CharSequence) = apply { title = value }

        /** Chainable form of the description property; the JVM name keeps clear of its setter. */
        @JvmName("withDescription")
        fun setDescription(value: CharSequence) = apply { description = value }

        /** Chainable form of the type property; the JVM name keeps clear of its setter. */
        @JvmName("withType")
        fun setType(value: NotificationType) = apply { type = value }

        fun show() {
            // Must run before apply(), which makes the view's fields equal the builder's. With
            // title "A" on the view and "B" in the builder, changed is true and the banner
            // animates in; a change of listeners alone gives false and no animation.
            val changed = isChanged(title, description, actionText, actionTextRight, type)
            val bannerView = apply()
            bannerView.show(changed)
        }

        private fun isChanged(
            title: CharSequence,
            description: CharSequence,
            actionText: CharSequence,
            actionTextRight: CharSequence,
            notificationType: NotificationType
        ): Boolean =
            this@NotificationBannerView.title != title ||
                this@NotificationBannerView.description != description ||
                this@NotificationBannerView.actionText != actionText ||
                this@NotificationBannerView.type != notificationType ||
                this@NotificationBannerView.actionTextRight != actionTextRight

        /**
         * Copies every field, listeners included, then redraws the children.
         */
        private fun apply(): NotificationBannerView {
            this@NotificationBannerView.apply {
                title = this@Builder.title
                description = this@Builder.description
                actionText = this@Builder.actionText
                actionListener = this@Builder.actionListener
                actionTextRight = this@Builder.actionTextRight
                secondaryActionListener = this@Builder.secondaryActionListener
                type = this@Builder.type
                refreshViews()
            }

            return this@NotificationBannerView
        }
    }

    private fun updateActions() {
        // Empty text hides the left button through hideActionButton, while the right button is set
        // GONE directly.
        if (actionText.isNotEmpty()) {
            binding.actionButton.text = actionText
            binding.actionButton.visibility = View.VISIBLE
        } else {
            binding.actionButton.text = ""
            hideActionButton()
        }

        if (actionTextRight.isNotEmpty()) {
            binding.actionButtonRight.text = actionTextRight
            binding.actionButtonRight.visibility = View.VISIBLE
        } else {
            binding.actionButtonRight.text = ""
            binding.actionButtonRight.visibility = View.GONE
        }

        // Listeners are read at click time, so a later Builder.show() takes effect without
        // rebinding.
        binding.actionButton.setOnClickListener { actionListener?.invoke(this) }
        binding.actionButtonRight.setOnClickListener { secondaryActionListener?.invoke(this) }
    }

    private fun updateDescription() {
        binding.notificationDescription.text = description
    }

    private fun updateIcon() {
        // Each type picks a tinted icon and a matching background shape.
        when (type) {
            NotificationType.INFO -> {
                binding.notificationIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, DrawableRes2.ic_warning_20_shade500_22, null))
                binding.iconBackground.setBackgroundResource(DrawableRes2.ic_warning_bg)
            }
            NotificationType.WARNING -> {
                binding.notificationIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, DrawableRes2.ic_warning_20_amber900_22, null))
                binding.iconBackground.setBackgroundResource(DrawableRes2.ic_warning_warning_bg)
            }
            NotificationType.ERROR -> {
                binding.notificationIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, DrawableRes2.ic_warning_20_red900_22, null))
                binding.iconBackground.setBackgroundResource(DrawableRes2.ic_warning_danger_bg)
            }
            NotificationType.SUCCESS -> {
                binding.notificationIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, DrawableRes2.ic_warning_20_green900_22, null))
                binding.iconBackground.setBackgroundResource(DrawableRes2.ic_warning_success_bg)
            }
        }
    }

    private fun updateTitle() {
        if (title.isNotEmpty()) {
            binding.notificationTitle.text = title
            binding.notificationTitle.visibility = View.VISIBLE
        } else {
            binding.notificationTitle.text = ""
            binding.notificationTitle.visibility = View.GONE
        }
    }

    /**
     * Children are updated in turn, then invalidate requests a redraw of the banner.
     */
    private fun refreshViews(): Unit = with(binding) {
        updateTitle()
        updateDescription()
        updateActions()
        updateIcon()

        invalidate()
    }

    fun setCloseClickListener(onClick: (View) -> Unit): Unit =
        with(binding) {
            closeImage.setOnClickListener { onClick(it) }
        }

    /**
     * Cancels the pending hide so its end action does not set the banner GONE after this show.
     */
    fun show(animate: Boolean): Unit = run {
        showAnimator?.cancel()

        when (animate) {
            true -> {
                // Starts from transparent and half size, then grows to full size over 200 ms;
                // OvershootInterpolator(1.1f) briefly takes the scale past 1.
                alpha = 0f
                scaleX = 0.5f
                scaleY = 0.5f

                // animate() returns the same animator for this view, so setListener(null) drops
                // any listener a previous hide() attached.
                animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .withEndAction { hideAnimator = null }
                    .setDuration(200)
                    .setInterpolator(OvershootInterpolator(1.1f))
                    .setListener(null)
                    .apply { hideAnimator = this }
                    .start()
            }
            false -> {
                // Without animation the final values are set directly, which also undoes the zero
                // scale and alpha a hide leaves.
                alpha = 1f
                scaleX = 1f
                scaleY = 1f
            }
        }

        // Set after the animation starts; alpha is already 0 then, so the banner does not flash at
        // full size.
        visibility = View.VISIBLE
    }

    fun showCloseButton(): Unit =
        binding.closeImage.show()

    /**
     * Uses the same close image as setCloseClickListener, so whichever is called last replaces the
     * other's listener.
     */
    fun setOnCloseClickListener(listener: () -> Unit) = binding.closeImage.setOnClickListener { listener() }

    fun hide(listener: Animator.AnimatorListener? = null) {
        // A banner that is not VISIBLE is left alone and the given listener receives no callbacks.
        if (visibility == View.VISIBLE) {
            hideAnimator?.cancel()

            animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction {
                    // GONE is set only at the end, after a 100 ms linear shrink to zero scale and
                    // alpha.
                    visibility = View.GONE
                    showAnimator = null
                }
                .setDuration(100)
                .setInterpolator(LinearInterpolator())
                .setListener(listener)
                .apply { showAnimator = this }
                .start()
        }
    }

    fun hideActionButton(): Unit =
        binding.actionButton.hide()

    fun hideTitle(): Unit =
        binding.notificationTitle.hide()

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.NotificationBannerView)
            .apply {
                // A missing attribute yields null, turned into an empty string, which hides the
                // title or the matching button.
                title = getString(MoneyEditTextStyleable.NotificationBannerView_title).orEmpty()
                description = getString(MoneyEditTextStyleable.NotificationBannerView_description).orEmpty()
                actionText = getString(MoneyEditTextStyleable.NotificationBannerView_actionText).orEmpty()
                actionTextRight = getString(MoneyEditTextStyleable.NotificationBannerView_actionTextRight).orEmpty()

                // Attribute values: 0 info, 1 warning, 2 error, 3 success
                type = when (getInt(MoneyEditTextStyleable.NotificationBannerView_notificationType, 0)) {
                    0 -> NotificationType.INFO
                    1 -> NotificationType.WARNING
                    2 -> NotificationType.ERROR
                    3 -> NotificationType.SUCCESS
                    else -> NotificationType.INFO
                }

                recycle()
            }

        // Applies the attribute values so a banner from XML shows its content before any Builder
        // is used.
        refreshViews()
    }

    /**
     * Declaration order differs from the XML integer mapping, so ordinal is not the attribute
     * value: WARNING has ordinal 0, but attribute 0 means INFO.
     */
    enum class NotificationType {
        WARNING, INFO, ERROR, SUCCESS;

        companion object {
            /**
             * Matches exact, case-sensitive strings; "Danger" and "Error" both give ERROR, and
             * null or any other string gives WARNING, unlike the INFO default for XML.
             */
            fun fromLevel(type: String?): NotificationType =
                when (type) {
                    "Warning" -> WARNING
                    "Info" -> INFO
                    "Danger", "Error" -> ERROR
                    "Success" -> SUCCESS
                    else -> WARNING
                }
        }
    }
}
