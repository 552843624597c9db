/*
 * Bundles the data a transfer screen is opened with into one Serializable value; only openedFrom
 * has no default, so every caller must supply it.
 */
package welrera.ru.commonapp.ui.transfer.transferFragment

import java.io.Serializable
import welrera.ru.commonapp.dataModel.Transfer
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferOpenedFrom
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

data class TransferFragmentViewParams(
        val bankAccounts: List<BankAccount> = emptyList(),
        val transferModel: Transfer = Transfer(),
        val isCurrencyExchange: Boolean = false,
        val isSellCurrency: Boolean = false,
        val openedFrom: TransferOpenedFrom,
        val toAccountId: String? = null,
        val isMarketCard: Boolean = false
) : Serializable
