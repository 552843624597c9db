/*
 * Callback that receives the currency deal info action view when that action fires.
 */
package app.injectors

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyDealInfoAction.CurrencyDealInfoActionView

interface CurrencyDealInfoActionListener {
    fun onCurrencyDealInfoAction(view: CurrencyDealInfoActionView)
}
