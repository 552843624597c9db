/*
 * Dagger factory that creates a SelectCardPresenter by passing an ICardService, resolved from its
 * provider on each get(), to createPresenter on the injected SelectCardPresenterFactory. Despite
 * its type name, that object plays the module role here.
 */
package app.selectcard;

import javax.inject.Provider;
import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.card.selectcard.SelectCardPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCardPresenterProvider implements Factory<SelectCardPresenter> {
  private final SelectCardPresenterFactory module;

  private final Provider<ICardService> cardServiceProvider;

  public SelectCardPresenterProvider(SelectCardPresenterFactory module,
      Provider<ICardService> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static SelectCardPresenterProvider create(SelectCardPresenterFactory module,
      Provider<ICardService> cardServiceProvider) {
    return new SelectCardPresenterProvider(module, cardServiceProvider);
  }

  public static SelectCardPresenter provide(SelectCardPresenterFactory module,
      ICardService cardService) {
    // Each call yields whatever createPresenter returns, and a null presenter fails with
    // NullPointerException before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(cardService));
  }

  @Override
  public SelectCardPresenter get() {
    return provide(module, cardServiceProvider.get());
  }
}
