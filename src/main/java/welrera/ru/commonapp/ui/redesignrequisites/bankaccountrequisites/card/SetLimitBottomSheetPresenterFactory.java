package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetPresenter;

/**
 * Factory for SetLimitBottomSheetPresenter, built by the same CardPresenterFactory module as the
 * other card presenters.
 */
public final class SetLimitBottomSheetPresenterFactory implements v2.d<SetLimitBottomSheetPresenter> {
  private final CardPresenterFactory module;

  private final M2.a_2<ICardService> cardServiceProvider;

  public SetLimitBottomSheetPresenterFactory(CardPresenterFactory module,
      M2.a_2<ICardService> cardServiceProvider) {
    this.module = module;
    this.cardServiceProvider = cardServiceProvider;
  }

  public static SetLimitBottomSheetPresenterFactory create(CardPresenterFactory module,
      M2.a_2<ICardService> cardServiceProvider) {
    return new SetLimitBottomSheetPresenterFactory(module, cardServiceProvider);
  }

  /**
   * Static entry point for callers that already hold the module and an ICardService, with no
   * provider involved.
   */
  public static SetLimitBottomSheetPresenter provideSetLimitBottomSheetPresenter(
      CardPresenterFactory instance, ICardService cardService) {
    return v2.h_2.e(instance.createSetLimitBottomSheetPresenter(cardService));
  }

  @Override
  public SetLimitBottomSheetPresenter get() {
    return provideSetLimitBottomSheetPresenter(module, cardServiceProvider.get());
  }
}
