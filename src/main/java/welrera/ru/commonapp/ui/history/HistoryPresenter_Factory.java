/*
 * Dagger factory that builds a HistoryFragmentPresenter from three providers. On every get it
 * pulls one value from each provider and passes them to newInstance, so each call constructs a new
 * presenter object.
 */
package welrera.ru.commonapp.ui.history;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import app.badge.BadgeDataSource;
import app.providers.FeatureToggleRepository;
import dagger.internal.Factory;

public final class HistoryPresenter_Factory implements Factory<HistoryFragmentPresenter> {
  private final Provider<FeatureToggleRepository> repositoryProvider;

  private final Provider<CommandListener> routerProvider;

  private final Provider<BadgeDataSource> analyticsProvider;

  public HistoryPresenter_Factory(
      Provider<FeatureToggleRepository> repositoryProvider,
      Provider<CommandListener> routerProvider,
      Provider<BadgeDataSource> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static HistoryPresenter_Factory create(
      Provider<FeatureToggleRepository> repositoryProvider,
      Provider<CommandListener> routerProvider,
      Provider<BadgeDataSource> analyticsProvider) {
    return new HistoryPresenter_Factory(repositoryProvider, routerProvider, analyticsProvider);
  }

  /**
   * Lets code that already holds the three dependencies build a presenter directly, without going
   * through providers.
   */
  public static HistoryFragmentPresenter newInstance(FeatureToggleRepository repository,
      CommandListener router, BadgeDataSource analytics) {
    return new HistoryFragmentPresenter(repository, router, analytics);
  }

  @Override
  public HistoryFragmentPresenter get() {
    // Arguments follow the constructor order: FeatureToggleRepository, then CommandListener, then
    // BadgeDataSource.
    return newInstance(repositoryProvider.get(), routerProvider.get(), analyticsProvider.get());
  }
}
