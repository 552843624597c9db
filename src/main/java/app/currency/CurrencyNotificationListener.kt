/*
 * Callback through which a currency notification action view reports that its action was clicked.
 */
package app.currency

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyNotificationAction.CurrencyNotificationActionView

interface CurrencyNotificationListener {
    fun onActionClick(view: CurrencyNotificationActionView)
}
