/*
 * Inflates a form layout into this LinearLayout, fills its input with the given text, focuses it
 * and opens the keyboard as soon as the view is built.
 */
package wizard.field

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardFormBinding2
import welrera.ru.design.extensions.focusAndShowKeyboard

class WizardFieldView(context: Context, data: String) : LinearLayout(context) {

    /**
     * Passing this as parent attaches the inflated layout inside this view.
     */
    private val binding = WizardFormBinding2.inflate(LayoutInflater.from(context), this)

    init {
        binding.input.apply {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    /**
     * Получить введенное значение.
     */
    fun getText() = binding.input.text.toString()

}
