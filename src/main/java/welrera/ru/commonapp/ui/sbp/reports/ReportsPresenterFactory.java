/*
 * Builds SbpReportsViewModel instances for Dagger from six providers. get() pulls one value from
 * each provider and passes them to newInstance, which calls the view-model constructor in a fixed
 * order: PreferencesStorage, EvmeRenApi, OperationSource, NotificationSettingsStore, AccountState,
 * ApiRepository. Nothing is cached, so every get() call constructs a new view model.
 */
package welrera.ru.commonapp.ui.sbp.reports;

import app.comet.OperationSource;

import app.formatting.PreferencesStorage;

import app.network2.ApiRepository;

import app.notifications.settings2.NotificationSettingsStore;

import app.evmeren.EvmeRenApi;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;

public final class ReportsPresenterFactory implements Factory<SbpReportsViewModel> {
  /**
   * Each provider is matched to a constructor parameter by its position in newInstance. For
   * example, scheduler supplies the PreferencesStorage that comes first.
   */
  private final Provider<PreferencesStorage> scheduler;

  private final Provider<EvmeRenApi> errorMapper;

  private final Provider<OperationSource> repository;

  private final Provider<NotificationSettingsStore> analytics;

  private final Provider<AccountState> userStore;

  private final Provider<ApiRepository> featureToggles;

  public ReportsPresenterFactory(Provider<PreferencesStorage> scheduler,
      Provider<EvmeRenApi> errorMapper,
      Provider<OperationSource> repository,
      Provider<NotificationSettingsStore> analytics,
      Provider<AccountState> userStore,
      Provider<ApiRepository> featureToggles) {
    this.scheduler = scheduler;
    this.errorMapper = errorMapper;
    this.repository = repository;
    this.analytics = analytics;
    this.userStore = userStore;
    this.featureToggles = featureToggles;
  }

  public static ReportsPresenterFactory create(Provider<PreferencesStorage> scheduler,
      Provider<EvmeRenApi> errorMapper,
      Provider<OperationSource> repository,
      Provider<NotificationSettingsStore> analytics,
      Provider<AccountState> userStore,
      Provider<ApiRepository> featureToggles) {
    return new ReportsPresenterFactory(scheduler, errorMapper, repository, analytics, userStore, featureToggles);
  }

  /**
   * Because this method is static, callers that already hold the values can build the view model
   * without providers. All six parameter types differ, so two arguments cannot be swapped without
   * a compile error.
   */
  public static SbpReportsViewModel newInstance(PreferencesStorage scheduler, EvmeRenApi errorMapper,
      OperationSource repository, NotificationSettingsStore analytics, AccountState userStore,
      ApiRepository featureToggles) {
    return new SbpReportsViewModel(scheduler, errorMapper, repository, analytics, userStore, featureToggles);
  }

  /**
   * Resolves all six providers in argument order before the constructor runs. If any of them
   * throws, no view model is built.
   */
  @Override
  public SbpReportsViewModel get() {
    return newInstance(scheduler.get(), errorMapper.get(), repository.get(), analytics.get(), userStore.get(), featureToggles.get());
  }
}
