/*
 * Receives a MoneyBoxWidget, which passes itself in from its init block.
 */
package welrera.ru.commonapp.ui.widget.moneybox

interface MoneyBoxWidgetBinder {
    fun bindPresenter(widget: MoneyBoxWidget)
}
