package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import M2.a_2;
import app.analytics6.CommandListener;
import v2.d;

/**
 * Caches nothing, so each get() builds a new LayerActionFactory.
 */
public final class GsonRepositoryActionFactory implements d<LayerActionFactory> {
  private final a_2<Gson> gsonProvider;

  private final a_2<CommandListener> commandListenerProvider;

  public GsonRepositoryActionFactory(a_2<Gson> gsonProvider,
      a_2<CommandListener> commandListenerProvider) {
    this.gsonProvider = gsonProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static GsonRepositoryActionFactory create(a_2<Gson> gsonProvider,
      a_2<CommandListener> commandListenerProvider) {
    return new GsonRepositoryActionFactory(gsonProvider, commandListenerProvider);
  }

  /**
   * Gson comes before the listener, matching the LayerActionFactory constructor.
   */
  public static LayerActionFactory newInstance(Gson gson, CommandListener commandListener) {
    return new LayerActionFactory(gson, commandListener);
  }

  @Override
  public LayerActionFactory get() {
    // Both providers are read anew on every call.
    return newInstance(gsonProvider.get(), commandListenerProvider.get());
  }
}
