package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import M2.a_2;
import app.chat.di.ChatInteractor;
import v2.d;

/**
 * Caches nothing, so each get() builds a new ChatActionFactory.
 */
public final class GsonStoreActionFactory implements d<ChatActionFactory> {
  private final a_2<Gson> gsonProvider;

  private final a_2<ChatInteractor> chatInteractorProvider;

  public GsonStoreActionFactory(a_2<Gson> gsonProvider,
      a_2<ChatInteractor> chatInteractorProvider) {
    this.gsonProvider = gsonProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  public static GsonStoreActionFactory create(a_2<Gson> gsonProvider,
      a_2<ChatInteractor> chatInteractorProvider) {
    return new GsonStoreActionFactory(gsonProvider, chatInteractorProvider);
  }

  /**
   * Parameter order follows the ChatActionFactory constructor: gson first, then the chat
   * interactor.
   */
  public static ChatActionFactory newInstance(Gson gson, ChatInteractor chatInteractor) {
    return new ChatActionFactory(gson, chatInteractor);
  }

  @Override
  public ChatActionFactory get() {
    return newInstance(gsonProvider.get(), chatInteractorProvider.get());
  }
}
