/*
 * A Dagger factory that builds a ChatActionFactory from a Gson instance and a ChatInteractor.
 * create keeps the providers. get resolves both per call and passes them to newInstance, which
 * constructs the result.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import javax.inject.Provider;
import app.chat.di.ChatInteractor;
import dagger.internal.Factory;

public final class GsonStoreActionFactory implements Factory<ChatActionFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public GsonStoreActionFactory(Provider<Gson> gsonProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.gsonProvider = gsonProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static GsonStoreActionFactory create(Provider<Gson> gsonProvider,
      Provider<ChatInteractor> chatInteractorProvider) {
    return new GsonStoreActionFactory(gsonProvider, chatInteractorProvider);
  }

  /**
   * Constructs from ready values without providers. A new ChatActionFactory comes back on every
   * call.
   */
  public static ChatActionFactory newInstance(Gson gson, ChatInteractor chatInteractor) {
    return new ChatActionFactory(gson, chatInteractor);
  }

  @Override
  public ChatActionFactory get() {
    // Both providers are consulted on each call, and no instance is retained.
    return newInstance(gsonProvider.get(), chatInteractorProvider.get());
  }
}
