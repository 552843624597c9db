package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixPresenter;

/**
 * Factory for SetMireLixPresenter. It needs only ICardService, and creation is left to the
 * CardPresenterFactory module.
 */
public final class SetMireLixPresenterFactory implements v2.d<SetMireLixPresenter> {
  private final CardPresenterFactory module;

  private final M2.a_2<ICardService> cardServiceProvider;

  public SetMireLixPresenterFactory(CardPresenterFactory module,
      M2.a_2<ICardService> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static SetMireLixPresenterFactory create(CardPresenterFactory module,
      M2.a_2<ICardService> cardServiceProvider) {
    return new SetMireLixPresenterFactory(module, cardServiceProvider);
  }

  public static SetMireLixPresenter provideSetMireLixPresenter(CardPresenterFactory instance,
      ICardService cardService) {
    return v2.h_2.e(instance.createSetMireLixPresenter(cardService));
  }

  @Override
  public SetMireLixPresenter get() {
    // The card service provider is queried on every get(), before the module is called.
    return provideSetMireLixPresenter(module, cardServiceProvider.get());
  }
}
