/*
 * Contract through which the money box presenter pushes balances.
 */
package welrera.ru.commonapp.ui.widget.moneybox

import moxy.MvpView

interface MoneyBoxView : MvpView {
    fun showAmount(amount: Double): Unit
}
