/*
 * Inflates a wizard input field into itself, fills it with the given text, and at once focuses it
 * and shows the keyboard. getMiddleName reads back whatever is typed at the moment of the call.
 */
package app.middlename

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardFieldBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

class MiddleNameEditView(context: Context, data: String) : LinearLayout(context) {

    private val binding = WizardFieldBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.input.apply {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    fun getMiddleName(): String {
        return binding.input.text.toString()
    }
}
