/*
 * Inserts a space after every four typed digits and stores the text, with spaces removed, on the
 * owning CardNumberView.
 */
package welrera.ru.commonapp.ui.wizard.cardnumber

import android.text.Editable
import welrera.ru.commonapp.ui.wizard.view.WizardEditText
import text.mask.BaseTextWatcher

class CardNumberTextWatcher(
    private val editText: WizardEditText,
    private val cardNumberView: CardNumberView
) : BaseTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        // Typing "12345" gives length 5 with a digit last, so the text becomes "1234 5". The next
        // call sees length 6 and does nothing, so it does not loop.
        if ((editable.length == 5 || editable.length == 10 || editable.length == 15) && editable.last() != ' ') {
            //вставить пробел перед последним введённым символом
            editText.setText(editable.subSequence(0, editable.length - 1).toString() + " " + editable.last())
            editText.setSelection(editable.length + 1)
        }

        // This runs on every edit, including the nested call that setText above fires.
        cardNumberView.cardNumber = editable.toString().replace(" ", "")
    }
}
