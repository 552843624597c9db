package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import app.analytics6.CommandListener;
import app.dispatch.IntentHelper;
import welrera.ru.bl.card.ICardService;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets CardsFragment's injected fields one by one. Field names are kept exactly as the fragment
 * declares them.
 */
public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
  public static void injectRouter(CardsFragment instance, CommandListener router) {
    instance.router = router;
  }

  /**
   * The provider itself is stored, not a presenter, so the fragment decides when to obtain one.
   */
  public static void injectPresenterProvider(CardsFragment instance,
      Provider<CardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectCardService(CardsFragment instance, ICardService cardService) {
    instance.cardService = cardService;
  }

  public static void injectCardsNavigator(CardsFragment instance, IntentHelper cardsNavigator) {
    instance.cardsNavigator = cardsNavigator;
  }

  public static void injectResourceProvider(CardsFragment instance,
      NavigationManager resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
