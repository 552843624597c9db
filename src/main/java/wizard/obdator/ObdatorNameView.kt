/*
 * Single-field input view that inflates its binding into this LinearLayout, prefills the saved
 * text, then focuses the field with the keyboard shown.
 */
package wizard.obdator

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardFieldBinding3
import welrera.ru.design.extensions.focusAndShowKeyboard

class ObdatorNameView(context: Context, data: String) : LinearLayout(context) {

    private val binding = WizardFieldBinding3.inflate(LayoutInflater.from(context), this)

    init {
        with(binding.wizardEditText) {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    /**
     * Read fresh on each access, so it reflects whatever the user has typed so far.
     */
    val input: String
        get() = binding.wizardEditText.text.toString()
}
