/*
 * Serves the company list and the active company from the in-memory account state, converting each
 * stored account info to a Company with one mapper instance. getCompanies first emits whatever
 * companies are held locally and, when a server update is requested, re-reads the same account
 * state each time the process manager's authorised-accounts stream emits. Company switching is
 * handed to the process manager, obtained through Provider.get() at call time rather than at
 * construction. The update methods write straight into the stored account info objects.
 */
package welrera.ru.commonapp.app

import app.company.CompanyMapper
import app.company.CompanyService
import app.company.blocking.BlockingInfo
import app.company.blocking.Company
import app.events.CreditLineBase
import javax.inject.Provider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import logging.infoThrowable
import welrera.ru.bl.account.impl.CompanyMapperImpl
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.core.UserIdentityTracker
import welrera.ru.repository.account.CompaniesInfo

/**
 * Псевдо репозиторий списка компаний.
 */
class AccountListRepository(
    private val accountContext: AccountState,
    private val processManager: Provider<ProcessManagerFacade>,
    private val currentCompanyIdProvider: UserIdentityTracker) : CompanyService {

    /**
     * Created once per repository and reused for every conversion, including the one in
     * getActiveCompany.
     */
    private val converter: CompanyMapper = CompanyMapperImpl()

    /**
     * With no tracked company id the result is an empty string, not null.
     */
    override fun getActiveCompanyId(): String = currentCompanyIdProvider.companyId ?: ""

    /**
     * Counts stored account infos, so the badge is 0 when the state holds none.
     */
    override fun getBadgeCount() = accountContext.accountInfos?.size ?: 0

    override fun getCompanyCompletable(companyId: String): Completable {
        return processManager.get().changeCompany(companyId)
    }

    /**
     * Observable.create runs loadCompanies anew for each subscriber, so every subscription gets
     * its own local emission and its own authorised-accounts subscription.
     */
    override fun getCompanies(needUpdateFromServer: Boolean) = Observable.create<List<Company>> { loadCompanies(needUpdateFromServer, it) }

    private fun loadCompanies(needUpdateFromServer: Boolean, emitter: ObservableEmitter<List<Company>>) {
        // Send local companies
        emitter.onNext(accountContext.accountInfos?.toCompanies() ?: emptyList())

        // Check for updates
        if (!needUpdateFromServer) {
            // Without a server update the stream is just the local snapshot: one item, then
            // completion.
            emitter.onComplete()
            return
        }

        val authorisedAccounts = processManager.get().authorisedAccounts
        // setDisposable ties the inner subscription to this emitter, so disposing the outer
        // Observable also disposes the authorised-accounts subscription.
        emitter.setDisposable(authorisedAccounts
                .map {
                    // The value from the authorised-accounts stream is discarded; each emission
                    // only triggers a fresh read of the account state.
                    accountContext.accountInfos?.toCompanies() ?: emptyList()
                }
                // Send new companies
                .subscribe({ emitter.onNext(it) }, { infoThrowable(it) }, { emitter.onComplete() })
        )
    }

    private fun CompaniesInfo.toCompany(): Company {
        return converter.mapCompany(this)
    }

    private fun List<CompaniesInfo>.toCompanies(): List<Company> {
        return map { it.toCompany() }
    }

    /**
     * Unlike getCompanies, this returns null rather than an empty list when the state holds no
     * account infos.
     */
    override fun getCompaniesList() = accountContext.accountInfos?.toCompanies()

    override fun refreshCompanies() {
        accountContext.reloadAccountState()
    }

    override fun clearCompanies() {
        accountContext.removeCompanySigner()
    }

    /**
     * An unknown id changes nothing. A known id has its stored account info changed in place; no
     * blocking info clears its blocks.
     */
    override fun updateMoneyBox(id: String, newBlocks: BlockingInfo?) {
        accountContext.getAccountInfo(id)?.let {
            it.setBlocks(newBlocks?.getBlockNames())
            it.blocksData = newBlocks?.toBlocksData()
        }
    }

    override fun getActiveCompany(): Company? {
        // Null when no account is selected.
        return accountContext.selectedAccountInfo?.toCompany()
    }

    override fun loadCompanyInfo(id: String, newCreditLine: CreditLineBase) {
        // An unknown id is ignored, as in updateMoneyBox.
        accountContext.getAccountInfo(id)?.creditLine = newCreditLine
    }
}
