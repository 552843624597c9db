/*
 * Dagger member injector for CardsFragment that sets five fields from stored providers.
 * injectMembers resolves four of them to concrete values but passes the CardPresenter provider
 * through unresolved, so the fragment decides when and how often a presenter is produced. Fields
 * are assigned in this order: router, presenter provider, card service, navigator, then resource
 * provider.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import app.analytics6.CommandListener;
import app.dispatch.IntentHelper;
import welrera.ru.bl.card.ICardService;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardsFragment_MembersInjector implements MembersInjector<CardsFragment> {
    private final Provider<CommandListener> routerProvider;

    /**
     * Kept as a provider of CardPresenter; the fragment's presenterProvider field receives this
     * object itself, not a presenter.
     */
    private final Provider<CardPresenter> presenterProviderProvider;

    private final Provider<ICardService> cardServiceProvider;

    /**
     * Supplies an IntentHelper, written to the fragment's cardsNavigator field.
     */
    private final Provider<IntentHelper> cardsNavigatorProvider;

    /**
     * Supplies a NavigationManager, written to the resourceProvider field despite the name.
     */
    private final Provider<NavigationManager> resourceProviderProvider;

    public CardsFragment_MembersInjector(Provider<CommandListener> routerProvider, Provider<CardPresenter> presenterProviderProvider, Provider<ICardService> cardServiceProvider, Provider<IntentHelper> cardsNavigatorProvider, Provider<NavigationManager> resourceProviderProvider) {
        this.routerProvider = routerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.cardServiceProvider = cardServiceProvider;
        this.cardsNavigatorProvider = cardsNavigatorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static MembersInjector<CardsFragment> create(Provider<CommandListener> routerProvider, Provider<CardPresenter> presenterProviderProvider, Provider<ICardService> cardServiceProvider, Provider<IntentHelper> cardsNavigatorProvider, Provider<NavigationManager> resourceProviderProvider) {
        return new CardsFragment_MembersInjector(routerProvider, presenterProviderProvider, cardServiceProvider, cardsNavigatorProvider, resourceProviderProvider);
    }

    @Override
    public void injectMembers(CardsFragment instance) {
        injectRouter(instance, routerProvider.get());
        // No get() here: if this provider is a CardPresenterFactory2, each later get() on the
        // fragment's field calls the module's createCardPresenter again with freshly resolved
        // dependencies.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectCardService(instance, cardServiceProvider.get());
        injectCardsNavigator(instance, cardsNavigatorProvider.get());
        injectResourceProvider(instance, resourceProviderProvider.get());
    }

  public static void injectRouter(CardsFragment instance, CommandListener router) {
    instance.router = router;
  }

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
