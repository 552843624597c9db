/*
 * Assigns dependencies to non-private fields of CommonApplication, one field per static method.
 * Many parameters are stored in fields whose names do not follow the parameter name, so to trace a
 * value, follow the assignment line rather than the method name. The process manager is the only
 * field that receives a Provider instead of an instance. This lets the application resolve the
 * facade when it calls get(), rather than at injection time.
 */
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

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets CommonApplication fields one at a time through static methods. injectMembers always
 * throws UnsupportedOperationException, so each injectX method must be called separately.
 */
public final class ProcessManagerInjector implements MembersInjector<CommonApplication> {
  /**
   * Whole-instance injection is refused, so the caller must invoke each needed injectX itself. A
   * method that is never called leaves its CommonApplication field at its default value.
   */
  @Override
  public void injectMembers(CommonApplication instance) {
    throw new UnsupportedOperationException();
  }

  /**
   * None of these methods checks its argument. Whatever value is passed, including null,
   * overwrites the field, and calling a method twice keeps only the last value.
   */
  public static void injectBusinessLogic(CommonApplication instance,
      AccountState businessLogic) {
    instance.businessLogic = businessLogic;
  }

  /**
   * The CommandListener goes to startupTask. Several other methods likewise write to a field named
   * differently from their parameter, so each assignment line is the reference for which field is
   * set.
   */
  public static void injectPaymentService(CommonApplication instance,
      CommandListener paymentService) {
    instance.startupTask = paymentService;
  }

  public static void injectDataHandler(CommonApplication instance, BadgeService dataHandler) {
    instance.networkStateObserver = dataHandler;
  }

  public static void injectNotifier(CommonApplication instance,
      SelectedAccountHolder notifier) {
    instance.selectedAccountHolder = notifier;
  }

  public static void injectSyncManager(CommonApplication instance, BankAccountsApi syncManager) {
    instance.tokenRefresher = syncManager;
  }

  public static void injectNavigator(CommonApplication instance, CompanyRepository navigator) {
    instance.settingsProvider = navigator;
  }

  public static void injectLogger(CommonApplication instance, OperationSource logger) {
    instance.dataStore = logger;
  }

  public static void injectFeatureFlags(CommonApplication instance,
      CompanyBlocksManager featureFlags) {
    instance.sessionObserver = featureFlags;
  }

  public static void injectPinRepository(CommonApplication instance,
      CompanyDebtsManager pinRepository) {
    instance.companyDebtsManager = pinRepository;
  }

  public static void injectAnalytics(CommonApplication instance, CompanyInfoManager analytics) {
    instance.authObserver = analytics;
  }

  public static void injectLocalStorage(CommonApplication instance,
      CompanyInfoState localStorage) {
    instance.featureFlags = localStorage;
  }

  public static void injectCore(CommonApplication instance, UserIdentityTracker core) {
    instance.coreConfig = core;
  }

  public static void injectResourceProvider(CommonApplication instance,
      MainActivityTracker resourceProvider) {
    instance.activityTracker = resourceProvider;
  }

  public static void injectSessionTracker(CommonApplication instance,
      FraudTracker sessionTracker) {
    instance.deviceInfo = sessionTracker;
  }

  /**
   * Stores the Provider without calling get(), so no facade is obtained during injection.
   */
  public static void injectProcessManagerProvider(CommonApplication instance,
      Provider<ProcessManagerFacade> processManagerProvider) {
    instance.processManager = processManagerProvider;
  }

  public static void injectQueueManager(CommonApplication instance,
      CreditLinePresenter queueManager) {
    instance.cryptoManager = queueManager;
  }

  public static void injectOperationHandler(CommonApplication instance,
      BankAccountsController operationHandler) {
    instance.bankAccountsController = operationHandler;
  }

  public static void injectPinExpiredManager(CommonApplication instance,
      PinExpiredManager pinExpiredManager) {
    instance.pinExpiredManager = pinExpiredManager;
  }

  public static void injectImageLoader(CommonApplication instance, SettingsState imageLoader) {
    instance.appStateHolder = imageLoader;
  }

  public static void injectCoreRepository(CommonApplication instance,
      TextHolder coreRepository) {
    instance.userSession = coreRepository;
  }
}
