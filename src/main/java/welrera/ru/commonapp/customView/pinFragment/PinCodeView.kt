package welrera.ru.commonapp.customView.pinFragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.attachments.PickerCallback

/**
 * Row of PIN dots fed by the keypad of [PinFragment], with a progress indicator that takes the
 * dots' place while a PIN is checked or calculated.
 *
 * Events go to the callback as in SmsAndPinFields: the first character reports onCancelClicked
 * (there is something to delete), the last one hands the whole PIN to onInputChanged, and
 * emptying the row reports onConfirmClicked.
 */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pinLength = DEFAULT_PIN_LENGTH
    private val chars = CharArray(pinLength)
    private var count = 0
    private var callback: PickerCallback? = null

    private val dotsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }
    private val dots: List<View>
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    init {
        val size = dp(DOT_SIZE_DP)
        val margin = dp(DOT_MARGIN_DP)
        dots = List(pinLength) {
            View(context).also { dot ->
                dotsContainer.addView(dot, LinearLayout.LayoutParams(size, size).apply {
                    setMargins(margin, margin, margin, margin)
                })
            }
        }
        addView(dotsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        updateDots()
    }

    fun setCallback(callback: PickerCallback?) {
        this.callback = callback
    }

    /** Ignored once every dot is filled or while the progress is shown. */
    fun appendChar(c: Char) {
        if (count >= pinLength || progress.visibility == View.VISIBLE) return
        chars[count++] = c
        updateDots()
        if (count == 1) {
            callback?.onCancelClicked()
        }
        if (count == pinLength) {
            callback?.onInputChanged(chars.copyOf())
        }
    }

    fun deleteLast() {
        if (count == 0) return
        chars[--count] = EMPTY
        updateDots()
        if (count == 0) {
            callback?.onConfirmClicked()
        }
    }

    /** Empties the entered PIN; the characters are overwritten, not only forgotten. */
    fun clear() {
        val hadInput = count > 0
        chars.fill(EMPTY)
        count = 0
        updateDots()
        if (hadInput) {
            callback?.onConfirmClicked()
        }
    }

    /** Back to the first state: empty dots, no progress. */
    fun reset() {
        clear()
        showInput()
    }

    fun showProgress() {
        dotsContainer.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress.visibility = View.GONE
        dotsContainer.visibility = View.VISIBLE
    }

    fun showInput() {
        hideProgress()
        visibility = View.VISIBLE
    }

    /** Shows the view with its progress running. */
    fun show() {
        visibility = View.VISIBLE
        showProgress()
    }

    fun hide() {
        hideProgress()
        visibility = View.GONE
    }

    private fun updateDots() {
        dots.forEachIndexed { index, dot ->
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                val color = currentTextColor()
                if (index < count) {
                    setColor(color)
                } else {
                    setColor(0)
                    setStroke(dp(1), color)
                }
            }
        }
    }

    private fun currentTextColor(): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        return try {
            attrs.getColor(0, DEFAULT_DOT_COLOR)
        } finally {
            attrs.recycle()
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val DEFAULT_PIN_LENGTH = 4
        const val DOT_SIZE_DP = 14
        const val DOT_MARGIN_DP = 8
        const val DEFAULT_DOT_COLOR = 0xFF000000.toInt()
        const val EMPTY = '\u0000'
    }
}
