/*
 * Dagger factory for SelfChangeCardPinPresenter that hands an ICardService, an AccountState and a
 * CommandListener to the CardPresenterFactory module. On each call, get() resolves the three
 * providers in that order, and the static provide method calls createSelfChangePinPresenter and
 * rejects a null result.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import app.analytics6.CommandListener;
import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.logic.AccountState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelfChangeCardPinPresenterFactory implements dagger.internal.Factory<SelfChangeCardPinPresenter> {
  private final CardPresenterFactory module;

  private final Provider<ICardService> cardServiceProvider;

  private final Provider<AccountState> userProvider;

  private final Provider<CommandListener> routerProvider;

  public SelfChangeCardPinPresenterFactory(CardPresenterFactory module,
      Provider<ICardService> cardServiceProvider,
      Provider<AccountState> userProvider,
      Provider<CommandListener> routerProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
    this.userProvider = userProvider;
    this.routerProvider = routerProvider;
  }

  public static SelfChangeCardPinPresenterFactory create(CardPresenterFactory module,
      Provider<ICardService> cardServiceProvider,
      Provider<AccountState> userProvider,
      Provider<CommandListener> routerProvider) {
    return new SelfChangeCardPinPresenterFactory(module, cardServiceProvider, userProvider, routerProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the presenter without creating
   * this factory.
   */
  public static SelfChangeCardPinPresenter provideSelfChangeCardPinPresenter(
      CardPresenterFactory instance, ICardService cardService, AccountState user,
      CommandListener router) {
    // A null from the module becomes a NullPointerException here, so a fragment that gets the
    // presenter through its provider never sees null.
    return Preconditions.checkNotNullFromProvides(instance.createSelfChangePinPresenter(cardService, user, router));
  }

  @Override
  public SelfChangeCardPinPresenter get() {
    return provideSelfChangeCardPinPresenter(module, cardServiceProvider.get(), userProvider.get(), routerProvider.get());
  }
}
