package welrera.ru.commonapp.ui.history;

import M2.a_2;
import app.analytics6.CommandListener;
import app.badge.BadgeDataSource;
import app.providers.FeatureToggleRepository;
import v2.d;

/**
 * Builds HistoryFragmentPresenter from three providers. routerProvider supplies the
 * CommandListener and analyticsProvider the BadgeDataSource. The constructor order is repository,
 * listener, badge source.
 */
public final class HistoryPresenter_Factory implements d<HistoryFragmentPresenter> {
  private final a_2<FeatureToggleRepository> repositoryProvider;

  private final a_2<CommandListener> routerProvider;

  private final a_2<BadgeDataSource> analyticsProvider;

  public HistoryPresenter_Factory(
      a_2<FeatureToggleRepository> repositoryProvider,
      a_2<CommandListener> routerProvider,
      a_2<BadgeDataSource> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static HistoryPresenter_Factory create(
      a_2<FeatureToggleRepository> repositoryProvider,
      a_2<CommandListener> routerProvider,
      a_2<BadgeDataSource> analyticsProvider) {
    return new HistoryPresenter_Factory(repositoryProvider, routerProvider, analyticsProvider);
  }

  /**
   * This is static so a presenter can be built from ready dependencies without any provider.
   */
  public static HistoryFragmentPresenter newInstance(FeatureToggleRepository repository,
      CommandListener router, BadgeDataSource analytics) {
    return new HistoryFragmentPresenter(repository, router, analytics);
  }

  @Override
  public HistoryFragmentPresenter get() {
    return newInstance(repositoryProvider.get(), routerProvider.get(), analyticsProvider.get());
  }
}
