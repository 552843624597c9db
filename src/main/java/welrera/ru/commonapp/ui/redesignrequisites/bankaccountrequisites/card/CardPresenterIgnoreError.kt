/*
 * Error callback that drops every Throwable and does nothing else.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card

internal class CardPresenterIgnoreError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = Unit
}
