/*
 * Immutable snapshot of one company: identifiers, tariff, block info, head-of-company flag,
 * combined balance and credit line.
 */
package app.company.blocking

import app.events.CreditLineBase
import welrera.ru.repository.account.CombinedBalance

data class Company(
    val id: String,
    val crmId: String?,
    val tariffName: String,
    val shortName: String,
    val blocks: BlockingInfo,
    val isHeadOfCompany: Boolean,
    val combinedBalance: CombinedBalance,
    val hasCreditLine: Boolean,
    val creditLine: CreditLineBase,
    val hasObbenoAccounts: Boolean
)
