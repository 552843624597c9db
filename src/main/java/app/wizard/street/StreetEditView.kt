/*
 * Wizard form for editing a street name. It inflates its layout into itself, prefills the input
 * with the given text, and focuses the input with the keyboard shown as soon as it is created.
 */
package app.wizard.street

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardFormBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

class StreetEditView(
    context: Context,
    data: String,
) : LinearLayout(context) {
    private val binding = WizardFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.input.run {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    fun getStreetText(): String = binding.input.text.toString()
}
