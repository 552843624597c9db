/*
 * Supplies a WelleNixCodeRepository by passing the B2B invoice transaction API from its provider
 * to the module's provideInvoiceB2bTransactionRepository. The API is resolved first, then the
 * repository is built and null-checked. The factory itself keeps only the module and the provider,
 * so it holds no built objects between calls.
 */
package app.repository.transactions;

import welrera.ru.repository.transactions.api.IInvoiceB2bTransactionApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceB2bWrapperFactory implements Factory<WelleNixCodeRepository> {
  private final TransactionRepositoriesModule module;

  private final Provider<IInvoiceB2bTransactionApi> invoiceB2bApiProvider;

  public InvoiceB2bWrapperFactory(TransactionRepositoriesModule module, Provider<IInvoiceB2bTransactionApi> invoiceB2bApiProvider) {
    this.module = module;
    this.invoiceB2bApiProvider = invoiceB2bApiProvider;
  }

  /**
   * Every call resolves the API and runs the module method once.
   */
  @Override
  public WelleNixCodeRepository get() {
 return provideInvoiceB2bWrapper(module, invoiceB2bApiProvider.get());  
  }

  public static InvoiceB2bWrapperFactory create(TransactionRepositoriesModule module, Provider<IInvoiceB2bTransactionApi> invoiceB2bApiProvider) {
    return new InvoiceB2bWrapperFactory(module, invoiceB2bApiProvider);
  }

  public static WelleNixCodeRepository provideInvoiceB2bWrapper(TransactionRepositoriesModule instance, IInvoiceB2bTransactionApi invoiceB2bTransactionApi) {
    // A null from the module is turned into a NullPointerException before it can reach callers.
    return Preconditions.checkNotNullFromProvides(instance.provideInvoiceB2bTransactionRepository(invoiceB2bTransactionApi));
  }
}
