package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import M2.a_2;
import app.analytics6.CommandListener;
import di.NavigationManager;
import v2.d;

/**
 * Caches nothing, so each get() builds a new NavigationActionFactory.
 */
public final class ProfileActionFactory implements d<NavigationActionFactory> {
  private final a_2<Gson> gsonProvider;

  private final a_2<CommandListener> commandListenerProvider;

  private final a_2<NavigationManager> navigationManagerProvider;

  public ProfileActionFactory(a_2<Gson> gsonProvider,
      a_2<CommandListener> commandListenerProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.commandListenerProvider = commandListenerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static ProfileActionFactory create(a_2<Gson> gsonProvider,
      a_2<CommandListener> commandListenerProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    return new ProfileActionFactory(gsonProvider, commandListenerProvider, navigationManagerProvider);
  }

  /**
   * The order must match the NavigationActionFactory constructor: gson, command listener,
   * navigation manager.
   */
  public static NavigationActionFactory newInstance(Gson gson, CommandListener commandListener,
      NavigationManager navigationManager) {
    return new NavigationActionFactory(gson, commandListener, navigationManager);
  }

  @Override
  public NavigationActionFactory get() {
    // All three providers are read on every call, left to right.
    return newInstance(gsonProvider.get(), commandListenerProvider.get(), navigationManagerProvider.get());
  }
}
