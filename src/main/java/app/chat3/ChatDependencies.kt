package app.chat3

import app.di6.FeatureComponent
import app.di6.FragmentAttachListener
import app.network.RetrofitServiceFactory
import app.appinfo.AppInfoRepository
import app.analytics6.AnalyticsTracker
import app.comet.OperationSource as CometService
import app.providers.FeatureToggleRepository
import app.sbp.SbpConnectionRepository
import app.transfer.AdditionalInfoService
import app.core.AccountContextProvider
import app.core.ContactsProvider
import app.core.PdfActivityProvider
import app.core.SignViewProvider
import navigation.NavigationHolder
import navigation.NavigationManager

/**
 * Plain holder: each constructor value is exposed unchanged as a FeatureComponent member.
 * Parameter names must match the interface members exactly, because every one is an override. The
 * navigator here can be any FragmentAttachListener, such as ChatNavigator.
 */
class ChatDependencies(
    override val apiFactory: RetrofitServiceFactory,
    override val signViewProvider: SignViewProvider,
    override val contactsProvider: ContactsProvider,
    override val cometService: CometService,
    override val layerAdditionalInfoRepository: AdditionalInfoService,
    override val pdfActivityProvider: PdfActivityProvider,
    override val appInfoRepository: AppInfoRepository,
    override val analyticsTracker: AnalyticsTracker,
    override val sbpConnectionRepository: SbpConnectionRepository,
    override val garsaToService: FeatureToggleRepository,
    override val accountContextProvider: AccountContextProvider,
    override val navigator: FragmentAttachListener,
    override val navigationManager: NavigationManager,
    override val navigationDestinations: NavigationHolder
) : FeatureComponent
