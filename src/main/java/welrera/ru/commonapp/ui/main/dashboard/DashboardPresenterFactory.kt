/*
 * Builds a DashboardFragmentPresenter from fourteen supplied dependencies plus the two-factor
 * manager taken directly from TwoFactorModule. The factory keeps no state, and each call
 * constructs a new presenter.
 */
package welrera.ru.commonapp.ui.main.dashboard

import app.analytics6.CommandListener
import app.appinfo.AppInfo
import app.badge.BadgeDataSource
import app.banks.ObbenoState
import app.company.CompanyManager
import app.di.factory.PermissionsSource
import app.event.SettingsState
import app.formatting.PreferencesStorage
import app.providers.FeatureToggleRepository
import app.twofactor.di.TwoFactorModule
import bankaccounts.CardsRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher
import welrera.ru.commonapp.ui.main.page.extra.ExtraPageInteractor
import pelsatix.PelsaTixService

class DashboardPresenterFactory {
    /**
     * The arguments are passed on in a different order from these parameters. mutlibankService
     * moves to first, and TwoFactorModule.twoFactorManager goes in after changeCompanyService. Any
     * change to either list must keep the positions matched to the presenter constructor.
     */
    fun createPresenter(
        observablePermissions: PermissionsSource,
        badgeService: BadgeDataSource,
        changeCompanyService: CompanyManager,
        mutlibankService: ObbenoState,
        lorviNixRepository: PelsaTixService,
        session: SettingsState,
        accountContext: AccountState,
        obbenoAccountsService: CardsRepository,
        model: ExtraPageInteractor,
        appInfo: AppInfo,
        garsaToService: FeatureToggleRepository,
        analyticsTracker: CommandListener,
        sharedPreferencesUtils: PreferencesStorage,
        startupDialogLauncher: StartupDialogLauncher,
    ) = DashboardFragmentPresenter(
        mutlibankService,
        observablePermissions,
        badgeService,
        changeCompanyService,
        TwoFactorModule.twoFactorManager,
        lorviNixRepository,
        session,
        accountContext,
        obbenoAccountsService,
        model,
        appInfo,
        garsaToService,
        analyticsTracker,
        sharedPreferencesUtils,
        startupDialogLauncher,
    )
}
