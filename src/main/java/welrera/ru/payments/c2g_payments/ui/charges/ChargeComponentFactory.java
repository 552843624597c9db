package welrera.ru.payments.c2g_payments.ui.charges;

import app.prirefen.VellaVexRepository;

import paymentsapi.ObdatorInfo;

import payment.model.Me2MeApi;

import app.dalnomex.DalnoMexLoader;

import app.comet.OperationSource;

/**
 * Holds the five dependencies shared by every ChargeC2gViewModel. ChargeParams changes per screen,
 * so it is passed to createPresenter instead.
 */
public final class ChargeComponentFactory {
  private final M2.a_2<VellaVexRepository> apiProvider;

  private final M2.a_2<OperationSource> settingsProvider;

  private final M2.a_2<Me2MeApi> repositoryProvider;

  private final M2.a_2<ObdatorInfo> categoriesProvider;

  private final M2.a_2<DalnoMexLoader> limitsProvider;

  public ChargeComponentFactory(M2.a_2<VellaVexRepository> apiProvider,
      M2.a_2<OperationSource> settingsProvider,
      M2.a_2<Me2MeApi> repositoryProvider,
      M2.a_2<ObdatorInfo> categoriesProvider,
      M2.a_2<DalnoMexLoader> limitsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.categoriesProvider = categoriesProvider;
    this.limitsProvider = limitsProvider;
  }

  public static ChargeComponentFactory create(
      M2.a_2<VellaVexRepository> apiProvider,
      M2.a_2<OperationSource> settingsProvider,
      M2.a_2<Me2MeApi> repositoryProvider,
      M2.a_2<ObdatorInfo> categoriesProvider,
      M2.a_2<DalnoMexLoader> limitsProvider) {
    return new ChargeComponentFactory(apiProvider, settingsProvider, repositoryProvider,
        categoriesProvider, limitsProvider);
  }

  /**
   * Order must follow the ChargeC2gViewModel constructor: params first, then the five dependencies
   * in field order.
   */
  public static ChargeC2gViewModel newInstance(ChargeParams params, VellaVexRepository api,
      OperationSource cometService, Me2MeApi me2meApi, ObdatorInfo categoriesCloud,
      DalnoMexLoader limits) {
    return new ChargeC2gViewModel(params, api, cometService, me2meApi, categoriesCloud, limits);
  }

  public ChargeC2gViewModel createPresenter(ChargeParams params) {
    // Each call builds a new view model and calls get() again on all five fields.
    return newInstance(params, apiProvider.get(), settingsProvider.get(), repositoryProvider.get(),
        categoriesProvider.get(), limitsProvider.get());
  }
}
