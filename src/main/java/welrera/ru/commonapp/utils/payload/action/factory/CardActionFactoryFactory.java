package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import M2.a_2;
import welrera.ru.bl.card.ICardService;
import di.NavigationManager;
import v2.d;

/**
 * Caches nothing, so each get() builds a new CardActionFactory.
 */
public final class CardActionFactoryFactory implements d<CardActionFactory> {
  private final a_2<Gson> gsonProvider;

  private final a_2<ICardService> cardServiceProvider;

  private final a_2<NavigationManager> navigationManagerProvider;

  public CardActionFactoryFactory(a_2<Gson> gsonProvider,
      a_2<ICardService> cardServiceProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static CardActionFactoryFactory create(a_2<Gson> gsonProvider,
      a_2<ICardService> cardServiceProvider,
      a_2<NavigationManager> navigationManagerProvider) {
    return new CardActionFactoryFactory(gsonProvider, cardServiceProvider, navigationManagerProvider);
  }

  /**
   * The order must match the CardActionFactory constructor: gson, card service, navigation
   * manager.
   */
  public static CardActionFactory newInstance(Gson gson, ICardService cardService,
      NavigationManager navigationManager) {
    return new CardActionFactory(gson, cardService, navigationManager);
  }

  @Override
  public CardActionFactory get() {
    // All three providers are read on every call, left to right.
    return newInstance(gsonProvider.get(), cardServiceProvider.get(), navigationManagerProvider.get());
  }
}
