/*
 * A LinearLayout that inflates WizardFieldBinding2 into itself, pre-fills its edit text with the
 * given string, focuses it and shows the keyboard. text reads the current input on demand.
 */
package city.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.WizardFieldBinding2
import welrera.ru.design.extensions.focusAndShowKeyboard

@SuppressLint("ViewConstructor")
class CityView(context: Context, data: String) : LinearLayout(context) {

    private val binding: WizardFieldBinding2 = WizardFieldBinding2.inflate(LayoutInflater.from(context),this)

    init {
        binding.editText.apply {
            setText(data)
            focusAndShowKeyboard()
        }
    }

    val text: String
        get() = binding.editText.text.toString()

}
