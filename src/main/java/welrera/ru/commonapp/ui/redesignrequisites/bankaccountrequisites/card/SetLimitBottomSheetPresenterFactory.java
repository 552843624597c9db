/*
 * Dagger factory for SetLimitBottomSheetPresenter that delegates to the CardPresenterFactory
 * module with a single ICardService. Each get() resolves the card service provider once and calls
 * createSetLimitBottomSheetPresenter through the static provide method, which throws a
 * NullPointerException if the module returns null.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SetLimitBottomSheetPresenterFactory implements dagger.internal.Factory<SetLimitBottomSheetPresenter> {
  private final CardPresenterFactory module;

  private final Provider<ICardService> cardServiceProvider;

  public SetLimitBottomSheetPresenterFactory(CardPresenterFactory module,
      Provider<ICardService> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static SetLimitBottomSheetPresenterFactory create(CardPresenterFactory module,
      Provider<ICardService> cardServiceProvider) {
    return new SetLimitBottomSheetPresenterFactory(module, cardServiceProvider);
  }

  /**
   * The static form lets callers that already hold a card service build the presenter without
   * constructing this factory.
   */
  public static SetLimitBottomSheetPresenter provideSetLimitBottomSheetPresenter(
      CardPresenterFactory instance, ICardService cardService) {
    return Preconditions.checkNotNullFromProvides(instance.createSetLimitBottomSheetPresenter(cardService));
  }

  @Override
  public SetLimitBottomSheetPresenter get() {
    return provideSetLimitBottomSheetPresenter(module, cardServiceProvider.get());
  }
}
