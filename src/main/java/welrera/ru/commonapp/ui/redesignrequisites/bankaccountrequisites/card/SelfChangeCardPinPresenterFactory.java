package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import app.analytics6.CommandListener;
import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.logic.AccountState;

/**
 * Factory for SelfChangeCardPinPresenter. Construction is handed to
 * CardPresenterFactory.createSelfChangePinPresenter.
 */
public final class SelfChangeCardPinPresenterFactory implements v2.d<SelfChangeCardPinPresenter> {
  private final CardPresenterFactory module;

  private final M2.a_2<ICardService> cardServiceProvider;

  private final M2.a_2<AccountState> userProvider;

  private final M2.a_2<CommandListener> routerProvider;

  public SelfChangeCardPinPresenterFactory(CardPresenterFactory module,
      M2.a_2<ICardService> cardServiceProvider,
      M2.a_2<AccountState> userProvider,
      M2.a_2<CommandListener> routerProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
    this.userProvider = userProvider;
    this.routerProvider = routerProvider;
  }

  public static SelfChangeCardPinPresenterFactory create(CardPresenterFactory module,
      M2.a_2<ICardService> cardServiceProvider,
      M2.a_2<AccountState> userProvider,
      M2.a_2<CommandListener> routerProvider) {
    return new SelfChangeCardPinPresenterFactory(module, cardServiceProvider, userProvider, routerProvider);
  }

  /**
   * The order (cardService, user, router) must match createSelfChangePinPresenter. All three types
   * differ, so mixing them up would not compile.
   */
  public static SelfChangeCardPinPresenter provideSelfChangeCardPinPresenter(
      CardPresenterFactory instance, ICardService cardService, AccountState user,
      CommandListener router) {
    return v2.h_2.e(instance.createSelfChangePinPresenter(cardService, user, router));
  }

  @Override
  public SelfChangeCardPinPresenter get() {
    // The providers are queried on every get(), in argument order.
    return provideSelfChangeCardPinPresenter(module, cardServiceProvider.get(), userProvider.get(), routerProvider.get());
  }
}
