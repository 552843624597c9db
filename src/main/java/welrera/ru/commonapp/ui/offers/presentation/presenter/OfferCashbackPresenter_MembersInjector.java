package welrera.ru.commonapp.ui.offers.presentation.presenter;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.logic.AccountState;

import dagger.MembersInjector;

/**
 * Assigns the presenter's fields directly, so those fields must be visible within this package.
 */
public final class OfferCashbackPresenter_MembersInjector implements MembersInjector<OfferCashbackPresenter> {
  /**
   * Despite its name, this sets accountContext.
   */
  public static void injectOfferService(OfferCashbackPresenter instance,
      AccountState accountContext) {
    instance.accountContext = accountContext;
  }

  public static void injectCardService(OfferCashbackPresenter instance,
      ICardService cardService) {
    instance.cardService = cardService;
  }
}
