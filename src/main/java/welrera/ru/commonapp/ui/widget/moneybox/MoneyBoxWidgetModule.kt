/*
 * Empty class passed to createMoneyBoxWidget whenever a MoneyBoxWidget is constructed.
 */
package welrera.ru.commonapp.ui.widget.moneybox

class MoneyBoxWidgetModule
