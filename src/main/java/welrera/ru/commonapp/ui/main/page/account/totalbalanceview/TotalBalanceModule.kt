/*
 * Factory functions that each build one total-balance collaborator from the dependencies handed
 * in, keeping no state between calls. The interactor factory takes the services its views need,
 * the presenters take the company manager, and the view factory takes the context plus two
 * repositories. The presenter is always paired with EmptyAccountsSource, so its balance stream
 * completes without emitting anything.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

import android.content.Context
import android.content.res.Resources
import app.analytics6.CommandListener
import app.banks.ObbenoState
import app.company.CompanyBlocksState
import app.company.CompanyDebtsState
import app.company.CompanyManager
import bankaccounts.CardsRepository
import creditline.CreditLineApi
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.account.AccountInfo
import io.reactivex.Observable

class TotalBalanceModule {

    /**
     * The arguments are passed in reverse order because CompanyBlockPresenter takes resources
     * first.
     */
    fun createCompanyBlockPresenter(changeCompanyService: CompanyManager, resources: Resources): CompanyBlockPresenter {
        return CompanyBlockPresenter(resources, changeCompanyService)
    }

    /**
     * Forwards all seven services unchanged, in the same order as the
     * TotalBalanceInteractorFactory constructor.
     */
    fun createTotalBalanceInteractorFactory(companyBlocksService: CompanyBlocksState,
                                            changeCompanyService: CompanyManager,
                                            bankAccountsService: CardsRepository,
                                            analyticsTracker: CommandListener,
                                            accountContext: AccountState,
                                            creditLineInteractor: CreditLineApi,
                                            companyDebtsService: CompanyDebtsState): TotalBalanceInteractorFactory {
        return TotalBalanceInteractorFactory(companyBlocksService,
                changeCompanyService,
                bankAccountsService,
                analyticsTracker,
                accountContext,
                creditLineInteractor,
                companyDebtsService)
    }

    fun createTotalBalancePresenter(changeCompanyService: CompanyManager): TotalBalancePresenter {
        // A fresh EmptyAccountsSource is created per presenter; this class is allowed to call its
        // internal constructor because both are in the same module.
        return TotalBalancePresenter(changeCompanyService, EmptyAccountsSource())
    }

    fun createBankAccountsSource(context: Context, bankAccountsService: CardsRepository, mutlibankService: ObbenoState): TotalBalanceViewFactory {
        return TotalBalanceViewFactory(context, bankAccountsService, mutlibankService)
    }

    /**
     * The internal constructor keeps instances inside this module; getAccountBalance returns
     * Observable.empty() on every call.
     */
    class EmptyAccountsSource internal constructor() : TotalBalanceSource {
        override fun getAccountBalance(): Observable<Pair<TotalBalanceInfo, AccountInfo>> {
            return Observable.empty()
        }
    }
}
