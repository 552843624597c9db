/*
 * Declares one hook that attaches a currency symbol to an EditText; the symbol defaults to ₽.
 */
package welrera.ru.commonapp.utils.moneyInput

import android.widget.EditText

interface MoneyInputDelegate {

    fun applyCurrencySymbol(textInput: EditText, currencySymbol: String = "₽")
}
