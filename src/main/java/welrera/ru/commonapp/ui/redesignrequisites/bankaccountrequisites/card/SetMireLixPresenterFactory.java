/*
 * Each get() resolves the card service provider once and passes it, together with the stored
 * module, to the static provide method. That method calls createSetMireLixPresenter and wraps the
 * result in checkNotNullFromProvides, so a null from the module surfaces as a NullPointerException
 * instead of reaching the caller.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for SetMireLixPresenter. It needs only ICardService, and creation is left to the
 * CardPresenterFactory module.
 */
public final class SetMireLixPresenterFactory implements dagger.internal.Factory<SetMireLixPresenter> {
  private final CardPresenterFactory module;

  private final Provider<ICardService> cardServiceProvider;

  public SetMireLixPresenterFactory(CardPresenterFactory module,
      Provider<ICardService> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  /**
   * create only forwards to the constructor, so both produce an identical factory.
   */
  public static SetMireLixPresenterFactory create(CardPresenterFactory module,
      Provider<ICardService> cardServiceProvider) {
    return new SetMireLixPresenterFactory(module, cardServiceProvider);
  }

  public static SetMireLixPresenter provideSetMireLixPresenter(CardPresenterFactory instance,
      ICardService cardService) {
    return Preconditions.checkNotNullFromProvides(instance.createSetMireLixPresenter(cardService));
  }

  @Override
  public SetMireLixPresenter get() {
    return provideSetMireLixPresenter(module, cardServiceProvider.get());
  }
}
