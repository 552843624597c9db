/*
 * A Dagger factory that builds a DashboardFragmentPresenter from fourteen dependencies. Each
 * dependency is held as a Provider, and get resolves all fourteen in a fixed order. It passes
 * them, with the held DashboardPresenterFactory module, to provideDashboardFragmentPresenter,
 * which calls createPresenter and rejects a null result. The StartupDialogLauncher is resolved
 * once per presenter here, whereas DashboardFragmentMembersInjector hands the fragment a Provider
 * of it instead.
 */
package welrera.ru.commonapp.ui.main.dashboard;

import app.analytics6.CommandListener;
import app.appinfo.AppInfo;
import app.badge.BadgeDataSource;
import app.banks.ObbenoState;
import app.company.CompanyManager;
import app.di.factory.PermissionsSource;
import app.event.SettingsState;
import app.formatting.PreferencesStorage;
import app.providers.FeatureToggleRepository;

import bankaccounts.CardsRepository;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher;
import welrera.ru.commonapp.ui.main.page.extra.ExtraPageInteractor;

import pelsatix.PelsaTixService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Fields are matched to dependencies by position and type, not by name. For example,
 * balanceProvider supplies PermissionsSource and accountProvider supplies CompanyManager.
 */
public final class DashboardFragmentPresenterFactory implements Factory<DashboardFragmentPresenter> {
  /**
   * The module instance whose createPresenter does the actual construction; it is reused for every
   * get.
   */
  private final DashboardPresenterFactory module;

  /**
   * Like the other provider fields, it is resolved with get only when a presenter is requested,
   * not at construction.
   */
  private final Provider<PermissionsSource> balanceProvider;

  private final Provider<BadgeDataSource> featureProvider;

  private final Provider<CompanyManager> accountProvider;

  private final Provider<ObbenoState> cardProvider;

  private final Provider<PelsaTixService> notificationProvider;

  private final Provider<SettingsState> analyticsProvider;

  private final Provider<AccountState> companyProvider;

  private final Provider<CardsRepository> sessionProvider;

  private final Provider<ExtraPageInteractor> extraProvider;

  private final Provider<AppInfo> rxProvider;

  private final Provider<FeatureToggleRepository> settingsProvider;

  private final Provider<CommandListener> resourceProvider;

  private final Provider<PreferencesStorage> timerProvider;

  private final Provider<StartupDialogLauncher> launcherProvider;

  /**
   * Parameters are stored unchanged, and their order must match create and
   * provideDashboardFragmentPresenter. Each of the fourteen types differs, so swapping two
   * arguments fails to compile instead of mixing up dependencies.
   */
  public DashboardFragmentPresenterFactory(DashboardPresenterFactory module,
      Provider<PermissionsSource> balanceProvider,
      Provider<BadgeDataSource> featureProvider,
      Provider<CompanyManager> accountProvider,
      Provider<ObbenoState> cardProvider,
      Provider<PelsaTixService> notificationProvider,
      Provider<SettingsState> analyticsProvider,
      Provider<AccountState> companyProvider,
      Provider<CardsRepository> sessionProvider,
      Provider<ExtraPageInteractor> extraProvider, Provider<AppInfo> rxProvider,
      Provider<FeatureToggleRepository> settingsProvider,
      Provider<CommandListener> resourceProvider,
      Provider<PreferencesStorage> timerProvider,
      Provider<StartupDialogLauncher> launcherProvider) {
    this.module = module;
    this.balanceProvider = balanceProvider;
    this.featureProvider = featureProvider;
    this.accountProvider = accountProvider;
    this.cardProvider = cardProvider;
    this.notificationProvider = notificationProvider;
    this.analyticsProvider = analyticsProvider;
    this.companyProvider = companyProvider;
    this.sessionProvider = sessionProvider;
    this.extraProvider = extraProvider;
    this.rxProvider = rxProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
    this.timerProvider = timerProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public DashboardFragmentPresenter get() {
    // Providers are called left to right, and if one throws, the later ones are not called and no
    // presenter is built. No result is cached, so each call builds a new presenter through the
    // module.
    return provideDashboardFragmentPresenter(module, balanceProvider.get(), featureProvider.get(), accountProvider.get(), cardProvider.get(), notificationProvider.get(), analyticsProvider.get(), companyProvider.get(), sessionProvider.get(), extraProvider.get(), rxProvider.get(), settingsProvider.get(), resourceProvider.get(), timerProvider.get(), launcherProvider.get());
  }

  /**
   * A static entry point taking the same arguments in the same order as the constructor.
   */
  public static DashboardFragmentPresenterFactory create(DashboardPresenterFactory module,
      Provider<PermissionsSource> balanceProvider,
      Provider<BadgeDataSource> featureProvider,
      Provider<CompanyManager> accountProvider,
      Provider<ObbenoState> cardProvider,
      Provider<PelsaTixService> notificationProvider,
      Provider<SettingsState> analyticsProvider,
      Provider<AccountState> companyProvider,
      Provider<CardsRepository> sessionProvider,
      Provider<ExtraPageInteractor> extraProvider, Provider<AppInfo> rxProvider,
      Provider<FeatureToggleRepository> settingsProvider,
      Provider<CommandListener> resourceProvider,
      Provider<PreferencesStorage> timerProvider,
      Provider<StartupDialogLauncher> launcherProvider) {
    return new DashboardFragmentPresenterFactory(module, balanceProvider, featureProvider, accountProvider, cardProvider, notificationProvider, analyticsProvider, companyProvider, sessionProvider, extraProvider, rxProvider, settingsProvider, resourceProvider, timerProvider, launcherProvider);
  }

  /**
   * Takes resolved instances rather than providers, so it can be called directly with hand-built
   * dependencies.
   */
  public static DashboardFragmentPresenter provideDashboardFragmentPresenter(
      DashboardPresenterFactory instance, PermissionsSource balance, BadgeDataSource feature,
      CompanyManager account, ObbenoState card, PelsaTixService notification,
      SettingsState analytics, AccountState company, CardsRepository session,
      ExtraPageInteractor extra, AppInfo rx, FeatureToggleRepository settings,
      CommandListener resource, PreferencesStorage timer, StartupDialogLauncher launcher) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(balance, feature, account, card, notification, analytics, company, session, extra, rx, settings, resource, timer, launcher));
  }
}
