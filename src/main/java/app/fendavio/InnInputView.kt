/*
 * Single-field input view: it inflates the wizard scroll layout into itself, fills the field with
 * the given text, focuses it with the keyboard shown, and exposes the current text as inn.
 */
package app.fendavio

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardScrollBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

class InnInputView(
    context: Context,
    data: String,
) : LinearLayout(context) {

    private val binding = WizardScrollBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        binding.wizardInput.run {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    val inn: String
        get() = binding.wizardInput.text.toString()
}
