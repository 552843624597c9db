/*
 * Callback that receives the card number a wizard step collected.
 */
package welrera.ru.commonapp.ui.wizard.cardnumber

interface CardNumberCallback {
    fun onCardNumberChanged(cardNumber: String)
}
