package welrera.ru.commonapp.app;

import credit.line.ui.CreditLinePresenter;

import app.company.CompanyBlocksManager;
import app.company.CompanyDebtsManager;
import app.company.CompanyInfoManager;
import app.company.CompanyInfoState;

import app.badge.BadgeService;

import bankservices.factory.CompanyRepository;

import bankaccounts.SelectedAccountHolder;
import bankaccounts.BankAccountsApi;
import bankaccounts.BankAccountsController;

import welrera.ru.commonapp.app.ProcessManager.PinExpiredManager;
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;
import welrera.ru.commonapp.core.TextHolder;
import welrera.ru.commonapp.utils.MainActivityTracker;

import app.analytics6.CommandListener;
import app.comet.OperationSource;
import antifraud.FraudTracker;
import app.event.SettingsState;

import inject.Provider;

import u2.MembersInjector;

/**
 * Sets WelreraApplication fields one at a time through static methods. injectMembers always
 * throws UnsupportedOperationException, so each injectX method must be called separately.
 */
public final class ProcessManagerInjector implements MembersInjector<WelreraApplication> {
  @Override
  public void injectMembers(WelreraApplication instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * Every injector assigns one field directly, with no null check, and replaces any earlier value.
   * The fields must stay visible to this class, which is in the same package.
   */
  public static void injectBusinessLogic(WelreraApplication instance,
      AccountState businessLogic) {
    instance.businessLogic = businessLogic;
  }

  public static void injectPaymentService(WelreraApplication instance,
      CommandListener paymentService) {
    instance.paymentService = paymentService;
  }

  /**
   * Field names do not follow the injected types; for example, dataHandler receives a
   * BadgeService. Match by type when editing.
   */
  public static void injectDataHandler(WelreraApplication instance, BadgeService dataHandler) {
    instance.dataHandler = dataHandler;
  }

  public static void injectNotifier(WelreraApplication instance,
      SelectedAccountHolder notifier) {
    instance.notifier = notifier;
  }

  public static void injectSyncManager(WelreraApplication instance, BankAccountsApi syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectNavigator(WelreraApplication instance, CompanyRepository navigator) {
    instance.navigator = navigator;
  }

  public static void injectLogger(WelreraApplication instance, OperationSource logger) {
    instance.logger = logger;
  }

  public static void injectFeatureFlags(WelreraApplication instance,
      CompanyBlocksManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectPinRepository(WelreraApplication instance,
      CompanyDebtsManager pinRepository) {
    instance.pinRepository = pinRepository;
  }

  public static void injectAnalytics(WelreraApplication instance, CompanyInfoManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectLocalStorage(WelreraApplication instance,
      CompanyInfoState localStorage) {
    instance.localStorage = localStorage;
  }

  /**
   * core takes a UserIdentityTracker while coreRepository takes a TextHolder; they are separate
   * fields.
   */
  public static void injectCore(WelreraApplication instance, UserIdentityTracker core) {
    instance.core = core;
  }

  public static void injectResourceProvider(WelreraApplication instance,
      MainActivityTracker resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectSessionTracker(WelreraApplication instance,
      FraudTracker sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  /**
   * Stores the Provider itself, so a ProcessManagerFacade is obtained only when get() is called on
   * it, not at injection time.
   */
  public static void injectProcessManagerProvider(WelreraApplication instance,
      Provider<ProcessManagerFacade> processManagerProvider) {
    instance.processManagerProvider = processManagerProvider;
  }

  public static void injectQueueManager(WelreraApplication instance,
      CreditLinePresenter queueManager) {
    instance.queueManager = queueManager;
  }

  public static void injectOperationHandler(WelreraApplication instance,
      BankAccountsController operationHandler) {
    instance.operationHandler = operationHandler;
  }

  public static void injectPinExpiredManager(WelreraApplication instance,
      PinExpiredManager pinExpiredManager) {
    instance.pinExpiredManager = pinExpiredManager;
  }

  public static void injectImageLoader(WelreraApplication instance, SettingsState imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCoreRepository(WelreraApplication instance,
      TextHolder coreRepository) {
    instance.coreRepository = coreRepository;
  }
}
