/*
 * Inflates a one-input wizard layout into itself, fills it with the given text and focuses it with
 * the keyboard shown.
 */
package app.wizard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardEditTextBinding3
import welrera.ru.design.extensions.focusAndShowKeyboard

/**
 * The only constructor takes the initial text, so this view is created from code rather than from
 * XML.
 */
@SuppressLint("ViewConstructor")
class FirstNameEditView(context: Context, data: String) : LinearLayout(context){

    private val binding = WizardEditTextBinding3.inflate(LayoutInflater.from(context), this)

    init {
        binding.run {
            input.setText(data)
            input.focusAndShowKeyboard()
        }
    }

    /**
     * Reads the current input every time the property is read.
     */
    val text: String
        get() = binding.input.text.toString()
}
