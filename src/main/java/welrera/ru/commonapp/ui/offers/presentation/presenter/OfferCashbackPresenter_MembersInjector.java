/*
 * Fills two fields of an OfferCashbackPresenter that already exists. injectMembers asks each
 * provider for a value and hands it to a static setter, which writes the field directly. The
 * setters are public and static, so a single field can be set without an injector instance.
 */
package welrera.ru.commonapp.ui.offers.presentation.presenter;

import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.logic.AccountState;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfferCashbackPresenter_MembersInjector implements MembersInjector<OfferCashbackPresenter> {
    private final Provider<AccountState> accountContextProvider;

    private final Provider<ICardService> cardServiceProvider;

    public OfferCashbackPresenter_MembersInjector(Provider<AccountState> accountContextProvider, Provider<ICardService> cardServiceProvider) {
        this.accountContextProvider = accountContextProvider;
        this.cardServiceProvider = cardServiceProvider;
    }

    public static MembersInjector<OfferCashbackPresenter> create(Provider<AccountState> accountContextProvider, Provider<ICardService> cardServiceProvider) {
        return new OfferCashbackPresenter_MembersInjector(accountContextProvider, cardServiceProvider);
    }

    @Override
    public void injectMembers(OfferCashbackPresenter instance) {
        // get() is called on every injection. Whether two presenters share one AccountState
        // therefore depends on how that provider is bound, not on this class.
        injectOfferService(instance, accountContextProvider.get());
        injectCardService(instance, cardServiceProvider.get());
    }

  /**
   * Despite its name, this sets mAccountContext.
   */
  public static void injectOfferService(OfferCashbackPresenter instance,
      AccountState accountContext) {
    instance.mAccountContext = accountContext;
  }

  public static void injectCardService(OfferCashbackPresenter instance,
      ICardService cardService) {
    instance.cardService = cardService;
  }
}
