/*
 * Serializable bundle of transfer inputs for the confirm screen: the exchange rate and its fix
 * key, the ruble and foreign sums, the direction, both accounts and the rate timeout.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import java.io.Serializable

class TransferConfirmParams(
    val rateCurrency: String,
    val rate: Double,
    val exchangeFixRateKey: String,
    val sum: Double,
    val currency: String,
    val foreignSum: Double,
    val direction: String,
    val timeoutMillis: Long,
    val accountTo: BankAccount,
    val accountFrom: BankAccount
) : Serializable
