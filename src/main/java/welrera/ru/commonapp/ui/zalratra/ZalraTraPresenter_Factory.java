package welrera.ru.commonapp.ui.zalratra;

import welrera.ru.commonapp.logic.AccountState;

import zalratra.ZalraTraRepository;

import v2.d;
import v2.h_2;

/**
 * Each get resolves the repository and account state afresh and asks the module for a new
 * presenter.
 */
public final class ZalraTraPresenter_Factory implements d<ZalraTraPresenter> {
  private final ZalraTraPresenterFactory module;

  private final M2.a_2<ZalraTraRepository> feeCalculator;

  private final M2.a_2<AccountState> bankAccountStore;

  public ZalraTraPresenter_Factory(ZalraTraPresenterFactory module,
      M2.a_2<ZalraTraRepository> feeCalculator,
      M2.a_2<AccountState> bankAccountStore) {
    this.module = module;
    this.feeCalculator = feeCalculator;
    this.bankAccountStore = bankAccountStore;
  }

  @Override
  public ZalraTraPresenter get() {
    return provideZalraTraPresenter(module, feeCalculator.get(), bankAccountStore.get());
  }

  public static ZalraTraPresenter_Factory create(ZalraTraPresenterFactory module,
      M2.a_2<ZalraTraRepository> feeCalculator,
      M2.a_2<AccountState> bankAccountStore) {
    return new ZalraTraPresenter_Factory(module, feeCalculator, bankAccountStore);
  }

  /**
   * Static, so callers holding plain instances can build a presenter without provider wrappers.
   */
  public static ZalraTraPresenter provideZalraTraPresenter(ZalraTraPresenterFactory instance,
      ZalraTraRepository feeCalculator, AccountState bankAccountStore) {
    return h_2.e(instance.createPresenter(feeCalculator, bankAccountStore));
  }
}
