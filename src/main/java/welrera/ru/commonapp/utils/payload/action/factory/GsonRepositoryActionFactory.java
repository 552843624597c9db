/*
 * A Dagger factory that builds a LayerActionFactory from a Gson instance and a CommandListener.
 * create stores the two providers. get resolves both on each call and delegates to newInstance,
 * which invokes the LayerActionFactory constructor.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import dagger.internal.Factory;

public final class GsonRepositoryActionFactory implements Factory<LayerActionFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CommandListener> commandListenerProvider;

  public GsonRepositoryActionFactory(Provider<Gson> gsonProvider,
      Provider<CommandListener> commandListenerProvider) {
    this.gsonProvider = gsonProvider;
    this.commandListenerProvider = commandListenerProvider;
  }

  public static GsonRepositoryActionFactory create(Provider<Gson> gsonProvider,
      Provider<CommandListener> commandListenerProvider) {
    return new GsonRepositoryActionFactory(gsonProvider, commandListenerProvider);
  }

  /**
   * Direct construction from resolved values, bypassing providers. Each call returns a new
   * instance.
   */
  public static LayerActionFactory newInstance(Gson gson, CommandListener commandListener) {
    return new LayerActionFactory(gson, commandListener);
  }

  @Override
  public LayerActionFactory get() {
    // Re-reads both providers every time, so nothing is cached at this level.
    return newInstance(gsonProvider.get(), commandListenerProvider.get());
  }
}
