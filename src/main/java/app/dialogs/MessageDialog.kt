/*
 * Shows a reusable message dialog with an optional icon, title, description and one action button.
 * The view binding is inflated once, at construction. Each public show method calls show() when
 * needed; the first call runs onCreate, which installs the binding root. The method then hides the
 * action button and rebinds it only when both its text and action are given. Finally it fills in
 * the texts and icon and runs scale-and-fade animations. Because every call rewrites the texts and
 * the button state on the shared binding, one instance can be shown again with new content.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import app.ui.swipe.DialogMessageBinding
import resources.DrawableRes2
import resources.StyleRes2

class MessageDialog constructor(
    context: Context,
    @StyleRes private var style: Int = StyleRes2.LorriRio_Dialog,
    private val cancelable: Boolean = true
) : AppCompatDialog(context, style) {

    /**
     * Inflated eagerly, so show methods can update views even before onCreate has attached the
     * root.
     */
    private val binding: DialogMessageBinding = DialogMessageBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts the icon at half size and fully transparent, then after 300 ms grows it with a slight
     * overshoot over 300 ms.
     */
    private fun animateIconIn() {
        binding.iconView.apply {
            scaleX = 0.5f
            scaleY = 0.5f
            alpha = 0f

            animate().alpha(1f).scaleY(1f).scaleX(1f).apply {
                startDelay = 300
                duration = 300
                interpolator = OvershootInterpolator(1.2f)
            }

            visibility = View.VISIBLE
        }

    }

    /**
     * Pops the whole content block from half size and transparent to full over 200 ms.
     */
    private fun animateContentIn() {
        binding.contentLayout.apply {
            alpha = 0F
            scaleY = 0.5F
            scaleX = 0.5F

            animate().scaleY(1F).scaleX(1F).alpha(1F).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
            }.start()
        }
    }

    /**
     * Null or empty text collapses the view with GONE, so it takes no space, and clears any text
     * left from an earlier call.
     */
    private fun setTextOrHide(text: CharSequence?, view: TextView) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
            view.text = ""
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    private fun bindTexts(title: CharSequence?, description: CharSequence?) {
        setTextOrHide(title, binding.titleTextView)
        setTextOrHide(description, binding.descriptionTextView)
        animateContentIn()
    }

    /**
     * The click callback receives this dialog, so the action can dismiss it itself.
     */
    private fun bindActionButton(button: Button, text: String, buttonAction: (Dialog) -> Unit) {
        button.apply {
            visibility = View.VISIBLE
            this.text = text
            setOnClickListener { buttonAction.invoke(this@MessageDialog) }
        }
    }

    /**
     * A null id leaves the icon view exactly as the previous call left it.
     */
    private fun setIcon(imageResId: Int?) {
        if (imageResId != null) {
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.setImageResource(imageResId)
            animateIconIn()
        }
    }

    /**
     * Shows the dialog with an info icon by default; passing null for imageResId skips setting an
     * icon.
     */
    fun showWithIcon(
        titleText: CharSequence? = null,
        descriptionText: CharSequence? = null,
        @DrawableRes imageResId: Int? = DrawableRes2.ic_info_2,
        textButton: String? = null,
        buttonAction: ((dialog: Dialog) -> Unit)? = null
    ) {
        if (isShowing.not()) {
            show() // показываем диалог даже если он уже был закрыт
        }

        // Hidden first so that a button from an earlier call does not stay on screen when this
        // call supplies no text or no action.
        binding.actionButton.visibility = View.GONE

        if (textButton != null && buttonAction != null) {
            bindActionButton(binding.actionButton, textButton, buttonAction)
        }

        binding.iconContainer.visibility = View.VISIBLE

        bindTexts(titleText, descriptionText)
        setIcon(imageResId)

        animateContentIn()
    }

    /**
     * Keeps the icon container visible but hides the icon itself, so only the texts and the
     * optional button appear.
     */
    fun showTextOnly(
        titleText: CharSequence? = null,
        descriptionText: CharSequence? = null,
        textButton: String? = null,
        buttonAction: ((dialog: Dialog) -> Unit)? = null
    ) {
        if (isShowing.not()) {
            show() // показываем диалог даже если он уже был закрыт
        }

        binding.iconContainer.visibility = View.VISIBLE
        binding.iconView.visibility = View.GONE
        binding.actionButton.visibility = View.GONE

        if (textButton != null && buttonAction != null) {
            bindActionButton(binding.actionButton, textButton, buttonAction)
        }

        bindTexts(titleText, descriptionText)

        animateContentIn()
    }

    /**
     * Does the same as showWithIcon, except that the default drawable is the clock icon.
     */
    fun showWithDefaultIcon(
        titleText: CharSequence? = null,
        descriptionText: CharSequence? = null,
        @DrawableRes imageResId: Int? = DrawableRes2.ic_clock_emoji,
        textButton: String? = null,
        buttonAction: ((dialog: Dialog) -> Unit)? = null
    ) {
        if (isShowing.not()) {
            show() // показываем диалог даже если он уже был закрыт
        }

        binding.actionButton.visibility = View.GONE

        if (textButton != null && buttonAction != null) {
            bindActionButton(binding.actionButton, textButton, buttonAction)
        }

        binding.iconContainer.visibility = View.VISIBLE

        bindTexts(titleText, descriptionText)
        setIcon(imageResId)

        animateContentIn()
    }

    /**
     * Window features must be requested before content is set, which is why the no-title request
     * comes before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        // With cancelable false, back presses and outside touches do not dismiss the dialog.
        setCancelable(cancelable)
    }
}
