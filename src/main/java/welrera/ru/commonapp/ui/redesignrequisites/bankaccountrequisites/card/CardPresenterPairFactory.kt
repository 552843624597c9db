/*
 * Combines CVC and PAN into a Pair, with CVC first and PAN second.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

internal class CardPresenterPairFactory : (String, String) -> Pair<String, String> {

    override fun invoke(cvc: String, pan: String) = cvc to pan
}
