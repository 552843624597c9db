/*
 * Serves company data to callers, mostly by delegating to the company service, and joins company
 * lists with badge counts. Loading a company through getCompany also publishes the resulting
 * active company to observers of observeCurrentCompany. Those observers see only changes made
 * after they subscribe.
 */
package welrera.ru.bl.account.impl

import app.badge.BadgeDataSource
import app.company.CompanyData
import app.company.CompanyManager
import app.company.CompanyService
import app.company.blocking.Company
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import welrera.ru.repository.badge.dto.BadgeItem

class CompanyRepositoryImpl(private val companyService: CompanyService, private val badgeService: BadgeDataSource) : CompanyManager {

    private val companyChangesSubject = PublishSubject.create<Company>()
    /**
     * Read-only view of the subject, so observers cannot push values into it.
     */
    private val companyChanges: Observable<Company> = companyChangesSubject
    private val badgeCombiner = CompanyBadgeCombiner()

    /**
     * Waits for the company load to complete, then reads the active company, which must be
     * non-null (!! throws otherwise). That company is published before the Single succeeds.
     */
    override fun getCompany(companyId: String) =
            companyService.getCompanyCompletable(companyId)
                    .toSingle { companyService.getActiveCompany()!! }
                    .doOnSuccess { companyChangesSubject.onNext(it) }

    override fun getActiveCompanyId() = companyService.getActiveCompanyId()

    override fun getCurrentCompany() = companyService.getActiveCompany()

    override fun getBadgeCount() = companyService.getBadgeCount()

    /**
     * Emits a new combined list whenever either badges or companies emit, but only after both have
     * emitted at least once.
     */
    override fun getCompanies(needUpdateFromServer: Boolean) =
            Observable.combineLatest(
                    badgeService.observeBadges(),
                    companyService.getCompanies(needUpdateFromServer),
                    badgeCombiner
            )

    override fun observeCurrentCompany(): Observable<Company> =
            companyChanges

    class CompanyBadgeCombiner :
            BiFunction<List<BadgeItem>, List<Company>, List<CompanyData>> {

        /**
         * Each company takes the count of the first badge with a matching id. When no badge
         * matches, a default BadgeItem supplies the count.
         */
        override fun apply(badges: List<BadgeItem>, companies: List<Company>): List<CompanyData> {

            return companies.map { company: Company ->
                CompanyData(
                        companyId = company.id,
                        crmId = company.crmId,
                        shortName = company.shortName,
                        companyCombinedBalance = company.combinedBalance,
                        badgeCount = (badges.find { it.companyId == company.id } ?: BadgeItem()).count
                )
            }
        }
    }
}
