package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import M2.a_2;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;
import v2.h_2;

/**
 * Builds an SbpDetailTransactionPresenter from the module and an AccountState provider.
 */
public final class SbpDetailTransactionPresenterFactory2 implements d<SbpDetailTransactionPresenter> {
  private final SbpDetailTransactionPresenterFactory module;

  private final a_2<AccountState> businessLogicProvider;

  public SbpDetailTransactionPresenterFactory2(SbpDetailTransactionPresenterFactory module,
      a_2<AccountState> businessLogicProvider) {
    this.module = module;
    this.businessLogicProvider = businessLogicProvider;
  }

  @Override
  public SbpDetailTransactionPresenter get() {
    // AccountState is fetched on every get(), and this factory keeps no presenter of its own.
    return provideInstance(module, businessLogicProvider.get());
  }

  public static SbpDetailTransactionPresenterFactory2 create(
      SbpDetailTransactionPresenterFactory module,
      a_2<AccountState> businessLogicProvider) {
    return new SbpDetailTransactionPresenterFactory2(module, businessLogicProvider);
  }

  public static SbpDetailTransactionPresenter provideInstance(
      SbpDetailTransactionPresenterFactory module, AccountState businessLogic) {
    return h_2.e(module.createPresenter(businessLogic));
  }
}
