/*
 * Dagger factory that builds a SbpayViewModel from a Me2MeApi, a BankAccountsApi and a
 * FeatureToggleRepository. The three providers are stored at construction and read only in get().
 * get() passes their current values to newInstance, the single place that calls the view-model
 * constructor.
 */
package welrera.ru.commonapp.ui.sbpayIntegration;

import bankaccounts.BankAccountsApi;

import payment.model.Me2MeApi;

import app.providers.FeatureToggleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SbpayIntegrationPresenterFactory implements Factory<SbpayViewModel> {
  private final Provider<Me2MeApi> me2MeApiProvider;

  private final Provider<BankAccountsApi> bankAccountsApiProvider;

  private final Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

  public SbpayIntegrationPresenterFactory(Provider<Me2MeApi> me2MeApiProvider,
      Provider<BankAccountsApi> bankAccountsApiProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.me2MeApiProvider = me2MeApiProvider;
    this.bankAccountsApiProvider = bankAccountsApiProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public SbpayViewModel get() {
    // All three providers are read on every call, so each get() returns a new view model. The
    // argument order must match the parameter order of newInstance and of the SbpayViewModel
    // constructor.
    return newInstance(me2MeApiProvider.get(), bankAccountsApiProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static SbpayIntegrationPresenterFactory create(Provider<Me2MeApi> me2MeApiProvider,
      Provider<BankAccountsApi> bankAccountsApiProvider,
      Provider<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new SbpayIntegrationPresenterFactory(me2MeApiProvider, bankAccountsApiProvider, featureToggleRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * providers or a factory instance.
   */
  public static SbpayViewModel newInstance(Me2MeApi me2MeApi,
      BankAccountsApi bankAccountsRepository, FeatureToggleRepository featureToggleRepository) {
    return new SbpayViewModel(me2MeApi, bankAccountsRepository, featureToggleRepository);
  }
}
