/*
 * View helpers for visibility, short scale and fade animations, text listeners, input field
 * states, file type icons and scroll-to-end detection. The animation helpers are built on
 * ViewPropertyAnimator and check the current visibility first, so a view that is already shown or
 * hidden is mostly left alone. The fade and scale helpers change visibility in their end actions,
 * and callers can chain work after that through onEnd. animateTextChange chains animateInvisible
 * and animateVisible to swap text while the view is hidden.
 */
@file:JvmName("ViewExtensionsKt")

package welrera.ru.design.extensions

import android.text.Editable
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import text.mask.BaseTextWatcher
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.utils.showKeyboardAndSelect
import resources.AttrRes2
import resources.DrawableRes2

/**
 * Private, so these helpers keep using this plain visibility check.
 */
private val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun EditText.setOnTextChangedListener(action: (value: String) -> Unit) {
    addTextChangedListener(object : BaseTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // For changes of more than two characters, such as a paste, the action runs here and
            // then again from afterTextChanged.
            if (count > 2) action.invoke(charSequence.toString())
        }

        override fun afterTextChanged(editable: Editable) {
            action.invoke(editable.toString())
        }
    })
}

fun View.runDelayed(delay: Long, block: () -> Unit) {
    val runnable = Runnable(block)
    // The listener below removes the pending runnable when the view leaves its window, so the
    // block does not run for a detached view; the listener also removes itself.
    postDelayed(runnable, delay)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) = Unit

        override fun onViewDetachedFromWindow(view: View) {
            this@runDelayed.removeOnAttachStateChangeListener(this)
            view.removeCallbacks(runnable)
        }

    })
}

fun EditText.focusAndShowKeyboard() {
    // This replaces any focus listener already set on the field, and post runs the keyboard call
    // after the focus change is handled.
    onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) v.post {
            (v as EditText).showKeyboardAndSelect()
        }
    }
    requestFocus()
}

fun <T : TextView> T.animateTextChange(targetText: CharSequence) {
    // The comparison ignores case, so changing "Hello" to "HELLO" does nothing.
    if (targetText.toString().lowercase(Locale.getDefault()) != text.toString().lowercase(Locale.getDefault())) {
        animateInvisible {
            text = targetText
            animateVisible()
        }
    }
}

fun View.animateVisible(onEnd: () -> Unit = {}) {
    // When the view is already visible, this returns without calling onEnd.
    if (isVisible) return
    visible()
    this.apply {
        scaleX = 0.7f
        scaleY = 0.7f
        alpha = 0f
    }

    // Grows from 70% scale and zero alpha to full size over 250 ms, overshooting a little with
    // tension 1.2.
    animate()
        .scaleX(1f)
        .scaleY(1f)
        .alpha(1f)
        .setDuration(250)
        .setInterpolator(OvershootInterpolator(1.2f))
        .withEndAction(onEnd)
        .start()
}

fun View.animateInvisible(onEnd: () -> Unit = {}) {
    // A GONE view still runs the animation and ends INVISIBLE, so it takes up layout space again.
    if (visibility == View.INVISIBLE) return
    this.apply {
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
    }

    animate()
        .scaleX(0.7f)
        .scaleY(0.7f)
        .alpha(0f)
        .setDuration(250)
        .withEndAction {
            invisible()
            onEnd()
        }
        .start()
}

fun TextView.clearDrawables() {
    setCompoundDrawables(null, null, null, null)
}

fun TextInputLayout.setDisabledStyle() {
    isEnabled = false
    hint = null
    setBoxBackgroundColor(MenuUtils.resolveThemeColor(context, AttrRes2.surfaceNeutralSubtlest))
    editText?.setTextColor(MenuUtils.resolveThemeColor(context, AttrRes2.contentPrimary))
}

fun TextInputLayout.setErrorState(hasError: Boolean) {
    if (hasError) {
        // A non-empty error, even a single space, turns on the layout's error state.
        error = " "
        // Hides the error text area so only the error styling of the box remains
        getChildAt(1).gone()
    } else {
        error = null
    }
}

fun View.fadeIn(onEnd: () -> Unit = {}) {
    // Unlike animateVisible, onEnd runs at once when nothing needs to change.
    if (isVisible) return onEnd()
    alpha = 0f
    visible()
    animate()
        .alpha(1f)
        .withEndAction(onEnd)
        .start()
}

fun View.fadeOut(onEnd: () -> Unit = {}) {
    if (!isVisible) return onEnd()
    // The view ends GONE with alpha 0, which is why fadeIn resets alpha before it animates.
    animate()
        .alpha(0f)
        .withEndAction {
            gone()
            onEnd()
        }
        .start()
}

fun ImageView.setFileIcon(extension: String) {
    // Matching ignores case, but only the listed spellings are recognised, so "jpeg" or "xml" fall
    // back to the generic file icon.
    val imageRes = when (extension.lowercase(Locale.getDefault())) {
        "xls", "xlsx" -> DrawableRes2.ic_xls
        "pdf" -> DrawableRes2.ic_pdf
        "jpg" -> DrawableRes2.ic_jpeg
        "rar" -> DrawableRes2.ic_rar
        "zip" -> DrawableRes2.ic_zip
        "txt" -> DrawableRes2.ic_txt
        "html" -> DrawableRes2.ic_html
        else -> DrawableRes2.ic_file
    }
    setImageResource(imageRes)
}

fun NestedScrollView.setOnScrollToEndListener(onScrolled: () -> Unit) {
    setOnScrollChangeListener(
        NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            val view = v.getChildAt(v.childCount - 1) as? View
            // The end is reached when scrollY covers the last child's height minus the viewport;
            // with a 2000 px child and an 800 px viewport, that is from 1200 onward. It fires on
            // every downward scroll change past that point.
            if (view != null && scrollY >= view.measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) onScrolled()
        }
    )
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Makes every given view visible, as [View.show] does for one. */
fun show(vararg views: View) = views.forEach { it.show() }

/** Takes every given view out of the layout, as [View.hide] does for one. */
fun hide(vararg views: View) = views.forEach { it.hide() }

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Shows the view at once in its final state: a running animation is stopped and the alpha left
 * by a fade is reset.
 */
fun View.finishVisible() {
    animate().cancel()
    alpha = 1f
    visible()
}

/**
 * Fades the view in from transparent. Does nothing when it is already visible.
 */
fun View.reveal() {
    if (isVisible) return
    alpha = 0f
    visible()
    animate()
        .alpha(1f)
        .start()
}

/**
 * The text is cleared while the view is hidden, after the shrink-out animation.
 */
fun TextView.clearTextAnimated() {
    if (text.isNullOrEmpty()) return
    animateInvisible {
        text = null
        // Scale and alpha are restored after the clear, so the view stays visible with empty text.
        scaleX = 1f
        scaleY = 1f
        alpha = 1f
        visible()
    }
}

fun EditText.onTextChanged(action: (value: String) -> Unit) {
    addTextChangedListener(object : BaseTextWatcher() {
        // Unlike setOnTextChangedListener, this reports each change once.
        override fun afterTextChanged(editable: Editable) {
            action.invoke(editable.toString())
        }
    })
}

/**
 * Shows the placeholder view and starts its shimmer when it is a ShimmerFrameLayout.
 */
fun View.showShimmer() {
    visible()
    (this as? ShimmerFrameLayout)?.startShimmer()
}

/**
 * Stops the shimmer when the view is a ShimmerFrameLayout and hides the view.
 */
fun View.hideShimmer() {
    (this as? ShimmerFrameLayout)?.stopShimmer()
    gone()
}
