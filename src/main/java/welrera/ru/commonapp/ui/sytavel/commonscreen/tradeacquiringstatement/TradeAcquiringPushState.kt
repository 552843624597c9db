/*
 * Push data holding a readiness flag, an agreement type and a product id, which default to false
 * and null.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

import sytavel.AgreementType

data class TradeAcquiringPushState(
    val isStatementReady: Boolean = false,
    val type: AgreementType? = null,
    val productId: String? = null,
)
