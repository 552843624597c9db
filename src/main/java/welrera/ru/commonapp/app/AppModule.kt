/*
 * Dagger module that builds app-wide objects from the WelreraApplication and FirebaseAnalytics
 * instance it is constructed with. Most providers hand back an application-level Context,
 * Resources or ContentResolver, or pass injected dependencies into a concrete implementation
 * exposed under an interface type. Parameters declared nullable are forced with !!, so a null
 * binding fails with a NullPointerException when that provider runs. No provider here carries a
 * scope annotation, so each request runs the provider again and yields a new object wherever it
 * constructs one.
 */
package welrera.ru.commonapp.app

import app.transfer.AdditionalInfoService
import additionalinforepo.AdditionalInfoRepository
import app.analytics6.CommandListener
import app.analytics6.TrackersStatusManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.AudioManager
import antifraud.FraudTracker
import antifraud.GroupIbTracker
import app.appinfo.AppInfo
import auth2.AuthAvailability
import auth2.AuthTypeInfoSource
import auth2.PinInfoSource
import auth2.TextProvider
import app.comet.OperationSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import app.contacts.ContactNameResolver
import dagger.Module
import dagger.Provides
import belritra.DeepLinkHandler
import ui.intents.ExternalIntentsImpl
import services.repository.MixpanelFeatureToggle
import app.providers.FeatureToggleRepository
import app.di.files.FileRepository
import paymentsapi.SbpPaymentGateway
import app.dispatch.IntentHelper
import auth3.AuthDependencies
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManagerImpl
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.core.DeviceTokenStore
import welrera.ru.commonapp.core.TextHolder
import welrera.ru.commonapp.dataModel.twoFactor.CometConnectionStatuses
import welrera.ru.commonapp.dataModel.twoFactor.CometSessionSource
import welrera.ru.commonapp.dataModel.twoFactor.PhoneNumberProvider
import welrera.ru.commonapp.dataModel.twoFactor.TwoFactorFeatureChecker
import welrera.ru.commonapp.service.download.voice.DefaultVoiceDownloader
import welrera.ru.commonapp.service.download.voice.VoiceDownloader
import welrera.ru.commonapp.service.push.PushListener
import welrera.ru.commonapp.service.push.PushMessagingService
import welrera.ru.commonapp.ui.chat.messages.view.voice.AudioFocusController
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceCacheCleaner
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer
import welrera.ru.commonapp.utils.AdvertisingIdProvider
import welrera.ru.commonapp.utils.MainActivityTracker
import welrera.ru.commonapp.utils.packageManager.PackageManagerUtilsImpl
import welrera.ru.repository.bankaccounts.datamodel.AccountHolder
import welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository
import welrera.ru.repository.layerAdditionalInfo.LayerAdditionalInformationApi
import welrera.ru.utils.CurrencyFormatter
import navigation.NavigationHolder
import navigation.NavigationManager
import app.network.RetrofitServiceFactory
import app.payments.deeplinks.DeepLinkFilter
import payment.reason.PaymentReasonCatalog
import app.formatting.PreferencesStorage
import download.storage.FileStorage
import download.storage.FileStorageFactory
import app.event.SettingsState
import app.analytics7.AppMetricaTracker
import app.analytics7.CompositeTracker
import app.analytics7.MixPanelTracker
import app.twofactor.di.TwoFactorDependencies

@Module
class AppModule (private var app: WelreraApplication, private val mFirebaseAnalytics: FirebaseAnalytics) {

    @Provides
    fun provideResources(): Resources {
        return app.resources
    }

    @Provides
    fun provideTokenInteractor(accountContext: AccountState?,
                               tokenProvider: TextHolder?): SettingsState {
        // Both inputs are forced non-null; the TokenInteractor is exposed only as SettingsState.
        return TokenInteractor(accountContext!!, tokenProvider!!)
    }

    @Provides
    fun provideAppUtils(): MainActivityTracker {
        return MainActivityTracker()
    }

    @Provides
    @Synchronized
    fun provideTrackers(appInfo: AppInfo, trackersStatusManager: TrackersStatusManager): CommandListener =
        CompositeTracker(MixPanelTracker(app.getContext(), appInfo.isTest, appInfo.flavor), AppMetricaTracker(app, appInfo.environment, appInfo.isTest), trackersStatusManager)

    /**
     * This feature-toggle-backed manager is the TrackersStatusManager that provideTrackers passes
     * into the CompositeTracker.
     */
    @Provides
    fun provideFeatureGate(garsaToService: FeatureToggleRepository): TrackersStatusManager = MixpanelFeatureToggle(garsaToService)

    @Provides
    fun provideLoginInteractor(preferences: SharedPreferences?,
                               apiFactory: RetrofitServiceFactory?,
                               phoneProvider: TextProvider?,
                               accountStateProvider: AuthAvailability?,
                               authTypeInfoProvider: AuthTypeInfoSource?,
                               loginByTokenCometService: PinInfoSource?,
                               navigationManager: NavigationManager,
                               navigationDestinations: NavigationHolder): TwoFactorDependencies {

        // The application itself goes first; the six nullable inputs are forced non-null, while
        // the two navigation inputs are non-null by type.
        return AuthDependencies(app, preferences!!, apiFactory!!, phoneProvider!!, accountStateProvider!!,
            authTypeInfoProvider!!, loginByTokenCometService!!, navigationManager, navigationDestinations)
    }

    @Provides
    fun provideCacheHelper(): PaymentReasonCatalog = PaymentReasonCatalog()

    /**
     * The downloader and audio focus controller passed in are the ones built by
     * provideVoiceDownloadService and provideVoiceFocusNotificator in this module.
     */
    @Provides
    fun provideVoicePlayer(fileDownloadService: VoiceDownloader?, audioFocusNotificator: AudioFocusController?, voiceCacheCleaner: VoiceCacheCleaner?) = VoicePlayer(
        fileDownloadService!!, audioFocusNotificator!!, voiceCacheCleaner!!)

    @Provides
    fun provideBaseUtils(): CurrencyFormatter {
        return CurrencyFormatter()
    }

    @Provides
    fun provideTwoFactorDataModel(accountContext: AccountState?, garsaToService: FeatureToggleRepository?): AuthAvailability {
        // Both inputs are forced non-null; this checker is the AuthAvailability that
        // provideLoginInteractor receives.
        return TwoFactorFeatureChecker(accountContext!!, garsaToService!!)
    }

    @Provides
    fun provideBankAccountsDataModel(): AccountHolder {
        return AccountHolder()
    }

    @Provides
    fun provideFileUtils(): AdvertisingIdProvider {
        return AdvertisingIdProvider(app)
    }

    @Provides
    fun getApplication(): Application {
        return app
    }

    @Provides
    fun provideVoiceFocusNotificator(context: Context): AudioFocusController {
        // The cast to a non-null AudioManager throws if getSystemService returns null.
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return AudioFocusController(manager)
    }

    @Provides
    fun provideTwoFactorService(cometService: OperationSource?): AuthTypeInfoSource {
        // CometConnectionStatuses here and CometSessionSource in provideTwoFactorRepository both
        // wrap the injected OperationSource.
        return CometConnectionStatuses(cometService!!)
    }

    /**
     * Because the binding is an unqualified String, every unqualified String injected from this
     * module's component receives the app id.
     */
    @Provides
    fun provideAppId(appInfo: AppInfo): String {
        return appInfo.appId
    }

    @Provides
    fun provideContentStore(contentResolver: ContentResolver?): SbpPaymentGateway {
        // Built on the ContentResolver from getContentResolver2 and exposed under the
        // SbpPaymentGateway type.
        return ContactNameResolver(contentResolver!!)
    }

    @Provides
    fun getContentResolver2(): ContentResolver {
        // Taken from the application context, so it is not tied to any Activity.
        return app.applicationContext.contentResolver
    }

    @Provides
    fun provideAppContext(): Context {
        // This Context is what provideVoiceFocusNotificator and provideGalvenorTracker receive.
        return app.applicationContext
    }

    @Provides
    fun provideBankAccountsModel(): CurrencyRepository {
        return CurrencyRepository()
    }

    @Provides
    fun provideIntentNavigator(intentStarter: IntentHelper?, analyticsTracker: CommandListener?): DeepLinkHandler =
        DeepLinkHandler(intentStarter!!, analyticsTracker!!)

    /**
     * Each request creates a new factory and a new storage from it.
     */
    @Provides
    fun provideStorage(): FileStorage = FileStorageFactory(app).createStorage()

    @Provides
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return mFirebaseAnalytics
    }

    /**
     * Its FileStorage comes from provideStorage, so each downloader gets newly created storage.
     */
    @Provides
    fun provideVoiceDownloadService(filesRepository: FileRepository?, storage: FileStorage?): VoiceDownloader = DefaultVoiceDownloader(filesRepository!!, storage!!)

    @Provides
    fun provideSessionStorage(application: Application): FraudTracker {
        // The injected Application is handed to GroupIbTracker, exposed as FraudTracker.
        return GroupIbTracker(application)
    }

    @Provides
    fun provideIntentStarter(): IntentHelper {
        return ExternalIntentsImpl()
    }

    @Provides
    fun provideLayerAdditionalInformationApi(apiFactory: RetrofitServiceFactory): LayerAdditionalInformationApi {
        // The injected factory builds the API from its interface class; the result is what
        // provideAdditionalInformationRepository receives.
        return apiFactory.create(LayerAdditionalInformationApi::class.java)
    }

    @Provides
    fun provideAdditionalInformationRepository(additionalInformationApi: LayerAdditionalInformationApi?): AdditionalInfoService {
        // The API is forced non-null before the repository is built on it.
        return AdditionalInfoRepository(additionalInformationApi!!)
    }

    @Provides
    fun provideTwoFactorRepository(cometService: OperationSource?): PinInfoSource {
        return CometSessionSource(cometService!!)
    }

    @Provides
    fun providePushService(): PushListener {
        return PushMessagingService()
    }

    @Provides
    fun provideGalvenorTracker(context: Context,
                              gson: Gson,
                              sharedPreferencesUtils: PreferencesStorage,
                              deviceTokenProvider: DeviceTokenStore): GalvenorManager {
        // applicationContext is read again from the injected Context before it is handed to the
        // manager, together with the Gson, preferences storage and device token store.
        return GalvenorManagerImpl(context.applicationContext, gson, sharedPreferencesUtils, deviceTokenProvider)
    }

    @Provides
    fun providePackageManagerHelper(): DeepLinkFilter {
        // Built on the application context and exposed under the DeepLinkFilter type.
        return PackageManagerUtilsImpl(app.applicationContext)
    }

    @Provides
    fun provideDeviceTokenProvider(baseData: UserSettings?): TextProvider {
        // The UserSettings input is forced non-null and wrapped as the TextProvider that
        // provideLoginInteractor receives as its phone provider.
        return PhoneNumberProvider(baseData!!)
    }

    /**
     * Unscoped, so every request constructs a new ProcessManagerFacade.
     */
    @Provides
    fun provideProcessManager(): ProcessManagerFacade {
        // Reads the component statically, so this provider depends on
        // WelreraApplication.getComponent() being available when it is called.
        return ProcessManagerFacade(app, WelreraApplication.getComponent())
    }
}
