/*
 * Service that CompanyModule passes to the company repository and to the blocks and info managers.
 * It offers a companies stream with optional server refresh and a Completable per company. It also
 * gives synchronous reads of the list and the active company, plus refresh, clear and money-box
 * updates.
 */
package app.company

import app.company.blocking.BlockingInfo
import app.company.blocking.Company
import app.events.CreditLineBase
import io.reactivex.Completable
import io.reactivex.Observable

interface CompanyService {
    fun getCompanies(needUpdateFromServer: Boolean): Observable<List<Company>>

    fun getCompanyCompletable(companyId: String): Completable

    fun loadCompanyInfo(
        externalId: String,
        creditLine: CreditLineBase
    )

    fun getCompaniesList(): List<Company>?

    fun refreshCompanies()

    fun clearCompanies()

    fun getActiveCompany(): Company?

    fun getActiveCompanyId(): String?

    fun getBadgeCount(): Int

    fun updateMoneyBox(companyId: String, blockingInfo: BlockingInfo?)
}
