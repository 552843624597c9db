/*
 * Shows a full-screen message panel over an Activity's content area, with a title, description,
 * optional icon and image, a main action, an optional secondary action and a list of extra action
 * buttons. Callers configure it through the inner Builder, which writes its values straight into
 * the enclosing view's fields. show then binds those fields to the inflated layout, attaches the
 * view to the Activity's content container and optionally animates it in. Back or escape keys, and
 * the main and secondary actions when no listener is set, remove it again through dismiss, which
 * also fires the dismiss callback.
 */
package app.messagedialog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import app.ui.swipe.ErrorBottomSheets
import welrera.ru.design.extensions.show
import resources.R

class MessageDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated and attached to this view at construction, so every bind method can
     * reach its children at any time.
     */
    private val binding = ErrorBottomSheets.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so a running show animation can be cancelled when the view is shown again or closed by
     * a key.
     */
    private var animator: ViewPropertyAnimator? = null

    private var onDismissListener: (() -> Unit)? = null

    /**
     * Zero means no icon, and bindIcon then leaves the layout's own drawable in place.
     */
    @DrawableRes
    private var iconResId: Int = 0
    /**
     * Zero hides the large image view and, together with an empty button list, makes
     * bindEmptyState reveal the empty-state view.
     */
    @DrawableRes
    private var imageResId: Int = 0

    private var title = Title("")

    private var description: CharSequence = ""

    private var mainActionText: CharSequence = ""
    private var mainActionListener: ((MessageDialogView) -> Unit)? = null

    /**
     * Null leaves the secondary button untouched; any non-null text shows it with that text.
     */
    private var secondaryActionText: CharSequence? = null
    private var secondaryActionListener: ((MessageDialogView) -> Unit)? = null

    private var actionButtons: List<ActionButton>? = null

    /**
     * Pushes every configured field into the layout. show calls it first, before the view is
     * attached, so the Builder must have set the fields by then. The empty-state check runs last
     * because it reads the button list and image id that the steps above have just applied.
     */
    private fun updateViews() {
        bindTitle()
        bindDescription()
        bindMainAction()
        bindSecondaryAction()
        populateActionButtons()
        bindIcon()
        bindImage()

        invalidate()

        bindEmptyState()
    }

    /**
     * Only ever makes the empty state visible: actionButtons null and imageResId 0 shows it, while
     * any button or image leaves its visibility as it was.
     */
    private fun bindEmptyState() {
        if (actionButtons.isNullOrEmpty() && imageResId == 0) {
            binding.emptyState.visibility = View.VISIBLE
        }
    }


    private fun bindImage() {
        if (imageResId != 0) {
            binding.image.visibility = View.VISIBLE

            val image = ResourcesCompat.getDrawable(context.resources, imageResId, null)
            binding.image.setImageDrawable(image)
        } else {
            binding.image.visibility = View.GONE
        }
    }

    private fun bindIcon() {
        if (iconResId != 0) {
            val icon = ResourcesCompat.getDrawable(context.resources, iconResId, null)
            binding.icon.setImageDrawable(icon)
        }
    }

    private fun bindDescription() {
        binding.description.text = description
    }

    /**
     * Rebuilds the extra-button container from scratch. Clearing it first keeps repeated show
     * calls from stacking duplicate buttons, and a null or empty list hides the container.
     */
    private fun populateActionButtons() {
        val container = findViewById<ViewGroup>(R.id.actionButton)
        container.removeAllViews()

        if (actionButtons.isNullOrEmpty()) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }
        val inflater = LayoutInflater.from(context)

        actionButtons?.let { buttons ->
            for (actionButton in buttons) {
                // Inflated with attachToRoot false so the container's layout params apply, then
                // added explicitly at the end of the loop.
                val buttonView = inflater.inflate(R.layout.view_message_dialog_button, container, false)

                buttonView.findViewById<TextView>(R.id.button_text).apply {
                    text = actionButton.text
                }
                // Each click passes this dialog to the button's own listener; the dialog is not
                // dismissed automatically here.
                buttonView.setOnClickListener {
                    onActionButtonClick(actionButton, this@MessageDialogView, it)
                }

                val buttonIcon = buttonView.findViewById<ImageView>(R.id.button_icon)

                // An id of 0 means the button has no icon, so the icon slot is collapsed.
                if (actionButton.imageResId != 0) {
                    buttonIcon.visibility = View.VISIBLE
                    buttonIcon.setImageResource(actionButton.imageResId)
                } else {
                    buttonIcon.visibility = View.GONE
                }

                container.addView(buttonView)
            }
        }
    }

    private fun onActionButtonClick(actionButton: ActionButton, messageDialogView: MessageDialogView, view: View) {
        actionButton.onClickListener.invoke(messageDialogView)
    }

    /**
     * The text appearance is applied before the text: a currency title uses the balance style and
     * anything else the H1 style. An empty title is cleared and collapsed so it takes no space.
     */
    private fun bindTitle() {
        if (title.isCurrency) {
            TextViewCompat.setTextAppearance(binding.title, R.style.TextAppearance_Balance)
        } else {
            TextViewCompat.setTextAppearance(binding.title, R.style.TextAppearance_H1)
        }
        if (title.text.isNotEmpty()) {
            binding.title.text = title.text
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.text = ""
            binding.title.visibility = View.GONE
        }
    }

    private fun bindMainAction() {
        binding.mainAction.text = mainActionText
        binding.mainAction.setOnClickListener {
            onMainActionClick(this, it)
        }
    }

    /**
     * With a listener set, only the listener runs and closing is left to it; without one the click
     * simply dismisses the dialog.
     */
    private fun onMainActionClick(messageDialogView: MessageDialogView, view: View) {
        messageDialogView.mainActionListener?.let {
            it(this)
        } ?: kotlin.run {
            messageDialogView.dismiss()
        }
    }

    private fun bindSecondaryAction() {
        secondaryActionText?.let { text ->
            binding.secondaryActionButton.show()
            binding.secondaryActionButton.text = text

            binding.secondaryActionButton.setOnClickListener {
                onSecondaryActionClick(this, it)
            }
        }
    }

    /**
     * Same rule as the main action: a set listener replaces the default dismiss.
     */
    private fun onSecondaryActionClick(messageDialogView: MessageDialogView, view: View) {
        messageDialogView.secondaryActionListener?.let {
            it(this)
        } ?: kotlin.run {
            messageDialogView.dismiss()
        }
    }

    /**
     * Cancels any running show animation and drops the reference, then closes through dismiss so
     * the dismiss callback still fires.
     */
    private fun cancelAndRemove() {
        animator?.cancel()
        animator = null
        dismiss()
    }

    /**
     * Replaces the description view's text directly without touching the stored description field,
     * so a later updateViews restores the stored value.
     */
    fun updateTitle(text: String) {
        binding.description.text = text
        invalidate()
    }


    /**
     * The context must be the Activity itself, or the cast throws. The view must have no parent,
     * since addView then throws IllegalStateException, so call dismiss or removeFromWindow before
     * showing again.
     */
    fun show(withAnimation: Boolean) {

        updateViews()

        (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
            .let {
                (it as ViewGroup).addView(this)
                requestFocus()
                // bringToFront moves the view to the end of the content container's children so it
                // draws over the screen's other content.
                bringToFront()
                clipToPadding = false
            }

        // Starts transparent at half size, then grows to full size in 200 ms. The overshoot
        // interpolator with tension 1.1 lets the scale pass 1.0 slightly before settling. Any
        // earlier animation is cancelled first so two animations do not drive the same properties.
        if (withAnimation) {
            alpha = 0f
            scaleX = 0.5f
            scaleY = 0.5f
            animator?.cancel()
            animator = animate()
                .alpha(1f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .apply {
                    duration = 200
                    interpolator = OvershootInterpolator(1.1f)
                    start()
                }
        } else {
            // Without animation the properties are reset explicitly, since an earlier animated
            // show may have left them part-way.
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
        }

        visibility = View.VISIBLE
    }

    /**
     * Back and escape are consumed here and close the dialog with the animation cancelled. Every
     * other key, including a null event, goes to the normal dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val keyCode = event?.keyCode

        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                cancelAndRemove()
                return true
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * Removes the view from the Activity's content container and then notifies the dismiss
     * listener; removeFromWindow detaches without the callback.
     */
    fun dismiss() {
        (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
            .let {
                (it as ViewGroup).removeView(this)
            }
        onDismissListener?.invoke()
    }

    fun removeFromWindow() {
        (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
            .let {
                (it as ViewGroup).removeView(this)
            }
    }

    /**
     * isCurrency only switches the title's text appearance and does not format the text.
     */
    class Title(val text: CharSequence, val isCurrency: Boolean = false)

    /**
     * imageResId 0 means the button has no icon; the listener receives the dialog so it can
     * dismiss it.
     */
    class ActionButton(
        @DrawableRes val imageResId: Int = 0,
        val text: String,
        val onClickListener: (messageDialogView: MessageDialogView) -> Unit
    )

    /**
     * As an inner class it holds no view of its own and writes its values into the
     * MessageDialogView it was created from, so every build from one view reconfigures and returns
     * that same instance.
     */
    inner class Builder(
        @DrawableRes private var imageResId: Int,
        private var title: Title,
        private var description: CharSequence = "",
        private var mainActionText: CharSequence,
        private var mainActionClickListener: ((MessageDialogView) -> Unit)? = null,
        private var secondaryActionText: CharSequence? = null,
        private var secondaryActionClickListener: ((MessageDialogView) -> Unit)? = null,
        private var actionButtons: List<ActionButton>? = null,
        private var onDismissListener: (() -> Unit)? = null,
        @DrawableRes private var imageResSbpId: Int = 0
    ) {

        /**
         * The ids are mapped crosswise: the builder's imageResId becomes the dialog's small icon,
         * while imageResSbpId becomes the large image.
         */
        private fun createDialog(): MessageDialogView {
            this@MessageDialogView.iconResId = imageResId
            this@MessageDialogView.title = title
            this@MessageDialogView.description = description
            this@MessageDialogView.mainActionText = mainActionText
            this@MessageDialogView.mainActionListener = mainActionClickListener
            this@MessageDialogView.secondaryActionText = secondaryActionText
            this@MessageDialogView.secondaryActionListener = secondaryActionClickListener
            this@MessageDialogView.actionButtons = actionButtons
            this@MessageDialogView.onDismissListener = onDismissListener
            this@MessageDialogView.imageResId = imageResSbpId

            return this@MessageDialogView
        }

        fun show(withAnimation: Boolean = true) {
            createDialog().show(withAnimation)
        }

        /**
         * Same as show, but it returns the dialog so the caller can later dismiss it or change its
         * description.
         */
        fun buildAndShow(withAnimation: Boolean = true): MessageDialogView {
            val dialog = createDialog()
            dialog.show(withAnimation)
            return dialog
        }
    }
}
