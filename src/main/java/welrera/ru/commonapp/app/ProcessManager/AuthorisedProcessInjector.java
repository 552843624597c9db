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

/**
 * Member injector. Each method assigns one AuthorisedProcess field, and the names don't always
 * match the fields.
 */
public final class AuthorisedProcessInjector implements MembersInjector<AuthorisedProcess> {
  public static void provideAccountsPresenter(AuthorisedProcess instance,
      AccountTokenProvider accountsPresenter) {
    instance.accountsPresenter = accountsPresenter;
  }

  public static void provideUserStore(AuthorisedProcess instance, TextHolder userStore) {
    instance.userStore = userStore;
  }

  /**
   * Sets bankAccountCache, which receives the sorted account response.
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
   * Sets accountCache, the UserSettings that holds the account, the timestamp and AuthResult.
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
   * Sets secureStorage, which supplies the encrypted phone number for the fraud tracker login.
   */
  public static void providePrefStore(AuthorisedProcess instance,
      PreferencesStorage prefStore) {
    instance.secureStorage = prefStore;
  }
}
