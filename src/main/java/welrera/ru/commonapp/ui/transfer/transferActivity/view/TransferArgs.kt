/*
 * Serializable holder of transfer-screen inputs, all optional with defaults, so an empty
 * TransferArgs() can stand in when no arguments arrive.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.view

import java.io.Serializable

class TransferArgs(
    val transactionId: String? = null,
    val action: String? = null,
    var isCurrencyExchange: Boolean = false,
    val isSellCurrency: Boolean = false,
    val fromAccountId: String? = null,
    val toAccountId: String? = null,
    val openedFrom: TransferOpenedFrom = TransferOpenedFrom.UNKNOWN
) : Serializable
