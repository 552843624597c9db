/*
 * Dagger factory that supplies an ICardService by handing a CardServiceImpl to the module's
 * provideBankCardService. Each get() pulls a fresh value from the injected CardServiceImpl
 * provider, and the static provide runs the same module call when the caller already holds both
 * objects.
 */
package app.card.di;

import javax.inject.Provider;
import welrera.ru.bl.card.ICardService;
import welrera.ru.bl.card.impl.CardServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardAltServiceProvider implements Factory<ICardService> {
  private final CardModule module;

  private final Provider<CardServiceImpl> cardServiceProvider;

  public CardAltServiceProvider(CardModule module,
      Provider<CardServiceImpl> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static CardAltServiceProvider create(CardModule module,
      Provider<CardServiceImpl> cardServiceProvider) {
    return new CardAltServiceProvider(module, cardServiceProvider);
  }

  public static ICardService provide(CardModule module, CardServiceImpl cardServiceImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(module.provideBankCardService(cardServiceImpl));
  }

  @Override
  public ICardService get() {
    return provide(module, cardServiceProvider.get());
  }
}
