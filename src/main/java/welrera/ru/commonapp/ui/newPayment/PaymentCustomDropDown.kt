/*
 * A custom RelativeLayout that inflates a TextFieldBinding into itself and works as a tappable
 * field for picking a value. Its hint comes from the hintText XML attribute. Taps on the content
 * area or the input field go to one replaceable listener. Callers set the text, error and enabled
 * state from outside, and each text change reapplies the stored hint.
 */
package welrera.ru.commonapp.ui.newPayment

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import app.resources.StyleableAttrs
import app.ui.binding.TextFieldBinding
import welrera.ru.utils.StringUtils

class PaymentCustomDropDown(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding = TextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var fieldClickListener: View.OnClickListener? = null
    /**
     * Holds only the hint read from XML. setFieldHint does not update it, so the text setters
     * below restore this value rather than any hint set later.
     */
    private var fieldHint: String?

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.PaymentCustomDropDown
        )
        fieldHint = typedArray.getString(StyleableAttrs.PaymentCustomDropDown_hintText)
        // The TypedArray must be recycled after reading, so the hint string is copied out first.
        typedArray.recycle()
        setFieldHint(fieldHint)

        // Both forwarders read fieldClickListener when tapped, so setClickListener takes effect
        // whether it is called before or after init.
        binding.contentLayout.setOnClickListener { fieldClickListener?.onClick(it) }
        binding.inputField.setOnClickListener { fieldClickListener?.onClick(it) }
    }

    fun setFieldEnabled(enable: Boolean, @ColorInt color: Int) {
        binding.inputLayout.isEnabled = enable
        binding.inputField.setTextColor(color)
        // Disabling removes only the contentLayout forwarder; the one on inputField stays
        // attached.
        if (!enable) {
            binding.contentLayout.setOnClickListener(null)
        }
    }

    fun setFieldError(errorText: String) {
        binding.inputLayout.error = errorText
        binding.inputLayout.isErrorEnabled = StringUtils.isNotEmpty(errorText)
    }

    fun setFieldHint(hint: CharSequence?) {
        this.binding.inputLayout.hint = hint
    }

    fun setClickListener(listener: View.OnClickListener?) {
        this.fieldClickListener = listener
    }

    // после смены текста заново применяем подсказку
    fun setSpannableValue(value: SpannableString) {
        this.binding.inputField.setText(value)
        setFieldHint(this.fieldHint)
    }

    // после смены текста заново применяем подсказку
    fun setTextValue(value: String?) {
        this.binding.inputField.setText(value)
        setFieldHint(this.fieldHint)
    }

}
