/*
 * Adapts a fixed set of injected services to the C2g payments dependency contract by returning
 * each stored constructor argument from an interface member. Every member is a getter or function
 * with no logic, so each call returns the instance passed at construction and no call order is
 * required. Members are matched by type rather than name: accountsApi yields the OperationSource,
 * authStorage the RetrofitServiceFactory, and templatesRepository the SmsSignDialogController.
 */
package app.chat3

import app.analytics6.AnalyticsTracker
import app.providers.FeatureToggleRepository
import app.comet.OperationSource
import app.network.RetrofitServiceFactory
import app.dalnomex.DalnoMexLoader
import paymentsapi.AccountsRepository
import paymentsapi.ObdatorInfo
import paymentsapi.DocumentNavigator
import paymentsapi.PaymentFragmentFactory
import paymentsapi.SmsSignDialogController
import app.vellavex.IC2gPaymentsDependencies as C2gDependencies
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.model.Me2MeApi

/**
 * C2gDependencies is the import alias for IC2gPaymentsDependencies. Callers that expect that
 * interface therefore receive this class.
 */
class DalnoMexDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val bankAccountProvider: AccountsRepository,
    private val cometService: OperationSource,
    private val companyInfoProvider: ObdatorInfo,
    private val analyticsTracker: AnalyticsTracker,
    private val pdfActivityProvider: DocumentNavigator,
    private val garsaToService: FeatureToggleRepository,
    private val signViewProvider: SmsSignDialogController,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder,
    private val chooserProvider: PaymentFragmentFactory,
    private val sbpConnectionRepository: Me2MeApi,
    private val dalnoMexInteractor: DalnoMexLoader
) : C2gDependencies {

    override val accountsApi: OperationSource get() {
        return cometService
    }

    override val authStorage: RetrofitServiceFactory get() {
        return apiFactory
    }

    override val networkClient: FeatureToggleRepository get() {
        return garsaToService
    }

    override val paymentsRepository: DocumentNavigator get() {
        return pdfActivityProvider
    }

    override val commissionRepository: ObdatorInfo get() {
        return companyInfoProvider
    }

    override val userSettings: PaymentFragmentFactory get() {
        return chooserProvider
    }

    override fun getNavigationManager(): NavigationManager {
        return navigationManager
    }

    override fun getNavigationDestinations(): NavigationHolder {
        return navigationDestinations
    }

    override val resourceProvider: Me2MeApi get() {
        return sbpConnectionRepository
    }

    override val templatesRepository: SmsSignDialogController get() {
        return signViewProvider
    }

    /**
     * This is the only member that returns the DalnoMexLoader. Passing a different
     * dalnoMexInteractor changes what every consumer of analytics receives.
     */
    override val analytics: DalnoMexLoader get() {
        return dalnoMexInteractor
    }
}
