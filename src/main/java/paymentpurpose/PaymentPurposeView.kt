/*
 * Input view for the payment purpose: it inflates its layout into itself, prefills the given text,
 * focuses the field and shows the keyboard on creation, and exposes the current text.
 */
package paymentpurpose

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardEditTextBinding2
import welrera.ru.design.extensions.focusAndShowKeyboard

class PaymentPurposeView(context: Context, data: String) : LinearLayout(context) {

    private val binding: WizardEditTextBinding2 = WizardEditTextBinding2.inflate(LayoutInflater.from(context), this)

    init {
        binding.inputField.apply {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    fun getText() = binding.inputField.text.toString()
}
