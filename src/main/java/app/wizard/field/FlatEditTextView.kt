/*
 * Single text input for a wizard step, built in code with its starting text. On creation it puts
 * the given data into the input, focuses it and shows the keyboard. text reads the current input
 * back as a String.
 */
package app.wizard.field

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardFormBinding
import welrera.ru.design.extensions.focusAndShowKeyboard

@SuppressLint("ViewConstructor")
class FlatEditTextView(
    context: Context,
    data: String
) : LinearLayout(context) {

    private val binding = WizardFormBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        binding.input.apply {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    val text: String
        get() = binding.input.text.toString()
}
