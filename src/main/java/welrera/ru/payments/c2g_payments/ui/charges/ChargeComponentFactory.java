/*
 * Builds ChargeC2gViewModel instances from a caller-supplied ChargeParams plus five injected
 * services. The constructor stores one provider per service. createPresenter combines the given
 * params with one get() from each provider and forwards all six values to newInstance, which calls
 * the view model constructor. ChargeFactoryProvider wraps this class to expose it as
 * ChargeC2gViewModel.AssistedFactory.
 */
package welrera.ru.payments.c2g_payments.ui.charges;

import app.prirefen.VellaVexRepository;

import paymentsapi.ObdatorInfo;

import payment.model.Me2MeApi;

import app.dalnomex.DalnoMexLoader;

import app.comet.OperationSource;
import javax.inject.Provider;

/**
 * This class implements no Factory interface, because it cannot produce a view model without a
 * ChargeParams argument.
 */
public final class ChargeComponentFactory {
  private final Provider<VellaVexRepository> apiProvider;

  private final Provider<OperationSource> settingsProvider;

  private final Provider<Me2MeApi> repositoryProvider;

  private final Provider<ObdatorInfo> categoriesProvider;

  private final Provider<DalnoMexLoader> limitsProvider;

  public ChargeComponentFactory(Provider<VellaVexRepository> apiProvider,
      Provider<OperationSource> settingsProvider,
      Provider<Me2MeApi> repositoryProvider,
      Provider<ObdatorInfo> categoriesProvider,
      Provider<DalnoMexLoader> limitsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.categoriesProvider = categoriesProvider;
    this.limitsProvider = limitsProvider;
  }

  public static ChargeComponentFactory create(
      Provider<VellaVexRepository> apiProvider,
      Provider<OperationSource> settingsProvider,
      Provider<Me2MeApi> repositoryProvider,
      Provider<ObdatorInfo> categoriesProvider,
      Provider<DalnoMexLoader> limitsProvider) {
    return new ChargeComponentFactory(apiProvider, settingsProvider, repositoryProvider,
        categoriesProvider, limitsProvider);
  }

  public static ChargeC2gViewModel newInstance(ChargeParams params, VellaVexRepository api,
      OperationSource cometService, Me2MeApi me2meApi, ObdatorInfo categoriesCloud,
      DalnoMexLoader limits) {
    return new ChargeC2gViewModel(params, api, cometService, me2meApi, categoriesCloud, limits);
  }

  /**
   * params reaches the constructor unchanged as its first argument. The providers are read again
   * on each call, so presenters built with different params may still receive the same service
   * objects if the providers return shared instances.
   */
  public ChargeC2gViewModel createPresenter(ChargeParams params) {
    return newInstance(params, apiProvider.get(), settingsProvider.get(), repositoryProvider.get(),
        categoriesProvider.get(), limitsProvider.get());
  }
}
