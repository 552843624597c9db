/*
 * Builds the CommandListener for dependency injection by passing an AppInfo and a
 * TrackersStatusManager to the module's provideTrackers. ApiClientFactory in this package produces
 * the same TrackersStatusManager type. get() resolves AppInfo first and then the status manager,
 * and a null module result throws NullPointerException.
 */
package welrera.ru.commonapp.app;

import app.analytics6.CommandListener;
import app.analytics6.TrackersStatusManager;
import app.appinfo.AppInfo;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory2 implements Factory<CommandListener> {
  private final AppModule component;

  private final Provider<AppInfo> repositoryProvider;

  private final Provider<TrackersStatusManager> serviceProvider;

  public RepositoryFactory2(AppModule component,
      Provider<AppInfo> repositoryProvider,
      Provider<TrackersStatusManager> serviceProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  public static RepositoryFactory2 create(AppModule component,
      Provider<AppInfo> repositoryProvider,
      Provider<TrackersStatusManager> serviceProvider) {
    return new RepositoryFactory2(component, repositoryProvider, serviceProvider);
  }

  public static CommandListener provideRepositoryService(AppModule instance,
      AppInfo repository, TrackersStatusManager service) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackers(repository, service));
  }

  /**
   * Resolves both providers on every call and caches nothing here.
   */
  @Override
  public CommandListener get() {
    return provideRepositoryService(component, repositoryProvider.get(), serviceProvider.get());
  }
}
