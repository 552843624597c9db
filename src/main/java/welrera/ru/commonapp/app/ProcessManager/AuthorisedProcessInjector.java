/*
 * Dagger members injector that fills the sixteen @Inject fields of AuthorisedProcess. The
 * constructor or create keeps the providers, and injectMembers resolves each one in turn and
 * passes the value to a static setter that assigns the field directly. The PromoActionsStore and
 * NdsRepository providers are wrapped with DoubleCheck.lazy, so those objects are built on first
 * get and then reused, while every other dependency is resolved at injection time. Setter names do
 * not always match field names: provideAccountCache fills bankAccountCache, provideAccountCache2
 * fills accountCache, provideAccountState fills authManager, and providePrefStore fills
 * secureStorage.
 */
package welrera.ru.commonapp.app.ProcessManager;

import antifraud.FraudTracker;

import app.feature.NdsRepository;
import app.formatting.PreferencesStorage;
import app.provider.PromoActionsProvider;

import bank.event.EventSource;

import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.logic.PromoActionsStore;
import welrera.ru.commonapp.core.DeviceTokenStore;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.service.push.FcmTokenManager;
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider;
import welrera.ru.commonapp.utils.PinHelper;

import welrera.ru.repository.bankaccounts.datamodel.AccountHolder;

import dagger.Lazy;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class AuthorisedProcessInjector implements MembersInjector<AuthorisedProcess> {
    private final Provider<AccountTokenProvider> accountsPresenterProvider;

    private final Provider<TextHolder> userStoreProvider;

    /**
     * Supplies the AccountHolder for bankAccountCache, not the UserSettings field named
     * accountCache.
     */
    private final Provider<AccountHolder> accountCacheProvider;

    /**
     * Supplies the AccountState stored in authManager.
     */
    private final Provider<AccountState> accountStateProvider;

    private final Provider<UserIdentityTracker> sessionProvider;

    private final Provider<PromoActionsStore> cacheProviderProvider;

    private final Provider<NdsRepository> sessionProviderProvider;

    private final Provider<PromoActionsProvider> securityManagerProvider;

    private final Provider<FcmTokenManager> pushServiceProvider;

    /**
     * Supplies the UserSettings stored in the field accountCache.
     */
    private final Provider<UserSettings> provideAccountCache2Provider;

    private final Provider<PinHelper> preferencesProvider;

    private final Provider<EventSource> eventBusProvider;

    private final Provider<GalvenorManager> galvenorManagerProvider;

    /**
     * Supplies the DeviceTokenStore stored in tracker.
     */
    private final Provider<DeviceTokenStore> trackerProvider;

    private final Provider<FraudTracker> encryptorProvider;

    /**
     * Supplies the PreferencesStorage stored in secureStorage, from which AuthorisedProcess reads
     * the encrypted phone number.
     */
    private final Provider<PreferencesStorage> prefStoreProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public AuthorisedProcessInjector(Provider<AccountTokenProvider> accountsPresenterProvider, Provider<TextHolder> userStoreProvider, Provider<AccountHolder> accountCacheProvider, Provider<AccountState> accountStateProvider, Provider<UserIdentityTracker> sessionProvider, Provider<PromoActionsStore> cacheProviderProvider, Provider<NdsRepository> sessionProviderProvider, Provider<PromoActionsProvider> securityManagerProvider, Provider<FcmTokenManager> pushServiceProvider, Provider<UserSettings> provideAccountCache2Provider, Provider<PinHelper> preferencesProvider, Provider<EventSource> eventBusProvider, Provider<GalvenorManager> galvenorManagerProvider, Provider<DeviceTokenStore> trackerProvider, Provider<FraudTracker> encryptorProvider, Provider<PreferencesStorage> prefStoreProvider) {
        this.accountsPresenterProvider = accountsPresenterProvider;
        this.userStoreProvider = userStoreProvider;
        this.accountCacheProvider = accountCacheProvider;
        this.accountStateProvider = accountStateProvider;
        this.sessionProvider = sessionProvider;
        this.cacheProviderProvider = cacheProviderProvider;
        this.sessionProviderProvider = sessionProviderProvider;
        this.securityManagerProvider = securityManagerProvider;
        this.pushServiceProvider = pushServiceProvider;
        this.provideAccountCache2Provider = provideAccountCache2Provider;
        this.preferencesProvider = preferencesProvider;
        this.eventBusProvider = eventBusProvider;
        this.galvenorManagerProvider = galvenorManagerProvider;
        this.trackerProvider = trackerProvider;
        this.encryptorProvider = encryptorProvider;
        this.prefStoreProvider = prefStoreProvider;
    }

    /**
     * Same as the constructor; it exists so that generated components can create the injector
     * through a static call.
     */
    public static MembersInjector<AuthorisedProcess> create(Provider<AccountTokenProvider> accountsPresenterProvider, Provider<TextHolder> userStoreProvider, Provider<AccountHolder> accountCacheProvider, Provider<AccountState> accountStateProvider, Provider<UserIdentityTracker> sessionProvider, Provider<PromoActionsStore> cacheProviderProvider, Provider<NdsRepository> sessionProviderProvider, Provider<PromoActionsProvider> securityManagerProvider, Provider<FcmTokenManager> pushServiceProvider, Provider<UserSettings> provideAccountCache2Provider, Provider<PinHelper> preferencesProvider, Provider<EventSource> eventBusProvider, Provider<GalvenorManager> galvenorManagerProvider, Provider<DeviceTokenStore> trackerProvider, Provider<FraudTracker> encryptorProvider, Provider<PreferencesStorage> prefStoreProvider) {
        return new AuthorisedProcessInjector(accountsPresenterProvider, userStoreProvider, accountCacheProvider, accountStateProvider, sessionProvider, cacheProviderProvider, sessionProviderProvider, securityManagerProvider, pushServiceProvider, provideAccountCache2Provider, preferencesProvider, eventBusProvider, galvenorManagerProvider, trackerProvider, encryptorProvider, prefStoreProvider);
    }

    @Override
    public void injectMembers(AuthorisedProcess instance) {
        provideAccountsPresenter(instance, accountsPresenterProvider.get());
        provideUserStore(instance, userStoreProvider.get());
        provideAccountCache(instance, accountCacheProvider.get());
        provideAccountState(instance, accountStateProvider.get());
        provideSession(instance, sessionProvider.get());
        // DoubleCheck.lazy wraps the provider so the object is created on the first get() and
        // cached in that Lazy; the wrapped objects are not built during injection.
        provideCacheProvider(instance, DoubleCheck.lazy(cacheProviderProvider));
        provideSessionProvider(instance, DoubleCheck.lazy(sessionProviderProvider));
        provideSecurityManager(instance, securityManagerProvider.get());
        providePushService(instance, pushServiceProvider.get());
        provideAccountCache2(instance, provideAccountCache2Provider.get());
        providePreferences(instance, preferencesProvider.get());
        provideEventBus(instance, eventBusProvider.get());
        provideGalvenorManager(instance, galvenorManagerProvider.get());
        provideTracker(instance, trackerProvider.get());
        provideEncryptor(instance, encryptorProvider.get());
        providePrefStore(instance, prefStoreProvider.get());
    }

  /**
   * The static setters assign fields directly, so each target field must be public or
   * package-private in this package.
   */
  public static void provideAccountsPresenter(AuthorisedProcess instance,
      AccountTokenProvider accountsPresenter) {
    instance.accountsPresenter = accountsPresenter;
  }

  public static void provideUserStore(AuthorisedProcess instance, TextHolder userStore) {
    instance.userStore = userStore;
  }

  /**
   * Fills bankAccountCache with the AccountHolder that storeAccounts updates after sorting.
   */
  public static void provideAccountCache(AuthorisedProcess instance,
      AccountHolder accountCache) {
    instance.bankAccountCache = accountCache;
  }

  public static void provideAccountState(AuthorisedProcess instance, AccountState accountState) {
    instance.authManager = accountState;
  }

  public static void provideSession(AuthorisedProcess instance, UserIdentityTracker session) {
    instance.session = session;
  }

  public static void provideCacheProvider(AuthorisedProcess instance,
      Lazy<PromoActionsStore> cacheProvider) {
    instance.cacheProvider = cacheProvider;
  }

  public static void provideSessionProvider(AuthorisedProcess instance,
      Lazy<NdsRepository> sessionProvider) {
    instance.sessionProvider = sessionProvider;
  }

  public static void provideSecurityManager(AuthorisedProcess instance,
      PromoActionsProvider securityManager) {
    instance.securityManager = securityManager;
  }

  public static void providePushService(AuthorisedProcess instance, FcmTokenManager pushService) {
    instance.pushService = pushService;
  }

  /**
   * Fills accountCache, the UserSettings that AuthorisedProcess uses for the clock offset, the
   * stored account and AuthResult.
   */
  public static void provideAccountCache2(AuthorisedProcess instance, UserSettings accountCache) {
    instance.accountCache = accountCache;
  }

  public static void providePreferences(AuthorisedProcess instance, PinHelper preferences) {
    instance.preferences = preferences;
  }

  public static void provideEventBus(AuthorisedProcess instance, EventSource eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * galvenorTracker is package-private, so this setter works only because the injector lives in
   * the same package.
   */
  public static void provideGalvenorManager(AuthorisedProcess instance,
      GalvenorManager galvenorManager) {
    instance.galvenorTracker = galvenorManager;
  }

  public static void provideTracker(AuthorisedProcess instance, DeviceTokenStore tracker) {
    instance.tracker = tracker;
  }

  public static void provideEncryptor(AuthorisedProcess instance, FraudTracker encryptor) {
    instance.encryptor = encryptor;
  }

  /**
   * Fills secureStorage, which initSecureBankSdk reads.
   */
  public static void providePrefStore(AuthorisedProcess instance,
      PreferencesStorage prefStore) {
    instance.secureStorage = prefStore;
  }
}
