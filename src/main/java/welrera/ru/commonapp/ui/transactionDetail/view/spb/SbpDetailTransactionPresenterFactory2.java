/*
 * Builds SbpDetailTransactionPresenter instances for Dagger. Each get() resolves an AccountState
 * from its provider and passes it to the module's createPresenter. A null presenter is rejected.
 * The static provideInstance accepts an already-resolved AccountState.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SbpDetailTransactionPresenterFactory2 implements Factory<SbpDetailTransactionPresenter> {
  private final SbpDetailTransactionPresenterFactory module;

  private final Provider<AccountState> businessLogicProvider;

  public SbpDetailTransactionPresenterFactory2(SbpDetailTransactionPresenterFactory module,
      Provider<AccountState> businessLogicProvider) {
    this.module = module;
    this.businessLogicProvider = businessLogicProvider;
  }

  @Override
  public SbpDetailTransactionPresenter get() {
    // The AccountState provider is queried on every call, so whether presenters share one instance
    // depends on that provider's scope.
    return provideInstance(module, businessLogicProvider.get());
  }

  public static SbpDetailTransactionPresenterFactory2 create(
      SbpDetailTransactionPresenterFactory module,
      Provider<AccountState> businessLogicProvider) {
    return new SbpDetailTransactionPresenterFactory2(module, businessLogicProvider);
  }

  public static SbpDetailTransactionPresenter provideInstance(
      SbpDetailTransactionPresenterFactory module, AccountState businessLogic) {
    // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, so
    // the view never receives a null presenter from this factory.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(businessLogic));
  }
}
