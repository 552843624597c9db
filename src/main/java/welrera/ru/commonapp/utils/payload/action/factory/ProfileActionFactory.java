/*
 * A Dagger factory that builds a NavigationActionFactory from a Gson instance, a CommandListener
 * and the NavigationManager. create stores the providers. Each get resolves them in constructor
 * order and hands them to newInstance, which invokes the constructor, so every call produces a new
 * object.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import navigation.NavigationManager;
import dagger.internal.Factory;

public final class ProfileActionFactory implements Factory<NavigationActionFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommandListener> commandListenerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public ProfileActionFactory(Provider<Gson> gsonProvider,
      Provider<CommandListener> commandListenerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.commandListenerProvider = commandListenerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static ProfileActionFactory create(Provider<Gson> gsonProvider,
      Provider<CommandListener> commandListenerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new ProfileActionFactory(gsonProvider, commandListenerProvider, navigationManagerProvider);
  }

  /**
   * Builds from already resolved values. The arguments follow the NavigationActionFactory
   * constructor order: Gson, CommandListener, then NavigationManager.
   */
  public static NavigationActionFactory newInstance(Gson gson, CommandListener commandListener,
      NavigationManager navigationManager) {
    return new NavigationActionFactory(gson, commandListener, navigationManager);
  }

  @Override
  public NavigationActionFactory get() {
    // No memoization here. Sharing of the Gson, listener or navigation manager depends only on
    // what the providers return.
    return newInstance(gsonProvider.get(), commandListenerProvider.get(), navigationManagerProvider.get());
  }
}
