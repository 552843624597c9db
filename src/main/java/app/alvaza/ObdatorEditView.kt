package app.alvaza

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.binding.WizardFormBinding7
import welrera.ru.commonapp.ui.wizard.view.WizardEditText
import welrera.ru.design.extensions.focusAndShowKeyboard

class ObdatorEditView(context: Context, data: String) : LinearLayout(context) {
    private val binding = WizardFormBinding7.inflate(LayoutInflater.from(context), this)
    /**
     * Returns the raw text, or an empty string if nothing was typed.
     */
    fun getText() = binding.wizEtInput.text.toString()

    init {
        // The form merged in holds the fields of other wizard views too; only the one this view
        // reads shows, so it gets the width.
        children.forEach { it.isVisible = it == binding.wizTiInputLayout }
        val input: WizardEditText = binding.wizEtInput
        input.setText(data)
        // Focus and the keyboard are requested at construction, so the field is active once it is
        // added.
        input.focusAndShowKeyboard()
    }
}
