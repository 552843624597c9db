/*
 * Company access: a current-company stream, the CompanyData list with optional server refresh, a
 * one-shot lookup by id, and synchronous reads of current state.
 */
package app.company

import app.company.blocking.Company
import io.reactivex.Observable
import io.reactivex.Single

interface CompanyManager {

    fun observeCurrentCompany(): Observable<Company>

    fun getCompanies(needUpdateFromServer: Boolean): Observable<List<CompanyData>>

    fun getCompany(companyId: String): Single<Company>

    fun getCurrentCompany(): Company?

    fun getActiveCompanyId(): String?

    fun getBadgeCount(): Int
}
