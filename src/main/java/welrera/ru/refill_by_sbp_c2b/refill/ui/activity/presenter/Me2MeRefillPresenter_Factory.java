/*
 * Builds Me2MeRefillPresenter instances for dependency injection. The three providers are stored
 * when the factory is constructed. Each get() call then pulls a value from every provider and
 * hands them to the presenter constructor through newInstance, so one presenter is built per call.
 * The static create and newInstance let callers build the factory, or a presenter, without going
 * through an instance.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity.presenter;

import app.providers.FeatureToggleRepository;
import app.comet.OperationSource;
import payment.model.Me2MeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Me2MeRefillPresenter_Factory implements Factory<Me2MeRefillPresenter> {
  /**
   * The field names do not match their types: this one supplies the Me2MeApi, the next the
   * OperationSource and the third the FeatureToggleRepository, in constructor order.
   */
  private final Provider<Me2MeApi> repositoryProvider;

  private final Provider<OperationSource> navigatorProvider;

  private final Provider<FeatureToggleRepository> analyticsProvider;

  public Me2MeRefillPresenter_Factory(
      Provider<Me2MeApi> repositoryProvider,
      Provider<OperationSource> navigatorProvider,
      Provider<FeatureToggleRepository> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Me2MeRefillPresenter get() {
    // Providers are queried only here, not in the constructor, so dependencies are resolved at
    // each presenter creation.
    return newInstance(repositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }

  public static Me2MeRefillPresenter_Factory create(
      Provider<Me2MeApi> repositoryProvider,
      Provider<OperationSource> navigatorProvider,
      Provider<FeatureToggleRepository> analyticsProvider) {
    return new Me2MeRefillPresenter_Factory(repositoryProvider, navigatorProvider, analyticsProvider);
  }

  public static Me2MeRefillPresenter newInstance(Me2MeApi repository,
      OperationSource navigator, FeatureToggleRepository featureToggleRepository) {
    return new Me2MeRefillPresenter(repository, navigator, featureToggleRepository);
  }
}
