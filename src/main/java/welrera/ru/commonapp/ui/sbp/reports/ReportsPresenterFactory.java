package welrera.ru.commonapp.ui.sbp.reports;

import app.comet.OperationSource;

import app.formatting.PreferencesStorage;

import app.network2.ApiRepository;

import app.notifications.settings2.NotificationSettingsStore;

import app.evmeren.EvmeRenApi;

import M2.a_2;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

/**
 * Builds a new SbpReportsViewModel on every get(). Nothing is cached, so two calls give two
 * separate instances.
 */
public final class ReportsPresenterFactory implements d<SbpReportsViewModel> {
  private final a_2<PreferencesStorage> scheduler;

  private final a_2<EvmeRenApi> errorMapper;

  private final a_2<OperationSource> repository;

  private final a_2<NotificationSettingsStore> analytics;

  private final a_2<AccountState> userStore;

  private final a_2<ApiRepository> featureToggles;

  public ReportsPresenterFactory(a_2<PreferencesStorage> scheduler,
      a_2<EvmeRenApi> errorMapper,
      a_2<OperationSource> repository,
      a_2<NotificationSettingsStore> analytics,
      a_2<AccountState> userStore,
      a_2<ApiRepository> featureToggles) {
    this.scheduler = scheduler;
    this.errorMapper = errorMapper;
    this.repository = repository;
    this.analytics = analytics;
    this.userStore = userStore;
    this.featureToggles = featureToggles;
  }

  public static ReportsPresenterFactory create(a_2<PreferencesStorage> scheduler,
      a_2<EvmeRenApi> errorMapper,
      a_2<OperationSource> repository,
      a_2<NotificationSettingsStore> analytics,
      a_2<AccountState> userStore,
      a_2<ApiRepository> featureToggles) {
    return new ReportsPresenterFactory(scheduler, errorMapper, repository, analytics, userStore, featureToggles);
  }

  /**
   * The arguments are passed in the same order as the SbpReportsViewModel constructor. All six
   * types differ, so a swapped pair fails to compile. Keep this order when adding a dependency.
   */
  public static SbpReportsViewModel newInstance(PreferencesStorage scheduler, EvmeRenApi errorMapper,
      OperationSource repository, NotificationSettingsStore analytics, AccountState userStore,
      ApiRepository featureToggles) {
    return new SbpReportsViewModel(scheduler, errorMapper, repository, analytics, userStore, featureToggles);
  }

  @Override
  public SbpReportsViewModel get() {
    // Each source's get() runs only here, in argument order, at the moment the view model is
    // built.
    return newInstance(scheduler.get(), errorMapper.get(), repository.get(), analytics.get(), userStore.get(), featureToggles.get());
  }
}
