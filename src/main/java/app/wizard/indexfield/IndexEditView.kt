/*
 * Inflates a wizard step layout into itself, pre-fills its edit text with the given data, focuses
 * it and exposes the typed text.
 */
package app.wizard.indexfield

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardStepBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

/** View для редактирования индекса */
class IndexEditView(context: Context, data: String) : LinearLayout(context) {

    private val binding: WizardStepBinding =
        WizardStepBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs after binding is initialised, so the edit text already exists when it is filled and
     * focused.
     */
    init {
        binding.wizardEditText.setText(data)
        binding.wizardEditText.focusAndShowKeyboard()
    }

    fun getText(): String {
        return binding.wizardEditText.text.toString()
    }
}
