/*
 * A Dagger factory that builds a CardActionFactory from a Gson instance, an ICardService and the
 * NavigationManager. create wraps the three providers once. Each get reads one value from every
 * provider and hands them to newInstance, which calls the CardActionFactory constructor with those
 * values in that order.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import com.google.gson.Gson;

import javax.inject.Provider;
import welrera.ru.bl.card.ICardService;
import navigation.NavigationManager;
import dagger.internal.Factory;

public final class CardActionFactoryFactory implements Factory<CardActionFactory> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ICardService> cardServiceProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public CardActionFactoryFactory(Provider<Gson> gsonProvider,
      Provider<ICardService> cardServiceProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static CardActionFactoryFactory create(Provider<Gson> gsonProvider,
      Provider<ICardService> cardServiceProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new CardActionFactoryFactory(gsonProvider, cardServiceProvider, navigationManagerProvider);
  }

  /**
   * Builds directly from values already obtained. It does no caching, so each call yields a new
   * object.
   */
  public static CardActionFactory newInstance(Gson gson, ICardService cardService,
      NavigationManager navigationManager) {
    return new CardActionFactory(gson, cardService, navigationManager);
  }

  @Override
  public CardActionFactory get() {
    // Providers are asked on every call, so two get calls give two distinct CardActionFactory
    // objects unless a provider itself returns shared values.
    return newInstance(gsonProvider.get(), cardServiceProvider.get(), navigationManagerProvider.get());
  }
}
