/*
 * Builds a RefillByInvoicePresenter on request by drawing one instance from each of seven
 * providers and handing them, together with the held module, to the module's create method. The
 * constructor and the static create only store the module and the providers and resolve nothing.
 * All resolution happens in get(), which delegates to the static provideRefillByInvoicePresenter.
 * That static method can also be called directly with ready-made dependencies. The presenter it
 * returns is checked for null before it leaves the factory.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import javax.inject.Provider;
import app.di3.RefillApi;
import ixdabex.TaxCalculator;
import welrera.ru.commonapp.logic.AccountState;
import app.feature.NdsRepository;
import app.analytics6.CommandListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.providers.FeatureToggleRepository;

public final class RefillByInvoicePresenterFactory implements Factory<RefillByInvoicePresenter> {
  private final RefillByInvoiceFragment.PresenterFactory fragmentModule;

  private final Provider<InvoiceRefillRepository> storeProvider;

  private final Provider<RefillApi> accountProvider;

  private final Provider<CommandListener> transactionProvider;

  private final Provider<NdsRepository> invoiceProvider;

  private final Provider<AccountState> commissionProvider;

  private final Provider<FeatureToggleRepository> balanceProvider;

  private final Provider<TaxCalculator> analyticsProvider;

  public RefillByInvoicePresenterFactory(RefillByInvoiceFragment.PresenterFactory fragmentModule,
      Provider<InvoiceRefillRepository> storeProvider,
      Provider<RefillApi> accountProvider,
      Provider<CommandListener> transactionProvider,
      Provider<NdsRepository> invoiceProvider,
      Provider<AccountState> commissionProvider,
      Provider<FeatureToggleRepository> balanceProvider,
      Provider<TaxCalculator> analyticsProvider) {
    this.fragmentModule = fragmentModule;
    this.storeProvider = storeProvider;
    this.accountProvider = accountProvider;
    this.transactionProvider = transactionProvider;
    this.invoiceProvider = invoiceProvider;
    this.commissionProvider = commissionProvider;
    this.balanceProvider = balanceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static RefillByInvoicePresenterFactory create(
      RefillByInvoiceFragment.PresenterFactory fragmentModule,
      Provider<InvoiceRefillRepository> storeProvider,
      Provider<RefillApi> accountProvider,
      Provider<CommandListener> transactionProvider,
      Provider<NdsRepository> invoiceProvider,
      Provider<AccountState> commissionProvider,
      Provider<FeatureToggleRepository> balanceProvider,
      Provider<TaxCalculator> analyticsProvider) {
    return new RefillByInvoicePresenterFactory(
        fragmentModule,
        storeProvider,
        accountProvider,
        transactionProvider,
        invoiceProvider,
        commissionProvider,
        balanceProvider,
        analyticsProvider);
  }

  @Override
  public RefillByInvoicePresenter get() {
    // Each call asks every provider again, so whether repeated get() calls share dependency
    // instances depends on how each provider is scoped, not on this factory.
    return provideRefillByInvoicePresenter(
        fragmentModule,
        storeProvider.get(),
        accountProvider.get(),
        transactionProvider.get(),
        invoiceProvider.get(),
        commissionProvider.get(),
        balanceProvider.get(),
        analyticsProvider.get());
  }

  /**
   * The arguments are passed to fragmentModule.create in the same order they arrive here, and each
   * one is a distinct type, so a reordered call fails to compile rather than mixing up
   * dependencies.
   */
  public static RefillByInvoicePresenter provideRefillByInvoicePresenter(
      RefillByInvoiceFragment.PresenterFactory fragmentModule,
      InvoiceRefillRepository store,
      RefillApi account,
      CommandListener transaction,
      NdsRepository invoice,
      AccountState commission,
      FeatureToggleRepository balance,
      TaxCalculator analytics) {
    // If the module's create returns null, Dagger's checkNotNullFromProvides throws a
    // NullPointerException here, so callers of get() never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(
        fragmentModule.create(store, account, transaction, invoice, commission, balance, analytics));
  }
}
