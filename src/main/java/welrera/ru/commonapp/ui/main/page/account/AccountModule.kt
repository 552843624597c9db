/*
 * Dagger module that builds the two presenters of the account page. Neither method has a scope
 * annotation, so each request builds a new instance.
 */
package welrera.ru.commonapp.ui.main.page.account

import app.analytics6.CommandListener
import app.appinfo.AppInfo
import bankaccounts.CardsRepository
import app.banks.ObbenoState
import app.comet.OperationSource
import app.company.CompanyBlocksState
import app.company.CompanyManager
import dagger.Module
import dagger.Provides
import app.formatting.PreferencesStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.ui.main.page.account.accountsview.BankAccountsPresenter

@Module
class AccountModule {

    @Provides
    fun provideAccountPresenter(
        cometService: OperationSource
    ): AccountPresenter {
        // The scheduler is fixed here, so the presenter observes operation updates on the Android
        // main thread.
        return AccountPresenter(
            cometService = cometService,
            mainThreadScheduler = AndroidSchedulers.mainThread()
        )
    }

    @Provides
    fun provideBankAccountsPresenter(
        obbenoAccountsService: CardsRepository,
        mutlibankService: ObbenoState,
        companyBlocksService: CompanyBlocksState,
        sharedPreferencesUtils: PreferencesStorage,
        changeCompanyService: CompanyManager,
        baseData: UserSettings,
        appInfo: AppInfo,
        analyticsTracker: CommandListener
    ): BankAccountsPresenter {
        // Arguments are positional, so their order must match the BankAccountsPresenter
        // constructor.
        return BankAccountsPresenter(obbenoAccountsService,
                mutlibankService,
                companyBlocksService,
                sharedPreferencesUtils,
                changeCompanyService,
                baseData,
                appInfo,
                analyticsTracker)
    }
}
