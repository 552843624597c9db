/*
 * Input page for the last name. It is filled with the given text and focused with the keyboard
 * shown, and getInputText reads the current value back.
 */
package app.ui.lastname

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardPageBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

class LastNameView(
        context: Context,
        data: String
) : LinearLayout(context) {
    private val binding = WizardPageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs once at creation, so the prefilled text and keyboard focus apply only when the page
     * first appears.
     */
    init {
        with(binding.wizardEtText) {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    fun getInputText(): String = binding.wizardEtText.text.toString()
}
