package welrera.ru.commonapp.ui.wizard.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale
import ui.callbacks.IndexCallback

/**
 * Shows which wizard step is open ("current / total") between a back and a forward arrow. The
 * back arrow reports the current index through [IndexCallback.onIndexSelected], the forward arrow
 * reports the current index and the step count through [IndexCallback.onIndexRangeChanged]; the
 * caller then moves to the step before or after it.
 */
class WizardPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val previousView = TextView(context)
    private val stepView = TextView(context)
    private val nextView = TextView(context)

    private var currentStep = 0
    private var totalSteps = 0
    private var indexCallback: IndexCallback? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        previousView.text = "\u2039"
        nextView.text = "\u203A"
        stepView.gravity = Gravity.CENTER
        addView(previousView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(stepView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(nextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        previousView.setOnClickListener {
            if (currentStep > 0) indexCallback?.onIndexSelected(currentStep)
        }
        nextView.setOnClickListener {
            if (currentStep < totalSteps) indexCallback?.onIndexRangeChanged(currentStep, totalSteps)
        }
        render()
    }

    /** Shows [currentStep] (zero-based; -1 before any step is open) out of [totalSteps]. */
    fun setProgress(currentStep: Int, totalSteps: Int) {
        this.currentStep = currentStep
        this.totalSteps = totalSteps
        render()
    }

    fun setProgress(currentStep: Int, totalSteps: Int, indexCallback: IndexCallback?) {
        this.indexCallback = indexCallback
        setProgress(currentStep, totalSteps)
    }

    fun setClickListeners(currentStep: Int, totalSteps: Int, indexCallback: IndexCallback?) {
        setProgress(currentStep, totalSteps, indexCallback)
    }

    private fun render() {
        val shown = (currentStep + 1).coerceIn(0, totalSteps)
        stepView.text = String.format(Locale.getDefault(), "%d / %d", shown, totalSteps)
        previousView.isEnabled = currentStep > 0
        nextView.isEnabled = currentStep < totalSteps
    }
}
