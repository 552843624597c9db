/*
 * Navigation targets for the payment methods screen: going back, or opening the trade acquiring
 * statement screen for a product.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class PaymentMethodsDestination : ViewEvent {
    object Back : PaymentMethodsDestination()
    /**
     * The flag tells the target screen whether to show the online statement.
     */
    data class ShowTradeAcquiringStatementScreen(
        val productId: String,
        val isNeedToShowOnlineStatement: Boolean
    ) : PaymentMethodsDestination()
}
