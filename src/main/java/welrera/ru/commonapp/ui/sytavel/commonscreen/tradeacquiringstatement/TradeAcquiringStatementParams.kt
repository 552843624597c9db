/*
 * Serializable screen arguments: ids, an online-statement flag, and the OpenScenario that picks
 * the view model's start flow.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement

import java.io.Serializable

data class TradeAcquiringStatementParams(
    val evmeRenId: String,
    val productId: String,
    val isNeedToShowOnlineStatement: Boolean,
    val openScenario: OpenScenario,
) : Serializable
