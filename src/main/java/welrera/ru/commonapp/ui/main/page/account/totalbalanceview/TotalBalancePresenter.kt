/*
 * Shows the account balance for the company that CompanyManager reports as active. On first view
 * attach it subscribes to the TotalBalanceSource given in the constructor. setTotalBalanceService
 * swaps the source and replaces the subscription. Each emitted pair of info and account becomes
 * one showAccountBalance call.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import app.company.CompanyManager
import app.logging.warnThrowable
import io.reactivex.disposables.Disposable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.repository.account.AccountInfo
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState

@InjectViewState
open class TotalBalancePresenter constructor(
    private val changeCompanyService: CompanyManager,
    private var totalBalanceService: TotalBalanceSource
) : BaseMvpPresenter<AccountBalanceView>() {

    private var disposable: Disposable? = null

    /**
     * Returns the RUR combined balance of the first company whose id equals the active company id,
     * or null when no company matches or that company has no balance.
     */
    private fun findCompanyBalance(account: AccountInfo): Double? {
        val activeCompany =
            account.companiesInfo
                .filter { it.companyId == changeCompanyService.getActiveCompanyId() }
                .firstOrNull()

        return activeCompany?.combinedBalance?.RUR
    }

    fun setTotalBalanceService(newTotalBalanceService: TotalBalanceSource) {
        totalBalanceService = newTotalBalanceService
        disposable?.dispose()
        // If getAccountBalance returns null, nothing subscribes and disposable stays null.
        disposable = totalBalanceService.getAccountBalance()
            ?.applyObservableSchedulers()
            ?.subscribe({ (info, account) ->
                viewState.showAccountBalance(
                    amount = findCompanyBalance(account),
                    title = info.title,
                    accountNumber = info.accountNumber,
                    isSingleAccount = info.isSingleAccount,
                    bankAccountUri = info.bankAccountUri,
                    noteText = info.noteText
                )
                account.companiesInfo.firstOrNull()?.combinedBalance
            }, { warnThrowable(it) })
            ?.addDestroyableAlt()
    }

    override fun onFirstViewAttach() {
        setTotalBalanceService(totalBalanceService)
    }

}
