/*
 * Amount to display, and whether the money box widget appears at all.
 */
package welrera.ru.commonapp.ui.widget.moneybox

data class MoneyBoxViewModel(
    val amount: Double,
    val isAvailable: Boolean
)
