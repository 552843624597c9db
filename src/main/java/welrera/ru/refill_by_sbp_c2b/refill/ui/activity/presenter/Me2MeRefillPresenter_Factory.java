package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter;

import app.providers.FeatureToggleRepository;
import app.comet.OperationSource;
import payment.model.Me2MeApi;

/**
 * get() is called on all three holders every time get() runs here, so each call builds a new
 * Me2MeRefillPresenter.
 */
public final class Me2MeRefillPresenter_Factory implements v2.d<Me2MeRefillPresenter> {
  private final M2.a_2<Me2MeApi> repositoryProvider;

  private final M2.a_2<OperationSource> navigatorProvider;

  private final M2.a_2<FeatureToggleRepository> analyticsProvider;

  public Me2MeRefillPresenter_Factory(
      M2.a_2<Me2MeApi> repositoryProvider,
      M2.a_2<OperationSource> navigatorProvider,
      M2.a_2<FeatureToggleRepository> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Me2MeRefillPresenter get() {
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }

  public static Me2MeRefillPresenter_Factory create(
      M2.a_2<Me2MeApi> repositoryProvider,
      M2.a_2<OperationSource> navigatorProvider,
      M2.a_2<FeatureToggleRepository> analyticsProvider) {
    return new Me2MeRefillPresenter_Factory(repositoryProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * Argument order must match the Me2MeRefillPresenter constructor. The three types differ, so a
   * swap fails to compile.
   */
  public static Me2MeRefillPresenter newInstance(Me2MeApi repository,
      OperationSource navigator, FeatureToggleRepository featureToggleRepository) {
    return new Me2MeRefillPresenter(repository, navigator, featureToggleRepository);
  }
}
