/*
 * Builds a BankServicesListPresenter for Dagger. The constructor or create stores nine Providers
 * plus one BankServicesListPresenterFactory instance. Each get() call pulls a value from every
 * Provider and hands them, with that instance, to providePresenter. providePresenter calls
 * createPresenter on the instance and passes the result through
 * Preconditions.checkNotNullFromProvides. The class caches nothing, so whether two get() calls
 * return the same presenter depends only on createPresenter and on what the Providers return.
 */
package welrera.ru.commonapp.ui.bankServices.common.list;

import android.content.res.Resources;

import app.analytics6.CommandListener;
import app.api.EvmeRenApi;
import app.api.TapToGoApi;
import app.providers.FeatureToggleRepository;
import bankservices.factory.CompanyRepository;
import welrera.ru.bl.card.ICardService;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BankServicesListPresenterFactory2 implements Factory<BankServicesListPresenter> {
  /**
   * Held as a plain instance, not a Provider, so the same object serves every get() call and only
   * its createPresenter method is used.
   */
  private final BankServicesListPresenterFactory presenterProvider;

  /**
   * Each Provider field below is resolved again on every get(), and none of the resolved values is
   * kept between calls.
   */
  private final Provider<CommandListener> bankServicesProvider;

  private final Provider<AccountState> accountProvider;

  private final Provider<CompanyRepository> cardProvider;

  private final Provider<ICardService> cardServiceProvider;

  private final Provider<FeatureToggleRepository> depositProvider;

  private final Provider<TapToGoApi> creditProvider;

  private final Provider<EvmeRenApi> loanProvider;

  private final Provider<DepositInteractor> depositScreenProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Only stores references and checks none of them, so a null argument surfaces later as a
   * NullPointerException inside get().
   */
  public BankServicesListPresenterFactory2(BankServicesListPresenterFactory presenterProvider,
      Provider<CommandListener> bankServicesProvider,
      Provider<AccountState> accountProvider,
      Provider<CompanyRepository> cardProvider,
      Provider<ICardService> cardServiceProvider,
      Provider<FeatureToggleRepository> depositProvider,
      Provider<TapToGoApi> creditProvider,
      Provider<EvmeRenApi> loanProvider,
      Provider<DepositInteractor> depositScreenProvider,
      Provider<Resources> resourcesProvider) {
    this.presenterProvider = presenterProvider;
    this.bankServicesProvider = bankServicesProvider;
    this.accountProvider = accountProvider;
    this.cardProvider = cardProvider;
    this.cardServiceProvider = cardServiceProvider;
    this.depositProvider = depositProvider;
    this.creditProvider = creditProvider;
    this.loanProvider = loanProvider;
    this.depositScreenProvider = depositScreenProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Static entry point that builds a new instance on each call, with exactly the same arguments in
   * the same order as the constructor.
   */
  public static BankServicesListPresenterFactory2 create(
      BankServicesListPresenterFactory presenterProvider,
      Provider<CommandListener> bankServicesProvider,
      Provider<AccountState> accountProvider,
      Provider<CompanyRepository> cardProvider,
      Provider<ICardService> cardServiceProvider,
      Provider<FeatureToggleRepository> depositProvider,
      Provider<TapToGoApi> creditProvider,
      Provider<EvmeRenApi> loanProvider,
      Provider<DepositInteractor> depositScreenProvider,
      Provider<Resources> resourcesProvider) {
    return new BankServicesListPresenterFactory2(presenterProvider, bankServicesProvider, accountProvider, cardProvider, cardServiceProvider, depositProvider, creditProvider, loanProvider, depositScreenProvider, resourcesProvider);
  }

  /**
   * Parameter names do not follow their types (credit is a TapToGoApi, loan a EvmeRenApi,
   * deposit a FeatureToggleRepository). Wire by type, which the compiler checks because all nine
   * types differ.
   */
  public static BankServicesListPresenter providePresenter(
      BankServicesListPresenterFactory presenterProvider, CommandListener bankServices,
      AccountState account, CompanyRepository card, ICardService cardService,
      FeatureToggleRepository deposit, TapToGoApi credit, EvmeRenApi loan,
      DepositInteractor depositScreen, Resources resources) {
    // checkNotNullFromProvides throws when createPresenter returns null. A null presenter
    // therefore fails here, at injection, instead of at its first use.
    return Preconditions.checkNotNullFromProvides(presenterProvider.createPresenter(bankServices, account, card, cardService, deposit, credit, loan, depositScreen, resources));
  }

  @Override
  public BankServicesListPresenter get() {
    // Java evaluates arguments left to right, so the Providers are queried in this fixed order,
    // from bankServicesProvider through resourcesProvider, once per presenter built.
    return providePresenter(presenterProvider, bankServicesProvider.get(), accountProvider.get(), cardProvider.get(), cardServiceProvider.get(), depositProvider.get(), creditProvider.get(), loanProvider.get(), depositScreenProvider.get(), resourcesProvider.get());
  }
}
