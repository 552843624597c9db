/*
 * Bundles fourteen collaborators of the chat feature behind the FeatureComponent interface, so
 * code that needs one of them reads it from a single object. Each getter returns the stored
 * constructor reference on every access, with no wrapping, caching or lazy creation. The class
 * therefore keeps no state of its own and needs no call order.
 */
package app.chat3

import app.di6.FeatureComponent
import app.di6.FragmentAttachListener
import app.network.RetrofitServiceFactory
import app.appinfo.AppInfoRepository
import app.analytics6.AnalyticsTracker
import app.comet.OperationSource as CometService
import app.providers.FeatureToggleRepository
import app.transfer.AdditionalInfoService
import paymentsapi.DocumentNavigator
import paymentsapi.FlowProvider
import paymentsapi.SbpPaymentGateway
import paymentsapi.SmsSignDialogController
import payment.model.Me2MeApi
import navigation.NavigationHolder
import navigation.NavigationManager

/**
 * Plain holder: each constructor value is exposed unchanged as a FeatureComponent member. The
 * interface's member names differ from what they hold, so each member below says which value it
 * returns; go by the types. The navigator here can be any FragmentAttachListener, such as
 * ChatNavigator.
 */
class ChatDependencies(
    private val apiFactory: RetrofitServiceFactory,
    private val signViewProvider: SmsSignDialogController,
    private val contactsProvider: Me2MeApi,
    private val cometService: CometService,
    private val layerAdditionalInfoRepository: AdditionalInfoService,
    private val pdfActivityProvider: DocumentNavigator,
    private val appInfoRepository: AppInfoRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val sbpConnectionRepository: SbpPaymentGateway,
    private val garsaToService: FeatureToggleRepository,
    private val accountContextProvider: FlowProvider,
    private val navigator: FragmentAttachListener,
    private val navigationManager: NavigationManager,
    private val navigationDestinations: NavigationHolder
) : FeatureComponent {

    /**
     * Yields the RetrofitServiceFactory, not a router.
     */
    override val appRouter: RetrofitServiceFactory
        get() = apiFactory

    override val features: SmsSignDialogController
        get() = signViewProvider

    /**
     * Yields the Me2MeApi passed as contactsProvider.
     */
    override val dispatchers: Me2MeApi
        get() = contactsProvider

    /**
     * Yields the OperationSource imported under the CometService alias.
     */
    override val settings: CometService
        get() = cometService

    override val notifications: AdditionalInfoService
        get() = layerAdditionalInfoRepository

    override val preferences: DocumentNavigator
        get() = pdfActivityProvider

    /**
     * Yields the AppInfoRepository, not a screen router.
     */
    override val screenRouter: AppInfoRepository
        get() = appInfoRepository

    /**
     * Yields the AnalyticsTracker; the analytics member below holds the feature-toggle repository
     * instead.
     */
    override val authStore: AnalyticsTracker
        get() = analyticsTracker

    /**
     * Yields the SBP payment gateway, not an image loader.
     */
    override val imageLoader: SbpPaymentGateway
        get() = sbpConnectionRepository

    override val analytics: FeatureToggleRepository
        get() = garsaToService

    /**
     * Yields the FlowProvider given as accountContextProvider.
     */
    override val config: FlowProvider
        get() = accountContextProvider

    override val fragmentHost: FragmentAttachListener
        get() = navigator

    /**
     * The two navigation objects are exposed through overriding functions rather than properties,
     * matching how the interface declares them.
     */
    override fun getNavigationManager(): NavigationManager = navigationManager

    override fun getNavigationDestinations(): NavigationHolder = navigationDestinations
}
