/*
 * Dagger factory that exposes CardServiceImpl as ICardService through the module's
 * provideCardService. It has the same shape as the factory that calls provideBankCardService, so
 * the module decides how the two bindings differ. get() resolves the implementation and delegates
 * to the static provide.
 */
package app.card.di;

import javax.inject.Provider;
import welrera.ru.bl.card.ICardService;
import welrera.ru.bl.card.impl.CardServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardServiceProvider implements Factory<ICardService> {
  private final CardModule module;

  private final Provider<CardServiceImpl> cardServiceProvider;

  public CardServiceProvider(CardModule module,
      Provider<CardServiceImpl> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static CardServiceProvider create(CardModule module,
      Provider<CardServiceImpl> cardServiceProvider) {
    return new CardServiceProvider(module, cardServiceProvider);
  }

  public static ICardService provide(CardModule module, CardServiceImpl cardServiceImpl) {
    // A null result from provideCardService is turned into a NullPointerException by Dagger's
    // precondition check.
    return Preconditions.checkNotNullFromProvides(module.provideCardService(cardServiceImpl));
  }

  @Override
  public ICardService get() {
    return provide(module, cardServiceProvider.get());
  }
}
