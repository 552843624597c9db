/*
 * Serializable bundle of optional inputs for the own-card refill screen; the index defaults to
 * zero and every other field to null, so callers pass only what they have.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard

import company.Obdator
import company.ObdatorDetails
import java.io.Serializable
import welrera.ru.commonapp.dataModel.Invoice
import welrera.ru.repository.bankaccounts.datamodel.BankAccount

class RefillFromOwnCardArgs(
    val fragmentIndex: Int = 0,
    val obdator: Obdator? = null,
    val bankAccount: BankAccount? = null,
    val bankAccountId: String? = null,
    val invoice: Invoice? = null,
    val obdatorCard: ObdatorDetails? = null,
) : Serializable
