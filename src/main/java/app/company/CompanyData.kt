/*
 * Value holder for one company's identity, combined balance and badge count.
 */
package app.company

import welrera.ru.repository.account.CombinedBalance

data class CompanyData(val companyId: String, val crmId: String?, val shortName: String, val companyCombinedBalance: CombinedBalance, val badgeCount: Int)
