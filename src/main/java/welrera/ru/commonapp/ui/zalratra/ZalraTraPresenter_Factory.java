/*
 * Supplies ZalraTraPresenter objects by resolving a ZalraTraRepository and an AccountState and
 * passing them to the module's createPresenter.
 */
package welrera.ru.commonapp.ui.zalratra;

import welrera.ru.commonapp.logic.AccountState;

import zalratra.ZalraTraRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZalraTraPresenter_Factory implements Factory<ZalraTraPresenter> {
  private final ZalraTraPresenterFactory module;

  private final Provider<ZalraTraRepository> feeCalculator;

  private final Provider<AccountState> bankAccountStore;

  public ZalraTraPresenter_Factory(ZalraTraPresenterFactory module,
      Provider<ZalraTraRepository> feeCalculator,
      Provider<AccountState> bankAccountStore) {
    this.module = module;
    this.feeCalculator = feeCalculator;
    this.bankAccountStore = bankAccountStore;
  }

  @Override
  public ZalraTraPresenter get() {
    // Each get() resolves both providers again and returns whatever createPresenter yields.
    // Nothing is stored in this factory.
    return provideZalraTraPresenter(module, feeCalculator.get(), bankAccountStore.get());
  }

  public static ZalraTraPresenter_Factory create(ZalraTraPresenterFactory module,
      Provider<ZalraTraRepository> feeCalculator,
      Provider<AccountState> bankAccountStore) {
    return new ZalraTraPresenter_Factory(module, feeCalculator, bankAccountStore);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if createPresenter returns null, and
   * otherwise returns the presenter unchanged. A null never leaves this method.
   */
  public static ZalraTraPresenter provideZalraTraPresenter(ZalraTraPresenterFactory instance,
      ZalraTraRepository feeCalculator, AccountState bankAccountStore) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(feeCalculator, bankAccountStore));
  }
}
