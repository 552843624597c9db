/*
 * A button-style layout that swaps its label for a loading indicator while work is in progress,
 * and blocks clicks until loading stops. The label comes once from XML attributes, and
 * startLoading and stopLoading toggle between the two states.
 */
package welrera.ru.design.loadingButton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.swipe.ButtonWithLoadingBinding
import resources.MoneyEditTextStyleable

class ButtonWithLoading(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var label: String = ""

    /**
     * Inflated with attachToParent true, so the label and indicator views become children of this
     * layout before init runs.
     */
    private val binding: ButtonWithLoadingBinding =
        ButtonWithLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, MoneyEditTextStyleable.ButtonWithLoading)
        // With no styled attributes given, the label stays empty.
        if (a.indexCount > 0) {
            label = a.getString(MoneyEditTextStyleable.ButtonWithLoading_button_text) ?: ""
        }
        // The typed array is recycled before the label is applied, which is safe because the label
        // was already copied into a String.
        a.recycle()
        binding.labelText.text = label
    }

    fun stopLoading() {
        binding.loadingIndicator.visibility = View.GONE
        binding.labelText.visibility = View.VISIBLE
        isEnabled = true
        isClickable = true
    }

    /**
     * Disabling the view as well as making it non-clickable stops repeated taps from starting the
     * same work twice.
     */
    fun startLoading() {
        binding.labelText.visibility = View.GONE
        binding.loadingIndicator.visibility = View.VISIBLE
        isClickable = false
        isEnabled = false
    }
}
